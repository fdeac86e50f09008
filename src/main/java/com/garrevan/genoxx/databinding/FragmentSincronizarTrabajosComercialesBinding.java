/*
 * Binds the fragment_sincronizar_trabajos_comerciales layout to a button, a switch, a nested
 * ConstraintLayout, a progress bar and two text views. inflate builds the tree without attaching
 * during inflation, attaches on request, then passes the root to bind. bind resolves the six
 * children in the order the fields are declared and throws at the first missing id, so no instance
 * is built with some views absent.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.garrevan.genoxx.R;

public final class FragmentSincronizarTrabajosComercialesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSincronizar;

  @NonNull
  public final SwitchMaterial chkPostes;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvProgressBar;

  private FragmentSincronizarTrabajosComercialesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSincronizar, @NonNull SwitchMaterial chkPostes,
      @NonNull ConstraintLayout constraintLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView tvDescripcion, @NonNull TextView tvProgressBar) {
    this.rootView = rootView;
    this.btnSincronizar = btnSincronizar;
    this.chkPostes = chkPostes;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.tvDescripcion = tvDescripcion;
    this.tvProgressBar = tvProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSincronizarTrabajosComercialesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides later where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSincronizarTrabajosComercialesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so the value returned is the layout's root, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_sincronizar_trabajos_comerciales, parent, false);
    // parent is dereferenced only on this branch and must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSincronizarTrabajosComercialesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSincronizar;
      MaterialButton btnSincronizar = ViewBindings.findChildViewById(rootView, id);
      if (btnSincronizar == null) {
        break missingId;
      }

      id = R.id.chkPostes;
      // The generic lookup result is cast to SwitchMaterial on assignment, so a view with this id
      // but of another class throws ClassCastException instead of taking the missing-view path.
      SwitchMaterial chkPostes = ViewBindings.findChildViewById(rootView, id);
      if (chkPostes == null) {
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

      // Every lookup succeeded; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentSincronizarTrabajosComercialesBinding((ConstraintLayout) rootView,
          btnSincronizar, chkPostes, constraintLayout, progressBar, tvDescripcion, tvProgressBar);
    }
    // Produces names like com.garrevan.genoxx:id/chkPostes.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if chkPostes is absent, id is R.id.chkPostes when the block exits, so the message
    // names it even though btnSincronizar was already found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
