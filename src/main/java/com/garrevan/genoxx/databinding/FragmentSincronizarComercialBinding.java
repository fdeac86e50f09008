/*
 * Binds the fragment_sincronizar_comercial layout, whose root is a ConstraintLayout, to a button,
 * a nested ConstraintLayout, a progress bar and two text views. inflate creates the tree and
 * passes its root to bind. bind resolves the five children in declaration order, then either
 * builds the binding or throws, naming the first absent id.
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

public final class FragmentSincronizarComercialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSincronizar;

  /**
   * Found by id below the root, so it is a different object from rootView, because the lookup
   * never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvProgressBar;

  private FragmentSincronizarComercialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSincronizar, @NonNull ConstraintLayout constraintLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDescripcion,
      @NonNull TextView tvProgressBar) {
    this.rootView = rootView;
    this.btnSincronizar = btnSincronizar;
    this.constraintLayout = constraintLayout;
    this.progressBar = progressBar;
    this.tvDescripcion = tvDescripcion;
    this.tvProgressBar = tvProgressBar;
  }

  /**
   * Returns the same view that was passed to bind, typed as the layout's root class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSincronizarComercialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSincronizarComercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's root rather than
    // parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.fragment_sincronizar_comercial, parent, false);
    // A true attachToParent requires a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSincronizarComercialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search only the root's descendants, so an id placed on the root element itself
      // would not be found this way.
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentSincronizarComercialBinding((ConstraintLayout) rootView, btnSincronizar,
          constraintLayout, progressBar, tvDescripcion, tvProgressBar);
    }
    // Produces names like com.garrevan.genoxx:id/btnSincronizar.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with btnSincronizar and constraintLayout present but progressBar absent, the block
    // is left after the third lookup and the message names progressBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
