/*
 * Binds item_serie, a LinearLayout holding one TextView. bind makes a single lookup, so it either
 * returns a binding whose tvSerie is non-null or throws naming that id; the inflate overloads
 * differ only in whether a parent supplies layout parameters and receives the row.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ItemSerieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSerie;

  private ItemSerieBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSerie) {
    this.rootView = rootView;
    this.tvSerie = tvSerie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSerieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_serie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSerieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView tvSerie = ViewBindings.findChildViewById(rootView, id = R.id.tvSerie);
      if (tvSerie == null) {
        break missingId;
      }

      // With one child the labeled block has a single break, which can only come from tvSerie, so
      // the failure message always names that id.
      return new ItemSerieBinding((LinearLayout) rootView, tvSerie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
