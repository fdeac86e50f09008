/*
 * Binds the activity_olvide_password layout: a ConstraintLayout root with a toolbar, a
 * LinearLayout, a TextInputEditText and a button. Both inflate overloads inflate the layout
 * detached and call bind. bind resolves the four children by id and constructs the instance only
 * when all four are present.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.R;

public final class ActivityOlvidePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextInputEditText etUsuario;

  @NonNull
  public final LinearLayout lyCabesera;

  @NonNull
  public final Toolbar toolbar;

  private ActivityOlvidePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull TextInputEditText etUsuario,
      @NonNull LinearLayout lyCabesera, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etUsuario = etUsuario;
    this.lyCabesera = lyCabesera;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOlvidePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOlvidePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_olvide_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOlvidePasswordBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etUsuario;
      TextInputEditText etUsuario = ViewBindings.findChildViewById(rootView, id);
      if (etUsuario == null) {
        break missingId;
      }

      id = R.id.lyCabesera;
      LinearLayout lyCabesera = ViewBindings.findChildViewById(rootView, id);
      if (lyCabesera == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after the four lookups, so a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ActivityOlvidePasswordBinding((ConstraintLayout) rootView, btnNext, etUsuario,
          lyCabesera, toolbar);
    }
    // For example, a layout without the toolbar leaves id = R.id.toolbar, and the message ends in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
