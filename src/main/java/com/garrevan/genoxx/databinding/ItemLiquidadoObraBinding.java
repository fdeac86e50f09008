/*
 * Binds the item_liquidado_obra layout, a CardView root holding 21 required views: one nested
 * MaterialCardView, five TableRows and fifteen TextViews. The inflate overloads create the view
 * tree and pass its root to bind. bind resolves each id in declaration order and stops at the
 * first one it cannot find, throwing with that id's resource name. A successful bind hands every
 * reference to the private constructor at once, so no binding exists with only some of its fields
 * set.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

public final class ItemLiquidadoObraBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView cardGuia;

  @NonNull
  public final TableRow tbLiquidadoPor;

  @NonNull
  public final TableRow trSerie;

  @NonNull
  public final TableRow trTipo;

  @NonNull
  public final TableRow trTipoOpcion;

  @NonNull
  public final TextView tvCantidad;

  /**
   * Looked up by R.id.tvCod_material, so the layout id uses an underscore where this field name
   * does not; search the layout for the underscore form.
   */
  @NonNull
  public final TextView tvCodMaterial;

  /**
   * Bound from R.id.tvCod_registro, which has the same underscore-to-camel-case difference between
   * layout id and field name.
   */
  @NonNull
  public final TextView tvCodRegistro;

  @NonNull
  public final TextView tvFechaLiqui;

  @NonNull
  public final TextView tvGuiaCodigo;

  @NonNull
  public final TextView tvGuiaNumero;

  @NonNull
  public final TextView tvLiquidadoPor;

  @NonNull
  public final TextView tvLiquidadoPorTv;

  @NonNull
  public final TextView tvMateCode;

  @NonNull
  public final TextView tvSerie;

  @NonNull
  public final TextView tvSkuCliente;

  @NonNull
  public final TextView tvTCodigoMaterial;

  @NonNull
  public final TextView tvTFechaliquid;

  /**
   * Declared as a TableRow despite its prefix, so TextView methods such as setText are not
   * available on it; text goes on its child views, while this field controls the row as a whole.
   */
  @NonNull
  public final TableRow tvTMateCode;

  @NonNull
  public final TextView tvTipo;

  @NonNull
  public final TextView tvTipoOpcion;

  /**
   * Private and called only from bind once all 21 child lookups have succeeded; it only stores the
   * references.
   */
  private ItemLiquidadoObraBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView cardGuia, @NonNull TableRow tbLiquidadoPor,
      @NonNull TableRow trSerie, @NonNull TableRow trTipo, @NonNull TableRow trTipoOpcion,
      @NonNull TextView tvCantidad, @NonNull TextView tvCodMaterial,
      @NonNull TextView tvCodRegistro, @NonNull TextView tvFechaLiqui,
      @NonNull TextView tvGuiaCodigo, @NonNull TextView tvGuiaNumero,
      @NonNull TextView tvLiquidadoPor, @NonNull TextView tvLiquidadoPorTv,
      @NonNull TextView tvMateCode, @NonNull TextView tvSerie, @NonNull TextView tvSkuCliente,
      @NonNull TextView tvTCodigoMaterial, @NonNull TextView tvTFechaliquid,
      @NonNull TableRow tvTMateCode, @NonNull TextView tvTipo, @NonNull TextView tvTipoOpcion) {
    this.rootView = rootView;
    this.cardGuia = cardGuia;
    this.tbLiquidadoPor = tbLiquidadoPor;
    this.trSerie = trSerie;
    this.trTipo = trTipo;
    this.trTipoOpcion = trTipoOpcion;
    this.tvCantidad = tvCantidad;
    this.tvCodMaterial = tvCodMaterial;
    this.tvCodRegistro = tvCodRegistro;
    this.tvFechaLiqui = tvFechaLiqui;
    this.tvGuiaCodigo = tvGuiaCodigo;
    this.tvGuiaNumero = tvGuiaNumero;
    this.tvLiquidadoPor = tvLiquidadoPor;
    this.tvLiquidadoPorTv = tvLiquidadoPorTv;
    this.tvMateCode = tvMateCode;
    this.tvSerie = tvSerie;
    this.tvSkuCliente = tvSkuCliente;
    this.tvTCodigoMaterial = tvTCodigoMaterial;
    this.tvTFechaliquid = tvTFechaliquid;
    this.tvTMateCode = tvTMateCode;
    this.tvTipo = tvTipo;
    this.tvTipoOpcion = tvTipoOpcion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiquidadoObraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root card's layout params stay unset until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiquidadoObraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the card root and not the
    // parent; the parent still shapes the card's layout params.
    View root = inflater.inflate(R.layout.item_liquidado_obra, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so callers never receive a partly filled
    // object.
    return bind(root);
  }

  @NonNull
  public static ItemLiquidadoObraBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first failing lookup breaks out of this labeled block while id still holds the missing
    // resource; a successful pass ends in the return and never reaches the throw.
    missingId: {
      id = R.id.cardGuia;
      // The lookup's type is inferred from the variable, so a view with this id but an
      // incompatible class fails with ClassCastException at this assignment instead of returning
      // null.
      MaterialCardView cardGuia = ViewBindings.findChildViewById(rootView, id);
      if (cardGuia == null) {
        break missingId;
      }

      id = R.id.tbLiquidadoPor;
      TableRow tbLiquidadoPor = ViewBindings.findChildViewById(rootView, id);
      if (tbLiquidadoPor == null) {
        break missingId;
      }

      id = R.id.trSerie;
      TableRow trSerie = ViewBindings.findChildViewById(rootView, id);
      if (trSerie == null) {
        break missingId;
      }

      id = R.id.trTipo;
      TableRow trTipo = ViewBindings.findChildViewById(rootView, id);
      if (trTipo == null) {
        break missingId;
      }

      id = R.id.trTipoOpcion;
      TableRow trTipoOpcion = ViewBindings.findChildViewById(rootView, id);
      if (trTipoOpcion == null) {
        break missingId;
      }

      id = R.id.tvCantidad;
      TextView tvCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tvCantidad == null) {
        break missingId;
      }

      id = R.id.tvCod_material;
      TextView tvCodMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvCodMaterial == null) {
        break missingId;
      }

      id = R.id.tvCod_registro;
      TextView tvCodRegistro = ViewBindings.findChildViewById(rootView, id);
      if (tvCodRegistro == null) {
        break missingId;
      }

      id = R.id.tvFechaLiqui;
      TextView tvFechaLiqui = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaLiqui == null) {
        break missingId;
      }

      id = R.id.tvGuiaCodigo;
      TextView tvGuiaCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiaCodigo == null) {
        break missingId;
      }

      id = R.id.tvGuiaNumero;
      TextView tvGuiaNumero = ViewBindings.findChildViewById(rootView, id);
      if (tvGuiaNumero == null) {
        break missingId;
      }

      id = R.id.tvLiquidadoPor;
      TextView tvLiquidadoPor = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidadoPor == null) {
        break missingId;
      }

      id = R.id.tvLiquidadoPorTv;
      TextView tvLiquidadoPorTv = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidadoPorTv == null) {
        break missingId;
      }

      id = R.id.tvMateCode;
      TextView tvMateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMateCode == null) {
        break missingId;
      }

      id = R.id.tvSerie;
      TextView tvSerie = ViewBindings.findChildViewById(rootView, id);
      if (tvSerie == null) {
        break missingId;
      }

      id = R.id.tvSkuCliente;
      TextView tvSkuCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCliente == null) {
        break missingId;
      }

      id = R.id.tvTCodigoMaterial;
      TextView tvTCodigoMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvTCodigoMaterial == null) {
        break missingId;
      }

      id = R.id.tvTFechaliquid;
      TextView tvTFechaliquid = ViewBindings.findChildViewById(rootView, id);
      if (tvTFechaliquid == null) {
        break missingId;
      }

      id = R.id.tvTMateCode;
      // The id is looked up as a TableRow, matching the field's type; the layout must keep a row,
      // not a text view, under this id or the assignment fails.
      TableRow tvTMateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTMateCode == null) {
        break missingId;
      }

      id = R.id.tvTipo;
      TextView tvTipo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipo == null) {
        break missingId;
      }

      id = R.id.tvTipoOpcion;
      TextView tvTipoOpcion = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoOpcion == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView; a layout whose root has another type
      // throws ClassCastException here.
      return new ItemLiquidadoObraBinding((CardView) rootView, cardGuia, tbLiquidadoPor, trSerie,
          trTipo, trTipoOpcion, tvCantidad, tvCodMaterial, tvCodRegistro, tvFechaLiqui,
          tvGuiaCodigo, tvGuiaNumero, tvLiquidadoPor, tvLiquidadoPorTv, tvMateCode, tvSerie,
          tvSkuCliente, tvTCodigoMaterial, tvTFechaliquid, tvTMateCode, tvTipo, tvTipoOpcion);
    }
    // Example: if tvSerie is the only missing view, the lookups for cardGuia through tvMateCode
    // succeed, id equals R.id.tvSerie at the break, and the exception message ends with
    // id/tvSerie. The later views, from tvSkuCliente onwards, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
