/*
 * Maps the fragment_enviar_asistencia layout onto eighteen final public view fields, so callers
 * reach each view directly. Control runs from either inflate overload into bind. bind looks up
 * each id in turn and builds the instance only once every view is found; otherwise it throws with
 * the resource name of the first id that failed. The object holds nothing but these references and
 * the root, all set once in the private constructor.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * One instance belongs to one inflated tree; binding the same root again looks every view up anew.
 */
public final class FragmentEnviarAsistenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMarcar;

  @NonNull
  public final TextInputEditText etFecha;

  @NonNull
  public final ExtendedFloatingActionButton flFirma;

  @NonNull
  public final ExtendedFloatingActionButton flUpdateCorreo;

  @NonNull
  public final LinearLayout llFecha;

  @NonNull
  public final LinearLayout llNoHayResultados;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Each TextInputLayout, such as tiIngreso, and the TextInputEditText it is meant to go with,
   * such as txtHoraIngreso, are separate fields filled by separate id lookups.
   */
  @NonNull
  public final TextInputLayout tiIngreso;

  @NonNull
  public final TextInputLayout tiIngresoRefri;

  @NonNull
  public final TextInputLayout tiSalida;

  @NonNull
  public final TextInputLayout tiSalidaRefri;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTurno;

  @NonNull
  public final TextInputEditText txtHoraIngreso;

  @NonNull
  public final TextInputEditText txtHoraIngresoRefri;

  @NonNull
  public final TextInputEditText txtHoraSalida;

  @NonNull
  public final TextInputEditText txtHoraSalidaRefri;

  /**
   * The constructor is private, so callers must use bind or inflate, which guarantee that none of
   * the nineteen arguments is null.
   */
  private FragmentEnviarAsistenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMarcar, @NonNull TextInputEditText etFecha,
      @NonNull ExtendedFloatingActionButton flFirma,
      @NonNull ExtendedFloatingActionButton flUpdateCorreo, @NonNull LinearLayout llFecha,
      @NonNull LinearLayout llNoHayResultados, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tiIngreso, @NonNull TextInputLayout tiIngresoRefri,
      @NonNull TextInputLayout tiSalida, @NonNull TextInputLayout tiSalidaRefri,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvTurno,
      @NonNull TextInputEditText txtHoraIngreso, @NonNull TextInputEditText txtHoraIngresoRefri,
      @NonNull TextInputEditText txtHoraSalida, @NonNull TextInputEditText txtHoraSalidaRefri) {
    this.rootView = rootView;
    this.btnMarcar = btnMarcar;
    this.etFecha = etFecha;
    this.flFirma = flFirma;
    this.flUpdateCorreo = flUpdateCorreo;
    this.llFecha = llFecha;
    this.llNoHayResultados = llNoHayResultados;
    this.scrollView = scrollView;
    this.tiIngreso = tiIngreso;
    this.tiIngresoRefri = tiIngresoRefri;
    this.tiSalida = tiSalida;
    this.tiSalidaRefri = tiSalidaRefri;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTurno = tvTurno;
    this.txtHoraIngreso = txtHoraIngreso;
    this.txtHoraIngresoRefri = txtHoraIngresoRefri;
    this.txtHoraSalida = txtHoraSalida;
    this.txtHoraSalidaRefri = txtHoraSalidaRefri;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnviarAsistenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller later adds getRoot() to a container or
    // returns it, for example from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnviarAsistenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then calling addView only when asked, keeps the returned root
    // equal to the layout root while the parent still supplies layout params. A null parent with
    // attachToParent true makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_enviar_asistencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, after the layout has been inflated and, if
    // requested, already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEnviarAsistenciaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this label skips the constructor and leaves id set to the lookup that
    // failed, which the code after the block turns into the message.
    missingId: {
      id = R.id.btnMarcar;
      MaterialButton btnMarcar = ViewBindings.findChildViewById(rootView, id);
      if (btnMarcar == null) {
        break missingId;
      }

      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.flFirma;
      ExtendedFloatingActionButton flFirma = ViewBindings.findChildViewById(rootView, id);
      if (flFirma == null) {
        break missingId;
      }

      id = R.id.flUpdateCorreo;
      ExtendedFloatingActionButton flUpdateCorreo = ViewBindings.findChildViewById(rootView, id);
      if (flUpdateCorreo == null) {
        break missingId;
      }

      id = R.id.llFecha;
      LinearLayout llFecha = ViewBindings.findChildViewById(rootView, id);
      if (llFecha == null) {
        break missingId;
      }

      id = R.id.llNoHayResultados;
      LinearLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNoHayResultados == null) {
        break missingId;
      }

      // The scrollView lookup is by this layout's own id, so a ScrollView without that id
      // elsewhere in the tree is not picked up.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tiIngreso;
      TextInputLayout tiIngreso = ViewBindings.findChildViewById(rootView, id);
      if (tiIngreso == null) {
        break missingId;
      }

      id = R.id.tiIngresoRefri;
      TextInputLayout tiIngresoRefri = ViewBindings.findChildViewById(rootView, id);
      if (tiIngresoRefri == null) {
        break missingId;
      }

      id = R.id.tiSalida;
      TextInputLayout tiSalida = ViewBindings.findChildViewById(rootView, id);
      if (tiSalida == null) {
        break missingId;
      }

      id = R.id.tiSalidaRefri;
      TextInputLayout tiSalidaRefri = ViewBindings.findChildViewById(rootView, id);
      if (tiSalidaRefri == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTurno;
      TextView tvTurno = ViewBindings.findChildViewById(rootView, id);
      if (tvTurno == null) {
        break missingId;
      }

      // Order decides the report. If txtHoraIngreso and txtHoraSalidaRefri were both missing,
      // txtHoraIngreso is checked first, so the message names it and the later lookups are never
      // run.
      id = R.id.txtHoraIngreso;
      TextInputEditText txtHoraIngreso = ViewBindings.findChildViewById(rootView, id);
      if (txtHoraIngreso == null) {
        break missingId;
      }

      id = R.id.txtHoraIngresoRefri;
      TextInputEditText txtHoraIngresoRefri = ViewBindings.findChildViewById(rootView, id);
      if (txtHoraIngresoRefri == null) {
        break missingId;
      }

      id = R.id.txtHoraSalida;
      TextInputEditText txtHoraSalida = ViewBindings.findChildViewById(rootView, id);
      if (txtHoraSalida == null) {
        break missingId;
      }

      id = R.id.txtHoraSalidaRefri;
      TextInputEditText txtHoraSalidaRefri = ViewBindings.findChildViewById(rootView, id);
      if (txtHoraSalidaRefri == null) {
        break missingId;
      }

      // Only reached after all eighteen lookups found a view. A root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentEnviarAsistenciaBinding((ConstraintLayout) rootView, btnMarcar, etFecha,
          flFirma, flUpdateCorreo, llFecha, llNoHayResultados, scrollView, tiIngreso, tiIngresoRefri,
          tiSalida, tiSalidaRefri, tvSubtitle, tvTitle, tvTurno, txtHoraIngreso, txtHoraIngresoRefri,
          txtHoraSalida, txtHoraSalidaRefri);
    }
    // The report gives the full resource name, e.g. "Missing required view with ID:
    // com.garrevan.genoxx:id/txtHoraSalidaRefri" when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws; callers never get one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
