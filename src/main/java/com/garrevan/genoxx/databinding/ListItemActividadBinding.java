/*
 * Binds list_item_actividad: a LinearLayout root with a MaterialCardView, two inner LinearLayouts
 * and five text views. inflate builds the tree and hands it to bind; bind resolves eight ids in
 * order and passes them to the private constructor, which only stores them. Since the card and the
 * two LinearLayouts are bound too, callers can act on those containers as well as on the text.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

public final class ListItemActividadBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, not the card; getRoot returns this outer view, and the card is a
   * separate child field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id beneath the root. Since the root must be a LinearLayout, this card is always a
   * different view from the one getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout llCantidad;

  @NonNull
  public final LinearLayout llCodigo2;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvCodigo2;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvUM;

  private ListItemActividadBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout llCantidad,
      @NonNull LinearLayout llCodigo2, @NonNull TextView tvCantidad, @NonNull TextView tvCodigo,
      @NonNull TextView tvCodigo2, @NonNull TextView tvNombre, @NonNull TextView tvUM) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llCantidad = llCantidad;
    this.llCodigo2 = llCodigo2;
    this.tvCantidad = tvCantidad;
    this.tvCodigo = tvCodigo;
    this.tvCodigo2 = tvCodigo2;
    this.tvNombre = tvNombre;
    this.tvUM = tvUM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemActividadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemActividadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params; attach stays false, so the LinearLayout
    // root, not the parent, is returned and then added by addView when asked.
    View root = inflater.inflate(R.layout.list_item_actividad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemActividadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of checks follows the fields. For example, with both tvCodigo2 and tvUM missing,
    // the break happens at tvCodigo2, so tvUM is never searched and only tvCodigo2 is reported.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.llCantidad;
      LinearLayout llCantidad = ViewBindings.findChildViewById(rootView, id);
      if (llCantidad == null) {
        break missingId;
      }

      id = R.id.llCodigo2;
      LinearLayout llCodigo2 = ViewBindings.findChildViewById(rootView, id);
      if (llCodigo2 == null) {
        break missingId;
      }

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

      id = R.id.tvCodigo2;
      TextView tvCodigo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo2 == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvUM;
      TextView tvUM = ViewBindings.findChildViewById(rootView, id);
      if (tvUM == null) {
        break missingId;
      }

      return new ListItemActividadBinding((LinearLayout) rootView, cardView, llCantidad, llCodigo2,
          tvCantidad, tvCodigo, tvCodigo2, tvNombre, tvUM);
    }
    // The resource name is looked up only on failure, which keeps the success path free of string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
