/*
 * Wraps the inflated fragment_liquidar_partidas_energia layout in an object with typed references
 * to its root ConstraintLayout and sixteen child views, so callers read fields instead of
 * searching the tree. Both inflate overloads build the view tree and pass it to bind. bind can
 * also take a tree inflated elsewhere. bind looks up every required id in a fixed order, then
 * hands all views to the private constructor. A missing id stops the lookup and throws
 * NullPointerException naming that id, so any instance that exists has every field set.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding object instance for the {@code fragment_liquidar_partidas_energia.xml} layout.
 */
public final class FragmentLiquidarPartidasEnergiaBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot. bind casts its argument to
   * ConstraintLayout, so a root of another type fails with ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDetalleObra;

  @NonNull
  public final FloatingActionButton flFoto;

  @NonNull
  public final FloatingActionButton flFotoNoGalery;

  /**
   * Kept apart from the three FloatingActionButton fields. bind finds each of them by its own id
   * under the root and never checks whether the buttons sit inside this menu.
   */
  @NonNull
  public final FloatingActionsMenu flPadre2;

  @NonNull
  public final FloatingActionButton flPartidas;

  @NonNull
  public final RecyclerView rvLiquidados;

  /**
   * Bound from the XML id tvCod_registro, so an error from bind names tvCod_registro rather than
   * this field's name.
   */
  @NonNull
  public final TextView tvCodRegistro;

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
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvNroOrden2;

  @NonNull
  public final TextView tvNroOrden3;

  @NonNull
  public final TextView tvTipoObra;

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after every lookup
   * returned non-null, so each public field stays non-null for the life of the binding.
   */
  private FragmentLiquidarPartidasEnergiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvDetalleObra, @NonNull FloatingActionButton flFoto,
      @NonNull FloatingActionButton flFotoNoGalery, @NonNull FloatingActionsMenu flPadre2,
      @NonNull FloatingActionButton flPartidas, @NonNull RecyclerView rvLiquidados,
      @NonNull TextView tvCodRegistro, @NonNull TextView tvDireccion, @NonNull TextView tvDistrito,
      @NonNull TextView tvLiquidados, @NonNull TextView tvNomObra, @NonNull TextView tvNomProyecto,
      @NonNull TextView tvNroOrden, @NonNull TextView tvNroOrden2, @NonNull TextView tvNroOrden3,
      @NonNull TextView tvTipoObra) {
    this.rootView = rootView;
    this.cvDetalleObra = cvDetalleObra;
    this.flFoto = flFoto;
    this.flFotoNoGalery = flFotoNoGalery;
    this.flPadre2 = flPadre2;
    this.flPartidas = flPartidas;
    this.rvLiquidados = rvLiquidados;
    this.tvCodRegistro = tvCodRegistro;
    this.tvDireccion = tvDireccion;
    this.tvDistrito = tvDistrito;
    this.tvLiquidados = tvLiquidados;
    this.tvNomObra = tvNomObra;
    this.tvNomProyecto = tvNomProyecto;
    this.tvNroOrden = tvNroOrden;
    this.tvNroOrden2 = tvNroOrden2;
    this.tvNroOrden3 = tvNroOrden3;
    this.tvTipoObra = tvTipoObra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view given to bind. After either inflate overload, that is the freshly
    // inflated root, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentLiquidarPartidasEnergiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from. The root comes
    // back unattached, and its layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiquidarPartidasEnergiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply LayoutParams for the root without
    // adding it, and the addView below does the attaching. If attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_liquidar_partidas_energia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiquidarPartidasEnergiaBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Lookups stop at the first null, so only that id is reported. For example, if tvDireccion and
    // tvDistrito are both absent, the message names tvDireccion because its check comes first.
    // Each generic result is cast where it is assigned, so a view of the wrong type under a listed
    // id throws ClassCastException instead.
    missingId: {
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

      id = R.id.flPartidas;
      FloatingActionButton flPartidas = ViewBindings.findChildViewById(rootView, id);
      if (flPartidas == null) {
        break missingId;
      }

      id = R.id.rvLiquidados;
      RecyclerView rvLiquidados = ViewBindings.findChildViewById(rootView, id);
      if (rvLiquidados == null) {
        break missingId;
      }

      id = R.id.tvCod_registro;
      TextView tvCodRegistro = ViewBindings.findChildViewById(rootView, id);
      if (tvCodRegistro == null) {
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

      return new FragmentLiquidarPartidasEnergiaBinding((ConstraintLayout) rootView, cvDetalleObra,
          flFoto, flFotoNoGalery, flPadre2, flPartidas, rvLiquidados, tvCodRegistro, tvDireccion,
          tvDistrito, tvLiquidados, tvNomObra, tvNomProyecto, tvNroOrden, tvNroOrden2, tvNroOrden3,
          tvTipoObra);
    }
    // Turns the int id from the failed lookup into its resource name, of the form
    // package:id/entry, so the message shows the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
