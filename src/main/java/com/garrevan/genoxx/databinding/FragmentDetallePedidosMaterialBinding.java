/*
 * Holds typed references to the views of the fragment_detalle_pedidos_material layout, so callers
 * read them as fields instead of repeating lookups. An instance comes from one of the inflate
 * overloads or from bind directly. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout and always ends in bind. bind resolves every required id beneath the
 * root in a fixed order and builds the instance only when all are found; otherwise it throws,
 * naming the first missing id. The constructor is private, so bind is the only place an instance
 * is created, and the final fields never change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. Every public
 * field is final and non-null because bind refuses to build an instance while any view is absent.
 */
public final class FragmentDetallePedidosMaterialBinding implements ViewBinding {
  /**
   * The root given to bind, stored already cast to ConstraintLayout; it is private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eighteen TextInputEditText fields follow, from etAlmacen to etValeReserva, and bind resolves
   * each one from the R.id constant of the same name.
   */
  @NonNull
  public final TextInputEditText etAlmacen;

  @NonNull
  public final TextInputEditText etAnotaciones;

  @NonNull
  public final TextInputEditText etAprobador1;

  @NonNull
  public final TextInputEditText etAprobador2;

  @NonNull
  public final TextInputEditText etAprobador3;

  @NonNull
  public final TextInputEditText etAprobador4;

  @NonNull
  public final TextInputEditText etEstado;

  @NonNull
  public final TextInputEditText etFecha;

  @NonNull
  public final TextInputEditText etNroComprobante;

  @NonNull
  public final TextInputEditText etNroContable;

  @NonNull
  public final TextInputEditText etObra;

  @NonNull
  public final TextInputEditText etPersonal;

  @NonNull
  public final TextInputEditText etPersonalAdicional;

  @NonNull
  public final TextInputEditText etProyecto;

  @NonNull
  public final TextInputEditText etTipoComprobante;

  @NonNull
  public final TextInputEditText etTipoOperacion;

  @NonNull
  public final TextInputEditText etTotal;

  @NonNull
  public final TextInputEditText etValeReserva;

  /**
   * ilNivel1 to ilNivel4 are typed TextInputLayout, and bind assigns each generic lookup to that
   * type, so a view of another class under that id fails with a ClassCastException.
   */
  @NonNull
  public final TextInputLayout ilNivel1;

  @NonNull
  public final TextInputLayout ilNivel2;

  @NonNull
  public final TextInputLayout ilNivel3;

  @NonNull
  public final TextInputLayout ilNivel4;

  @NonNull
  public final ImageView imgLabel;

  @NonNull
  public final ImageView imgLabel2;

  @NonNull
  public final ImageView imgLabel3;

  /**
   * llNivel1 to llNivel4 and llNohayResultados are LinearLayout containers; the binding only holds
   * them, so showing or hiding them is left to the calling code.
   */
  @NonNull
  public final LinearLayout llNivel1;

  @NonNull
  public final LinearLayout llNivel2;

  @NonNull
  public final LinearLayout llNivel3;

  @NonNull
  public final LinearLayout llNivel4;

  @NonNull
  public final LinearLayout llNohayResultados;

  /**
   * No adapter or layout manager is set here, so the caller must attach both before the list can
   * show rows.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Resolved from R.id.tvTitleMateiales, the last lookup in bind, so it is reported as missing
   * only if every earlier view was found.
   */
  @NonNull
  public final TextView tvTitleMateiales;

