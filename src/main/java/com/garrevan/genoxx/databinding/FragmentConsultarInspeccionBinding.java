/*
 * Keeps direct references to the views of the fragment_consultar_inspeccion layout. The inflate
 * methods create the hierarchy and pass it to bind. bind finds each view by id in a fixed order
 * and either builds a fully populated instance or throws, naming the first missing view.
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
import com.garrevan.genoxx.R;

/**
 * getRoot satisfies ViewBinding and returns the root as a ConstraintLayout.
 */
public final class FragmentConsultarInspeccionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextInputEditText etFechaFinal;

  @NonNull
  public final TextInputEditText etFechaInicio;

  @NonNull
  public final AutoCompleteTextView etInspeccion;

  @NonNull
  public final AutoCompleteTextView etTipo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, which has already ensured no argument is null.
   */
  private FragmentConsultarInspeccionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialCardView cardView,
      @NonNull TextInputEditText etFechaFinal, @NonNull TextInputEditText etFechaInicio,
      @NonNull AutoCompleteTextView etInspeccion, @NonNull AutoCompleteTextView etTipo,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.cardView = cardView;
    this.etFechaFinal = etFechaFinal;
    this.etFechaInicio = etFechaInicio;
    this.etInspeccion = etInspeccion;
    this.etTipo = etTipo;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultarInspeccionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultarInspeccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps root as the layout's own top view. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_consultar_inspeccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that returns null breaks out of the labeled block, so id holds the first missing
   * view. For example, if etTipo were absent, the five earlier lookups succeed and the exception
   * names etTipo; recyclerView is never checked.
   */
  @NonNull
  public static FragmentConsultarInspeccionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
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

      id = R.id.etInspeccion;
      AutoCompleteTextView etInspeccion = ViewBindings.findChildViewById(rootView, id);
      if (etInspeccion == null) {
        break missingId;
      }

      id = R.id.etTipo;
      AutoCompleteTextView etTipo = ViewBindings.findChildViewById(rootView, id);
      if (etTipo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or a
      // ClassCastException is thrown here.
      return new FragmentConsultarInspeccionBinding((ConstraintLayout) rootView, btnBuscar,
          cardView, etFechaFinal, etFechaInicio, etInspeccion, etTipo, recyclerView);
    }
    // Gives a readable name such as "com.garrevan.genoxx:id/etTipo" instead of a bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through a break, because success returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
