/*
 * Gives typed access to twenty-five views of the fragment_preguntas_inspeccion layout through
 * public final fields. The two inflate overloads build the tree from that layout and pass its root
 * to bind. bind searches for each required id in declaration order. Only if every one is found
 * does it pass them, with the root, to the private constructor. A single absent view aborts the
 * whole binding with a NullPointerException that names the missing resource, and getRoot returns
 * the ConstraintLayout at the top of the tree.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Cannot be constructed directly; bind is the only path to an instance, which ensures each public
 * field points at a view found in the tree.
 */
public final class FragmentPreguntasInspeccionBinding implements ViewBinding {
  /**
   * Root of the bound tree; its static type means the layout's outermost element has to be a
   * ConstraintLayout, since bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once; the field name is the same identifier bind uses as
   * R.id when searching for the view.
   */
  @NonNull
  public final MaterialButton btnContinuar;

  @NonNull
  public final FloatingActionButton btnFirmaSuper;

  @NonNull
  public final FloatingActionButton btnFirmaTecnico;

  @NonNull
  public final FloatingActionButton btnFoto;

  @NonNull
  public final TextInputEditText etAccionMejora;

  @NonNull
  public final TextInputEditText etDescripcionHallazgo;

  @NonNull
  public final TextInputEditText etFechaPropuestaCierre;

  @NonNull
  public final TextInputEditText etResponsableLevantamiento;

  @NonNull
  public final LinearLayout llAccionMejora;

  @NonNull
  public final LinearLayout llDescripcionHallazgo;

  @NonNull
  public final LinearLayout llFechaPropuestaCierre;

  @NonNull
  public final LinearLayout llGroupQuestions;

  @NonNull
  public final LinearLayout llParte2;

  @NonNull
  public final LinearLayout llPersImplicadaHallazgo1;

  @NonNull
  public final LinearLayout llPersImplicadaHallazgo2;

  @NonNull
  public final LinearLayout llResponsableLevantamiento;

  @NonNull
  public final ScrollView svclient;

  /**
   * The TextInputLayout and AutoCompleteTextView fields are looked up exactly like the plain
   * views; the binding records no relation between fields beyond holding each reference.
   */
  @NonNull
  public final TextInputLayout tiAccionMejora;

  @NonNull
  public final TextInputLayout tiDescripcionHallazgo;

  @NonNull
  public final TextInputLayout tiPersImplicadaHallazgo1;

  @NonNull
  public final TextInputLayout tiPersImplicadaHallazgo2;

  @NonNull
  public final TextInputLayout tiResponsableLevantamiento;

  @NonNull
  public final TextInputLayout tlFechaPropuestaCierre;

  @NonNull
  public final AutoCompleteTextView txtPersImplicadaHallazgo1;

  @NonNull
  public final AutoCompleteTextView txtPersImplicadaHallazgo2;

