/*
 * Wraps the fragment_agregar_cantidad layout, giving typed access to a quantity input together
 * with its TextInputLayout and three text views on a LinearLayout root. inflate creates the view
 * tree and passes its root to bind. bind looks up all five children in a fixed order, constructs
 * the holder only when every one is found, and otherwise throws with the resource name of the
 * first view that is missing.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Every field is final and is assigned once, so a returned binding keeps the same view references
 * for its whole life.
 */
public final class FragmentAgregarCantidadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etCantidad;

  @NonNull
  public final TextInputLayout ilCantidad;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvUmd;

  private FragmentAgregarCantidadBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etCantidad, @NonNull TextInputLayout ilCantidad,
      @NonNull TextView tvCodigo, @NonNull TextView tvDescripcion, @NonNull TextView tvUmd) {
    this.rootView = rootView;
    this.etCantidad = etCantidad;
    this.ilCantidad = ilCantidad;
    this.tvCodigo = tvCodigo;
    this.tvDescripcion = tvDescripcion;
    this.tvUmd = tvUmd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgregarCantidadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgregarCantidadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attachToRoot is false so the returned view
    // is the layout's root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_agregar_cantidad, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgregarCantidadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run etCantidad, ilCantidad, tvCodigo, tvDescripcion, tvUmd; for example, a layout
      // lacking only tvUmd passes four checks and then fails on the fifth.
      id = R.id.etCantidad;
      TextInputEditText etCantidad = ViewBindings.findChildViewById(rootView, id);
      if (etCantidad == null) {
        break missingId;
      }

      id = R.id.ilCantidad;
      TextInputLayout ilCantidad = ViewBindings.findChildViewById(rootView, id);
      if (ilCantidad == null) {
        break missingId;
      }

      id = R.id.tvCodigo;
      TextView tvCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodigo == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvUmd;
      TextView tvUmd = ViewBindings.findChildViewById(rootView, id);
      if (tvUmd == null) {
        break missingId;
      }

      return new FragmentAgregarCantidadBinding((LinearLayout) rootView, etCantidad, ilCantidad,
          tvCodigo, tvDescripcion, tvUmd);
    }
    // getResourceName gives the package:type/entry form, so the message ends in the entry name,
    // such as id/tvUmd in that example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
