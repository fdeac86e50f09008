/*
 * Wraps an inflated fragment_datos_ejecucion_fotos layout and holds typed references to its four
 * required child views, so callers need no findViewById calls or casts. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each child by id, casts the root
 * to ConstraintLayout and builds the instance, and it can also be called on its own for a view
 * inflated elsewhere. The references are final and set once in the private constructor, so an
 * instance always points at the tree it was bound to.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garrevan.genoxx.R;

/**
 * Binding for fragment_datos_ejecucion_fotos. viewSinResultados is a plain view in this layout,
 * not an include, so it is shown and hidden directly.
 */
public final class FragmentDatosEjecucionFotosBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, whose return type is narrowed
   * from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton flCamera;

  @NonNull
  public final RecyclerView recyclerViewFotos;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout viewSinResultados;

  private FragmentDatosEjecucionFotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton flCamera, @NonNull RecyclerView recyclerViewFotos,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout viewSinResultados) {
    this.rootView = rootView;
    this.flCamera = flCamera;
    this.recyclerViewFotos = recyclerViewFotos;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewSinResultados = viewSinResultados;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached,
   * and the caller must place it.
   */
  @NonNull
  public static FragmentDatosEjecucionFotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDatosEjecucionFotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_datos_ejecucion_fotos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDatosEjecucionFotosBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so id still holds
    // the identifier that failed when control reaches the throw below.
    missingId: {
      id = R.id.flCamera;
      FloatingActionButton flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.recyclerViewFotos;
      RecyclerView recyclerViewFotos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFotos == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewSinResultados;
      LinearLayout viewSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (viewSinResultados == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when all four children were found.
      return new FragmentDatosEjecucionFotosBinding((ConstraintLayout) rootView, flCamera,
          recyclerViewFotos, swipeRefreshLayout, viewSinResultados);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so a
    // layout without the floating button yields an error naming that id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
