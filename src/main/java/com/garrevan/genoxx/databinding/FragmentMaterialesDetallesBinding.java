/*
 * Keeps typed references to seven required child views of the fragment_materiales_detalles layout
 * and its ConstraintLayout root. inflate loads the layout and passes the root to bind, which finds
 * each view by id in a fixed order. bind stops with a NullPointerException that names the first id
 * it cannot find. Only when all seven are present does it build the instance through the private
 * constructor, so no public field is ever null.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentMaterialesDetallesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFechaLiqui;

  @NonNull
  public final TextInputEditText etFecha;

  @NonNull
  public final FloatingActionButton flSaveStocks;

  @NonNull
  public final RecyclerView rvListaStocksMateriales;

  /**
   * Typed as AutoCompleteTextView, so the view under the spNroGuia id must be that class or a
   * subclass; any other class makes bind throw a ClassCastException at its lookup.
   */
  @NonNull
  public final AutoCompleteTextView spNroGuia;

  /**
   * etFecha and tiFecha are separate lookups of different classes, each with its own required id.
   */
  @NonNull
  public final TextInputLayout tiBuscar;

  @NonNull
  public final TextInputLayout tiFecha;

  private FragmentMaterialesDetallesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvFechaLiqui, @NonNull TextInputEditText etFecha,
      @NonNull FloatingActionButton flSaveStocks,
      @NonNull RecyclerView rvListaStocksMateriales, @NonNull AutoCompleteTextView spNroGuia,
      @NonNull TextInputLayout tiBuscar, @NonNull TextInputLayout tiFecha) {
    this.rootView = rootView;
    this.cvFechaLiqui = cvFechaLiqui;
    this.etFecha = etFecha;
    this.flSaveStocks = flSaveStocks;
    this.rvListaStocksMateriales = rvListaStocksMateriales;
    this.spNroGuia = spNroGuia;
    this.tiBuscar = tiBuscar;
    this.tiFecha = tiFecha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterialesDetallesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root returns detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialesDetallesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. A true attachToParent triggers addView afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_materiales_detalles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialesDetallesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // For example, if tiBuscar is missing, the five views before it were found, id holds
    // R.id.tiBuscar, tiFecha is never searched, and the exception names tiBuscar.
    missingId: {
      id = R.id.cvFechaLiqui;
      CardView cvFechaLiqui = ViewBindings.findChildViewById(rootView, id);
      if (cvFechaLiqui == null) {
        break missingId;
      }

      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.flSaveStocks;
      FloatingActionButton flSaveStocks = ViewBindings.findChildViewById(rootView, id);
      if (flSaveStocks == null) {
        break missingId;
      }

      // bind takes only the reference and sets no adapter, so the list stays empty until the
      // caller supplies one.
      id = R.id.rvListaStocksMateriales;
      RecyclerView rvListaStocksMateriales = ViewBindings.findChildViewById(rootView, id);
      if (rvListaStocksMateriales == null) {
        break missingId;
      }

      id = R.id.spNroGuia;
      AutoCompleteTextView spNroGuia = ViewBindings.findChildViewById(rootView, id);
      if (spNroGuia == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; the argument order must
      // match the constructor's parameters.
      return new FragmentMaterialesDetallesBinding((ConstraintLayout) rootView, cvFechaLiqui,
          etFecha, flSaveStocks, rvListaStocksMateriales, spNroGuia, tiBuscar, tiFecha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
