/*
 * Binds the dialog_editar_material_pedido layout, exposing btnActualizar, the etCantidad input
 * with the ilCantidad layout, and the tvCodigo and tvNombre texts on a LinearLayout root. Callers
 * inflate, which delegates to bind; bind resolves all five ids in order or throws naming the first
 * missing one, and the result just holds the references.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class DialogEditarMaterialPedidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnActualizar;

  /**
   * The entered text is on etCantidad, while TextInputLayout methods such as setError are
   * reachable only through ilCantidad, so both are exposed.
   */
  @NonNull
  public final TextInputEditText etCantidad;

  @NonNull
  public final TextInputLayout ilCantidad;

  @NonNull
  public final TextView tvCodigo;

  @NonNull
  public final TextView tvNombre;

  private DialogEditarMaterialPedidoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnActualizar, @NonNull TextInputEditText etCantidad,
      @NonNull TextInputLayout ilCantidad, @NonNull TextView tvCodigo, @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.btnActualizar = btnActualizar;
    this.etCantidad = etCantidad;
    this.ilCantidad = ilCantidad;
    this.tvCodigo = tvCodigo;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditarMaterialPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attachment; the caller
    // adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditarMaterialPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches inside the inflater; the check
    // below does that when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_editar_material_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditarMaterialPedidoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks btnActualizar, etCantidad, ilCantidad, tvCodigo and tvNombre in that order; the first
    // null one ends the block with id set to it, so later views are not searched.
    missingId: {
      id = R.id.btnActualizar;
      MaterialButton btnActualizar = ViewBindings.findChildViewById(rootView, id);
      if (btnActualizar == null) {
        break missingId;
      }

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

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      // Only reached with all five views found; throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogEditarMaterialPedidoBinding((LinearLayout) rootView, btnActualizar,
          etCantidad, ilCantidad, tvCodigo, tvNombre);
    }
    // The resource name, not the raw integer id, goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
