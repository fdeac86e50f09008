/*
 * Holds typed references to the tvCargo, tvCodPara and tvNomPara text views and a plain View from
 * a layout rooted in a ConstraintLayout. Both inflate overloads inflate the layout and funnel into
 * bind. bind checks the children in a fixed order and either returns a complete holder or throws,
 * naming the first missing id.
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

public final class ItemBusquedaPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCargo;

  @NonNull
  public final TextView tvCodPara;

  @NonNull
  public final TextView tvNomPara;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already rejected null children.
   */
  private ItemBusquedaPersonalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCargo,
      @NonNull TextView tvCodPara, @NonNull TextView tvNomPara, @NonNull View view) {
    this.rootView = rootView;
    this.tvCargo = tvCargo;
    this.tvCodPara = tvCodPara;
    this.tvNomPara = tvNomPara;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusquedaPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusquedaPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout params here. It is joined below only if
    // attachToParent is true, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.item_busqueda_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusquedaPersonalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; its id is then reported in the exception.
    int id;
    // tvCargo is checked first, so a layout lacking both tvCargo and view reports tvCargo.
    missingId: {
      id = R.id.tvCargo;
      TextView tvCargo = ViewBindings.findChildViewById(rootView, id);
      if (tvCargo == null) {
        break missingId;
      }

      id = R.id.tvCodPara;
      TextView tvCodPara = ViewBindings.findChildViewById(rootView, id);
      if (tvCodPara == null) {
        break missingId;
      }

      id = R.id.tvNomPara;
      TextView tvNomPara = ViewBindings.findChildViewById(rootView, id);
      if (tvNomPara == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemBusquedaPersonalBinding((ConstraintLayout) rootView, tvCargo, tvCodPara,
          tvNomPara, view);
    }
    // The message is built from the full resource name, for example one ending in id/view when the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
