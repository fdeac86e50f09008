/*
 * Gives typed access to the fragment_liquidar_ferreteria layout: a date field with its wrapper, a
 * card, a label, a list and a save button. inflate builds the layout and attaches it only if
 * asked; bind then looks up the six child ids in order. A missing view ends binding with a
 * NullPointerException naming its resource; otherwise the constructor stores every view in a final
 * field.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class FragmentLiquidarFerreteriaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvFechaLiqui;

  /**
   * etFecha holds the text and tiFecha is its surrounding input layout; they are separate lookups,
   * so both must be present.
   */
  @NonNull
  public final TextInputEditText etFecha;

  /**
   * Unlike the menu buttons in the detail binding, this button comes from the Material components
   * library, so its API is that library's.
   */
  @NonNull
  public final FloatingActionButton flSaveStocks;

  @NonNull
  public final RecyclerView rvListaStocksMateriales;

  @NonNull
  public final TextInputLayout tiFecha;

  /**
   * tvFechaliqui ends in lowercase "liqui" while cvFechaLiqui uses "Liqui"; both spellings must
   * match their layout ids exactly.
   */
  @NonNull
  public final TextView tvFechaliqui;

  private FragmentLiquidarFerreteriaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvFechaLiqui, @NonNull TextInputEditText etFecha,
      @NonNull FloatingActionButton flSaveStocks,
      @NonNull RecyclerView rvListaStocksMateriales, @NonNull TextInputLayout tiFecha,
      @NonNull TextView tvFechaliqui) {
    this.rootView = rootView;
    this.cvFechaLiqui = cvFechaLiqui;
    this.etFecha = etFecha;
    this.flSaveStocks = flSaveStocks;
    this.rvListaStocksMateriales = rvListaStocksMateriales;
    this.tiFecha = tiFecha;
    this.tvFechaliqui = tvFechaliqui;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiquidarFerreteriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiquidarFerreteriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.fragment_liquidar_ferreteria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiquidarFerreteriaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // If cvFechaLiqui and etFecha are both absent, the message names cvFechaLiqui, since the
      // scan stops at the first failure.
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

      id = R.id.rvListaStocksMateriales;
      RecyclerView rvListaStocksMateriales = ViewBindings.findChildViewById(rootView, id);
      if (rvListaStocksMateriales == null) {
        break missingId;
      }

      id = R.id.tiFecha;
      TextInputLayout tiFecha = ViewBindings.findChildViewById(rootView, id);
      if (tiFecha == null) {
        break missingId;
      }

      id = R.id.tvFechaliqui;
      TextView tvFechaliqui = ViewBindings.findChildViewById(rootView, id);
      if (tvFechaliqui == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new FragmentLiquidarFerreteriaBinding((ConstraintLayout) rootView, cvFechaLiqui, etFecha,
          flSaveStocks, rvListaStocksMateriales, tiFecha, tvFechaliqui);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
