/*
 * Gives typed access to the four required children of the fragment_buscador_de_guias layout. Both
 * inflate overloads feed the inflated root into bind, which looks up each child by ID in turn.
 * bind either builds an immutable holder or throws, naming the first ID it could not find. The
 * holder's getRoot is the fragment's view, and the public fields are fixed for the holder's
 * lifetime.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentBuscadorDeGuiasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBuscar;

  @NonNull
  public final LinearLayout llNoHayResultados;

  /**
   * This field is bound to R.id.recyclerview, with a lower-case v, which is a different resource
   * entry from R.id.recyclerView. Renaming either ID in the layout breaks bind.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextInputLayout tiBuscar;

  /**
   * The constructor is reachable only from bind and copies the references as given, with no checks
   * of its own.
   */
  private FragmentBuscadorDeGuiasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBuscar, @NonNull LinearLayout llNoHayResultados,
      @NonNull RecyclerView recyclerview, @NonNull TextInputLayout tiBuscar) {
    this.rootView = rootView;
    this.etBuscar = etBuscar;
    this.llNoHayResultados = llNoHayResultados;
    this.recyclerview = recyclerview;
    this.tiBuscar = tiBuscar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuscadorDeGuiasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null. Inflation never attaches on its own,
   * and the add happens only through the explicit addView call.
   */
  @NonNull
  public static FragmentBuscadorDeGuiasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buscador_de_guias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout that contains all four IDs. The cast is done only after
   * every lookup has succeeded.
   */
  @NonNull
  public static FragmentBuscadorDeGuiasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id ahead of each lookup keeps it pointing at the view that failed. If etBuscar
      // and tiBuscar are both missing, etBuscar is reported because it is checked first.
      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.llNoHayResultados;
      LinearLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNoHayResultados == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputLayout tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all references passed to the constructor are
      // non-null.
      return new FragmentBuscadorDeGuiasBinding((ConstraintLayout) rootView, etBuscar,
          llNoHayResultados, recyclerview, tiBuscar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from rootView's Resources, so the ID must belong to the package
    // whose resources that view uses.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
