/*
 * Binds the fragment_listar_documentos_s_g_i layout to typed view references. inflate builds the
 * view tree and passes its root to bind, which finds five required child views by id. The result
 * is one immutable object that holds those views and the ConstraintLayout root. The constructor is
 * private, so callers get an instance only from inflate or bind and then read the public final
 * fields or getRoot.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.R;

/**
 * @noinspection ALL
 */
public final class FragmentListarDocumentosSGIBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvRuta;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so an instance exists only after bind has found every view; each argument is stored
   * as given and none can be reassigned later.
   */
  private FragmentListarDocumentosSGIBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBuscar, @NonNull LinearLayout linearLayout7,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvRuta,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.etBuscar = etBuscar;
    this.linearLayout7 = linearLayout7;
    this.recyclerView = recyclerView;
    this.rvRuta = rvRuta;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListarDocumentosSGIBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListarDocumentosSGIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // returned view is the layout's own root, which is what bind needs. Attaching is done by hand
    // below. Passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_listar_documentos_s_g_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListarDocumentosSGIBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and the first absent view stops the rest. If etBuscar is found
      // but linearLayout7 is not, id still holds R.id.linearLayout7 when the block is left.
      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvRuta;
      RecyclerView rvRuta = ViewBindings.findChildViewById(rootView, id);
      if (rvRuta == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new FragmentListarDocumentosSGIBinding((ConstraintLayout) rootView, etBuscar,
          linearLayout7, recyclerView, rvRuta, swipeRefreshLayout);
    }
    // Reached only through a break; id is the view that was not found, turned into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
