/*
 * Binds the item_usuarios_add card, holding two image buttons and three text views so a list row
 * can show its entries and attach click handlers. Callers get an instance from inflate, which
 * inflates and then calls bind, or from bind on an existing view. bind looks up the five ids in
 * field order and stops at the first one it cannot find.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

public final class ItemUsuariosAddBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both image buttons are required like the text views; a layout variant without either one
   * cannot be bound.
   */
  @NonNull
  public final ImageButton btnEliminar;

  @NonNull
  public final ImageButton btnFirmaTrab;

  @NonNull
  public final TextView tvCargo;

  @NonNull
  public final TextView tvNomTrabajador;

  @NonNull
  public final TextView tvRut;

  private ItemUsuariosAddBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnEliminar, @NonNull ImageButton btnFirmaTrab,
      @NonNull TextView tvCargo, @NonNull TextView tvNomTrabajador, @NonNull TextView tvRut) {
    this.rootView = rootView;
    this.btnEliminar = btnEliminar;
    this.btnFirmaTrab = btnFirmaTrab;
    this.tvCargo = tvCargo;
    this.tvNomTrabajador = tvNomTrabajador;
    this.tvRut = tvRut;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsuariosAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attach, returning a detached root that the
    // caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsuariosAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_usuarios_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsuariosAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path with id set to
    // that view's id. Falling off the end never happens, because the block's last statement
    // returns.
    missingId: {
      id = R.id.btnEliminar;
      ImageButton btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.btnFirmaTrab;
      ImageButton btnFirmaTrab = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmaTrab == null) {
        break missingId;
      }

      id = R.id.tvCargo;
      TextView tvCargo = ViewBindings.findChildViewById(rootView, id);
      if (tvCargo == null) {
        break missingId;
      }

      id = R.id.tvNomTrabajador;
      TextView tvNomTrabajador = ViewBindings.findChildViewById(rootView, id);
      if (tvNomTrabajador == null) {
        break missingId;
      }

      id = R.id.tvRut;
      TextView tvRut = ViewBindings.findChildViewById(rootView, id);
      if (tvRut == null) {
        break missingId;
      }

      return new ItemUsuariosAddBinding((MaterialCardView) rootView, btnEliminar, btnFirmaTrab,
          tvCargo, tvNomTrabajador, tvRut);
    }
    // For example, if btnEliminar and tvRut were both absent, id would hold R.id.btnEliminar,
    // because the block breaks at the first failed lookup, so only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
