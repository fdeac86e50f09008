package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrevan.genoxx.R;

/**
 * Binding for view_sin_resultados, the empty-list placeholder included by several screens. No
 * child is read by code, so the binding holds only the root.
 */
public final class ViewSinResultadosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewSinResultadosBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSinResultadosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSinResultadosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_sin_resultados, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSinResultadosBinding bind(@NonNull View rootView) {
    // A null root would pass the cast, so it is refused here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSinResultadosBinding((LinearLayout) rootView);
  }
}
