/*
 * Binds ten child views of the fragment_registro_trabajos_comercial layout to final public fields.
 * These include two nested ConstraintLayouts, a search input and its layout, a ProgressBar and a
 * RecyclerView. Both inflate overloads inflate the tree and delegate to bind. bind resolves the
 * ten ids one after another in field order. If all are found, bind passes them with the cast root
 * to the private constructor. Otherwise it throws a NullPointerException naming the first id that
 * came back null. The binding shares no other state, and each field is set once.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentRegistroTrabajosComercialBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is distinct from the nested ConstraintLayout1
   * and ConstraintLayout2 fields, which are looked up as children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ConstraintLayout1;

  @NonNull
  public final ConstraintLayout ConstraintLayout2;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final TextInputLayout itBuscar;

  @NonNull
  public final TextView lblCantidad;

  @NonNull
  public final ConstraintLayout llCantidad;

  @NonNull
  public final ConstraintLayout llNoHayResultados;

  @NonNull
  public final ProgressBar progresBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  /**
   * Called only from bind with eleven views, all already checked for null, in the same order as
   * the fields.
   */
  private FragmentRegistroTrabajosComercialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ConstraintLayout1, @NonNull ConstraintLayout ConstraintLayout2,
      @NonNull TextInputEditText etBuscar, @NonNull TextInputLayout itBuscar,
      @NonNull TextView lblCantidad, @NonNull ConstraintLayout llCantidad,
      @NonNull ConstraintLayout llNoHayResultados, @NonNull ProgressBar progresBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.ConstraintLayout1 = ConstraintLayout1;
    this.ConstraintLayout2 = ConstraintLayout2;
    this.etBuscar = etBuscar;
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

  @NonNull
  public static FragmentRegistroTrabajosComercialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistroTrabajosComercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps attachment in one place.
    // parent must not be null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_registro_trabajos_comercial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistroTrabajosComercialBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // ViewBindings.findChildViewById searches the root's descendants for the id and returns null
    // when none matches. If llCantidad and recyclerView are both missing, the search stops at
    // llCantidad, the sixth lookup, and that id is reported.
    missingId: {
      id = R.id.ConstraintLayout1;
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

      // A root that is not a ConstraintLayout throws ClassCastException here, even though all ten
      // children were found.
      return new FragmentRegistroTrabajosComercialBinding((ConstraintLayout) rootView,
          ConstraintLayout1, ConstraintLayout2, etBuscar, itBuscar, lblCantidad, llCantidad,
          llNoHayResultados, progresBar, recyclerView, textView2);
    }
    // The message carries the full resource name, e.g. "com.garrevan.genoxx:id/progresBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
