/*
 * Wraps the list_item_obras layout, a LinearLayout with seven required text views, so callers can
 * set each text without searching the tree themselves. inflate builds the tree from the layout
 * resource and passes it to bind; bind also accepts a tree inflated elsewhere. bind resolves the
 * seven children in a fixed order and constructs the binding only when every one exists. Otherwise
 * it throws, naming the first id it could not find. All fields are final and set once by the
 * private constructor.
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

import com.garrevan.genoxx.R;

public final class ListItemObrasBinding implements ViewBinding {
  /**
   * The root given to bind, kept as a LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgencia;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvComuna;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvFechaliqui;

  @NonNull
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvRutCliente;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * checking it is non-null.
   */
  private ListItemObrasBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgencia,
      @NonNull TextView tvCliente, @NonNull TextView tvComuna, @NonNull TextView tvDireccion,
      @NonNull TextView tvFechaliqui, @NonNull TextView tvNroOrden,
      @NonNull TextView tvRutCliente) {
    this.rootView = rootView;
    this.tvAgencia = tvAgencia;
    this.tvCliente = tvCliente;
    this.tvComuna = tvComuna;
    this.tvDireccion = tvDireccion;
    this.tvFechaliqui = tvFechaliqui;
    this.tvNroOrden = tvNroOrden;
    this.tvRutCliente = tvRutCliente;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemObrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the inflater uses parent only to
   * create fitting layout params. The returned binding's root is the inflated view, never parent.
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ListItemObrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_obras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemObrasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below reports its id.
    int id;
    // The label and the String local below both use the name missingId without clashing, because
    // Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.tvAgencia;
      TextView tvAgencia = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencia == null) {
        break missingId;
      }

      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvComuna;
      TextView tvComuna = ViewBindings.findChildViewById(rootView, id);
      if (tvComuna == null) {
        break missingId;
      }

      id = R.id.tvDireccion;
      TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccion == null) {
        break missingId;
      }

      id = R.id.tvFechaliqui;
      TextView tvFechaliqui = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaliqui == null) {
        break missingId;
      }

      id = R.id.tvNroOrden;
      TextView tvNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden == null) {
        break missingId;
      }

      id = R.id.tvRutCliente;
      TextView tvRutCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvRutCliente == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seven lookups, so a wrong root type surfaces only
      // when every child was found.
      return new ListItemObrasBinding((LinearLayout) rootView, tvAgencia, tvCliente, tvComuna,
          tvDireccion, tvFechaliqui, tvNroOrden, tvRutCliente);
    }
    // id still holds the last id tried. If both tvAgencia and tvCliente are absent, only tvAgencia
    // is reported, for example "Missing required view with ID: <package>:id/tvAgencia".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
