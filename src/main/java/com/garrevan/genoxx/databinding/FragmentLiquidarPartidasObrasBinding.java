/*
 * Wraps the inflated fragment_liquidar_partidas_obras layout in an object that holds its root
 * ConstraintLayout and twenty-three typed child views: a MaterialButton, a CardView, a floating
 * menu with two buttons, a LinearLayout, a RecyclerView, four TableRows and twelve TextViews. Both
 * inflate overloads end in bind, which can also be used on a tree inflated elsewhere. bind
 * resolves each id in a fixed order and builds the object only when all are found. If any is
 * absent, it throws NullPointerException carrying that id's resource name, so a constructed
 * binding never holds a null field.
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
import com.garrevan.genoxx.R;

/**
 * A view binding object instance for the {@code fragment_liquidar_partidas_obras.xml} layout.
 */
public final class FragmentLiquidarPartidasObrasBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts to this type, so passing a view tree whose
   * root is not a ConstraintLayout fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First id in the lookup order. If a root from a different layout is passed and it lacks this
   * id, the error names btnLocation even when other ids are also missing.
   */
  @NonNull
  public final MaterialButton btnLocation;

  @NonNull
  public final CardView cvDetalleObra;

  @NonNull
  public final FloatingActionButton flFoto;

  @NonNull
  public final FloatingActionsMenu flPadre2;

  @NonNull
  public final FloatingActionButton flPartidas;

  @NonNull
  public final LinearLayout llDetalleObra;

  @NonNull
  public final RecyclerView rvLiquidados;

  /**
   * Each TableRow is looked up by its own id, not reached through any TextView. A row left without
   * its id in the layout makes bind fail even when every TextView is present.
   */
  @NonNull
  public final TableRow trDireccion;

  @NonNull
  public final TableRow trDistrito;

  @NonNull
  public final TableRow trNomObra;

  @NonNull
  public final TableRow trTipoObra;

  /**
   * Bound from the XML id tvCod_registro, so that underscored name, not the field name, appears in
   * the error from bind.
   */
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
   * Arguments are matched by position, and many share a type: twelve TextViews and four TableRows.
   * Swapping two of them in the call in bind would still compile but wire fields to the wrong
   * views.
   */
  private FragmentLiquidarPartidasObrasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLocation, @NonNull CardView cvDetalleObra,
      @NonNull FloatingActionButton flFoto, @NonNull FloatingActionsMenu flPadre2,
      @NonNull FloatingActionButton flPartidas, @NonNull LinearLayout llDetalleObra,
      @NonNull RecyclerView rvLiquidados, @NonNull TableRow trDireccion,
      @NonNull TableRow trDistrito, @NonNull TableRow trNomObra, @NonNull TableRow trTipoObra,
      @NonNull TextView tvCodRegistro, @NonNull TextView tvCubicador,
      @NonNull TextView tvDireccion, @NonNull TextView tvDistrito, @NonNull TextView tvLiquidados,
      @NonNull TextView tvNomObra, @NonNull TextView tvNomProyecto,
      @NonNull TextView tvNroInterno, @NonNull TextView tvNroOrden, @NonNull TextView tvNroOrden2,
      @NonNull TextView tvNroOrden3, @NonNull TextView tvTipoObra) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.cvDetalleObra = cvDetalleObra;
    this.flFoto = flFoto;
    this.flPadre2 = flPadre2;
    this.flPartidas = flPartidas;
    this.llDetalleObra = llDetalleObra;
    this.rvLiquidados = rvLiquidados;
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
    // Returns the view given to bind unchanged, even when inflate has already added it to a
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentLiquidarPartidasObrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no LayoutParams are generated for the root, and the returned
    // tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiquidarPartidasObrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here, since attachToRoot is false. The
    // explicit addView then attaches the root when asked. Calling with attachToParent true and a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_liquidar_partidas_obras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout missing a required id fails right after
    // inflating, not later when a field is used.
    return bind(root);
  }

  @NonNull
  public static FragmentLiquidarPartidasObrasBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Order decides which id is reported when several are missing: btnLocation, then
    // cvDetalleObra, and so on down to tvTipoObra. A view of the wrong class under a listed id
    // throws ClassCastException at its assignment instead of reaching the break.
    missingId: {
      id = R.id.btnLocation;
      MaterialButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.cvDetalleObra;
      CardView cvDetalleObra = ViewBindings.findChildViewById(rootView, id);
      if (cvDetalleObra == null) {
        break missingId;
      }

      id = R.id.flFoto;
      FloatingActionButton flFoto = ViewBindings.findChildViewById(rootView, id);
      if (flFoto == null) {
        break missingId;
      }

      id = R.id.flPadre2;
      FloatingActionsMenu flPadre2 = ViewBindings.findChildViewById(rootView, id);
      if (flPadre2 == null) {
        break missingId;
      }

      id = R.id.flPartidas;
      FloatingActionButton flPartidas = ViewBindings.findChildViewById(rootView, id);
      if (flPartidas == null) {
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

      // Argument order here must follow the constructor's parameter order exactly, because most
      // neighbouring parameters share a type and the compiler cannot catch a swap.
      return new FragmentLiquidarPartidasObrasBinding((ConstraintLayout) rootView, btnLocation,
          cvDetalleObra, flFoto, flPadre2, flPartidas, llDetalleObra, rvLiquidados, trDireccion,
          trDistrito, trNomObra, trTipoObra, tvCodRegistro, tvCubicador, tvDireccion, tvDistrito,
          tvLiquidados, tvNomObra, tvNomProyecto, tvNroInterno, tvNroOrden, tvNroOrden2, tvNroOrden3,
          tvTipoObra);
    }
    // getResourceName turns the numeric id left by the failed lookup into a name of the form
    // package:id/entry, e.g. one ending in id/tvNroInterno when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
