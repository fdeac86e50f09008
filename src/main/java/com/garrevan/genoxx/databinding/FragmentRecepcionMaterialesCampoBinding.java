/*
 * Binds seven child views of the fragment_recepcion_materiales_campo layout to typed public
 * fields, so callers do not need their own id lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each child by id in a fixed order and creates
 * the binding only after every lookup has succeeded. The first id that is not found stops the
 * lookups and is thrown inside a NullPointerException. The fields are final and set once in the
 * private constructor, so a binding never changes after bind returns.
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

public final class FragmentRecepcionMaterialesCampoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot; bind fills it by casting the view it
   * receives, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialCardView cvBuscar;

  @NonNull
  public final ConstraintLayout cyProyecto;

  @NonNull
  public final RecyclerView recyclerDatosObras;

  @NonNull
  public final TextInputEditText tiBuscar;

  @NonNull
  public final TextInputLayout tlBuscar;

  @NonNull
  public final TextView tvProyecto;

  private FragmentRecepcionMaterialesCampoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialCardView cvBuscar,
      @NonNull ConstraintLayout cyProyecto, @NonNull RecyclerView recyclerDatosObras,
      @NonNull TextInputEditText tiBuscar, @NonNull TextInputLayout tlBuscar,
      @NonNull TextView tvProyecto) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.cvBuscar = cvBuscar;
    this.cyProyecto = cyProyecto;
    this.recyclerDatosObras = recyclerDatosObras;
    this.tiBuscar = tiBuscar;
    this.tlBuscar = tlBuscar;
    this.tvProyecto = tvProyecto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecepcionMaterialesCampoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is attached nowhere;
    // the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecepcionMaterialesCampoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from parent's layout params
    // without attaching it. Attaching happens once, through addView below. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_recepcion_materiales_campo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecepcionMaterialesCampoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. If tiBuscar and tvProyecto are both absent, the block exits at
    // tiBuscar, so only that id reaches the exception and tvProyecto is never searched for.
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.cvBuscar;
      MaterialCardView cvBuscar = ViewBindings.findChildViewById(rootView, id);
      if (cvBuscar == null) {
        break missingId;
      }

      id = R.id.cyProyecto;
      ConstraintLayout cyProyecto = ViewBindings.findChildViewById(rootView, id);
      if (cyProyecto == null) {
        break missingId;
      }

      id = R.id.recyclerDatosObras;
      RecyclerView recyclerDatosObras = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDatosObras == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputEditText tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      id = R.id.tlBuscar;
      TextInputLayout tlBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tlBuscar == null) {
        break missingId;
      }

      id = R.id.tvProyecto;
      TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvProyecto == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the layout root is not a
      // ConstraintLayout.
      return new FragmentRecepcionMaterialesCampoBinding((ConstraintLayout) rootView, btnBuscar,
          cvBuscar, cyProyecto, recyclerDatosObras, tiBuscar, tlBuscar, tvProyecto);
    }
    // getResourceName gives "package:type/entry", e.g. "com.garrevan.genoxx:id/tiBuscar", so the
    // message names the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
