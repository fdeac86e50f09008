/*
 * Inflates the fragment_detalle_guia layout, or wraps an already inflated root, and resolves
 * thirteen child views by ID into public final fields for the screen's code. Both inflate
 * overloads end in bind, which is the only caller of the private constructor. bind checks every
 * view before constructing, so a returned binding holds no null field. A layout lacking any
 * expected ID fails with a NullPointerException naming the first one absent. A root that is not a
 * ConstraintLayout fails at the cast.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.R;

public final class FragmentDetalleGuiaBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows View to ConstraintLayout
   * so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once, so the binding keeps the views found during
   * bind; inflating the layout again needs a new binding.
   */
  @NonNull
  public final ExtendedFloatingActionButton btnConfirmarFirma;

  @NonNull
  public final ExtendedFloatingActionButton btnFirmar;

  @NonNull
  public final TextInputEditText etAlmacen;

  @NonNull
  public final TextInputEditText etAnotaciones;

  @NonNull
  public final TextInputEditText etFechaDocumento;

  @NonNull
  public final TextInputEditText etNroComprobante;

  @NonNull
  public final TextInputEditText etNroSerie;

  @NonNull
  public final TextInputEditText etObraAsociada;

  @NonNull
  public final TextInputEditText etProyecto;

  @NonNull
  public final TextInputEditText etReqObra;

  @NonNull
  public final TextInputEditText etTipoOperacion;

  /**
   * Found by ID like the other children; the root itself is the ConstraintLayout, so this scroll
   * view is a separate view within it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvMateriales;

  private FragmentDetalleGuiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton btnConfirmarFirma,
      @NonNull ExtendedFloatingActionButton btnFirmar, @NonNull TextInputEditText etAlmacen,
      @NonNull TextInputEditText etAnotaciones, @NonNull TextInputEditText etFechaDocumento,
      @NonNull TextInputEditText etNroComprobante, @NonNull TextInputEditText etNroSerie,
      @NonNull TextInputEditText etObraAsociada, @NonNull TextInputEditText etProyecto,
      @NonNull TextInputEditText etReqObra, @NonNull TextInputEditText etTipoOperacion,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvMateriales) {
    this.rootView = rootView;
    this.btnConfirmarFirma = btnConfirmarFirma;
    this.btnFirmar = btnFirmar;
    this.etAlmacen = etAlmacen;
    this.etAnotaciones = etAnotaciones;
    this.etFechaDocumento = etFechaDocumento;
    this.etNroComprobante = etNroComprobante;
    this.etNroSerie = etNroSerie;
    this.etObraAsociada = etObraAsociada;
    this.etProyecto = etProyecto;
    this.etReqObra = etReqObra;
    this.etTipoOperacion = etTipoOperacion;
    this.nestedScrollView = nestedScrollView;
    this.rvMateriales = rvMateriales;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build layout params from, so the root's
   * own layout attributes yield no params at this point.
   */
  @NonNull
  public static FragmentDetalleGuiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleGuiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not the parent. A
    // non-null parent still supplies layout params. Attaching is done below by addView, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detalle_guia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleGuiaBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just sought. If
      // btnFirmar and etAlmacen are both absent, the block exits at btnFirmar, etAlmacen is never
      // looked up, and only btnFirmar is reported.
      id = R.id.btnConfirmarFirma;
      ExtendedFloatingActionButton btnConfirmarFirma = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmarFirma == null) {
        break missingId;
      }

      id = R.id.btnFirmar;
      ExtendedFloatingActionButton btnFirmar = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmar == null) {
        break missingId;
      }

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

      id = R.id.etFechaDocumento;
      TextInputEditText etFechaDocumento = ViewBindings.findChildViewById(rootView, id);
      if (etFechaDocumento == null) {
        break missingId;
      }

      id = R.id.etNroComprobante;
      TextInputEditText etNroComprobante = ViewBindings.findChildViewById(rootView, id);
      if (etNroComprobante == null) {
        break missingId;
      }

      id = R.id.etNroSerie;
      TextInputEditText etNroSerie = ViewBindings.findChildViewById(rootView, id);
      if (etNroSerie == null) {
        break missingId;
      }

      id = R.id.etObraAsociada;
      TextInputEditText etObraAsociada = ViewBindings.findChildViewById(rootView, id);
      if (etObraAsociada == null) {
        break missingId;
      }

      id = R.id.etProyecto;
      TextInputEditText etProyecto = ViewBindings.findChildViewById(rootView, id);
      if (etProyecto == null) {
        break missingId;
      }

      id = R.id.etReqObra;
      TextInputEditText etReqObra = ViewBindings.findChildViewById(rootView, id);
      if (etReqObra == null) {
        break missingId;
      }

      id = R.id.etTipoOperacion;
      TextInputEditText etTipoOperacion = ViewBindings.findChildViewById(rootView, id);
      if (etTipoOperacion == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvMateriales;
      RecyclerView rvMateriales = ViewBindings.findChildViewById(rootView, id);
      if (rvMateriales == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all thirteen lookups pass, so a wrong root type
      // gives a ClassCastException rather than a missing-ID error.
      return new FragmentDetalleGuiaBinding((ConstraintLayout) rootView, btnConfirmarFirma, btnFirmar,
          etAlmacen, etAnotaciones, etFechaDocumento, etNroComprobante, etNroSerie, etObraAsociada,
          etProyecto, etReqObra, etTipoOperacion, nestedScrollView, rvMateriales);
    }
    // Only a break reaches here, so id is always one of the thirteen IDs above; getResourceName
    // turns it into readable package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
