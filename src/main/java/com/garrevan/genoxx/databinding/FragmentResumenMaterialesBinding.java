/*
 * Binds the fragment_resumen_materiales layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id in a fixed order, then either
 * returns an instance holding every view or throws, naming the first one it could not find. Every
 * field is final and set once, so callers read the views straight from the public fields.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Instances exist only through bind, so each field refers to a view that was found under the root
 * at bind time.
 */
public final class FragmentResumenMaterialesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextInputLayout tiBuscar;

  /**
   * Holds the included sub-layout wrapped in its own binding class rather than as a bare view.
   */
  @NonNull
  public final ViewSinResultadosBinding viewSinResultados;

  private FragmentResumenMaterialesBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etBuscar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextInputLayout tiBuscar,
      @NonNull ViewSinResultadosBinding viewSinResultados) {
    this.rootView = rootView;
    this.etBuscar = etBuscar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tiBuscar = tiBuscar;
    this.viewSinResultados = viewSinResultados;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResumenMaterialesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element are not turned into
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResumenMaterialesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout parameters
    // suited to that parent without adding the view, so the value returned is the layout's own
    // root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_resumen_materiales, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResumenMaterialesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputLayout tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      id = R.id.viewSinResultados;
      View viewSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (viewSinResultados == null) {
        break missingId;
      }
      // The found view is handed to ViewSinResultadosBinding.bind, and only the wrapper it returns
      // is stored.
      ViewSinResultadosBinding binding_viewSinResultados = ViewSinResultadosBinding.bind(viewSinResultados);

      // The cast requires the bound root to be a LinearLayout; any other root type fails with
      // ClassCastException instead of the missing-view exception.
      return new FragmentResumenMaterialesBinding((LinearLayout) rootView, etBuscar, recyclerView,
          swipeRefresh, tiBuscar, binding_viewSinResultados);
    }
    // The name has the form package:type/entry, for example com.garrevan.genoxx:id/tiBuscar.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if etBuscar is found but recyclerView is not, id still holds R.id.recyclerView,
    // so the message names recyclerView and the remaining views are never looked up; inflate
    // passes this exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
