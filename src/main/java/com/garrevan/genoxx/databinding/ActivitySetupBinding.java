/*
 * Turns the setup layout into typed references to its root and eight child views, so callers reach
 * each view by field instead of by repeated lookups. An instance comes only from inflate or bind:
 * inflate builds the view tree and passes its root to bind, bind finds each child by ID, and the
 * private constructor stores the results. Every field is final, and bind either returns a complete
 * object or throws, so a caller holding a binding never sees a null view.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnValidar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText editRut;

  @NonNull
  public final ImageView iconSetup;

  @NonNull
  public final TextInputLayout rutInputLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final MaterialButton textContactAnchor;

  @NonNull
  public final TextView titleText;

  private ActivitySetupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnValidar,
      @NonNull LinearLayout container, @NonNull TextInputEditText editRut,
      @NonNull ImageView iconSetup, @NonNull TextInputLayout rutInputLayout,
      @NonNull TextView subtitleText, @NonNull MaterialButton textContactAnchor,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnValidar = btnValidar;
    this.container = container;
    this.editRut = editRut;
    this.iconSetup = iconSetup;
    this.rutInputLayout = rutInputLayout;
    this.subtitleText = subtitleText;
    this.textContactAnchor = textContactAnchor;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here because a non-null parent only lends its layout params to the
    // root, and attaching is done by addView below. With attachToParent true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // If, for example, editRut is absent, id still holds R.id.editRut at the break, so the
      // message names that view rather than the two found before it.
      id = R.id.btnValidar;
      MaterialButton btnValidar = ViewBindings.findChildViewById(rootView, id);
      if (btnValidar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.editRut;
      TextInputEditText editRut = ViewBindings.findChildViewById(rootView, id);
      if (editRut == null) {
        break missingId;
      }

      id = R.id.icon_setup;
      ImageView iconSetup = ViewBindings.findChildViewById(rootView, id);
      if (iconSetup == null) {
        break missingId;
      }

      id = R.id.rut_input_layout;
      TextInputLayout rutInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (rutInputLayout == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.text_contact_anchor;
      MaterialButton textContactAnchor = ViewBindings.findChildViewById(rootView, id);
      if (textContactAnchor == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException, not the missing-view message.
      return new ActivitySetupBinding((ConstraintLayout) rootView, btnValidar, container, editRut,
          iconSetup, rutInputLayout, subtitleText, textContactAnchor, titleText);
    }
    // getResourceName gives the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
