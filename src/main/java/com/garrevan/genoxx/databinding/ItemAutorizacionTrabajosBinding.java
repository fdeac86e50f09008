/*
 * Collects twelve TextView children of a MaterialCardView-rooted layout into final fields, six
 * label views and six matching tv views, so callers can fill them without searching the tree.
 * Either inflate overload creates the tree and passes its root to bind, which is also the entry
 * point for a root inflated elsewhere. bind checks every id in a fixed order and calls the private
 * constructor only when all twelve are present, so no instance ever holds a missing view.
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

public final class ItemAutorizacionTrabajosBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView labelComentario;

  @NonNull
  public final TextView labelEstado;

  @NonNull
  public final TextView labelFecha;

  @NonNull
  public final TextView labelNroOrden;

  @NonNull
  public final TextView labelProyecto;

  @NonNull
  public final TextView labelRegiCodigo;

  @NonNull
  public final TextView tvComentario;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvProyecto;

  @NonNull
  public final TextView tvRegiCodigo;

  /**
   * Private so that the only way to create an instance is through bind, after every child has been
   * checked. Arguments arrive in the same order as the fields.
   */
  private ItemAutorizacionTrabajosBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView labelComentario, @NonNull TextView labelEstado,
      @NonNull TextView labelFecha, @NonNull TextView labelNroOrden,
      @NonNull TextView labelProyecto, @NonNull TextView labelRegiCodigo,
      @NonNull TextView tvComentario, @NonNull TextView tvEstado, @NonNull TextView tvFecha,
      @NonNull TextView tvNroOrden, @NonNull TextView tvProyecto, @NonNull TextView tvRegiCodigo) {
    this.rootView = rootView;
    this.labelComentario = labelComentario;
    this.labelEstado = labelEstado;
    this.labelFecha = labelFecha;
    this.labelNroOrden = labelNroOrden;
    this.labelProyecto = labelProyecto;
    this.labelRegiCodigo = labelRegiCodigo;
    this.tvComentario = tvComentario;
    this.tvEstado = tvEstado;
    this.tvFecha = tvFecha;
    this.tvNroOrden = tvNroOrden;
    this.tvProyecto = tvProyecto;
    this.tvRegiCodigo = tvRegiCodigo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same view that bind received, which is the top of the inflated layout when
    // created through inflate.
    return rootView;
  }

  @NonNull
  public static ItemAutorizacionTrabajosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutorizacionTrabajosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the layout root. With true it would return parent, and
    // bind would look for the children under the wrong view.
    View root = inflater.inflate(R.layout.item_autorizacion_trabajos, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutorizacionTrabajosBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported in the exception.
    int id;
    // Ids are checked labels first, then tv views. For example, if labelFecha and tvFecha were
    // both missing, id still holds labelFecha when the break happens, so that is the name
    // reported.
    missingId: {
      id = R.id.labelComentario;
      TextView labelComentario = ViewBindings.findChildViewById(rootView, id);
      if (labelComentario == null) {
        break missingId;
      }

      id = R.id.labelEstado;
      TextView labelEstado = ViewBindings.findChildViewById(rootView, id);
      if (labelEstado == null) {
        break missingId;
      }

      id = R.id.labelFecha;
      TextView labelFecha = ViewBindings.findChildViewById(rootView, id);
      if (labelFecha == null) {
        break missingId;
      }

      id = R.id.labelNroOrden;
      TextView labelNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (labelNroOrden == null) {
        break missingId;
      }

      id = R.id.labelProyecto;
      TextView labelProyecto = ViewBindings.findChildViewById(rootView, id);
      if (labelProyecto == null) {
        break missingId;
      }

      id = R.id.labelRegiCodigo;
      TextView labelRegiCodigo = ViewBindings.findChildViewById(rootView, id);
      if (labelRegiCodigo == null) {
        break missingId;
      }

      id = R.id.tvComentario;
      TextView tvComentario = ViewBindings.findChildViewById(rootView, id);
      if (tvComentario == null) {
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

      id = R.id.tvNroOrden;
      TextView tvNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden == null) {
        break missingId;
      }

      id = R.id.tvProyecto;
      TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvProyecto == null) {
        break missingId;
      }

      id = R.id.tvRegiCodigo;
      TextView tvRegiCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvRegiCodigo == null) {
        break missingId;
      }

      // The MaterialCardView cast runs only after all twelve lookups succeed, so a root of another
      // type is reported as ClassCastException rather than as a missing id.
      return new ItemAutorizacionTrabajosBinding((MaterialCardView) rootView, labelComentario,
          labelEstado, labelFecha, labelNroOrden, labelProyecto, labelRegiCodigo, tvComentario,
          tvEstado, tvFecha, tvNroOrden, tvProyecto, tvRegiCodigo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
