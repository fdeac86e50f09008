/*
 * Wraps item_ruta, a LinearLayout row with an icon ImageView and a name TextView. inflate creates
 * the row and passes it to bind, which resolves both children by id; when both are found, the root
 * cast to LinearLayout and the two views go into final fields, otherwise the first missing id is
 * reported in a NullPointerException.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ItemRutaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcono;

  @NonNull
  public final TextView tvNombre;

  private ItemRutaBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcono,
      @NonNull TextView tvNombre) {
    this.rootView = rootView;
    this.imgIcono = imgIcono;
    this.tvNombre = tvNombre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRutaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRutaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ruta, parent, false);
    // Attaching here, after the inflater was told not to attach, keeps root pointing at the
    // inflated row; with attachToRoot true the inflater would return the parent instead and bind
    // would search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRutaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView imgIcono = ViewBindings.findChildViewById(rootView, id = R.id.imgIcono);
      if (imgIcono == null) {
        break missingId;
      }

      TextView tvNombre = ViewBindings.findChildViewById(rootView, id = R.id.tvNombre);
      if (tvNombre == null) {
        break missingId;
      }

      return new ItemRutaBinding((LinearLayout) rootView, imgIcono, tvNombre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
