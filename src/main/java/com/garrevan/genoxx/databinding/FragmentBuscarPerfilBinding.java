/*
 * Gives typed access to the views of the fragment_buscar_perfil layout. inflate parses the layout
 * and passes its root to bind. bind finds the four required child views by id and stores them with
 * the root in a new holder. A missing view stops binding with an exception. Callers read the
 * public fields and hand getRoot() to the framework.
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

public final class FragmentBuscarPerfilBinding implements ViewBinding {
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

  private FragmentBuscarPerfilBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBuscarPerfilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuscarPerfilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attachment is left to the
    // addView below, which keeps the returned view the layout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_buscar_perfil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuscarPerfilBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Views are checked in this order, so if several are missing only the first, here etBuscar,
      // is reported.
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

      // The layout root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentBuscarPerfilBinding((ConstraintLayout) rootView, etBuscar,
          llNoHayResultados, recyclerview, tiBuscar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // tiBuscar is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
