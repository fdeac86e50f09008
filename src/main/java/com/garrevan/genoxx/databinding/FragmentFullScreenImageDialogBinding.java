/*
 * Binds the fragment_full_screen_image_dialog layout to typed references for five views under a
 * ConstraintLayout root. They are an inner ConstraintLayout, an ImageViewTouch from the imagezoom
 * library, a ProgressBar, a Toolbar and a WebView. The inflate overloads build the tree and pass
 * it to bind. bind fetches the five views by id in order and throws a NullPointerException naming
 * the first missing one.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public final class FragmentFullScreenImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by its own id, distinct from rootView, which bind takes from
   * the view it was given.
   */
  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageViewTouch imageView;

  @NonNull
  public final ProgressBar progressBarFoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Only bind calls this, once every view is known to be non-null.
   */
  private FragmentFullScreenImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageContainer, @NonNull ImageViewTouch imageView,
      @NonNull ProgressBar progressBarFoto, @NonNull Toolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.progressBarFoto = progressBarFoto;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; attaching is done afterwards, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_full_screen_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenImageDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // If the toolbar id is absent, the first three lookups succeed, id is left at R.id.toolbar
      // and webView is never searched.
      id = R.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageViewTouch imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBarFoto;
      ProgressBar progressBarFoto = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentFullScreenImageDialogBinding((ConstraintLayout) rootView, imageContainer,
          imageView, progressBarFoto, toolbar, webView);
    }
    // Converts the id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
