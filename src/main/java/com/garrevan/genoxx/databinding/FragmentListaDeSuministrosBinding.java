/*
 * Gives typed access to the views of the fragment_lista_de_suministros layout through one holder
 * whose fields are all final. Both inflate overloads build the view tree and pass its root to
 * bind, and bind can also be called on a tree that already exists. bind looks up twelve required
 * child ids in a fixed order and calls the private constructor only when all twelve are found, so
 * every public field is non-null for the life of the instance. If any id cannot be found, no
 * instance is created and a NullPointerException naming that id is thrown instead.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * A view binding for the fragment_lista_de_suministros layout file.
 */
public final class FragmentListaDeSuministrosBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, kept as a ConstraintLayout for getRoot; it is
   * not one of the looked-up children.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout ConstraintLayout1;

  @NonNull public final ConstraintLayout ConstraintLayout2;

  @NonNull public final TextInputEditText etBuscar;

  @NonNull public final FloatingActionButton flPuntosRutasSuministros;

  @NonNull public final FloatingActionButton flPuntosSuministros;

  @NonNull public final TextInputLayout itBuscar;

  @NonNull public final TextView lblCantidad;

  @NonNull public final ConstraintLayout llCantidad;

  @NonNull public final ConstraintLayout llNoHayResultados;

  @NonNull public final ProgressBar progresBar;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView textView2;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null before this runs.
   */
  private FragmentListaDeSuministrosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout1, @NonNull ConstraintLayout ConstraintLayout2,
      @NonNull TextInputEditText etBuscar,
      @NonNull FloatingActionButton flPuntosRutasSuministros,
      @NonNull FloatingActionButton flPuntosSuministros, @NonNull TextInputLayout itBuscar,
      @NonNull TextView lblCantidad, @NonNull ConstraintLayout llCantidad,
      @NonNull ConstraintLayout llNoHayResultados, @NonNull ProgressBar progresBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.ConstraintLayout1 = ConstraintLayout1;
    this.ConstraintLayout2 = ConstraintLayout2;
    this.etBuscar = etBuscar;
    this.flPuntosRutasSuministros = flPuntosRutasSuministros;
    this.flPuntosSuministros = flPuntosSuministros;
    this.itBuscar = itBuscar;
    this.lblCantidad = lblCantidad;
    this.llCantidad = llCantidad;
    this.llNoHayResultados = llNoHayResultados;
    this.progresBar = progresBar;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * root is left detached for the caller to place.
   */
  @NonNull
  public static FragmentListaDeSuministrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaDeSuministrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is never asked to attach here, because attaching inside inflate would make it return
    // the parent and bind would then search from the wrong root; the parent still supplies layout
    // parameters for the new root.
    View root = inflater.inflate(R.layout.fragment_lista_de_suministros, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaDeSuministrosBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The lookups run in the order below, so when several ids are absent only the earliest is
    // reported; if progresBar and textView2 are both absent, the message names progresBar.
    missingId: {
      id = R.id.ConstraintLayout1;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; a view with the right id but another class fails with a ClassCastException
      // instead.
      ConstraintLayout ConstraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayout1 == null) {
        break missingId;
      }

      id = R.id.ConstraintLayout2;
      ConstraintLayout ConstraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ConstraintLayout2 == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.flPuntosRutasSuministros;
      FloatingActionButton flPuntosRutasSuministros = ViewBindings.findChildViewById(rootView, id);
      if (flPuntosRutasSuministros == null) {
        break missingId;
      }

      id = R.id.flPuntosSuministros;
      FloatingActionButton flPuntosSuministros = ViewBindings.findChildViewById(rootView, id);
      if (flPuntosSuministros == null) {
        break missingId;
      }

      id = R.id.itBuscar;
      TextInputLayout itBuscar = ViewBindings.findChildViewById(rootView, id);
      if (itBuscar == null) {
        break missingId;
      }

      id = R.id.lblCantidad;
      TextView lblCantidad = ViewBindings.findChildViewById(rootView, id);
      if (lblCantidad == null) {
        break missingId;
      }

      id = R.id.llCantidad;
      ConstraintLayout llCantidad = ViewBindings.findChildViewById(rootView, id);
      if (llCantidad == null) {
        break missingId;
      }

      id = R.id.llNoHayResultados;
      ConstraintLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNoHayResultados == null) {
        break missingId;
      }

      id = R.id.progresBar;
      ProgressBar progresBar = ViewBindings.findChildViewById(rootView, id);
      if (progresBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast expects the bound root itself to be a ConstraintLayout; any other root type ends
      // in a ClassCastException here.
      return new FragmentListaDeSuministrosBinding((ConstraintLayout) rootView, ConstraintLayout1,
          ConstraintLayout2, etBuscar, flPuntosRutasSuministros, flPuntosSuministros, itBuscar,
          lblCantidad, llCantidad, llNoHayResultados, progresBar, recyclerView, textView2);
    }
    // This is reached only through a break, and getResourceName turns the failed id into
    // package:type/entry form, so an absent etBuscar gives a message ending in id/etBuscar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
