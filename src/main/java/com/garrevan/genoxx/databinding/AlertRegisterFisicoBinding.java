/*
 * Binds the ConstraintLayout root of the alert_register_fisico layout to one button and two
 * TextInputEditText views. inflate creates the tree and hands the root to bind. bind checks the
 * three child IDs in order and either returns a complete binding or throws a NullPointerException
 * naming the first ID not found.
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
import com.garrevan.genoxx.R;

public final class AlertRegisterFisicoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGrabarStock;

  @NonNull
  public final TextInputEditText etStockFisico;

  @NonNull
  public final TextInputEditText etStockSistema;

  private AlertRegisterFisicoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGrabarStock, @NonNull TextInputEditText etStockFisico,
      @NonNull TextInputEditText etStockSistema) {
    // Stores references only; no listener or text is set, so callers configure the views after
    // binding.
    this.rootView = rootView;
    this.btnGrabarStock = btnGrabarStock;
    this.etStockFisico = etStockFisico;
    this.etStockSistema = etStockSistema;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertRegisterFisicoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRegisterFisicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_register_fisico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRegisterFisicoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // With three lookups, a missing etStockSistema is reported only after btnGrabarStock and
      // etStockFisico have been found.
      id = R.id.btnGrabarStock;
      MaterialButton btnGrabarStock = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabarStock == null) {
        break missingId;
      }

      id = R.id.etStockFisico;
      TextInputEditText etStockFisico = ViewBindings.findChildViewById(rootView, id);
      if (etStockFisico == null) {
        break missingId;
      }

      id = R.id.etStockSistema;
      TextInputEditText etStockSistema = ViewBindings.findChildViewById(rootView, id);
      if (etStockSistema == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout passes the lookups and then fails on this
      // cast.
      return new AlertRegisterFisicoBinding((ConstraintLayout) rootView, btnGrabarStock,
          etStockFisico, etStockSistema);
    }
    // Uses the id still held from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
