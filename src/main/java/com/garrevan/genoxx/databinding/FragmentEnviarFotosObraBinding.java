/*
 * Binds the fragment_enviar_fotos_obra layout to typed references under a ConstraintLayout root:
 * one MaterialButton, a text field, a TextInputLayout, three FloatingActionButtons and a
 * RecyclerView. The inflate overloads create the views and hand them to bind. bind looks up the
 * seven views by id and stops at the first one absent, throwing a NullPointerException that names
 * it. Otherwise it builds the binding, whose public fields then never change.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentEnviarFotosObraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEnviarFoto;

  /**
   * etNroGuia and tlNroGuia are looked up by separate ids, so each field is its own view reference
   * and neither is derived from the other.
   */
  @NonNull
  public final TextInputEditText etNroGuia;

  @NonNull
  public final FloatingActionButton flCamera;

  @NonNull
  public final FloatingActionButton flGalery;

  @NonNull
  public final FloatingActionButton flOpen;

  @NonNull
  public final RecyclerView rvListaFotos;

  @NonNull
  public final TextInputLayout tlNroGuia;

  /**
   * Private; bind has already checked every argument for null before calling it.
   */
  private FragmentEnviarFotosObraBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEnviarFoto, @NonNull TextInputEditText etNroGuia,
      @NonNull FloatingActionButton flCamera, @NonNull FloatingActionButton flGalery,
      @NonNull FloatingActionButton flOpen, @NonNull RecyclerView rvListaFotos,
      @NonNull TextInputLayout tlNroGuia) {
    this.rootView = rootView;
    this.btnEnviarFoto = btnEnviarFoto;
    this.etNroGuia = etNroGuia;
    this.flCamera = flCamera;
    this.flGalery = flGalery;
    this.flOpen = flOpen;
    this.rvListaFotos = rvListaFotos;
    this.tlNroGuia = tlNroGuia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnviarFotosObraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnviarFotosObraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the caller passed; the manual addView below does the
    // attach, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_enviar_fotos_obra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnviarFotosObraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // With the id recorded before each lookup, a miss at flGalery (the fourth lookup) leaves id
      // equal to R.id.flGalery and skips flOpen, rvListaFotos and tlNroGuia.
      id = R.id.btnEnviarFoto;
      MaterialButton btnEnviarFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarFoto == null) {
        break missingId;
      }

      id = R.id.etNroGuia;
      TextInputEditText etNroGuia = ViewBindings.findChildViewById(rootView, id);
      if (etNroGuia == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FloatingActionButton flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.flGalery;
      FloatingActionButton flGalery = ViewBindings.findChildViewById(rootView, id);
      if (flGalery == null) {
        break missingId;
      }

      id = R.id.flOpen;
      FloatingActionButton flOpen = ViewBindings.findChildViewById(rootView, id);
      if (flOpen == null) {
        break missingId;
      }

      id = R.id.rvListaFotos;
      RecyclerView rvListaFotos = ViewBindings.findChildViewById(rootView, id);
      if (rvListaFotos == null) {
        break missingId;
      }

      id = R.id.tlNroGuia;
      TextInputLayout tlNroGuia = ViewBindings.findChildViewById(rootView, id);
      if (tlNroGuia == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast needs the root to be a
      // ConstraintLayout.
      return new FragmentEnviarFotosObraBinding((ConstraintLayout) rootView, btnEnviarFoto,
          etNroGuia, flCamera, flGalery, flOpen, rvListaFotos, tlNroGuia);
    }
    // The resource name makes the failure readable instead of showing a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
