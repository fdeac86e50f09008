/*
 * Keeps direct references to the views of the fragment_control_odometro layout: a button, a
 * floating action button, and a set of TextInputLayout and TextInputEditText fields. The inflate
 * methods create the hierarchy and pass it to bind. bind locates every view by id in a fixed order
 * and passes them to the private constructor. The first view it cannot find makes it throw, so no
 * instance is ever returned with a missing view.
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

/**
 * getRoot satisfies ViewBinding and returns the root cast to ConstraintLayout.
 */
public final class FragmentControlOdometroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, so its reference never
   * changes after bind returns.
   */
  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final FloatingActionButton flCamera;

  /**
   * The TextInputLayout fields and the TextInputEditText fields are each found by their own id;
   * bind checks only that each id exists, not how the views are nested.
   */
  @NonNull
  public final TextInputLayout tiComentario;

  @NonNull
  public final TextInputLayout tiConductor;

  @NonNull
  public final TextInputLayout tiDireccionComentario;

  @NonNull
  public final TextInputLayout tiFechaMantenimiento;

  @NonNull
  public final TextInputLayout tiKilometraje;

  @NonNull
  public final TextInputLayout tiPlaca;

  @NonNull
  public final TextInputLayout tiProxMante;

  @NonNull
  public final TextInputEditText txtComentario;

  @NonNull
  public final TextInputEditText txtConductor;

  @NonNull
  public final TextInputEditText txtDireccionComentario;

  @NonNull
  public final TextInputEditText txtFechaMantenimiento;

  @NonNull
  public final TextInputEditText txtKilometraje;

  @NonNull
  public final TextInputEditText txtPatente;

  @NonNull
  public final TextInputEditText txtProxMante;

  /**
   * Private, so bind is the only caller, and bind has rejected null for all seventeen arguments
   * before calling it.
   */
  private FragmentControlOdometroBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGrabar, @NonNull FloatingActionButton flCamera,
      @NonNull TextInputLayout tiComentario, @NonNull TextInputLayout tiConductor,
      @NonNull TextInputLayout tiDireccionComentario,
      @NonNull TextInputLayout tiFechaMantenimiento, @NonNull TextInputLayout tiKilometraje,
      @NonNull TextInputLayout tiPlaca, @NonNull TextInputLayout tiProxMante,
      @NonNull TextInputEditText txtComentario, @NonNull TextInputEditText txtConductor,
      @NonNull TextInputEditText txtDireccionComentario,
      @NonNull TextInputEditText txtFechaMantenimiento, @NonNull TextInputEditText txtKilometraje,
      @NonNull TextInputEditText txtPatente, @NonNull TextInputEditText txtProxMante) {
    this.rootView = rootView;
    this.btnGrabar = btnGrabar;
    this.flCamera = flCamera;
    this.tiComentario = tiComentario;
    this.tiConductor = tiConductor;
    this.tiDireccionComentario = tiDireccionComentario;
    this.tiFechaMantenimiento = tiFechaMantenimiento;
    this.tiKilometraje = tiKilometraje;
    this.tiPlaca = tiPlaca;
    this.tiProxMante = tiProxMante;
    this.txtComentario = txtComentario;
    this.txtConductor = txtConductor;
    this.txtDireccionComentario = txtDireccionComentario;
    this.txtFechaMantenimiento = txtFechaMantenimiento;
    this.txtKilometraje = txtKilometraje;
    this.txtPatente = txtPatente;
    this.txtProxMante = txtProxMante;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlOdometroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container; use the
    // three-argument form when the view will be placed in a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlOdometroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets layout parameters match parent while root stays the
    // layout's own top view, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_control_odometro, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs sixteen lookups in declaration order, and the first null result breaks out of the labeled
   * block with id still set. For example, if txtKilometraje and txtPatente were both absent, the
   * fourteen lookups before txtKilometraje succeed and the exception names txtKilometraje.
   * txtPatente is never reached.
   */
  @NonNull
  public static FragmentControlOdometroBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnGrabar;
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FloatingActionButton flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.tiComentario;
      TextInputLayout tiComentario = ViewBindings.findChildViewById(rootView, id);
      if (tiComentario == null) {
        break missingId;
      }

      id = R.id.tiConductor;
      TextInputLayout tiConductor = ViewBindings.findChildViewById(rootView, id);
      if (tiConductor == null) {
        break missingId;
      }

      id = R.id.tiDireccionComentario;
      TextInputLayout tiDireccionComentario = ViewBindings.findChildViewById(rootView, id);
      if (tiDireccionComentario == null) {
        break missingId;
      }

      id = R.id.tiFechaMantenimiento;
      TextInputLayout tiFechaMantenimiento = ViewBindings.findChildViewById(rootView, id);
      if (tiFechaMantenimiento == null) {
        break missingId;
      }

      id = R.id.tiKilometraje;
      TextInputLayout tiKilometraje = ViewBindings.findChildViewById(rootView, id);
      if (tiKilometraje == null) {
        break missingId;
      }

      id = R.id.tiPlaca;
      TextInputLayout tiPlaca = ViewBindings.findChildViewById(rootView, id);
      if (tiPlaca == null) {
        break missingId;
      }

      id = R.id.tiProxMante;
      TextInputLayout tiProxMante = ViewBindings.findChildViewById(rootView, id);
      if (tiProxMante == null) {
        break missingId;
      }

      id = R.id.txtComentario;
      TextInputEditText txtComentario = ViewBindings.findChildViewById(rootView, id);
      if (txtComentario == null) {
        break missingId;
      }

      id = R.id.txtConductor;
      TextInputEditText txtConductor = ViewBindings.findChildViewById(rootView, id);
      if (txtConductor == null) {
        break missingId;
      }

      id = R.id.txtDireccionComentario;
      TextInputEditText txtDireccionComentario = ViewBindings.findChildViewById(rootView, id);
      if (txtDireccionComentario == null) {
        break missingId;
      }

      id = R.id.txtFechaMantenimiento;
      TextInputEditText txtFechaMantenimiento = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaMantenimiento == null) {
        break missingId;
      }

      id = R.id.txtKilometraje;
      TextInputEditText txtKilometraje = ViewBindings.findChildViewById(rootView, id);
      if (txtKilometraje == null) {
        break missingId;
      }

      // The field names tiPlaca and txtPatente differ, so each id must match its own name in the
      // layout, not the other's.
      id = R.id.txtPatente;
      TextInputEditText txtPatente = ViewBindings.findChildViewById(rootView, id);
      if (txtPatente == null) {
        break missingId;
      }

      id = R.id.txtProxMante;
      TextInputEditText txtProxMante = ViewBindings.findChildViewById(rootView, id);
      if (txtProxMante == null) {
        break missingId;
      }

      // The cast expects the root passed to bind to be a ConstraintLayout; any other root type
      // throws a ClassCastException here, after all lookups have passed.
      return new FragmentControlOdometroBinding((ConstraintLayout) rootView, btnGrabar, flCamera,
          tiComentario, tiConductor, tiDireccionComentario, tiFechaMantenimiento, tiKilometraje,
          tiPlaca, tiProxMante, txtComentario, txtConductor, txtDireccionComentario,
          txtFechaMantenimiento, txtKilometraje, txtPatente, txtProxMante);
    }
    // Resolves the missing id to its resource name, e.g. "com.garrevan.genoxx:id/txtKilometraje".
    // The exception then points at the view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the success path returns from inside the block, so id
    // here is always the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
