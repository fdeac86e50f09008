/*
 * Gives typed access to the views of one item_inspeccion_historial card: a LinearLayout and five
 * text views. inflate builds the view tree and then passes through bind, which checks that each
 * child exists beneath the root before creating the binding. Callers can also call bind directly
 * on a view they already hold, such as a recycled row. All fields are final and fixed once bind
 * returns.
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

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

/**
 * Binding for one item_inspeccion_historial row; llEstado carries the status colour.
 */
public final class ItemInspeccionHistorialBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the view with this id in the
   * layout is of an unrelated type.
   */
  @NonNull
  public final LinearLayout llEstado;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvInspeccion;

  @NonNull
  public final TextView tvNroInspeccion;

  @NonNull
  public final TextView tvTipoRegistro;

  private ItemInspeccionHistorialBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout llEstado, @NonNull TextView tvEstado, @NonNull TextView tvFecha,
      @NonNull TextView tvInspeccion, @NonNull TextView tvNroInspeccion,
      @NonNull TextView tvTipoRegistro) {
    this.rootView = rootView;
    this.llEstado = llEstado;
    this.tvEstado = tvEstado;
    this.tvFecha = tvFecha;
    this.tvInspeccion = tvInspeccion;
    this.tvNroInspeccion = tvNroInspeccion;
    this.tvTipoRegistro = tvTipoRegistro;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspeccionHistorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspeccionHistorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_inspeccion_historial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspeccionHistorialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // id is declared outside the labeled block so it is still in scope after it, holding the last
    // id tried; a break from any of the six checks lands there.
    missingId: {
      id = R.id.llEstado;
      LinearLayout llEstado = ViewBindings.findChildViewById(rootView, id);
      if (llEstado == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvInspeccion;
      TextView tvInspeccion = ViewBindings.findChildViewById(rootView, id);
      if (tvInspeccion == null) {
        break missingId;
      }

      id = R.id.tvNroInspeccion;
      TextView tvNroInspeccion = ViewBindings.findChildViewById(rootView, id);
      if (tvNroInspeccion == null) {
        break missingId;
      }

      id = R.id.tvTipoRegistro;
      TextView tvTipoRegistro = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoRegistro == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, which is what lets every field
      // be marked NonNull.
      return new ItemInspeccionHistorialBinding((MaterialCardView) rootView, llEstado, tvEstado,
          tvFecha, tvInspeccion, tvNroInspeccion, tvTipoRegistro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view; with tvFecha absent, for example, the
    // message is the fixed prefix followed by the resource name of tvFecha.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
