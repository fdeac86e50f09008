/*
 * Keeps typed references to 35 required child views of the fragment_materiales_campo_detalle
 * layout, plus its ConstraintLayout root; they span nested layouts, cards, buttons, text inputs
 * with their wrapping layouts, table rows, a list and many text views. inflate loads the layout
 * and hands the root to bind. bind searches for every view by id, in the same order as the fields
 * are declared, and throws naming the first id it cannot find. Only after all 35 are found does it
 * call the private constructor, so every public field of a returned binding is non-null. All
 * fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentMaterialesCampoDetalleBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; every public field below is
   * one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cons and ConstraintLayout2 are looked up by their own ids below the root, so they are distinct
   * objects from rootView even though all three share the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout Cons;

  @NonNull
  public final ConstraintLayout ConstraintLayout2;

  @NonNull
  public final MaterialButton btnEnviarFoto;

  @NonNull
  public final CardView cvDetalleObra;

  @NonNull
  public final CardView cvFotos;

  @NonNull
  public final FloatingActionButton flCamera;

  @NonNull
  public final TextView lblDatosFoto;

  @NonNull
  public final TextView lblFechaEjec;

  @NonNull
  public final TextView lblHoraEjec;

  @NonNull
  public final TextView lblNroGuia;

  @NonNull
  public final LinearLayout linDatosIniciales;

  @NonNull
  public final RecyclerView rvListaFotos;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Each ti field and its tl counterpart are looked up separately by their own ids, so the layout
   * must give both an id for bind to succeed.
   */
  @NonNull
  public final TextInputEditText tiFechaEjecu;

  @NonNull
  public final TextInputEditText tiHoraEjec;

  @NonNull
  public final TextInputEditText tiNroGuia;

  @NonNull
  public final TextInputLayout tlFechaEjecu;

  @NonNull
  public final TextInputLayout tlHoraEjec;

  @NonNull
  public final TextInputLayout tlNroGuia;

  @NonNull
  public final TableRow trDireccion;

  @NonNull
  public final TableRow trDistrito;

  @NonNull
  public final TableRow trNomObra;

  @NonNull
  public final TableRow trTipoObra;

  /**
   * Looked up by the id tvCod_registro, so the field name and the layout id differ, and a search
   * for the field name alone will not find the layout entry.
   */
  @NonNull
  public final TextView tvCodRegistro;

  @NonNull
  public final TextView tvCubicador;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvDistrito;

  @NonNull
  public final TextView tvNomObra;

  @NonNull
  public final TextView tvNomProyecto;

  @NonNull
  public final TextView tvNroInterno;

  /**
   * tvNroOrden, tvNroOrden2 and tvNroOrden3 are three independent lookups with their own ids; none
   * is derived from another.
   */
  @NonNull
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvNroOrden2;

  @NonNull
  public final TextView tvNroOrden3;

  @NonNull
  public final TextView tvProyecto;

  @NonNull
  public final TextView tvTipoObra;

  /**
   * Parameters are matched by position only. Sixteen are TextView and four are TableRow, so
   * swapping two of the same type still compiles but puts each view in the other's field. This
   * order must match the argument list at the end of bind.
   */
  private FragmentMaterialesCampoDetalleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Cons, @NonNull ConstraintLayout ConstraintLayout2,
      @NonNull MaterialButton btnEnviarFoto, @NonNull CardView cvDetalleObra,
      @NonNull CardView cvFotos, @NonNull FloatingActionButton flCamera,
      @NonNull TextView lblDatosFoto, @NonNull TextView lblFechaEjec, @NonNull TextView lblHoraEjec,
      @NonNull TextView lblNroGuia, @NonNull LinearLayout linDatosIniciales,
      @NonNull RecyclerView rvListaFotos, @NonNull ScrollView scrollView2,
      @NonNull TextInputEditText tiFechaEjecu, @NonNull TextInputEditText tiHoraEjec,
      @NonNull TextInputEditText tiNroGuia, @NonNull TextInputLayout tlFechaEjecu,
      @NonNull TextInputLayout tlHoraEjec, @NonNull TextInputLayout tlNroGuia,
      @NonNull TableRow trDireccion, @NonNull TableRow trDistrito, @NonNull TableRow trNomObra,
      @NonNull TableRow trTipoObra, @NonNull TextView tvCodRegistro, @NonNull TextView tvCubicador,
      @NonNull TextView tvDireccion, @NonNull TextView tvDistrito, @NonNull TextView tvNomObra,
      @NonNull TextView tvNomProyecto, @NonNull TextView tvNroInterno, @NonNull TextView tvNroOrden,
      @NonNull TextView tvNroOrden2, @NonNull TextView tvNroOrden3, @NonNull TextView tvProyecto,
      @NonNull TextView tvTipoObra) {
    this.rootView = rootView;
    this.Cons = Cons;
    this.ConstraintLayout2 = ConstraintLayout2;
    this.btnEnviarFoto = btnEnviarFoto;
    this.cvDetalleObra = cvDetalleObra;
    this.cvFotos = cvFotos;
    this.flCamera = flCamera;
    this.lblDatosFoto = lblDatosFoto;
    this.lblFechaEjec = lblFechaEjec;
    this.lblHoraEjec = lblHoraEjec;
    this.lblNroGuia = lblNroGuia;
    this.linDatosIniciales = linDatosIniciales;
    this.rvListaFotos = rvListaFotos;
    this.scrollView2 = scrollView2;
    this.tiFechaEjecu = tiFechaEjecu;
    this.tiHoraEjec = tiHoraEjec;
    this.tiNroGuia = tiNroGuia;
    this.tlFechaEjecu = tlFechaEjecu;
    this.tlHoraEjec = tlHoraEjec;
    this.tlNroGuia = tlNroGuia;
    this.trDireccion = trDireccion;
    this.trDistrito = trDistrito;
    this.trNomObra = trNomObra;
    this.trTipoObra = trTipoObra;
    this.tvCodRegistro = tvCodRegistro;
    this.tvCubicador = tvCubicador;
    this.tvDireccion = tvDireccion;
    this.tvDistrito = tvDistrito;
    this.tvNomObra = tvNomObra;
    this.tvNomProyecto = tvNomProyecto;
    this.tvNroInterno = tvNroInterno;
    this.tvNroOrden = tvNroOrden;
    this.tvNroOrden2 = tvNroOrden2;
    this.tvNroOrden3 = tvNroOrden3;
    this.tvProyecto = tvProyecto;
    this.tvTipoObra = tvTipoObra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialesCampoDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialesCampoDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly here. When attachToParent is true, the root is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_materiales_campo_detalle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialesCampoDetalleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // With 35 lookups, the first miss wins. For example, if both tvDistrito and tvTipoObra are
    // absent, bind stops at tvDistrito after 27 successful lookups and the message names
    // tvDistrito. tvTipoObra is never checked, so after tvDistrito is added, the next run fails on
    // tvTipoObra.
    missingId: {
      id = R.id.Cons;
      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A view of another class under this id throws a ClassCastException rather than yielding
      // null.
      ConstraintLayout Cons = ViewBindings.findChildViewById(rootView, id);
      if (Cons == null) {
        break missingId;
      }

      id = R.id.ConstraintLayout2;
      ConstraintLayout ConstraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayout2 == null) {
        break missingId;
      }

      id = R.id.btnEnviarFoto;
      MaterialButton btnEnviarFoto = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarFoto == null) {
        break missingId;
      }

      id = R.id.cvDetalleObra;
      CardView cvDetalleObra = ViewBindings.findChildViewById(rootView, id);
      if (cvDetalleObra == null) {
        break missingId;
      }

      id = R.id.cvFotos;
      CardView cvFotos = ViewBindings.findChildViewById(rootView, id);
      if (cvFotos == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FloatingActionButton flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.lblDatosFoto;
      TextView lblDatosFoto = ViewBindings.findChildViewById(rootView, id);
      if (lblDatosFoto == null) {
        break missingId;
      }

      id = R.id.lblFechaEjec;
      TextView lblFechaEjec = ViewBindings.findChildViewById(rootView, id);
      if (lblFechaEjec == null) {
        break missingId;
      }

      id = R.id.lblHoraEjec;
      TextView lblHoraEjec = ViewBindings.findChildViewById(rootView, id);
      if (lblHoraEjec == null) {
        break missingId;
      }

      id = R.id.lblNroGuia;
      TextView lblNroGuia = ViewBindings.findChildViewById(rootView, id);
      if (lblNroGuia == null) {
        break missingId;
      }

      id = R.id.linDatosIniciales;
      LinearLayout linDatosIniciales = ViewBindings.findChildViewById(rootView, id);
      if (linDatosIniciales == null) {
        break missingId;
      }

      // Only the reference is taken; bind sets no adapter, so the list shows nothing until the
      // caller supplies one.
      id = R.id.rvListaFotos;
      RecyclerView rvListaFotos = ViewBindings.findChildViewById(rootView, id);
      if (rvListaFotos == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tiFechaEjecu;
      TextInputEditText tiFechaEjecu = ViewBindings.findChildViewById(rootView, id);
      if (tiFechaEjecu == null) {
        break missingId;
      }

      id = R.id.tiHoraEjec;
      TextInputEditText tiHoraEjec = ViewBindings.findChildViewById(rootView, id);
      if (tiHoraEjec == null) {
        break missingId;
      }

      id = R.id.tiNroGuia;
      TextInputEditText tiNroGuia = ViewBindings.findChildViewById(rootView, id);
      if (tiNroGuia == null) {
        break missingId;
      }

      id = R.id.tlFechaEjecu;
      TextInputLayout tlFechaEjecu = ViewBindings.findChildViewById(rootView, id);
      if (tlFechaEjecu == null) {
        break missingId;
      }

      id = R.id.tlHoraEjec;
      TextInputLayout tlHoraEjec = ViewBindings.findChildViewById(rootView, id);
      if (tlHoraEjec == null) {
        break missingId;
      }

      id = R.id.tlNroGuia;
      TextInputLayout tlNroGuia = ViewBindings.findChildViewById(rootView, id);
      if (tlNroGuia == null) {
        break missingId;
      }

      id = R.id.trDireccion;
      TableRow trDireccion = ViewBindings.findChildViewById(rootView, id);
      if (trDireccion == null) {
        break missingId;
      }

      id = R.id.trDistrito;
      TableRow trDistrito = ViewBindings.findChildViewById(rootView, id);
      if (trDistrito == null) {
        break missingId;
      }

      id = R.id.trNomObra;
      TableRow trNomObra = ViewBindings.findChildViewById(rootView, id);
      if (trNomObra == null) {
        break missingId;
      }

      id = R.id.trTipoObra;
      TableRow trTipoObra = ViewBindings.findChildViewById(rootView, id);
      if (trTipoObra == null) {
        break missingId;
      }

      // Because the id here is tvCod_registro, a missing-view error reports tvCod_registro, not
      // the field name tvCodRegistro.
      id = R.id.tvCod_registro;
      TextView tvCodRegistro = ViewBindings.findChildViewById(rootView, id);
      if (tvCodRegistro == null) {
        break missingId;
      }

      id = R.id.tvCubicador;
      TextView tvCubicador = ViewBindings.findChildViewById(rootView, id);
      if (tvCubicador == null) {
        break missingId;
      }

      id = R.id.tvDireccion;
      TextView tvDireccion = ViewBindings.findChildViewById(rootView, id);
      if (tvDireccion == null) {
        break missingId;
      }

      id = R.id.tvDistrito;
      TextView tvDistrito = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrito == null) {
        break missingId;
      }

      id = R.id.tvNomObra;
      TextView tvNomObra = ViewBindings.findChildViewById(rootView, id);
      if (tvNomObra == null) {
        break missingId;
      }

      id = R.id.tvNomProyecto;
      TextView tvNomProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvNomProyecto == null) {
        break missingId;
      }

      id = R.id.tvNroInterno;
      TextView tvNroInterno = ViewBindings.findChildViewById(rootView, id);
      if (tvNroInterno == null) {
        break missingId;
      }

      id = R.id.tvNroOrden;
      TextView tvNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden == null) {
        break missingId;
      }

      id = R.id.tvNroOrden2;
      TextView tvNroOrden2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden2 == null) {
        break missingId;
      }

      id = R.id.tvNroOrden3;
      TextView tvNroOrden3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden3 == null) {
        break missingId;
      }

      id = R.id.tvProyecto;
      TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvProyecto == null) {
        break missingId;
      }

      id = R.id.tvTipoObra;
      TextView tvTipoObra = ViewBindings.findChildViewById(rootView, id);
      if (tvTipoObra == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, and the cast requires
      // the layout's root to be a ConstraintLayout.
      return new FragmentMaterialesCampoDetalleBinding((ConstraintLayout) rootView, Cons,
          ConstraintLayout2, btnEnviarFoto, cvDetalleObra, cvFotos, flCamera, lblDatosFoto,
          lblFechaEjec, lblHoraEjec, lblNroGuia, linDatosIniciales, rvListaFotos, scrollView2,
          tiFechaEjecu, tiHoraEjec, tiNroGuia, tlFechaEjecu, tlHoraEjec, tlNroGuia, trDireccion,
          trDistrito, trNomObra, trTipoObra, tvCodRegistro, tvCubicador, tvDireccion, tvDistrito,
          tvNomObra, tvNomProyecto, tvNroInterno, tvNroOrden, tvNroOrden2, tvNroOrden3, tvProyecto,
          tvTipoObra);
    }
    // Reached only through a break, since the success path returns inside the block; id still
    // holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
