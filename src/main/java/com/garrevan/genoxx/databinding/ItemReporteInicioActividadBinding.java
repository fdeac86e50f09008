/*
 * Holds the views of the item_reporte_inicio_actividad card: a nested hour card, a circular image,
 * a progress bar and four text views. Inflation flows through the three-argument inflate into
 * bind, which resolves each child by id under the root and passes all of them, with the root cast
 * to MaterialCardView, to the private constructor. Fields are final and set once, so a binding
 * stays tied to the one view tree it was built from.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReporteInicioActividadBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvHora;

  @NonNull
  public final CircleImageView imgFoto;

  @NonNull
  public final ProgressBar progresBar;

  @NonNull
  public final TextView tvHora;

  @NonNull
  public final TextView tvNombre;

  @NonNull
  public final TextView tvProyecto;

  @NonNull
  public final TextView tvSupervisor;

  private ItemReporteInicioActividadBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvHora, @NonNull CircleImageView imgFoto,
      @NonNull ProgressBar progresBar, @NonNull TextView tvHora, @NonNull TextView tvNombre,
      @NonNull TextView tvProyecto, @NonNull TextView tvSupervisor) {
    this.rootView = rootView;
    this.cvHora = cvHora;
    this.imgFoto = imgFoto;
    this.progresBar = progresBar;
    this.tvHora = tvHora;
    this.tvNombre = tvNombre;
    this.tvProyecto = tvProyecto;
    this.tvSupervisor = tvSupervisor;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReporteInicioActividadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container; use the three-argument form when the card is placed inside a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReporteInicioActividadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reporte_inicio_actividad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReporteInicioActividadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is assigned inside each lookup call, before the null check, so at any break it holds
    // exactly the id that failed; lookups run in a fixed order, so if both imgFoto and tvHora are
    // absent only imgFoto is reported.
    missingId: {
      MaterialCardView cvHora = ViewBindings.findChildViewById(rootView, id = R.id.cvHora);
      if (cvHora == null) {
        break missingId;
      }

      CircleImageView imgFoto = ViewBindings.findChildViewById(rootView, id = R.id.imgFoto);
      if (imgFoto == null) {
        break missingId;
      }

      ProgressBar progresBar = ViewBindings.findChildViewById(rootView, id = R.id.progresBar);
      if (progresBar == null) {
        break missingId;
      }

      TextView tvHora = ViewBindings.findChildViewById(rootView, id = R.id.tvHora);
      if (tvHora == null) {
        break missingId;
      }

      TextView tvNombre = ViewBindings.findChildViewById(rootView, id = R.id.tvNombre);
      if (tvNombre == null) {
        break missingId;
      }

      TextView tvProyecto = ViewBindings.findChildViewById(rootView, id = R.id.tvProyecto);
      if (tvProyecto == null) {
        break missingId;
      }

      TextView tvSupervisor = ViewBindings.findChildViewById(rootView, id = R.id.tvSupervisor);
      if (tvSupervisor == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a MaterialCardView; a root of another
      // type makes this line throw ClassCastException rather than the NullPointerException below.
      return new ItemReporteInicioActividadBinding((MaterialCardView) rootView, cvHora, imgFoto,
          progresBar, tvHora, tvNombre, tvProyecto, tvSupervisor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
