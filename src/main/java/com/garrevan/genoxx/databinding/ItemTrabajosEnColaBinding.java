/*
 * Holds direct references to the three text views and five buttons of one item_trabajos_en_cola
 * card, so a row can be filled and wired without repeated id lookups. A caller either inflates the
 * layout through an inflate overload, which then delegates to bind, or hands an already inflated
 * view to bind directly. bind resolves every child id in a fixed order and builds the holder only
 * once all eight are found, so an instance never carries a missing view.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

public final class ItemTrabajosEnColaBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAyudaSoporte;

  @NonNull
  public final MaterialButton btnCancelar;

  @NonNull
  public final MaterialButton btnContinuar;

  @NonNull
  public final MaterialButton btnEliminar;

  @NonNull
  public final MaterialButton btnEnviar;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvFechaTrabajo;

  @NonNull
  public final TextView tvNombreTrabajo;

  private ItemTrabajosEnColaBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAyudaSoporte, @NonNull MaterialButton btnCancelar,
      @NonNull MaterialButton btnContinuar, @NonNull MaterialButton btnEliminar,
      @NonNull MaterialButton btnEnviar, @NonNull TextView tvEstado,
      @NonNull TextView tvFechaTrabajo, @NonNull TextView tvNombreTrabajo) {
    this.rootView = rootView;
    this.btnAyudaSoporte = btnAyudaSoporte;
    this.btnCancelar = btnCancelar;
    this.btnContinuar = btnContinuar;
    this.btnEliminar = btnEliminar;
    this.btnEnviar = btnEnviar;
    this.tvEstado = tvEstado;
    this.tvFechaTrabajo = tvFechaTrabajo;
    this.tvNombreTrabajo = tvNombreTrabajo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrabajosEnColaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrabajosEnColaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attachToParent is true, so the parent is used only to
    // build layout params and the returned view is the card itself. Attaching is done by the
    // explicit addView below, and bind then runs on the card either way.
    View root = inflater.inflate(R.layout.item_trabajos_en_cola, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrabajosEnColaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAyudaSoporte;
      MaterialButton btnAyudaSoporte = ViewBindings.findChildViewById(rootView, id);
      if (btnAyudaSoporte == null) {
        break missingId;
      }

      id = R.id.btnCancelar;
      MaterialButton btnCancelar = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnContinuar;
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.btnEliminar;
      MaterialButton btnEliminar = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminar == null) {
        break missingId;
      }

      id = R.id.btnEnviar;
      MaterialButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvFechaTrabajo;
      TextView tvFechaTrabajo = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaTrabajo == null) {
        break missingId;
      }

      id = R.id.tvNombreTrabajo;
      TextView tvNombreTrabajo = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreTrabajo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. For example, if btnCancelar were absent, the
      // block would break right after its lookup with id still holding R.id.btnCancelar, and none
      // of the later views would be searched.
      return new ItemTrabajosEnColaBinding((MaterialCardView) rootView, btnAyudaSoporte, btnCancelar,
          btnContinuar, btnEliminar, btnEnviar, tvEstado, tvFechaTrabajo, tvNombreTrabajo);
    }
    // id still names the lookup that failed, so getResourceName turns it into a readable
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
