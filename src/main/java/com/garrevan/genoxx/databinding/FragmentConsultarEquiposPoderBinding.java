/*
 * Keeps direct references to the views of the fragment_consultar_equipos_poder layout, including
 * an included sub-layout wrapped in its own binding. The inflate methods create the view hierarchy
 * and pass it to bind. bind looks up each view by id, throws on the first one missing, and
 * otherwise builds the instance through the private constructor. The fields are final and set
 * once, so a returned instance always holds a non-null reference for each of them.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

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
 * getRoot satisfies ViewBinding and returns the root as a ConstraintLayout.
 */
public final class FragmentConsultarEquiposPoderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final TextInputLayout ilBuscar;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final MaterialCardView materialCardView3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoCompleteTextView spEquipo;

  @NonNull
  public final AutoCompleteTextView spTipoEquipo;

  @NonNull
  public final TextInputLayout tiTipoInventario;

  @NonNull
  public final TextInputLayout tiTipoMaterial;

  /**
   * Holds a ViewSinResultadosBinding rather than a plain View, so callers reach the included
   * layout's own views through this field.
   */
  @NonNull
  public final ViewSinResultadosBinding viewSinResultados;

  /**
   * Private, so bind is the only way to create an instance, and bind has checked every argument
   * for null before calling it.
   */
  private FragmentConsultarEquiposPoderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull TextInputEditText etBuscar,
      @NonNull TextInputLayout ilBuscar, @NonNull MaterialCardView materialCardView2,
      @NonNull MaterialCardView materialCardView3, @NonNull RecyclerView recyclerView,
      @NonNull AutoCompleteTextView spEquipo, @NonNull AutoCompleteTextView spTipoEquipo,
      @NonNull TextInputLayout tiTipoInventario, @NonNull TextInputLayout tiTipoMaterial,
      @NonNull ViewSinResultadosBinding viewSinResultados) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.etBuscar = etBuscar;
    this.ilBuscar = ilBuscar;
    this.materialCardView2 = materialCardView2;
    this.materialCardView3 = materialCardView3;
    this.recyclerView = recyclerView;
    this.spEquipo = spEquipo;
    this.spTipoEquipo = spTipoEquipo;
    this.tiTipoInventario = tiTipoInventario;
    this.tiTipoMaterial = tiTipoMaterial;
    this.viewSinResultados = viewSinResultados;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultarEquiposPoderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added to it by hand
   * with addView.
   */
  @NonNull
  public static FragmentConsultarEquiposPoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching is left to the
    // next lines so that root is the layout's top view and can be bound.
    View root = inflater.inflate(R.layout.fragment_consultar_equipos_poder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether inflated here or elsewhere, the hierarchy is checked the same way by bind.
    return bind(root);
  }

  /**
   * The lookups run in declaration order, and the first null result breaks out of the labeled
   * block with id set to that view. For instance, if only spEquipo were absent, the seven earlier
   * lookups succeed and the exception names spEquipo. No later view is checked.
   */
  @NonNull
  public static FragmentConsultarEquiposPoderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.ilBuscar;
      TextInputLayout ilBuscar = ViewBindings.findChildViewById(rootView, id);
      if (ilBuscar == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.materialCardView3;
      MaterialCardView materialCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spEquipo;
      AutoCompleteTextView spEquipo = ViewBindings.findChildViewById(rootView, id);
      if (spEquipo == null) {
        break missingId;
      }

      id = R.id.spTipoEquipo;
      AutoCompleteTextView spTipoEquipo = ViewBindings.findChildViewById(rootView, id);
      if (spTipoEquipo == null) {
        break missingId;
      }

      id = R.id.tiTipoInventario;
      TextInputLayout tiTipoInventario = ViewBindings.findChildViewById(rootView, id);
      if (tiTipoInventario == null) {
        break missingId;
      }

      id = R.id.tiTipoMaterial;
      TextInputLayout tiTipoMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tiTipoMaterial == null) {
        break missingId;
      }

      id = R.id.viewSinResultados;
      // Looked up as a plain View because its binding is built from it on the next step rather
      // than stored directly.
      View viewSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (viewSinResultados == null) {
        break missingId;
      }
      // Delegates the included layout's own lookups to ViewSinResultadosBinding.bind, and only the
      // resulting binding is stored.
      ViewSinResultadosBinding binding_viewSinResultados = ViewSinResultadosBinding.bind(viewSinResultados);

      // The cast assumes the root passed in is a ConstraintLayout; any other type fails here with
      // a ClassCastException.
      return new FragmentConsultarEquiposPoderBinding((ConstraintLayout) rootView, btnBuscar,
          etBuscar, ilBuscar, materialCardView2, materialCardView3, recyclerView, spEquipo,
          spTipoEquipo, tiTipoInventario, tiTipoMaterial, binding_viewSinResultados);
    }
    // Full resource name of the first missing view, e.g. "com.garrevan.genoxx:id/spEquipo".
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this point, since the success path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
