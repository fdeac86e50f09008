/*
 * Binds the fragment_envio_de_actividades layout to typed references for a Button, a CardView and
 * a Spinner under a ConstraintLayout root. The view tree comes either from one of the inflate
 * methods or from the caller. bind checks the three ids in order and returns a binding only when
 * all are present, otherwise throwing with the missing id's name.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class FragmentEnvioDeActividadesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CardView cvActividad;

  @NonNull
  public final Spinner spActividad;

  /**
   * Reachable only from bind, so no field can be null.
   */
  private FragmentEnvioDeActividadesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull CardView cvActividad, @NonNull Spinner spActividad) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvActividad = cvActividad;
    this.spActividad = spActividad;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvioDeActividadesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvioDeActividadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes layout parameters; the explicit addView
    // handles attachment and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_envio_de_actividades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvioDeActividadesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // If spActividad alone is missing, both earlier lookups pass and id is R.id.spActividad when
      // the block exits.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cvActividad;
      CardView cvActividad = ViewBindings.findChildViewById(rootView, id);
      if (cvActividad == null) {
        break missingId;
      }

      id = R.id.spActividad;
      Spinner spActividad = ViewBindings.findChildViewById(rootView, id);
      if (spActividad == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentEnvioDeActividadesBinding((ConstraintLayout) rootView, btnSave, cvActividad,
          spActividad);
    }
    // Names the missing view by its full resource name in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
