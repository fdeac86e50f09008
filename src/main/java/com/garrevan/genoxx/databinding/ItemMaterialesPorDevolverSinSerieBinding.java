/*
 * Wraps an item_materiales_por_devolver_sin_serie card with its three text views, giving rows
 * direct references instead of repeated searches. Inflating from the layout and binding an
 * existing view share one path through bind. bind resolves the three ids under the root, casts the
 * root to MaterialCardView and stores everything in final fields; it throws if any id is absent.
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
 * Binding for one item_materiales_por_devolver_sin_serie row with three required text views.
 */
public final class ItemMaterialesPorDevolverSinSerieBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvCodigoMate;

  @NonNull
  public final TextView tvNombreMate;

  private ItemMaterialesPorDevolverSinSerieBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCantidad, @NonNull TextView tvCodigoMate,
      @NonNull TextView tvNombreMate) {
    this.rootView = rootView;
    this.tvCantidad = tvCantidad;
    this.tvCodigoMate = tvCodigoMate;
    this.tvNombreMate = tvNombreMate;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Typed as the card so callers can use card-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static ItemMaterialesPorDevolverSinSerieBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with parent null and attachToParent false, so the result
    // is never placed in a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialesPorDevolverSinSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_materiales_por_devolver_sin_serie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialesPorDevolverSinSerieBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // With only three checks, the reported id can be tvCantidad, tvCodigoMate or tvNombreMate,
    // whichever is the first one absent in that order.
    missingId: {
      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tvCodigoMate;
      TextView tvCodigoMate = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoMate == null) {
        break missingId;
      }

      id = R.id.tvNombreMate;
      TextView tvNombreMate = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreMate == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; anything else fails at this cast, after the three
      // children have already been found.
      return new ItemMaterialesPorDevolverSinSerieBinding((MaterialCardView) rootView, tvCantidad,
          tvCodigoMate, tvNombreMate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
