/*
 * Binds one item_material_pedido card, holding references to its seven text views so a list row
 * can show a material's data without repeated view searches. inflate creates the tree from the
 * layout and then calls bind, which can also be used on an existing view. bind checks each id
 * beneath the root in declaration order. It builds the binding only after all seven are found and
 * otherwise throws with the first missing id.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

/**
 * Binding for one item_material_pedido row with seven required text views.
 */
public final class ItemMaterialPedidoBinding implements ViewBinding {
  /**
   * Stored as MaterialCardView because bind casts the root to that type; a layout whose root is
   * another view type cannot be bound by this class.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvCodMaterial;

  @NonNull
  public final TextView tvNomMaterial;

  @NonNull
  public final TextView tvPrecio;

  @NonNull
  public final TextView tvStokDestino;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUmed;

  private ItemMaterialPedidoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCantidad, @NonNull TextView tvCodMaterial,
      @NonNull TextView tvNomMaterial, @NonNull TextView tvPrecio, @NonNull TextView tvStokDestino,
      @NonNull TextView tvTotal, @NonNull TextView tvUmed) {
    this.rootView = rootView;
    this.tvCantidad = tvCantidad;
    this.tvCodMaterial = tvCodMaterial;
    this.tvNomMaterial = tvNomMaterial;
    this.tvPrecio = tvPrecio;
    this.tvStokDestino = tvStokDestino;
    this.tvTotal = tvTotal;
    this.tvUmed = tvUmed;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_material_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialPedidoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // The labeled block stands in for seven nested ifs: any failed check breaks out with id naming
    // that view, and only a full run reaches the return inside.
    missingId: {
      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tvCodMaterial;
      TextView tvCodMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvCodMaterial == null) {
        break missingId;
      }

      id = R.id.tvNomMaterial;
      TextView tvNomMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvNomMaterial == null) {
        break missingId;
      }

      id = R.id.tvPrecio;
      TextView tvPrecio = ViewBindings.findChildViewById(rootView, id);
      if (tvPrecio == null) {
        break missingId;
      }

      id = R.id.tvStokDestino;
      TextView tvStokDestino = ViewBindings.findChildViewById(rootView, id);
      if (tvStokDestino == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvUmed;
      TextView tvUmed = ViewBindings.findChildViewById(rootView, id);
      if (tvUmed == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the alphabetical order
      // of the lookups; swapping two TextView arguments would still compile but bind the wrong
      // views.
      return new ItemMaterialPedidoBinding((MaterialCardView) rootView, tvCantidad, tvCodMaterial,
          tvNomMaterial, tvPrecio, tvStokDestino, tvTotal, tvUmed);
    }
    // Example: if tvPrecio is the first view not found, id holds R.id.tvPrecio here and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
