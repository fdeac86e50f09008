/*
 * Wraps the dialog_fotos_advertencia layout so callers get its four buttons as typed fields rather
 * than looking each one up by id. The inflate methods build the layout and pass its root to bind,
 * and bind can also be called on a view that already exists. bind checks for all four buttons
 * before it calls the private constructor, so any instance it returns has every field set.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

/**
 * Instances do not change after creation: every field is final and is assigned only by the private
 * constructor, which only bind calls.
 */
public final class DialogFotosAdvertenciaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancelarAdvertencia;

  @NonNull
  public final MaterialButton btnEnviarAdvertencia;

  @NonNull
  public final MaterialButton btnTomarFotoAdvertencia1;

  @NonNull
  public final MaterialButton btnTomarFotoAdvertencia2;

  private DialogFotosAdvertenciaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelarAdvertencia,
      @NonNull MaterialButton btnEnviarAdvertencia,
      @NonNull MaterialButton btnTomarFotoAdvertencia1,
      @NonNull MaterialButton btnTomarFotoAdvertencia2) {
    this.rootView = rootView;
    this.btnCancelarAdvertencia = btnCancelarAdvertencia;
    this.btnEnviarAdvertencia = btnEnviarAdvertencia;
    this.btnTomarFotoAdvertencia1 = btnTomarFotoAdvertencia1;
    this.btnTomarFotoAdvertencia2 = btnTomarFotoAdvertencia2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFotosAdvertenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFotosAdvertenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // a separate step so that bind always receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_fotos_advertencia, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFotosAdvertenciaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btnCancelarAdvertencia;
      MaterialButton btnCancelarAdvertencia = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarAdvertencia == null) {
        break missingId;
      }

      id = R.id.btnEnviarAdvertencia;
      MaterialButton btnEnviarAdvertencia = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarAdvertencia == null) {
        break missingId;
      }

      id = R.id.btnTomarFotoAdvertencia1;
      MaterialButton btnTomarFotoAdvertencia1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTomarFotoAdvertencia1 == null) {
        break missingId;
      }

      id = R.id.btnTomarFotoAdvertencia2;
      MaterialButton btnTomarFotoAdvertencia2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTomarFotoAdvertencia2 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view, in the order cancel, send, photo 1,
      // photo 2.
      return new DialogFotosAdvertenciaBinding((LinearLayout) rootView, btnCancelarAdvertencia,
          btnEnviarAdvertencia, btnTomarFotoAdvertencia1, btnTomarFotoAdvertencia2);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message;
    // for example, a layout that lacks btnEnviarAdvertencia passes the cancel lookup and then
    // fails with a name ending in id/btnEnviarAdvertencia.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
