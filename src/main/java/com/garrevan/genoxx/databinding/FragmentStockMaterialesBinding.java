/*
 * Binds the fragment_stock_materiales layout to a button, a text input and its layout, a
 * LinearLayout, a list, a switch and a text view under a ConstraintLayout root. inflate builds the
 * view tree and hands its root to bind. bind resolves the seven children by id in declaration
 * order and throws, naming the first one that is absent. Otherwise it returns a binding whose
 * final fields the caller reads directly.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentStockMaterialesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinuar;

  @NonNull
  public final TextInputEditText etFiltro;

  @NonNull
  public final TextInputLayout ilFiltro;

  /**
   * Lookups search the whole tree below the root, so this view and the others are found however
   * deeply they are nested.
   */
  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchVerMaterialesConLote;

  @NonNull
  public final TextView textSwitchLabel;

  private FragmentStockMaterialesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinuar, @NonNull TextInputEditText etFiltro,
      @NonNull TextInputLayout ilFiltro, @NonNull LinearLayout llSwitch,
      @NonNull RecyclerView recyclerView, @NonNull SwitchCompat switchVerMaterialesConLote,
      @NonNull TextView textSwitchLabel) {
    this.rootView = rootView;
    this.btnContinuar = btnContinuar;
    this.etFiltro = etFiltro;
    this.ilFiltro = ilFiltro;
    this.llSwitch = llSwitch;
    this.recyclerView = recyclerView;
    this.switchVerMaterialesConLote = switchVerMaterialesConLote;
    this.textSwitchLabel = textSwitchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockMaterialesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockMaterialesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the returned view is the layout's root rather
    // than parent; parent, if given, is used only to build layout parameters.
    View root = inflater.inflate(R.layout.fragment_stock_materiales, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockMaterialesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btnContinuar is checked first, so when several views are absent it is reported ahead of
      // the others.
      id = R.id.btnContinuar;
      MaterialButton btnContinuar = ViewBindings.findChildViewById(rootView, id);
      if (btnContinuar == null) {
        break missingId;
      }

      id = R.id.etFiltro;
      TextInputEditText etFiltro = ViewBindings.findChildViewById(rootView, id);
      if (etFiltro == null) {
        break missingId;
      }

      id = R.id.ilFiltro;
      TextInputLayout ilFiltro = ViewBindings.findChildViewById(rootView, id);
      if (ilFiltro == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchVerMaterialesConLote;
      // The generic lookup result is cast to SwitchCompat on assignment; a view with this id but
      // of another class throws ClassCastException rather than taking the missing-view path.
      SwitchCompat switchVerMaterialesConLote = ViewBindings.findChildViewById(rootView, id);
      if (switchVerMaterialesConLote == null) {
        break missingId;
      }

      id = R.id.textSwitchLabel;
      TextView textSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentStockMaterialesBinding((ConstraintLayout) rootView, btnContinuar,
          etFiltro, ilFiltro, llSwitch, recyclerView, switchVerMaterialesConLote, textSwitchLabel);
    }
    // Produces names like com.garrevan.genoxx:id/llSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if etFiltro is found but ilFiltro is not, the block exits with id set to
    // R.id.ilFiltro, so the message names ilFiltro and the four later lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
