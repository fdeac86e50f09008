/*
 * Wraps the fragment_alertas layout and exposes six children on a ConstraintLayout root: a send
 * button, two text inputs, two floating action buttons and an AutoCompleteTextView. inflate builds
 * the tree and hands the root to bind. bind checks each child in declaration order and constructs
 * the holder only when all six are present; otherwise it throws with the name of the first id it
 * could not find. Callers read the public final fields afterwards, and they never change.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.R;

/**
 * Each field is final and is set only by the private constructor, which only bind calls after
 * every lookup has succeeded.
 */
public final class FragmentAlertasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEnviar;

  @NonNull
  public final TextInputEditText etComentario;

  @NonNull
  public final TextInputEditText etNumero;

  @NonNull
  public final FloatingActionButton flCamera;

  @NonNull
  public final FloatingActionButton flMicrofono;

  @NonNull
  public final AutoCompleteTextView spEmergencia;

  private FragmentAlertasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEnviar, @NonNull TextInputEditText etComentario,
      @NonNull TextInputEditText etNumero, @NonNull FloatingActionButton flCamera,
      @NonNull FloatingActionButton flMicrofono, @NonNull AutoCompleteTextView spEmergencia) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.etComentario = etComentario;
    this.etNumero = etNumero;
    this.flCamera = flCamera;
    this.flMicrofono = flMicrofono;
    this.spEmergencia = spEmergencia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertasBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; attaching, when asked,
    // is done just below.
    View root = inflater.inflate(R.layout.fragment_alertas, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertasBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Checks run btnEnviar, etComentario, etNumero, flCamera, flMicrofono, spEmergencia; the
      // first null stops the search.
      id = R.id.btnEnviar;
      MaterialButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.etComentario;
      TextInputEditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.etNumero;
      TextInputEditText etNumero = ViewBindings.findChildViewById(rootView, id);
      if (etNumero == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FloatingActionButton flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.flMicrofono;
      FloatingActionButton flMicrofono = ViewBindings.findChildViewById(rootView, id);
      if (flMicrofono == null) {
        break missingId;
      }

      id = R.id.spEmergencia;
      AutoCompleteTextView spEmergencia = ViewBindings.findChildViewById(rootView, id);
      if (spEmergencia == null) {
        break missingId;
      }

      // Reached only after all six lookups returned views.
      return new FragmentAlertasBinding((ConstraintLayout) rootView, btnEnviar, etComentario,
          etNumero, flCamera, flMicrofono, spEmergencia);
    }
    // For example, if the layout lacks flCamera, id still holds R.id.flCamera, so the message ends
    // in id/flCamera even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
