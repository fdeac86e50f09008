/*
 * Binds the fragment_trabajos_civiles layout to typed fields: a MaterialButton, two
 * FloatingActionButtons, a RecyclerView and two TextViews under a ConstraintLayout root. Both
 * inflate overloads funnel into bind. bind looks up the six children in declaration order and only
 * then calls the private constructor, so a built instance never holds a null view. A missing child
 * ends binding with a NullPointerException that names that child's resource.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garrevan.genoxx.R;

public final class FragmentTrabajosCivilesBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSincronizarTrabajos;

  @NonNull
  public final FloatingActionButton flGps;

  @NonNull
  public final FloatingActionButton flRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtMEnsajeSincronizado;

  @NonNull
  public final TextView txtMensajeNoHayObras;

  /**
   * Private, so the only way in is bind, which supplies views it has already found.
   */
  private FragmentTrabajosCivilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSincronizarTrabajos, @NonNull FloatingActionButton flGps,
      @NonNull FloatingActionButton flRefresh, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtMEnsajeSincronizado, @NonNull TextView txtMensajeNoHayObras) {
    this.rootView = rootView;
    this.btnSincronizarTrabajos = btnSincronizarTrabajos;
    this.flGps = flGps;
    this.flRefresh = flRefresh;
    this.recyclerView = recyclerView;
    this.txtMEnsajeSincronizado = txtMEnsajeSincronizado;
    this.txtMensajeNoHayObras = txtMensajeNoHayObras;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrabajosCivilesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no parent-derived layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrabajosCivilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; the parent, if any, only shapes its
    // layout parameters here.
    View root = inflater.inflate(R.layout.fragment_trabajos_civiles, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrabajosCivilesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Any null lookup jumps past the return to the error path with id still set to the failed ID.
    // For example, if flRefresh is absent, the button and flGps are found, id becomes
    // R.id.flRefresh, and recyclerView and both TextViews are never searched.
    missingId: {
      id = R.id.btnSincronizarTrabajos;
      MaterialButton btnSincronizarTrabajos = ViewBindings.findChildViewById(rootView, id);
      if (btnSincronizarTrabajos == null) {
        break missingId;
      }

      id = R.id.flGps;
      FloatingActionButton flGps = ViewBindings.findChildViewById(rootView, id);
      if (flGps == null) {
        break missingId;
      }

      id = R.id.flRefresh;
      FloatingActionButton flRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txtMEnsajeSincronizado;
      TextView txtMEnsajeSincronizado = ViewBindings.findChildViewById(rootView, id);
      if (txtMEnsajeSincronizado == null) {
        break missingId;
      }

      id = R.id.txtMensajeNoHayObras;
      TextView txtMensajeNoHayObras = ViewBindings.findChildViewById(rootView, id);
      if (txtMensajeNoHayObras == null) {
        break missingId;
      }

      // Runs only after all six children were found; the cast throws ClassCastException if the
      // root element is not a ConstraintLayout.
      return new FragmentTrabajosCivilesBinding((ConstraintLayout) rootView,
          btnSincronizarTrabajos, flGps, flRefresh, recyclerView, txtMEnsajeSincronizado,
          txtMensajeNoHayObras);
    }
    // The numeric ID is turned back into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
