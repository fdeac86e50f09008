/*
 * Binds item_stcoks, an androidx CardView row with text views for a material code, a name, a stock
 * value and a unit. Inflation goes through the three-argument inflate into bind, which checks the
 * four ids in order and passes the found views plus the cast root to the private constructor. The
 * tvCod_material, tvNombre and tvStock ids also appear in other item layouts here, but each bind
 * searches only under its own rootView, so equal ids in different rows do not clash.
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

public final class ItemStcoksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCodMaterial;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUM;

  private ItemStcoksBinding(@NonNull CardView rootView, @NonNull TextView tvCodMaterial,
      @NonNull TextView tvNombre, @NonNull TextView tvStock, @NonNull TextView tvUM) {
    this.rootView = rootView;
    this.tvCodMaterial = tvCodMaterial;
    this.tvNombre = tvNombre;
    this.tvStock = tvStock;
    this.tvUM = tvUM;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStcoksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStcoksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource chosen here fixes which tree bind sees; a layout that lacks, for
    // example, tvUM would make every inflate call fail in bind with a NullPointerException naming
    // tvUM.
    View root = inflater.inflate(R.layout.item_stcoks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStcoksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView tvCodMaterial = ViewBindings.findChildViewById(rootView, id = R.id.tvCod_material);
      if (tvCodMaterial == null) {
        break missingId;
      }

      TextView tvNombre = ViewBindings.findChildViewById(rootView, id = R.id.tvNombre);
      if (tvNombre == null) {
        break missingId;
      }

      TextView tvStock = ViewBindings.findChildViewById(rootView, id = R.id.tvStock);
      if (tvStock == null) {
        break missingId;
      }

      TextView tvUM = ViewBindings.findChildViewById(rootView, id = R.id.tvUM);
      if (tvUM == null) {
        break missingId;
      }

      return new ItemStcoksBinding((CardView) rootView, tvCodMaterial, tvNombre, tvStock, tvUM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
