/*
 * Binds the activity_main layout, a DrawerLayout root whose descendants include a FrameLayout, a
 * NavigationView, an ExpandableListView, a TextView, an ImageView, a LinearLayout and a
 * MaterialCardView. Both inflate overloads inflate the layout detached and hand the root to bind.
 * bind finds the seven children by id, reuses the root itself as drawerLayout and builds the
 * instance only when every lookup succeeds.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.garrevan.genoxx.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialCardView btnHome;

  @NonNull
  public final FrameLayout content;

  /**
   * Refers to the root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView elvMainMenu;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final TextView lblListHeader;

  @NonNull
  public final LinearLayout llNavView;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull MaterialCardView btnHome,
      @NonNull FrameLayout content, @NonNull DrawerLayout drawerLayout,
      @NonNull ExpandableListView elvMainMenu, @NonNull ImageView iconMenu,
      @NonNull TextView lblListHeader, @NonNull LinearLayout llNavView,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.elvMainMenu = elvMainMenu;
    this.iconMenu = iconMenu;
    this.lblListHeader = lblListHeader;
    this.llNavView = llNavView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnHome;
      MaterialCardView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is taken as the drawer without an id lookup. It must be a DrawerLayout, or this
      // cast throws ClassCastException after btnHome and content have already been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.elvMainMenu;
      ExpandableListView elvMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (elvMainMenu == null) {
        break missingId;
      }

      id = R.id.iconMenu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.lblListHeader;
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      id = R.id.llNavView;
      LinearLayout llNavView = ViewBindings.findChildViewById(rootView, id);
      if (llNavView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, btnHome, content, drawerLayout,
          elvMainMenu, iconMenu, lblListHeader, llNavView, navView);
    }
    // For example, a layout without the navigation view breaks out with id = R.id.nav_view, and
    // the message ends in id/nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
