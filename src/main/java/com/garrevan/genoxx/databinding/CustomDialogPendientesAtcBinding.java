/*
 * Binds the custom_dialog_pendientes_atc layout, exposing its rvPendientes RecyclerView and
 * tvTitle TextView over a ConstraintLayout root. Both inflate overloads funnel into bind, which
 * checks the list first and the title second and builds the object only when both exist; otherwise
 * it throws naming the first missing id.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class CustomDialogPendientesAtcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPendientes;

  @NonNull
  public final TextView tvTitle;

  private CustomDialogPendientesAtcBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPendientes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvPendientes = rvPendientes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPendientesAtcBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must add
    // getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPendientesAtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the dialog's own root, which bind needs to
    // search and cast.
    View root = inflater.inflate(R.layout.custom_dialog_pendientes_atc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPendientesAtcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so if rvPendientes is found but tvTitle is not, the
    // exception reports tvTitle rather than rvPendientes.
    missingId: {
      id = R.id.rvPendientes;
      RecyclerView rvPendientes = ViewBindings.findChildViewById(rootView, id);
      if (rvPendientes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomDialogPendientesAtcBinding((ConstraintLayout) rootView, rvPendientes,
          tvTitle);
    }
    // getResourceName resolves the id saved at the break into a readable name; a missing view is
    // signalled by a thrown NullPointerException, never by a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
