/*
 * Inflates the fragment_detalle_obra layout, or binds an already inflated root, and resolves
 * twenty-seven child views by ID into public final fields. These are buttons, a card, text inputs,
 * TextInputLayout containers, spinners, floating action buttons, a list and text labels. Callers
 * go through inflate or bind, and both end in bind. bind checks the IDs one by one in field order
 * and builds the object only when all are present. The private constructor is therefore never
 * given a null view, and getRoot returns the ConstraintLayout root that the hosting code attaches.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentDetalleObraBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, whose ConstraintLayout return type lets callers use the root without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEnviar;

  @NonNull
  public final MaterialCardView card;

  /**
   * The TextInputEditText fields and the TextInputLayout fields below are bound separately, each
   * by its own ID, so code can set text on one and set errors or hints on the other without
   * walking the view tree.
   */
  @NonNull
  public final TextInputEditText etCantidad;

  @NonNull
  public final TextInputEditText etComentario;

  @NonNull
  public final TextInputEditText etTramo;

  @NonNull
  public final FloatingActionButton flCamera;

  @NonNull
  public final FloatingActionButton flGalery;

  @NonNull
  public final FloatingActionButton flGps;

  @NonNull
  public final FloatingActionButton flOpen;

  @NonNull
  public final LinearLayout llInputs;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Spinners are bound as plain views with no adapter or selection set here, so the calling code
   * must attach adapters before they show any entries.
   */
  @NonNull
  public final Spinner spActividad;

  @NonNull
  public final Spinner spFamilia;

  @NonNull
  public final Spinner spSubFamilia;

  @NonNull
  public final TextInputLayout tiCantidad;

  @NonNull
  public final TextInputLayout tiComentario;

  @NonNull
  public final TextInputLayout tiTramo;

  @NonNull
  public final TextView tvDireccion;

  @NonNull
  public final TextView tvDistrito;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvNomProyecto;

  @NonNull
  public final TextView tvNombre;

  /**
   * tvNroOrden and tvNroOrden2 are two separate required IDs; the layout must define both, since
   * bind fails at the first one missing.
   */
  @NonNull
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvNroOrden2;

  @NonNull
  public final TextView tvProyecto;

  @NonNull
  public final TextView tvTipoObra;

  @NonNull
  public final TextView tvUndNegocio;

  /**
   * Parameters follow the same order as the lookups in bind. Many share a type, such as the ten
   * TextView parameters, so swapping two arguments still compiles but binds the wrong views. A new
   * view needs a field, a parameter, an assignment, a lookup and a constructor argument in
   * matching positions.
   */
  private FragmentDetalleObraBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEnviar, @NonNull MaterialCardView card,
      @NonNull TextInputEditText etCantidad, @NonNull TextInputEditText etComentario,
      @NonNull TextInputEditText etTramo, @NonNull FloatingActionButton flCamera,
      @NonNull FloatingActionButton flGalery, @NonNull FloatingActionButton flGps,
      @NonNull FloatingActionButton flOpen, @NonNull LinearLayout llInputs,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spActividad, @NonNull Spinner spFamilia,
      @NonNull Spinner spSubFamilia, @NonNull TextInputLayout tiCantidad,
      @NonNull TextInputLayout tiComentario, @NonNull TextInputLayout tiTramo,
      @NonNull TextView tvDireccion, @NonNull TextView tvDistrito, @NonNull TextView tvEstado,
      @NonNull TextView tvNomProyecto, @NonNull TextView tvNombre, @NonNull TextView tvNroOrden,
      @NonNull TextView tvNroOrden2, @NonNull TextView tvProyecto, @NonNull TextView tvTipoObra,
      @NonNull TextView tvUndNegocio) {
    this.rootView = rootView;
    this.btnEnviar = btnEnviar;
    this.card = card;
    this.etCantidad = etCantidad;
    this.etComentario = etComentario;
    this.etTramo = etTramo;
    this.flCamera = flCamera;
    this.flGalery = flGalery;
    this.flGps = flGps;
    this.flOpen = flOpen;
    this.llInputs = llInputs;
    this.recyclerView = recyclerView;
    this.spActividad = spActividad;
    this.spFamilia = spFamilia;
    this.spSubFamilia = spSubFamilia;
    this.tiCantidad = tiCantidad;
    this.tiComentario = tiComentario;
    this.tiTramo = tiTramo;
    this.tvDireccion = tvDireccion;
    this.tvDistrito = tvDistrito;
    this.tvEstado = tvEstado;
    this.tvNomProyecto = tvNomProyecto;
    this.tvNombre = tvNombre;
    this.tvNroOrden = tvNroOrden;
    this.tvNroOrden2 = tvNroOrden2;
    this.tvProyecto = tvProyecto;
    this.tvTipoObra = tvTipoObra;
    this.tvUndNegocio = tvUndNegocio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and false attach: the root is returned unattached and without layout params
   * derived from a parent.
   */
  @NonNull
  public static FragmentDetalleObraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleObraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root rather than the
    // parent. The optional attach is then done with addView, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detalle_obra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleObraBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // Each failure jumps out of this block with id naming the lookup that failed; success returns
    // from inside, so code after the block runs only on failure.
    missingId: {
      // Lookups follow field order. Take a layout lacking tvNroOrden2 and tvUndNegocio: it passes
      // the first twenty-three lookups, breaks at tvNroOrden2 and reports only that one. After
      // tvNroOrden2 is added, the next run reports tvUndNegocio.
      id = R.id.btnEnviar;
      MaterialButton btnEnviar = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviar == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.etCantidad;
      TextInputEditText etCantidad = ViewBindings.findChildViewById(rootView, id);
      if (etCantidad == null) {
        break missingId;
      }

      id = R.id.etComentario;
      TextInputEditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.etTramo;
      TextInputEditText etTramo = ViewBindings.findChildViewById(rootView, id);
      if (etTramo == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FloatingActionButton flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.flGalery;
      FloatingActionButton flGalery = ViewBindings.findChildViewById(rootView, id);
      if (flGalery == null) {
        break missingId;
      }

      id = R.id.flGps;
      FloatingActionButton flGps = ViewBindings.findChildViewById(rootView, id);
      if (flGps == null) {
        break missingId;
      }

      id = R.id.flOpen;
      FloatingActionButton flOpen = ViewBindings.findChildViewById(rootView, id);
      if (flOpen == null) {
        break missingId;
      }

      id = R.id.llInputs;
      LinearLayout llInputs = ViewBindings.findChildViewById(rootView, id);
      if (llInputs == null) {
        break missingId;
      }

      // The same R.id.recyclerView is used by the notification detail binding; each lookup
      // searches only under the root passed to bind, so the shared ID does not clash across
      // layouts.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spActividad;
      Spinner spActividad = ViewBindings.findChildViewById(rootView, id);
      if (spActividad == null) {
        break missingId;
      }

      id = R.id.spFamilia;
      Spinner spFamilia = ViewBindings.findChildViewById(rootView, id);
      if (spFamilia == null) {
        break missingId;
      }

      id = R.id.spSubFamilia;
      Spinner spSubFamilia = ViewBindings.findChildViewById(rootView, id);
      if (spSubFamilia == null) {
        break missingId;
      }

      id = R.id.tiCantidad;
      TextInputLayout tiCantidad = ViewBindings.findChildViewById(rootView, id);
      if (tiCantidad == null) {
        break missingId;
      }

      id = R.id.tiComentario;
      TextInputLayout tiComentario = ViewBindings.findChildViewById(rootView, id);
      if (tiComentario == null) {
        break missingId;
      }

      id = R.id.tiTramo;
      TextInputLayout tiTramo = ViewBindings.findChildViewById(rootView, id);
      if (tiTramo == null) {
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

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvNomProyecto;
      TextView tvNomProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvNomProyecto == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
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

      id = R.id.tvUndNegocio;
      TextView tvUndNegocio = ViewBindings.findChildViewById(rootView, id);
      if (tvUndNegocio == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; it runs only after all twenty-seven
      // lookups pass, so a wrong root type surfaces as a ClassCastException rather than a
      // missing-ID error.
      return new FragmentDetalleObraBinding((ConstraintLayout) rootView, btnEnviar, card, etCantidad,
          etComentario, etTramo, flCamera, flGalery, flGps, flOpen, llInputs, recyclerView,
          spActividad, spFamilia, spSubFamilia, tiCantidad, tiComentario, tiTramo, tvDireccion,
          tvDistrito, tvEstado, tvNomProyecto, tvNombre, tvNroOrden, tvNroOrden2, tvProyecto,
          tvTipoObra, tvUndNegocio);
    }
    // Reached only via break, so id always holds one of the twenty-seven IDs above; its resource
    // name gives a readable message, such as one ending in id/tvNroOrden2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
