/*
 * Inflates the item_liquidacion_atc layout and binds its twelve required child views to final
 * fields, with a CardView as the root. Both inflate overloads end in bind. bind looks each id up
 * in a fixed order and then either builds the binding in a single constructor call or throws on
 * the first view it cannot find. The instance holds nothing but these view references, so each
 * binding belongs to the one view tree it was bound from.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ItemLiquidacionAtcBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout barraEstado;

  @NonNull
  public final TableRow trEstadoMateriales;

  @NonNull
  public final TableRow trEstadoOrden;

  @NonNull
  public final TableRow trEstadoPartidas;

  @NonNull
  public final TextView tvEstadoMaterial;

  @NonNull
  public final TextView tvEstadoOrden;

  @NonNull
  public final TextView tvEstadoPartida;

  @NonNull
  public final TextView tvFechaLiqui;

  @NonNull
  public final TextView tvNroPeticion;

  @NonNull
  public final TextView tvNroSolicitud;

  @NonNull
  public final TextView tvTelefono;

  @NonNull
  public final TextView tvTipoOrden;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found in the tree; the constructor itself only stores references.
   */
  private ItemLiquidacionAtcBinding(@NonNull CardView rootView, @NonNull LinearLayout barraEstado,
      @NonNull TableRow trEstadoMateriales, @NonNull TableRow trEstadoOrden,
      @NonNull TableRow trEstadoPartidas, @NonNull TextView tvEstadoMaterial,
      @NonNull TextView tvEstadoOrden, @NonNull TextView tvEstadoPartida,
      @NonNull TextView tvFechaLiqui, @NonNull TextView tvNroPeticion,
      @NonNull TextView tvNroSolicitud, @NonNull TextView tvTelefono,
      @NonNull TextView tvTipoOrden) {
    this.rootView = rootView;
    this.barraEstado = barraEstado;
    this.trEstadoMateriales = trEstadoMateriales;
    this.trEstadoOrden = trEstadoOrden;
    this.trEstadoPartidas = trEstadoPartidas;
    this.tvEstadoMaterial = tvEstadoMaterial;
    this.tvEstadoOrden = tvEstadoOrden;
    this.tvEstadoPartida = tvEstadoPartida;
    this.tvFechaLiqui = tvFechaLiqui;
    this.tvNroPeticion = tvNroPeticion;
    this.tvNroSolicitud = tvNroSolicitud;
    this.tvTelefono = tvTelefono;
    this.tvTipoOrden = tvTipoOrden;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiquidacionAtcBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container until something
    // later adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiquidacionAtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the next step because inflating with attach set to true would return the parent
    // instead of the card, and bind needs the card.
    View root = inflater.inflate(R.layout.item_liquidacion_atc, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiquidacionAtcBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup jumps out of this labeled block with id still holding the failing
    // resource. Control can never fall off the end of the block because its last statement
    // returns.
    missingId: {
      id = R.id.barraEstado;
      LinearLayout barraEstado = ViewBindings.findChildViewById(rootView, id);
      if (barraEstado == null) {
        break missingId;
      }

      id = R.id.trEstadoMateriales;
      TableRow trEstadoMateriales = ViewBindings.findChildViewById(rootView, id);
      if (trEstadoMateriales == null) {
        break missingId;
      }

      id = R.id.trEstadoOrden;
      TableRow trEstadoOrden = ViewBindings.findChildViewById(rootView, id);
      if (trEstadoOrden == null) {
        break missingId;
      }

      id = R.id.trEstadoPartidas;
      TableRow trEstadoPartidas = ViewBindings.findChildViewById(rootView, id);
      if (trEstadoPartidas == null) {
        break missingId;
      }

      id = R.id.tvEstadoMaterial;
      TextView tvEstadoMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoMaterial == null) {
        break missingId;
      }

      id = R.id.tvEstadoOrden;
      TextView tvEstadoOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoOrden == null) {
        break missingId;
      }

      id = R.id.tvEstadoPartida;
      TextView tvEstadoPartida = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoPartida == null) {
        break missingId;
      }

      id = R.id.tvFechaLiqui;
      TextView tvFechaLiqui = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaLiqui == null) {
        break missingId;
      }

      id = R.id.tvNroPeticion;
      TextView tvNroPeticion = ViewBindings.findChildViewById(rootView, id);
      if (tvNroPeticion == null) {
        break missingId;
      }

      id = R.id.tvNroSolicitud;
      TextView tvNroSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSolicitud == null) {
        break missingId;
      }

      id = R.id.tvTelefono;
      TextView tvTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefono == null) {
        break missingId;
      }

      id = R.id.tvTipoOrden;
      TextView tvTipoOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoOrden == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView. Any other root type fails here with
      // ClassCastException, even after every child was found.
      return new ItemLiquidacionAtcBinding((CardView) rootView, barraEstado, trEstadoMateriales,
          trEstadoOrden, trEstadoPartidas, tvEstadoMaterial, tvEstadoOrden, tvEstadoPartida,
          tvFechaLiqui, tvNroPeticion, tvNroSolicitud, tvTelefono, tvTipoOrden);
    }
    // Example: if only tvTelefono is absent, id is R.id.tvTelefono at the break, so the message
    // ends in id/tvTelefono. Every view earlier in the order was found, and tvTipoOrden was never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
