/*
 * Exposes the five child views of the fragment_inventario_liquidado layout, rooted at a
 * ConstraintLayout, as final typed fields. The inflate overloads inflate that layout and pass its
 * root to bind, and bind can also be called on an existing tree. bind resolves cardView3,
 * etBuscar, recyclerView, swipeRefreshLayout and tiBuscar in that order. It throws on the first
 * absent id, so any instance returned has all five set.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentInventarioLiquidadoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextInputLayout tiBuscar;

  /**
   * Only bind constructs instances, and only after every lookup is non-null, so the fields can be
   * used without null checks.
   */
  private FragmentInventarioLiquidadoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull TextInputEditText etBuscar,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextInputLayout tiBuscar) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.etBuscar = etBuscar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tiBuscar = tiBuscar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventarioLiquidadoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventarioLiquidadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent; parent, if
    // present, only supplies layout params before the manual attach below.
    View root = inflater.inflate(R.layout.fragment_inventario_liquidado, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventarioLiquidadoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      // etBuscar and tiBuscar are each found directly by their own id under rootView, so both must
      // carry ids in the layout however deeply they are nested.
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputLayout tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      // The ConstraintLayout cast is made only after all five lookups succeed, so a wrong root
      // type shows up as ClassCastException.
      return new FragmentInventarioLiquidadoBinding((ConstraintLayout) rootView, cardView3, etBuscar,
          recyclerView, swipeRefreshLayout, tiBuscar);
    }
    // id stays at the failed lookup. For example, a missing tiBuscar yields "Missing required view
    // with ID: com.garrevan.genoxx:id/tiBuscar".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view, so callers that guard bind must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
