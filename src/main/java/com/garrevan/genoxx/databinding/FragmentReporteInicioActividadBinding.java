/*
 * Binds twelve child views of the fragment_reporte_inicio_actividad layout to final public fields
 * under a ConstraintLayout root. These include four TextInputLayouts with three edit texts, an
 * AutoCompleteTextView, a button, a RecyclerView and two LinearLayouts. Both inflate overloads
 * build the tree and hand its root to bind. bind resolves all twelve ids in a fixed order and
 * builds the binding only when none is missing. On the first absent id it skips the rest and
 * throws a NullPointerException carrying that id's resource name. Views are the only state, and
 * each is assigned once.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentReporteInicioActividadBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot; bind sets it by casting, so the layout's top element has
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final TextInputEditText etFecha;

  @NonNull
  public final TextInputEditText etProyecto;

  @NonNull
  public final TextInputEditText etSupervisor;

  @NonNull
  public final TextInputLayout ilFecha;

  @NonNull
  public final TextInputLayout ilProyecto;

  /**
   * Looked up separately from ilProyecto, so the layout must contain both ids; if either is
   * missing, bind fails.
   */
  @NonNull
  public final TextInputLayout ilProyectoTextBox;

  @NonNull
  public final TextInputLayout ilSupervisor;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llSinResultados;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoCompleteTextView spProyecto;

  /**
   * Takes thirteen views, the root plus twelve children, in field order; only bind calls it, after
   * each lookup has returned a non-null view.
   */
  private FragmentReporteInicioActividadBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull TextInputEditText etFecha,
      @NonNull TextInputEditText etProyecto, @NonNull TextInputEditText etSupervisor,
      @NonNull TextInputLayout ilFecha, @NonNull TextInputLayout ilProyecto,
      @NonNull TextInputLayout ilProyectoTextBox, @NonNull TextInputLayout ilSupervisor,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout llSinResultados,
      @NonNull RecyclerView recyclerView, @NonNull AutoCompleteTextView spProyecto) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.etFecha = etFecha;
    this.etProyecto = etProyecto;
    this.etSupervisor = etSupervisor;
    this.ilFecha = ilFecha;
    this.ilProyecto = ilProyecto;
    this.ilProyectoTextBox = ilProyectoTextBox;
    this.ilSupervisor = ilSupervisor;
    this.linearLayout8 = linearLayout8;
    this.llSinResultados = llSinResultados;
    this.recyclerView = recyclerView;
    this.spProyecto = spProyecto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReporteInicioActividadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment; the caller attaches
    // getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReporteInicioActividadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attaching is done by
    // addView below. With attachToParent true, a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reporte_inicio_actividad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReporteInicioActividadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Order decides what gets reported. Example: if etSupervisor, the fourth lookup, and
    // spProyecto, the last, are both absent, the block breaks at etSupervisor. The eight later
    // lookups never run, and only etSupervisor's id is named.
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.etProyecto;
      TextInputEditText etProyecto = ViewBindings.findChildViewById(rootView, id);
      if (etProyecto == null) {
        break missingId;
      }

      id = R.id.etSupervisor;
      TextInputEditText etSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (etSupervisor == null) {
        break missingId;
      }

      id = R.id.ilFecha;
      TextInputLayout ilFecha = ViewBindings.findChildViewById(rootView, id);
      if (ilFecha == null) {
        break missingId;
      }

      id = R.id.ilProyecto;
      TextInputLayout ilProyecto = ViewBindings.findChildViewById(rootView, id);
      if (ilProyecto == null) {
        break missingId;
      }

      id = R.id.ilProyectoTextBox;
      TextInputLayout ilProyectoTextBox = ViewBindings.findChildViewById(rootView, id);
      if (ilProyectoTextBox == null) {
        break missingId;
      }

      id = R.id.ilSupervisor;
      TextInputLayout ilSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (ilSupervisor == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.llSinResultados;
      LinearLayout llSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (llSinResultados == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spProyecto;
      AutoCompleteTextView spProyecto = ViewBindings.findChildViewById(rootView, id);
      if (spProyecto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view is not a ConstraintLayout, even
      // after all twelve children were found.
      return new FragmentReporteInicioActividadBinding((ConstraintLayout) rootView, btnBuscar,
          etFecha, etProyecto, etSupervisor, ilFecha, ilProyecto, ilProyectoTextBox, ilSupervisor,
          linearLayout8, llSinResultados, recyclerView, spProyecto);
    }
    // The name reported looks like "com.garrevan.genoxx:id/spProyecto", which points straight to the
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
