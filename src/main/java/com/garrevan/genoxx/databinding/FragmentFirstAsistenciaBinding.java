/*
 * Binds the fragment_first_asistencia layout to typed references for ten views under a
 * ConstraintLayout root. They are a MaterialButton, two text fields with two TextInputLayouts,
 * three LinearLayouts and two TextViews. Both inflate overloads end in bind, which looks up each
 * id in field order and throws a NullPointerException naming the first one that is absent.
 * Otherwise it returns a binding whose final fields stay fixed for its lifetime.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentFirstAsistenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnAnotheEmail;

  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final TextInputEditText etCodigo;

  @NonNull
  public final TextInputEditText etCorreo;

  /**
   * The three LinearLayouts are found by their own ids like any other view; bind does not check
   * how they nest.
   */
  @NonNull
  public final LinearLayout llCodigo;

  @NonNull
  public final LinearLayout llCorreo;

  @NonNull
  public final LinearLayout llPadre;

  @NonNull
  public final TextInputLayout tlCodigo;

  @NonNull
  public final TextInputLayout tlCorreo;

  @NonNull
  public final TextView tvCorreo;

  /**
   * Private constructor; bind is the only caller and passes only non-null views.
   */
  private FragmentFirstAsistenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAnotheEmail, @NonNull MaterialButton btnGrabar,
      @NonNull TextInputEditText etCodigo, @NonNull TextInputEditText etCorreo,
      @NonNull LinearLayout llCodigo, @NonNull LinearLayout llCorreo, @NonNull LinearLayout llPadre,
      @NonNull TextInputLayout tlCodigo, @NonNull TextInputLayout tlCorreo,
      @NonNull TextView tvCorreo) {
    this.rootView = rootView;
    this.btnAnotheEmail = btnAnotheEmail;
    this.btnGrabar = btnGrabar;
    this.etCodigo = etCodigo;
    this.etCorreo = etCorreo;
    this.llCodigo = llCodigo;
    this.llCorreo = llCorreo;
    this.llPadre = llPadre;
    this.tlCodigo = tlCodigo;
    this.tlCorreo = tlCorreo;
    this.tvCorreo = tvCorreo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstAsistenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstAsistenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches; attachment is done by addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_first_asistencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstAsistenciaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Each id is assigned before its lookup. For example, a layout lacking only llPadre passes
      // the first six lookups, exits with id equal to R.id.llPadre, and never searches tlCodigo,
      // tlCorreo or tvCorreo.
      id = R.id.btnAnotheEmail;
      TextView btnAnotheEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnAnotheEmail == null) {
        break missingId;
      }

      id = R.id.btnGrabar;
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.etCodigo;
      TextInputEditText etCodigo = ViewBindings.findChildViewById(rootView, id);
      if (etCodigo == null) {
        break missingId;
      }

      id = R.id.etCorreo;
      TextInputEditText etCorreo = ViewBindings.findChildViewById(rootView, id);
      if (etCorreo == null) {
        break missingId;
      }

      id = R.id.llCodigo;
      LinearLayout llCodigo = ViewBindings.findChildViewById(rootView, id);
      if (llCodigo == null) {
        break missingId;
      }

      id = R.id.llCorreo;
      LinearLayout llCorreo = ViewBindings.findChildViewById(rootView, id);
      if (llCorreo == null) {
        break missingId;
      }

      id = R.id.llPadre;
      LinearLayout llPadre = ViewBindings.findChildViewById(rootView, id);
      if (llPadre == null) {
        break missingId;
      }

      id = R.id.tlCodigo;
      TextInputLayout tlCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tlCodigo == null) {
        break missingId;
      }

      id = R.id.tlCorreo;
      TextInputLayout tlCorreo = ViewBindings.findChildViewById(rootView, id);
      if (tlCorreo == null) {
        break missingId;
      }

      id = R.id.tvCorreo;
      TextView tvCorreo = ViewBindings.findChildViewById(rootView, id);
      if (tvCorreo == null) {
        break missingId;
      }

      // Reached only when all ten views were found; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentFirstAsistenciaBinding((ConstraintLayout) rootView, btnAnotheEmail,
          btnGrabar, etCodigo, etCorreo, llCodigo, llCorreo, llPadre, tlCodigo, tlCorreo, tvCorreo);
    }
    // getResourceName turns the integer id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
