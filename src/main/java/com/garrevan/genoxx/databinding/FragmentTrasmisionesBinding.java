/*
 * Binds the fragment_trasmisiones layout: three MaterialButtons, a FrameLayout, a Guideline, a
 * LinearLayout and a TextureView under a ConstraintLayout root. Both inflate overloads lead to
 * bind. bind finds the seven children in declaration order and passes them to the private
 * constructor only when every one is present. Each field is set once and never changes. Otherwise
 * the first missing child is reported through a NullPointerException carrying its resource name.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

public final class FragmentTrasmisionesBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartStream;

  @NonNull
  public final MaterialButton btnStopStream;

  @NonNull
  public final MaterialButton btnSwitchCamera;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final TextureView textureView;

  /**
   * Private; bind is its only caller and passes only views it has already checked against null.
   */
  private FragmentTrasmisionesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartStream, @NonNull MaterialButton btnStopStream,
      @NonNull MaterialButton btnSwitchCamera, @NonNull FrameLayout frameLayout,
      @NonNull Guideline guideline2, @NonNull LinearLayout linearLayout11,
      @NonNull TextureView textureView) {
    this.rootView = rootView;
    this.btnStartStream = btnStartStream;
    this.btnStopStream = btnStopStream;
    this.btnSwitchCamera = btnSwitchCamera;
    this.frameLayout = frameLayout;
    this.guideline2 = guideline2;
    this.linearLayout11 = linearLayout11;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrasmisionesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, so the returned root is detached and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrasmisionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root for bind; the parent, when given, only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_trasmisiones, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrasmisionesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // On any null result control leaves the block with id still set to the failed ID. For example,
    // if btnSwitchCamera is missing, the start and stop buttons are found, id becomes
    // R.id.btnSwitchCamera, and the four later lookups are skipped.
    missingId: {
      id = R.id.btnStartStream;
      MaterialButton btnStartStream = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStream == null) {
        break missingId;
      }

      id = R.id.btnStopStream;
      MaterialButton btnStopStream = ViewBindings.findChildViewById(rootView, id);
      if (btnStopStream == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      MaterialButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast throws ClassCastException if the root
      // element is not a ConstraintLayout.
      return new FragmentTrasmisionesBinding((ConstraintLayout) rootView, btnStartStream,
          btnStopStream, btnSwitchCamera, frameLayout, guideline2, linearLayout11, textureView);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
