/*
 * Binds the fragment_grabar_pedido layout. inflate builds the tree and hands its root to bind,
 * which finds four required views by id and passes them, with the root, to the private
 * constructor. The root must be a ConstraintLayout and every id must resolve, or bind throws
 * before any binding exists.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

public final class FragmentGrabarPedidoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addMateriales;

  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGrabarPedidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addMateriales, @NonNull MaterialButton btnGrabar,
      @NonNull LinearLayout linearLayout6, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addMateriales = addMateriales;
    this.btnGrabar = btnGrabar;
    this.linearLayout6 = linearLayout6;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrabarPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrabarPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, so bind receives
    // the tree it expects. Attaching happens just below, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_grabar_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrabarPedidoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Ids are tried in field order. If addMateriales and recyclerView are both missing, id still
    // holds addMateriales at the break, and only that name is reported.
    missingId: {
      id = R.id.addMateriales;
      TextView addMateriales = ViewBindings.findChildViewById(rootView, id);
      if (addMateriales == null) {
        break missingId;
      }

      id = R.id.btnGrabar;
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new FragmentGrabarPedidoBinding((ConstraintLayout) rootView, addMateriales, btnGrabar,
          linearLayout6, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
