/*
 * Binds one item_vacaciones card, exposing a LinearLayout and six text views through final public
 * fields. The root here is an androidx CardView, so bind's final cast expects that type rather
 * than a Material card. inflate delegates to bind after the optional addView. bind checks the
 * seven ids in order before calling the private constructor, so the constructor only ever receives
 * non-null views.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ItemVacacionesBinding implements ViewBinding {
  /**
   * Typed as CardView, and getRoot returns it with that type, so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The only container view bound here besides the root; bind requires it just like the text
   * views.
   */
  @NonNull
  public final LinearLayout llBarra;

  @NonNull
  public final TextView tvDias;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvFechaFin;

  @NonNull
  public final TextView tvFechaInicio;

  @NonNull
  public final TextView tvFechaRetorno;

  @NonNull
  public final TextView tvNroSolicitud;

  private ItemVacacionesBinding(@NonNull CardView rootView, @NonNull LinearLayout llBarra,
      @NonNull TextView tvDias, @NonNull TextView tvEstado, @NonNull TextView tvFechaFin,
      @NonNull TextView tvFechaInicio, @NonNull TextView tvFechaRetorno,
      @NonNull TextView tvNroSolicitud) {
    this.rootView = rootView;
    this.llBarra = llBarra;
    this.tvDias = tvDias;
    this.tvEstado = tvEstado;
    this.tvFechaFin = tvFechaFin;
    this.tvFechaInicio = tvFechaInicio;
    this.tvFechaRetorno = tvFechaRetorno;
    this.tvNroSolicitud = tvNroSolicitud;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the separate addView call, not by the inflater, so the root is
    // added at most once and bind sees the same view either way.
    View root = inflater.inflate(R.layout.item_vacaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacacionesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The seven lookups run in the order of the fields. Any null ends the block with id naming
    // that view, and later views are not searched.
    missingId: {
      id = R.id.llBarra;
      LinearLayout llBarra = ViewBindings.findChildViewById(rootView, id);
      if (llBarra == null) {
        break missingId;
      }

      id = R.id.tvDias;
      TextView tvDias = ViewBindings.findChildViewById(rootView, id);
      if (tvDias == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvFechaFin;
      TextView tvFechaFin = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaFin == null) {
        break missingId;
      }

      id = R.id.tvFechaInicio;
      TextView tvFechaInicio = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaInicio == null) {
        break missingId;
      }

      id = R.id.tvFechaRetorno;
      TextView tvFechaRetorno = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaRetorno == null) {
        break missingId;
      }

      id = R.id.tvNroSolicitud;
      TextView tvNroSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSolicitud == null) {
        break missingId;
      }

      return new ItemVacacionesBinding((CardView) rootView, llBarra, tvDias, tvEstado, tvFechaFin,
          tvFechaInicio, tvFechaRetorno, tvNroSolicitud);
    }
    // Turns the failed id into its resource name; for example, a layout lacking tvFechaRetorno
    // yields a message ending in id/tvFechaRetorno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
