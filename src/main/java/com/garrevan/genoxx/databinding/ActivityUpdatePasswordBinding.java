/*
 * Holds typed references to the root of the activity_update_password layout and eleven of its
 * child views. inflate creates the tree and forwards the root to bind. bind checks each child ID
 * in a fixed order and calls the private constructor only when all are found; otherwise it throws
 * before any instance exists. The fields are assigned once and never change, so the binding
 * reflects the tree as it was when bound.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain Button, so bind accepts any Button subclass the layout places under this
   * ID.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextInputEditText etFecha;

  @NonNull
  public final TextInputEditText etPassActual;

  @NonNull
  public final TextInputEditText etPassConfirm;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The TextInputLayout fields and the TextInputEditText fields are looked up under separate IDs,
   * so both kinds must be present for bind to succeed.
   */
  @NonNull
  public final TextInputLayout tiFecha;

  @NonNull
  public final TextInputLayout tiPassActual;

  @NonNull
  public final TextInputLayout tiPassConfirm;

  @NonNull
  public final TextInputLayout tiPassword;

  /**
   * Private; only bind calls it, and only with values already checked non-null.
   */
  private ActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull TextInputEditText etFecha, @NonNull TextInputEditText etPassActual,
      @NonNull TextInputEditText etPassConfirm, @NonNull TextInputEditText etPassword,
      @NonNull ImageView imgLogo, @NonNull LinearLayout linearLayout2,
      @NonNull TextInputLayout tiFecha, @NonNull TextInputLayout tiPassActual,
      @NonNull TextInputLayout tiPassConfirm, @NonNull TextInputLayout tiPassword) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etFecha = etFecha;
    this.etPassActual = etPassActual;
    this.etPassConfirm = etPassConfirm;
    this.etPassword = etPassword;
    this.imgLogo = imgLogo;
    this.linearLayout2 = linearLayout2;
    this.tiFecha = tiFecha;
    this.tiPassActual = tiPassActual;
    this.tiPassConfirm = tiPassConfirm;
    this.tiPassword = tiPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, typed as ConstraintLayout through a covariant override.
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root then gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated view itself rather than the parent,
    // which is what bind must search; a given parent only supplies layout params. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first miss; if only tiPassword were absent,
      // the ten earlier lookups would succeed and the message would name tiPassword.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.etPassActual;
      TextInputEditText etPassActual = ViewBindings.findChildViewById(rootView, id);
      if (etPassActual == null) {
        break missingId;
      }

      id = R.id.etPassConfirm;
      TextInputEditText etPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPassConfirm == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tiFecha;
      TextInputLayout tiFecha = ViewBindings.findChildViewById(rootView, id);
      if (tiFecha == null) {
        break missingId;
      }

      id = R.id.tiPassActual;
      TextInputLayout tiPassActual = ViewBindings.findChildViewById(rootView, id);
      if (tiPassActual == null) {
        break missingId;
      }

      id = R.id.tiPassConfirm;
      TextInputLayout tiPassConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tiPassConfirm == null) {
        break missingId;
      }

      id = R.id.tiPassword;
      TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      // The cast comes after all eleven lookups, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      return new ActivityUpdatePasswordBinding((ConstraintLayout) rootView, btnSave, etFecha,
          etPassActual, etPassConfirm, etPassword, imgLogo, linearLayout2, tiFecha, tiPassActual,
          tiPassConfirm, tiPassword);
    }
    // Only a break reaches this line; the id left from the failed lookup becomes a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
