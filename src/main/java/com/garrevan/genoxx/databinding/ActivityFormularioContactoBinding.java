/*
 * Binds the activity_formulario_contacto layout: a RelativeLayout root holding two TextViews, an
 * ImageView, five TextInputEditText fields, five TextInputLayouts and a MaterialButton. Both
 * inflate overloads inflate the layout detached and then call bind, which looks up all fourteen
 * children by id in a fixed order and passes them to the private constructor. The instance is
 * built only when every lookup returns a view. Otherwise bind throws before any object exists, so
 * callers never receive a binding with some fields unset.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class ActivityFormularioContactoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnEnviar;

  @NonNull
  public final TextInputEditText editContacto;

  @NonNull
  public final TextInputEditText editCorreo;

  @NonNull
  public final TextInputEditText editEmpresa;

  @NonNull
  public final TextInputEditText editRuc;

  @NonNull
  public final TextInputEditText editTelefono;

  @NonNull
  public final ImageView iconSetup;

  @NonNull
  public final TextInputLayout inputLayoutContacto;

  @NonNull
  public final TextInputLayout inputLayoutCorreo;

  @NonNull
  public final TextInputLayout inputLayoutEmpresa;

  @NonNull
  public final TextInputLayout inputLayoutRut;

  @NonNull
  public final TextInputLayout inputLayoutTelefono;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  private ActivityFormularioContactoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnEnviar, @NonNull TextInputEditText editContacto,
      @NonNull TextInputEditText editCorreo, @NonNull TextInputEditText editEmpresa,
      @NonNull TextInputEditText editRuc, @NonNull TextInputEditText editTelefono,
      @NonNull ImageView iconSetup, @NonNull TextInputLayout inputLayoutContacto,
      @NonNull TextInputLayout inputLayoutCorreo, @NonNull TextInputLayout inputLayoutEmpresa,
      @NonNull TextInputLayout inputLayoutRut, @NonNull TextInputLayout inputLayoutTelefono,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.editContacto = editContacto;
    this.editCorreo = editCorreo;
    this.editEmpresa = editEmpresa;
    this.editRuc = editRuc;
    this.editTelefono = editTelefono;
    this.iconSetup = iconSetup;
    this.inputLayoutContacto = inputLayoutContacto;
    this.inputLayoutCorreo = inputLayoutCorreo;
    this.inputLayoutEmpresa = inputLayoutEmpresa;
    this.inputLayoutRut = inputLayoutRut;
    this.inputLayoutTelefono = inputLayoutTelefono;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormularioContactoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is created without a container's layout params and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormularioContactoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and the root is added by hand afterwards. A
    // true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_formulario_contacto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormularioContactoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first id that is not found ends the sequence, so
      // views after it are not searched.
      id = R.id.btnEnviar;
      MaterialButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.editContacto;
      TextInputEditText editContacto = ViewBindings.findChildViewById(rootView, id);
      if (editContacto == null) {
        break missingId;
      }

      id = R.id.editCorreo;
      TextInputEditText editCorreo = ViewBindings.findChildViewById(rootView, id);
      if (editCorreo == null) {
        break missingId;
      }

      id = R.id.editEmpresa;
      TextInputEditText editEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (editEmpresa == null) {
        break missingId;
      }

      id = R.id.editRuc;
      TextInputEditText editRuc = ViewBindings.findChildViewById(rootView, id);
      if (editRuc == null) {
        break missingId;
      }

      id = R.id.editTelefono;
      TextInputEditText editTelefono = ViewBindings.findChildViewById(rootView, id);
      if (editTelefono == null) {
        break missingId;
      }

      // findChildViewById returns null when no view under rootView carries this id, and that null
      // leads straight to the exception after the block.
      id = R.id.icon_setup;
      ImageView iconSetup = ViewBindings.findChildViewById(rootView, id);
      if (iconSetup == null) {
        break missingId;
      }

      id = R.id.input_layout_contacto;
      TextInputLayout inputLayoutContacto = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutContacto == null) {
        break missingId;
      }

      id = R.id.input_layout_correo;
      TextInputLayout inputLayoutCorreo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCorreo == null) {
        break missingId;
      }

      id = R.id.input_layout_empresa;
      TextInputLayout inputLayoutEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmpresa == null) {
        break missingId;
      }

      id = R.id.input_layout_rut;
      TextInputLayout inputLayoutRut = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutRut == null) {
        break missingId;
      }

      id = R.id.input_layout_telefono;
      TextInputLayout inputLayoutTelefono = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTelefono == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all fourteen lookups. A layout whose
      // root is another type passes every check and then throws ClassCastException.
      return new ActivityFormularioContactoBinding((RelativeLayout) rootView, btnEnviar,
          editContacto, editCorreo, editEmpresa, editRuc, editTelefono, iconSetup,
          inputLayoutContacto, inputLayoutCorreo, inputLayoutEmpresa, inputLayoutRut,
          inputLayoutTelefono, textViewSubtitle, textViewTitle);
    }
    // id holds the constant from the failed lookup. For example, a layout without the subtitle
    // leaves id = R.id.text_view_subtitle, and the message ends with id/text_view_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
