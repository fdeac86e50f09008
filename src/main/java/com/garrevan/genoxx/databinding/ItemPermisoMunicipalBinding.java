/*
 * Gives typed access to the card root and six text views of the item_permiso_municipal layout, so
 * callers skip repeated view lookups. Both inflate overloads funnel into bind, which resolves each
 * child by id and builds an instance only when all six are found, otherwise it throws. The
 * constructor is private and only bind calls it, so every instance has all fields non-null, and
 * they are never reassigned.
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
 * Binding for one item_permiso_municipal row with six required text views.
 */
public final class ItemPermisoMunicipalBinding implements ViewBinding {
  /**
   * Declared as the card type, so getRoot can return it without a cast at the call site.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvDistrito;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvProyecto;

  @NonNull
  public final TextView tvUnidad;

  private ItemPermisoMunicipalBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvDireccion, @NonNull TextView tvDistrito, @NonNull TextView tvNombre,
      @NonNull TextView tvNroOrden, @NonNull TextView tvProyecto, @NonNull TextView tvUnidad) {
    this.rootView = rootView;
    this.tvDireccion = tvDireccion;
    this.tvDistrito = tvDistrito;
    this.tvNombre = tvNombre;
    this.tvNroOrden = tvNroOrden;
    this.tvProyecto = tvProyecto;
    this.tvUnidad = tvUnidad;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, LayoutInflater has nothing to build layout params from, so the root's
   * layout_ attributes from XML are not kept and the view comes back unattached.
   */
  @NonNull
  public static ItemPermisoMunicipalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermisoMunicipalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_permiso_municipal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermisoMunicipalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // A null lookup breaks out of this block and skips the return, with id still set to the view
    // just tried; if tvNombre is absent, id is R.id.tvNombre and tvNroOrden onward are never
    // searched.
    missingId: {
      id = R.id.tvDireccion;
      TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccion == null) {
        break missingId;
      }

      id = R.id.tvDistrito;
      TextView tvDistrito = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrito == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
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

      id = R.id.tvUnidad;
      TextView tvUnidad = ViewBindings.findChildViewById(rootView, id);
      if (tvUnidad == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a MaterialCardView.
      return new ItemPermisoMunicipalBinding((MaterialCardView) rootView, tvDireccion, tvDistrito,
          tvNombre, tvNroOrden, tvProyecto, tvUnidad);
    }
    // getResourceName yields the package:type/entry form, so the message names the exact missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
