/*
 * Holds direct references to the views of an item_fotos_glide card so an adapter or screen can set
 * the image, progress bar and captions without searching the view tree each time. Either inflate
 * overload ends in bind, which finds the four children under the root and only then builds the
 * instance through the private constructor. A missing child stops it with a NullPointerException
 * that names that id.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

/**
 * Binding for one item_fotos_glide cell: the photo, its loading spinner and two captions.
 */
public final class ItemFotosGlideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the card rather than
   * as a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgFoto;

  @NonNull
  public final ProgressBar progressBarFoto;

  @NonNull
  public final TextView txtDescripcion;

  @NonNull
  public final TextView txtRegistro;

  private ItemFotosGlideBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgFoto,
      @NonNull ProgressBar progressBarFoto, @NonNull TextView txtDescripcion,
      @NonNull TextView txtRegistro) {
    this.rootView = rootView;
    this.imgFoto = imgFoto;
    this.progressBarFoto = progressBarFoto;
    this.txtDescripcion = txtDescripcion;
    this.txtRegistro = txtRegistro;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFotosGlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFotosGlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_fotos_glide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFotosGlideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // The label lets any failed lookup jump past the return to the throw, with id still holding
    // the id just tried; for example, if imgFoto and progressBarFoto are found but txtDescripcion
    // is not, id is R.id.txtDescripcion when the block is left.
    missingId: {
      id = R.id.imgFoto;
      ImageView imgFoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto == null) {
        break missingId;
      }

      id = R.id.progressBarFoto;
      ProgressBar progressBarFoto = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFoto == null) {
        break missingId;
      }

      id = R.id.txtDescripcion;
      TextView txtDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (txtDescripcion == null) {
        break missingId;
      }

      id = R.id.txtRegistro;
      TextView txtRegistro = ViewBindings.findChildViewById(rootView, id);
      if (txtRegistro == null) {
        break missingId;
      }

      // The cast to MaterialCardView is reached only after all four lookups succeed, so a root of
      // another type raises ClassCastException here rather than the missing-view error.
      return new ItemFotosGlideBinding((MaterialCardView) rootView, imgFoto, progressBarFoto,
          txtDescripcion, txtRegistro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
