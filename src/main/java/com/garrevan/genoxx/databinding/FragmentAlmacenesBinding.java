/*
 * Wraps the fragment_almacenes layout, whose binding has no child fields, only the
 * ConstraintLayout root. inflate builds the layout and bind just stores that root.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrevan.genoxx.R;

/**
 * Instances hold only the root view.
 */
public final class FragmentAlmacenesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentAlmacenesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlmacenesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlmacenesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_almacenes, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlmacenesBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only case bind rejects here; a
    // non-ConstraintLayout root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentAlmacenesBinding((ConstraintLayout) rootView);
  }
}
