/*
 * Ties the fragment_list_almacen_stock layout to typed, non-null references to its thirteen child
 * views plus the root ConstraintLayout. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already-inflated root straight to bind.
 * bind looks each child up by id in a fixed order and throws as soon as one is absent, so a
 * returned binding always holds every view. The fields are final and set only in the constructor,
 * so one binding describes one inflated view tree for its whole life.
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

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentListAlmacenStockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final TextInputEditText etBuscarAlmacen;

  /**
   * Comes from the com.getbase floating action button library, the same library as the
   * FloatingActionsMenu in flopciones, not from Material, so its API is that library's.
   */
  @NonNull
  public final FloatingActionButton flIniciarInventario;

  @NonNull
  public final FloatingActionsMenu flopciones;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoCompleteTextView spTipoInventario;

  @NonNull
  public final AutoCompleteTextView spTipoMaterial;

  @NonNull
  public final AutoCompleteTextView spTipoPerfil;

  @NonNull
  public final TextInputLayout tiBuscarAlmacen;

  @NonNull
  public final TextInputLayout tiTipoInventario;

  @NonNull
  public final TextInputLayout tiTipoMaterial;

  @NonNull
  public final TextInputLayout tiTipoPerfil;

  /**
   * Only bind calls this, after every argument has passed its null check; keeping it private means
   * no binding can be built with an absent view.
   */
  private FragmentListAlmacenStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull TextInputEditText etBuscarAlmacen,
      @NonNull FloatingActionButton flIniciarInventario,
      @NonNull FloatingActionsMenu flopciones, @NonNull MaterialCardView materialCardView,
      @NonNull RecyclerView recyclerView, @NonNull AutoCompleteTextView spTipoInventario,
      @NonNull AutoCompleteTextView spTipoMaterial, @NonNull AutoCompleteTextView spTipoPerfil,
      @NonNull TextInputLayout tiBuscarAlmacen, @NonNull TextInputLayout tiTipoInventario,
      @NonNull TextInputLayout tiTipoMaterial, @NonNull TextInputLayout tiTipoPerfil) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.etBuscarAlmacen = etBuscarAlmacen;
    this.flIniciarInventario = flIniciarInventario;
    this.flopciones = flopciones;
    this.materialCardView = materialCardView;
    this.recyclerView = recyclerView;
    this.spTipoInventario = spTipoInventario;
    this.spTipoMaterial = spTipoMaterial;
    this.spTipoPerfil = spTipoPerfil;
    this.tiBuscarAlmacen = tiBuscarAlmacen;
    this.tiTipoInventario = tiTipoInventario;
    this.tiTipoMaterial = tiTipoMaterial;
    this.tiTipoPerfil = tiTipoPerfil;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and its XML layout params are not
   * resolved against any ViewGroup.
   */
  @NonNull
  public static FragmentListAlmacenStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListAlmacenStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater always gets false here, so it returns the inflated root rather than the
    // parent; parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_list_almacen_stock, parent, false);
    // Attaching is done by hand after inflation, so a caller passing true must also pass a
    // non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated layouts get the same missing-view check as
    // roots handed to bind.
    return bind(root);
  }

  /**
   * findChildViewById searches the root's descendants for each id; the order below is the order of
   * checks, so only the first absent view is reported.
   */
  @NonNull
  public static FragmentListAlmacenStockBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, leaving its id in `id`.
    int id;
    missingId: {
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.etBuscarAlmacen;
      TextInputEditText etBuscarAlmacen = ViewBindings.findChildViewById(rootView, id);
      // If the layout lacked etBuscarAlmacen, btnBuscar would be found, id would then hold
      // R.id.etBuscarAlmacen, this break would fire, and the eleven views after it would never be
      // looked up.
      if (etBuscarAlmacen == null) {
        break missingId;
      }

      id = R.id.flIniciarInventario;
      FloatingActionButton flIniciarInventario = ViewBindings.findChildViewById(rootView, id);
      if (flIniciarInventario == null) {
        break missingId;
      }

      id = R.id.flopciones;
      FloatingActionsMenu flopciones = ViewBindings.findChildViewById(rootView, id);
      if (flopciones == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spTipoInventario;
      AutoCompleteTextView spTipoInventario = ViewBindings.findChildViewById(rootView, id);
      if (spTipoInventario == null) {
        break missingId;
      }

      id = R.id.spTipoMaterial;
      AutoCompleteTextView spTipoMaterial = ViewBindings.findChildViewById(rootView, id);
      if (spTipoMaterial == null) {
        break missingId;
      }

      id = R.id.spTipoPerfil;
      AutoCompleteTextView spTipoPerfil = ViewBindings.findChildViewById(rootView, id);
      if (spTipoPerfil == null) {
        break missingId;
      }

      id = R.id.tiBuscarAlmacen;
      TextInputLayout tiBuscarAlmacen = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscarAlmacen == null) {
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

      id = R.id.tiTipoPerfil;
      TextInputLayout tiTipoPerfil = ViewBindings.findChildViewById(rootView, id);
      if (tiTipoPerfil == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException when
      // bind is handed a root of another type.
      return new FragmentListAlmacenStockBinding((ConstraintLayout) rootView, btnBuscar,
          etBuscarAlmacen, flIniciarInventario, flopciones, materialCardView, recyclerView,
          spTipoInventario, spTipoMaterial, spTipoPerfil, tiBuscarAlmacen, tiTipoInventario,
          tiTipoMaterial, tiTipoPerfil);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.garrevan.genoxx:id/btnBuscar" when the button is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that dropped a required view at binding time, before any
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
