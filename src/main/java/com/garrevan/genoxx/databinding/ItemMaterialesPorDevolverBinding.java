/*
 * Exposes the eleven child views of an item_materiales_por_devolver card as final fields: two
 * LinearLayouts, eight text views and a plain View. Callers can then fill a row or show and hide
 * its parts directly. inflate builds the layout and passes the root to bind, which checks every id
 * under the root in order. Only a complete set yields an instance, and the first gap aborts with
 * an exception naming that id. The binding holds no state beyond these references, which are fixed
 * at construction.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

/**
 * Binding for one item_materiales_por_devolver row. The header, quantity and line views are
 * the parts hidden in the dialog variant.
 */
public final class ItemMaterialesPorDevolverBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object passed to bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout llCantidad;

  @NonNull
  public final LinearLayout llHeaderMaterial;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvCodigoMate;

  @NonNull
  public final TextView tvFechaLiqui;

  @NonNull
  public final TextView tvNombreMate;

  @NonNull
  public final TextView tvNroPeticion;

  @NonNull
  public final TextView tvNroSerie;

  @NonNull
  public final TextView tvProyecto;

  @NonNull
  public final TextView tvSkuCliente;

  /**
   * Declared as plain View, so a view of any type with this id satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View vLineaMaterial;

  /**
   * The constructor is private, so instances only come from bind, which ensures every argument is
   * non-null.
   */
  private ItemMaterialesPorDevolverBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llCantidad, @NonNull LinearLayout llHeaderMaterial,
      @NonNull TextView tvCantidad, @NonNull TextView tvCodigoMate, @NonNull TextView tvFechaLiqui,
      @NonNull TextView tvNombreMate, @NonNull TextView tvNroPeticion, @NonNull TextView tvNroSerie,
      @NonNull TextView tvProyecto, @NonNull TextView tvSkuCliente, @NonNull View vLineaMaterial) {
    this.rootView = rootView;
    this.llCantidad = llCantidad;
    this.llHeaderMaterial = llHeaderMaterial;
    this.tvCantidad = tvCantidad;
    this.tvCodigoMate = tvCodigoMate;
    this.tvFechaLiqui = tvFechaLiqui;
    this.tvNombreMate = tvNombreMate;
    this.tvNroPeticion = tvNroPeticion;
    this.tvNroSerie = tvNroSerie;
    this.tvProyecto = tvProyecto;
    this.tvSkuCliente = tvSkuCliente;
    this.vLineaMaterial = vLineaMaterial;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialesPorDevolverBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialesPorDevolverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_materiales_por_devolver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialesPorDevolverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // id is reassigned before each lookup; when the block is left by break, it holds the id whose
    // lookup returned null, e.g. R.id.tvNroSerie if the first seven views are found and the eighth
    // is not.
    missingId: {
      id = R.id.llCantidad;
      LinearLayout llCantidad = ViewBindings.findChildViewById(rootView, id);
      if (llCantidad == null) {
        break missingId;
      }

      id = R.id.llHeaderMaterial;
      LinearLayout llHeaderMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderMaterial == null) {
        break missingId;
      }

      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tvCodigoMate;
      TextView tvCodigoMate = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoMate == null) {
        break missingId;
      }

      id = R.id.tvFechaLiqui;
      TextView tvFechaLiqui = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaLiqui == null) {
        break missingId;
      }

      id = R.id.tvNombreMate;
      TextView tvNombreMate = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreMate == null) {
        break missingId;
      }

      id = R.id.tvNroPeticion;
      TextView tvNroPeticion = ViewBindings.findChildViewById(rootView, id);
      if (tvNroPeticion == null) {
        break missingId;
      }

      id = R.id.tvNroSerie;
      TextView tvNroSerie = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSerie == null) {
        break missingId;
      }

      id = R.id.tvProyecto;
      TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvProyecto == null) {
        break missingId;
      }

      id = R.id.tvSkuCliente;
      TextView tvSkuCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCliente == null) {
        break missingId;
      }

      // Checked last, so a layout missing both this view and any earlier one reports the earlier
      // one.
      id = R.id.vLineaMaterial;
      View vLineaMaterial = ViewBindings.findChildViewById(rootView, id);
      if (vLineaMaterial == null) {
        break missingId;
      }

      // The eleven children plus the cast root go to the constructor in the same order as its
      // parameters; the cast runs only here, after all lookups succeed.
      return new ItemMaterialesPorDevolverBinding((MaterialCardView) rootView, llCantidad,
          llHeaderMaterial, tvCantidad, tvCodigoMate, tvFechaLiqui, tvNombreMate, tvNroPeticion,
          tvNroSerie, tvProyecto, tvSkuCliente, vLineaMaterial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException for every missing view, so callers can tell which
    // view failed only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
