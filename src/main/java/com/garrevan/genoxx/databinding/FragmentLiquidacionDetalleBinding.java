/*
 * Gives typed access to the views of the fragment_liquidacion_detalle layout so callers avoid
 * repeated lookups by id. A caller either calls inflate, which builds the layout and hands its
 * root to bind, or calls bind on a root it already has. bind looks up 25 child views in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
 * If all are found, the private constructor stores them in final fields. The binding never changes
 * after that, and getRoot returns the top ConstraintLayout.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.garrevan.genoxx.R;

public final class FragmentLiquidacionDetalleBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, exposed only through getRoot. bind casts it to ConstraintLayout,
   * so a layout whose top element has another type fails with a ClassCastException there rather
   * than at construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLocation;

  @NonNull
  public final CardView cvDetalleObra;

  @NonNull
  public final FloatingActionButton flAdd;

  @NonNull
  public final FloatingActionButton flFoto;

  @NonNull
  public final FloatingActionButton flFotoNoGalery;

  /**
   * flPadre2 is a menu type, while flAdd, flFoto and flFotoNoGalery are button types; bind looks
   * each one up on its own, so all four ids must be present under the root for binding to succeed.
   */
  @NonNull
  public final FloatingActionsMenu flPadre2;

  @NonNull
  public final LinearLayout llDetalleObra;

  @NonNull
  public final RecyclerView rvLiquidados;

  @NonNull
  public final SwitchMaterial swRegularizarMate;

  /**
   * The four TableRow fields are bound in addition to the TextViews with similar names, so each
   * row and its text are separate references and changing one does not touch the other.
   */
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
  public final TextView tvLiquidados;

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
   * Only bind calls this, after every lookup has returned a view, so no argument reaching it is
   * null; it just copies the 26 references into final fields and performs no checks of its own.
   */
  private FragmentLiquidacionDetalleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLocation, @NonNull CardView cvDetalleObra,
      @NonNull FloatingActionButton flAdd, @NonNull FloatingActionButton flFoto,
      @NonNull FloatingActionButton flFotoNoGalery, @NonNull FloatingActionsMenu flPadre2,
      @NonNull LinearLayout llDetalleObra, @NonNull RecyclerView rvLiquidados,
      @NonNull SwitchMaterial swRegularizarMate, @NonNull TableRow trDireccion,
      @NonNull TableRow trDistrito, @NonNull TableRow trNomObra, @NonNull TableRow trTipoObra,
      @NonNull TextView tvCodRegistro, @NonNull TextView tvCubicador, @NonNull TextView tvDireccion,
      @NonNull TextView tvDistrito, @NonNull TextView tvLiquidados, @NonNull TextView tvNomObra,
      @NonNull TextView tvNomProyecto, @NonNull TextView tvNroInterno, @NonNull TextView tvNroOrden,
      @NonNull TextView tvNroOrden2, @NonNull TextView tvNroOrden3, @NonNull TextView tvTipoObra) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.cvDetalleObra = cvDetalleObra;
    this.flAdd = flAdd;
    this.flFoto = flFoto;
    this.flFotoNoGalery = flFotoNoGalery;
    this.flPadre2 = flPadre2;
    this.llDetalleObra = llDetalleObra;
    this.rvLiquidados = rvLiquidados;
    this.swRegularizarMate = swRegularizarMate;
    this.trDireccion = trDireccion;
    this.trDistrito = trDistrito;
    this.trNomObra = trNomObra;
    this.trTipoObra = trTipoObra;
    this.tvCodRegistro = tvCodRegistro;
    this.tvCubicador = tvCubicador;
    this.tvDireccion = tvDireccion;
    this.tvDistrito = tvDistrito;
    this.tvLiquidados = tvLiquidados;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiquidacionDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiquidacionDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which bind needs. Passing parent still lets the root get layout params suited to
    // that parent.
    View root = inflater.inflate(R.layout.fragment_liquidacion_detalle, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiquidacionDetalleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup jump to the single throw below with id already
    // set, so the error path is written once instead of 25 times.
    missingId: {
      // id is set before each lookup so it always holds the view being tried. Order only affects
      // which view is reported: if flFoto and tvTipoObra are both absent, flFoto is named and
      // tvTipoObra is never checked.
      id = R.id.btnLocation;
      // findChildViewById searches the descendants of rootView for the id and returns the match
      // already typed, with no cast needed here.
      MaterialButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.cvDetalleObra;
      CardView cvDetalleObra = ViewBindings.findChildViewById(rootView, id);
      if (cvDetalleObra == null) {
        break missingId;
      }

      id = R.id.flAdd;
      FloatingActionButton flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.flFoto;
      FloatingActionButton flFoto = ViewBindings.findChildViewById(rootView, id);
      if (flFoto == null) {
        break missingId;
      }

      id = R.id.flFotoNoGalery;
      FloatingActionButton flFotoNoGalery = ViewBindings.findChildViewById(rootView, id);
      if (flFotoNoGalery == null) {
        break missingId;
      }

      id = R.id.flPadre2;
      FloatingActionsMenu flPadre2 = ViewBindings.findChildViewById(rootView, id);
      if (flPadre2 == null) {
        break missingId;
      }

      id = R.id.llDetalleObra;
      LinearLayout llDetalleObra = ViewBindings.findChildViewById(rootView, id);
      if (llDetalleObra == null) {
        break missingId;
      }

      id = R.id.rvLiquidados;
      RecyclerView rvLiquidados = ViewBindings.findChildViewById(rootView, id);
      if (rvLiquidados == null) {
        break missingId;
      }

      id = R.id.swRegularizarMate;
      SwitchMaterial swRegularizarMate = ViewBindings.findChildViewById(rootView, id);
      if (swRegularizarMate == null) {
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

      // The layout id is tvCod_registro while the field is tvCodRegistro, so searching the layout
      // for the field name will not find it.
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

      id = R.id.tvLiquidados;
      TextView tvLiquidados = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidados == null) {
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

      // All 25 views were found when this line is reached. The cast is the one place where the
      // root's type is checked.
      return new FragmentLiquidacionDetalleBinding((ConstraintLayout) rootView, btnLocation,
          cvDetalleObra, flAdd, flFoto, flFotoNoGalery, flPadre2, llDetalleObra, rvLiquidados,
          swRegularizarMate, trDireccion, trDistrito, trNomObra, trTipoObra, tvCodRegistro,
          tvCubicador, tvDireccion, tvDistrito, tvLiquidados, tvNomObra, tvNomProyecto,
          tvNroInterno, tvNroOrden, tvNroOrden2, tvNroOrden3, tvTipoObra);
    }
    // Converts the numeric id to its full resource name, for example
    // com.garrevan.genoxx:id/tvNomObra, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
