/*
 * Binds the views of the fragment_detalle_a_t_c layout to typed final fields, so callers reach
 * each view without repeated lookups. Both inflate overloads build the layout without attaching
 * it, attach it by hand when asked, and pass the root to bind, which is the one place that looks
 * views up. bind checks each required id in a fixed order and stops at the first one not found,
 * throwing an exception that names it. Only when every lookup succeeds does it call the private
 * constructor, which just stores the references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.garrevan.genoxx.R;

/**
 * Holds one non-null reference for each view with an id in the layout, taken once in bind; the
 * fields are final, so re-inflating the layout needs a new binding.
 */
public final class FragmentDetalleATCBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout; it is private and reached through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDetalle;

  @NonNull
  public final FloatingActionButton flAdd;

  @NonNull
  public final FloatingActionButton flFinalizaMate;

  @NonNull
  public final FloatingActionButton flFinalizaPart;

  @NonNull
  public final FloatingActionButton flFoto;

  /**
   * flPadre and flPadre2 are typed FloatingActionsMenu, not FloatingActionButton, so the matching
   * views in the layout must be menus or bind fails with a ClassCastException.
   */
  @NonNull
  public final FloatingActionsMenu flPadre;

  @NonNull
  public final FloatingActionsMenu flPadre2;

  @NonNull
  public final FloatingActionButton flPartidas;

  @NonNull
  public final FloatingActionButton flRecuperos;

  @NonNull
  public final FloatingActionButton flliquidaferreteria;

  @NonNull
  public final RecyclerView rvLiquidados;

  @NonNull
  public final TableRow trEstadoMateriales;

  @NonNull
  public final TableRow trEstadoPartidas;

  @NonNull
  public final TextView tvEstadoDeActa;

  @NonNull
  public final TextView tvEstadoMateriales;

  @NonNull
  public final TextView tvEstadoOrden;

  @NonNull
  public final TextView tvEstadoPartidas;

  @NonNull
  public final TextView tvFechaEmision;

  @NonNull
  public final TextView tvFechaLiqui;

  @NonNull
  public final TextView tvGproCodigo;

  @NonNull
  public final TextView tvHoraLiquidacion;

  @NonNull
  public final TextView tvLiquidados;

  @NonNull
  public final TextView tvNomCliente;

  @NonNull
  public final TextView tvNroPeticion;

  @NonNull
  public final TextView tvNroSolicitud;

  @NonNull
  public final TextView tvProyCodigo;

  @NonNull
  public final TextView tvTelefono;

  @NonNull
  public final TextView tvTipoOrden;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null; the constructor itself checks nothing.
   */
  private FragmentDetalleATCBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvDetalle,
      @NonNull FloatingActionButton flAdd, @NonNull FloatingActionButton flFinalizaMate,
      @NonNull FloatingActionButton flFinalizaPart, @NonNull FloatingActionButton flFoto,
      @NonNull FloatingActionsMenu flPadre, @NonNull FloatingActionsMenu flPadre2,
      @NonNull FloatingActionButton flPartidas, @NonNull FloatingActionButton flRecuperos,
      @NonNull FloatingActionButton flliquidaferreteria, @NonNull RecyclerView rvLiquidados,
      @NonNull TableRow trEstadoMateriales, @NonNull TableRow trEstadoPartidas,
      @NonNull TextView tvEstadoDeActa, @NonNull TextView tvEstadoMateriales,
      @NonNull TextView tvEstadoOrden, @NonNull TextView tvEstadoPartidas,
      @NonNull TextView tvFechaEmision, @NonNull TextView tvFechaLiqui,
      @NonNull TextView tvGproCodigo, @NonNull TextView tvHoraLiquidacion,
      @NonNull TextView tvLiquidados, @NonNull TextView tvNomCliente,
      @NonNull TextView tvNroPeticion, @NonNull TextView tvNroSolicitud,
      @NonNull TextView tvProyCodigo, @NonNull TextView tvTelefono, @NonNull TextView tvTipoOrden) {
    this.rootView = rootView;
    this.cvDetalle = cvDetalle;
    this.flAdd = flAdd;
    this.flFinalizaMate = flFinalizaMate;
    this.flFinalizaPart = flFinalizaPart;
    this.flFoto = flFoto;
    this.flPadre = flPadre;
    this.flPadre2 = flPadre2;
    this.flPartidas = flPartidas;
    this.flRecuperos = flRecuperos;
    this.flliquidaferreteria = flliquidaferreteria;
    this.rvLiquidados = rvLiquidados;
    this.trEstadoMateriales = trEstadoMateriales;
    this.trEstadoPartidas = trEstadoPartidas;
    this.tvEstadoDeActa = tvEstadoDeActa;
    this.tvEstadoMateriales = tvEstadoMateriales;
    this.tvEstadoOrden = tvEstadoOrden;
    this.tvEstadoPartidas = tvEstadoPartidas;
    this.tvFechaEmision = tvFechaEmision;
    this.tvFechaLiqui = tvFechaLiqui;
    this.tvGproCodigo = tvGproCodigo;
    this.tvHoraLiquidacion = tvHoraLiquidacion;
    this.tvLiquidados = tvLiquidados;
    this.tvNomCliente = tvNomCliente;
    this.tvNroPeticion = tvNroPeticion;
    this.tvNroSolicitud = tvNroSolicitud;
    this.tvProyCodigo = tvProyCodigo;
    this.tvTelefono = tvTelefono;
    this.tvTipoOrden = tvTipoOrden;
  }

  /**
   * Returns the exact view passed to bind; the public fields all point at views below it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the root gets no
   * layout params from a parent and stays detached.
   */
  @NonNull
  public static FragmentDetalleATCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentDetalleATCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent, while parent, if given, still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_detalle_a_t_c, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the layout's own top view, which bind must be able
      // to cast to ConstraintLayout.
      parent.addView(root);
    }
    // A missing view makes bind throw here, after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView in the order the fields are declared, so with several
   * ids missing only the first is reported; rootView must be a ConstraintLayout or the final cast
   * throws even when every child is found.
   */
  @NonNull
  public static FragmentDetalleATCBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // The label and the String declared after the block are both named missingId; Java keeps
    // labels and variables apart, so they do not clash.
    missingId: {
      // id is set before each lookup so that on break it still holds the failing id; for example,
      // if flAdd is absent, id equals R.id.flAdd when the block exits.
      id = R.id.cvDetalle;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when none has the id; a view of another type with this id fails with ClassCastException at
      // this assignment.
      CardView cvDetalle = ViewBindings.findChildViewById(rootView, id);
      if (cvDetalle == null) {
        break missingId;
      }

      id = R.id.flAdd;
      FloatingActionButton flAdd = ViewBindings.findChildViewById(rootView, id);
      if (flAdd == null) {
        break missingId;
      }

      id = R.id.flFinalizaMate;
      FloatingActionButton flFinalizaMate = ViewBindings.findChildViewById(rootView, id);
      if (flFinalizaMate == null) {
        break missingId;
      }

      id = R.id.flFinalizaPart;
      FloatingActionButton flFinalizaPart = ViewBindings.findChildViewById(rootView, id);
      if (flFinalizaPart == null) {
        break missingId;
      }

      id = R.id.flFoto;
      FloatingActionButton flFoto = ViewBindings.findChildViewById(rootView, id);
      if (flFoto == null) {
        break missingId;
      }

      id = R.id.flPadre;
      FloatingActionsMenu flPadre = ViewBindings.findChildViewById(rootView, id);
      if (flPadre == null) {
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

      id = R.id.flRecuperos;
      FloatingActionButton flRecuperos = ViewBindings.findChildViewById(rootView, id);
      if (flRecuperos == null) {
        break missingId;
      }

      id = R.id.flliquidaferreteria;
      FloatingActionButton flliquidaferreteria = ViewBindings.findChildViewById(rootView, id);
      if (flliquidaferreteria == null) {
        break missingId;
      }

      id = R.id.rvLiquidados;
      RecyclerView rvLiquidados = ViewBindings.findChildViewById(rootView, id);
      if (rvLiquidados == null) {
        break missingId;
      }

      id = R.id.trEstadoMateriales;
      TableRow trEstadoMateriales = ViewBindings.findChildViewById(rootView, id);
      if (trEstadoMateriales == null) {
        break missingId;
      }

      id = R.id.trEstadoPartidas;
      TableRow trEstadoPartidas = ViewBindings.findChildViewById(rootView, id);
      if (trEstadoPartidas == null) {
        break missingId;
      }

      id = R.id.tvEstadoDeActa;
      TextView tvEstadoDeActa = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoDeActa == null) {
        break missingId;
      }

      id = R.id.tvEstadoMateriales;
      TextView tvEstadoMateriales = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoMateriales == null) {
        break missingId;
      }

      id = R.id.tvEstadoOrden;
      TextView tvEstadoOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoOrden == null) {
        break missingId;
      }

      id = R.id.tvEstadoPartidas;
      TextView tvEstadoPartidas = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoPartidas == null) {
        break missingId;
      }

      id = R.id.tvFechaEmision;
      TextView tvFechaEmision = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaEmision == null) {
        break missingId;
      }

      id = R.id.tvFechaLiqui;
      TextView tvFechaLiqui = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaLiqui == null) {
        break missingId;
      }

      // The resource id is tvGpro_codigo while the field is tvGproCodigo; renaming either side
      // must keep this pairing.
      id = R.id.tvGpro_codigo;
      TextView tvGproCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvGproCodigo == null) {
        break missingId;
      }

      id = R.id.tvHoraLiquidacion;
      TextView tvHoraLiquidacion = ViewBindings.findChildViewById(rootView, id);
      if (tvHoraLiquidacion == null) {
        break missingId;
      }

      id = R.id.tvLiquidados;
      TextView tvLiquidados = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidados == null) {
        break missingId;
      }

      id = R.id.tvNomCliente;
      TextView tvNomCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvNomCliente == null) {
        break missingId;
      }

      id = R.id.tvNroPeticion;
      TextView tvNroPeticion = ViewBindings.findChildViewById(rootView, id);
      if (tvNroPeticion == null) {
        break missingId;
      }

      id = R.id.tvNroSolicitud;
      TextView tvNroSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSolicitud == null) {
        break missingId;
      }

      id = R.id.tvProyCodigo;
      TextView tvProyCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvProyCodigo == null) {
        break missingId;
      }

      id = R.id.tvTelefono;
      TextView tvTelefono = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefono == null) {
        break missingId;
      }

      id = R.id.tvTipoOrden;
      TextView tvTipoOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoOrden == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found their views; the arguments must follow the
      // constructor's parameter order, since many share a type and a swap would still compile.
      return new FragmentDetalleATCBinding((ConstraintLayout) rootView, cvDetalle, flAdd,
          flFinalizaMate, flFinalizaPart, flFoto, flPadre, flPadre2, flPartidas, flRecuperos,
          flliquidaferreteria, rvLiquidados, trEstadoMateriales, trEstadoPartidas, tvEstadoDeActa,
          tvEstadoMateriales, tvEstadoOrden, tvEstadoPartidas, tvFechaEmision, tvFechaLiqui,
          tvGproCodigo, tvHoraLiquidacion, tvLiquidados, tvNomCliente, tvNroPeticion,
          tvNroSolicitud, tvProyCodigo, tvTelefono, tvTipoOrden);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
