/*
 * Binds the fragment_list_materiales_a_t_c layout to final references for fifteen child views
 * under a root ConstraintLayout. inflate builds the tree without letting LayoutInflater attach it,
 * optionally adds it to the parent by hand, and passes the root to bind. bind looks the children
 * up by id in declaration order and throws naming the first one it cannot find. A binding
 * therefore exists only when every view is present.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentListMaterialesATCBinding implements ViewBinding {
  /**
   * Exposed through getRoot as ConstraintLayout, narrowing ViewBinding's View return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final ImageButton btnEnviarActividad;

  @NonNull
  public final MaterialCardView cardActividad;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * A ConstraintLayout nested inside the root one; it is a separate view from rootView and needs
   * its own id in the layout for bind to find it.
   */
  @NonNull
  public final ConstraintLayout cyProyecto;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final TextInputEditText etFecha;

  /**
   * Material's ExtendedFloatingActionButton, which carries a text label and can shrink to an icon
   * through its own methods.
   */
  @NonNull
  public final ExtendedFloatingActionButton flOrdenesPendientes;

  @NonNull
  public final RecyclerView rvListaMaterialesATC;

  /**
   * The three Spinner fields use the platform Spinner, not AutoCompleteTextView, so their
   * selection is read through the AdapterView item-selected API.
   */
  @NonNull
  public final Spinner spActividad;

  @NonNull
  public final Spinner spOpcion;

  @NonNull
  public final Spinner spProyectoOpcion;

  @NonNull
  public final TextInputLayout tiBuscar;

  @NonNull
  public final TextInputLayout tiFecha;

  @NonNull
  public final TextView tvProyecto;

  /**
   * Only bind calls this, with every argument already null-checked; several parameters share a
   * type, so a swapped argument in bind would still compile, and the order there must match this
   * signature.
   */
  private FragmentListMaterialesATCBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull ImageButton btnEnviarActividad,
      @NonNull MaterialCardView cardActividad, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout cyProyecto, @NonNull TextInputEditText etBuscar,
      @NonNull TextInputEditText etFecha, @NonNull ExtendedFloatingActionButton flOrdenesPendientes,
      @NonNull RecyclerView rvListaMaterialesATC, @NonNull Spinner spActividad,
      @NonNull Spinner spOpcion, @NonNull Spinner spProyectoOpcion, @NonNull TextInputLayout tiBuscar,
      @NonNull TextInputLayout tiFecha, @NonNull TextView tvProyecto) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.btnEnviarActividad = btnEnviarActividad;
    this.cardActividad = cardActividad;
    this.cardView = cardView;
    this.cyProyecto = cyProyecto;
    this.etBuscar = etBuscar;
    this.etFecha = etFecha;
    this.flOrdenesPendientes = flOrdenesPendientes;
    this.rvListaMaterialesATC = rvListaMaterialesATC;
    this.spActividad = spActividad;
    this.spOpcion = spOpcion;
    this.spProyectoOpcion = spProyectoOpcion;
    this.tiBuscar = tiBuscar;
    this.tiFecha = tiFecha;
    this.tvProyecto = tvProyecto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListMaterialesATCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListMaterialesATCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, because LayoutInflater would otherwise return the parent
    // instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_list_materiales_a_t_c, parent, false);
    // Adding by hand keeps the returned view as the root; a true flag with a null parent fails at
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListMaterialesATCBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnEnviarActividad;
      ImageButton btnEnviarActividad = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarActividad == null) {
        break missingId;
      }

      id = R.id.cardActividad;
      MaterialCardView cardActividad = ViewBindings.findChildViewById(rootView, id);
      if (cardActividad == null) {
        break missingId;
      }

      id = R.id.cardView;
      // cardActividad and cardView share the MaterialCardView type, so only their distinct ids
      // tell them apart here.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cyProyecto;
      ConstraintLayout cyProyecto = ViewBindings.findChildViewById(rootView, id);
      if (cyProyecto == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      // If etFecha and tvProyecto were both absent, etFecha, seventh in order, is the one
      // reported, and tvProyecto is never looked up.
      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.flOrdenesPendientes;
      ExtendedFloatingActionButton flOrdenesPendientes = ViewBindings.findChildViewById(rootView, id);
      if (flOrdenesPendientes == null) {
        break missingId;
      }

      id = R.id.rvListaMaterialesATC;
      RecyclerView rvListaMaterialesATC = ViewBindings.findChildViewById(rootView, id);
      if (rvListaMaterialesATC == null) {
        break missingId;
      }

      id = R.id.spActividad;
      Spinner spActividad = ViewBindings.findChildViewById(rootView, id);
      if (spActividad == null) {
        break missingId;
      }

      id = R.id.spOpcion;
      Spinner spOpcion = ViewBindings.findChildViewById(rootView, id);
      if (spOpcion == null) {
        break missingId;
      }

      id = R.id.spProyectoOpcion;
      Spinner spProyectoOpcion = ViewBindings.findChildViewById(rootView, id);
      if (spProyectoOpcion == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputLayout tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      id = R.id.tiFecha;
      TextInputLayout tiFecha = ViewBindings.findChildViewById(rootView, id);
      if (tiFecha == null) {
        break missingId;
      }

      id = R.id.tvProyecto;
      TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvProyecto == null) {
        break missingId;
      }

      // Reached only after all fifteen views are non-null; casting rootView throws
      // ClassCastException if bind was handed a root that is not a ConstraintLayout.
      return new FragmentListMaterialesATCBinding((ConstraintLayout) rootView, btnBuscar,
          btnEnviarActividad, cardActividad, cardView, cyProyecto, etBuscar, etFecha,
          flOrdenesPendientes, rvListaMaterialesATC, spActividad, spOpcion, spProyectoOpcion,
          tiBuscar, tiFecha, tvProyecto);
    }
    // Resolves the id to a readable "package:type/entry" name, e.g.
    // "com.garrevan.genoxx:id/tvProyecto", for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that lost a required view at binding time, before any field
    // is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