  /**
   * Plain field assignment with no validation, relying on bind having null-checked every argument.
   * Parameter order must match the call in bind exactly, because many neighbouring parameters
   * share a type and a swapped pair would still compile.
   */
  private FragmentPreguntasInspeccionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinuar, @NonNull FloatingActionButton btnFirmaSuper,
      @NonNull FloatingActionButton btnFirmaTecnico, @NonNull FloatingActionButton btnFoto,
      @NonNull TextInputEditText etAccionMejora, @NonNull TextInputEditText etDescripcionHallazgo,
      @NonNull TextInputEditText etFechaPropuestaCierre,
      @NonNull TextInputEditText etResponsableLevantamiento, @NonNull LinearLayout llAccionMejora,
      @NonNull LinearLayout llDescripcionHallazgo, @NonNull LinearLayout llFechaPropuestaCierre,
      @NonNull LinearLayout llGroupQuestions, @NonNull LinearLayout llParte2,
      @NonNull LinearLayout llPersImplicadaHallazgo1,
      @NonNull LinearLayout llPersImplicadaHallazgo2,
      @NonNull LinearLayout llResponsableLevantamiento, @NonNull ScrollView svclient,
      @NonNull TextInputLayout tiAccionMejora, @NonNull TextInputLayout tiDescripcionHallazgo,
      @NonNull TextInputLayout tiPersImplicadaHallazgo1,
      @NonNull TextInputLayout tiPersImplicadaHallazgo2,
      @NonNull TextInputLayout tiResponsableLevantamiento,
      @NonNull TextInputLayout tlFechaPropuestaCierre,
      @NonNull AutoCompleteTextView txtPersImplicadaHallazgo1,
      @NonNull AutoCompleteTextView txtPersImplicadaHallazgo2) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.btnFirmaSuper = btnFirmaSuper;
    this.btnFirmaTecnico = btnFirmaTecnico;
    this.btnFoto = btnFoto;
    this.etAccionMejora = etAccionMejora;
    this.etDescripcionHallazgo = etDescripcionHallazgo;
    this.etFechaPropuestaCierre = etFechaPropuestaCierre;
    this.etResponsableLevantamiento = etResponsableLevantamiento;
    this.llAccionMejora = llAccionMejora;
    this.llDescripcionHallazgo = llDescripcionHallazgo;
    this.llFechaPropuestaCierre = llFechaPropuestaCierre;
    this.llGroupQuestions = llGroupQuestions;
    this.llParte2 = llParte2;
    this.llPersImplicadaHallazgo1 = llPersImplicadaHallazgo1;
    this.llPersImplicadaHallazgo2 = llPersImplicadaHallazgo2;
    this.llResponsableLevantamiento = llResponsableLevantamiento;
    this.svclient = svclient;
    this.tiAccionMejora = tiAccionMejora;
    this.tiDescripcionHallazgo = tiDescripcionHallazgo;
    this.tiPersImplicadaHallazgo1 = tiPersImplicadaHallazgo1;
    this.tiPersImplicadaHallazgo2 = tiPersImplicadaHallazgo2;
    this.tiResponsableLevantamiento = tiResponsableLevantamiento;
    this.tlFechaPropuestaCierre = tlFechaPropuestaCierre;
    this.txtPersImplicadaHallazgo1 = txtPersImplicadaHallazgo1;
    this.txtPersImplicadaHallazgo2 = txtPersImplicadaHallazgo2;
  }

  /**
   * Returns the stored root each time; no new lookup or inflation happens here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the caller has to place it in a
   * hierarchy.
   */
  @NonNull
  public static FragmentPreguntasInspeccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent reaches parent.addView on null, so
   * true is only valid together with a real container.
   */
  @NonNull
  public static FragmentPreguntasInspeccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root; attaching
    // is done by hand below, and the view handed to bind never depends on whether a parent was
    // given.
    View root = inflater.inflate(R.layout.fragment_preguntas_inspeccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is attached before bind validates it, so on failure the root has already been added
    // to parent when the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view whose tree was built from this layout; the search starts under rootView, and
   * a found view of a different class than the field throws ClassCastException at that assignment
   * instead of the missing-view error.
   */
  @NonNull
  public static FragmentPreguntasInspeccionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is overwritten before every lookup, so it names the current view at each break; with
      // btnContinuar present and btnFirmaSuper absent, the block is left with id equal to
      // R.id.btnFirmaSuper and nothing after it is searched.
      id = R.id.btnContinuar;
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.btnFirmaSuper;
      FloatingActionButton btnFirmaSuper = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmaSuper == null) {
        break missingId;
      }

      id = R.id.btnFirmaTecnico;
      FloatingActionButton btnFirmaTecnico = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmaTecnico == null) {
        break missingId;
      }

      id = R.id.btnFoto;
      FloatingActionButton btnFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnFoto == null) {
        break missingId;
      }

      id = R.id.etAccionMejora;
      TextInputEditText etAccionMejora = ViewBindings.findChildViewById(rootView, id);
      if (etAccionMejora == null) {
        break missingId;
      }

      id = R.id.etDescripcionHallazgo;
      TextInputEditText etDescripcionHallazgo = ViewBindings.findChildViewById(rootView, id);
      if (etDescripcionHallazgo == null) {
        break missingId;
      }

      id = R.id.etFechaPropuestaCierre;
      TextInputEditText etFechaPropuestaCierre = ViewBindings.findChildViewById(rootView, id);
      if (etFechaPropuestaCierre == null) {
        break missingId;
      }

      id = R.id.etResponsableLevantamiento;
      TextInputEditText etResponsableLevantamiento = ViewBindings.findChildViewById(rootView, id);
      if (etResponsableLevantamiento == null) {
        break missingId;
      }

      id = R.id.llAccionMejora;
      LinearLayout llAccionMejora = ViewBindings.findChildViewById(rootView, id);
      if (llAccionMejora == null) {
        break missingId;
      }

      id = R.id.llDescripcionHallazgo;
      LinearLayout llDescripcionHallazgo = ViewBindings.findChildViewById(rootView, id);
      if (llDescripcionHallazgo == null) {
        break missingId;
      }

      id = R.id.llFechaPropuestaCierre;
      LinearLayout llFechaPropuestaCierre = ViewBindings.findChildViewById(rootView, id);
      if (llFechaPropuestaCierre == null) {
        break missingId;
      }

      id = R.id.llGroupQuestions;
      LinearLayout llGroupQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llGroupQuestions == null) {
        break missingId;
      }

      id = R.id.llParte2;
      LinearLayout llParte2 = ViewBindings.findChildViewById(rootView, id);
      if (llParte2 == null) {
        break missingId;
      }

      id = R.id.llPersImplicadaHallazgo1;
      LinearLayout llPersImplicadaHallazgo1 = ViewBindings.findChildViewById(rootView, id);
      if (llPersImplicadaHallazgo1 == null) {
        break missingId;
      }

      id = R.id.llPersImplicadaHallazgo2;
      LinearLayout llPersImplicadaHallazgo2 = ViewBindings.findChildViewById(rootView, id);
      if (llPersImplicadaHallazgo2 == null) {
        break missingId;
      }

      id = R.id.llResponsableLevantamiento;
      LinearLayout llResponsableLevantamiento = ViewBindings.findChildViewById(rootView, id);
      if (llResponsableLevantamiento == null) {
        break missingId;
      }

      id = R.id.svclient;
      ScrollView svclient = ViewBindings.findChildViewById(rootView, id);
      if (svclient == null) {
        break missingId;
      }

      id = R.id.tiAccionMejora;
      TextInputLayout tiAccionMejora = ViewBindings.findChildViewById(rootView, id);
      if (tiAccionMejora == null) {
        break missingId;
      }

      id = R.id.tiDescripcionHallazgo;
      TextInputLayout tiDescripcionHallazgo = ViewBindings.findChildViewById(rootView, id);
      if (tiDescripcionHallazgo == null) {
        break missingId;
      }

      id = R.id.tiPersImplicadaHallazgo1;
      TextInputLayout tiPersImplicadaHallazgo1 = ViewBindings.findChildViewById(rootView, id);
      if (tiPersImplicadaHallazgo1 == null) {
        break missingId;
      }

      id = R.id.tiPersImplicadaHallazgo2;
      TextInputLayout tiPersImplicadaHallazgo2 = ViewBindings.findChildViewById(rootView, id);
      if (tiPersImplicadaHallazgo2 == null) {
        break missingId;
      }

      id = R.id.tiResponsableLevantamiento;
      TextInputLayout tiResponsableLevantamiento = ViewBindings.findChildViewById(rootView, id);
      if (tiResponsableLevantamiento == null) {
        break missingId;
      }

      id = R.id.tlFechaPropuestaCierre;
      TextInputLayout tlFechaPropuestaCierre = ViewBindings.findChildViewById(rootView, id);
      if (tlFechaPropuestaCierre == null) {
        break missingId;
      }

      id = R.id.txtPersImplicadaHallazgo1;
      AutoCompleteTextView txtPersImplicadaHallazgo1 = ViewBindings.findChildViewById(rootView, id);
      if (txtPersImplicadaHallazgo1 == null) {
        break missingId;
      }

      // The final lookup; adding a view needs a field, a constructor parameter, a lookup step here
      // and an argument in the constructor call below, kept in the same order.
      id = R.id.txtPersImplicadaHallazgo2;
      AutoCompleteTextView txtPersImplicadaHallazgo2 = ViewBindings.findChildViewById(rootView, id);
      if (txtPersImplicadaHallazgo2 == null) {
        break missingId;
      }

      // Runs only after all twenty-five views were found; the cast to ConstraintLayout throws
      // ClassCastException when the root element is of another type.
      return new FragmentPreguntasInspeccionBinding((ConstraintLayout) rootView, btnContinuar,
          btnFirmaSuper, btnFirmaTecnico, btnFoto, etAccionMejora, etDescripcionHallazgo,
          etFechaPropuestaCierre, etResponsableLevantamiento, llAccionMejora, llDescripcionHallazgo,
          llFechaPropuestaCierre, llGroupQuestions, llParte2, llPersImplicadaHallazgo1,
          llPersImplicadaHallazgo2, llResponsableLevantamiento, svclient, tiAccionMejora,
          tiDescripcionHallazgo, tiPersImplicadaHallazgo1, tiPersImplicadaHallazgo2,
          tiResponsableLevantamiento, tlFechaPropuestaCierre, txtPersImplicadaHallazgo1,
          txtPersImplicadaHallazgo2);
    }
    // getResourceName turns the int id into "package:type/name", for example
    // "com.garrevan.genoxx:id/btnContinuar", so the message points at the name used in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in search order; views further down the sequence are not
    // checked, so supplying one missing view can expose the next on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
