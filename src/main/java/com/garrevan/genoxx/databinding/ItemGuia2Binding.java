/*
 * Wraps an inflated item_guia2 card and keeps final references to its four text views, so rows can
 * be filled by field access alone. Both inflate overloads end in bind, which resolves each view by
 * id under the root, casts the root to MaterialCardView and hands everything to the private
 * constructor. Nothing changes after construction.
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
 * Binding for one item_guia2 row with four required text views.
 */
public final class ItemGuia2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCodInterno;

  @NonNull
  public final TextView tvDocuTipo;

  @NonNull
  public final TextView tvFechDocu;

  @NonNull
  public final TextView tvNroComprobante;

  private ItemGuia2Binding(@NonNull MaterialCardView rootView, @NonNull TextView tvCodInterno,
      @NonNull TextView tvDocuTipo, @NonNull TextView tvFechDocu,
      @NonNull TextView tvNroComprobante) {
    this.rootView = rootView;
    this.tvCodInterno = tvCodInterno;
    this.tvDocuTipo = tvDocuTipo;
    this.tvFechDocu = tvFechDocu;
    this.tvNroComprobante = tvNroComprobante;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card that bind received, the same object the caller passed in.
    return rootView;
  }

  @NonNull
  public static ItemGuia2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to build layout
    // params from, so this overload suits callers that set layout params themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuia2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_guia2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuia2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one checked is
    // reported: if both tvDocuTipo and tvNroComprobante are missing, the message names tvDocuTipo.
    missingId: {
      id = R.id.tvCodInterno;
      TextView tvCodInterno = ViewBindings.findChildViewById(rootView, id);
      if (tvCodInterno == null) {
        break missingId;
      }

      id = R.id.tvDocuTipo;
      TextView tvDocuTipo = ViewBindings.findChildViewById(rootView, id);
      if (tvDocuTipo == null) {
        break missingId;
      }

      id = R.id.tvFechDocu;
      TextView tvFechDocu = ViewBindings.findChildViewById(rootView, id);
      if (tvFechDocu == null) {
        break missingId;
      }

      id = R.id.tvNroComprobante;
      TextView tvNroComprobante = ViewBindings.findChildViewById(rootView, id);
      if (tvNroComprobante == null) {
        break missingId;
      }

      return new ItemGuia2Binding((MaterialCardView) rootView, tvCodInterno, tvDocuTipo, tvFechDocu,
          tvNroComprobante);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
