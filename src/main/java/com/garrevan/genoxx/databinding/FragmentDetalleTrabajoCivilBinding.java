/*
 * Holds typed references to the thirty views of the fragment_detalle_trabajo_civil layout, which
 * is built from a ConstraintLayout root. Callers get an instance either from inflate, which builds
 * the layout and passes its root on, or from bind, which takes a view tree that already exists.
 * bind looks up every view by id and returns a binding only when all of them are present. After
 * that, the public final fields can be read directly with no further lookups or null checks.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Instances come only from bind, through the private constructor, so every field is set once and
 * checked to be non-null before construction.
 */
public final class FragmentDetalleTrabajoCivilBinding implements ViewBinding {
  /**
   * The top of the inflated tree, which getRoot hands back; the other fields are all descendants
   * of this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEnviar;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final LinearLayout datosVereda;

  @NonNull
  public final TextInputEditText etComentario;

  @NonNull
  public final TextInputEditText etPanno;

  @NonNull
  public final TextInputEditText etVolumenDesmonteElectrico;

  @NonNull
  public final FloatingActionButton flCamera;

  @NonNull
  public final FloatingActionButton flGps;

  @NonNull
  public final LinearLayout llswitchDesmonteElectrico;

  @NonNull
  public final LinearLayout llswitchReparacion;

  @NonNull
  public final AutoCompleteTextView spTipoAsignacion;

  @NonNull
  public final AutoCompleteTextView spTipoPiso;

  @NonNull
  public final LinearLayout swichtRequiere;

  @NonNull
  public final Switch switchDesmonteElectrico;

  @NonNull
  public final Switch switchReparacion;

  @NonNull
  public final TextInputLayout tiComentario;

  @NonNull
  public final TextInputLayout tiPanno;

  @NonNull
  public final TextInputLayout tiTipoAsignacion;

  @NonNull
  public final TextInputLayout tiTipoPiso;

  @NonNull
  public final TextInputLayout tiVolumenDesmonteElectrico;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvDistrito;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvNomProyecto;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvNroOrden2;

  @NonNull
  public final TextView tvProyecto;

  @NonNull
  public final TextView tvTipoObra;

  @NonNull
  public final TextView tvUndNegocio;

  /**
   * Only assigns fields; it does no checking, because bind has already rejected any null view
   * before it calls here.
   */
  private FragmentDetalleTrabajoCivilBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEnviar, @NonNull MaterialCardView card,
      @NonNull LinearLayout datosVereda, @NonNull TextInputEditText etComentario,
      @NonNull TextInputEditText etPanno, @NonNull TextInputEditText etVolumenDesmonteElectrico,
      @NonNull FloatingActionButton flCamera, @NonNull FloatingActionButton flGps,
      @NonNull LinearLayout llswitchDesmonteElectrico, @NonNull LinearLayout llswitchReparacion,
      @NonNull AutoCompleteTextView spTipoAsignacion, @NonNull AutoCompleteTextView spTipoPiso,
      @NonNull LinearLayout swichtRequiere, @NonNull Switch switchDesmonteElectrico,
      @NonNull Switch switchReparacion, @NonNull TextInputLayout tiComentario,
      @NonNull TextInputLayout tiPanno, @NonNull TextInputLayout tiTipoAsignacion,
      @NonNull TextInputLayout tiTipoPiso, @NonNull TextInputLayout tiVolumenDesmonteElectrico,
      @NonNull TextView tvDireccion, @NonNull TextView tvDistrito, @NonNull TextView tvEstado,
      @NonNull TextView tvNomProyecto, @NonNull TextView tvNombre, @NonNull TextView tvNroOrden,
      @NonNull TextView tvNroOrden2, @NonNull TextView tvProyecto, @NonNull TextView tvTipoObra,
      @NonNull TextView tvUndNegocio) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.card = card;
    this.datosVereda = datosVereda;
    this.etComentario = etComentario;
    this.etPanno = etPanno;
    this.etVolumenDesmonteElectrico = etVolumenDesmonteElectrico;
    this.flCamera = flCamera;
    this.flGps = flGps;
    this.llswitchDesmonteElectrico = llswitchDesmonteElectrico;
    this.llswitchReparacion = llswitchReparacion;
    this.spTipoAsignacion = spTipoAsignacion;
    this.spTipoPiso = spTipoPiso;
    this.swichtRequiere = swichtRequiere;
    this.switchDesmonteElectrico = switchDesmonteElectrico;
    this.switchReparacion = switchReparacion;
    this.tiComentario = tiComentario;
    this.tiPanno = tiPanno;
    this.tiTipoAsignacion = tiTipoAsignacion;
    this.tiTipoPiso = tiTipoPiso;
    this.tiVolumenDesmonteElectrico = tiVolumenDesmonteElectrico;
    this.tvDireccion = tvDireccion;
    this.tvDistrito = tvDistrito;
    this.tvEstado = tvEstado;
    this.tvNomProyecto = tvNomProyecto;
    this.tvNombre = tvNombre;
    this.tvNroOrden = tvNroOrden;
    this.tvNroOrden2 = tvNroOrden2;
    this.tvProyecto = tvProyecto;
    this.tvTipoObra = tvTipoObra;
    this.tvUndNegocio = tvUndNegocio;
  }

  /**
   * Returns the same view object that was passed to bind, now typed as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to resolve the root's layout_
   * attributes against and does not apply them.
   */
  @NonNull
  public static FragmentDetalleTrabajoCivilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent argument must be non-null whenever attachToParent is true, because it is
   * dereferenced directly to add the view.
   */
  @NonNull
  public static FragmentDetalleTrabajoCivilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets LayoutInflater build layout params for the root from the
    // parent without attaching it; attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_detalle_trabajo_civil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same missing-view check applies here, so inflating a layout that lacks any of the thirty
    // ids throws instead of returning.
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order, from btnEnviar through tvUndNegocio, and stops at the first
   * failure; views that are already found are dropped, and nothing is cached.
   */
  @NonNull
  public static FragmentDetalleTrabajoCivilBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. If
    // several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.btnEnviar;
      // findChildViewById searches the descendants of rootView for the id, and its result is typed
      // by the variable it is assigned to.
      MaterialButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.datosVereda;
      LinearLayout datosVereda = ViewBindings.findChildViewById(rootView, id);
      if (datosVereda == null) {
        break missingId;
      }

      // The edit fields and their TextInputLayout wrappers, such as etComentario and tiComentario,
      // are separate ids and are each checked on their own.
      id = R.id.etComentario;
      TextInputEditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.etPanno;
      TextInputEditText etPanno = ViewBindings.findChildViewById(rootView, id);
      if (etPanno == null) {
        break missingId;
      }

      id = R.id.etVolumenDesmonteElectrico;
      TextInputEditText etVolumenDesmonteElectrico = ViewBindings.findChildViewById(rootView, id);
      if (etVolumenDesmonteElectrico == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FloatingActionButton flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.flGps;
      FloatingActionButton flGps = ViewBindings.findChildViewById(rootView, id);
      if (flGps == null) {
        break missingId;
      }

      id = R.id.llswitchDesmonteElectrico;
      LinearLayout llswitchDesmonteElectrico = ViewBindings.findChildViewById(rootView, id);
      if (llswitchDesmonteElectrico == null) {
        break missingId;
      }

      id = R.id.llswitchReparacion;
      LinearLayout llswitchReparacion = ViewBindings.findChildViewById(rootView, id);
      if (llswitchReparacion == null) {
        break missingId;
      }

      id = R.id.spTipoAsignacion;
      AutoCompleteTextView spTipoAsignacion = ViewBindings.findChildViewById(rootView, id);
      if (spTipoAsignacion == null) {
        break missingId;
      }

      id = R.id.spTipoPiso;
      AutoCompleteTextView spTipoPiso = ViewBindings.findChildViewById(rootView, id);
      if (spTipoPiso == null) {
        break missingId;
      }

      id = R.id.swichtRequiere;
      LinearLayout swichtRequiere = ViewBindings.findChildViewById(rootView, id);
      if (swichtRequiere == null) {
        break missingId;
      }

      id = R.id.switchDesmonteElectrico;
      Switch switchDesmonteElectrico = ViewBindings.findChildViewById(rootView, id);
      if (switchDesmonteElectrico == null) {
        break missingId;
      }

      id = R.id.switchReparacion;
      Switch switchReparacion = ViewBindings.findChildViewById(rootView, id);
      if (switchReparacion == null) {
        break missingId;
      }

      id = R.id.tiComentario;
      TextInputLayout tiComentario = ViewBindings.findChildViewById(rootView, id);
      if (tiComentario == null) {
        break missingId;
      }

      id = R.id.tiPanno;
      TextInputLayout tiPanno = ViewBindings.findChildViewById(rootView, id);
      if (tiPanno == null) {
        break missingId;
      }

      id = R.id.tiTipoAsignacion;
      TextInputLayout tiTipoAsignacion = ViewBindings.findChildViewById(rootView, id);
      if (tiTipoAsignacion == null) {
        break missingId;
      }

      id = R.id.tiTipoPiso;
      TextInputLayout tiTipoPiso = ViewBindings.findChildViewById(rootView, id);
      if (tiTipoPiso == null) {
        break missingId;
      }

      id = R.id.tiVolumenDesmonteElectrico;
      TextInputLayout tiVolumenDesmonteElectrico = ViewBindings.findChildViewById(rootView, id);
      if (tiVolumenDesmonteElectrico == null) {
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

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvNomProyecto;
      TextView tvNomProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvNomProyecto == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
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

      id = R.id.tvProyecto;
      TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvProyecto == null) {
        break missingId;
      }

      id = R.id.tvTipoObra;
      TextView tvTipoObra = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoObra == null) {
        break missingId;
      }

      // Reaching the return below means all thirty lookups have returned a non-null view.
      id = R.id.tvUndNegocio;
      TextView tvUndNegocio = ViewBindings.findChildViewById(rootView, id);
      if (tvUndNegocio == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child is present.
      return new FragmentDetalleTrabajoCivilBinding((ConstraintLayout) rootView, btnEnviar, card,
          datosVereda, etComentario, etPanno, etVolumenDesmonteElectrico, flCamera, flGps,
          llswitchDesmonteElectrico, llswitchReparacion, spTipoAsignacion, spTipoPiso,
          swichtRequiere, switchDesmonteElectrico, switchReparacion, tiComentario, tiPanno,
          tiTipoAsignacion, tiTipoPiso, tiVolumenDesmonteElectrico, tvDireccion, tvDistrito,
          tvEstado, tvNomProyecto, tvNombre, tvNroOrden, tvNroOrden2, tvProyecto, tvTipoObra,
          tvUndNegocio);
    }
    // Turns the numeric id into its resource name. For example, if tvEstado is the first view
    // missing, the lookups through tvDistrito succeed, id holds R.id.tvEstado, and the name comes
    // out in the form package:id/tvEstado.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException whose message names the view, not a null return, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
