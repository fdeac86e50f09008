/*
 * Binds the views of the fragment_preguntas layout to typed final fields, so callers reach each
 * widget without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up twenty-four views by id in a fixed order and passes them,
 * with the root, to the private constructor. If any of those views is absent, binding stops with a
 * NullPointerException naming its resource. The resulting object keeps only these references, and
 * getRoot returns the ConstraintLayout at the top of the tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is set from a
 * successful lookup and none is null.
 */
public final class FragmentPreguntasBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's outermost element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor; its name is the same
   * identifier that bind passes as R.id to find the view.
   */
  @NonNull
  public final MaterialButton btnEnviar;

  @NonNull
  public final FloatingActionButton btnFirma;

  @NonNull
  public final FloatingActionButton btnFirmaInspector;

  @NonNull
  public final FloatingActionButton btnFoto;

  @NonNull
  public final CardView cardLeyenda;

  @NonNull
  public final CardView cardSituacion;

  @NonNull
  public final CardView cardViewDetalle;

  @NonNull
  public final TextInputEditText etArrendadora;

  @NonNull
  public final TextInputEditText etConductor;

  @NonNull
  public final TextInputEditText etFechaVenEmisionGases;

  @NonNull
  public final TextInputEditText etFechaVenLiencia;

  @NonNull
  public final TextInputEditText etFechaVenRevicionTecnica;

  @NonNull
  public final TextInputEditText etModelo;

  @NonNull
  public final TextInputEditText etNroPlaca;

  @NonNull
  public final TextInputEditText etProxMant;

  @NonNull
  public final ImageView imgMas;

  @NonNull
  public final ImageView imgMenos;

  @NonNull
  public final TextView lblGrupo;

  @NonNull
  public final TextView lblLeyenda;

  @NonNull
  public final TextView lblNombreOpcion;

  @NonNull
  public final LinearLayout llDetalle;

  @NonNull
  public final LinearLayout llPadre;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText txtSituacionActual;

  /**
   * Only stores its arguments and does no lookup or checking of its own, so the non-null guarantee
   * rests on bind having tested each view before calling it.
   */
  private FragmentPreguntasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEnviar, @NonNull FloatingActionButton btnFirma,
      @NonNull FloatingActionButton btnFirmaInspector, @NonNull FloatingActionButton btnFoto,
      @NonNull CardView cardLeyenda, @NonNull CardView cardSituacion,
      @NonNull CardView cardViewDetalle, @NonNull TextInputEditText etArrendadora,
      @NonNull TextInputEditText etConductor, @NonNull TextInputEditText etFechaVenEmisionGases,
      @NonNull TextInputEditText etFechaVenLiencia,
      @NonNull TextInputEditText etFechaVenRevicionTecnica, @NonNull TextInputEditText etModelo,
      @NonNull TextInputEditText etNroPlaca, @NonNull TextInputEditText etProxMant,
      @NonNull ImageView imgMas, @NonNull ImageView imgMenos, @NonNull TextView lblGrupo,
      @NonNull TextView lblLeyenda, @NonNull TextView lblNombreOpcion,
      @NonNull LinearLayout llDetalle, @NonNull LinearLayout llPadre,
      @NonNull RecyclerView recyclerView, @NonNull TextInputEditText txtSituacionActual) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.btnFirma = btnFirma;
    this.btnFirmaInspector = btnFirmaInspector;
    this.btnFoto = btnFoto;
    this.cardLeyenda = cardLeyenda;
    this.cardSituacion = cardSituacion;
    this.cardViewDetalle = cardViewDetalle;
    this.etArrendadora = etArrendadora;
    this.etConductor = etConductor;
    this.etFechaVenEmisionGases = etFechaVenEmisionGases;
    this.etFechaVenLiencia = etFechaVenLiencia;
    this.etFechaVenRevicionTecnica = etFechaVenRevicionTecnica;
    this.etModelo = etModelo;
    this.etNroPlaca = etNroPlaca;
    this.etProxMant = etProxMant;
    this.imgMas = imgMas;
    this.imgMenos = imgMenos;
    this.lblGrupo = lblGrupo;
    this.lblLeyenda = lblLeyenda;
    this.lblNombreOpcion = lblNombreOpcion;
    this.llDetalle = llDetalle;
    this.llPadre = llPadre;
    this.recyclerView = recyclerView;
    this.txtSituacionActual = txtSituacionActual;
  }

  /**
   * Returns the same instance on every call, the view bind was given, typed as ConstraintLayout
   * rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the XML root are not resolved against any
   * container and the caller must place the returned root in a hierarchy itself.
   */
  @NonNull
  public static FragmentPreguntasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it
   * directly; with false, parent only supplies layout parameters for the root.
   */
  @NonNull
  public static FragmentPreguntasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the inflater returns the layout's own
    // root rather than the parent, which is the view bind must search from.
    View root = inflater.inflate(R.layout.fragment_preguntas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the root is already a child of parent
    // when the exception propagates.
    return bind(root);
  }

  /**
   * Works on any view whose tree came from this layout; each lookup searches below rootView, and a
   * found view whose class differs from the field type fails with ClassCastException at the
   * assignment, not with the missing-view error.
   */
  @NonNull
  public static FragmentPreguntasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before every lookup, so at a break it still holds the id that failed; for
      // example, if btnEnviar and btnFirma are found but btnFirmaInspector is not, id equals
      // R.id.btnFirmaInspector and the later views are never searched.
      id = R.id.btnEnviar;
      MaterialButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.btnFirma;
      FloatingActionButton btnFirma = ViewBindings.findChildViewById(rootView, id);
      if (btnFirma == null) {
        break missingId;
      }

      id = R.id.btnFirmaInspector;
      FloatingActionButton btnFirmaInspector = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmaInspector == null) {
        break missingId;
      }

      id = R.id.btnFoto;
      FloatingActionButton btnFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnFoto == null) {
        break missingId;
      }

      id = R.id.cardLeyenda;
      CardView cardLeyenda = ViewBindings.findChildViewById(rootView, id);
      if (cardLeyenda == null) {
        break missingId;
      }

      id = R.id.cardSituacion;
      CardView cardSituacion = ViewBindings.findChildViewById(rootView, id);
      if (cardSituacion == null) {
        break missingId;
      }

      id = R.id.cardViewDetalle;
      CardView cardViewDetalle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDetalle == null) {
        break missingId;
      }

      id = R.id.etArrendadora;
      TextInputEditText etArrendadora = ViewBindings.findChildViewById(rootView, id);
      if (etArrendadora == null) {
        break missingId;
      }

      id = R.id.etConductor;
      TextInputEditText etConductor = ViewBindings.findChildViewById(rootView, id);
      if (etConductor == null) {
        break missingId;
      }

      id = R.id.etFechaVenEmisionGases;
      TextInputEditText etFechaVenEmisionGases = ViewBindings.findChildViewById(rootView, id);
      if (etFechaVenEmisionGases == null) {
        break missingId;
      }

      id = R.id.etFechaVenLiencia;
      TextInputEditText etFechaVenLiencia = ViewBindings.findChildViewById(rootView, id);
      if (etFechaVenLiencia == null) {
        break missingId;
      }

      id = R.id.etFechaVenRevicionTecnica;
      TextInputEditText etFechaVenRevicionTecnica = ViewBindings.findChildViewById(rootView, id);
      if (etFechaVenRevicionTecnica == null) {
        break missingId;
      }

      id = R.id.etModelo;
      TextInputEditText etModelo = ViewBindings.findChildViewById(rootView, id);
      if (etModelo == null) {
        break missingId;
      }

      id = R.id.etNroPlaca;
      TextInputEditText etNroPlaca = ViewBindings.findChildViewById(rootView, id);
      if (etNroPlaca == null) {
        break missingId;
      }

      id = R.id.etProxMant;
      TextInputEditText etProxMant = ViewBindings.findChildViewById(rootView, id);
      if (etProxMant == null) {
        break missingId;
      }

      id = R.id.imgMas;
      ImageView imgMas = ViewBindings.findChildViewById(rootView, id);
      if (imgMas == null) {
        break missingId;
      }

      id = R.id.imgMenos;
      ImageView imgMenos = ViewBindings.findChildViewById(rootView, id);
      if (imgMenos == null) {
        break missingId;
      }

      id = R.id.lblGrupo;
      TextView lblGrupo = ViewBindings.findChildViewById(rootView, id);
      if (lblGrupo == null) {
        break missingId;
      }

      id = R.id.lblLeyenda;
      TextView lblLeyenda = ViewBindings.findChildViewById(rootView, id);
      if (lblLeyenda == null) {
        break missingId;
      }

      id = R.id.lblNombreOpcion;
      TextView lblNombreOpcion = ViewBindings.findChildViewById(rootView, id);
      if (lblNombreOpcion == null) {
        break missingId;
      }

      id = R.id.llDetalle;
      LinearLayout llDetalle = ViewBindings.findChildViewById(rootView, id);
      if (llDetalle == null) {
        break missingId;
      }

      id = R.id.llPadre;
      LinearLayout llPadre = ViewBindings.findChildViewById(rootView, id);
      if (llPadre == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Last lookup in the fixed order; adding a view to the binding means a new field, a
      // constructor parameter, a lookup step here and a matching argument below, all kept in the
      // same order.
      id = R.id.txtSituacionActual;
      TextInputEditText txtSituacionActual = ViewBindings.findChildViewById(rootView, id);
      if (txtSituacionActual == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast of rootView throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPreguntasBinding((ConstraintLayout) rootView, btnEnviar, btnFirma,
          btnFirmaInspector, btnFoto, cardLeyenda, cardSituacion, cardViewDetalle, etArrendadora,
          etConductor, etFechaVenEmisionGases, etFechaVenLiencia, etFechaVenRevicionTecnica,
          etModelo, etNroPlaca, etProxMant, imgMas, imgMenos, lblGrupo, lblLeyenda, lblNombreOpcion,
          llDetalle, llPadre, recyclerView, txtSituacionActual);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.garrevan.genoxx:id/btnFirma", so the message names the view as it appears in the XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported even when several are missing, because the block ends
    // at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
