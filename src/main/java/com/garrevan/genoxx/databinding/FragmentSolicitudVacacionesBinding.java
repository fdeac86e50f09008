/*
 * Binds the fragment_solicitud_vacaciones layout, a ConstraintLayout root holding a save button,
 * eight text input fields, a floating action button and three input layouts. inflate creates the
 * tree and passes its root to bind. bind checks all thirteen children in the order the fields are
 * declared, then either returns a fully populated instance or throws, naming the first id it could
 * not resolve. Every field is final and set once in the private constructor, so the views a caller
 * receives never change for the life of the binding.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentSolicitudVacacionesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final TextInputEditText etDiasPendientes;

  @NonNull
  public final TextInputEditText etFechaFin;

  @NonNull
  public final TextInputEditText etFechaInicio;

  @NonNull
  public final TextInputEditText etFechaRetorno;

  @NonNull
  public final TextInputEditText etJefeProyecto;

  @NonNull
  public final TextInputEditText etNumeroDias;

  @NonNull
  public final TextInputEditText etProyecto;

  @NonNull
  public final TextInputEditText etResponsable;

  @NonNull
  public final FloatingActionButton flFirma;

  @NonNull
  public final TextInputLayout ilVacaciones;

  @NonNull
  public final TextInputLayout tlFechaInicio;

  @NonNull
  public final TextInputLayout tlNumeroDias;

  /**
   * Takes every view already resolved, in field order; bind is its only caller, so the non-null
   * guarantee on each field rests on bind's checks.
   */
  private FragmentSolicitudVacacionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGrabar, @NonNull TextInputEditText etDiasPendientes,
      @NonNull TextInputEditText etFechaFin, @NonNull TextInputEditText etFechaInicio,
      @NonNull TextInputEditText etFechaRetorno, @NonNull TextInputEditText etJefeProyecto,
      @NonNull TextInputEditText etNumeroDias, @NonNull TextInputEditText etProyecto,
      @NonNull TextInputEditText etResponsable, @NonNull FloatingActionButton flFirma,
      @NonNull TextInputLayout ilVacaciones, @NonNull TextInputLayout tlFechaInicio,
      @NonNull TextInputLayout tlNumeroDias) {
    this.rootView = rootView;
    this.btnGrabar = btnGrabar;
    this.etDiasPendientes = etDiasPendientes;
    this.etFechaFin = etFechaFin;
    this.etFechaInicio = etFechaInicio;
    this.etFechaRetorno = etFechaRetorno;
    this.etJefeProyecto = etJefeProyecto;
    this.etNumeroDias = etNumeroDias;
    this.etProyecto = etProyecto;
    this.etResponsable = etResponsable;
    this.flFirma = flFirma;
    this.ilVacaciones = ilVacaciones;
    this.tlFechaInicio = tlFechaInicio;
    this.tlNumeroDias = tlNumeroDias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSolicitudVacacionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolicitudVacacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root; with a non-null
    // parent, layout parameters are still created for it.
    View root = inflater.inflate(R.layout.fragment_solicitud_vacaciones, parent, false);
    // A true attachToParent with a null parent fails at this dereference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSolicitudVacacionesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check order matters for the message: whichever required view comes first in this
      // sequence is the one reported when several are missing.
      id = R.id.btnGrabar;
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.etDiasPendientes;
      TextInputEditText etDiasPendientes = ViewBindings.findChildViewById(rootView, id);
      if (etDiasPendientes == null) {
        break missingId;
      }

      id = R.id.etFechaFin;
      TextInputEditText etFechaFin = ViewBindings.findChildViewById(rootView, id);
      if (etFechaFin == null) {
        break missingId;
      }

      id = R.id.etFechaInicio;
      TextInputEditText etFechaInicio = ViewBindings.findChildViewById(rootView, id);
      if (etFechaInicio == null) {
        break missingId;
      }

      id = R.id.etFechaRetorno;
      TextInputEditText etFechaRetorno = ViewBindings.findChildViewById(rootView, id);
      if (etFechaRetorno == null) {
        break missingId;
      }

      id = R.id.etJefeProyecto;
      TextInputEditText etJefeProyecto = ViewBindings.findChildViewById(rootView, id);
      if (etJefeProyecto == null) {
        break missingId;
      }

      id = R.id.etNumeroDias;
      TextInputEditText etNumeroDias = ViewBindings.findChildViewById(rootView, id);
      if (etNumeroDias == null) {
        break missingId;
      }

      id = R.id.etProyecto;
      TextInputEditText etProyecto = ViewBindings.findChildViewById(rootView, id);
      if (etProyecto == null) {
        break missingId;
      }

      id = R.id.etResponsable;
      TextInputEditText etResponsable = ViewBindings.findChildViewById(rootView, id);
      if (etResponsable == null) {
        break missingId;
      }

      // flFirma is declared as FloatingActionButton, so a view with this id but of another class
      // throws ClassCastException at assignment rather than taking the missing-view path.
      id = R.id.flFirma;
      FloatingActionButton flFirma = ViewBindings.findChildViewById(rootView, id);
      if (flFirma == null) {
        break missingId;
      }

      id = R.id.ilVacaciones;
      TextInputLayout ilVacaciones = ViewBindings.findChildViewById(rootView, id);
      if (ilVacaciones == null) {
        break missingId;
      }

      id = R.id.tlFechaInicio;
      TextInputLayout tlFechaInicio = ViewBindings.findChildViewById(rootView, id);
      if (tlFechaInicio == null) {
        break missingId;
      }

      // This is the last of the thirteen checks; passing it means every constructor argument is
      // available.
      id = R.id.tlNumeroDias;
      TextInputLayout tlNumeroDias = ViewBindings.findChildViewById(rootView, id);
      if (tlNumeroDias == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentSolicitudVacacionesBinding((ConstraintLayout) rootView, btnGrabar,
          etDiasPendientes, etFechaFin, etFechaInicio, etFechaRetorno, etJefeProyecto,
          etNumeroDias, etProyecto, etResponsable, flFirma, ilVacaciones, tlFechaInicio,
          tlNumeroDias);
    }
    // Produces names like com.garrevan.genoxx:id/etFechaFin.
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, if both etFechaFin and etProyecto are missing, the block is left at
    // etFechaFin, the earlier check, so only etFechaFin appears in the message. Once that view is
    // present, binding again would then report etProyecto.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
