/*
 * Binds a CardView-rooted layout to its two TextView children, tvCodigo and tvNombre, so they are
 * found once and kept in final fields. Inflation goes through the inflate overloads, which hand
 * the new root to bind. bind may also be called directly on a view inflated elsewhere.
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

public final class ItemAlmancenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvNombre;

  private ItemAlmancenBinding(@NonNull CardView rootView, @NonNull TextView tvCodigo,
      @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.tvCodigo = tvCodigo;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlmancenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlmancenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_almancen, parent, false);
    // Attaching is done here instead of in inflate so the returned view is the layout root, not
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlmancenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported in the exception.
    int id;
    // tvCodigo is checked before tvNombre, so if both are absent the message names tvCodigo.
    missingId: {
      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      return new ItemAlmancenBinding((CardView) rootView, tvCodigo, tvNombre);
    }
    // getResourceName turns the int id into its full name, such as one ending in id/tvNombre, for
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
