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
 * Binding for item_equipos_porder. It is also bound through an include, so the root is taken
 * as given and only its children are looked up by id.
 */
public final class ItemEquiposPorderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCodInterno;

  @NonNull
  public final TextView tvNomEquipo;

  @NonNull
  public final TextView tvSerie;

  private ItemEquiposPorderBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCodInterno, @NonNull TextView tvNomEquipo, @NonNull TextView tvSerie) {
    this.rootView = rootView;
    this.tvCodInterno = tvCodInterno;
    this.tvNomEquipo = tvNomEquipo;
    this.tvSerie = tvSerie;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEquiposPorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEquiposPorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_equipos_porder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEquiposPorderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    missingId: {
      id = R.id.tvCodInterno;
      TextView tvCodInterno = ViewBindings.findChildViewById(rootView, id);
      if (tvCodInterno == null) {
        break missingId;
      }

      id = R.id.tvNomEquipo;
      TextView tvNomEquipo = ViewBindings.findChildViewById(rootView, id);
      if (tvNomEquipo == null) {
        break missingId;
      }

      id = R.id.tvSerie;
      TextView tvSerie = ViewBindings.findChildViewById(rootView, id);
      if (tvSerie == null) {
        break missingId;
      }

      return new ItemEquiposPorderBinding((MaterialCardView) rootView, tvCodInterno, tvNomEquipo,
          tvSerie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
