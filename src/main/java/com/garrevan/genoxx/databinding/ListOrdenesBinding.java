/*
 * Wraps the list_ordenes layout, whose top view is a CardView, in an object holding a location
 * button, four table rows and eleven text views. inflate turns the layout resource into a view
 * tree and hands it to bind; bind can also wrap a tree built elsewhere. bind resolves the sixteen
 * children one at a time, in the constructor's parameter order, and builds the binding only after
 * all are found, so no public field is ever null. The first child that is missing ends the search
 * with a NullPointerException naming its resource.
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

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

public final class ListOrdenesBinding implements ViewBinding {
  /**
   * The CardView bind received, returned as-is by getRoot. This is the view to add to a container
   * or return as a list item's view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnLocation;

  @NonNull
  public final TableRow trDireccion;

  @NonNull
  public final TableRow trDistrito;

  @NonNull
  public final TableRow trNomObra;

  @NonNull
  public final TableRow trTipoObra;

  @NonNull
  public final TextView tvCodRegistro;

  @NonNull
  public final TextView tvCubicador;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvDistrito;

  @NonNull
  public final TextView tvNomObra;

  @NonNull
  public final TextView tvNomProyecto;

  @NonNull
  public final TextView tvNroInterno;

  @NonNull
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvNroOrden2;

  @NonNull
  public final TextView tvNroOrden3;

  @NonNull
  public final TextView tvTipoObra;

  /**
   * Private, and reached only from bind, so callers cannot build a binding with absent views.
   * Adding a child means extending this parameter list, the matching field and a lookup in bind
   * together.
   */
  private ListOrdenesBinding(@NonNull CardView rootView, @NonNull MaterialButton btnLocation,
      @NonNull TableRow trDireccion, @NonNull TableRow trDistrito, @NonNull TableRow trNomObra,
      @NonNull TableRow trTipoObra, @NonNull TextView tvCodRegistro, @NonNull TextView tvCubicador,
      @NonNull TextView tvDireccion, @NonNull TextView tvDistrito, @NonNull TextView tvNomObra,
      @NonNull TextView tvNomProyecto, @NonNull TextView tvNroInterno, @NonNull TextView tvNroOrden,
      @NonNull TextView tvNroOrden2, @NonNull TextView tvNroOrden3, @NonNull TextView tvTipoObra) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.trDireccion = trDireccion;
    this.trDistrito = trDistrito;
    this.trNomObra = trNomObra;
    this.trTipoObra = trTipoObra;
    this.tvCodRegistro = tvCodRegistro;
    this.tvCubicador = tvCubicador;
    this.tvDireccion = tvDireccion;
    this.tvDistrito = tvDistrito;
    this.tvNomObra = tvNomObra;
    this.tvNomProyecto = tvNomProyecto;
    this.tvNroInterno = tvNroInterno;
    this.tvNroOrden = tvNroOrden;
    this.tvNroOrden2 = tvNroOrden2;
    this.tvNroOrden3 = tvNroOrden3;
    this.tvTipoObra = tvTipoObra;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOrdenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only for layout params and never attaches the view itself;
   * attachment happens through addView. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ListOrdenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_ordenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView. A child that exists elsewhere in the window but outside
   * this tree counts as missing.
   */
  @NonNull
  public static ListOrdenesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below reports its id.
    int id;
    missingId: {
      id = R.id.btnLocation;
      MaterialButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.trDireccion;
      TableRow trDireccion = ViewBindings.findChildViewById(rootView, id);
      if (trDireccion == null) {
        break missingId;
      }

      id = R.id.trDistrito;
      TableRow trDistrito = ViewBindings.findChildViewById(rootView, id);
      if (trDistrito == null) {
        break missingId;
      }

      id = R.id.trNomObra;
      TableRow trNomObra = ViewBindings.findChildViewById(rootView, id);
      if (trNomObra == null) {
        break missingId;
      }

      id = R.id.trTipoObra;
      TableRow trTipoObra = ViewBindings.findChildViewById(rootView, id);
      if (trTipoObra == null) {
        break missingId;
      }

      // The layout id here is tvCod_registro, spelled differently from the field tvCodRegistro.
      // Renaming either the id or this reference alone makes bind fail at this step.
      id = R.id.tvCod_registro;
      TextView tvCodRegistro = ViewBindings.findChildViewById(rootView, id);
      if (tvCodRegistro == null) {
        break missingId;
      }

      id = R.id.tvCubicador;
      TextView tvCubicador = ViewBindings.findChildViewById(rootView, id);
      if (tvCubicador == null) {
        break missingId;
      }

      id = R.id.tvDireccion;
      TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccion == null) {
        break missingId;
      }

      id = R.id.tvDistrito;
      TextView tvDistrito = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrito == null) {
        break missingId;
      }

      id = R.id.tvNomObra;
      TextView tvNomObra = ViewBindings.findChildViewById(rootView, id);
      if (tvNomObra == null) {
        break missingId;
      }

      id = R.id.tvNomProyecto;
      TextView tvNomProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvNomProyecto == null) {
        break missingId;
      }

      id = R.id.tvNroInterno;
      TextView tvNroInterno = ViewBindings.findChildViewById(rootView, id);
      if (tvNroInterno == null) {
        break missingId;
      }

      id = R.id.tvNroOrden;
      TextView tvNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden == null) {
        break missingId;
      }

      // tvNroOrden, tvNroOrden2 and tvNroOrden3 are three separate ids, and each one is required.
      // A layout with only the first two still fails here.
      id = R.id.tvNroOrden2;
      TextView tvNroOrden2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden2 == null) {
        break missingId;
      }

      id = R.id.tvNroOrden3;
      TextView tvNroOrden3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden3 == null) {
        break missingId;
      }

      id = R.id.tvTipoObra;
      TextView tvTipoObra = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoObra == null) {
        break missingId;
      }

      // The CardView cast happens only here, so a root of another type passes every lookup and
      // then fails with ClassCastException rather than the missing-view error.
      return new ListOrdenesBinding((CardView) rootView, btnLocation, trDireccion, trDistrito,
          trNomObra, trTipoObra, tvCodRegistro, tvCubicador, tvDireccion, tvDistrito, tvNomObra,
          tvNomProyecto, tvNroInterno, tvNroOrden, tvNroOrden2, tvNroOrden3, tvTipoObra);
    }
    // Turns the numeric id into its "package:id/name" form. For example, a missing button gives
    // "Missing required view with ID: <package>:id/btnLocation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
