/*
 * Wraps one inflated item_consulta_equipos_poder view, rooted at a MaterialCardView, and holds
 * final references to its fifteen required children: one button, one frame, one image, two linear
 * layouts and ten text views. inflate inflates the row and passes its root to bind. bind checks
 * the children in a fixed order and either builds the instance or throws naming the first missing
 * id. Because every reference is looked up once here, callers that keep the binding reach each
 * child through its field without searching the tree again.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

/**
 * Binding for one item_consulta_equipos_poder row: the equipo data and its latest document block.
 */
public final class ItemConsultaEquiposPoderBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its card type, so callers can use MaterialCardView
   * methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnDescargar;

  @NonNull
  public final FrameLayout flDocumento;

  @NonNull
  public final ImageView imgIcono;

  /**
   * llDocumento and llDocumentos are distinct ids; bind looks each one up separately and both must
   * be present.
   */
  @NonNull
  public final LinearLayout llDocumento;

  @NonNull
  public final LinearLayout llDocumentos;

  @NonNull
  public final TextView tvCodEquipo;

  @NonNull
  public final TextView tvEquipo;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvFechaVencimiento;

  @NonNull
  public final TextView tvMarca;

  @NonNull
  public final TextView tvModelo;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvSerie;

  @NonNull
  public final TextView tvSinDocumentos;

  @NonNull
  public final TextView tvTipoEquipo;

  /**
   * Private, so bind is the only way in, and it passes arguments in this parameter order. Adding a
   * view therefore means changing the fields, this signature and the call in bind together.
   */
  private ItemConsultaEquiposPoderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnDescargar, @NonNull FrameLayout flDocumento,
      @NonNull ImageView imgIcono, @NonNull LinearLayout llDocumento,
      @NonNull LinearLayout llDocumentos, @NonNull TextView tvCodEquipo, @NonNull TextView tvEquipo,
      @NonNull TextView tvEstado, @NonNull TextView tvFechaVencimiento, @NonNull TextView tvMarca,
      @NonNull TextView tvModelo, @NonNull TextView tvNombre, @NonNull TextView tvSerie,
      @NonNull TextView tvSinDocumentos, @NonNull TextView tvTipoEquipo) {
    this.rootView = rootView;
    this.btnDescargar = btnDescargar;
    this.flDocumento = flDocumento;
    this.imgIcono = imgIcono;
    this.llDocumento = llDocumento;
    this.llDocumentos = llDocumentos;
    this.tvCodEquipo = tvCodEquipo;
    this.tvEquipo = tvEquipo;
    this.tvEstado = tvEstado;
    this.tvFechaVencimiento = tvFechaVencimiento;
    this.tvMarca = tvMarca;
    this.tvModelo = tvModelo;
    this.tvNombre = tvNombre;
    this.tvSerie = tvSerie;
    this.tvSinDocumentos = tvSinDocumentos;
    this.tvTipoEquipo = tvTipoEquipo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card's layout_ attributes from XML are not turned into layout
   * params, since there is no parent to build them from.
   */
  @NonNull
  public static ItemConsultaEquiposPoderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultaEquiposPoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_consulta_equipos_poder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultaEquiposPoderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // The order here decides which id the exception names: if both btnDescargar and tvTipoEquipo
    // are absent, the message names btnDescargar because it is checked first. Each break leaves id
    // at the lookup that returned null.
    missingId: {
      id = R.id.btnDescargar;
      MaterialButton btnDescargar = ViewBindings.findChildViewById(rootView, id);
      if (btnDescargar == null) {
        break missingId;
      }

      id = R.id.flDocumento;
      FrameLayout flDocumento = ViewBindings.findChildViewById(rootView, id);
      if (flDocumento == null) {
        break missingId;
      }

      id = R.id.imgIcono;
      ImageView imgIcono = ViewBindings.findChildViewById(rootView, id);
      if (imgIcono == null) {
        break missingId;
      }

      id = R.id.llDocumento;
      LinearLayout llDocumento = ViewBindings.findChildViewById(rootView, id);
      if (llDocumento == null) {
        break missingId;
      }

      // llDocumentos is checked after llDocumento, and findChildViewById matches ids exactly, so a
      // layout that defines only one of them fails at the other.
      id = R.id.llDocumentos;
      LinearLayout llDocumentos = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentos == null) {
        break missingId;
      }

      id = R.id.tvCodEquipo;
      TextView tvCodEquipo = ViewBindings.findChildViewById(rootView, id);
      if (tvCodEquipo == null) {
        break missingId;
      }

      id = R.id.tvEquipo;
      TextView tvEquipo = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipo == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvFechaVencimiento;
      TextView tvFechaVencimiento = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaVencimiento == null) {
        break missingId;
      }

      id = R.id.tvMarca;
      TextView tvMarca = ViewBindings.findChildViewById(rootView, id);
      if (tvMarca == null) {
        break missingId;
      }

      id = R.id.tvModelo;
      TextView tvModelo = ViewBindings.findChildViewById(rootView, id);
      if (tvModelo == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvSerie;
      TextView tvSerie = ViewBindings.findChildViewById(rootView, id);
      if (tvSerie == null) {
        break missingId;
      }

      // tvSinDocumentos is required like every other view, so it must be present in the layout
      // whatever the row shows.
      id = R.id.tvSinDocumentos;
      TextView tvSinDocumentos = ViewBindings.findChildViewById(rootView, id);
      if (tvSinDocumentos == null) {
        break missingId;
      }

      id = R.id.tvTipoEquipo;
      TextView tvTipoEquipo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoEquipo == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new ItemConsultaEquiposPoderBinding((MaterialCardView) rootView, btnDescargar,
          flDocumento, imgIcono, llDocumento, llDocumentos, tvCodEquipo, tvEquipo, tvEstado,
          tvFechaVencimiento, tvMarca, tvModelo, tvNombre, tvSerie, tvSinDocumentos, tvTipoEquipo);
    }
    // getResourceName turns the failing id into package:type/name text for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
