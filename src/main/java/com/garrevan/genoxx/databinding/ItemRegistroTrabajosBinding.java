/*
 * Wraps the item_registro_trabajos layout. The inflate overloads build the view tree and hand its
 * root to bind, which finds the table and the result text view under that root and keeps them in
 * final fields, so callers reach them without further lookups. The constructor is private, so bind
 * is the only way to get an instance, and it either returns a binding with every field non-null or
 * throws.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

public final class ItemRegistroTrabajosBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TableLayout cardView;

  @NonNull
  public final TextView tvResultado;

  private ItemRegistroTrabajosBinding(@NonNull MaterialCardView rootView,
      @NonNull TableLayout cardView, @NonNull TextView tvResultado) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvResultado = tvResultado;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegistroTrabajosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegistroTrabajosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false for attachToRoot lets the inflater size the root
    // from parent's layout parameters; attaching, when asked, is done separately below so root
    // stays the inflated item itself.
    View root = inflater.inflate(R.layout.item_registro_trabajos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegistroTrabajosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TableLayout cardView = ViewBindings.findChildViewById(rootView, id = R.id.cardView);
      if (cardView == null) {
        break missingId;
      }

      TextView tvResultado = ViewBindings.findChildViewById(rootView, id = R.id.tvResultado);
      if (tvResultado == null) {
        break missingId;
      }

      return new ItemRegistroTrabajosBinding((MaterialCardView) rootView, cardView, tvResultado);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
