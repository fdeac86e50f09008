/*
 * Binds item_stocks_materiales, a CardView row that mixes display text views with input controls:
 * a Spinner, two EditTexts, two TableRows, a TableLayout and a nested MaterialCardView. inflate
 * feeds the inflated tree to bind, which resolves nineteen children in a fixed order and only then
 * calls the private constructor, so a binding never holds a partial set of views. The binding
 * keeps references only; text typed into the EditTexts and the Spinner selection live in the views
 * themselves.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

public final class ItemStocksMaterialesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView cardGuia;

  /**
   * Typed TextView, as are llSaldo and llSkuCliente; the lookup in bind casts whatever view
   * carries the id to this type, so a different widget under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final TextView llLote;

  @NonNull
  public final TextView llSaldo;

  @NonNull
  public final TextView llSkuCliente;

  @NonNull
  public final Spinner spMovimiento;

  @NonNull
  public final TableLayout tableLayout3;

  @NonNull
  public final EditText tiCantidadStock;

  @NonNull
  public final EditText tiObservacion;

  @NonNull
  public final TableRow trMovimiento;

  @NonNull
  public final TableRow trObs;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvGuiaCodigo;

  @NonNull
  public final TextView tvGuiaNumero;

  @NonNull
  public final TextView tvLote;

  @NonNull
  public final TextView tvSaldo;

  @NonNull
  public final TextView tvSkuCliente;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvumed;

  /**
   * Takes the nineteen children after rootView in the same alphabetical order as the fields; since
   * most are TextView, a swapped pair of arguments would still compile but wire fields to the
   * wrong views.
   */
  private ItemStocksMaterialesBinding(@NonNull CardView rootView,
      @NonNull MaterialCardView cardGuia, @NonNull TextView llLote, @NonNull TextView llSaldo,
      @NonNull TextView llSkuCliente, @NonNull Spinner spMovimiento,
      @NonNull TableLayout tableLayout3, @NonNull EditText tiCantidadStock,
      @NonNull EditText tiObservacion, @NonNull TableRow trMovimiento, @NonNull TableRow trObs,
      @NonNull TextView tvCodigo, @NonNull TextView tvDescripcion, @NonNull TextView tvGuiaCodigo,
      @NonNull TextView tvGuiaNumero, @NonNull TextView tvLote, @NonNull TextView tvSaldo,
      @NonNull TextView tvSkuCliente, @NonNull TextView tvStock, @NonNull TextView tvumed) {
    this.rootView = rootView;
    this.cardGuia = cardGuia;
    this.llLote = llLote;
    this.llSaldo = llSaldo;
    this.llSkuCliente = llSkuCliente;
    this.spMovimiento = spMovimiento;
    this.tableLayout3 = tableLayout3;
    this.tiCantidadStock = tiCantidadStock;
    this.tiObservacion = tiObservacion;
    this.trMovimiento = trMovimiento;
    this.trObs = trObs;
    this.tvCodigo = tvCodigo;
    this.tvDescripcion = tvDescripcion;
    this.tvGuiaCodigo = tvGuiaCodigo;
    this.tvGuiaNumero = tvGuiaNumero;
    this.tvLote = tvLote;
    this.tvSaldo = tvSaldo;
    this.tvSkuCliente = tvSkuCliente;
    this.tvStock = tvStock;
    this.tvumed = tvumed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStocksMaterialesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStocksMaterialesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stocks_materiales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStocksMaterialesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nineteen lookups run top to bottom, each storing its id first, so when several children are
    // absent the message names the earliest in this order; with both tvLote and tvumed missing it
    // reports tvLote.
    missingId: {
      MaterialCardView cardGuia = ViewBindings.findChildViewById(rootView, id = R.id.cardGuia);
      if (cardGuia == null) {
        break missingId;
      }

      TextView llLote = ViewBindings.findChildViewById(rootView, id = R.id.llLote);
      if (llLote == null) {
        break missingId;
      }

      TextView llSaldo = ViewBindings.findChildViewById(rootView, id = R.id.llSaldo);
      if (llSaldo == null) {
        break missingId;
      }

      TextView llSkuCliente = ViewBindings.findChildViewById(rootView, id = R.id.llSkuCliente);
      if (llSkuCliente == null) {
        break missingId;
      }

      // bind only locates the Spinner and EditTexts and sets no adapter, text or listener on them,
      // so filling and observing these controls is left to the caller after binding.
      Spinner spMovimiento = ViewBindings.findChildViewById(rootView, id = R.id.spMovimiento);
      if (spMovimiento == null) {
        break missingId;
      }

      TableLayout tableLayout3 = ViewBindings.findChildViewById(rootView, id = R.id.tableLayout3);
      if (tableLayout3 == null) {
        break missingId;
      }

      EditText tiCantidadStock = ViewBindings.findChildViewById(rootView, id = R.id.tiCantidadStock);
      if (tiCantidadStock == null) {
        break missingId;
      }

      EditText tiObservacion = ViewBindings.findChildViewById(rootView, id = R.id.tiObservacion);
      if (tiObservacion == null) {
        break missingId;
      }

      TableRow trMovimiento = ViewBindings.findChildViewById(rootView, id = R.id.trMovimiento);
      if (trMovimiento == null) {
        break missingId;
      }

      TableRow trObs = ViewBindings.findChildViewById(rootView, id = R.id.trObs);
      if (trObs == null) {
        break missingId;
      }

      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id = R.id.tvCodigo);
      if (tvCodigo == null) {
        break missingId;
      }

      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id = R.id.tvDescripcion);
      if (tvDescripcion == null) {
        break missingId;
      }

      TextView tvGuiaCodigo = ViewBindings.findChildViewById(rootView, id = R.id.tvGuiaCodigo);
      if (tvGuiaCodigo == null) {
        break missingId;
      }

      TextView tvGuiaNumero = ViewBindings.findChildViewById(rootView, id = R.id.tvGuiaNumero);
      if (tvGuiaNumero == null) {
        break missingId;
      }

      TextView tvLote = ViewBindings.findChildViewById(rootView, id = R.id.tvLote);
      if (tvLote == null) {
        break missingId;
      }

      TextView tvSaldo = ViewBindings.findChildViewById(rootView, id = R.id.tvSaldo);
      if (tvSaldo == null) {
        break missingId;
      }

      TextView tvSkuCliente = ViewBindings.findChildViewById(rootView, id = R.id.tvSkuCliente);
      if (tvSkuCliente == null) {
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

      // The root is cast to androidx CardView; MaterialCardView extends CardView, so a layout
      // whose root is a MaterialCardView would also pass this cast.
      return new ItemStocksMaterialesBinding((CardView) rootView, cardGuia, llLote, llSaldo,
          llSkuCliente, spMovimiento, tableLayout3, tiCantidadStock, tiObservacion, trMovimiento,
          trObs, tvCodigo, tvDescripcion, tvGuiaCodigo, tvGuiaNumero, tvLote, tvSaldo, tvSkuCliente,
          tvStock, tvumed);
    }
    // The resource name is looked up only on this failure path, so successful binds never pay for
    // it; NullPointerException is unchecked, so callers are not forced to handle a layout
    // mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
