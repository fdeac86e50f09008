/*
 * Wraps one item_unidades card and keeps its three text views in final fields, filled once by bind
 * after the layout is inflated or supplied. Both inflate overloads end in bind, which checks the
 * ids one at a time and throws on the first that is absent, so a constructed instance always holds
 * all three views.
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

public final class ItemUnidadesBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvConductor;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvNroPlaca;

  private ItemUnidadesBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvConductor,
      @NonNull TextView tvEstado, @NonNull TextView tvNroPlaca) {
    this.rootView = rootView;
    this.tvConductor = tvConductor;
    this.tvEstado = tvEstado;
    this.tvNroPlaca = tvNroPlaca;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnidadesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnidadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the card take the parent's layout
    // params, while the actual add is left to the addView step below.
    View root = inflater.inflate(R.layout.item_unidades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnidadesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvConductor;
      TextView tvConductor = ViewBindings.findChildViewById(rootView, id);
      if (tvConductor == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvNroPlaca;
      TextView tvNroPlaca = ViewBindings.findChildViewById(rootView, id);
      if (tvNroPlaca == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type fails here with a
      // ClassCastException rather than with the missing-view message.
      return new ItemUnidadesBinding((MaterialCardView) rootView, tvConductor, tvEstado, tvNroPlaca);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
