/*
 * Binds the two MaterialButtons of fragment_control_vigilancia to typed fields under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, which either returns a
 * complete binding or throws.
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

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

/**
 * Binding for fragment_control_vigilancia: the two buttons that open the entry and exit
 * movement lists.
 */
public final class FragmentControlVigilanciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnIngreso;

  @NonNull
  public final MaterialButton btnSalida;

  private FragmentControlVigilanciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnIngreso, @NonNull MaterialButton btnSalida) {
    this.rootView = rootView;
    this.btnIngreso = btnIngreso;
    this.btnSalida = btnSalida;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlVigilanciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlVigilanciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_control_vigilancia, parent, false);
    // Attaching happens before bind, so if bind throws, the root is already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlVigilanciaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // A break leaves this block with id still holding the lookup that failed, which skips the
    // return.
    missingId: {
      id = R.id.btnIngreso;
      // The generic result is cast to MaterialButton at this assignment. A view of another type
      // under this id throws ClassCastException instead of reaching the missing-view path.
      MaterialButton btnIngreso = ViewBindings.findChildViewById(rootView, id);
      if (btnIngreso == null) {
        break missingId;
      }

      id = R.id.btnSalida;
      MaterialButton btnSalida = ViewBindings.findChildViewById(rootView, id);
      if (btnSalida == null) {
        break missingId;
      }

      // rootView is cast only after both buttons are found, so a root that is not a
      // ConstraintLayout fails here.
      return new FragmentControlVigilanciaBinding((ConstraintLayout) rootView, btnIngreso,
          btnSalida);
    }
    // getResourceName gives the full package:id/name string; for example it ends in id/btnSalida
    // when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
