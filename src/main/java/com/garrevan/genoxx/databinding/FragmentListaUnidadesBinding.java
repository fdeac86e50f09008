/*
 * Binds the seven required views of the fragment_lista_unidades layout into one holder with final
 * public fields. Either inflate overload creates the tree and passes the root to bind, and bind
 * can also be used on a tree inflated elsewhere. bind checks each id in field order and builds the
 * holder only after every lookup succeeds, so callers never see a null field. The first id that
 * cannot be found ends the checks and is reported in a NullPointerException.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * A view binding for the fragment_lista_unidades layout file.
 */
public final class FragmentListaUnidadesBinding implements ViewBinding {
  /**
   * This is the root passed to bind, narrowed to ConstraintLayout and returned by getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnBuscar;

  @NonNull public final MaterialCardView cardView;

  @NonNull public final TextInputEditText etBuscar;

  @NonNull public final TextInputLayout itBuscar;

  /**
   * The found view is assigned to this LinearLayout type, so a view of another class with the same
   * id fails with a ClassCastException.
   */
  @NonNull public final LinearLayout llNoHayResultados;

  @NonNull public final ProgressBar progresBar;

  @NonNull public final RecyclerView recyclerView;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private FragmentListaUnidadesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialCardView cardView,
      @NonNull TextInputEditText etBuscar, @NonNull TextInputLayout itBuscar,
      @NonNull LinearLayout llNoHayResultados, @NonNull ProgressBar progresBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.cardView = cardView;
    this.etBuscar = etBuscar;
    this.itBuscar = itBuscar;
    this.llNoHayResultados = llNoHayResultados;
    this.progresBar = progresBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaUnidadesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaUnidadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the inflated root rather than the parent, so
    // bind searches the right tree; attaching, when requested, is done after inflation and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_lista_unidades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaUnidadesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // Later ids are never looked up once one fails; if btnBuscar is absent, nothing else is
    // checked and btnBuscar is named.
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

      id = R.id.llNoHayResultados;
      LinearLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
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

      // The root must itself be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentListaUnidadesBinding((ConstraintLayout) rootView, btnBuscar, cardView,
          etBuscar, itBuscar, llNoHayResultados, progresBar, recyclerView);
    }
    // The id still holds the failed lookup; getResourceName turns it into package:type/entry form,
    // for example ending in id/progresBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
