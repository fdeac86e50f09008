/*
 * Inflates the fragment_detalle_notificacion layout, or binds an existing root, and resolves eight
 * child views by ID into final fields for the calling code. inflate builds the tree, and bind
 * verifies every required ID before it constructs the object. getRoot hands back the
 * NestedScrollView root for attaching to the screen.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

public final class FragmentDetalleNotificacionBinding implements ViewBinding {
  /**
   * The root itself is a NestedScrollView, so no ID lookup is done for it; bind only casts the
   * view it is given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnLeido;

  @NonNull
  public final MaterialButton btnLink;

  @NonNull
  public final ImageView imgNotificacion;

  @NonNull
  public final ProgressBar progresBarFoto1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDescripcion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVistas;

  /**
   * Reached only from bind, so every argument has already passed a null check.
   */
  private FragmentDetalleNotificacionBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnLeido, @NonNull MaterialButton btnLink,
      @NonNull ImageView imgNotificacion, @NonNull ProgressBar progresBarFoto1,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDescripcion,
      @NonNull TextView tvTitle, @NonNull TextView tvVistas) {
    this.rootView = rootView;
    this.btnLeido = btnLeido;
    this.btnLink = btnLink;
    this.imgNotificacion = imgNotificacion;
    this.progresBarFoto1 = progresBarFoto1;
    this.recyclerView = recyclerView;
    this.tvDescripcion = tvDescripcion;
    this.tvTitle = tvTitle;
    this.tvVistas = tvVistas;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetalleNotificacionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetalleNotificacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, while a
    // non-null parent still supplies layout params; attaching happens on the next lines only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_detalle_notificacion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetalleNotificacionBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // If progresBarFoto1 is missing, the break happens with id equal to R.id.progresBarFoto1, the
    // lookups for recyclerView and the three text views are skipped, and the message names
    // progresBarFoto1.
    missingId: {
      id = R.id.btnLeido;
      MaterialButton btnLeido = ViewBindings.findChildViewById(rootView, id);
      if (btnLeido == null) {
        break missingId;
      }

      id = R.id.btnLink;
      MaterialButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.imgNotificacion;
      ImageView imgNotificacion = ViewBindings.findChildViewById(rootView, id);
      if (imgNotificacion == null) {
        break missingId;
      }

      id = R.id.progresBarFoto1;
      ProgressBar progresBarFoto1 = ViewBindings.findChildViewById(rootView, id);
      if (progresBarFoto1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDescripcion;
      TextView tvDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tvDescripcion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVistas;
      TextView tvVistas = ViewBindings.findChildViewById(rootView, id);
      if (tvVistas == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if bind is handed a different root
      // type, even one that contains all eight IDs.
      return new FragmentDetalleNotificacionBinding((NestedScrollView) rootView, btnLeido, btnLink,
          imgNotificacion, progresBarFoto1, recyclerView, tvDescripcion, tvTitle, tvVistas);
    }
    // Only a break reaches here, with id set to the failed lookup; getResourceName turns that
    // integer into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
