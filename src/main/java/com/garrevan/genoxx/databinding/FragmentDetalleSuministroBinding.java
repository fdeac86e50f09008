/*
 * Holds typed references to the views of the fragment_detalle_suministro layout, so callers reach
 * each widget through a field instead of looking it up by id. A caller gets an instance from
 * inflate, which inflates the layout and then delegates to bind, or by calling bind directly on a
 * view tree that is already inflated. bind looks up each id in a fixed order and throws at the
 * first one that is absent. Otherwise it passes the found views to the private constructor, which
 * stores them in final fields. All references in one instance point into the single view tree that
 * was given to bind.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nex3z.notificationbadge.NotificationBadge;
import com.garrevan.genoxx.R;

/**
 * Every public field is final and marked non-null, and the only constructor is private. An
 * instance therefore exists only after bind has found every required view, and no field can later
 * change to another view.
 */
public final class FragmentDetalleSuministroBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot. bind casts it to
   * ConstraintLayout, so the layout's top element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ConstraintLayout2, ConstraintLayout3, ConstraintLayout4, lConstraintLayout1 and linearLayout14
   * are all typed ConstraintLayout; only linearLayout9 is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout ConstraintLayout2;

  @NonNull
  public final ConstraintLayout ConstraintLayout3;

  @NonNull
  public final ConstraintLayout ConstraintLayout4;

  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final ImageButton btnUbicacionConRuta;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final MaterialCardView card3;

  @NonNull
  public final FloatingActionButton flCamera;

  /**
   * Typed as the badge class from the com.nex3z.notificationbadge package rather than a platform
   * widget, so code touching it works through that class's own methods.
   */
  @NonNull
  public final NotificationBadge fotosCounter;

  @NonNull
  public final ConstraintLayout lConstraintLayout1;

  @NonNull
  public final TextView lblTitle;

  /**
   * Typed ConstraintLayout, not LinearLayout, both here and in the local that bind assigns before
   * the constructor call.
   */
  @NonNull
  public final ConstraintLayout linearLayout14;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * spAccion and spDificultad are AutoCompleteTextView fields, which offer their choices through
   * an adapter that the caller sets.
   */
  @NonNull
  public final AutoCompleteTextView spAccion;

  @NonNull
  public final AutoCompleteTextView spDificultad;

  @NonNull
  public final TableLayout tableLayout2;

  /**
   * One of seven TextInputLayout fields, together with tiDificultad, tiLectura,
   * tiNroDocuIdentidad, tiNuevoMedidor, tiObservacion and tiRecepetor. Hint and error calls belong
   * on these wrappers, while the typed text sits in the edit fields.
   */
  @NonNull
  public final TextInputLayout tiAccion;

  /**
   * Shares the ti prefix with the TextInputLayout fields but is a TableRow, as are tiCorrelativo,
   * tiNroMedidor, tiNroSuministro, tiSector, tiSucursal and tiZona. The tv fields with matching
   * suffixes are separate TextView references.
   */
  @NonNull
  public final TableRow tiCliente;

  @NonNull
  public final TableRow tiCorrelativo;

  @NonNull
  public final TextInputLayout tiDificultad;

  @NonNull
  public final TextInputLayout tiLectura;

  @NonNull
  public final TextInputLayout tiNroDocuIdentidad;

  @NonNull
  public final TableRow tiNroMedidor;

  @NonNull
  public final TableRow tiNroSuministro;

  @NonNull
  public final TextInputLayout tiNuevoMedidor;

  @NonNull
  public final TextInputLayout tiObservacion;

  @NonNull
  public final TextInputLayout tiRecepetor;

  @NonNull
  public final TableRow tiSector;

  @NonNull
  public final TableRow tiSucursal;

  @NonNull
  public final TableRow tiZona;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCard1;

  @NonNull
  public final TextView titleCard2;

  @NonNull
  public final TextView titleCard3;

  @NonNull
  public final TextView tvCliente;

  @NonNull
  public final TextView tvCorrelativo;

  @NonNull
  public final TextView tvNroMedidor;

  @NonNull
  public final TextView tvNroSuministro;

  @NonNull
  public final TextView tvSector;

  @NonNull
  public final TextView tvSucursal;

  @NonNull
  public final TextView tvZona;

  /**
   * txtLectura, txtNroDocuIdentidad, txtNuevoMedidor, txtObservacion and txtReceptor are the five
   * TextInputEditText fields. Their getText returns an Editable, not a String.
   */
  @NonNull
  public final TextInputEditText txtLectura;

  @NonNull
  public final TextInputEditText txtNroDocuIdentidad;

  @NonNull
  public final TextInputEditText txtNuevoMedidor;

  @NonNull
  public final TextInputEditText txtObservacion;

  @NonNull
  public final TextInputEditText txtReceptor;

  /**
   * Only bind calls this, after it has checked every argument against null, so the assignments
   * below need no checks of their own. Parameter order must match the argument order in bind's
   * return statement. Adding a view means changing the field list, this signature, the assignments
   * and bind together.
   */
  private FragmentDetalleSuministroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout2, @NonNull ConstraintLayout ConstraintLayout3,
      @NonNull ConstraintLayout ConstraintLayout4, @NonNull MaterialButton btnGrabar,
      @NonNull ImageButton btnUbicacionConRuta, @NonNull MaterialCardView card,
      @NonNull MaterialCardView card1, @NonNull MaterialCardView card2,
      @NonNull MaterialCardView card3, @NonNull FloatingActionButton flCamera,
      @NonNull NotificationBadge fotosCounter, @NonNull ConstraintLayout lConstraintLayout1,
      @NonNull TextView lblTitle, @NonNull ConstraintLayout linearLayout14,
      @NonNull LinearLayout linearLayout9, @NonNull ScrollView scrollView2,
      @NonNull AutoCompleteTextView spAccion, @NonNull AutoCompleteTextView spDificultad,
      @NonNull TableLayout tableLayout2, @NonNull TextInputLayout tiAccion,
      @NonNull TableRow tiCliente, @NonNull TableRow tiCorrelativo,
      @NonNull TextInputLayout tiDificultad, @NonNull TextInputLayout tiLectura,
      @NonNull TextInputLayout tiNroDocuIdentidad, @NonNull TableRow tiNroMedidor,
      @NonNull TableRow tiNroSuministro, @NonNull TextInputLayout tiNuevoMedidor,
      @NonNull TextInputLayout tiObservacion, @NonNull TextInputLayout tiRecepetor,
      @NonNull TableRow tiSector, @NonNull TableRow tiSucursal, @NonNull TableRow tiZona,
      @NonNull TextView title, @NonNull TextView titleCard1, @NonNull TextView titleCard2,
      @NonNull TextView titleCard3, @NonNull TextView tvCliente, @NonNull TextView tvCorrelativo,
      @NonNull TextView tvNroMedidor, @NonNull TextView tvNroSuministro, @NonNull TextView tvSector,
      @NonNull TextView tvSucursal, @NonNull TextView tvZona, @NonNull TextInputEditText txtLectura,
      @NonNull TextInputEditText txtNroDocuIdentidad, @NonNull TextInputEditText txtNuevoMedidor,
      @NonNull TextInputEditText txtObservacion, @NonNull TextInputEditText txtReceptor) {
    this.rootView = rootView;
    this.ConstraintLayout2 = ConstraintLayout2;
    this.ConstraintLayout3 = ConstraintLayout3;
    this.ConstraintLayout4 = ConstraintLayout4;
    this.btnGrabar = btnGrabar;
    this.btnUbicacionConRuta = btnUbicacionConRuta;
    this.card = card;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.flCamera = flCamera;
    this.fotosCounter = fotosCounter;
    this.lConstraintLayout1 = lConstraintLayout1;
    this.lblTitle = lblTitle;
    this.linearLayout14 = linearLayout14;
    this.linearLayout9 = linearLayout9;
    this.scrollView2 = scrollView2;
    this.spAccion = spAccion;
    this.spDificultad = spDificultad;
    this.tableLayout2 = tableLayout2;
    this.tiAccion = tiAccion;
    this.tiCliente = tiCliente;
    this.tiCorrelativo = tiCorrelativo;
    this.tiDificultad = tiDificultad;
    this.tiLectura = tiLectura;
    this.tiNroDocuIdentidad = tiNroDocuIdentidad;
    this.tiNroMedidor = tiNroMedidor;
    this.tiNroSuministro = tiNroSuministro;
    this.tiNuevoMedidor = tiNuevoMedidor;
    this.tiObservacion = tiObservacion;
    this.tiRecepetor = tiRecepetor;
    this.tiSector = tiSector;
    this.tiSucursal = tiSucursal;
    this.tiZona = tiZona;
    this.title = title;
    this.titleCard1 = titleCard1;
    this.titleCard2 = titleCard2;
    this.titleCard3 = titleCard3;
    this.tvCliente = tvCliente;
    this.tvCorrelativo = tvCorrelativo;
    this.tvNroMedidor = tvNroMedidor;
    this.tvNroSuministro = tvNroSuministro;
    this.tvSector = tvSector;
    this.tvSucursal = tvSucursal;
    this.tvZona = tvZona;
    this.txtLectura = txtLectura;
    this.txtNroDocuIdentidad = txtNroDocuIdentidad;
    this.txtNuevoMedidor = txtNuevoMedidor;
    this.txtObservacion = txtObservacion;
    this.txtReceptor = txtReceptor;
  }

  /**
   * Returns the same ConstraintLayout that bind received. Java allows the narrower return type
   * than ViewBinding's View, so callers get a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a container, the inflater builds no layout
   * parameters from a parent, so the root's own layout_width and layout_height attributes take
   * effect only once the caller adds it to a parent.
   */
  @NonNull
  public static FragmentDetalleSuministroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false as attachToRoot, so the View that inflate returns is the layout's own root
   * rather than parent. A non-null parent still supplies layout parameters for that root. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentDetalleSuministroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detalle_suministro, parent, false);
    // Attaching here, after inflation, keeps root as the value handed to bind. Inflating with
    // attachToRoot true would make inflate return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means freshly inflated trees and trees inflated elsewhere go through the
    // same lookups and the same failure path.
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id and builds the binding only if all of
   * them are present. Any absent view ends in a NullPointerException that names its resource. A
   * view whose class differs from the expected type causes a ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentDetalleSuministroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A labeled block replaces nested ifs. Each failed lookup jumps past the return straight to
    // the throw. id is reassigned before every lookup, so when a break happens it holds exactly
    // the id that failed.
    missingId: {
      // The order of the lookups decides which id the error names. For example, if both card and
      // title were absent, the message would name card, because card is checked first.
      id = R.id.ConstraintLayout2;
      // findChildViewById returns a generic type that is cast to the local's declared type. A view
      // found under this id but of another class therefore throws ClassCastException here instead
      // of reaching the break.
      ConstraintLayout ConstraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayout2 == null) {
        break missingId;
      }

      id = R.id.ConstraintLayout3;
      ConstraintLayout ConstraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayout3 == null) {
        break missingId;
      }

      id = R.id.ConstraintLayout4;
      ConstraintLayout ConstraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayout4 == null) {
        break missingId;
      }

      id = R.id.btnGrabar;
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.btnUbicacionConRuta;
      ImageButton btnUbicacionConRuta = ViewBindings.findChildViewById(rootView, id);
      if (btnUbicacionConRuta == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      MaterialCardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FloatingActionButton flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.fotosCounter;
      // Fails the same way if the view under fotosCounter's id is not a NotificationBadge, even
      // though the id exists.
      NotificationBadge fotosCounter = ViewBindings.findChildViewById(rootView, id);
      if (fotosCounter == null) {
        break missingId;
      }

      id = R.id.lConstraintLayout1;
      ConstraintLayout lConstraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (lConstraintLayout1 == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.linearLayout14;
      // The local is ConstraintLayout to match the field, so the view under linearLayout14's id
      // must be a ConstraintLayout or one of its subclasses.
      ConstraintLayout linearLayout14 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.spAccion;
      AutoCompleteTextView spAccion = ViewBindings.findChildViewById(rootView, id);
      if (spAccion == null) {
        break missingId;
      }

      id = R.id.spDificultad;
      AutoCompleteTextView spDificultad = ViewBindings.findChildViewById(rootView, id);
      if (spDificultad == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.tiAccion;
      TextInputLayout tiAccion = ViewBindings.findChildViewById(rootView, id);
      if (tiAccion == null) {
        break missingId;
      }

      // From here the TableRow and TextInputLayout lookups interleave. A TableRow id that resolved
      // to a TextInputLayout, or the other way round, would fail the implicit cast.
      id = R.id.tiCliente;
      TableRow tiCliente = ViewBindings.findChildViewById(rootView, id);
      if (tiCliente == null) {
        break missingId;
      }

      id = R.id.tiCorrelativo;
      TableRow tiCorrelativo = ViewBindings.findChildViewById(rootView, id);
      if (tiCorrelativo == null) {
        break missingId;
      }

      id = R.id.tiDificultad;
      TextInputLayout tiDificultad = ViewBindings.findChildViewById(rootView, id);
      if (tiDificultad == null) {
        break missingId;
      }

      id = R.id.tiLectura;
      TextInputLayout tiLectura = ViewBindings.findChildViewById(rootView, id);
      if (tiLectura == null) {
        break missingId;
      }

      id = R.id.tiNroDocuIdentidad;
      TextInputLayout tiNroDocuIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (tiNroDocuIdentidad == null) {
        break missingId;
      }

      id = R.id.tiNroMedidor;
      TableRow tiNroMedidor = ViewBindings.findChildViewById(rootView, id);
      if (tiNroMedidor == null) {
        break missingId;
      }

      id = R.id.tiNroSuministro;
      TableRow tiNroSuministro = ViewBindings.findChildViewById(rootView, id);
      if (tiNroSuministro == null) {
        break missingId;
      }

      id = R.id.tiNuevoMedidor;
      TextInputLayout tiNuevoMedidor = ViewBindings.findChildViewById(rootView, id);
      if (tiNuevoMedidor == null) {
        break missingId;
      }

      id = R.id.tiObservacion;
      TextInputLayout tiObservacion = ViewBindings.findChildViewById(rootView, id);
      if (tiObservacion == null) {
        break missingId;
      }

      id = R.id.tiRecepetor;
      TextInputLayout tiRecepetor = ViewBindings.findChildViewById(rootView, id);
      if (tiRecepetor == null) {
        break missingId;
      }

      id = R.id.tiSector;
      TableRow tiSector = ViewBindings.findChildViewById(rootView, id);
      if (tiSector == null) {
        break missingId;
      }

      id = R.id.tiSucursal;
      TableRow tiSucursal = ViewBindings.findChildViewById(rootView, id);
      if (tiSucursal == null) {
        break missingId;
      }

      id = R.id.tiZona;
      TableRow tiZona = ViewBindings.findChildViewById(rootView, id);
      if (tiZona == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCard1;
      TextView titleCard1 = ViewBindings.findChildViewById(rootView, id);
      if (titleCard1 == null) {
        break missingId;
      }

      id = R.id.titleCard2;
      TextView titleCard2 = ViewBindings.findChildViewById(rootView, id);
      if (titleCard2 == null) {
        break missingId;
      }

      id = R.id.titleCard3;
      TextView titleCard3 = ViewBindings.findChildViewById(rootView, id);
      if (titleCard3 == null) {
        break missingId;
      }

      // The tv TextView lookups come after their TableRow counterparts, so a missing row is
      // reported before its text view.
      id = R.id.tvCliente;
      TextView tvCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvCliente == null) {
        break missingId;
      }

      id = R.id.tvCorrelativo;
      TextView tvCorrelativo = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrelativo == null) {
        break missingId;
      }

      id = R.id.tvNroMedidor;
      TextView tvNroMedidor = ViewBindings.findChildViewById(rootView, id);
      if (tvNroMedidor == null) {
        break missingId;
      }

      id = R.id.tvNroSuministro;
      TextView tvNroSuministro = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSuministro == null) {
        break missingId;
      }

      id = R.id.tvSector;
      TextView tvSector = ViewBindings.findChildViewById(rootView, id);
      if (tvSector == null) {
        break missingId;
      }

      id = R.id.tvSucursal;
      TextView tvSucursal = ViewBindings.findChildViewById(rootView, id);
      if (tvSucursal == null) {
        break missingId;
      }

      id = R.id.tvZona;
      TextView tvZona = ViewBindings.findChildViewById(rootView, id);
      if (tvZona == null) {
        break missingId;
      }

      // The five edit fields are checked last, so any missing view found earlier is reported
      // before them.
      id = R.id.txtLectura;
      TextInputEditText txtLectura = ViewBindings.findChildViewById(rootView, id);
      if (txtLectura == null) {
        break missingId;
      }

      id = R.id.txtNroDocuIdentidad;
      TextInputEditText txtNroDocuIdentidad = ViewBindings.findChildViewById(rootView, id);
      if (txtNroDocuIdentidad == null) {
        break missingId;
      }

      id = R.id.txtNuevoMedidor;
      TextInputEditText txtNuevoMedidor = ViewBindings.findChildViewById(rootView, id);
      if (txtNuevoMedidor == null) {
        break missingId;
      }

      id = R.id.txtObservacion;
      TextInputEditText txtObservacion = ViewBindings.findChildViewById(rootView, id);
      if (txtObservacion == null) {
        break missingId;
      }

      id = R.id.txtReceptor;
      TextInputEditText txtReceptor = ViewBindings.findChildViewById(rootView, id);
      if (txtReceptor == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView assumes the
      // layout root is a ConstraintLayout and throws ClassCastException if it is any other class.
      return new FragmentDetalleSuministroBinding((ConstraintLayout) rootView, ConstraintLayout2,
          ConstraintLayout3, ConstraintLayout4, btnGrabar, btnUbicacionConRuta, card, card1, card2,
          card3, flCamera, fotosCounter, lConstraintLayout1, lblTitle, linearLayout14, linearLayout9,
          scrollView2, spAccion, spDificultad, tableLayout2, tiAccion, tiCliente, tiCorrelativo,
          tiDificultad, tiLectura, tiNroDocuIdentidad, tiNroMedidor, tiNroSuministro, tiNuevoMedidor,
          tiObservacion, tiRecepetor, tiSector, tiSucursal, tiZona, title, titleCard1, titleCard2,
          titleCard3, tvCliente, tvCorrelativo, tvNroMedidor, tvNroSuministro, tvSector, tvSucursal,
          tvZona, txtLectura, txtNroDocuIdentidad, txtNuevoMedidor, txtObservacion, txtReceptor);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows which view is absent instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a required view fails before any caller could
    // use a field that would otherwise be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
