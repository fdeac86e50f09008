/*
 * Gives typed access to the fragment_detalle_series layout: a search field and its container, a
 * list, a pull-to-refresh wrapper and a nested binding for a no-results view. inflate builds the
 * layout and passes its root to bind, which looks up each id in order and throws, naming the first
 * missing one. The no-results view is not stored raw: bind wraps it in its own binding class, so
 * callers reach its children through viewSinResultados.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentDetalleSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextInputLayout tiBuscar;

  /**
   * A nested binding, not a View; its root is the view found under R.id.viewSinResultados.
   */
  @NonNull
  public final ViewSinResultadosBinding viewSinResultados;

  private FragmentDetalleSeriesBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etBuscar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextInputLayout tiBuscar,
      @NonNull ViewSinResultadosBinding viewSinResultados) {
    this.rootView = rootView;
    this.etBuscar = etBuscar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tiBuscar = tiBuscar;
    this.viewSinResultados = viewSinResultados;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalleSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detalle_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleSeriesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputLayout tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      // Found as a plain View, so only its presence is checked here before it is passed to
      // ViewSinResultadosBinding.bind.
      id = R.id.viewSinResultados;
      View viewSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (viewSinResultados == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates directly to the caller, because it occurs
      // outside the missingId checks of this method.
      ViewSinResultadosBinding binding_viewSinResultados = ViewSinResultadosBinding.bind(viewSinResultados);

      // The cast assumes a LinearLayout root; a root of another class throws ClassCastException.
      return new FragmentDetalleSeriesBinding((LinearLayout) rootView, etBuscar, recyclerView,
          swipeRefresh, tiBuscar, binding_viewSinResultados);
    }
    // Reached only through a break, with id holding the first of the five lookups that found
    // nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
