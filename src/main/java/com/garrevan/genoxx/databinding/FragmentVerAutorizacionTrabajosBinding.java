/*
 * Holds typed references to the views of the fragment_ver_autorizacion_trabajos layout that this
 * class names, so callers use fields instead of repeated findViewById calls. The inflate overloads
 * turn the layout resource into a view tree and hand its root to bind. bind looks up each view by
 * its R.id under that root, in a fixed order, and stops at the first one that is absent. When all
 * are found, bind passes them to the private constructor, which stores them in public final fields
 * beside the root; otherwise it throws a NullPointerException naming the missing id. An instance
 * keeps no other state and never changes after construction, so each newly inflated tree needs its
 * own binding.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Implements ViewBinding, whose only requirement here is getRoot; every other view is reached
 * through the public fields.
 */
public final class FragmentVerAutorizacionTrabajosBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed only through getRoot; bind casts the view it
   * receives to ConstraintLayout, so a root of any other type fails with a ClassCastException
   * before this field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a view bind found under
   * the root. None is null on a constructed binding, because bind throws before construction if
   * any lookup fails. The fields hold the live view objects, so changes made through them show on
   * screen directly.
   */
  @NonNull
  public final MaterialButton btnConfirmaPregunta1;

  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final MaterialButton btnVerPregunta1;

  /**
   * Camera containers, photo borders, photo images and photo icons come in slots 1 to 3, each with
   * a B companion, while llFoto, tvDetalleFoto and tvTitle exist only for the unsuffixed slots. No
   * array or list groups them, so code that handles every slot must name the B fields separately.
   */
  @NonNull
  public final FrameLayout cameraContainer1;

  @NonNull
  public final FrameLayout cameraContainer1B;

  @NonNull
  public final FrameLayout cameraContainer2;

  @NonNull
  public final FrameLayout cameraContainer2B;

  @NonNull
  public final FrameLayout cameraContainer3;

  @NonNull
  public final FrameLayout cameraContainer3B;

  /**
   * These cards and the cvBordeFoto borders are all MaterialCardView but distinct objects found by
   * different ids, so styling one card never affects another.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView cardViewAceptado;

  @NonNull
  public final MaterialCardView cardViewLeyendaEtapa;

  @NonNull
  public final MaterialCardView cardViewObservado;

  @NonNull
  public final MaterialCardView cardViewRechazo;

  @NonNull
  public final MaterialCheckBox chkConfirmacion;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialCardView cvBordeFoto1;

  @NonNull
  public final MaterialCardView cvBordeFoto1B;

  @NonNull
  public final MaterialCardView cvBordeFoto2;

  @NonNull
  public final MaterialCardView cvBordeFoto2B;

  @NonNull
  public final MaterialCardView cvBordeFoto3;

  @NonNull
  public final MaterialCardView cvBordeFoto3B;

  @NonNull
  public final TextInputEditText etNroOrden;

  @NonNull
  public final TextInputEditText etRespuestaPregunta2;

  @NonNull
  public final ImageView imgFoto1;

  @NonNull
  public final ImageView imgFoto1B;

  @NonNull
  public final ImageView imgFoto2;

  @NonNull
  public final ImageView imgFoto2B;

  @NonNull
  public final ImageView imgFoto3;

  @NonNull
  public final ImageView imgFoto3B;

  @NonNull
  public final ImageView imgIconFoto1;

  @NonNull
  public final ImageView imgIconFoto1B;

  @NonNull
  public final ImageView imgIconFoto2;

  @NonNull
  public final ImageView imgIconFoto2B;

  @NonNull
  public final ImageView imgIconFoto3;

  @NonNull
  public final ImageView imgIconFoto3B;

  /**
   * llFoto and llSeparador are LinearLayout containers; changing the visibility of one of them
   * hides or shows all of its children together.
   */
  @NonNull
  public final LinearLayout llFoto1;

  @NonNull
  public final LinearLayout llFoto2;

  @NonNull
  public final LinearLayout llFoto3;

  @NonNull
  public final LinearLayout llSeparador1;

  @NonNull
  public final LinearLayout llSeparador2;

  /**
   * Each sp field is an AutoCompleteTextView, not a Spinner, so the current choice is read as its
   * text and the options come from an adapter set on the view.
   */
  @NonNull
  public final AutoCompleteTextView spEscaleraPierrat;

  @NonNull
  public final AutoCompleteTextView spEtapasTrabajo;

  @NonNull
  public final AutoCompleteTextView spPierrat;

  @NonNull
  public final AutoCompleteTextView spPostes;

  @NonNull
  public final AutoCompleteTextView spPregunta1;

  @NonNull
  public final AutoCompleteTextView spPregunta2;

  @NonNull
  public final AutoCompleteTextView spProyecto;

  @NonNull
  public final AutoCompleteTextView spRiesgos;

  @NonNull
  public final SwitchMaterial switchTemporizadorFoto;

  /**
   * TextInputLayout wrappers; hints, errors and end icons are set on these, while the entered
   * value lives in the edit field nested inside each one, which is a separate view.
   */
  @NonNull
  public final TextInputLayout tilEscaleraPierrat;

  @NonNull
  public final TextInputLayout tilPierrat;

  @NonNull
  public final TextInputLayout tilPostes;

  @NonNull
  public final TextInputLayout tilPregunta1;

  @NonNull
  public final TextInputLayout tilPregunta2;

  @NonNull
  public final TextInputLayout tilRiesgo;

  @NonNull
  public final TextView tvDetalleFoto1;

  @NonNull
  public final TextView tvDetalleFoto2;

  @NonNull
  public final TextView tvDetalleFoto3;

  @NonNull
  public final TextView tvLeyendaDetalle;

  @NonNull
  public final TextView tvLeyendaTitulo;

  @NonNull
  public final TextView tvMotivoDescripcion;

  @NonNull
  public final TextView tvMotivoObservado;

  /**
   * Typed TextInputLayout even though it is named like the TextView fields; TextView methods such
   * as setText do not exist on it, so its text is reached through its nested edit field.
   */
  @NonNull
  public final TextInputLayout tvRespuestaPregunta2;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTituloAceptado;

  @NonNull
  public final TextView tvTituloMotivo;

  @NonNull
  public final TextView tvTituloObservado;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null. The parameters follow field declaration order, and a new view added to this
   * class needs a field, a parameter, an assignment, a lookup in bind and a position in the
   * constructor call, all kept in that same order.
   */
  private FragmentVerAutorizacionTrabajosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirmaPregunta1, @NonNull MaterialButton btnGrabar,
      @NonNull MaterialButton btnVerPregunta1, @NonNull FrameLayout cameraContainer1,
      @NonNull FrameLayout cameraContainer1B, @NonNull FrameLayout cameraContainer2,
      @NonNull FrameLayout cameraContainer2B, @NonNull FrameLayout cameraContainer3,
      @NonNull FrameLayout cameraContainer3B, @NonNull MaterialCardView cardView,
      @NonNull MaterialCardView cardViewAceptado, @NonNull MaterialCardView cardViewLeyendaEtapa,
      @NonNull MaterialCardView cardViewObservado, @NonNull MaterialCardView cardViewRechazo,
      @NonNull MaterialCheckBox chkConfirmacion, @NonNull FrameLayout container,
      @NonNull MaterialCardView cvBordeFoto1, @NonNull MaterialCardView cvBordeFoto1B,
      @NonNull MaterialCardView cvBordeFoto2, @NonNull MaterialCardView cvBordeFoto2B,
      @NonNull MaterialCardView cvBordeFoto3, @NonNull MaterialCardView cvBordeFoto3B,
      @NonNull TextInputEditText etNroOrden, @NonNull TextInputEditText etRespuestaPregunta2,
      @NonNull ImageView imgFoto1, @NonNull ImageView imgFoto1B, @NonNull ImageView imgFoto2,
      @NonNull ImageView imgFoto2B, @NonNull ImageView imgFoto3, @NonNull ImageView imgFoto3B,
      @NonNull ImageView imgIconFoto1, @NonNull ImageView imgIconFoto1B,
      @NonNull ImageView imgIconFoto2, @NonNull ImageView imgIconFoto2B,
      @NonNull ImageView imgIconFoto3, @NonNull ImageView imgIconFoto3B,
      @NonNull LinearLayout llFoto1, @NonNull LinearLayout llFoto2, @NonNull LinearLayout llFoto3,
      @NonNull LinearLayout llSeparador1, @NonNull LinearLayout llSeparador2,
      @NonNull AutoCompleteTextView spEscaleraPierrat,
      @NonNull AutoCompleteTextView spEtapasTrabajo, @NonNull AutoCompleteTextView spPierrat,
      @NonNull AutoCompleteTextView spPostes, @NonNull AutoCompleteTextView spPregunta1,
      @NonNull AutoCompleteTextView spPregunta2, @NonNull AutoCompleteTextView spProyecto,
      @NonNull AutoCompleteTextView spRiesgos, @NonNull SwitchMaterial switchTemporizadorFoto,
      @NonNull TextInputLayout tilEscaleraPierrat, @NonNull TextInputLayout tilPierrat,
      @NonNull TextInputLayout tilPostes, @NonNull TextInputLayout tilPregunta1,
      @NonNull TextInputLayout tilPregunta2, @NonNull TextInputLayout tilRiesgo,
      @NonNull TextView tvDetalleFoto1, @NonNull TextView tvDetalleFoto2,
      @NonNull TextView tvDetalleFoto3, @NonNull TextView tvLeyendaDetalle,
      @NonNull TextView tvLeyendaTitulo, @NonNull TextView tvMotivoDescripcion,
      @NonNull TextView tvMotivoObservado, @NonNull TextInputLayout tvRespuestaPregunta2,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3,
      @NonNull TextView tvTituloAceptado, @NonNull TextView tvTituloMotivo,
      @NonNull TextView tvTituloObservado) {
    // Plain reference copies; no view is configured, given a listener or detached here, so
    // constructing the binding has no effect on the tree beyond holding it.
    this.rootView = rootView;
    this.btnConfirmaPregunta1 = btnConfirmaPregunta1;
    this.btnGrabar = btnGrabar;
    this.btnVerPregunta1 = btnVerPregunta1;
    this.cameraContainer1 = cameraContainer1;
    this.cameraContainer1B = cameraContainer1B;
    this.cameraContainer2 = cameraContainer2;
    this.cameraContainer2B = cameraContainer2B;
    this.cameraContainer3 = cameraContainer3;
    this.cameraContainer3B = cameraContainer3B;
    this.cardView = cardView;
    this.cardViewAceptado = cardViewAceptado;
    this.cardViewLeyendaEtapa = cardViewLeyendaEtapa;
    this.cardViewObservado = cardViewObservado;
    this.cardViewRechazo = cardViewRechazo;
    this.chkConfirmacion = chkConfirmacion;
    this.container = container;
    this.cvBordeFoto1 = cvBordeFoto1;
    this.cvBordeFoto1B = cvBordeFoto1B;
    this.cvBordeFoto2 = cvBordeFoto2;
    this.cvBordeFoto2B = cvBordeFoto2B;
    this.cvBordeFoto3 = cvBordeFoto3;
    this.cvBordeFoto3B = cvBordeFoto3B;
    this.etNroOrden = etNroOrden;
    this.etRespuestaPregunta2 = etRespuestaPregunta2;
    this.imgFoto1 = imgFoto1;
    this.imgFoto1B = imgFoto1B;
    this.imgFoto2 = imgFoto2;
    this.imgFoto2B = imgFoto2B;
    this.imgFoto3 = imgFoto3;
    this.imgFoto3B = imgFoto3B;
    this.imgIconFoto1 = imgIconFoto1;
    this.imgIconFoto1B = imgIconFoto1B;
    this.imgIconFoto2 = imgIconFoto2;
    this.imgIconFoto2B = imgIconFoto2B;
    this.imgIconFoto3 = imgIconFoto3;
    this.imgIconFoto3B = imgIconFoto3B;
    this.llFoto1 = llFoto1;
    this.llFoto2 = llFoto2;
    this.llFoto3 = llFoto3;
    this.llSeparador1 = llSeparador1;
    this.llSeparador2 = llSeparador2;
    this.spEscaleraPierrat = spEscaleraPierrat;
    this.spEtapasTrabajo = spEtapasTrabajo;
    this.spPierrat = spPierrat;
    this.spPostes = spPostes;
    this.spPregunta1 = spPregunta1;
    this.spPregunta2 = spPregunta2;
    this.spProyecto = spProyecto;
    this.spRiesgos = spRiesgos;
    this.switchTemporizadorFoto = switchTemporizadorFoto;
    this.tilEscaleraPierrat = tilEscaleraPierrat;
    this.tilPierrat = tilPierrat;
    this.tilPostes = tilPostes;
    this.tilPregunta1 = tilPregunta1;
    this.tilPregunta2 = tilPregunta2;
    this.tilRiesgo = tilRiesgo;
    this.tvDetalleFoto1 = tvDetalleFoto1;
    this.tvDetalleFoto2 = tvDetalleFoto2;
    this.tvDetalleFoto3 = tvDetalleFoto3;
    this.tvLeyendaDetalle = tvLeyendaDetalle;
    this.tvLeyendaTitulo = tvLeyendaTitulo;
    this.tvMotivoDescripcion = tvMotivoDescripcion;
    this.tvMotivoObservado = tvMotivoObservado;
    this.tvRespuestaPregunta2 = tvRespuestaPregunta2;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTituloAceptado = tvTituloAceptado;
    this.tvTituloMotivo = tvTituloMotivo;
    this.tvTituloObservado = tvTituloObservado;
  }

  /**
   * Returns the same root object bind received, already cast to ConstraintLayout; after
   * inflate(inflater) it has no parent until the caller attaches it somewhere.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attach, so the layout
   * attributes on the root element are not turned into LayoutParams and the root stays detached.
   */
  @NonNull
  public static FragmentVerAutorizacionTrabajosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerAutorizacionTrabajosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets LayoutInflater build LayoutParams of the parent's type from the root's layout
    // attributes. The explicit addView below keeps root as the value passed to bind, whereas
    // attaching inside inflate would return the parent instead of the new root.
    View root = inflater.inflate(R.layout.fragment_ver_autorizacion_trabajos, parent, false);
    // A true attachToParent with a null parent makes parent.addView throw a NullPointerException,
    // so callers asking to attach must pass a parent. The view is added before bind runs, so if
    // bind then throws, the new root is left attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the freshly inflated root, so each call yields a new binding over a new view tree;
    // bindings made earlier keep pointing at their own views.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from this layout, not only on views coming from
   * inflate. rootView must be the layout's own root: the lookups would still succeed from a higher
   * ancestor, but the final cast would then fail or store that ancestor as the root.
   */
  @NonNull
  public static FragmentVerAutorizacionTrabajosBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error code,
    // with id still set. On success, control leaves through the return at the end of the block, so
    // the code after it runs only when a view is missing.
    missingId: {
      // id is assigned before each lookup instead of being passed inline, so that at a break it
      // holds exactly the id that was not found. ViewBindings.findChildViewById searches the
      // descendants of rootView and returns null, rather than throwing, when none has that id.
      id = R.id.btnConfirmaPregunta1;
      // The result takes the variable's type, so the layout must declare this id on a
      // MaterialButton or a subclass. A view of another class with the same id passes the null
      // check and fails with a ClassCastException here instead of producing the missing-view
      // message.
      MaterialButton btnConfirmaPregunta1 = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmaPregunta1 == null) {
        break missingId;
      }

      id = R.id.btnGrabar;
      // Lookups run in declaration order, so the first absent view decides the message: if both
      // btnGrabar and tvTitle1 were missing, the break here reports btnGrabar and tvTitle1 is
      // never searched.
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.btnVerPregunta1;
      MaterialButton btnVerPregunta1 = ViewBindings.findChildViewById(rootView, id);
      if (btnVerPregunta1 == null) {
        break missingId;
      }

      // The R.id spelling camera_container_1 differs from the field name cameraContainer1, so
      // searching the layout XML for the field name will not find the view; search for the R.id
      // name used here instead.
      id = R.id.camera_container_1;
      FrameLayout cameraContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer1 == null) {
        break missingId;
      }

      id = R.id.camera_container_1B;
      FrameLayout cameraContainer1B = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer1B == null) {
        break missingId;
      }

      id = R.id.camera_container_2;
      FrameLayout cameraContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer2 == null) {
        break missingId;
      }

      id = R.id.camera_container_2B;
      FrameLayout cameraContainer2B = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer2B == null) {
        break missingId;
      }

      id = R.id.camera_container_3;
      FrameLayout cameraContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer3 == null) {
        break missingId;
      }

      id = R.id.camera_container_3B;
      FrameLayout cameraContainer3B = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer3B == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewAceptado;
      MaterialCardView cardViewAceptado = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAceptado == null) {
        break missingId;
      }

      id = R.id.cardViewLeyendaEtapa;
      MaterialCardView cardViewLeyendaEtapa = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLeyendaEtapa == null) {
        break missingId;
      }

      id = R.id.cardViewObservado;
      MaterialCardView cardViewObservado = ViewBindings.findChildViewById(rootView, id);
      if (cardViewObservado == null) {
        break missingId;
      }

      id = R.id.cardViewRechazo;
      MaterialCardView cardViewRechazo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRechazo == null) {
        break missingId;
      }

      id = R.id.chkConfirmacion;
      MaterialCheckBox chkConfirmacion = ViewBindings.findChildViewById(rootView, id);
      if (chkConfirmacion == null) {
        break missingId;
      }

      // container is an ordinary FrameLayout found by id like the others and is separate from the
      // root. The root is never looked up; it comes only from the cast at the end.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cvBordeFoto1;
      MaterialCardView cvBordeFoto1 = ViewBindings.findChildViewById(rootView, id);
      if (cvBordeFoto1 == null) {
        break missingId;
      }

      id = R.id.cvBordeFoto1B;
      MaterialCardView cvBordeFoto1B = ViewBindings.findChildViewById(rootView, id);
      if (cvBordeFoto1B == null) {
        break missingId;
      }

      id = R.id.cvBordeFoto2;
      MaterialCardView cvBordeFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (cvBordeFoto2 == null) {
        break missingId;
      }

      id = R.id.cvBordeFoto2B;
      MaterialCardView cvBordeFoto2B = ViewBindings.findChildViewById(rootView, id);
      if (cvBordeFoto2B == null) {
        break missingId;
      }

      id = R.id.cvBordeFoto3;
      MaterialCardView cvBordeFoto3 = ViewBindings.findChildViewById(rootView, id);
      if (cvBordeFoto3 == null) {
        break missingId;
      }

      id = R.id.cvBordeFoto3B;
      MaterialCardView cvBordeFoto3B = ViewBindings.findChildViewById(rootView, id);
      if (cvBordeFoto3B == null) {
        break missingId;
      }

      id = R.id.etNroOrden;
      TextInputEditText etNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (etNroOrden == null) {
        break missingId;
      }

      id = R.id.etRespuestaPregunta2;
      TextInputEditText etRespuestaPregunta2 = ViewBindings.findChildViewById(rootView, id);
      if (etRespuestaPregunta2 == null) {
        break missingId;
      }

      id = R.id.imgFoto1;
      ImageView imgFoto1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto1 == null) {
        break missingId;
      }

      id = R.id.imgFoto1B;
      ImageView imgFoto1B = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto1B == null) {
        break missingId;
      }

      id = R.id.imgFoto2;
      ImageView imgFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto2 == null) {
        break missingId;
      }

      id = R.id.imgFoto2B;
      ImageView imgFoto2B = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto2B == null) {
        break missingId;
      }

      id = R.id.imgFoto3;
      ImageView imgFoto3 = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto3 == null) {
        break missingId;
      }

      id = R.id.imgFoto3B;
      ImageView imgFoto3B = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto3B == null) {
        break missingId;
      }

      id = R.id.imgIconFoto1;
      ImageView imgIconFoto1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFoto1 == null) {
        break missingId;
      }

      id = R.id.imgIconFoto1B;
      ImageView imgIconFoto1B = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFoto1B == null) {
        break missingId;
      }

      id = R.id.imgIconFoto2;
      ImageView imgIconFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFoto2 == null) {
        break missingId;
      }

      id = R.id.imgIconFoto2B;
      ImageView imgIconFoto2B = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFoto2B == null) {
        break missingId;
      }

      id = R.id.imgIconFoto3;
      ImageView imgIconFoto3 = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFoto3 == null) {
        break missingId;
      }

      id = R.id.imgIconFoto3B;
      ImageView imgIconFoto3B = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFoto3B == null) {
        break missingId;
      }

      id = R.id.llFoto1;
      LinearLayout llFoto1 = ViewBindings.findChildViewById(rootView, id);
      if (llFoto1 == null) {
        break missingId;
      }

      id = R.id.llFoto2;
      LinearLayout llFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (llFoto2 == null) {
        break missingId;
      }

      id = R.id.llFoto3;
      LinearLayout llFoto3 = ViewBindings.findChildViewById(rootView, id);
      if (llFoto3 == null) {
        break missingId;
      }

      id = R.id.llSeparador1;
      LinearLayout llSeparador1 = ViewBindings.findChildViewById(rootView, id);
      if (llSeparador1 == null) {
        break missingId;
      }

      id = R.id.llSeparador2;
      LinearLayout llSeparador2 = ViewBindings.findChildViewById(rootView, id);
      if (llSeparador2 == null) {
        break missingId;
      }

      id = R.id.spEscaleraPierrat;
      AutoCompleteTextView spEscaleraPierrat = ViewBindings.findChildViewById(rootView, id);
      if (spEscaleraPierrat == null) {
        break missingId;
      }

      id = R.id.spEtapasTrabajo;
      AutoCompleteTextView spEtapasTrabajo = ViewBindings.findChildViewById(rootView, id);
      if (spEtapasTrabajo == null) {
        break missingId;
      }

      id = R.id.spPierrat;
      AutoCompleteTextView spPierrat = ViewBindings.findChildViewById(rootView, id);
      if (spPierrat == null) {
        break missingId;
      }

      id = R.id.spPostes;
      AutoCompleteTextView spPostes = ViewBindings.findChildViewById(rootView, id);
      if (spPostes == null) {
        break missingId;
      }

      id = R.id.spPregunta1;
      AutoCompleteTextView spPregunta1 = ViewBindings.findChildViewById(rootView, id);
      if (spPregunta1 == null) {
        break missingId;
      }

      id = R.id.spPregunta2;
      AutoCompleteTextView spPregunta2 = ViewBindings.findChildViewById(rootView, id);
      if (spPregunta2 == null) {
        break missingId;
      }

      id = R.id.spProyecto;
      AutoCompleteTextView spProyecto = ViewBindings.findChildViewById(rootView, id);
      if (spProyecto == null) {
        break missingId;
      }

      id = R.id.spRiesgos;
      AutoCompleteTextView spRiesgos = ViewBindings.findChildViewById(rootView, id);
      if (spRiesgos == null) {
        break missingId;
      }

      id = R.id.switchTemporizadorFoto;
      SwitchMaterial switchTemporizadorFoto = ViewBindings.findChildViewById(rootView, id);
      if (switchTemporizadorFoto == null) {
        break missingId;
      }

      id = R.id.tilEscaleraPierrat;
      TextInputLayout tilEscaleraPierrat = ViewBindings.findChildViewById(rootView, id);
      if (tilEscaleraPierrat == null) {
        break missingId;
      }

      id = R.id.tilPierrat;
      TextInputLayout tilPierrat = ViewBindings.findChildViewById(rootView, id);
      if (tilPierrat == null) {
        break missingId;
      }

      id = R.id.tilPostes;
      TextInputLayout tilPostes = ViewBindings.findChildViewById(rootView, id);
      if (tilPostes == null) {
        break missingId;
      }

      id = R.id.tilPregunta1;
      TextInputLayout tilPregunta1 = ViewBindings.findChildViewById(rootView, id);
      if (tilPregunta1 == null) {
        break missingId;
      }

      id = R.id.tilPregunta2;
      TextInputLayout tilPregunta2 = ViewBindings.findChildViewById(rootView, id);
      if (tilPregunta2 == null) {
        break missingId;
      }

      // As with the camera containers, the id is spelled til_riesgo while the field is tilRiesgo.
      id = R.id.til_riesgo;
      TextInputLayout tilRiesgo = ViewBindings.findChildViewById(rootView, id);
      if (tilRiesgo == null) {
        break missingId;
      }

      id = R.id.tvDetalleFoto1;
      TextView tvDetalleFoto1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetalleFoto1 == null) {
        break missingId;
      }

      id = R.id.tvDetalleFoto2;
      TextView tvDetalleFoto2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetalleFoto2 == null) {
        break missingId;
      }

      id = R.id.tvDetalleFoto3;
      TextView tvDetalleFoto3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetalleFoto3 == null) {
        break missingId;
      }

      id = R.id.tvLeyendaDetalle;
      TextView tvLeyendaDetalle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeyendaDetalle == null) {
        break missingId;
      }

      id = R.id.tvLeyendaTitulo;
      TextView tvLeyendaTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeyendaTitulo == null) {
        break missingId;
      }

      id = R.id.tvMotivoDescripcion;
      TextView tvMotivoDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivoDescripcion == null) {
        break missingId;
      }

      id = R.id.tvMotivoObservado;
      TextView tvMotivoObservado = ViewBindings.findChildViewById(rootView, id);
      if (tvMotivoObservado == null) {
        break missingId;
      }

      // Looked up as a TextInputLayout, so R.id.tvRespuestaPregunta2 must sit on a TextInputLayout
      // in the layout even though the name follows the pattern of the TextView ids.
      id = R.id.tvRespuestaPregunta2;
      TextInputLayout tvRespuestaPregunta2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRespuestaPregunta2 == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTituloAceptado;
      TextView tvTituloAceptado = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloAceptado == null) {
        break missingId;
      }

      id = R.id.tvTituloMotivo;
      TextView tvTituloMotivo = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloMotivo == null) {
        break missingId;
      }

      // Last lookup; getting past this check means every view named by this class was found under
      // rootView.
      id = R.id.tvTituloObservado;
      TextView tvTituloObservado = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloObservado == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed. A non-ConstraintLayout root that
      // has every child therefore fails here with a ClassCastException, while a root that is
      // missing a child reports the missing id first.
      return new FragmentVerAutorizacionTrabajosBinding((ConstraintLayout) rootView,
          btnConfirmaPregunta1, btnGrabar, btnVerPregunta1, cameraContainer1, cameraContainer1B,
          cameraContainer2, cameraContainer2B, cameraContainer3, cameraContainer3B, cardView,
          cardViewAceptado, cardViewLeyendaEtapa, cardViewObservado, cardViewRechazo,
          chkConfirmacion, container, cvBordeFoto1, cvBordeFoto1B, cvBordeFoto2, cvBordeFoto2B,
          cvBordeFoto3, cvBordeFoto3B, etNroOrden, etRespuestaPregunta2, imgFoto1, imgFoto1B,
          imgFoto2, imgFoto2B, imgFoto3, imgFoto3B, imgIconFoto1, imgIconFoto1B, imgIconFoto2,
          imgIconFoto2B, imgIconFoto3, imgIconFoto3B, llFoto1, llFoto2, llFoto3, llSeparador1,
          llSeparador2, spEscaleraPierrat, spEtapasTrabajo, spPierrat, spPostes, spPregunta1,
          spPregunta2, spProyecto, spRiesgos, switchTemporizadorFoto, tilEscaleraPierrat, tilPierrat,
          tilPostes, tilPregunta1, tilPregunta2, tilRiesgo, tvDetalleFoto1, tvDetalleFoto2,
          tvDetalleFoto3, tvLeyendaDetalle, tvLeyendaTitulo, tvMotivoDescripcion, tvMotivoObservado,
          tvRespuestaPregunta2, tvTitle1, tvTitle2, tvTitle3, tvTituloAceptado, tvTituloMotivo,
          tvTituloObservado);
    }
    // getResourceName returns the full name in package:type/entry form, for example
    // com.garrevan.genoxx:id/btnGrabar when btnGrabar is absent, so the message shows a readable
    // name instead of the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull result of bind and of both inflate
    // overloads; a caller that must tolerate a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
