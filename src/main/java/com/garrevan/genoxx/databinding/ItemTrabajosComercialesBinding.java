/*
 * Gives typed access to the card root and 23 children of the item_trabajos_comerciales layout: 13
 * te text views, four TableRow rows and six tv text views. Both inflate overloads end in bind,
 * which resolves the children by id in field order and creates an instance only when every one is
 * found. The fields are public and final, so callers read and change the views directly but cannot
 * swap them for other views.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

/**
 * Binding for one item_trabajos_comerciales row. The tv labels and tr rows are relabelled or
 * hidden per menu code.
 */
public final class ItemTrabajosComercialesBinding implements ViewBinding {
  /**
   * Typed as the card class so getRoot returns it without a cast; the cast in bind is what
   * guarantees this type.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The te fields come first and in name order, matching both the constructor's parameter list and
   * the lookup order in bind.
   */
  @NonNull
  public final TextView teCodRegistro;

  @NonNull
  public final TextView teCodigoTdc;

  @NonNull
  public final TextView teCorrelativo;

  @NonNull
  public final TextView teFechEmision;

  @NonNull
  public final TextView teIdFB;

  @NonNull
  public final TextView teMarca;

  @NonNull
  public final TextView teModelo;

  @NonNull
  public final TextView teProyectos;

  @NonNull
  public final TextView teSCM;

  @NonNull
  public final TextView teSector;

  @NonNull
  public final TextView teSolpe;

  @NonNull
  public final TextView teSucursal;

  @NonNull
  public final TextView teZona;

  /**
   * The four TableRow fields share suffixes with teCorrelativo, teIdFB, teSCM and teSolpe;
   * changing a row's visibility affects whatever views it contains.
   */
  @NonNull
  public final TableRow trCorrelativo;

  @NonNull
  public final TableRow trIdFB;

  @NonNull
  public final TableRow trSCM;

  @NonNull
  public final TableRow trSolpe;

  /**
   * These six tv fields share suffixes with six te fields (CodigoTdc, Marca, Modelo, Sector,
   * Sucursal, Zona), but each is a separate view with its own id.
   */
  @NonNull
  public final TextView tvCodigoTdc;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvModelo;

  @NonNull
  public final TextView tvSector;

  @NonNull
  public final TextView tvSucursal;

  @NonNull
  public final TextView tvZona;

