/*
 * Wraps the inflated fragment_liquidar_serie_a_t_c layout, holding its root ConstraintLayout, a
 * card, a platform SearchView, two Material floating action buttons, a RecyclerView and a
 * TextView. Both inflate overloads feed the new tree into bind. bind also accepts a tree inflated
 * elsewhere. bind checks all six ids in order and throws NullPointerException with the name of the
 * first one missing, so a returned binding has every field set.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garrevan.genoxx.R;

/**
 * A view binding object instance for the {@code fragment_liquidar_serie_a_t_c.xml} layout.
 */
public final class FragmentLiquidarSerieATCBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts to ConstraintLayout, so a different root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBuscar;

  /**
   * Typed as android.widget.SearchView, not an edit text. If the view under R.id.etBuscar in this
   * layout is of another class, the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final SearchView etBuscar;

  /**
   * These buttons come from the Material components library, so code that treats them as another
   * floating button type will not compile against these fields.
   */
  @NonNull
  public final FloatingActionButton flSaveStocks;

  @NonNull
  public final FloatingActionButton flScanBarra;

  @NonNull
  public final RecyclerView rvListaStocksMateriales;

  @NonNull
  public final TextView tvNroSerieT;

  /**
   * Reached only from bind after all six lookups returned non-null, which is what makes every
   * field safe to read without null checks.
   */
  private FragmentLiquidarSerieATCBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBuscar, @NonNull SearchView etBuscar,
      @NonNull FloatingActionButton flSaveStocks, @NonNull FloatingActionButton flScanBarra,
      @NonNull RecyclerView rvListaStocksMateriales, @NonNull TextView tvNroSerieT) {
    this.rootView = rootView;
    this.cvBuscar = cvBuscar;
    this.etBuscar = etBuscar;
    this.flSaveStocks = flSaveStocks;
    this.flScanBarra = flScanBarra;
    this.rvListaStocksMateriales = rvListaStocksMateriales;
    this.tvNroSerieT = tvNroSerieT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiquidarSerieATCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiquidarSerieATCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams because attachToRoot is false. Attaching happens
    // through addView below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_liquidar_serie_a_t_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiquidarSerieATCBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    // An R.id constant is one number shared by every layout that uses the same id name. Each
    // lookup is therefore scoped only by the rootView passed in, and binding the wrong tree may
    // find views of the same name but another class.
    missingId: {
      id = R.id.cvBuscar;
      CardView cvBuscar = ViewBindings.findChildViewById(rootView, id);
      if (cvBuscar == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      SearchView etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.flSaveStocks;
      FloatingActionButton flSaveStocks = ViewBindings.findChildViewById(rootView, id);
      if (flSaveStocks == null) {
        break missingId;
      }

      id = R.id.flScanBarra;
      FloatingActionButton flScanBarra = ViewBindings.findChildViewById(rootView, id);
      if (flScanBarra == null) {
        break missingId;
      }

      id = R.id.rvListaStocksMateriales;
      RecyclerView rvListaStocksMateriales = ViewBindings.findChildViewById(rootView, id);
      if (rvListaStocksMateriales == null) {
        break missingId;
      }

      id = R.id.tvNroSerieT;
      TextView tvNroSerieT = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSerieT == null) {
        break missingId;
      }

      return new FragmentLiquidarSerieATCBinding((ConstraintLayout) rootView, cvBuscar, etBuscar,
          flSaveStocks, flScanBarra, rvListaStocksMateriales, tvNroSerieT);
    }
    // Maps the failed numeric id to its package:id/entry resource name, e.g. one ending in
    // id/tvNroSerieT, so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
