/*
 * Gives typed access to the card root, one ImageButton and three text views of the
 * item_suministros layout. The inflate overloads lead to bind, which finds each child by id and
 * returns a binding only when all four exist, throwing on the first one absent. The private
 * constructor is reached only from bind, so every field of an instance is set and final.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

/**
 * Binding for one item_suministros row: three text views and the route button.
 */
public final class ItemSuministrosBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnUbicacionConRuta;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvMedidor;

  @NonNull
  public final TextView tvSuministro;

  private ItemSuministrosBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnUbicacionConRuta, @NonNull TextView tvCliente,
      @NonNull TextView tvMedidor, @NonNull TextView tvSuministro) {
    this.rootView = rootView;
    this.btnUbicacionConRuta = btnUbicacionConRuta;
    this.tvCliente = tvCliente;
    this.tvMedidor = tvMedidor;
    this.tvSuministro = tvSuministro;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the returned card has no parent and no layout
   * params taken from XML.
   */
  @NonNull
  public static ItemSuministrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuministrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_suministros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuministrosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // Lookup order decides which id is reported: with both btnUbicacionConRuta and tvCliente
    // absent, id is still R.id.btnUbicacionConRuta when break runs.
    missingId: {
      id = R.id.btnUbicacionConRuta;
      // findChildViewById casts to whatever the target variable needs, so a view under this id
      // that is not an ImageButton throws ClassCastException at this assignment rather than
      // reaching the missing-id path.
      ImageButton btnUbicacionConRuta = ViewBindings.findChildViewById(rootView, id);
      if (btnUbicacionConRuta == null) {
        break missingId;
      }

      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvMedidor;
      TextView tvMedidor = ViewBindings.findChildViewById(rootView, id);
      if (tvMedidor == null) {
        break missingId;
      }

      id = R.id.tvSuministro;
      TextView tvSuministro = ViewBindings.findChildViewById(rootView, id);
      if (tvSuministro == null) {
        break missingId;
      }

      // The root cast happens last, so a layout missing a child reports that id before any root
      // type mismatch can surface.
      return new ItemSuministrosBinding((MaterialCardView) rootView, btnUbicacionConRuta, tvCliente,
          tvMedidor, tvSuministro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
