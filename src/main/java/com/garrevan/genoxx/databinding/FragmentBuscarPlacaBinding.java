/*
 * Maps the fragment_buscar_placa layout onto typed, final fields: a ConstraintLayout root, a
 * TextInputEditText and a TextInputLayout, a RecyclerView and a LinearLayout. inflate creates the
 * view tree and bind looks up each child by id, so any view tree with the same ids can also be
 * bound directly through bind. A child that is missing or has a different type stops binding with
 * an exception.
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

public final class FragmentBuscarPlacaBinding implements ViewBinding {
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

  private FragmentBuscarPlacaBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the root passed to bind, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentBuscarPlacaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuscarPlacaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself while still using the
    // parent, if any, for layout params.
    View root = inflater.inflate(R.layout.fragment_buscar_placa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuscarPlacaBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at the break it names the view that failed;
      // etBuscar is checked first.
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

      return new FragmentBuscarPlacaBinding((ConstraintLayout) rootView, etBuscar, llNoHayResultados,
          recyclerview, tiBuscar);
    }
    // For example, when only recyclerview is absent the first two lookups succeed and the third
    // breaks. The message then ends with the name of R.id.recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