  /**
   * Nineteen parameters are TextView and four are TableRow, so a swapped argument within one type
   * compiles without error; the order here must match the call at the end of bind.
   */
  private ItemTrabajosComercialesBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView teCodRegistro, @NonNull TextView teCodigoTdc,
      @NonNull TextView teCorrelativo, @NonNull TextView teFechEmision, @NonNull TextView teIdFB,
      @NonNull TextView teMarca, @NonNull TextView teModelo, @NonNull TextView teProyectos,
      @NonNull TextView teSCM, @NonNull TextView teSector, @NonNull TextView teSolpe,
      @NonNull TextView teSucursal, @NonNull TextView teZona, @NonNull TableRow trCorrelativo,
      @NonNull TableRow trIdFB, @NonNull TableRow trSCM, @NonNull TableRow trSolpe,
      @NonNull TextView tvCodigoTdc, @NonNull TextView tvMarca, @NonNull TextView tvModelo,
      @NonNull TextView tvSector, @NonNull TextView tvSucursal, @NonNull TextView tvZona) {
    this.rootView = rootView;
    this.teCodRegistro = teCodRegistro;
    this.teCodigoTdc = teCodigoTdc;
    this.teCorrelativo = teCorrelativo;
    this.teFechEmision = teFechEmision;
    this.teIdFB = teIdFB;
    this.teMarca = teMarca;
    this.teModelo = teModelo;
    this.teProyectos = teProyectos;
    this.teSCM = teSCM;
    this.teSector = teSector;
    this.teSolpe = teSolpe;
    this.teSucursal = teSucursal;
    this.teZona = teZona;
    this.trCorrelativo = trCorrelativo;
    this.trIdFB = trIdFB;
    this.trSCM = trSCM;
    this.trSolpe = trSolpe;
    this.tvCodigoTdc = tvCodigoTdc;
    this.tvMarca = tvMarca;
    this.tvModelo = tvModelo;
    this.tvSector = tvSector;
    this.tvSucursal = tvSucursal;
    this.tvZona = tvZona;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no layout params are built from the root's XML attributes and nothing
   * is attached.
   */
  @NonNull
  public static ItemTrabajosComercialesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Whether or not it is attached, bind receives the inflated card itself rather than the parent,
   * because inflate is called with attachToRoot false.
   */
  @NonNull
  public static ItemTrabajosComercialesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_trabajos_comerciales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on any view that already holds this layout; the lookups search only below
   * rootView.
   */
  @NonNull
  public static ItemTrabajosComercialesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // Each failed lookup breaks here with id holding the id just tried; if teMarca is absent, id
    // is R.id.teMarca and the 17 later lookups never run.
    missingId: {
      id = R.id.teCodRegistro;
      TextView teCodRegistro = ViewBindings.findChildViewById(rootView, id);
      if (teCodRegistro == null) {
        break missingId;
      }

      id = R.id.teCodigoTdc;
      TextView teCodigoTdc = ViewBindings.findChildViewById(rootView, id);
      if (teCodigoTdc == null) {
        break missingId;
      }

      id = R.id.teCorrelativo;
      TextView teCorrelativo = ViewBindings.findChildViewById(rootView, id);
      if (teCorrelativo == null) {
        break missingId;
      }

      id = R.id.teFechEmision;
      TextView teFechEmision = ViewBindings.findChildViewById(rootView, id);
      if (teFechEmision == null) {
        break missingId;
      }

      id = R.id.teIdFB;
      TextView teIdFB = ViewBindings.findChildViewById(rootView, id);
      if (teIdFB == null) {
        break missingId;
      }

      id = R.id.teMarca;
      TextView teMarca = ViewBindings.findChildViewById(rootView, id);
      if (teMarca == null) {
        break missingId;
      }

      id = R.id.teModelo;
      TextView teModelo = ViewBindings.findChildViewById(rootView, id);
      if (teModelo == null) {
        break missingId;
      }

      id = R.id.teProyectos;
      TextView teProyectos = ViewBindings.findChildViewById(rootView, id);
      if (teProyectos == null) {
        break missingId;
      }

      id = R.id.teSCM;
      TextView teSCM = ViewBindings.findChildViewById(rootView, id);
      if (teSCM == null) {
        break missingId;
      }

      id = R.id.teSector;
      TextView teSector = ViewBindings.findChildViewById(rootView, id);
      if (teSector == null) {
        break missingId;
      }

      id = R.id.teSolpe;
      TextView teSolpe = ViewBindings.findChildViewById(rootView, id);
      if (teSolpe == null) {
        break missingId;
      }

      id = R.id.teSucursal;
      TextView teSucursal = ViewBindings.findChildViewById(rootView, id);
      if (teSucursal == null) {
        break missingId;
      }

      id = R.id.teZona;
      TextView teZona = ViewBindings.findChildViewById(rootView, id);
      if (teZona == null) {
        break missingId;
      }

      // findChildViewById casts to the target type, so a view under trCorrelativo that is not a
      // TableRow throws ClassCastException here rather than reaching the missing-id path.
      id = R.id.trCorrelativo;
      TableRow trCorrelativo = ViewBindings.findChildViewById(rootView, id);
      if (trCorrelativo == null) {
        break missingId;
      }

      id = R.id.trIdFB;
      TableRow trIdFB = ViewBindings.findChildViewById(rootView, id);
      if (trIdFB == null) {
        break missingId;
      }

      id = R.id.trSCM;
      TableRow trSCM = ViewBindings.findChildViewById(rootView, id);
      if (trSCM == null) {
        break missingId;
      }

      id = R.id.trSolpe;
      TableRow trSolpe = ViewBindings.findChildViewById(rootView, id);
      if (trSolpe == null) {
        break missingId;
      }

      id = R.id.tvCodigoTdc;
      TextView tvCodigoTdc = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigoTdc == null) {
        break missingId;
      }

      id = R.id.tvMarca;
      TextView tvMarca = ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      id = R.id.tvModelo;
      TextView tvModelo = ViewBindings.findChildViewById(rootView, id);
      if (tvModelo == null) {
        break missingId;
      }

      id = R.id.tvSector;
      TextView tvSector = ViewBindings.findChildViewById(rootView, id);
      if (tvSector == null) {
        break missingId;
      }

      id = R.id.tvSucursal;
      TextView tvSucursal = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursal == null) {
        break missingId;
      }

      id = R.id.tvZona;
      TextView tvZona = ViewBindings.findChildViewById(rootView, id);
      if (tvZona == null) {
        break missingId;
      }

      // Runs only after all 23 lookups succeed; the root cast then throws ClassCastException if
      // the layout root is not a MaterialCardView.
      return new ItemTrabajosComercialesBinding((MaterialCardView) rootView, teCodRegistro,
          teCodigoTdc, teCorrelativo, teFechEmision, teIdFB, teMarca, teModelo, teProyectos, teSCM,
          teSector, teSolpe, teSucursal, teZona, trCorrelativo, trIdFB, trSCM, trSolpe, tvCodigoTdc,
          tvMarca, tvModelo, tvSector, tvSucursal, tvZona);
    }
    // getResourceName returns the package:type/entry form of the last id tried, which is the
    // missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
