/*
 * Gives typed references to the views of the fragment_liquidacion_materiales layout: a search
 * field, a button, two spinners, a list and a label. inflate builds the layout without attaching
 * it and passes the root to bind. bind looks up nine ids in order and either constructs the
 * binding or throws a NullPointerException naming the first id it did not find. All fields are
 * final, so the binding always refers to the views it was built with.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentLiquidacionMaterialesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialCardView cvBuscar;

  /**
   * cyProyecto is a ConstraintLayout inside the root, distinct from rootView even though both have
   * the same type.
   */
  @NonNull
  public final ConstraintLayout cyProyecto;

  @NonNull
  public final RecyclerView recyclerDatosObras;

  @NonNull
  public final Spinner spOPcion;

  @NonNull
  public final Spinner spProyectoOpcion;

  /**
   * tiBuscar is the text field inside the tlBuscar wrapper; both are bound so a caller can read
   * the text from one and set hints or errors on the other.
   */
  @NonNull
  public final TextInputEditText tiBuscar;

  @NonNull
  public final TextInputLayout tlBuscar;

  @NonNull
  public final TextView tvProyecto;

  /**
   * Reached only from bind once every view has been found, so it stores references without
   * checking them.
   */
  private FragmentLiquidacionMaterialesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialCardView cvBuscar,
      @NonNull ConstraintLayout cyProyecto, @NonNull RecyclerView recyclerDatosObras,
      @NonNull Spinner spOPcion, @NonNull Spinner spProyectoOpcion,
      @NonNull TextInputEditText tiBuscar, @NonNull TextInputLayout tlBuscar,
      @NonNull TextView tvProyecto) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.cvBuscar = cvBuscar;
    this.cyProyecto = cyProyecto;
    this.recyclerDatosObras = recyclerDatosObras;
    this.spOPcion = spOPcion;
    this.spProyectoOpcion = spProyectoOpcion;
    this.tiBuscar = tiBuscar;
    this.tlBuscar = tlBuscar;
    this.tvProyecto = tvProyecto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiquidacionMaterialesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiquidacionMaterialesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; attaching is then done by hand
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_liquidacion_materiales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiquidacionMaterialesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order listed; the first null stops the scan, so only the earliest
      // missing view is reported.
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.cvBuscar;
      MaterialCardView cvBuscar = ViewBindings.findChildViewById(rootView, id);
      if (cvBuscar == null) {
        break missingId;
      }

      id = R.id.cyProyecto;
      ConstraintLayout cyProyecto = ViewBindings.findChildViewById(rootView, id);
      if (cyProyecto == null) {
        break missingId;
      }

      id = R.id.recyclerDatosObras;
      RecyclerView recyclerDatosObras = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDatosObras == null) {
        break missingId;
      }

      // The id is spelled spOPcion with two capitals and must match the layout exactly.
      id = R.id.spOPcion;
      Spinner spOPcion = ViewBindings.findChildViewById(rootView, id);
      if (spOPcion == null) {
        break missingId;
      }

      id = R.id.spProyectoOpcion;
      Spinner spProyectoOpcion = ViewBindings.findChildViewById(rootView, id);
      if (spProyectoOpcion == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputEditText tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      id = R.id.tlBuscar;
      TextInputLayout tlBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tlBuscar == null) {
        break missingId;
      }

      id = R.id.tvProyecto;
      TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvProyecto == null) {
        break missingId;
      }

      // Passing this line means all nine views exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentLiquidacionMaterialesBinding((ConstraintLayout) rootView, btnBuscar,
          cvBuscar, cyProyecto, recyclerDatosObras, spOPcion, spProyectoOpcion, tiBuscar, tlBuscar,
          tvProyecto);
    }
    // The resource name, such as com.garrevan.genoxx:id/btnBuscar, makes the message point at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
