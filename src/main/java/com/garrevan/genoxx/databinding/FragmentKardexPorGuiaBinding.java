/*
 * Holds typed references to the six child views of the fragment_kardex_por_guia layout, whose root
 * is a ConstraintLayout. Instances are produced by bind, which the two inflate overloads call
 * after inflating the layout. bind looks up each id in the order the fields are declared. It
 * returns a populated instance when all six exist and otherwise throws with the first missing id's
 * resource name.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class FragmentKardexPorGuiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final LinearLayout llNohayResultados;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoCompleteTextView spBusqueda1;

  @NonNull
  public final AutoCompleteTextView spBusqueda2;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private and called only from bind after each view passed its null check, so every stored field
   * is non-null.
   */
  private FragmentKardexPorGuiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull LinearLayout llNohayResultados,
      @NonNull RecyclerView recyclerView, @NonNull AutoCompleteTextView spBusqueda1,
      @NonNull AutoCompleteTextView spBusqueda2,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.llNohayResultados = llNohayResultados;
    this.recyclerView = recyclerView;
    this.spBusqueda1 = spBusqueda1;
    this.spBusqueda2 = spBusqueda2;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKardexPorGuiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is returned detached, with no container layout params, and
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKardexPorGuiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root so bind receives
    // it; a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_kardex_por_guia, parent, false);
    // parent has to be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKardexPorGuiaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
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

      id = R.id.spBusqueda1;
      // spBusqueda1 and spBusqueda2 are typed as AutoCompleteTextView, so the views with these ids
      // must be that class or a subclass, or the cast on assignment throws ClassCastException.
      AutoCompleteTextView spBusqueda1 = ViewBindings.findChildViewById(rootView, id);
      if (spBusqueda1 == null) {
        break missingId;
      }

      id = R.id.spBusqueda2;
      AutoCompleteTextView spBusqueda2 = ViewBindings.findChildViewById(rootView, id);
      if (spBusqueda2 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed; a root of another
      // type throws ClassCastException here.
      return new FragmentKardexPorGuiaBinding((ConstraintLayout) rootView, cardView3,
          llNohayResultados, recyclerView, spBusqueda1, spBusqueda2, swipeRefreshLayout);
    }
    // Reached only by break, with id left at the absent view. For example, a missing spBusqueda2
    // gives "com.garrevan.genoxx:id/spBusqueda2".
    String missingId = rootView.getResources().getResourceName(id);
    // Although nothing null is dereferenced, the failure is raised as NullPointerException, which
    // is the type callers of bind must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
