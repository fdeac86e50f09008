/*
 * Gives typed access to the ten child views of the fragment_inicio_actividades layout, rooted at a
 * ConstraintLayout. Instances come only from bind. Callers reach bind directly on an existing
 * tree, or through the inflate overloads, which inflate the layout, optionally attach it, and then
 * bind it. bind checks the ids in declaration order and stops at the first one absent from the
 * tree, so a successful result has every field set.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentInicioActividadesBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; all ten public fields are views located beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvHora;

  @NonNull
  public final TextInputEditText etFecha;

  @NonNull
  public final TextInputLayout ilFecha;

  @NonNull
  public final CircleImageView imgFoto;

  @NonNull
  public final LinearLayout llbody;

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

  /**
   * Reached only from bind once every lookup has returned non-null, so the stored references are
   * never null.
   */
  private FragmentInicioActividadesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvHora, @NonNull TextInputEditText etFecha,
      @NonNull TextInputLayout ilFecha, @NonNull CircleImageView imgFoto,
      @NonNull LinearLayout llbody, @NonNull ProgressBar progresBar, @NonNull TextView tvHora,
      @NonNull TextView tvNombre, @NonNull TextView tvProyecto, @NonNull TextView tvSupervisor) {
    this.rootView = rootView;
    this.cvHora = cvHora;
    this.etFecha = etFecha;
    this.ilFecha = ilFecha;
    this.imgFoto = imgFoto;
    this.llbody = llbody;
    this.progresBar = progresBar;
    this.tvHora = tvHora;
    this.tvNombre = tvNombre;
    this.tvProyecto = tvProyecto;
    this.tvSupervisor = tvSupervisor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInicioActividadesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, which leaves the root detached and without container layout params;
    // the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInicioActividadesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root, not parent, so
    // bind gets the right view; a non-null parent still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_inicio_actividades, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, including one not inflated from this layout; it succeeds only if all ten ids
   * are found below it and the view itself is a ConstraintLayout.
   */
  @NonNull
  public static FragmentInicioActividadesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.cvHora;
      MaterialCardView cvHora = ViewBindings.findChildViewById(rootView, id);
      if (cvHora == null) {
        break missingId;
      }

      id = R.id.etFecha;
      TextInputEditText etFecha = ViewBindings.findChildViewById(rootView, id);
      if (etFecha == null) {
        break missingId;
      }

      id = R.id.ilFecha;
      TextInputLayout ilFecha = ViewBindings.findChildViewById(rootView, id);
      if (ilFecha == null) {
        break missingId;
      }

      id = R.id.imgFoto;
      // The view with this id must be a CircleImageView or a subclass, since the generic lookup's
      // result is cast to that type and a mismatch throws ClassCastException.
      CircleImageView imgFoto = ViewBindings.findChildViewById(rootView, id);
      if (imgFoto == null) {
        break missingId;
      }

      id = R.id.llbody;
      LinearLayout llbody = ViewBindings.findChildViewById(rootView, id);
      if (llbody == null) {
        break missingId;
      }

      id = R.id.progresBar;
      ProgressBar progresBar = ViewBindings.findChildViewById(rootView, id);
      if (progresBar == null) {
        break missingId;
      }

      id = R.id.tvHora;
      TextView tvHora = ViewBindings.findChildViewById(rootView, id);
      if (tvHora == null) {
        break missingId;
      }

      id = R.id.tvNombre;
      TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
      if (tvNombre == null) {
        break missingId;
      }

      id = R.id.tvProyecto;
      TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvProyecto == null) {
        break missingId;
      }

      id = R.id.tvSupervisor;
      TextView tvSupervisor = ViewBindings.findChildViewById(rootView, id);
      if (tvSupervisor == null) {
        break missingId;
      }

      // rootView is cast only here, after all ten lookups, so a non-ConstraintLayout root fails
      // with ClassCastException rather than the missing-view exception.
      return new FragmentInicioActividadesBinding((ConstraintLayout) rootView, cvHora, etFecha,
          ilFecha, imgFoto, llbody, progresBar, tvHora, tvNombre, tvProyecto, tvSupervisor);
    }
    // Only reached by break, with id left at the view that was missing. For example, a layout
    // without tvSupervisor reports "com.garrevan.genoxx:id/tvSupervisor".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException although nothing null was dereferenced; callers
    // handling bind failures need to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
