/*
 * Wraps the inflated fragment_asignar_devolver_equipo layout in typed, final fields: the root
 * ConstraintLayout, 19 direct child views and one nested binding for an included sub-layout. The
 * inflate overloads build the tree and pass it to bind, which checks each id in a fixed order and
 * creates the instance through the private constructor, or throws naming the first id it could not
 * find. The nested binding is built inside bind during the same pass, so the whole screen,
 * sub-layout included, is bound in one call.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentAsignarDevolverEquipoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root view to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final MaterialCardView cardSituacion;

  @NonNull
  public final TextInputEditText etFecha;

  @NonNull
  public final TextInputEditText etHoraFin;

  @NonNull
  public final TextInputEditText etHoraInicio;

  @NonNull
  public final TextInputEditText etTipoUsuario;

  @NonNull
  public final TextInputEditText etTipoUsuarioCod;

  /**
   * Holds the binding object of the included sub-layout, not a View; its child views are reached
   * through that binding's fields.
   */
  @NonNull
  public final ItemEquiposPorderBinding itemEquipoPoder;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AutoCompleteTextView spTipoRegistro;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextInputLayout tiTipoUsuario;

  @NonNull
  public final TextInputLayout tlFecha;

  @NonNull
  public final TextInputLayout tlHoraFin;

  @NonNull
  public final TextInputLayout tlHoraInicio;

  @NonNull
  public final TextInputLayout tlTipoRegistro;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtFechaSituacion;

  @NonNull
  public final TextInputEditText txtResponsable;

  @NonNull
  public final TextInputEditText txtSituacionActual;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAsignarDevolverEquipoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGrabar, @NonNull MaterialCardView cardSituacion,
      @NonNull TextInputEditText etFecha, @NonNull TextInputEditText etHoraFin,
      @NonNull TextInputEditText etHoraInicio, @NonNull TextInputEditText etTipoUsuario,
      @NonNull TextInputEditText etTipoUsuarioCod, @NonNull ItemEquiposPorderBinding itemEquipoPoder,
      @NonNull ScrollView scrollView, @NonNull AutoCompleteTextView spTipoRegistro,
      @NonNull TextView textView3, @NonNull TextInputLayout tiTipoUsuario,
      @NonNull TextInputLayout tlFecha, @NonNull TextInputLayout tlHoraFin,
      @NonNull TextInputLayout tlHoraInicio, @NonNull TextInputLayout tlTipoRegistro,
      @NonNull TextView tvTitle, @NonNull TextView txtFechaSituacion,
      @NonNull TextInputEditText txtResponsable, @NonNull TextInputEditText txtSituacionActual) {
    this.rootView = rootView;
    this.btnGrabar = btnGrabar;
    this.cardSituacion = cardSituacion;
    this.etFecha = etFecha;
    this.etHoraFin = etHoraFin;
    this.etHoraInicio = etHoraInicio;
    this.etTipoUsuario = etTipoUsuario;
    this.etTipoUsuarioCod = etTipoUsuarioCod;
    this.itemEquipoPoder = itemEquipoPoder;
    this.scrollView = scrollView;
    this.spTipoRegistro = spTipoRegistro;
    this.textView3 = textView3;
    this.tiTipoUsuario = tiTipoUsuario;
    this.tlFecha = tlFecha;
    this.tlHoraFin = tlHoraFin;
    this.tlHoraInicio = tlHoraInicio;
    this.tlTipoRegistro = tlTipoRegistro;
    this.tvTitle = tvTitle;
    this.txtFechaSituacion = txtFechaSituacion;
    this.txtResponsable = txtResponsable;
    this.txtSituacionActual = txtSituacionActual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAsignarDevolverEquipoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAsignarDevolverEquipoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root rather than the parent,
    // while parent still supplies LayoutParams; the attach happens by hand below.
    View root = inflater.inflate(R.layout.fragment_asignar_devolver_equipo, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAsignarDevolverEquipoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups start with btnGrabar and follow this order, so when several ids are missing only
      // the first in this sequence is reported.
      id = R.id.btnGrabar;
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.cardSituacion;
      MaterialCardView cardSituacion = ViewBindings.findChildViewById(rootView, id);
      if (cardSituacion == null) {
        break missingId;
      }

      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.etHoraFin;
      TextInputEditText etHoraFin = ViewBindings.findChildViewById(rootView, id);
      if (etHoraFin == null) {
        break missingId;
      }

      id = R.id.etHoraInicio;
      TextInputEditText etHoraInicio = ViewBindings.findChildViewById(rootView, id);
      if (etHoraInicio == null) {
        break missingId;
      }

      id = R.id.etTipoUsuario;
      TextInputEditText etTipoUsuario = ViewBindings.findChildViewById(rootView, id);
      if (etTipoUsuario == null) {
        break missingId;
      }

      id = R.id.etTipoUsuarioCod;
      TextInputEditText etTipoUsuarioCod = ViewBindings.findChildViewById(rootView, id);
      if (etTipoUsuarioCod == null) {
        break missingId;
      }

      id = R.id.itemEquipoPoder;
      // Found as a plain View because only the included layout's root is needed here; a missing
      // include stops binding like any other missing view.
      View itemEquipoPoder = ViewBindings.findChildViewById(rootView, id);
      if (itemEquipoPoder == null) {
        break missingId;
      }
      // The nested bind runs before scrollView and the later ids are looked up, so anything it
      // throws for its own views surfaces first. Its result, not the View, is what the
      // itemEquipoPoder field receives.
      ItemEquiposPorderBinding binditemEquipoPoder = ItemEquiposPorderBinding.bind(itemEquipoPoder);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spTipoRegistro;
      AutoCompleteTextView spTipoRegistro = ViewBindings.findChildViewById(rootView, id);
      if (spTipoRegistro == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tiTipoUsuario;
      TextInputLayout tiTipoUsuario = ViewBindings.findChildViewById(rootView, id);
      if (tiTipoUsuario == null) {
        break missingId;
      }

      id = R.id.tlFecha;
      TextInputLayout tlFecha = ViewBindings.findChildViewById(rootView, id);
      if (tlFecha == null) {
        break missingId;
      }

      id = R.id.tlHoraFin;
      TextInputLayout tlHoraFin = ViewBindings.findChildViewById(rootView, id);
      if (tlHoraFin == null) {
        break missingId;
      }

      id = R.id.tlHoraInicio;
      TextInputLayout tlHoraInicio = ViewBindings.findChildViewById(rootView, id);
      if (tlHoraInicio == null) {
        break missingId;
      }

      id = R.id.tlTipoRegistro;
      TextInputLayout tlTipoRegistro = ViewBindings.findChildViewById(rootView, id);
      if (tlTipoRegistro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFechaSituacion;
      TextView txtFechaSituacion = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaSituacion == null) {
        break missingId;
      }

      id = R.id.txtResponsable;
      TextInputEditText txtResponsable = ViewBindings.findChildViewById(rootView, id);
      if (txtResponsable == null) {
        break missingId;
      }

      id = R.id.txtSituacionActual;
      TextInputEditText txtSituacionActual = ViewBindings.findChildViewById(rootView, id);
      if (txtSituacionActual == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentAsignarDevolverEquipoBinding((ConstraintLayout) rootView, btnGrabar,
          cardSituacion, etFecha, etHoraFin, etHoraInicio, etTipoUsuario, etTipoUsuarioCod,
          binditemEquipoPoder, scrollView, spTipoRegistro, textView3, tiTipoUsuario, tlFecha,
          tlHoraFin, tlHoraInicio, tlTipoRegistro, tvTitle, txtFechaSituacion, txtResponsable,
          txtSituacionActual);
    }
    // Example: if the include is absent, the break leaves id equal to R.id.itemEquipoPoder and the
    // message ends with the id/itemEquipoPoder resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
