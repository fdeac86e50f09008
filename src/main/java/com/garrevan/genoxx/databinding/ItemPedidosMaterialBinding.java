/*
 * Keeps typed references to the ten child views of an item_pedidos_material card: an ImageView,
 * two LinearLayouts and seven text views. An adapter can fill a row and toggle its parts without
 * searching the tree. Both inflate overloads funnel into bind, which checks the ids beneath the
 * root one at a time and constructs the binding only when all ten are found. A missing one ends in
 * a NullPointerException that names it. Every field is final and set once by the private
 * constructor.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

/**
 * Binding for one item_pedidos_material row; llEstado, llNroOrden and imgAnulado change with the
 * order state.
 */
public final class ItemPedidosMaterialBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as ImageView; a view with this id of an unrelated class makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageView imgAnulado;

  @NonNull
  public final LinearLayout llEstado;

  @NonNull
  public final LinearLayout llNroOrden;

  @NonNull
  public final TextView tvAlmacen;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvFechaDespacho;

  @NonNull
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvNroPedido;

  @NonNull
  public final TextView tvTipoReg;

  private ItemPedidosMaterialBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imgAnulado, @NonNull LinearLayout llEstado,
      @NonNull LinearLayout llNroOrden, @NonNull TextView tvAlmacen, @NonNull TextView tvEstado,
      @NonNull TextView tvFecha, @NonNull TextView tvFechaDespacho, @NonNull TextView tvNroOrden,
      @NonNull TextView tvNroPedido, @NonNull TextView tvTipoReg) {
    this.rootView = rootView;
    this.imgAnulado = imgAnulado;
    this.llEstado = llEstado;
    this.llNroOrden = llNroOrden;
    this.tvAlmacen = tvAlmacen;
    this.tvEstado = tvEstado;
    this.tvFecha = tvFecha;
    this.tvFechaDespacho = tvFechaDespacho;
    this.tvNroOrden = tvNroOrden;
    this.tvNroPedido = tvNroPedido;
    this.tvTipoReg = tvTipoReg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card given to bind; every field above refers to a view found beneath it.
    return rootView;
  }

  @NonNull
  public static ItemPedidosMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, since there is no
    // container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPedidosMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_pedidos_material, parent, false);
    // Adding to parent before bind means a failed bind still leaves the new root attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPedidosMaterialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // The first lookup is imgAnulado and the last is tvTipoReg; if several ids are absent, only
    // the earliest in this order is reported, e.g. with llNroOrden and tvFecha both missing, the
    // message names llNroOrden.
    missingId: {
      id = R.id.imgAnulado;
      ImageView imgAnulado = ViewBindings.findChildViewById(rootView, id);
      if (imgAnulado == null) {
        break missingId;
      }

      id = R.id.llEstado;
      LinearLayout llEstado = ViewBindings.findChildViewById(rootView, id);
      if (llEstado == null) {
        break missingId;
      }

      id = R.id.llNroOrden;
      LinearLayout llNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (llNroOrden == null) {
        break missingId;
      }

      id = R.id.tvAlmacen;
      TextView tvAlmacen = ViewBindings.findChildViewById(rootView, id);
      if (tvAlmacen == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvFechaDespacho;
      TextView tvFechaDespacho = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaDespacho == null) {
        break missingId;
      }

      id = R.id.tvNroOrden;
      TextView tvNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden == null) {
        break missingId;
      }

      id = R.id.tvNroPedido;
      TextView tvNroPedido = ViewBindings.findChildViewById(rootView, id);
      if (tvNroPedido == null) {
        break missingId;
      }

      id = R.id.tvTipoReg;
      TextView tvTipoReg = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoReg == null) {
        break missingId;
      }

      // Reached only after ten successful lookups; the cast of rootView to MaterialCardView
      // happens here, last of all.
      return new ItemPedidosMaterialBinding((MaterialCardView) rootView, imgAnulado, llEstado,
          llNroOrden, tvAlmacen, tvEstado, tvFecha, tvFechaDespacho, tvNroOrden, tvNroPedido,
          tvTipoReg);
    }
    // getResourceName gives the package:type/name form of id for the message rather than the bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
