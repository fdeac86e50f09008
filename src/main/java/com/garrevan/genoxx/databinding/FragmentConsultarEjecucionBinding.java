/*
 * Keeps direct references to the views of the fragment_consultar_ejecucion layout so callers can
 * reach them without repeated id lookups. Both inflate methods end in bind. bind finds each
 * required view by id and hands them to the private constructor, which only stores them. If any
 * view is absent, bind throws instead of returning a partly filled object, so a returned instance
 * has every field non-null.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Implementing ViewBinding lets code that only knows the interface obtain the top view through
 * getRoot.
 */
public final class FragmentConsultarEjecucionBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, and points at the descendant
   * of the root that carries the matching id.
   */
  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AutoCompleteTextView cboActividad;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final TextInputEditText etFechaFinal;

  @NonNull
  public final TextInputEditText etFechaInicio;

  @NonNull
  public final TextInputEditText etHora;

  @NonNull
  public final AutoCompleteTextView etOpcion;

  @NonNull
  public final TextInputLayout itActividad;

  @NonNull
  public final TextInputLayout itBuscar;

  @NonNull
  public final TextInputLayout itHora;

  @NonNull
  public final LinearLayout llBuscar;

  @NonNull
  public final LinearLayout llNoHayResultados;

  @NonNull
  public final ProgressBar progresBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument;
   * the constructor itself does no checking.
   */
  private FragmentConsultarEjecucionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialCardView cardView,
      @NonNull AutoCompleteTextView cboActividad, @NonNull TextInputEditText etBuscar,
      @NonNull TextInputEditText etFechaFinal, @NonNull TextInputEditText etFechaInicio,
      @NonNull TextInputEditText etHora, @NonNull AutoCompleteTextView etOpcion,
      @NonNull TextInputLayout itActividad, @NonNull TextInputLayout itBuscar,
      @NonNull TextInputLayout itHora, @NonNull LinearLayout llBuscar,
      @NonNull LinearLayout llNoHayResultados, @NonNull ProgressBar progresBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.cardView = cardView;
    this.cboActividad = cboActividad;
    this.etBuscar = etBuscar;
    this.etFechaFinal = etFechaFinal;
    this.etFechaInicio = etFechaInicio;
    this.etHora = etHora;
    this.etOpcion = etOpcion;
    this.itActividad = itActividad;
    this.itBuscar = itBuscar;
    this.itHora = itHora;
    this.llBuscar = llBuscar;
    this.llNoHayResultados = llNoHayResultados;
    this.progresBar = progresBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters for the root, so use
   * the three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static FragmentConsultarEjecucionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultarEjecucionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size layout parameters for parent without
    // attaching. Attaching by hand afterwards keeps root as the layout's own top view rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_consultar_ejecucion, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflation paths go through bind, so a layout missing a view fails here exactly as a
    // direct bind call would.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the labeled block, and the first lookup
   * that returns null breaks out. For example, if the layout lacked etFechaFinal, the lookups for
   * btnBuscar through etBuscar succeed and id is left at R.id.etFechaFinal. The exception then
   * names only that view, even if later ones are missing too.
   */
  @NonNull
  public static FragmentConsultarEjecucionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cboActividad;
      AutoCompleteTextView cboActividad = ViewBindings.findChildViewById(rootView, id);
      if (cboActividad == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.etFechaFinal;
      TextInputEditText etFechaFinal = ViewBindings.findChildViewById(rootView, id);
      if (etFechaFinal == null) {
        break missingId;
      }

      id = R.id.etFechaInicio;
      TextInputEditText etFechaInicio = ViewBindings.findChildViewById(rootView, id);
      if (etFechaInicio == null) {
        break missingId;
      }

      id = R.id.etHora;
      TextInputEditText etHora = ViewBindings.findChildViewById(rootView, id);
      if (etHora == null) {
        break missingId;
      }

      id = R.id.etOpcion;
      AutoCompleteTextView etOpcion = ViewBindings.findChildViewById(rootView, id);
      if (etOpcion == null) {
        break missingId;
      }

      id = R.id.itActividad;
      TextInputLayout itActividad = ViewBindings.findChildViewById(rootView, id);
      if (itActividad == null) {
        break missingId;
      }

      id = R.id.itBuscar;
      TextInputLayout itBuscar = ViewBindings.findChildViewById(rootView, id);
      if (itBuscar == null) {
        break missingId;
      }

      id = R.id.itHora;
      TextInputLayout itHora = ViewBindings.findChildViewById(rootView, id);
      if (itHora == null) {
        break missingId;
      }

      id = R.id.llBuscar;
      LinearLayout llBuscar = ViewBindings.findChildViewById(rootView, id);
      if (llBuscar == null) {
        break missingId;
      }

      id = R.id.llNoHayResultados;
      LinearLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNoHayResultados == null) {
        break missingId;
      }

      id = R.id.progresBar;
      ProgressBar progresBar = ViewBindings.findChildViewById(rootView, id);
      if (progresBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast expects the passed root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after every lookup has succeeded.
      return new FragmentConsultarEjecucionBinding((ConstraintLayout) rootView, btnBuscar, cardView,
          cboActividad, etBuscar, etFechaFinal, etFechaInicio, etHora, etOpcion, itActividad,
          itBuscar, itHora, llBuscar, llNoHayResultados, progresBar, recyclerView);
    }
    // Turns the id into its full resource name, e.g. "com.garrevan.genoxx:id/etHora", so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, because the success path returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
