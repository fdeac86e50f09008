/*
 * Binds the item_liquidado_partida layout: a CardView root with 17 required children, namely a
 * TableLayout, five TableRows and eleven TextViews. inflate creates the tree and passes it to
 * bind. bind fetches each id in a fixed order and builds the binding only when all of them are
 * present. Otherwise it throws a NullPointerException naming the first missing id, so callers see
 * one absent view at a time.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ItemLiquidadoPartidaBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TableLayout cardView;

  @NonNull
  public final TableRow trDificultad;

  @NonNull
  public final TableRow trFecha;

  @NonNull
  public final TableRow trTipo;

  @NonNull
  public final TableRow trTipoOpcion;

  @NonNull
  public final TextView tvCantidad;

  @NonNull
  public final TextView tvCodRegistro;

  @NonNull
  public final TextView tvCodigo;

  /**
   * A separate view from tvCodigo, with its own id R.id.tvCodigo2, so both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final TextView tvCodigo2;

  @NonNull
  public final TextView tvDificultad;

  @NonNull
  public final TextView tvFechaLiqui;

  @NonNull
  public final TextView tvMateCode;

  @NonNull
  public final TextView tvNombrePartida;

  @NonNull
  public final TextView tvTFechaliquid;

  /**
   * Typed as TableRow although named like a text view, so text cannot be set on it directly; it
   * controls the whole row.
   */
  @NonNull
  public final TableRow tvTMateCode;

  @NonNull
  public final TextView tvTipo;

  @NonNull
  public final TextView tvTipoOpcion;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded; the
   * constructor assigns the references and does nothing else.
   */
  private ItemLiquidadoPartidaBinding(@NonNull CardView rootView, @NonNull TableLayout cardView,
      @NonNull TableRow trDificultad, @NonNull TableRow trFecha, @NonNull TableRow trTipo,
      @NonNull TableRow trTipoOpcion, @NonNull TextView tvCantidad,
      @NonNull TextView tvCodRegistro, @NonNull TextView tvCodigo, @NonNull TextView tvCodigo2,
      @NonNull TextView tvDificultad, @NonNull TextView tvFechaLiqui, @NonNull TextView tvMateCode,
      @NonNull TextView tvNombrePartida, @NonNull TextView tvTFechaliquid,
      @NonNull TableRow tvTMateCode, @NonNull TextView tvTipo, @NonNull TextView tvTipoOpcion) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.trDificultad = trDificultad;
    this.trFecha = trFecha;
    this.trTipo = trTipo;
    this.trTipoOpcion = trTipoOpcion;
    this.tvCantidad = tvCantidad;
    this.tvCodRegistro = tvCodRegistro;
    this.tvCodigo = tvCodigo;
    this.tvCodigo2 = tvCodigo2;
    this.tvDificultad = tvDificultad;
    this.tvFechaLiqui = tvFechaLiqui;
    this.tvMateCode = tvMateCode;
    this.tvNombrePartida = tvNombrePartida;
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
  public static ItemLiquidadoPartidaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated card has no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiquidadoPartidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the card itself, which bind needs. The parent,
    // when given, only supplies the layout params.
    View root = inflater.inflate(R.layout.item_liquidado_partida, parent, false);
    // parent must be non-null here because addView is called on it directly when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiquidadoPartidaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup jumps out of this labeled block with id still holding the missing resource;
    // the block ends in a return, so the error path runs only after a break.
    missingId: {
      id = R.id.cardView;
      TableLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.trDificultad;
      TableRow trDificultad = ViewBindings.findChildViewById(rootView, id);
      if (trDificultad == null) {
        break missingId;
      }

      id = R.id.trFecha;
      TableRow trFecha = ViewBindings.findChildViewById(rootView, id);
      if (trFecha == null) {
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

      // The layout id is tvCod_registro with an underscore, while the field is tvCodRegistro; the
      // two names differ only in that way.
      id = R.id.tvCod_registro;
      TextView tvCodRegistro = ViewBindings.findChildViewById(rootView, id);
      if (tvCodRegistro == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvCodigo2;
      TextView tvCodigo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo2 == null) {
        break missingId;
      }

      id = R.id.tvDificultad;
      TextView tvDificultad = ViewBindings.findChildViewById(rootView, id);
      if (tvDificultad == null) {
        break missingId;
      }

      id = R.id.tvFechaLiqui;
      TextView tvFechaLiqui = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaLiqui == null) {
        break missingId;
      }

      id = R.id.tvMateCode;
      TextView tvMateCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMateCode == null) {
        break missingId;
      }

      id = R.id.tvNombrePartida;
      TextView tvNombrePartida = ViewBindings.findChildViewById(rootView, id);
      if (tvNombrePartida == null) {
        break missingId;
      }

      id = R.id.tvTFechaliquid;
      TextView tvTFechaliquid = ViewBindings.findChildViewById(rootView, id);
      if (tvTFechaliquid == null) {
        break missingId;
      }

      id = R.id.tvTMateCode;
      // Looked up as a TableRow to match its field, so the layout must keep a row under this id or
      // the assignment throws ClassCastException.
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

      // The cast demands that the layout's root be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemLiquidadoPartidaBinding((CardView) rootView, cardView, trDificultad, trFecha,
          trTipo, trTipoOpcion, tvCantidad, tvCodRegistro, tvCodigo, tvCodigo2, tvDificultad,
          tvFechaLiqui, tvMateCode, tvNombrePartida, tvTFechaliquid, tvTMateCode, tvTipo,
          tvTipoOpcion);
    }
    // Example: with tvDificultad absent, id is R.id.tvDificultad at the break and the message ends
    // with id/tvDificultad; views after it in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
