/*
 * Wraps the FrameLayout root of R.layout.fragment_wazaza with no child views bound, so bind only
 * checks and casts the root it is given.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrevan.genoxx.R;

public final class FragmentWazazaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentWazazaBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWazazaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWazazaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind then wraps. Attaching is done
    // separately by addView.
    View root = inflater.inflate(R.layout.fragment_wazaza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWazazaBinding bind(@NonNull View rootView) {
    // Explicit check, because there are no child lookups that would fail first. A null view gives
    // a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a FrameLayout fails here with ClassCastException.
    return new FragmentWazazaBinding((FrameLayout) rootView);
  }
}