  /**
   * Called only from bind after all 32 lookups succeed, so it performs no checks of its own; its
   * argument order must match the final call in bind exactly.
   */
  private FragmentDetallePedidosMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etAlmacen, @NonNull TextInputEditText etAnotaciones,
      @NonNull TextInputEditText etAprobador1, @NonNull TextInputEditText etAprobador2,
      @NonNull TextInputEditText etAprobador3, @NonNull TextInputEditText etAprobador4,
      @NonNull TextInputEditText etEstado, @NonNull TextInputEditText etFecha,
      @NonNull TextInputEditText etNroComprobante, @NonNull TextInputEditText etNroContable,
      @NonNull TextInputEditText etObra, @NonNull TextInputEditText etPersonal,
      @NonNull TextInputEditText etPersonalAdicional, @NonNull TextInputEditText etProyecto,
      @NonNull TextInputEditText etTipoComprobante, @NonNull TextInputEditText etTipoOperacion,
      @NonNull TextInputEditText etTotal, @NonNull TextInputEditText etValeReserva,
      @NonNull TextInputLayout ilNivel1, @NonNull TextInputLayout ilNivel2,
      @NonNull TextInputLayout ilNivel3, @NonNull TextInputLayout ilNivel4,
      @NonNull ImageView imgLabel, @NonNull ImageView imgLabel2, @NonNull ImageView imgLabel3,
      @NonNull LinearLayout llNivel1, @NonNull LinearLayout llNivel2,
      @NonNull LinearLayout llNivel3, @NonNull LinearLayout llNivel4,
      @NonNull LinearLayout llNohayResultados, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitleMateiales) {
    this.rootView = rootView;
    this.etAlmacen = etAlmacen;
    this.etAnotaciones = etAnotaciones;
    this.etAprobador1 = etAprobador1;
    this.etAprobador2 = etAprobador2;
    this.etAprobador3 = etAprobador3;
    this.etAprobador4 = etAprobador4;
    this.etEstado = etEstado;
    this.etFecha = etFecha;
    this.etNroComprobante = etNroComprobante;
    this.etNroContable = etNroContable;
    this.etObra = etObra;
    this.etPersonal = etPersonal;
    this.etPersonalAdicional = etPersonalAdicional;
    this.etProyecto = etProyecto;
    this.etTipoComprobante = etTipoComprobante;
    this.etTipoOperacion = etTipoOperacion;
    this.etTotal = etTotal;
    this.etValeReserva = etValeReserva;
    this.ilNivel1 = ilNivel1;
    this.ilNivel2 = ilNivel2;
    this.ilNivel3 = ilNivel3;
    this.ilNivel4 = ilNivel4;
    this.imgLabel = imgLabel;
    this.imgLabel2 = imgLabel2;
    this.imgLabel3 = imgLabel3;
    this.llNivel1 = llNivel1;
    this.llNivel2 = llNivel2;
    this.llNivel3 = llNivel3;
    this.llNivel4 = llNivel4;
    this.llNohayResultados = llNohayResultados;
    this.recyclerView = recyclerView;
    this.tvTitleMateiales = tvTitleMateiales;
  }

  /**
   * Returns the same root object that was passed to bind, so changes made through it affect the
   * displayed layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDetallePedidosMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so that layout parameters are generated for the
   * root. Attaching is always false there and is done by addView instead, so the view that is
   * bound is always the layout root, never the parent.
   */
  @NonNull
  public static FragmentDetallePedidosMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detalle_pedidos_material, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if an id is missing, the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDetallePedidosMaterialBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    // A labeled block: any failed lookup breaks out to the throw below, while full success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in field order. For example, if both etFecha and etTotal were absent, id would
      // hold R.id.etFecha when the block breaks, and only that view is named in the message.
      id = R.id.etAlmacen;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id.
      TextInputEditText etAlmacen = ViewBindings.findChildViewById(rootView, id);
      if (etAlmacen == null) {
        break missingId;
      }

      id = R.id.etAnotaciones;
      TextInputEditText etAnotaciones = ViewBindings.findChildViewById(rootView, id);
      if (etAnotaciones == null) {
        break missingId;
      }

      id = R.id.etAprobador1;
      TextInputEditText etAprobador1 = ViewBindings.findChildViewById(rootView, id);
      if (etAprobador1 == null) {
        break missingId;
      }

      id = R.id.etAprobador2;
      TextInputEditText etAprobador2 = ViewBindings.findChildViewById(rootView, id);
      if (etAprobador2 == null) {
        break missingId;
      }

      id = R.id.etAprobador3;
      TextInputEditText etAprobador3 = ViewBindings.findChildViewById(rootView, id);
      if (etAprobador3 == null) {
        break missingId;
      }

      id = R.id.etAprobador4;
      TextInputEditText etAprobador4 = ViewBindings.findChildViewById(rootView, id);
      if (etAprobador4 == null) {
        break missingId;
      }

      id = R.id.etEstado;
      TextInputEditText etEstado = ViewBindings.findChildViewById(rootView, id);
      if (etEstado == null) {
        break missingId;
      }

      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.etNroComprobante;
      TextInputEditText etNroComprobante = ViewBindings.findChildViewById(rootView, id);
      if (etNroComprobante == null) {
        break missingId;
      }

      id = R.id.etNroContable;
      TextInputEditText etNroContable = ViewBindings.findChildViewById(rootView, id);
      if (etNroContable == null) {
        break missingId;
      }

      id = R.id.etObra;
      TextInputEditText etObra = ViewBindings.findChildViewById(rootView, id);
      if (etObra == null) {
        break missingId;
      }

      id = R.id.etPersonal;
      TextInputEditText etPersonal = ViewBindings.findChildViewById(rootView, id);
      if (etPersonal == null) {
        break missingId;
      }

      id = R.id.etPersonalAdicional;
      TextInputEditText etPersonalAdicional = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalAdicional == null) {
        break missingId;
      }

      id = R.id.etProyecto;
      TextInputEditText etProyecto = ViewBindings.findChildViewById(rootView, id);
      if (etProyecto == null) {
        break missingId;
      }

      id = R.id.etTipoComprobante;
      TextInputEditText etTipoComprobante = ViewBindings.findChildViewById(rootView, id);
      if (etTipoComprobante == null) {
        break missingId;
      }

      id = R.id.etTipoOperacion;
      TextInputEditText etTipoOperacion = ViewBindings.findChildViewById(rootView, id);
      if (etTipoOperacion == null) {
        break missingId;
      }

      id = R.id.etTotal;
      TextInputEditText etTotal = ViewBindings.findChildViewById(rootView, id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.etValeReserva;
      TextInputEditText etValeReserva = ViewBindings.findChildViewById(rootView, id);
      if (etValeReserva == null) {
        break missingId;
      }

      id = R.id.ilNivel1;
      TextInputLayout ilNivel1 = ViewBindings.findChildViewById(rootView, id);
      if (ilNivel1 == null) {
        break missingId;
      }

      id = R.id.ilNivel2;
      TextInputLayout ilNivel2 = ViewBindings.findChildViewById(rootView, id);
      if (ilNivel2 == null) {
        break missingId;
      }

      id = R.id.ilNivel3;
      TextInputLayout ilNivel3 = ViewBindings.findChildViewById(rootView, id);
      if (ilNivel3 == null) {
        break missingId;
      }

      id = R.id.ilNivel4;
      TextInputLayout ilNivel4 = ViewBindings.findChildViewById(rootView, id);
      if (ilNivel4 == null) {
        break missingId;
      }

      id = R.id.imgLabel;
      ImageView imgLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel == null) {
        break missingId;
      }

      id = R.id.imgLabel2;
      ImageView imgLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel2 == null) {
        break missingId;
      }

      id = R.id.imgLabel3;
      ImageView imgLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLabel3 == null) {
        break missingId;
      }

      id = R.id.llNivel1;
      LinearLayout llNivel1 = ViewBindings.findChildViewById(rootView, id);
      if (llNivel1 == null) {
        break missingId;
      }

      id = R.id.llNivel2;
      LinearLayout llNivel2 = ViewBindings.findChildViewById(rootView, id);
      if (llNivel2 == null) {
        break missingId;
      }

      id = R.id.llNivel3;
      LinearLayout llNivel3 = ViewBindings.findChildViewById(rootView, id);
      if (llNivel3 == null) {
        break missingId;
      }

      id = R.id.llNivel4;
      LinearLayout llNivel4 = ViewBindings.findChildViewById(rootView, id);
      if (llNivel4 == null) {
        break missingId;
      }

      id = R.id.llNohayResultados;
      LinearLayout llNohayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNohayResultados == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitleMateiales;
      TextView tvTitleMateiales = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMateiales == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another class throws
      // ClassCastException here, even after every child was found.
      return new FragmentDetallePedidosMaterialBinding((ConstraintLayout) rootView, etAlmacen,
          etAnotaciones, etAprobador1, etAprobador2, etAprobador3, etAprobador4, etEstado, etFecha,
          etNroComprobante, etNroContable, etObra, etPersonal, etPersonalAdicional, etProyecto,
          etTipoComprobante, etTipoOperacion, etTotal, etValeReserva, ilNivel1, ilNivel2, ilNivel3,
          ilNivel4, imgLabel, imgLabel2, imgLabel3, llNivel1, llNivel2, llNivel3, llNivel4,
          llNohayResultados, recyclerView, tvTitleMateiales);
    }
    // Converts the numeric id of the first missing view into its resource name, in
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the @NonNull return; a caller that must tolerate a
    // missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
