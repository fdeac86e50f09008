/*
 * Wraps the list_trabajos_civiles card layout in an object with typed fields: a location button,
 * four table rows, seven text views, and the card itself exposed a second time as cardView.
 * inflate builds the tree from the layout resource and passes it to bind; bind also accepts an
 * existing tree. bind looks up each child in a fixed order and constructs the binding only when
 * all are present. A missing child throws a NullPointerException naming its resource.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

public final class ListTrabajosCivilesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by the id btnLocation inside this card only; other layouts may reuse that id without
   * conflict.
   */
  @NonNull
  public final MaterialButton btnLocation;

  /**
   * Holds the very same object as rootView, since bind fills it by casting the root rather than
   * searching for an id. Changing the card through cardView therefore changes the view getRoot
   * returns.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TableRow trDireccion;

  @NonNull
  public final TableRow trDistrito;

  @NonNull
  public final TableRow trNomObra;

  @NonNull
  public final TableRow trTipoAsignacion;

  @NonNull
  public final TextView tvCodRegistro;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvDistrito;

  @NonNull
  public final TextView tvNomObra;

  @NonNull
  public final TextView tvNomProyecto;

  @NonNull
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvRegistroTrabajo;

  @NonNull
  public final TextView tvTipoAsignacion;

  /**
   * Private, and called only from bind after every child has been checked non-null.
   */
  private ListTrabajosCivilesBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnLocation, @NonNull CardView cardView,
      @NonNull TableRow trDireccion, @NonNull TableRow trDistrito, @NonNull TableRow trNomObra,
      @NonNull TableRow trTipoAsignacion, @NonNull TextView tvCodRegistro,
      @NonNull TextView tvDireccion, @NonNull TextView tvDistrito, @NonNull TextView tvNomObra,
      @NonNull TextView tvNomProyecto, @NonNull TextView tvNroOrden,
      @NonNull TextView tvRegistroTrabajo, @NonNull TextView tvTipoAsignacion) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.cardView = cardView;
    this.trDireccion = trDireccion;
    this.trDistrito = trDistrito;
    this.trNomObra = trNomObra;
    this.trTipoAsignacion = trTipoAsignacion;
    this.tvCodRegistro = tvCodRegistro;
    this.tvDireccion = tvDireccion;
    this.tvDistrito = tvDistrito;
    this.tvNomObra = tvNomObra;
    this.tvNomProyecto = tvNomProyecto;
    this.tvNroOrden = tvNroOrden;
    this.tvRegistroTrabajo = tvRegistroTrabajo;
    this.tvTipoAsignacion = tvTipoAsignacion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTrabajosCivilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must be non-null then. Otherwise parent
   * only supplies layout params to the inflater.
   */
  @NonNull
  public static ListTrabajosCivilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_trabajos_civiles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTrabajosCivilesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below reports its id.
    int id;
    missingId: {
      id = R.id.btnLocation;
      MaterialButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      // The cast sits after the btnLocation check. A root that is not a CardView and lacks
      // btnLocation reports the missing view; one that has btnLocation fails here with
      // ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.trDireccion;
      TableRow trDireccion = ViewBindings.findChildViewById(rootView, id);
      if (trDireccion == null) {
        break missingId;
      }

      id = R.id.trDistrito;
      TableRow trDistrito = ViewBindings.findChildViewById(rootView, id);
      if (trDistrito == null) {
        break missingId;
      }

      id = R.id.trNomObra;
      TableRow trNomObra = ViewBindings.findChildViewById(rootView, id);
      if (trNomObra == null) {
        break missingId;
      }

      id = R.id.trTipoAsignacion;
      TableRow trTipoAsignacion = ViewBindings.findChildViewById(rootView, id);
      if (trTipoAsignacion == null) {
        break missingId;
      }

      // The ids tvCod_registro and tvRegistro_trabajo below contain underscores, unlike their
      // field names. Lookups must use the layout's exact spelling.
      id = R.id.tvCod_registro;
      TextView tvCodRegistro = ViewBindings.findChildViewById(rootView, id);
      if (tvCodRegistro == null) {
        break missingId;
      }

      id = R.id.tvDireccion;
      TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccion == null) {
        break missingId;
      }

      id = R.id.tvDistrito;
      TextView tvDistrito = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrito == null) {
        break missingId;
      }

      id = R.id.tvNomObra;
      TextView tvNomObra = ViewBindings.findChildViewById(rootView, id);
      if (tvNomObra == null) {
        break missingId;
      }

      id = R.id.tvNomProyecto;
      TextView tvNomProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvNomProyecto == null) {
        break missingId;
      }

      id = R.id.tvNroOrden;
      TextView tvNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden == null) {
        break missingId;
      }

      id = R.id.tvRegistro_trabajo;
      TextView tvRegistroTrabajo = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistroTrabajo == null) {
        break missingId;
      }

      id = R.id.tvTipoAsignacion;
      TextView tvTipoAsignacion = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoAsignacion == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside cardView, so both constructor arguments refer
      // to one view.
      return new ListTrabajosCivilesBinding((CardView) rootView, btnLocation, cardView, trDireccion,
          trDistrito, trNomObra, trTipoAsignacion, tvCodRegistro, tvDireccion, tvDistrito,
          tvNomObra, tvNomProyecto, tvNroOrden, tvRegistroTrabajo, tvTipoAsignacion);
    }
    // Only the first missing id is reported, because the search stops at it. For example, without
    // trDistrito the message ends in ":id/trDistrito" even if later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
