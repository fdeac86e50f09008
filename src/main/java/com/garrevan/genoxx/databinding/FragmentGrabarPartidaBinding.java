/*
 * Turns the fragment_grabar_partida layout into a typed object. inflate builds the view tree from
 * the layout and hands its root to bind. bind looks up 19 required views by id and passes them,
 * with the root, to the private constructor. Each view is then reached through a public final
 * field and the root through getRoot, so callers can use them without findViewById or casts. A
 * binding is never built with a view missing, because bind throws instead of returning one. The
 * fields are set once and never change, so a binding stays tied to the single view tree it was
 * made from.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Holds only references into one inflated tree and keeps no other state; a different tree needs a
 * new binding from bind or inflate.
 */
public final class FragmentGrabarPartidaBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be one
   * or that cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is the view whose id has the same name, and its declared type must match that view
   * in the layout, since bind assigns the lookup result straight to it.
   */
  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final LinearLayout llGroupATC;

  @NonNull
  public final AutoCompleteTextView spClase;

  /**
   * Unlike spClase and the other AutoCompleteTextView fields, this one is a TextInputEditText, so
   * AutoCompleteTextView methods such as setAdapter are not available on it.
   */
  @NonNull
  public final TextInputEditText spDificultad;

  @NonNull
  public final AutoCompleteTextView spExcluido;

  @NonNull
  public final AutoCompleteTextView spPeriodoProceso;

  @NonNull
  public final AutoCompleteTextView spTipo;

  @NonNull
  public final AutoCompleteTextView spTipoRegistro;

  @NonNull
  public final TextInputLayout tiBuscar;

  @NonNull
  public final TextInputLayout tiClase;

  @NonNull
  public final TextInputLayout tiFechaProduccion;

  @NonNull
  public final TextInputLayout tiObservacion;

  @NonNull
  public final TextInputLayout tiTipo;

  @NonNull
  public final TextInputLayout tlDificultad;

  @NonNull
  public final TextInputEditText txtAnnoPeriodo;

  @NonNull
  public final TextInputEditText txtBuscar;

  @NonNull
  public final TextInputEditText txtCantidad;

  @NonNull
  public final TextInputEditText txtFechaProduccion;

  @NonNull
  public final TextInputEditText txtObservacion;

  /**
   * Private, so bind is the only way to get an instance, and bind has checked every argument for
   * null before calling it.
   */
  private FragmentGrabarPartidaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGrabar, @NonNull LinearLayout llGroupATC,
      @NonNull AutoCompleteTextView spClase, @NonNull TextInputEditText spDificultad,
      @NonNull AutoCompleteTextView spExcluido, @NonNull AutoCompleteTextView spPeriodoProceso,
      @NonNull AutoCompleteTextView spTipo, @NonNull AutoCompleteTextView spTipoRegistro,
      @NonNull TextInputLayout tiBuscar, @NonNull TextInputLayout tiClase,
      @NonNull TextInputLayout tiFechaProduccion, @NonNull TextInputLayout tiObservacion,
      @NonNull TextInputLayout tiTipo, @NonNull TextInputLayout tlDificultad,
      @NonNull TextInputEditText txtAnnoPeriodo, @NonNull TextInputEditText txtBuscar,
      @NonNull TextInputEditText txtCantidad, @NonNull TextInputEditText txtFechaProduccion,
      @NonNull TextInputEditText txtObservacion) {
    this.rootView = rootView;
    this.btnGrabar = btnGrabar;
    this.llGroupATC = llGroupATC;
    this.spClase = spClase;
    this.spDificultad = spDificultad;
    this.spExcluido = spExcluido;
    this.spPeriodoProceso = spPeriodoProceso;
    this.spTipo = spTipo;
    this.spTipoRegistro = spTipoRegistro;
    this.tiBuscar = tiBuscar;
    this.tiClase = tiClase;
    this.tiFechaProduccion = tiFechaProduccion;
    this.tiObservacion = tiObservacion;
    this.tiTipo = tiTipo;
    this.tlDificultad = tlDificultad;
    this.txtAnnoPeriodo = txtAnnoPeriodo;
    this.txtBuscar = txtBuscar;
    this.txtCantidad = txtCantidad;
    this.txtFechaProduccion = txtFechaProduccion;
    this.txtObservacion = txtObservacion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters are not
   * resolved against any container, and the root comes back detached.
   */
  @NonNull
  public static FragmentGrabarPartidaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to work out the root's layout parameters, then attaches by hand if asked. For
   * example, inflate(inflater, container, false) returns a detached root sized for container,
   * while passing true also appends it as container's last child. attachToParent true with a null
   * parent fails at addView with NullPointerException.
   */
  @NonNull
  public static FragmentGrabarPartidaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, which bind
    // needs in order to find the views and cast the root.
    View root = inflater.inflate(R.layout.fragment_grabar_partida, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an already inflated copy of this layout. Views are looked up in a
   * fixed order and only the first missing id is reported, so with both spClase and tiTipo absent
   * the message names spClase.
   */
  @NonNull
  public static FragmentGrabarPartidaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // The return inside this labelled block leaves on success. Any break skips that return and
    // reaches the throw with id still holding the id that was not found.
    missingId: {
      id = R.id.btnGrabar;
      // The lookup result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.llGroupATC;
      LinearLayout llGroupATC = ViewBindings.findChildViewById(rootView, id);
      if (llGroupATC == null) {
        break missingId;
      }

      id = R.id.spClase;
      AutoCompleteTextView spClase = ViewBindings.findChildViewById(rootView, id);
      if (spClase == null) {
        break missingId;
      }

      id = R.id.spDificultad;
      TextInputEditText spDificultad = ViewBindings.findChildViewById(rootView, id);
      if (spDificultad == null) {
        break missingId;
      }

      id = R.id.spExcluido;
      AutoCompleteTextView spExcluido = ViewBindings.findChildViewById(rootView, id);
      if (spExcluido == null) {
        break missingId;
      }

      id = R.id.spPeriodoProceso;
      AutoCompleteTextView spPeriodoProceso = ViewBindings.findChildViewById(rootView, id);
      if (spPeriodoProceso == null) {
        break missingId;
      }

      id = R.id.spTipo;
      AutoCompleteTextView spTipo = ViewBindings.findChildViewById(rootView, id);
      if (spTipo == null) {
        break missingId;
      }

      id = R.id.spTipoRegistro;
      AutoCompleteTextView spTipoRegistro = ViewBindings.findChildViewById(rootView, id);
      if (spTipoRegistro == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputLayout tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      id = R.id.tiClase;
      TextInputLayout tiClase = ViewBindings.findChildViewById(rootView, id);
      if (tiClase == null) {
        break missingId;
      }

      id = R.id.tiFechaProduccion;
      TextInputLayout tiFechaProduccion = ViewBindings.findChildViewById(rootView, id);
      if (tiFechaProduccion == null) {
        break missingId;
      }

      id = R.id.tiObservacion;
      TextInputLayout tiObservacion = ViewBindings.findChildViewById(rootView, id);
      if (tiObservacion == null) {
        break missingId;
      }

      id = R.id.tiTipo;
      TextInputLayout tiTipo = ViewBindings.findChildViewById(rootView, id);
      if (tiTipo == null) {
        break missingId;
      }

      id = R.id.tlDificultad;
      TextInputLayout tlDificultad = ViewBindings.findChildViewById(rootView, id);
      if (tlDificultad == null) {
        break missingId;
      }

      id = R.id.txtAnnoPeriodo;
      TextInputEditText txtAnnoPeriodo = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnoPeriodo == null) {
        break missingId;
      }

      id = R.id.txtBuscar;
      TextInputEditText txtBuscar = ViewBindings.findChildViewById(rootView, id);
      if (txtBuscar == null) {
        break missingId;
      }

      id = R.id.txtCantidad;
      TextInputEditText txtCantidad = ViewBindings.findChildViewById(rootView, id);
      if (txtCantidad == null) {
        break missingId;
      }

      id = R.id.txtFechaProduccion;
      TextInputEditText txtFechaProduccion = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaProduccion == null) {
        break missingId;
      }

      id = R.id.txtObservacion;
      TextInputEditText txtObservacion = ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeed; the ConstraintLayout cast still throws if the
      // root is another type.
      return new FragmentGrabarPartidaBinding((ConstraintLayout) rootView, btnGrabar, llGroupATC,
          spClase, spDificultad, spExcluido, spPeriodoProceso, spTipo, spTipoRegistro, tiBuscar,
          tiClase, tiFechaProduccion, tiObservacion, tiTipo, tlDificultad, txtAnnoPeriodo,
          txtBuscar, txtCantidad, txtFechaProduccion, txtObservacion);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends here, and the caller gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
