/*
 * Binds the detalle_suministro layout, eight TextViews from tvCliente to tvZona over a
 * ConstraintLayout root, so a caller fills them through fields rather than lookups. Both inflate
 * overloads end in bind, which finds all eight in a fixed order and constructs the instance only
 * when none is missing; otherwise it throws with the missing view's resource name.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class DetalleSuministroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is final and set once in the constructor, so a binding keeps pointing at the same
   * views for its whole life; a freshly inflated layout needs a new binding.
   */
  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvCorrelativo;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvMedidor;

  @NonNull
  public final TextView tvSector;

  @NonNull
  public final TextView tvSucursal;

  @NonNull
  public final TextView tvSuministro;

  @NonNull
  public final TextView tvZona;

  private DetalleSuministroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCliente,
      @NonNull TextView tvCorrelativo, @NonNull TextView tvDireccion, @NonNull TextView tvMedidor,
      @NonNull TextView tvSector, @NonNull TextView tvSucursal, @NonNull TextView tvSuministro,
      @NonNull TextView tvZona) {
    this.rootView = rootView;
    this.tvCliente = tvCliente;
    this.tvCorrelativo = tvCorrelativo;
    this.tvDireccion = tvDireccion;
    this.tvMedidor = tvMedidor;
    this.tvSector = tvSector;
    this.tvSucursal = tvSucursal;
    this.tvSuministro = tvSuministro;
    this.tvZona = tvZona;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetalleSuministroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with false, the only combination that is valid without a
    // parent, since attaching would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetalleSuministroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; when attachToParent is true
    // it is added to the parent below by hand instead.
    View root = inflater.inflate(R.layout.detalle_suministro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetalleSuministroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; if tvSector, the fifth, is missing, tvSucursal, tvSuministro and
    // tvZona are never looked up and id remains R.id.tvSector.
    missingId: {
      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvCorrelativo;
      TextView tvCorrelativo = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrelativo == null) {
        break missingId;
      }

      id = R.id.tvDireccion;
      TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccion == null) {
        break missingId;
      }

      id = R.id.tvMedidor;
      TextView tvMedidor = ViewBindings.findChildViewById(rootView, id);
      if (tvMedidor == null) {
        break missingId;
      }

      id = R.id.tvSector;
      TextView tvSector = ViewBindings.findChildViewById(rootView, id);
      if (tvSector == null) {
        break missingId;
      }

      id = R.id.tvSucursal;
      TextView tvSucursal = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursal == null) {
        break missingId;
      }

      id = R.id.tvSuministro;
      TextView tvSuministro = ViewBindings.findChildViewById(rootView, id);
      if (tvSuministro == null) {
        break missingId;
      }

      id = R.id.tvZona;
      TextView tvZona = ViewBindings.findChildViewById(rootView, id);
      if (tvZona == null) {
        break missingId;
      }

      // All eight views are non-null here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new DetalleSuministroBinding((ConstraintLayout) rootView, tvCliente, tvCorrelativo,
          tvDireccion, tvMedidor, tvSector, tvSucursal, tvSuministro, tvZona);
    }
    // The message is the fixed prefix followed by the resource name, so it identifies which id in
    // detalle_suministro was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
