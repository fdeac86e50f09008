/*
 * Binds layout_material, a ConstraintLayout form with a table, a table row, two text inputs, two
 * labels and a send button. Construction goes inflate then bind, or bind alone on an existing
 * root; bind finds the seven views in turn and throws on the first absent id. The fields are final
 * and fixed for the binding's life, so a layout inflated again needs a new binding.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class LayoutMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnviar;

  @NonNull
  public final EditText etCantidad;

  @NonNull
  public final EditText etNumeroSerie;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * The row is bound as its own view, separate from etNumeroSerie.
   */
  @NonNull
  public final TableRow trNroSerie;

  @NonNull
  public final TextView tvCodMaterial;

  @NonNull
  public final TextView tvDescripcion;

  private LayoutMaterialBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnviar,
      @NonNull EditText etCantidad, @NonNull EditText etNumeroSerie,
      @NonNull TableLayout tableLayout, @NonNull TableRow trNroSerie,
      @NonNull TextView tvCodMaterial, @NonNull TextView tvDescripcion) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.etCantidad = etCantidad;
    this.etNumeroSerie = etNumeroSerie;
    this.tableLayout = tableLayout;
    this.trNroSerie = trNroSerie;
    this.tvCodMaterial = tvCodMaterial;
    this.tvDescripcion = tvDescripcion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params come only from the XML, with no container to
    // resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the ConstraintLayout itself rather than the
    // parent; addView below attaches it when asked, and bind always receives the form root.
    View root = inflater.inflate(R.layout.layout_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaterialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnEnviar;
      Button btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.etCantidad;
      EditText etCantidad = ViewBindings.findChildViewById(rootView, id);
      if (etCantidad == null) {
        break missingId;
      }

      id = R.id.etNumeroSerie;
      EditText etNumeroSerie = ViewBindings.findChildViewById(rootView, id);
      if (etNumeroSerie == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.trNroSerie;
      TableRow trNroSerie = ViewBindings.findChildViewById(rootView, id);
      if (trNroSerie == null) {
        break missingId;
      }

      // The resource id is tvCod_material while the field is tvCodMaterial; renaming either side
      // must keep this lookup pointing at the layout's id.
      id = R.id.tvCod_material;
      TextView tvCodMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvCodMaterial == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      return new LayoutMaterialBinding((ConstraintLayout) rootView, btnEnviar, etCantidad,
          etNumeroSerie, tableLayout, trNroSerie, tvCodMaterial, tvDescripcion);
    }
    // Reached only by a break, with id set to whichever of the seven lookups failed first. So for
    // a missing tableLayout, the message names tableLayout even if later views are also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
