/*
 * Wraps the dialog_fullscreen_image layout and exposes its gesture image view and its progress bar
 * as typed fields on a RelativeLayout root. inflate builds the layout and hands the root to bind,
 * which looks up both children and throws if either is absent.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cuneytayyildiz.gestureimageview.GestureImageView;
import com.garrevan.genoxx.R;

/**
 * Fields are final and are filled once by the private constructor, which bind alone reaches.
 */
public final class DialogFullscreenImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GestureImageView imageViewFullscreen;

  @NonNull
  public final ProgressBar progressBarFullscreen;

  private DialogFullscreenImageBinding(@NonNull RelativeLayout rootView,
      @NonNull GestureImageView imageViewFullscreen,
      @NonNull ProgressBar progressBarFullscreen) {
    this.rootView = rootView;
    this.imageViewFullscreen = imageViewFullscreen;
    this.progressBarFullscreen = progressBarFullscreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind cast and stored; a root of another type fails
    // earlier, in bind.
    return rootView;
  }

  @NonNull
  public static DialogFullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root rather than
    // the parent, which is the view bind expects; if attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_fullscreen_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // The image view is checked first, so a layout missing both children reports
      // imageViewFullscreen.
      id = R.id.imageViewFullscreen;
      GestureImageView imageViewFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFullscreen == null) {
        break missingId;
      }

      id = R.id.progressBarFullscreen;
      ProgressBar progressBarFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFullscreen == null) {
        break missingId;
      }

      return new DialogFullscreenImageBinding((RelativeLayout) rootView, imageViewFullscreen,
          progressBarFullscreen);
    }
    // Resolves the id that the lookup left in id into a name such as one ending in
    // id/progressBarFullscreen, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
