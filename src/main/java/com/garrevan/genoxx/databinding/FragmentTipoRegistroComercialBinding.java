/*
 * Binds the views of the fragment_tipo_registro_comercial layout to typed, non-null fields, so
 * callers reach them without repeated lookups. Both inflate overloads pass the inflated root to
 * bind. bind finds ten child views by ID in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. A built instance holds only final references and
 * never changes. If the layout lacks any of the ten IDs, a NullPointerException is thrown and no
 * instance is built.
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

public final class FragmentTipoRegistroComercialBinding implements ViewBinding {
  /**
   * The object getRoot returns; it is the very view passed to bind, cast to ConstraintLayout.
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
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentTipoRegistroComercialBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentTipoRegistroComercialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given layout parameters from
    // a parent; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipoRegistroComercialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater only so the root's layout parameters are built for it;
    // with false the call returns the layout's own root rather than the parent, which is what bind
    // needs, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_tipo_registro_comercial, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipoRegistroComercialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block is the single exit for failures: any null lookup breaks out with id still
    // holding the ID that failed. For example, if etBuscar is absent, both ConstraintLayout
    // lookups succeed, id becomes R.id.etBuscar, the lookup returns null, and the remaining seven
    // IDs are never searched.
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

      // Reached only when all ten lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentTipoRegistroComercialBinding((ConstraintLayout) rootView, ConstraintLayout1,
          ConstraintLayout2, etBuscar, itBuscar, lblCantidad, llCantidad, llNoHayResultados,
          progresBar, recyclerView, textView2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
