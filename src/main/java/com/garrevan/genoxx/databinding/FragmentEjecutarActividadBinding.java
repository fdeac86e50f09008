/*
 * Gives typed access to the seventeen views of the fragment_ejecutar_actividad layout through
 * final public fields. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each id in a fixed order, stops at the first miss and reports that id, and otherwise
 * hands all views to the private constructor. Because the constructor runs only after every lookup
 * has succeeded, no field of a returned instance is null.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * The binding holds only view references, fixed at construction, so one instance stays tied to the
 * single inflated tree it was bound from.
 */
public final class FragmentEjecutarActividadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEnviarActividad;

  @NonNull
  public final MaterialCardView cvDescripcion;

  @NonNull
  public final TextInputEditText etComentario;

  @NonNull
  public final TextInputEditText etHoraFin;

  @NonNull
  public final TextInputEditText etHoraInicio;

  @NonNull
  public final LinearLayout llActividad;

  @NonNull
  public final RadioButton rbDiurno;

  @NonNull
  public final RadioButton rbNocturno;

  @NonNull
  public final RadioGroup rgTunoActividad;

  @NonNull
  public final AutoCompleteTextView spActividad;

  @NonNull
  public final AutoCompleteTextView spSituacion;

  @NonNull
  public final TextInputLayout tiActividad;

  @NonNull
  public final TextInputLayout tiComentario;

  @NonNull
  public final TextInputLayout tiHoraFin;

  @NonNull
  public final TextInputLayout tiHoraInicio;

  @NonNull
  public final TextInputLayout tiSituacion;

  @NonNull
  public final TextView tvDescripcion;

  /**
   * All eighteen arguments, root included, must be non-null; bind is the only caller and ensures
   * this.
   */
  private FragmentEjecutarActividadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEnviarActividad, @NonNull MaterialCardView cvDescripcion,
      @NonNull TextInputEditText etComentario, @NonNull TextInputEditText etHoraFin,
      @NonNull TextInputEditText etHoraInicio, @NonNull LinearLayout llActividad,
      @NonNull RadioButton rbDiurno, @NonNull RadioButton rbNocturno,
      @NonNull RadioGroup rgTunoActividad, @NonNull AutoCompleteTextView spActividad,
      @NonNull AutoCompleteTextView spSituacion, @NonNull TextInputLayout tiActividad,
      @NonNull TextInputLayout tiComentario, @NonNull TextInputLayout tiHoraFin,
      @NonNull TextInputLayout tiHoraInicio, @NonNull TextInputLayout tiSituacion,
      @NonNull TextView tvDescripcion) {
    this.rootView = rootView;
    this.btnEnviarActividad = btnEnviarActividad;
    this.cvDescripcion = cvDescripcion;
    this.etComentario = etComentario;
    this.etHoraFin = etHoraFin;
    this.etHoraInicio = etHoraInicio;
    this.llActividad = llActividad;
    this.rbDiurno = rbDiurno;
    this.rbNocturno = rbNocturno;
    this.rgTunoActividad = rgTunoActividad;
    this.spActividad = spActividad;
    this.spSituacion = spSituacion;
    this.tiActividad = tiActividad;
    this.tiComentario = tiComentario;
    this.tiHoraFin = tiHoraFin;
    this.tiHoraInicio = tiHoraInicio;
    this.tiSituacion = tiSituacion;
    this.tvDescripcion = tvDescripcion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEjecutarActividadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEjecutarActividadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call instead of by the inflater, so the returned
    // root is always the layout's own root. If parent is null while attachToParent is true,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ejecutar_actividad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returning bind(root) means a missing view surfaces here as the exception bind throws, after
    // inflation has already taken place.
    return bind(root);
  }

  @NonNull
  public static FragmentEjecutarActividadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The label lets each null check jump past the constructor call straight to the error report,
    // carrying the failing id.
    missingId: {
      id = R.id.btnEnviarActividad;
      MaterialButton btnEnviarActividad = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarActividad == null) {
        break missingId;
      }

      id = R.id.cvDescripcion;
      MaterialCardView cvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (cvDescripcion == null) {
        break missingId;
      }

      id = R.id.etComentario;
      TextInputEditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.etHoraFin;
      TextInputEditText etHoraFin = ViewBindings.findChildViewById(rootView, id);
      if (etHoraFin == null) {
        break missingId;
      }

      id = R.id.etHoraInicio;
      TextInputEditText etHoraInicio = ViewBindings.findChildViewById(rootView, id);
      if (etHoraInicio == null) {
        break missingId;
      }

      id = R.id.llActividad;
      LinearLayout llActividad = ViewBindings.findChildViewById(rootView, id);
      if (llActividad == null) {
        break missingId;
      }

      id = R.id.rbDiurno;
      RadioButton rbDiurno = ViewBindings.findChildViewById(rootView, id);
      if (rbDiurno == null) {
        break missingId;
      }

      id = R.id.rbNocturno;
      RadioButton rbNocturno = ViewBindings.findChildViewById(rootView, id);
      if (rbNocturno == null) {
        break missingId;
      }

      id = R.id.rgTunoActividad;
      RadioGroup rgTunoActividad = ViewBindings.findChildViewById(rootView, id);
      if (rgTunoActividad == null) {
        break missingId;
      }

      id = R.id.spActividad;
      AutoCompleteTextView spActividad = ViewBindings.findChildViewById(rootView, id);
      if (spActividad == null) {
        break missingId;
      }

      id = R.id.spSituacion;
      AutoCompleteTextView spSituacion = ViewBindings.findChildViewById(rootView, id);
      if (spSituacion == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported. If tiActividad and tvDescripcion were both
      // absent, the message names tiActividad, since it is checked first and the block is left
      // before tvDescripcion is tried.
      id = R.id.tiActividad;
      TextInputLayout tiActividad = ViewBindings.findChildViewById(rootView, id);
      if (tiActividad == null) {
        break missingId;
      }

      id = R.id.tiComentario;
      TextInputLayout tiComentario = ViewBindings.findChildViewById(rootView, id);
      if (tiComentario == null) {
        break missingId;
      }

      id = R.id.tiHoraFin;
      TextInputLayout tiHoraFin = ViewBindings.findChildViewById(rootView, id);
      if (tiHoraFin == null) {
        break missingId;
      }

      id = R.id.tiHoraInicio;
      TextInputLayout tiHoraInicio = ViewBindings.findChildViewById(rootView, id);
      if (tiHoraInicio == null) {
        break missingId;
      }

      id = R.id.tiSituacion;
      TextInputLayout tiSituacion = ViewBindings.findChildViewById(rootView, id);
      if (tiSituacion == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentEjecutarActividadBinding((ConstraintLayout) rootView, btnEnviarActividad,
          cvDescripcion, etComentario, etHoraFin, etHoraInicio, llActividad, rbDiurno, rbNocturno,
          rgTunoActividad, spActividad, spSituacion, tiActividad, tiComentario, tiHoraFin,
          tiHoraInicio, tiSituacion, tvDescripcion);
    }
    // Thrown as NullPointerException with the full resource name, e.g. "Missing required view with
    // ID: com.garrevan.genoxx:id/tvDescripcion".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; any missing view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
