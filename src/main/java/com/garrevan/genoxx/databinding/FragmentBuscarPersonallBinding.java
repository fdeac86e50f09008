/*
 * Binds the fragment_buscar_personall layout into one object holding its root and four required
 * child views. Both inflate overloads end in bind, which resolves the children by id in a fixed
 * order. bind either returns a fully filled holder or throws naming the first absent view, so no
 * child field is left null. The binding keeps no state beyond these references.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Only bind can build an instance, since the constructor is private.
 */
public final class FragmentBuscarPersonallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final LinearLayout llNoHayResultados;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextInputLayout tiBuscar;

  private FragmentBuscarPersonallBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBuscar, @NonNull LinearLayout llNoHayResultados,
      @NonNull RecyclerView recyclerview, @NonNull TextInputLayout tiBuscar) {
    this.rootView = rootView;
    this.etBuscar = etBuscar;
    this.llNoHayResultados = llNoHayResultados;
    this.recyclerview = recyclerview;
    this.tiBuscar = tiBuscar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuscarPersonallBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with no parent yields a detached root without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuscarPersonallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buscar_personall, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuscarPersonallBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.llNoHayResultados;
      LinearLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNoHayResultados == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputLayout tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      // Reaching this line means all four lookups found views; the root cast requires the layout
      // to be topped by a ConstraintLayout.
      return new FragmentBuscarPersonallBinding((ConstraintLayout) rootView, etBuscar,
          llNoHayResultados, recyclerview, tiBuscar);
    }
    // Only reached after a break, with id holding the resource of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
