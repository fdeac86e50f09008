/*
 * Binds the fragment_list_guias layout: the inflate methods build the view tree and hand its root
 * to bind, which fetches the five required children by id and fails on the first one absent. The
 * root is a LinearLayout, and getRoot returns that type.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentListGuiasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final TextInputLayout ilBuscar;

  @NonNull
  public final LinearLayout llSinResultados;

  @NonNull
  public final RecyclerView rvGuias;

  /**
   * Called only from bind once all five views are found, so no field is ever null.
   */
  private FragmentListGuiasBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBuscar,
      @NonNull TextInputEditText etBuscar, @NonNull TextInputLayout ilBuscar,
      @NonNull LinearLayout llSinResultados, @NonNull RecyclerView rvGuias) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.etBuscar = etBuscar;
    this.ilBuscar = ilBuscar;
    this.llSinResultados = llSinResultados;
    this.rvGuias = rvGuias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListGuiasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListGuiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params can be computed; attachToParent is never
    // forwarded, and attachment happens below, which needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_list_guias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListGuiasBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id in `id`.
    int id;
    // Checks run btnBuscar, etBuscar, ilBuscar, llSinResultados, rvGuias; with only rvGuias
    // absent, the first four pass and id ends as R.id.rvGuias.
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.ilBuscar;
      TextInputLayout ilBuscar = ViewBindings.findChildViewById(rootView, id);
      if (ilBuscar == null) {
        break missingId;
      }

      id = R.id.llSinResultados;
      LinearLayout llSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (llSinResultados == null) {
        break missingId;
      }

      id = R.id.rvGuias;
      RecyclerView rvGuias = ViewBindings.findChildViewById(rootView, id);
      if (rvGuias == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new FragmentListGuiasBinding((LinearLayout) rootView, btnBuscar, etBuscar, ilBuscar,
          llSinResultados, rvGuias);
    }
    // getResourceName turns the int id into its "package:type/entry" name for the message, e.g.
    // "com.garrevan.genoxx:id/ilBuscar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
