/*
 * Binds the views of the fragment_detalle_consulta layout to typed final fields. The inflate
 * overloads build the layout without attaching it, attach it only on request, and pass the root to
 * bind. bind looks up 16 required ids in order, throws a NullPointerException naming the first one
 * missing, and otherwise hands all of them to the private constructor, which stores them.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.R;

/**
 * Each field holds a non-null view found once in bind; the root itself is reached through getRoot.
 */
public final class FragmentDetalleConsultaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewDetalle;

  @NonNull
  public final MaterialCardView cardViewFotos;

  @NonNull
  public final TextInputEditText etActividad;

  /**
   * Typed TextView, unlike the other et fields, so getText here gives a CharSequence rather than
   * the Editable an edit text returns.
   */
  @NonNull
  public final TextView etComentario;

  @NonNull
  public final TextInputEditText etFecha;

  @NonNull
  public final TextInputEditText etHora;

  @NonNull
  public final TextInputEditText etNroOrden;

  @NonNull
  public final TextInputEditText etNroOrden2;

  @NonNull
  public final ImageView imgFoto1;

  @NonNull
  public final ImageView imgFoto2;

  @NonNull
  public final ImageView imgFoto3;

  @NonNull
  public final ImageView imgFoto4;

  /**
   * A LinearLayout below the root, not the root itself; bind finds it by its id like every other
   * field.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ProgressBar progresBarFoto1;

  @NonNull
  public final ProgressBar progresBarFoto2;

  @NonNull
  public final ProgressBar progresBarFoto3;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private FragmentDetalleConsultaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewDetalle, @NonNull MaterialCardView cardViewFotos,
      @NonNull TextInputEditText etActividad, @NonNull TextView etComentario,
      @NonNull TextInputEditText etFecha, @NonNull TextInputEditText etHora,
      @NonNull TextInputEditText etNroOrden, @NonNull TextInputEditText etNroOrden2,
      @NonNull ImageView imgFoto1, @NonNull ImageView imgFoto2, @NonNull ImageView imgFoto3,
      @NonNull ImageView imgFoto4, @NonNull LinearLayout main, @NonNull ProgressBar progresBarFoto1,
      @NonNull ProgressBar progresBarFoto2, @NonNull ProgressBar progresBarFoto3) {
    this.rootView = rootView;
    this.cardViewDetalle = cardViewDetalle;
    this.cardViewFotos = cardViewFotos;
    this.etActividad = etActividad;
    this.etComentario = etComentario;
    this.etFecha = etFecha;
    this.etHora = etHora;
    this.etNroOrden = etNroOrden;
    this.etNroOrden2 = etNroOrden2;
    this.imgFoto1 = imgFoto1;
    this.imgFoto2 = imgFoto2;
    this.imgFoto3 = imgFoto3;
    this.imgFoto4 = imgFoto4;
    this.main = main;
    this.progresBarFoto1 = progresBarFoto1;
    this.progresBarFoto2 = progresBarFoto2;
    this.progresBarFoto3 = progresBarFoto3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and attachToParent false, so the root has no parent layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentDetalleConsultaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleConsultaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind casts to
    // ConstraintLayout; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detalle_consulta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws after root may already be attached to parent.
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of this layout; lookups search only its
   * descendants, and the first absent id in declaration order is the one reported.
   */
  @NonNull
  public static FragmentDetalleConsultaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup lets the break leave it on the failing view, for example
      // R.id.cardViewFotos when only that card is absent.
      id = R.id.cardViewDetalle;
      MaterialCardView cardViewDetalle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetalle == null) {
        break missingId;
      }

      id = R.id.cardViewFotos;
      MaterialCardView cardViewFotos = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFotos == null) {
        break missingId;
      }

      id = R.id.etActividad;
      TextInputEditText etActividad = ViewBindings.findChildViewById(rootView, id);
      if (etActividad == null) {
        break missingId;
      }

      id = R.id.etComentario;
      TextView etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.etHora;
      TextInputEditText etHora = ViewBindings.findChildViewById(rootView, id);
      if (etHora == null) {
        break missingId;
      }

      id = R.id.etNroOrden;
      TextInputEditText etNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (etNroOrden == null) {
        break missingId;
      }

      id = R.id.etNroOrden2;
      TextInputEditText etNroOrden2 = ViewBindings.findChildViewById(rootView, id);
      if (etNroOrden2 == null) {
        break missingId;
      }

      id = R.id.imgFoto1;
      ImageView imgFoto1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto1 == null) {
        break missingId;
      }

      id = R.id.imgFoto2;
      ImageView imgFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto2 == null) {
        break missingId;
      }

      id = R.id.imgFoto3;
      ImageView imgFoto3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto3 == null) {
        break missingId;
      }

      id = R.id.imgFoto4;
      ImageView imgFoto4 = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto4 == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.progresBarFoto1;
      ProgressBar progresBarFoto1 = ViewBindings.findChildViewById(rootView, id);
      if (progresBarFoto1 == null) {
        break missingId;
      }

      id = R.id.progresBarFoto2;
      ProgressBar progresBarFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (progresBarFoto2 == null) {
        break missingId;
      }

      id = R.id.progresBarFoto3;
      ProgressBar progresBarFoto3 = ViewBindings.findChildViewById(rootView, id);
      if (progresBarFoto3 == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeeded; argument order must match the constructor,
      // since several views share a type and a swap would still compile.
      return new FragmentDetalleConsultaBinding((ConstraintLayout) rootView, cardViewDetalle,
          cardViewFotos, etActividad, etComentario, etFecha, etHora, etNroOrden, etNroOrden2,
          imgFoto1, imgFoto2, imgFoto3, imgFoto4, main, progresBarFoto1, progresBarFoto2,
          progresBarFoto3);
    }
    // The numeric id becomes its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
