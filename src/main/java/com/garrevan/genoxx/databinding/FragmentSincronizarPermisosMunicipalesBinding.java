/*
 * Binds the fragment_sincronizar_permisos_municipales layout to typed fields. inflate produces the
 * tree and hands its root to bind. bind looks up six children by id; at the first absent one it
 * throws with that view's resource name, and otherwise it builds the binding. One field,
 * trabajosEnColaLayout, is not a lookup at all but the root view itself.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

public final class FragmentSincronizarPermisosMunicipalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSincronizar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same object as rootView, so changes made through either field act on the same
   * view.
   */
  @NonNull
  public final ConstraintLayout trabajosEnColaLayout;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvProgressBar;

  @NonNull
  public final TextView tvTitulo;

  private FragmentSincronizarPermisosMunicipalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSincronizar, @NonNull ConstraintLayout constraintLayout,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout trabajosEnColaLayout,
      @NonNull TextView tvDescripcion, @NonNull TextView tvProgressBar, @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnSincronizar = btnSincronizar;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.trabajosEnColaLayout = trabajosEnColaLayout;
    this.tvDescripcion = tvDescripcion;
    this.tvProgressBar = tvProgressBar;
    this.tvTitulo = tvTitulo;
  }

  /**
   * Returns the object that is also exposed as trabajosEnColaLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSincronizarPermisosMunicipalesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSincronizarPermisosMunicipalesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false keeps the return value as the layout's root, which bind needs;
    // parent, when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_sincronizar_permisos_municipales, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSincronizarPermisosMunicipalesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSincronizar;
      MaterialButton btnSincronizar = ViewBindings.findChildViewById(rootView, id);
      if (btnSincronizar == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is used for this field without an id lookup, because findChildViewById
      // only searches below the root. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any later lookup runs.
      ConstraintLayout trabajosEnColaLayout = (ConstraintLayout) rootView;

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvProgressBar;
      TextView tvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBar == null) {
        break missingId;
      }

      // tvTitulo is the last check, so reaching the return means all six lookups succeeded.
      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      return new FragmentSincronizarPermisosMunicipalesBinding((ConstraintLayout) rootView,
          btnSincronizar, constraintLayout, progressBar, trabajosEnColaLayout, tvDescripcion,
          tvProgressBar, tvTitulo);
    }
    // Produces names like com.garrevan.genoxx:id/tvTitulo.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the first three views present and tvDescripcion missing, id holds
    // R.id.tvDescripcion when the block exits, so the message names it and tvProgressBar and
    // tvTitulo are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
