/*
 * Binds the fragment_enviar_descargo layout to typed, non-null references for its nine child views
 * and its ConstraintLayout root. Callers either inflate the layout through one of the inflate
 * methods, which both end in bind, or call bind on a view they already inflated. bind looks up
 * each view by id and builds the object, so every public field is set once and never reassigned. A
 * layout missing any of those ids fails in bind with a NullPointerException rather than yielding a
 * partly filled binding.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentEnviarDescargoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnGrabar;

  @NonNull
  public final MaterialButton btnVerInspeccion;

  @NonNull
  public final MaterialCardView cardComentario;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextInputEditText etComentario;

  @NonNull
  public final FloatingActionButton flFoto;

  @NonNull
  public final TextInputLayout tiComentario;

  @NonNull
  public final TextView tvInspeccion;

  @NonNull
  public final TextView tvNroInspeccion;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentEnviarDescargoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnGrabar, @NonNull MaterialButton btnVerInspeccion,
      @NonNull MaterialCardView cardComentario, @NonNull MaterialCardView cardView,
      @NonNull TextInputEditText etComentario, @NonNull FloatingActionButton flFoto,
      @NonNull TextInputLayout tiComentario, @NonNull TextView tvInspeccion,
      @NonNull TextView tvNroInspeccion) {
    this.rootView = rootView;
    this.btnGrabar = btnGrabar;
    this.btnVerInspeccion = btnVerInspeccion;
    this.cardComentario = cardComentario;
    this.cardView = cardView;
    this.etComentario = etComentario;
    this.flFoto = flFoto;
    this.tiComentario = tiComentario;
    this.tvInspeccion = tvInspeccion;
    this.tvNroInspeccion = tvNroInspeccion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnviarDescargoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnviarDescargoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent without adding the view; the add happens below only when asked, so the returned
    // binding is the same either way.
    View root = inflater.inflate(R.layout.fragment_enviar_descargo, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnviarDescargoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // id is set before each lookup so that, when a lookup returns null, it still holds the id of
      // the missing view. Example: if btnGrabar is found but btnVerInspeccion is not, the block
      // exits with id equal to R.id.btnVerInspeccion and the later seven views are never searched.
      id = R.id.btnGrabar;
      MaterialButton btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.btnVerInspeccion;
      MaterialButton btnVerInspeccion = ViewBindings.findChildViewById(rootView, id);
      if (btnVerInspeccion == null) {
        break missingId;
      }

      id = R.id.cardComentario;
      MaterialCardView cardComentario = ViewBindings.findChildViewById(rootView, id);
      if (cardComentario == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etComentario;
      TextInputEditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.flFoto;
      FloatingActionButton flFoto = ViewBindings.findChildViewById(rootView, id);
      if (flFoto == null) {
        break missingId;
      }

      id = R.id.tiComentario;
      TextInputLayout tiComentario = ViewBindings.findChildViewById(rootView, id);
      if (tiComentario == null) {
        break missingId;
      }

      id = R.id.tvInspeccion;
      TextView tvInspeccion = ViewBindings.findChildViewById(rootView, id);
      if (tvInspeccion == null) {
        break missingId;
      }

      id = R.id.tvNroInspeccion;
      TextView tvNroInspeccion = ViewBindings.findChildViewById(rootView, id);
      if (tvNroInspeccion == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentEnviarDescargoBinding((ConstraintLayout) rootView, btnGrabar,
          btnVerInspeccion, cardComentario, cardView, etComentario, flFoto, tiComentario,
          tvInspeccion, tvNroInspeccion);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
