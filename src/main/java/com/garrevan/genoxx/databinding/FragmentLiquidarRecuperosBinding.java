/*
 * Wraps the inflated fragment_liquidar_recuperos layout, holding its root ConstraintLayout plus a
 * search button, a card, a text input layout, its edit text and a RecyclerView. The inflate
 * overloads create the tree and delegate to bind. bind requires all five ids and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * A view binding object instance for the {@code fragment_liquidar_recuperos.xml} layout.
 */
public final class FragmentLiquidarRecuperosBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts to ConstraintLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final CardView cvBuscar;

  /**
   * Looked up by its own id like every other field. bind does not reach it through tiBuscar, so it
   * only needs to sit somewhere under the root.
   */
  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final RecyclerView rvMateriales;

  @NonNull
  public final TextInputLayout tiBuscar;

  /**
   * Only bind calls this, after all five lookups succeeded, so no field is ever null.
   */
  private FragmentLiquidarRecuperosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull CardView cvBuscar,
      @NonNull TextInputEditText etBuscar, @NonNull RecyclerView rvMateriales,
      @NonNull TextInputLayout tiBuscar) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.cvBuscar = cvBuscar;
    this.etBuscar = etBuscar;
    this.rvMateriales = rvMateriales;
    this.tiBuscar = tiBuscar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiquidarRecuperosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiquidarRecuperosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies LayoutParams. The root is added explicitly
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_liquidar_recuperos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiquidarRecuperosBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // Checks run in the order btnBuscar, cvBuscar, etBuscar, rvMateriales, tiBuscar, and the first
    // absent one is the one reported.
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.cvBuscar;
      CardView cvBuscar = ViewBindings.findChildViewById(rootView, id);
      if (cvBuscar == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.rvMateriales;
      RecyclerView rvMateriales = ViewBindings.findChildViewById(rootView, id);
      if (rvMateriales == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputLayout tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      return new FragmentLiquidarRecuperosBinding((ConstraintLayout) rootView, btnBuscar, cvBuscar,
          etBuscar, rvMateriales, tiBuscar);
    }
    // Converts the failed numeric id into its package:id/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
