/*
 * Binds the five required views of the fragment_lista_descargos layout into one holder with final
 * public fields. Both inflate overloads create the tree and pass its root to bind. bind checks
 * btnBuscar, cardView, etBuscar, recyclerView and tiBuscar in that order and constructs the holder
 * only after all five are found. The first id that cannot be found stops the checks and is
 * reported in a NullPointerException, so no partly filled instance is ever created.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * A view binding for the fragment_lista_descargos layout file.
 */
public final class FragmentListaDescargosBinding implements ViewBinding {
  /**
   * This is the root given to bind and is what getRoot returns.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnBuscar;

  @NonNull public final MaterialCardView cardView;

  @NonNull public final TextInputEditText etBuscar;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextInputLayout tiBuscar;

  private FragmentListaDescargosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialCardView cardView,
      @NonNull TextInputEditText etBuscar, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout tiBuscar) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.cardView = cardView;
    this.etBuscar = etBuscar;
    this.recyclerView = recyclerView;
    this.tiBuscar = tiBuscar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaDescargosBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root detached for the caller to
    // add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaDescargosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, which bind needs as its search
    // start; any attaching is done separately on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lista_descargos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaDescargosBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // When every view is present, the block ends in the return below, so the code after the block
    // runs only after a break.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputLayout tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      // This throws a ClassCastException if the root of the layout is not a ConstraintLayout.
      return new FragmentListaDescargosBinding((ConstraintLayout) rootView, btnBuscar, cardView,
          etBuscar, recyclerView, tiBuscar);
    }
    // The id that the break left in place names the view in the message; when only cardView is
    // absent, the message ends in id/cardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
