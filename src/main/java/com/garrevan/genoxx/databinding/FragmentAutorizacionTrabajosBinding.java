/*
 * Wraps the view tree of the fragment_autorizacion_trabajos layout in a holder with one typed,
 * final reference per required child. Either inflate overload builds the tree and passes its root
 * to bind. bind looks up the sixteen IDs in a fixed order and returns a holder only if all of them
 * are found; otherwise it throws with the name of the first missing ID. Callers then use getRoot
 * as the fragment's view and reach the children through the public fields, which never change
 * after construction.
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

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Each holder stays tied to the one tree it was bound to. Binding a fresh inflation gives a new
 * holder and does not update an old one.
 */
public final class FragmentAutorizacionTrabajosBinding implements ViewBinding {
  /**
   * This is the top of the bound tree. It is private and reached only through getRoot, which
   * returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled once by the private constructor with the view that bind
   * found under the ID of the same name, so it is non-null whenever the holder exists.
   */
  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AutoCompleteTextView cboActividad;

  @NonNull
  public final TextInputEditText etFechaFinal;

  @NonNull
  public final TextInputEditText etFechaInicio;

  @NonNull
  public final TextInputEditText etHora;

  /**
   * Both floating buttons and flMenuAcciones use the getbase library types, not the Material ones,
   * so their methods and listeners follow that library.
   */
  @NonNull
  public final FloatingActionButton fabAgregar;

  @NonNull
  public final FloatingActionButton fabTrabajosCola;

  @NonNull
  public final FloatingActionsMenu flMenuAcciones;

  @NonNull
  public final TextInputLayout itActividad;

  @NonNull
  public final TextInputLayout itHora;

  @NonNull
  public final LinearLayout llBuscar;

  @NonNull
  public final LinearLayout llNoHayResultados;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoCompleteTextView spEstado;

  @NonNull
  public final AutoCompleteTextView spProyecto;

  /**
   * The constructor is private, so bind is the only way to build a holder. It stores its arguments
   * without checking them and relies on bind having already rejected nulls.
   */
  private FragmentAutorizacionTrabajosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialCardView cardView,
      @NonNull AutoCompleteTextView cboActividad, @NonNull TextInputEditText etFechaFinal,
      @NonNull TextInputEditText etFechaInicio, @NonNull TextInputEditText etHora,
      @NonNull FloatingActionButton fabAgregar, @NonNull FloatingActionButton fabTrabajosCola,
      @NonNull FloatingActionsMenu flMenuAcciones, @NonNull TextInputLayout itActividad,
      @NonNull TextInputLayout itHora, @NonNull LinearLayout llBuscar,
      @NonNull LinearLayout llNoHayResultados, @NonNull RecyclerView recyclerView,
      @NonNull AutoCompleteTextView spEstado, @NonNull AutoCompleteTextView spProyecto) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.cardView = cardView;
    this.cboActividad = cboActividad;
    this.etFechaFinal = etFechaFinal;
    this.etFechaInicio = etFechaInicio;
    this.etHora = etHora;
    this.fabAgregar = fabAgregar;
    this.fabTrabajosCola = fabTrabajosCola;
    this.flMenuAcciones = flMenuAcciones;
    this.itActividad = itActividad;
    this.itHora = itHora;
    this.llBuscar = llBuscar;
    this.llNoHayResultados = llNoHayResultados;
    this.recyclerView = recyclerView;
    this.spEstado = spEstado;
    this.spProyecto = spProyecto;
  }

  /**
   * getRoot returns the same instance on every call. Adding it to a second parent while it already
   * has one fails in ViewGroup.addView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * There is no parent to derive layout params from, so the root's own layout_ attributes get no
   * container to apply to. The caller adds getRoot() to a container itself.
   */
  @NonNull
  public static FragmentAutorizacionTrabajosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentAutorizacionTrabajosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only to build layout params, and any
    // attach is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_autorizacion_trabajos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The method accepts a tree from anywhere, such as one inflated elsewhere, as long as it holds
   * every required ID.
   */
  @NonNull
  public static FragmentAutorizacionTrabajosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break from this labeled block skips the return and goes straight to the throw below the
    // block.
    missingId: {
      // id is set before every lookup so that a break leaves it on the view just tried. The lookup
      // order therefore decides which ID is reported when several are absent: with both btnBuscar
      // and cardView gone, the message names btnBuscar.
      id = R.id.btnBuscar;
      // findChildViewById is generic, so the result is assigned straight to the declared type. A
      // view of another class under this ID fails with ClassCastException instead of reaching the
      // null check.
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

      id = R.id.fabAgregar;
      FloatingActionButton fabAgregar = ViewBindings.findChildViewById(rootView, id);
      if (fabAgregar == null) {
        break missingId;
      }

      id = R.id.fabTrabajosCola;
      FloatingActionButton fabTrabajosCola = ViewBindings.findChildViewById(rootView, id);
      if (fabTrabajosCola == null) {
        break missingId;
      }

      id = R.id.flMenuAcciones;
      FloatingActionsMenu flMenuAcciones = ViewBindings.findChildViewById(rootView, id);
      if (flMenuAcciones == null) {
        break missingId;
      }

      id = R.id.itActividad;
      TextInputLayout itActividad = ViewBindings.findChildViewById(rootView, id);
      if (itActividad == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spEstado;
      AutoCompleteTextView spEstado = ViewBindings.findChildViewById(rootView, id);
      if (spEstado == null) {
        break missingId;
      }

      id = R.id.spProyecto;
      AutoCompleteTextView spProyecto = ViewBindings.findChildViewById(rootView, id);
      if (spProyecto == null) {
        break missingId;
      }

      // This point is reached only after all sixteen lookups return a view. The cast of rootView
      // runs last, so a missing ID is reported before a root of the wrong type would raise
      // ClassCastException.
      return new FragmentAutorizacionTrabajosBinding((ConstraintLayout) rootView, btnBuscar,
          cardView, cboActividad, etFechaFinal, etFechaInicio, etHora, fabAgregar, fabTrabajosCola,
          flMenuAcciones, itActividad, itHora, llBuscar, llNoHayResultados, recyclerView, spEstado,
          spProyecto);
    }
    // id still holds the last ID tried, which is the missing one. The name comes back in
    // package:type/entry form, e.g. com.garrevan.genoxx:id/btnBuscar.
    String missingId = rootView.getResources().getResourceName(id);
    // For a tree that lacks only etHora, the message reads Missing required view with ID:
    // com.garrevan.genoxx:id/etHora.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
