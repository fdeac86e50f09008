/*
 * Wraps the fragment_liquidar_partidas layout, whose root is a FrameLayout. No child views are
 * bound; inflate and bind only check and keep the root.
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

public final class FragmentLiquidarPartidasBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentLiquidarPartidasBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiquidarPartidasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiquidarPartidasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_liquidar_partidas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiquidarPartidasBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so this explicit check is what rejects a null root with a
    // clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails here with ClassCastException.
    return new FragmentLiquidarPartidasBinding((FrameLayout) rootView);
  }
}
