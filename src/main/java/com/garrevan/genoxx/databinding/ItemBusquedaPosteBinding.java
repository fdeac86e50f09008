/*
 * Binds a ConstraintLayout-rooted layout to fourteen children: a MaterialCardView, a LinearLayout
 * and twelve TextViews arranged as te and tv pairs over the same six suffixes. Either inflate
 * overload creates the tree and passes its root to bind, which can also be used on a root inflated
 * elsewhere. bind resolves the children one by one in field order and builds the holder only when
 * none is missing. The resulting fields are final and set once by the private constructor.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

public final class ItemBusquedaPosteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a descendant of the root, not the root itself, because findChildViewById searches
   * only below the root.
   */
  @NonNull
  public final MaterialCardView cardPoste;

  @NonNull
  public final LinearLayout linearLayout09;

  @NonNull
  public final TextView teCodApoyo;

  @NonNull
  public final TextView teExtremo1;

  @NonNull
  public final TextView teExtremo2;

  @NonNull
  public final TextView teIdApoyo;

  @NonNull
  public final TextView teNombreRamo;

  @NonNull
  public final TextView tePoste;

  @NonNull
  public final TextView tvCodApoyo;

  @NonNull
  public final TextView tvExtremo1;

  @NonNull
  public final TextView tvExtremo2;

  @NonNull
  public final TextView tvIdApoyo;

  @NonNull
  public final TextView tvNombreRamo;

  @NonNull
  public final TextView tvPoste;

  /**
   * Parameter order must match the argument order in bind. Since twelve parameters share the
   * TextView type, swapping two would compile yet wire the wrong views.
   */
  private ItemBusquedaPosteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardPoste, @NonNull LinearLayout linearLayout09,
      @NonNull TextView teCodApoyo, @NonNull TextView teExtremo1, @NonNull TextView teExtremo2,
      @NonNull TextView teIdApoyo, @NonNull TextView teNombreRamo, @NonNull TextView tePoste,
      @NonNull TextView tvCodApoyo, @NonNull TextView tvExtremo1, @NonNull TextView tvExtremo2,
      @NonNull TextView tvIdApoyo, @NonNull TextView tvNombreRamo, @NonNull TextView tvPoste) {
    this.rootView = rootView;
    this.cardPoste = cardPoste;
    this.linearLayout09 = linearLayout09;
    this.teCodApoyo = teCodApoyo;
    this.teExtremo1 = teExtremo1;
    this.teExtremo2 = teExtremo2;
    this.teIdApoyo = teIdApoyo;
    this.teNombreRamo = teNombreRamo;
    this.tePoste = tePoste;
    this.tvCodApoyo = tvCodApoyo;
    this.tvExtremo1 = tvExtremo1;
    this.tvExtremo2 = tvExtremo2;
    this.tvIdApoyo = tvIdApoyo;
    this.tvNombreRamo = tvNombreRamo;
    this.tvPoste = tvPoste;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusquedaPosteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied to any container until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusquedaPosteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind then casts. A non-null parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_busqueda_poste, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusquedaPosteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported in the exception.
    int id;
    // Lookups run cardPoste, linearLayout09, the six te views, then the six tv views. For example,
    // if teIdApoyo and tvIdApoyo are both absent, teIdApoyo is reported, since the break occurs
    // before any tv view is searched.
    missingId: {
      id = R.id.cardPoste;
      // A view with this id of a type other than MaterialCardView fails the assignment with
      // ClassCastException instead of the missing-view error.
      MaterialCardView cardPoste = ViewBindings.findChildViewById(rootView, id);
      if (cardPoste == null) {
        break missingId;
      }

      id = R.id.linearLayout09;
      LinearLayout linearLayout09 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout09 == null) {
        break missingId;
      }

      id = R.id.teCodApoyo;
      TextView teCodApoyo = ViewBindings.findChildViewById(rootView, id);
      if (teCodApoyo == null) {
        break missingId;
      }

      id = R.id.teExtremo1;
      TextView teExtremo1 = ViewBindings.findChildViewById(rootView, id);
      if (teExtremo1 == null) {
        break missingId;
      }

      id = R.id.teExtremo2;
      TextView teExtremo2 = ViewBindings.findChildViewById(rootView, id);
      if (teExtremo2 == null) {
        break missingId;
      }

      id = R.id.teIdApoyo;
      TextView teIdApoyo = ViewBindings.findChildViewById(rootView, id);
      if (teIdApoyo == null) {
        break missingId;
      }

      id = R.id.teNombreRamo;
      TextView teNombreRamo = ViewBindings.findChildViewById(rootView, id);
      if (teNombreRamo == null) {
        break missingId;
      }

      id = R.id.tePoste;
      TextView tePoste = ViewBindings.findChildViewById(rootView, id);
      if (tePoste == null) {
        break missingId;
      }

      id = R.id.tvCodApoyo;
      TextView tvCodApoyo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodApoyo == null) {
        break missingId;
      }

      id = R.id.tvExtremo1;
      TextView tvExtremo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtremo1 == null) {
        break missingId;
      }

      id = R.id.tvExtremo2;
      TextView tvExtremo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtremo2 == null) {
        break missingId;
      }

      id = R.id.tvIdApoyo;
      TextView tvIdApoyo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdApoyo == null) {
        break missingId;
      }

      id = R.id.tvNombreRamo;
      TextView tvNombreRamo = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreRamo == null) {
        break missingId;
      }

      id = R.id.tvPoste;
      TextView tvPoste = ViewBindings.findChildViewById(rootView, id);
      if (tvPoste == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only here, after all fourteen children are found.
      return new ItemBusquedaPosteBinding((ConstraintLayout) rootView, cardPoste, linearLayout09,
          teCodApoyo, teExtremo1, teExtremo2, teIdApoyo, teNombreRamo, tePoste, tvCodApoyo,
          tvExtremo1, tvExtremo2, tvIdApoyo, tvNombreRamo, tvPoste);
    }
    // Only the first missing id is reported; later ones are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
