/*
 * Exposes three TextView children and one plain View of a ConstraintLayout-rooted layout as final
 * fields. The inflate overloads build the tree and pass its root to bind. bind locates each child,
 * stops at the first absent one with a NullPointerException naming it, and otherwise constructs
 * the holder.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ItemBusquedaMaterialesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCodPara;

  @NonNull
  public final TextView tvNomPara;

  @NonNull
  public final TextView tvProyectos;

  /**
   * Typed as View, so any kind of widget with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ItemBusquedaMaterialesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCodPara, @NonNull TextView tvNomPara, @NonNull TextView tvProyectos,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvCodPara = tvCodPara;
    this.tvNomPara = tvNomPara;
    this.tvProyectos = tvProyectos;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusquedaMaterialesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusquedaMaterialesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_busqueda_materiales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusquedaMaterialesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported in the exception.
    int id;
    // The order is tvCodPara, tvNomPara, tvProyectos, view. If tvProyectos and view were both
    // absent, tvProyectos is reported because the break happens before view is searched.
    missingId: {
      id = R.id.tvCodPara;
      // A view found under this id that is not a TextView causes ClassCastException on this
      // assignment, not the missing-view NullPointerException.
      TextView tvCodPara = ViewBindings.findChildViewById(rootView, id);
      if (tvCodPara == null) {
        break missingId;
      }

      id = R.id.tvNomPara;
      TextView tvNomPara = ViewBindings.findChildViewById(rootView, id);
      if (tvNomPara == null) {
        break missingId;
      }

      id = R.id.tvProyectos;
      TextView tvProyectos = ViewBindings.findChildViewById(rootView, id);
      if (tvProyectos == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails with ClassCastException if bind is given a root of
      // another type.
      return new ItemBusquedaMaterialesBinding((ConstraintLayout) rootView, tvCodPara, tvNomPara,
          tvProyectos, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
