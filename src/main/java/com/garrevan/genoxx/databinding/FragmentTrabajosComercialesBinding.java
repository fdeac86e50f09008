/*
 * Binds the fragment_trabajos_comerciales layout, whose children include a search field, a
 * spinner, a card, a RecyclerView and an included sub-layout. Both inflate overloads end in bind.
 * bind finds six children by ID in order, then finds the include's root and wraps it with
 * ViewSinResultadosBinding.bind before building this object. Every stored field is non-null and
 * final. The first missing ID stops binding with a NullPointerException that names it.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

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

public final class FragmentTrabajosComercialesBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialCardView cvBuscar;

  @NonNull
  public final RecyclerView recyclerTrabajosComerciales;

  @NonNull
  public final Spinner spOPcion;

  @NonNull
  public final TextInputEditText tiBuscar;

  @NonNull
  public final TextInputLayout tlBuscar;

  /**
   * Holds a nested binding for the included layout rather than a plain View, so its children are
   * reached through this field.
   */
  @NonNull
  public final ViewSinResultadosBinding viewSinResultados;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked.
   */
  private FragmentTrabajosComercialesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialCardView cvBuscar,
      @NonNull RecyclerView recyclerTrabajosComerciales, @NonNull Spinner spOPcion,
      @NonNull TextInputEditText tiBuscar, @NonNull TextInputLayout tlBuscar,
      @NonNull ViewSinResultadosBinding viewSinResultados) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.cvBuscar = cvBuscar;
    this.recyclerTrabajosComerciales = recyclerTrabajosComerciales;
    this.spOPcion = spOPcion;
    this.tiBuscar = tiBuscar;
    this.tlBuscar = tlBuscar;
    this.viewSinResultados = viewSinResultados;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrabajosComercialesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root and must place it in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrabajosComercialesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root, which bind requires; the parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_trabajos_comerciales, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrabajosComercialesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null result at any step breaks straight to the error path, leaving id on the failing
    // lookup. For example, if spOPcion is missing, id is R.id.spOPcion when the block exits, and
    // tiBuscar, tlBuscar and the include are never searched.
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.cvBuscar;
      MaterialCardView cvBuscar = ViewBindings.findChildViewById(rootView, id);
      if (cvBuscar == null) {
        break missingId;
      }

      id = R.id.recyclerTrabajosComerciales;
      RecyclerView recyclerTrabajosComerciales = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrabajosComerciales == null) {
        break missingId;
      }

      id = R.id.spOPcion;
      Spinner spOPcion = ViewBindings.findChildViewById(rootView, id);
      if (spOPcion == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputEditText tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      id = R.id.tlBuscar;
      TextInputLayout tlBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tlBuscar == null) {
        break missingId;
      }

      id = R.id.viewSinResultados;
      // Fetched as a plain View because the typed wrapper is built on the next step, not by this
      // lookup.
      View viewSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (viewSinResultados == null) {
        break missingId;
      }
      // The null check above covers only the include's root; checking the views inside it is left
      // to ViewSinResultadosBinding.bind.
      ViewSinResultadosBinding binding_viewSinResultados = ViewSinResultadosBinding.bind(viewSinResultados);

      // Reached once all seven lookups succeed; the cast throws ClassCastException if the root
      // element is not a ConstraintLayout.
      return new FragmentTrabajosComercialesBinding((ConstraintLayout) rootView, btnBuscar,
          cvBuscar, recyclerTrabajosComerciales, spOPcion, tiBuscar, tlBuscar,
          binding_viewSinResultados);
    }
    // Converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
