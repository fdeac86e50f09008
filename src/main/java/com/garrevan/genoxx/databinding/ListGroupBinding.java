/*
 * Binds a list_group row with an icon and two labels in a LinearLayout root. Callers inflate it or
 * call bind on an existing row, and bind checks iconMenu, lblGuia and lblListHeader in that order,
 * throwing with the first missing id's name.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like the labels; a row layout without iconMenu cannot be bound at all.
   */
  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final TextView lblGuia;

  @NonNull
  public final TextView lblListHeader;

  private ListGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconMenu,
      @NonNull TextView lblGuia, @NonNull TextView lblListHeader) {
    this.rootView = rootView;
    this.iconMenu = iconMenu;
    this.lblGuia = lblGuia;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent, so callers that need parent layout params should use
    // the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconMenu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.lblGuia;
      TextView lblGuia = ViewBindings.findChildViewById(rootView, id);
      if (lblGuia == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      // Casting to LinearLayout ties the binding to the layout's root type; a row whose root were
      // another ViewGroup would fail here instead of in the checks above.
      return new ListGroupBinding((LinearLayout) rootView, iconMenu, lblGuia, lblListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
