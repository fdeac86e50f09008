/*
 * Binds the fragment_grabar_stock_fisico layout, whose 17 required views include six buttons and a
 * menu from the com.getbase.floatingactionbutton package, a RecyclerView, a TableLayout and three
 * total TextViews. inflate creates the tree, using parent only for layout parameters, and passes
 * the root to bind. bind finds each view by id in a fixed order, stops at the first one absent,
 * and otherwise builds the binding through the private constructor. The fields are final and
 * exposed directly, so a binding always refers to one tree, and getRoot returns that tree's
 * ConstraintLayout root.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentGrabarStockFisicoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final TextInputEditText etBuscar;

  /**
   * These FloatingActionButton fields and flopciones use the com.getbase types rather than the
   * Material FloatingActionButton, so their methods are that library's.
   */
  @NonNull
  public final FloatingActionButton flAddMaterial;

  @NonNull
  public final FloatingActionButton flFinalizar;

  @NonNull
  public final FloatingActionButton flFotos;

  @NonNull
  public final FloatingActionButton flFotosSustento;

  @NonNull
  public final FloatingActionButton flGuiaDevolucion;

  @NonNull
  public final FloatingActionButton flImprimir;

  /**
   * The menu and each of its buttons are bound as separate fields, and bind checks each one by its
   * own id.
   */
  @NonNull
  public final FloatingActionsMenu flopciones;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextInputLayout tiBuscar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Ids containing an underscore map to camel-case field names. For example,
   * R.id.tvTotalDiferencia_tl is stored as tvTotalDiferenciaTl, and the Fisico and Sistema totals
   * follow the same pattern.
   */
  @NonNull
  public final TextView tvTotalDiferenciaTl;

  @NonNull
  public final TextView tvTotalFisicoTl;

  @NonNull
  public final TextView tvTotalSistemaTl;

  private FragmentGrabarStockFisicoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView3, @NonNull CardView cardView4, @NonNull TextInputEditText etBuscar,
      @NonNull FloatingActionButton flAddMaterial, @NonNull FloatingActionButton flFinalizar,
      @NonNull FloatingActionButton flFotos, @NonNull FloatingActionButton flFotosSustento,
      @NonNull FloatingActionButton flGuiaDevolucion, @NonNull FloatingActionButton flImprimir,
      @NonNull FloatingActionsMenu flopciones, @NonNull RecyclerView recyclerView,
      @NonNull TableLayout tableLayout, @NonNull TextInputLayout tiBuscar, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalDiferenciaTl, @NonNull TextView tvTotalFisicoTl,
      @NonNull TextView tvTotalSistemaTl) {
    this.rootView = rootView;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.etBuscar = etBuscar;
    this.flAddMaterial = flAddMaterial;
    this.flFinalizar = flFinalizar;
    this.flFotos = flFotos;
    this.flFotosSustento = flFotosSustento;
    this.flGuiaDevolucion = flGuiaDevolucion;
    this.flImprimir = flImprimir;
    this.flopciones = flopciones;
    this.recyclerView = recyclerView;
    this.tableLayout = tableLayout;
    this.tiBuscar = tiBuscar;
    this.tvTitle = tvTitle;
    this.tvTotalDiferenciaTl = tvTotalDiferenciaTl;
    this.tvTotalFisicoTl = tvTotalFisicoTl;
    this.tvTotalSistemaTl = tvTotalSistemaTl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrabarStockFisicoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrabarStockFisicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result the layout root, which bind casts to ConstraintLayout;
    // with true the inflater would return parent instead. attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_grabar_stock_fisico, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, already inflated. Views are searched for under it,
   * and any absent id causes a NullPointerException rather than a partial binding.
   */
  @NonNull
  public static FragmentGrabarStockFisicoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // A break leaves id at the lookup that failed. For example, with tableLayout and tvTitle both
    // absent, the break happens at tableLayout and tvTitle is never looked up.
    missingId: {
      id = R.id.cardView3;
      // A view of the wrong class under an id fails with ClassCastException at this assignment
      // instead of breaking out.
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.flAddMaterial;
      FloatingActionButton flAddMaterial = ViewBindings.findChildViewById(rootView, id);
      if (flAddMaterial == null) {
        break missingId;
      }

      id = R.id.flFinalizar;
      FloatingActionButton flFinalizar = ViewBindings.findChildViewById(rootView, id);
      if (flFinalizar == null) {
        break missingId;
      }

      id = R.id.flFotos;
      FloatingActionButton flFotos = ViewBindings.findChildViewById(rootView, id);
      if (flFotos == null) {
        break missingId;
      }

      id = R.id.flFotosSustento;
      FloatingActionButton flFotosSustento = ViewBindings.findChildViewById(rootView, id);
      if (flFotosSustento == null) {
        break missingId;
      }

      id = R.id.flGuiaDevolucion;
      FloatingActionButton flGuiaDevolucion = ViewBindings.findChildViewById(rootView, id);
      if (flGuiaDevolucion == null) {
        break missingId;
      }

      id = R.id.flImprimir;
      FloatingActionButton flImprimir = ViewBindings.findChildViewById(rootView, id);
      if (flImprimir == null) {
        break missingId;
      }

      id = R.id.flopciones;
      FloatingActionsMenu flopciones = ViewBindings.findChildViewById(rootView, id);
      if (flopciones == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tiBuscar;
      TextInputLayout tiBuscar = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDiferencia_tl;
      TextView tvTotalDiferenciaTl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiferenciaTl == null) {
        break missingId;
      }

      id = R.id.tvTotalFisico_tl;
      TextView tvTotalFisicoTl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFisicoTl == null) {
        break missingId;
      }

      id = R.id.tvTotalSistema_tl;
      TextView tvTotalSistemaTl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSistemaTl == null) {
        break missingId;
      }

      // Reached only after all 17 checks pass; the root cast still throws if the layout's top
      // element is not a ConstraintLayout.
      return new FragmentGrabarStockFisicoBinding((ConstraintLayout) rootView, cardView3, cardView4,
          etBuscar, flAddMaterial, flFinalizar, flFotos, flFotosSustento, flGuiaDevolucion,
          flImprimir, flopciones, recyclerView, tableLayout, tiBuscar, tvTitle,
          tvTotalDiferenciaTl, tvTotalFisicoTl, tvTotalSistemaTl);
    }
    // getResourceName turns the int id into its full name, in the form package:id/tvTitle, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
