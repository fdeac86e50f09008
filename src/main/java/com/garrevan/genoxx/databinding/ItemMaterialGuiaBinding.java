/*
 * Holds the card root and six text views of an item_material_guia row so each row's data can be
 * written straight into them. Control flows from either inflate overload into bind, which resolves
 * the children in a fixed order. It returns a new instance only if all are present; otherwise it
 * throws, naming the first absent id. The binding keeps no other state.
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
 * Binding for one item_material_guia row with six required text views.
 */
public final class ItemMaterialGuiaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvLote;

  @NonNull
  public final TextView tvSeries;

  @NonNull
  public final TextView tvUnidadMedida;

  private ItemMaterialGuiaBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvCantidad,
      @NonNull TextView tvCodigo, @NonNull TextView tvDescripcion, @NonNull TextView tvLote,
      @NonNull TextView tvSeries, @NonNull TextView tvUnidadMedida) {
    this.rootView = rootView;
    this.tvCantidad = tvCantidad;
    this.tvCodigo = tvCodigo;
    this.tvDescripcion = tvDescripcion;
    this.tvLote = tvLote;
    this.tvSeries = tvSeries;
    this.tvUnidadMedida = tvUnidadMedida;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Same object that was handed to bind; ownership stays with whoever inflated or holds the
    // view.
    return rootView;
  }

  @NonNull
  public static ItemMaterialGuiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and must be
    // added to a container by the caller to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialGuiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_material_guia, parent, false);
    // Attaching happens before bind, so if a child is missing, the inflated root has already been
    // added to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialGuiaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // Each check assigns id first and only then looks the view up, so a break always leaves id
    // matching the view that was not found, e.g. R.id.tvLote if the first three succeed and tvLote
    // fails.
    missingId: {
      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvLote;
      TextView tvLote = ViewBindings.findChildViewById(rootView, id);
      if (tvLote == null) {
        break missingId;
      }

      id = R.id.tvSeries;
      TextView tvSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvSeries == null) {
        break missingId;
      }

      id = R.id.tvUnidadMedida;
      TextView tvUnidadMedida = ViewBindings.findChildViewById(rootView, id);
      if (tvUnidadMedida == null) {
        break missingId;
      }

      return new ItemMaterialGuiaBinding((MaterialCardView) rootView, tvCantidad, tvCodigo,
          tvDescripcion, tvLote, tvSeries, tvUnidadMedida);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
