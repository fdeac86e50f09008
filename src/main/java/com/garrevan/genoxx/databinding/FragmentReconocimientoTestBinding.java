/*
 * Wraps the fragment_reconocimiento_test layout, whose root is a LinearLayout and which exposes no
 * child views, so there are no id lookups. Both inflate overloads build the tree and pass its root
 * to bind. bind only checks that the root is non-null and then casts it.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrevan.genoxx.R;

public final class FragmentReconocimientoTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentReconocimientoTestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReconocimientoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReconocimientoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reconocimiento_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReconocimientoTestBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null root into a
    // NullPointerException with the message "rootView". A non-null root that is not a LinearLayout
    // fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentReconocimientoTestBinding((LinearLayout) rootView);
  }
}
