/*
 * Binds the eight required views of the fragment_listar_almacenes layout into one holder with
 * final public fields. Both inflate overloads build the tree and pass its root to bind, which
 * looks up every id in field order. The private constructor runs only after all eight lookups
 * succeed, so the holder never has a null field. The first id that cannot be found stops the
 * lookups and is reported in a NullPointerException.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * A view binding for the fragment_listar_almacenes layout file.
 */
public final class FragmentListarAlmacenesBinding implements ViewBinding {
  /**
   * This is the root given to bind, narrowed to ConstraintLayout and returned by getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final MaterialButton btnBuscar;

  @NonNull public final TextInputEditText etBuscarAlmacen;

  @NonNull public final TextInputEditText etProyecto;

  @NonNull public final TextInputLayout ilProyecto;

  @NonNull public final TextInputLayout ilProyectoTextBox;

  @NonNull public final LinearLayout linearLayout5;

  @NonNull public final RecyclerView recyclerView;

  /**
   * The found view is assigned as an AutoCompleteTextView, so a view of another class carrying
   * this id fails with a ClassCastException.
   */
  @NonNull public final AutoCompleteTextView spProyecto;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private FragmentListarAlmacenesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull TextInputEditText etBuscarAlmacen,
      @NonNull TextInputEditText etProyecto, @NonNull TextInputLayout ilProyecto,
      @NonNull TextInputLayout ilProyectoTextBox, @NonNull LinearLayout linearLayout5,
      @NonNull RecyclerView recyclerView, @NonNull AutoCompleteTextView spProyecto) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.etBuscarAlmacen = etBuscarAlmacen;
    this.etProyecto = etProyecto;
    this.ilProyecto = ilProyecto;
    this.ilProyectoTextBox = ilProyectoTextBox;
    this.linearLayout5 = linearLayout5;
    this.recyclerView = recyclerView;
    this.spProyecto = spProyecto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListarAlmacenesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListarAlmacenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the new root that bind must search; when
    // attachToParent is true, the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_listar_almacenes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListarAlmacenesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // The order below decides which id is reported; if ilProyecto and spProyecto are both absent,
    // ilProyecto is named and spProyecto is never looked up.
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.etBuscarAlmacen;
      TextInputEditText etBuscarAlmacen = ViewBindings.findChildViewById(rootView, id);
      if (etBuscarAlmacen == null) {
        break missingId;
      }

      id = R.id.etProyecto;
      TextInputEditText etProyecto = ViewBindings.findChildViewById(rootView, id);
      if (etProyecto == null) {
        break missingId;
      }

      id = R.id.ilProyecto;
      TextInputLayout ilProyecto = ViewBindings.findChildViewById(rootView, id);
      if (ilProyecto == null) {
        break missingId;
      }

      id = R.id.ilProyectoTextBox;
      TextInputLayout ilProyectoTextBox = ViewBindings.findChildViewById(rootView, id);
      if (ilProyectoTextBox == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spProyecto;
      AutoCompleteTextView spProyecto = ViewBindings.findChildViewById(rootView, id);
      if (spProyecto == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's root.
      return new FragmentListarAlmacenesBinding((ConstraintLayout) rootView, btnBuscar,
          etBuscarAlmacen, etProyecto, ilProyecto, ilProyectoTextBox, linearLayout5, recyclerView,
          spProyecto);
    }
    // This is reached only through a break; the failed id becomes a package:type/entry name, so an
    // absent linearLayout5 gives a message ending in id/linearLayout5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
