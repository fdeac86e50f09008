/*
 * Binds the activity_login layout, whose ConstraintLayout root carries the login form: four
 * MaterialButtons, a card, a checkbox, an AutoCompleteTextView, three TextInputEditTexts with two
 * TextInputLayouts, a toolbar, two TextViews, an image and a LinearLayout. Both inflate overloads
 * inflate the layout detached and call bind, which resolves each child by id in order and passes
 * them, with the root, to the private constructor. The root is also exposed as ctLoginContent, so
 * that field and getRoot() return the same object.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as ctLoginContent, because bind takes both from the view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final MaterialButton btLoginMs;

  @NonNull
  public final MaterialButton btnCerrar;

  @NonNull
  public final MaterialButton btnContacto;

  @NonNull
  public final MaterialCardView cardCodigoAcceso;

  @NonNull
  public final MaterialCheckBox cbRecordar;

  /**
   * bind does not search for this view by id. It assigns the root view itself here, so this is the
   * outer layout and not a nested one.
   */
  @NonNull
  public final ConstraintLayout ctLoginContent;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final AutoCompleteTextView spEmpresas;

  @NonNull
  public final TextInputEditText tiCodigo;

  @NonNull
  public final TextInputEditText tiPassword;

  @NonNull
  public final TextInputEditText tiUser;

  @NonNull
  public final TextInputLayout tlCodigo;

  @NonNull
  public final TextInputLayout tlEmpresas;

  @NonNull
  public final Toolbar toolbarLogin;

  @NonNull
  public final TextView tvOlvideClave;

  @NonNull
  public final TextView tvVersion;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btLogin,
      @NonNull MaterialButton btLoginMs, @NonNull MaterialButton btnCerrar,
      @NonNull MaterialButton btnContacto, @NonNull MaterialCardView cardCodigoAcceso,
      @NonNull MaterialCheckBox cbRecordar, @NonNull ConstraintLayout ctLoginContent,
      @NonNull ImageView imgLogo, @NonNull LinearLayout linearLayout2,
      @NonNull AutoCompleteTextView spEmpresas, @NonNull TextInputEditText tiCodigo,
      @NonNull TextInputEditText tiPassword, @NonNull TextInputEditText tiUser,
      @NonNull TextInputLayout tlCodigo, @NonNull TextInputLayout tlEmpresas,
      @NonNull Toolbar toolbarLogin, @NonNull TextView tvOlvideClave, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btLoginMs = btLoginMs;
    this.btnCerrar = btnCerrar;
    this.btnContacto = btnContacto;
    this.cardCodigoAcceso = cardCodigoAcceso;
    this.cbRecordar = cbRecordar;
    this.ctLoginContent = ctLoginContent;
    this.imgLogo = imgLogo;
    this.linearLayout2 = linearLayout2;
    this.spEmpresas = spEmpresas;
    this.tiCodigo = tiCodigo;
    this.tiPassword = tiPassword;
    this.tiUser = tiUser;
    this.tlCodigo = tlCodigo;
    this.tlEmpresas = tlEmpresas;
    this.toolbarLogin = toolbarLogin;
    this.tvOlvideClave = tvOlvideClave;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added with addView,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Every lookup follows one pattern: set id, search below rootView, and leave the block on
      // null so that id names the missing view.
      id = R.id.btLogin;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btLoginMs;
      MaterialButton btLoginMs = ViewBindings.findChildViewById(rootView, id);
      if (btLoginMs == null) {
        break missingId;
      }

      id = R.id.btnCerrar;
      MaterialButton btnCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.btnContacto;
      MaterialButton btnContacto = ViewBindings.findChildViewById(rootView, id);
      if (btnContacto == null) {
        break missingId;
      }

      id = R.id.cardCodigoAcceso;
      MaterialCardView cardCodigoAcceso = ViewBindings.findChildViewById(rootView, id);
      if (cardCodigoAcceso == null) {
        break missingId;
      }

      id = R.id.cbRecordar;
      MaterialCheckBox cbRecordar = ViewBindings.findChildViewById(rootView, id);
      if (cbRecordar == null) {
        break missingId;
      }

      // ctLoginContent is filled from the root view itself with no id lookup, so this step cannot
      // break out. A root that is not a ConstraintLayout throws ClassCastException here, after the
      // six lookups above have already succeeded.
      ConstraintLayout ctLoginContent = (ConstraintLayout) rootView;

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

      id = R.id.spEmpresas;
      AutoCompleteTextView spEmpresas = ViewBindings.findChildViewById(rootView, id);
      if (spEmpresas == null) {
        break missingId;
      }

      id = R.id.tiCodigo;
      TextInputEditText tiCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tiCodigo == null) {
        break missingId;
      }

      id = R.id.tiPassword;
      TextInputEditText tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      id = R.id.tiUser;
      TextInputEditText tiUser = ViewBindings.findChildViewById(rootView, id);
      if (tiUser == null) {
        break missingId;
      }

      id = R.id.tlCodigo;
      TextInputLayout tlCodigo = ViewBindings.findChildViewById(rootView, id);
      if (tlCodigo == null) {
        break missingId;
      }

      id = R.id.tlEmpresas;
      TextInputLayout tlEmpresas = ViewBindings.findChildViewById(rootView, id);
      if (tlEmpresas == null) {
        break missingId;
      }

      // The R.id constant used here is toolbar_login, while the field is toolbarLogin; the
      // constant, not the field name, decides which id is searched for.
      id = R.id.toolbar_login;
      Toolbar toolbarLogin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogin == null) {
        break missingId;
      }

      id = R.id.tvOlvideClave;
      TextView tvOlvideClave = ViewBindings.findChildViewById(rootView, id);
      if (tvOlvideClave == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The root is cast again for the
      // rootView parameter, so it is the same object as ctLoginContent.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btLogin, btLoginMs, btnCerrar,
          btnContacto, cardCodigoAcceso, cbRecordar, ctLoginContent, imgLogo, linearLayout2,
          spEmpresas, tiCodigo, tiPassword, tiUser, tlCodigo, tlEmpresas, toolbarLogin, tvOlvideClave,
          tvVersion);
    }
    // id is the last value assigned before the break. For example, if the layout lacks tvVersion,
    // id is R.id.tvVersion and the message ends in id/tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
