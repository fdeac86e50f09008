/*
 * Binds the alert_grabar_material layout: its ConstraintLayout root plus one button, two
 * TextInputLayout views and two TextInputEditText views. inflate builds the view tree and passes
 * it to bind. bind finds each child by ID and builds the binding only if all five exist; otherwise
 * it throws, and no binding is returned.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class AlertGrabarMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final TextInputEditText etMaterial;

  @NonNull
  public final TextInputEditText etStockFisico;

  @NonNull
  public final TextInputLayout tiMaterial;

  @NonNull
  public final TextInputLayout tiStockFisico;

  /**
   * Reached only from bind, once all five lookups have returned non-null views.
   */
  private AlertGrabarMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGrabar, @NonNull TextInputEditText etMaterial,
      @NonNull TextInputEditText etStockFisico, @NonNull TextInputLayout tiMaterial,
      @NonNull TextInputLayout tiStockFisico) {
    this.rootView = rootView;
    this.btnGrabar = btnGrabar;
    this.etMaterial = etMaterial;
    this.etStockFisico = etStockFisico;
    this.tiMaterial = tiMaterial;
    this.tiStockFisico = tiStockFisico;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertGrabarMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached; the caller must place getRoot in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertGrabarMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, not the parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.alert_grabar_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertGrabarMaterialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookup order matters only for which ID gets reported: with btnGrabar and etStockFisico
      // both missing, the message names btnGrabar, the first one checked.
      id = R.id.btnGrabar;
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.etMaterial;
      TextInputEditText etMaterial = ViewBindings.findChildViewById(rootView, id);
      if (etMaterial == null) {
        break missingId;
      }

      id = R.id.etStockFisico;
      TextInputEditText etStockFisico = ViewBindings.findChildViewById(rootView, id);
      if (etStockFisico == null) {
        break missingId;
      }

      id = R.id.tiMaterial;
      TextInputLayout tiMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tiMaterial == null) {
        break missingId;
      }

      id = R.id.tiStockFisico;
      TextInputLayout tiStockFisico = ViewBindings.findChildViewById(rootView, id);
      if (tiStockFisico == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a ConstraintLayout still fails even when all
      // five children exist, with a ClassCastException.
      return new AlertGrabarMaterialBinding((ConstraintLayout) rootView, btnGrabar, etMaterial,
          etStockFisico, tiMaterial, tiStockFisico);
    }
    // Converts the id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
