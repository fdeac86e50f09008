/*
 * Gives typed access to the fragment_listar_inspecciones_asig layout. inflate creates the view
 * tree and bind finds nine required views under its root by id. The returned object keeps those
 * views alongside the ConstraintLayout root. If any view is absent, bind throws with that view's
 * resource name, so a binding that is returned always has every field set.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * @noinspection ALL
 */
public final class FragmentListarInspeccionesAsigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAutogenerar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * Bound separately from txtFechaActividad, and both ids must be present for bind to succeed;
   * code that sets the date reads one field and code that shows errors or hints may read the
   * other.
   */
  @NonNull
  public final TextInputLayout tiFechaActividad;

  @NonNull
  public final TextInputEditText txtFechaActividad;

  @NonNull
  public final TextView txtSinInpeccioneEjecutadas;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitle2;

  /**
   * Argument order must match the call in bind. Four TextView and RecyclerView arguments sit in
   * adjacent pairs of the same type, so a swap would still compile but would store views in the
   * wrong fields.
   */
  private FragmentListarInspeccionesAsigBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAutogenerar, @NonNull MaterialCardView cardView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull TextInputLayout tiFechaActividad, @NonNull TextInputEditText txtFechaActividad,
      @NonNull TextView txtSinInpeccioneEjecutadas, @NonNull TextView txtTitle,
      @NonNull TextView txtTitle2) {
    this.rootView = rootView;
    this.btnAutogenerar = btnAutogenerar;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tiFechaActividad = tiFechaActividad;
    this.txtFechaActividad = txtFechaActividad;
    this.txtSinInpeccioneEjecutadas = txtSinInpeccioneEjecutadas;
    this.txtTitle = txtTitle;
    this.txtTitle2 = txtTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout; it is the same object that bind
    // cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentListarInspeccionesAsigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListarInspeccionesAsigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here, so the parent only shapes layout params and root is always the
    // layout's top view. The manual addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_listar_inspecciones_asig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListarInspeccionesAsigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is written to id before its lookup, so a break always leaves id naming the view
      // that failed. For example, if btnAutogenerar is found but cardView is not, the message
      // reports the cardView resource name and the remaining seven lookups are skipped.
      id = R.id.btnAutogenerar;
      // The expected class comes from this variable's type. A view of another class under this id
      // fails with ClassCastException at the assignment, not with the missing-view message.
      MaterialButton btnAutogenerar = ViewBindings.findChildViewById(rootView, id);
      if (btnAutogenerar == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tiFechaActividad;
      TextInputLayout tiFechaActividad = ViewBindings.findChildViewById(rootView, id);
      if (tiFechaActividad == null) {
        break missingId;
      }

      id = R.id.txtFechaActividad;
      TextInputEditText txtFechaActividad = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaActividad == null) {
        break missingId;
      }

      id = R.id.txtSinInpeccioneEjecutadas;
      TextView txtSinInpeccioneEjecutadas = ViewBindings.findChildViewById(rootView, id);
      if (txtSinInpeccioneEjecutadas == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle2;
      TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle2 == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded. The root is cast because every field is typed
      // for a ConstraintLayout-rooted layout, and any other root class throws here.
      return new FragmentListarInspeccionesAsigBinding((ConstraintLayout) rootView, btnAutogenerar,
          cardView, recyclerView, recyclerView2, tiFechaActividad, txtFechaActividad,
          txtSinInpeccioneEjecutadas, txtTitle, txtTitle2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
