/*
 * Keeps typed references to the six required child views of the
 * fragment_listar_solicitudes_vacaciones layout, plus its ConstraintLayout root. Both inflate
 * overloads load the layout and pass the root to bind. bind looks up each child by id in a fixed
 * order and throws on the first one it cannot find. Only when all six are present does it call the
 * private constructor, so a returned instance never holds a null view, and getRoot hands back the
 * same root that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.R;

public final class FragmentListarSolicitudesVacacionesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final TextInputEditText etFechaFinal;

  @NonNull
  public final TextInputEditText etFechaInicio;

  @NonNull
  public final TextInputEditText etNroSolicitud;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so inflate and bind are the only ways to get an instance; each reference is assigned
   * once here and stays tied to one inflated view tree.
   */
  private FragmentListarSolicitudesVacacionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull TextInputEditText etFechaFinal,
      @NonNull TextInputEditText etFechaInicio, @NonNull TextInputEditText etNroSolicitud,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.etFechaFinal = etFechaFinal;
    this.etFechaInicio = etFechaInicio;
    this.etNroSolicitud = etNroSolicitud;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListarSolicitudesVacacionesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false flag mean the root gets no layout params from a container and
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListarSolicitudesVacacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies layout params during inflation
    // and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_listar_solicitudes_vacaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListarSolicitudesVacacionesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups stop at the first miss. For example, if etFechaInicio is absent, btnBuscar and
    // etFechaFinal were already found, id equals R.id.etFechaInicio at the break, and
    // etNroSolicitud, linearLayout and recyclerView are never searched.
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.etFechaFinal;
      TextInputEditText etFechaFinal = ViewBindings.findChildViewById(rootView, id);
      if (etFechaFinal == null) {
        break missingId;
      }

      id = R.id.etFechaInicio;
      TextInputEditText etFechaInicio = ViewBindings.findChildViewById(rootView, id);
      if (etFechaInicio == null) {
        break missingId;
      }

      id = R.id.etNroSolicitud;
      TextInputEditText etNroSolicitud = ViewBindings.findChildViewById(rootView, id);
      if (etNroSolicitud == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentListarSolicitudesVacacionesBinding((ConstraintLayout) rootView, btnBuscar,
          etFechaFinal, etFechaInicio, etNroSolicitud, linearLayout, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
