/*
 * Wraps the list_item layout's root and its three required children (a divider, a submenu icon and
 * a label) in one object with typed fields. Callers either call inflate, which builds the view
 * tree and hands it to bind, or pass an existing tree straight to bind. bind finds each child in
 * turn and builds the object only if all three are present.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ListItemBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout. bind throws ClassCastException if the
   * layout's top view is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconSubmenu;

  @NonNull
  public final TextView lblListItem;

  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView iconSubmenu, @NonNull TextView lblListItem) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconSubmenu = iconSubmenu;
    this.lblListItem = lblListItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent even when not attaching, so the root gets layout params suited to
   * that parent. Attaching is then done by addView, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below reports its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconSubmenu;
      ImageView iconSubmenu = ViewBindings.findChildViewById(rootView, id);
      if (iconSubmenu == null) {
        break missingId;
      }

      id = R.id.lblListItem;
      TextView lblListItem = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ListItemBinding((ConstraintLayout) rootView, divider, iconSubmenu, lblListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
