/*
 * Wraps the fragment_aprobacion_pedidos layout and gives typed access on a ConstraintLayout root
 * to a search input and its TextInputLayout, two LinearLayouts, a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the tree and passes its root to bind. bind looks up all six
 * children in a fixed order and throws with the resource name of the first one missing, so any
 * binding returned has every field set. The fields are final, so a binding keeps its view
 * references for its whole life.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * The only way to obtain an instance is through inflate or bind; the constructor is private.
 */
public final class FragmentAprobacionPedidosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final TextInputLayout ilBuscar;

  @NonNull
  public final LinearLayout llFiltro;

  @NonNull
  public final LinearLayout llNohayResultados;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentAprobacionPedidosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBuscar, @NonNull TextInputLayout ilBuscar,
      @NonNull LinearLayout llFiltro, @NonNull LinearLayout llNohayResultados,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.etBuscar = etBuscar;
    this.ilBuscar = ilBuscar;
    this.llFiltro = llFiltro;
    this.llNohayResultados = llNohayResultados;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAprobacionPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAprobacionPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, which bind expects, rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_aprobacion_pedidos, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAprobacionPedidosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookup order is etBuscar, ilBuscar, llFiltro, llNohayResultados, recyclerView,
      // swipeRefreshLayout; the first null ends the block.
      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.ilBuscar;
      TextInputLayout ilBuscar = ViewBindings.findChildViewById(rootView, id);
      if (ilBuscar == null) {
        break missingId;
      }

      id = R.id.llFiltro;
      LinearLayout llFiltro = ViewBindings.findChildViewById(rootView, id);
      if (llFiltro == null) {
        break missingId;
      }

      id = R.id.llNohayResultados;
      LinearLayout llNohayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNohayResultados == null) {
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

      // Reached only when all six views were found.
      return new FragmentAprobacionPedidosBinding((ConstraintLayout) rootView, etBuscar, ilBuscar,
          llFiltro, llNohayResultados, recyclerView, swipeRefreshLayout);
    }
    // For example, a layout that lacks recyclerView passes four checks and fails on the fifth,
    // giving a message that ends in id/recyclerView; swipeRefreshLayout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
