/*
 * Binds the fragment_pages layout to typed fields for an extended floating button, a TabLayout and
 * a ViewPager2. inflate leads into bind, which finds all three ids under the root before calling
 * the private constructor, so an instance never holds a null view. A missing id produces a
 * NullPointerException naming it.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.garrevan.genoxx.R;

public final class FragmentPagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton flCronometro;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The field and id are viewPager here, distinct from the viewPager2 id used by
   * fragment_menu_ejecucion, so code for this layout must use this name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton flCronometro, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flCronometro = flCronometro;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, addView is called on parent, which
    // therefore must not be null.
    View root = inflater.inflate(R.layout.fragment_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigning id ahead of each lookup lets the code after the block report exactly which view
      // was missing, the first one in this order.
      id = R.id.flCronometro;
      ExtendedFloatingActionButton flCronometro = ViewBindings.findChildViewById(rootView, id);
      if (flCronometro == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if bind was given
      // another view type.
      return new FragmentPagesBinding((ConstraintLayout) rootView, flCronometro, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
