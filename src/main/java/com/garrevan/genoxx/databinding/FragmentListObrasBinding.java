/*
 * Binds the fragment_list_obras layout to nine required child views under a ConstraintLayout root.
 * Both inflate methods build the tree detached, optionally add it to a parent, and finish in bind.
 * bind fetches each child by id and throws on the first one missing, so a returned binding has no
 * null field.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.R;

public final class FragmentListObrasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Material's FloatingActionButton from com.google.android.material, not the com.getbase class of
   * the same simple name used in FragmentListAlmacenStockBinding.
   */
  @NonNull
  public final FloatingActionButton flGps;

  @NonNull
  public final ProgressBar progresBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoCompleteTextView spFiltro;

  @NonNull
  public final AutoCompleteTextView spProyecto;

  @NonNull
  public final TextInputEditText txtBuscar;

  @NonNull
  public final TextView txtNohayResultado;

  /**
   * Private and reached only from bind after all nine lookups succeed; several parameters share
   * types, so the argument order in bind must follow this signature.
   */
  private FragmentListObrasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialCardView cardView,
      @NonNull FloatingActionButton flGps, @NonNull ProgressBar progresBar,
      @NonNull RecyclerView recyclerView, @NonNull AutoCompleteTextView spFiltro,
      @NonNull AutoCompleteTextView spProyecto, @NonNull TextInputEditText txtBuscar,
      @NonNull TextView txtNohayResultado) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.cardView = cardView;
    this.flGps = flGps;
    this.progresBar = progresBar;
    this.recyclerView = recyclerView;
    this.spFiltro = spFiltro;
    this.spProyecto = spProyecto;
    this.txtBuscar = txtBuscar;
    this.txtNohayResultado = txtNohayResultado;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListObrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListObrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater; false keeps the inflated root as the
    // return value, which bind requires.
    View root = inflater.inflate(R.layout.fragment_list_obras, parent, false);
    // Manual attach; requesting it with a null parent throws at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListObrasBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id in `id`.
    int id;
    // findChildViewById looks inside the root's children, not at the root itself, so a root that
    // is not a ViewGroup makes every lookup null and btnBuscar, checked first, is the id reported.
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flGps;
      FloatingActionButton flGps = ViewBindings.findChildViewById(rootView, id);
      if (flGps == null) {
        break missingId;
      }

      id = R.id.progresBar;
      ProgressBar progresBar = ViewBindings.findChildViewById(rootView, id);
      if (progresBar == null) {
        break missingId;
      }

      // With progresBar present but recyclerView missing, the first four checks pass, id becomes
      // R.id.recyclerView, and spFiltro through txtNohayResultado are never searched.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spFiltro;
      AutoCompleteTextView spFiltro = ViewBindings.findChildViewById(rootView, id);
      if (spFiltro == null) {
        break missingId;
      }

      id = R.id.spProyecto;
      AutoCompleteTextView spProyecto = ViewBindings.findChildViewById(rootView, id);
      if (spProyecto == null) {
        break missingId;
      }

      id = R.id.txtBuscar;
      TextInputEditText txtBuscar = ViewBindings.findChildViewById(rootView, id);
      if (txtBuscar == null) {
        break missingId;
      }

      id = R.id.txtNohayResultado;
      TextView txtNohayResultado = ViewBindings.findChildViewById(rootView, id);
      if (txtNohayResultado == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new FragmentListObrasBinding((ConstraintLayout) rootView, btnBuscar, cardView, flGps,
          progresBar, recyclerView, spFiltro, spProyecto, txtBuscar, txtNohayResultado);
    }
    // The message names the view in "package:type/entry" form, e.g.
    // "com.garrevan.genoxx:id/txtBuscar".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name, giving "Missing required view
    // with ID: com.garrevan.genoxx:id/txtBuscar" in the txtBuscar case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
