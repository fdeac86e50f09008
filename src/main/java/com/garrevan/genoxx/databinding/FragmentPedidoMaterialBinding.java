/*
 * Binds the fragment_pedido_material layout, a ConstraintLayout with two required MaterialButtons.
 * Each inflate overload ends in bind, which looks both buttons up by id and builds the instance
 * only if both exist; otherwise it throws a NullPointerException with the missing id's resource
 * name.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

public final class FragmentPedidoMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConOrden;

  @NonNull
  public final MaterialButton btnSinOrden;

  private FragmentPedidoMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConOrden, @NonNull MaterialButton btnSinOrden) {
    this.rootView = rootView;
    this.btnConOrden = btnConOrden;
    this.btnSinOrden = btnSinOrden;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPedidoMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPedidoMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pedido_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPedidoMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the failure path can name it. If both buttons are missing,
      // btnConOrden is reported, since it is checked first.
      id = R.id.btnConOrden;
      MaterialButton btnConOrden = ViewBindings.findChildViewById(rootView, id);
      if (btnConOrden == null) {
        break missingId;
      }

      id = R.id.btnSinOrden;
      MaterialButton btnSinOrden = ViewBindings.findChildViewById(rootView, id);
      if (btnSinOrden == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new FragmentPedidoMaterialBinding((ConstraintLayout) rootView, btnConOrden,
          btnSinOrden);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
