/*
 * Binds nine child views of the fragment_registrar_alargue layout, three text inputs among them,
 * to final public fields of a ConstraintLayout-rooted binding. Both inflate overloads create the
 * tree and pass its root to bind. bind resolves each id in turn and builds the binding only when
 * all nine are present. Otherwise the id last assigned before the break is turned into its
 * resource name and thrown inside a NullPointerException. Nothing is held apart from the views, so
 * a binding stays fixed once it is created.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.R;

public final class FragmentRegistrarAlargueBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final TextInputEditText etComentario;

  @NonNull
  public final TextInputEditText etHoraAlargue;

  @NonNull
  public final TextInputEditText etNroOrden2;

  @NonNull
  public final LinearLayout lyDetalle;

  @NonNull
  public final LinearLayout lyRegistro;

  @NonNull
  public final TextView tvFecha;

  @NonNull
  public final TextView tvNroOrden;

  @NonNull
  public final TextView tvProyecto;

  /**
   * Only bind reaches this, with every argument already checked for null.
   */
  private FragmentRegistrarAlargueBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGrabar, @NonNull TextInputEditText etComentario,
      @NonNull TextInputEditText etHoraAlargue, @NonNull TextInputEditText etNroOrden2,
      @NonNull LinearLayout lyDetalle, @NonNull LinearLayout lyRegistro, @NonNull TextView tvFecha,
      @NonNull TextView tvNroOrden, @NonNull TextView tvProyecto) {
    this.rootView = rootView;
    this.btnGrabar = btnGrabar;
    this.etComentario = etComentario;
    this.etHoraAlargue = etHoraAlargue;
    this.etNroOrden2 = etNroOrden2;
    this.lyDetalle = lyDetalle;
    this.lyRegistro = lyRegistro;
    this.tvFecha = tvFecha;
    this.tvNroOrden = tvNroOrden;
    this.tvProyecto = tvProyecto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrarAlargueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrarAlargueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches the root, so it is
    // never added twice. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_registrar_alargue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrarAlargueBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Example: if btnGrabar, etComentario and etHoraAlargue are found but etNroOrden2 is not, id
    // still holds R.id.etNroOrden2 when the break runs. That id is the one reported, even if later
    // views such as tvFecha are missing as well.
    missingId: {
      id = R.id.btnGrabar;
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.etComentario;
      TextInputEditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.etHoraAlargue;
      TextInputEditText etHoraAlargue = ViewBindings.findChildViewById(rootView, id);
      if (etHoraAlargue == null) {
        break missingId;
      }

      id = R.id.etNroOrden2;
      TextInputEditText etNroOrden2 = ViewBindings.findChildViewById(rootView, id);
      if (etNroOrden2 == null) {
        break missingId;
      }

      id = R.id.lyDetalle;
      LinearLayout lyDetalle = ViewBindings.findChildViewById(rootView, id);
      if (lyDetalle == null) {
        break missingId;
      }

      id = R.id.lyRegistro;
      LinearLayout lyRegistro = ViewBindings.findChildViewById(rootView, id);
      if (lyRegistro == null) {
        break missingId;
      }

      id = R.id.tvFecha;
      TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
      if (tvFecha == null) {
        break missingId;
      }

      id = R.id.tvNroOrden;
      TextView tvNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden == null) {
        break missingId;
      }

      id = R.id.tvProyecto;
      TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvProyecto == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentRegistrarAlargueBinding((ConstraintLayout) rootView, btnGrabar,
          etComentario, etHoraAlargue, etNroOrden2, lyDetalle, lyRegistro, tvFecha, tvNroOrden,
          tvProyecto);
    }
    // The reported name has the form "com.garrevan.genoxx:id/etHoraAlargue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
