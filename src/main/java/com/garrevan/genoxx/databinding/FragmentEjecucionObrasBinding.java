/*
 * Wraps the fragment_ejecucion_obras layout in an object whose final fields hold its eleven child
 * views, so callers reach them without repeated id lookups. Both inflate overloads end in bind.
 * bind resolves each view from the root in a fixed order, then either builds the instance or
 * throws, naming the first id it could not find. The instance keeps no state beyond these
 * references, which the private constructor sets once.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentEjecucionObrasBinding implements ViewBinding {
  /**
   * The layout root is private and reached only through getRoot. It is typed as ConstraintLayout
   * because bind casts the root it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final, so callers cannot swap a view for another, though they can still
   * change the views themselves.
   */
  @NonNull
  public final MaterialButton btnSincronizarTrabajos;

  @NonNull
  public final CardView cardNotificacion;

  @NonNull
  public final FloatingActionButton flGps;

  @NonNull
  public final FloatingActionButton flRefresh;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AutoCompleteTextView spFiltro;

  @NonNull
  public final TextInputLayout spFiltroLayaout;

  @NonNull
  public final TextView txtMEnsajeSincronizado;

  @NonNull
  public final TextView txtMensajeNoHayObras;

  @NonNull
  public final ImageView warningIcon;

  /**
   * The constructor is private so that instances come only from bind, which first checks that
   * every argument was found under the root.
   */
  private FragmentEjecucionObrasBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSincronizarTrabajos, @NonNull CardView cardNotificacion,
      @NonNull FloatingActionButton flGps, @NonNull FloatingActionButton flRefresh,
      @NonNull TextView notificationText, @NonNull RecyclerView recyclerView,
      @NonNull AutoCompleteTextView spFiltro, @NonNull TextInputLayout spFiltroLayaout,
      @NonNull TextView txtMEnsajeSincronizado, @NonNull TextView txtMensajeNoHayObras,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.btnSincronizarTrabajos = btnSincronizarTrabajos;
    this.cardNotificacion = cardNotificacion;
    this.flGps = flGps;
    this.flRefresh = flRefresh;
    this.notificationText = notificationText;
    this.recyclerView = recyclerView;
    this.spFiltro = spFiltro;
    this.spFiltroLayaout = spFiltroLayaout;
    this.txtMEnsajeSincronizado = txtMEnsajeSincronizado;
    this.txtMensajeNoHayObras = txtMensajeNoHayObras;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentEjecucionObrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEjecucionObrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build layout params from
    // it, while attaching is done separately below. parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ejecucion_obras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEjecucionObrasBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // landing on the error path with id still holding the id that failed.
    missingId: {
      id = R.id.btnSincronizarTrabajos;
      // ViewBindings.findChildViewById searches below the root for the id; a null result means the
      // inflated layout has no view with it.
      MaterialButton btnSincronizarTrabajos = ViewBindings.findChildViewById(rootView, id);
      if (btnSincronizarTrabajos == null) {
        break missingId;
      }

      id = R.id.card_notificacion;
      CardView cardNotificacion = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificacion == null) {
        break missingId;
      }

      id = R.id.flGps;
      FloatingActionButton flGps = ViewBindings.findChildViewById(rootView, id);
      if (flGps == null) {
        break missingId;
      }

      id = R.id.flRefresh;
      FloatingActionButton flRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spFiltro;
      AutoCompleteTextView spFiltro = ViewBindings.findChildViewById(rootView, id);
      if (spFiltro == null) {
        break missingId;
      }

      id = R.id.spFiltroLayaout;
      TextInputLayout spFiltroLayaout = ViewBindings.findChildViewById(rootView, id);
      if (spFiltroLayaout == null) {
        break missingId;
      }

      id = R.id.txtMEnsajeSincronizado;
      TextView txtMEnsajeSincronizado = ViewBindings.findChildViewById(rootView, id);
      if (txtMEnsajeSincronizado == null) {
        break missingId;
      }

      id = R.id.txtMensajeNoHayObras;
      TextView txtMensajeNoHayObras = ViewBindings.findChildViewById(rootView, id);
      if (txtMensajeNoHayObras == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, even though each child was found.
      return new FragmentEjecucionObrasBinding((ConstraintLayout) rootView, btnSincronizarTrabajos,
          cardNotificacion, flGps, flRefresh, notificationText, recyclerView, spFiltro,
          spFiltroLayaout, txtMEnsajeSincronizado, txtMensajeNoHayObras, warningIcon);
    }
    // getResourceName gives "package:type/entry", so a missing flGps is reported as "Missing
    // required view with ID: com.garrevan.genoxx:id/flGps".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view always ends here; bind never returns a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
