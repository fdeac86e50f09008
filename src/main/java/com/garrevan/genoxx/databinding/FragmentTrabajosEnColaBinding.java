/*
 * Binds the fragment_trabajos_en_cola layout, whose root is a LinearLayout, to typed fields. Both
 * inflate overloads hand the inflated root to bind. bind looks up six children by ID in order and
 * reuses the root itself for a seventh field, then calls the private constructor. A missing child
 * ends binding with a NullPointerException that names its resource.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

public final class FragmentTrabajosEnColaBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, typed as LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCerrar;

  @NonNull
  public final ImageView iconoTrabajos;

  @NonNull
  public final LinearLayout llNoHayResultados;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tituloTrabajos;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it from the root instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout trabajosEnColaLayout;

  /**
   * Private, so instances exist only through bind after every lookup has succeeded.
   */
  private FragmentTrabajosEnColaBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCerrar, @NonNull ImageView iconoTrabajos,
      @NonNull LinearLayout llNoHayResultados, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tituloTrabajos,
      @NonNull LinearLayout trabajosEnColaLayout) {
    this.rootView = rootView;
    this.btnCerrar = btnCerrar;
    this.iconoTrabajos = iconoTrabajos;
    this.llNoHayResultados = llNoHayResultados;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tituloTrabajos = tituloTrabajos;
    this.trabajosEnColaLayout = trabajosEnColaLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrabajosEnColaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrabajosEnColaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the layout's own root, which bind needs; attaching, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.fragment_trabajos_en_cola, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrabajosEnColaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each null lookup exits the block with id still set to the ID that failed. For example, if
    // the view with ID icono_trabajos is absent, the message names icono_trabajos, the ID's own
    // spelling rather than the field name iconoTrabajos, and the four later lookups never run.
    missingId: {
      id = R.id.btnCerrar;
      MaterialButton btnCerrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCerrar == null) {
        break missingId;
      }

      id = R.id.icono_trabajos;
      ImageView iconoTrabajos = ViewBindings.findChildViewById(rootView, id);
      if (iconoTrabajos == null) {
        break missingId;
      }

      id = R.id.llNoHayResultados;
      LinearLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNoHayResultados == null) {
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

      id = R.id.titulo_trabajos;
      TextView tituloTrabajos = ViewBindings.findChildViewById(rootView, id);
      if (tituloTrabajos == null) {
        break missingId;
      }

      // No lookup is done for this field; the root is cast and reused, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout trabajosEnColaLayout = (LinearLayout) rootView;

      return new FragmentTrabajosEnColaBinding((LinearLayout) rootView, btnCerrar, iconoTrabajos,
          llNoHayResultados, recyclerView, swipeRefresh, tituloTrabajos, trabajosEnColaLayout);
    }
    // Maps the failed numeric ID back to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
