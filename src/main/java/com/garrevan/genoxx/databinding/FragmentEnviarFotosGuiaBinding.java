/*
 * Binds the fragment_enviar_fotos_guia layout to typed references for a MaterialButton, a
 * FloatingActionButton and a RecyclerView under a ConstraintLayout root. Both inflate methods
 * build the view tree and pass it to bind. bind finds the three views by id in a fixed order and
 * either returns a complete binding or throws, naming the first id it could not find.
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
import com.garrevan.genoxx.R;

public final class FragmentEnviarFotosGuiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEnviarFoto;

  @NonNull
  public final FloatingActionButton flCamera;

  @NonNull
  public final RecyclerView rvListaFotos;

  /**
   * Only bind calls this, after each of the three lookups has returned a view.
   */
  private FragmentEnviarFotosGuiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEnviarFoto, @NonNull FloatingActionButton flCamera,
      @NonNull RecyclerView rvListaFotos) {
    this.rootView = rootView;
    this.btnEnviarFoto = btnEnviarFoto;
    this.flCamera = flCamera;
    this.rvListaFotos = rvListaFotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnviarFotosGuiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnviarFotosGuiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is done by hand
    // below, and a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_enviar_fotos_guia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnviarFotosGuiaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookups run in field order; with btnEnviarFoto present and flCamera absent, id ends as
      // R.id.flCamera and rvListaFotos is not searched.
      id = R.id.btnEnviarFoto;
      MaterialButton btnEnviarFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarFoto == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FloatingActionButton flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.rvListaFotos;
      RecyclerView rvListaFotos = ViewBindings.findChildViewById(rootView, id);
      if (rvListaFotos == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentEnviarFotosGuiaBinding((ConstraintLayout) rootView, btnEnviarFoto,
          flCamera, rvListaFotos);
    }
    // getResourceName gives the full name of the missing id, so the exception message shows a name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
