/*
 * Holds the three TextView children of an inflated layout rooted in a CardView, fetched once so
 * callers reach them without repeated lookups. Both inflate methods build the view tree and
 * delegate to bind, which resolves each child in turn and constructs the holder only when all are
 * found.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ItemAlargueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvProyecto;

  private ItemAlargueBinding(@NonNull CardView rootView, @NonNull TextView tvFecha,
      @NonNull TextView tvNroOrden, @NonNull TextView tvProyecto) {
    this.rootView = rootView;
    this.tvFecha = tvFecha;
    this.tvNroOrden = tvNroOrden;
    this.tvProyecto = tvProyecto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlargueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlargueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_alargue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlargueBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported in the exception.
    int id;
    // Lookups run in field order: tvFecha, then tvNroOrden, then tvProyecto. When several ids are
    // missing, the first one checked is the one reported.
    missingId: {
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

      // The cast succeeds only if the root really is a CardView; otherwise ClassCastException is
      // thrown after all lookups pass.
      return new ItemAlargueBinding((CardView) rootView, tvFecha, tvNroOrden, tvProyecto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
