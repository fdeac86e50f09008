/*
 * Wraps the modal_autorizacion_tipo_cruce layout, whose top view is a ScrollView, in an object
 * with a close button, a zoomable PhotoView image and a title text view. inflate builds the tree
 * from the layout resource and passes it to bind; bind finds the three children in order. It
 * either returns a binding holding all of them or throws, naming the first id that is absent.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

public final class ModalAutorizacionTipoCruceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCerrar;

  /**
   * A PhotoView from the PhotoView library. bind assigns its lookup result to this type, so a view
   * with this id of another class fails with ClassCastException.
   */
  @NonNull
  public final PhotoView imgTipoCruce;

  @NonNull
  public final TextView tvTitulo;

  private ModalAutorizacionTipoCruceBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCerrar, @NonNull PhotoView imgTipoCruce,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.imgTipoCruce = imgTipoCruce;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalAutorizacionTipoCruceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only to size the root, with attachment left to addView. That
   * call requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ModalAutorizacionTipoCruceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_autorizacion_tipo_cruce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalAutorizacionTipoCruceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below reports its id.
    int id;
    missingId: {
      id = R.id.btnCerrar;
      MaterialButton btnCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.imgTipoCruce;
      PhotoView imgTipoCruce = ViewBindings.findChildViewById(rootView, id);
      if (imgTipoCruce == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // The ScrollView cast runs after every lookup, so a wrong root type is reported only when
      // all three children exist.
      return new ModalAutorizacionTipoCruceBinding((ScrollView) rootView, btnCerrar, imgTipoCruce,
          tvTitulo);
    }
    // The message names the first missing child, for example "Missing required view with ID:
    // <package>:id/btnCerrar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
