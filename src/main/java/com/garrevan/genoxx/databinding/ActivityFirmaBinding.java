/*
 * Holds typed references to the views of the activity_firma layout: a RelativeLayout root with two
 * buttons and a LinearLayout. Both inflate overloads inflate the layout and pass the root to bind,
 * which finds each child by id and builds the instance through the private constructor. Each
 * public field is therefore set exactly once, and none is null once an instance exists.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ActivityFirmaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAceptar;

  @NonNull
  public final Button btnLimpiar;

  @NonNull
  public final LinearLayout llFirma;

  private ActivityFirmaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAceptar,
      @NonNull Button btnLimpiar, @NonNull LinearLayout llFirma) {
    this.rootView = rootView;
    this.btnAceptar = btnAceptar;
    this.btnLimpiar = btnLimpiar;
    this.llFirma = llFirma;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand with addView just
    // below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_firma, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirmaBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnAceptar;
      Button btnAceptar = ViewBindings.findChildViewById(rootView, id);
      if (btnAceptar == null) {
        break missingId;
      }

      id = R.id.btnLimpiar;
      Button btnLimpiar = ViewBindings.findChildViewById(rootView, id);
      if (btnLimpiar == null) {
        break missingId;
      }

      id = R.id.llFirma;
      LinearLayout llFirma = ViewBindings.findChildViewById(rootView, id);
      if (llFirma == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view exception.
      return new ActivityFirmaBinding((RelativeLayout) rootView, btnAceptar, btnLimpiar, llFirma);
    }
    // id still holds the id whose lookup failed. For example, if btnLimpiar was absent, id is
    // R.id.btnLimpiar and its resource name, ending in id/btnLimpiar, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
