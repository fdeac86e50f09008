/*
 * Binds the bottom_sheet_detalle_series layout, whose root is a LinearLayout, to a RecyclerView
 * and two TextViews. inflate builds the tree and hands the root to bind. bind casts the root at
 * once, looks up the three children in order, and throws naming the first missing ID. layoutRoot
 * and the private rootView refer to the same object.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class BottomSheetDetalleSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitulo;

  @NonNull
  public final TextView tvTotalSeries;

  private BottomSheetDetalleSeriesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitulo, @NonNull TextView tvTotalSeries) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.tvTitulo = tvTitulo;
    this.tvTotalSeries = tvTotalSeries;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDetalleSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDetalleSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated LinearLayout that bind casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_detalle_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDetalleSeriesBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as layoutRoot.
    LinearLayout layoutRoot = (LinearLayout) rootView;
    // findChildViewById searches only descendants, so the root cannot be found by its own ID;
    // layoutRoot therefore comes from the cast above. A root that is not a LinearLayout fails
    // there, before any child lookup.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      id = R.id.tvTotalSeries;
      TextView tvTotalSeries = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSeries == null) {
        break missingId;
      }

      // This cast repeats the first one on the same object, so it cannot fail once layoutRoot was
      // assigned.
      return new BottomSheetDetalleSeriesBinding((LinearLayout) rootView, layoutRoot, recyclerView,
          tvTitulo, tvTotalSeries);
    }
    // id names the child whose lookup returned null, for example R.id.tvTitulo when the
    // RecyclerView was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
