/*
 * Wraps the fragment_home layout, whose root is a ConstraintLayout, and exposes its five child
 * views as final fields. inflate builds the tree and passes it to bind. bind looks up imageSlider,
 * llBinvenido, llNoitificaciones, sinNotifi and textView in that order, then returns a complete
 * instance or throws, naming the first id it could not find.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;
import com.garrevan.genoxx.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final LinearLayout llBinvenido;

  @NonNull
  public final LinearLayout llNoitificaciones;

  @NonNull
  public final TextView sinNotifi;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after checking each view for null, so no field is null once an instance
   * exists.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull SliderView imageSlider,
      @NonNull LinearLayout llBinvenido, @NonNull LinearLayout llNoitificaciones,
      @NonNull TextView sinNotifi, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageSlider = imageSlider;
    this.llBinvenido = llBinvenido;
    this.llNoitificaciones = llNoitificaciones;
    this.sinNotifi = sinNotifi;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself for bind; parent, if given,
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.imageSlider;
      // imageSlider is checked first; a tree missing several ids reports only the earliest in this
      // order.
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.llBinvenido;
      LinearLayout llBinvenido = ViewBindings.findChildViewById(rootView, id);
      if (llBinvenido == null) {
        break missingId;
      }

      id = R.id.llNoitificaciones;
      LinearLayout llNoitificaciones = ViewBindings.findChildViewById(rootView, id);
      if (llNoitificaciones == null) {
        break missingId;
      }

      id = R.id.sinNotifi;
      TextView sinNotifi = ViewBindings.findChildViewById(rootView, id);
      if (sinNotifi == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, a check made only after
      // all five lookups pass.
      return new FragmentHomeBinding((ConstraintLayout) rootView, imageSlider, llBinvenido,
          llNoitificaciones, sinNotifi, textView);
    }
    // id still holds the failed lookup. For example, a missing sinNotifi ends the message with
    // "com.garrevan.genoxx:id/sinNotifi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
