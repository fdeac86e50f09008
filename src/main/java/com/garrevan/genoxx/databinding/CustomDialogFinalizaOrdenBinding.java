/*
 * Binds the custom_dialog_finaliza_orden layout, whose only bound child is the etObservacion
 * TextInputEditText inside a ConstraintLayout root. inflate passes the new view to bind, which
 * throws an exception naming the id when that input cannot be found and otherwise wraps both
 * views.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.R;

public final class CustomDialogFinalizaOrdenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etObservacion;

  private CustomDialogFinalizaOrdenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etObservacion) {
    this.rootView = rootView;
    this.etObservacion = etObservacion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogFinalizaOrdenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFinalizaOrdenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view; a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.custom_dialog_finaliza_orden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFinalizaOrdenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break can only mean etObservacion was absent, so the exception below
    // can only name that id.
    missingId: {
      id = R.id.etObservacion;
      TextInputEditText etObservacion = ViewBindings.findChildViewById(rootView, id);
      if (etObservacion == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException.
      return new CustomDialogFinalizaOrdenBinding((ConstraintLayout) rootView, etObservacion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
