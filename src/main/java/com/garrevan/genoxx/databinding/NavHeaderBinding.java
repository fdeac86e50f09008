/*
 * Wraps the nav_header layout, a LinearLayout, in an object with typed fields for one image button
 * and three text views. inflate builds the tree from the layout resource and hands it to bind; a
 * header view created elsewhere can be passed to bind directly. bind looks up each child in order
 * and constructs the binding only if all four exist. Otherwise it throws, naming the first id it
 * could not find.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageButton. bind assigns the view found under btnSalir to this type, so a different
   * widget class with that id throws ClassCastException in bind.
   */
  @NonNull
  public final ImageButton btnSalir;

  @NonNull
  public final TextView tvEmpresa;

  @NonNull
  public final TextView tvNomUsuario;

  @NonNull
  public final TextView tvUsuario;

  /**
   * Private, so a binding with a missing header view cannot exist. bind null-checks every argument
   * before calling it.
   */
  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnSalir,
      @NonNull TextView tvEmpresa, @NonNull TextView tvNomUsuario, @NonNull TextView tvUsuario) {
    this.rootView = rootView;
    this.btnSalir = btnSalir;
    this.tvEmpresa = tvEmpresa;
    this.tvNomUsuario = tvNomUsuario;
    this.tvUsuario = tvUsuario;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even when not attaching, parent is given to the inflater so the header gets layout params
   * matching it. A true attachToParent calls addView on parent, so parent must then be non-null.
   */
  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; the error below reports its id.
    int id;
    missingId: {
      id = R.id.btnSalir;
      ImageButton btnSalir = ViewBindings.findChildViewById(rootView, id);
      if (btnSalir == null) {
        break missingId;
      }

      id = R.id.tvEmpresa;
      TextView tvEmpresa = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpresa == null) {
        break missingId;
      }

      id = R.id.tvNomUsuario;
      TextView tvNomUsuario = ViewBindings.findChildViewById(rootView, id);
      if (tvNomUsuario == null) {
        break missingId;
      }

      id = R.id.tvUsuario;
      TextView tvUsuario = ViewBindings.findChildViewById(rootView, id);
      if (tvUsuario == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step. A root of another type fails with
      // ClassCastException only after all four children were found.
      return new NavHeaderBinding((LinearLayout) rootView, btnSalir, tvEmpresa, tvNomUsuario,
          tvUsuario);
    }
    // Resolves the failing id to its "package:id/name" text, for example "<package>:id/tvUsuario"
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
