/*
 * Binds the item_reporte_stocks card, whose root is an androidx CardView holding six text views
 * for a material code, description, stock values and unit fields. Either inflate overload funnels
 * into bind, which looks up the six children in order and builds the binding only when all exist.
 * A missing child ends the labeled block early and leads to a NullPointerException carrying that
 * child's resource name, so the layout and this class must keep the same set of ids.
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

public final class ItemReporteStocksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCodMaterial;

  @NonNull
  public final TextView tvCstock;

  @NonNull
  public final TextView tvCumed;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvumed;

  private ItemReporteStocksBinding(@NonNull CardView rootView, @NonNull TextView tvCodMaterial,
      @NonNull TextView tvCstock, @NonNull TextView tvCumed, @NonNull TextView tvDescripcion,
      @NonNull TextView tvStock, @NonNull TextView tvumed) {
    this.rootView = rootView;
    this.tvCodMaterial = tvCodMaterial;
    this.tvCstock = tvCstock;
    this.tvCumed = tvCumed;
    this.tvDescripcion = tvDescripcion;
    this.tvStock = tvStock;
    this.tvumed = tvumed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReporteStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReporteStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reporte_stocks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReporteStocksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The field is tvCodMaterial but the id looked up is tvCod_material; renaming the id in the
      // layout means changing this reference, while the Java field name can stay as it is.
      TextView tvCodMaterial = ViewBindings.findChildViewById(rootView, id = R.id.tvCod_material);
      if (tvCodMaterial == null) {
        break missingId;
      }

      TextView tvCstock = ViewBindings.findChildViewById(rootView, id = R.id.tvCstock);
      if (tvCstock == null) {
        break missingId;
      }

      TextView tvCumed = ViewBindings.findChildViewById(rootView, id = R.id.tvCumed);
      if (tvCumed == null) {
        break missingId;
      }

      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id = R.id.tvDescripcion);
      if (tvDescripcion == null) {
        break missingId;
      }

      TextView tvStock = ViewBindings.findChildViewById(rootView, id = R.id.tvStock);
      if (tvStock == null) {
        break missingId;
      }

      TextView tvumed = ViewBindings.findChildViewById(rootView, id = R.id.tvumed);
      if (tvumed == null) {
        break missingId;
      }

      return new ItemReporteStocksBinding((CardView) rootView, tvCodMaterial, tvCstock, tvCumed,
          tvDescripcion, tvStock, tvumed);
    }
    // Turns the numeric id recorded at the failed lookup into its resource name, so the message
    // names the missing child, such as the tvStock entry, instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
