/*
 * Builds a typed holder over the fragment_buscar_equipo layout, including a nested holder for an
 * included sub-layout. inflate produces the tree and hands its root to bind. bind resolves four
 * plain views and one container by ID, then passes that container to
 * ViewSinResultadosBinding.bind. A holder is returned only when every lookup succeeds; otherwise a
 * NullPointerException names the first ID not found.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentBuscarEquipoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final TextInputLayout ilBuscar;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a second holder, built over the view found under R.id.viewSinResultados, not a view
   * itself. Its children are reached through its own fields.
   */
  @NonNull
  public final ViewSinResultadosBinding viewSinResultados;

  /**
   * The constructor is private, so every instance comes from bind with all five lookups already
   * done.
   */
  private FragmentBuscarEquipoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBuscar, @NonNull TextInputLayout ilBuscar,
      @NonNull MaterialCardView materialCardView2, @NonNull RecyclerView recyclerView,
      @NonNull ViewSinResultadosBinding viewSinResultados) {
    this.rootView = rootView;
    this.etBuscar = etBuscar;
    this.ilBuscar = ilBuscar;
    this.materialCardView2 = materialCardView2;
    this.recyclerView = recyclerView;
    this.viewSinResultados = viewSinResultados;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuscarEquipoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, the parent must be non-null, because addView is called on it
   * directly after inflation.
   */
  @NonNull
  public static FragmentBuscarEquipoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buscar_equipo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuscarEquipoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The included layout is first found as a plain View, so this step only checks that the ID
      // exists, not its type.
      id = R.id.viewSinResultados;
      View viewSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (viewSinResultados == null) {
        break missingId;
      }
      // This nested bind runs only after the container is found. A failure inside it propagates
      // out of this method, not through the missingId path below.
      ViewSinResultadosBinding binding_viewSinResultados = ViewSinResultadosBinding.bind(viewSinResultados);

      // The root cast runs last, so a missing ID, whether at this level or inside the nested bind,
      // surfaces before a wrong root type would.
      return new FragmentBuscarEquipoBinding((ConstraintLayout) rootView, etBuscar, ilBuscar,
          materialCardView2, recyclerView, binding_viewSinResultados);
    }
    // If ilBuscar is the only missing view, id still holds R.id.ilBuscar and the message ends in
    // com.garrevan.genoxx:id/ilBuscar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
