/*
 * Binds the fragment_consulta_historica_patente layout, which carries eight required child views
 * under a ConstraintLayout root. They are a MaterialButton, a MaterialCardView, a LinearLayout, a
 * RecyclerView, an AutoCompleteTextView, two TextInputLayouts and a TextInputEditText. inflate
 * builds the view tree and hands the root to bind, which looks up the eight ids one after another.
 * bind constructs the binding only when every lookup succeeds. On the first failure it throws a
 * NullPointerException naming that view, so a partly bound object never exists.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * All nine fields are set once by the private constructor and never reassigned.
 */
public final class FragmentConsultaHistoricaPatenteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout llNoHayResultados;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AutoCompleteTextView spTipoBusqueda;

  @NonNull
  public final TextInputLayout tlDestinatario;

  @NonNull
  public final TextInputLayout tlTipoBusqueda;

  @NonNull
  public final TextInputEditText txtDestinatario;

  private FragmentConsultaHistoricaPatenteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout llNoHayResultados, @NonNull RecyclerView recyclerview,
      @NonNull AutoCompleteTextView spTipoBusqueda, @NonNull TextInputLayout tlDestinatario,
      @NonNull TextInputLayout tlTipoBusqueda, @NonNull TextInputEditText txtDestinatario) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.cardView = cardView;
    this.llNoHayResultados = llNoHayResultados;
    this.recyclerview = recyclerview;
    this.spTipoBusqueda = spTipoBusqueda;
    this.tlDestinatario = tlDestinatario;
    this.tlTipoBusqueda = tlTipoBusqueda;
    this.txtDestinatario = txtDestinatario;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsultaHistoricaPatenteBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsultaHistoricaPatenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind needs; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_consulta_historica_patente, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsultaHistoricaPatenteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Eight lookups follow in a fixed order starting with btnBuscar; when several views are
      // absent, only the first in this order appears in the exception.
      id = R.id.btnBuscar;
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.llNoHayResultados;
      LinearLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNoHayResultados == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.spTipoBusqueda;
      AutoCompleteTextView spTipoBusqueda = ViewBindings.findChildViewById(rootView, id);
      if (spTipoBusqueda == null) {
        break missingId;
      }

      id = R.id.tlDestinatario;
      TextInputLayout tlDestinatario = ViewBindings.findChildViewById(rootView, id);
      if (tlDestinatario == null) {
        break missingId;
      }

      // tlTipoBusqueda is looked up separately from tlDestinatario although both are
      // TextInputLayouts, so each id must exist on its own.
      id = R.id.tlTipoBusqueda;
      TextInputLayout tlTipoBusqueda = ViewBindings.findChildViewById(rootView, id);
      if (tlTipoBusqueda == null) {
        break missingId;
      }

      id = R.id.txtDestinatario;
      TextInputEditText txtDestinatario = ViewBindings.findChildViewById(rootView, id);
      if (txtDestinatario == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast requires the layout root to
      // be a ConstraintLayout.
      return new FragmentConsultaHistoricaPatenteBinding((ConstraintLayout) rootView, btnBuscar,
          cardView, llNoHayResultados, recyclerview, spTipoBusqueda, tlDestinatario, tlTipoBusqueda,
          txtDestinatario);
    }
    // For example, if only txtDestinatario is missing, the first seven lookups pass and id holds
    // R.id.txtDestinatario. Its resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
