/*
 * Binds the fragment_detalle_trabajos_comerciales layout, whose LinearLayout root holds a
 * TabLayout and a ViewPager2. inflate builds the tree and passes it on, while bind checks that
 * both child ids exist and throws if either is absent.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrevan.genoxx.R;

/**
 * Both child fields are non-null once construction succeeds, because bind verifies them first.
 */
public final class FragmentDetalleTrabajosComercialesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout1;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentDetalleTrabajosComercialesBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout1, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.tabLayout1 = tabLayout1;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalleTrabajosComercialesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleTrabajosComercialesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same parent-but-not-attached pattern as the other binding; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detalle_trabajos_comerciales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleTrabajosComercialesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // tabLayout1 is checked first, so if both views are missing the error names tabLayout1.
    missingId: {
      id = R.id.tabLayout1;
      TabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentDetalleTrabajosComercialesBinding((LinearLayout) rootView, tabLayout1,
          viewPager2);
    }
    // Reports the resource name of whichever of the two ids was left in id at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
