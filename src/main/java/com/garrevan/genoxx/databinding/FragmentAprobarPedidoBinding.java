/*
 * Wraps the inflated fragment_aprobar_pedido layout in an object that holds a typed, final
 * reference to each of its 34 child views plus the root ConstraintLayout, so callers read fields
 * instead of looking up ids themselves. Both inflate overloads build the view tree and hand it to
 * bind, which is the only way to reach the private constructor. bind checks every id in a fixed
 * order and either returns a binding with every field filled or throws. After construction the
 * instance holds nothing but these references and never reassigns them.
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

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentAprobarPedidoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as ConstraintLayout because bind casts the
   * root view to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * These three buttons are the com.getbase FloatingActionButton imported above, not the Material
   * one, so listener and styling code must use that library's type.
   */
  @NonNull
  public final FloatingActionButton flAprobar;

  @NonNull
  public final FloatingActionButton flRechazar;

  @NonNull
  public final FloatingActionButton flVerDocumentos;

  /**
   * The four ilNivel and four llNivel fields are all required by bind, so a layout that drops any
   * one of them fails to bind as a whole rather than leaving that field empty.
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

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitleMateiales;

  private FragmentAprobarPedidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etAlmacen, @NonNull TextInputEditText etAnotaciones,
      @NonNull TextInputEditText etAprobador1, @NonNull TextInputEditText etAprobador2,
      @NonNull TextInputEditText etAprobador3, @NonNull TextInputEditText etAprobador4,
      @NonNull TextInputEditText etFecha, @NonNull TextInputEditText etNroComprobante,
      @NonNull TextInputEditText etNroContable, @NonNull TextInputEditText etObra,
      @NonNull TextInputEditText etPersonal, @NonNull TextInputEditText etPersonalAdicional,
      @NonNull TextInputEditText etProyecto, @NonNull TextInputEditText etTipoComprobante,
      @NonNull TextInputEditText etTipoOperacion, @NonNull TextInputEditText etTotal,
      @NonNull TextInputEditText etValeReserva, @NonNull FloatingActionButton flAprobar,
      @NonNull FloatingActionButton flRechazar, @NonNull FloatingActionButton flVerDocumentos,
      @NonNull TextInputLayout ilNivel1, @NonNull TextInputLayout ilNivel2,
      @NonNull TextInputLayout ilNivel3, @NonNull TextInputLayout ilNivel4,
      @NonNull ImageView imgLabel, @NonNull ImageView imgLabel2, @NonNull ImageView imgLabel3,
      @NonNull LinearLayout llNivel1, @NonNull LinearLayout llNivel2, @NonNull LinearLayout llNivel3,
      @NonNull LinearLayout llNivel4, @NonNull LinearLayout llNohayResultados,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTitleMateiales) {
    this.rootView = rootView;
    this.etAlmacen = etAlmacen;
    this.etAnotaciones = etAnotaciones;
    this.etAprobador1 = etAprobador1;
    this.etAprobador2 = etAprobador2;
    this.etAprobador3 = etAprobador3;
    this.etAprobador4 = etAprobador4;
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
    this.flAprobar = flAprobar;
    this.flRechazar = flRechazar;
    this.flVerDocumentos = flVerDocumentos;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, the top of the tree that every public
    // field belongs to.
    return rootView;
  }

  @NonNull
  public static FragmentAprobarPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create LayoutParams from, so the root's
    // layout_* attributes in XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAprobarPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true: the inflater still uses parent to
    // build LayoutParams, and with attach true it would return the parent instead of the layout
    // root, which bind could not use. The attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_aprobar_pedido, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, so the nullable
      // parent is only usable together with attachToParent false.
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required id is missing the exception is thrown while
    // the new view is still added to the parent.
    return bind(root);
  }

  /**
   * Every child is found with ViewBindings.findChildViewById under rootView, never on rootView
   * itself; the returned type is inferred from each local variable, so a view with the right id
   * but another class fails with ClassCastException at that assignment.
   */
  @NonNull
  public static FragmentAprobarPedidoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in the order below, starting with etAlmacen, so when several ids are missing
      // only the first one in this order appears in the error.
      id = R.id.etAlmacen;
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

      // The result is assigned to the com.getbase button type; a Material FloatingActionButton
      // with this id in the layout would not match and would throw ClassCastException here.
      id = R.id.flAprobar;
      FloatingActionButton flAprobar = ViewBindings.findChildViewById(rootView, id);
      if (flAprobar == null) {
        break missingId;
      }

      id = R.id.flRechazar;
      FloatingActionButton flRechazar = ViewBindings.findChildViewById(rootView, id);
      if (flRechazar == null) {
        break missingId;
      }

      id = R.id.flVerDocumentos;
      FloatingActionButton flVerDocumentos = ViewBindings.findChildViewById(rootView, id);
      if (flVerDocumentos == null) {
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

      // The RecyclerView is only found here; no adapter or layout manager is set in this class, so
      // the caller must attach them.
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

      // Reached only when all 34 lookups returned non-null; the cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentAprobarPedidoBinding((ConstraintLayout) rootView, etAlmacen, etAnotaciones,
          etAprobador1, etAprobador2, etAprobador3, etAprobador4, etFecha, etNroComprobante,
          etNroContable, etObra, etPersonal, etPersonalAdicional, etProyecto, etTipoComprobante,
          etTipoOperacion, etTotal, etValeReserva, flAprobar, flRechazar, flVerDocumentos, ilNivel1,
          ilNivel2, ilNivel3, ilNivel4, imgLabel, imgLabel2, imgLabel3, llNivel1, llNivel2,
          llNivel3, llNivel4, llNohayResultados, recyclerView, tvTitleMateiales);
    }
    // Example: if etAlmacen is found but etAnotaciones is not, the break leaves id equal to
    // R.id.etAnotaciones, getResourceName turns it into the package:id/etAnotaciones form, and
    // that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so neither bind nor inflate ever hands back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
