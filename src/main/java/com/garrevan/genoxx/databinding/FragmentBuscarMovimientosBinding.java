/*
 * Holds typed references to ten required views in the fragment_buscar_movimientos layout: two
 * buttons, two text fields with their wrapping layouts, three LinearLayouts and a list. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves each ID in
 * declaration order and builds the holder through the private constructor only when none is
 * missing. Otherwise it throws, naming the first missing ID. All fields are final, so a holder
 * always refers to the same tree.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A holder is tied to one inflated tree. Inflating again yields a new holder, and views from the
 * old tree are not shared with it.
 */
public final class FragmentBuscarMovimientosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor to the view found under the ID of the same
   * name and is never null once the holder exists.
   */
  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialButton btnEnviarGuias;

  @NonNull
  public final TextInputEditText etBuscaFecha;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final LinearLayout linearBusqueda;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout llNoHayResultados;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextInputLayout tiBuscaFecha;

  @NonNull
  public final TextInputLayout tiBuscar;

  /**
   * The constructor is private and does no checks, so its non-null guarantee rests entirely on
   * bind.
   */
  private FragmentBuscarMovimientosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialButton btnEnviarGuias,
      @NonNull TextInputEditText etBuscaFecha, @NonNull TextInputEditText etBuscar,
      @NonNull LinearLayout linearBusqueda, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout llNoHayResultados, @NonNull RecyclerView recyclerview,
      @NonNull TextInputLayout tiBuscaFecha, @NonNull TextInputLayout tiBuscar) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.btnEnviarGuias = btnEnviarGuias;
    this.etBuscaFecha = etBuscaFecha;
    this.etBuscar = etBuscar;
    this.linearBusqueda = linearBusqueda;
    this.linearButtons = linearButtons;
    this.llNoHayResultados = llNoHayResultados;
    this.recyclerview = recyclerview;
    this.tiBuscaFecha = tiBuscaFecha;
    this.tiBuscar = tiBuscar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload passes a null parent with no attach. The root therefore gets no layout params,
   * and the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentBuscarMovimientosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentBuscarMovimientosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent serves only for layout params, and attaching
    // is the explicit step below.
    View root = inflater.inflate(R.layout.fragment_buscar_movimientos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView can come from any source that has all ten IDs and a ConstraintLayout at the top. Both
   * conditions are checked only here.
   */
  @NonNull
  public static FragmentBuscarMovimientosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break anywhere inside this block skips the return and falls through to the name lookup and
    // throw.
    missingId: {
      // The order of these ten lookups decides which ID a failure reports. If btnEnviarGuias and
      // tiBuscar are both absent, the message names btnEnviarGuias because it is tried earlier.
      id = R.id.btnBuscar;
      // The generic lookup assigns its result to the declared field type, so a view of the wrong
      // class under this ID raises ClassCastException rather than reaching the null check.
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnEnviarGuias;
      MaterialButton btnEnviarGuias = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviarGuias == null) {
        break missingId;
      }

      id = R.id.etBuscaFecha;
      TextInputEditText etBuscaFecha = ViewBindings.findChildViewById(rootView, id);
      if (etBuscaFecha == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.linearBusqueda;
      LinearLayout linearBusqueda = ViewBindings.findChildViewById(rootView, id);
      if (linearBusqueda == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.llNoHayResultados;
      LinearLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNoHayResultados == null) {
        break missingId;
      }

      // This lookup uses the lower-case recyclerview entry, not the camel-case R.id.recyclerView
      // entry, so the layout must use that exact ID.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tiBuscaFecha;
      TextInputLayout tiBuscaFecha = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscaFecha == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputLayout tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      // This call is reached only after all ten views are found. The ConstraintLayout cast comes
      // last, so a missing ID is reported ahead of a wrong root type.
      return new FragmentBuscarMovimientosBinding((ConstraintLayout) rootView, btnBuscar,
          btnEnviarGuias, etBuscaFecha, etBuscar, linearBusqueda, linearButtons, llNoHayResultados,
          recyclerview, tiBuscaFecha, tiBuscar);
    }
    // The ID is turned back into its resource name, e.g. com.garrevan.genoxx:id/tiBuscar, so the
    // message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the prefix Missing required view with ID:
    // followed by the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
