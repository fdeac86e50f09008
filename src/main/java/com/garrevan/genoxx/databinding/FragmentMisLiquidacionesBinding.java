/*
 * Binds the fragment_mis_liquidaciones layout, whose root is a ScrollView, to typed fields for its
 * location button, a detail card, a main linear layout, a table row, several text views and three
 * included cards. inflate always finishes in bind, which finds each required id under the root in
 * a fixed order and hands the found views to the private constructor. The three included cards are
 * not exposed as plain views: each is wrapped in a CardColapsableBinding, so callers reach the
 * card's own children through it. A missing id ends binding with a NullPointerException naming the
 * first id, in lookup order, that was not found.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;

public final class FragmentMisLiquidacionesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnLocation;

  /**
   * One of three bindings over separate included card views; card1, card2 and card3 share the
   * type, but each wraps the view found under its own id.
   */
  @NonNull
  public final CardColapsableBinding card1;

  @NonNull
  public final CardColapsableBinding card2;

  @NonNull
  public final CardColapsableBinding card3;

  @NonNull
  public final CardView cvDetalleObra;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final TableRow trNomObra;

  @NonNull
  public final TextView tvCodRegistro;

  @NonNull
  public final TextView tvNomObra;

  @NonNull
  public final TextView tvNomProyecto;

  @NonNull
  public final TextView tvNroOrden;

  private FragmentMisLiquidacionesBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnLocation, @NonNull CardColapsableBinding card1,
      @NonNull CardColapsableBinding card2, @NonNull CardColapsableBinding card3,
      @NonNull CardView cvDetalleObra, @NonNull LinearLayout linearMain,
      @NonNull TableRow trNomObra, @NonNull TextView tvCodRegistro, @NonNull TextView tvNomObra,
      @NonNull TextView tvNomProyecto, @NonNull TextView tvNroOrden) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.cvDetalleObra = cvDetalleObra;
    this.linearMain = linearMain;
    this.trNomObra = trNomObra;
    this.tvCodRegistro = tvCodRegistro;
    this.tvNomObra = tvNomObra;
    this.tvNomProyecto = tvNomProyecto;
    this.tvNroOrden = tvNroOrden;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMisLiquidacionesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMisLiquidacionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the ScrollView root while attaching is deferred to
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mis_liquidaciones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMisLiquidacionesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnLocation;
      MaterialButton btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.card1;
      // Looked up as a plain View because the field holds a binding, not the view. The binding is
      // made right after the null check, before the next id is tried.
      View card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }
      CardColapsableBinding binding_card1 = CardColapsableBinding.bind(card1);

      id = R.id.card2;
      View card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }
      CardColapsableBinding binding_card2 = CardColapsableBinding.bind(card2);

      id = R.id.card3;
      View card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }
      CardColapsableBinding binding_card3 = CardColapsableBinding.bind(card3);

      id = R.id.cvDetalleObra;
      CardView cvDetalleObra = ViewBindings.findChildViewById(rootView, id);
      if (cvDetalleObra == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.trNomObra;
      TableRow trNomObra = ViewBindings.findChildViewById(rootView, id);
      if (trNomObra == null) {
        break missingId;
      }

      // The resource id keeps its underscore while the field is camel case, so an error for this
      // view reports the name tvCod_registro.
      id = R.id.tvCod_registro;
      TextView tvCodRegistro = ViewBindings.findChildViewById(rootView, id);
      if (tvCodRegistro == null) {
        break missingId;
      }

      id = R.id.tvNomObra;
      TextView tvNomObra = ViewBindings.findChildViewById(rootView, id);
      if (tvNomObra == null) {
        break missingId;
      }

      id = R.id.tvNomProyecto;
      TextView tvNomProyecto = ViewBindings.findChildViewById(rootView, id);
      if (tvNomProyecto == null) {
        break missingId;
      }

      id = R.id.tvNroOrden;
      TextView tvNroOrden = ViewBindings.findChildViewById(rootView, id);
      if (tvNroOrden == null) {
        break missingId;
      }

      // The cast to ScrollView throws ClassCastException if the bound view has a different type.
      return new FragmentMisLiquidacionesBinding((ScrollView) rootView, btnLocation,
          binding_card1, binding_card2, binding_card3, cvDetalleObra, linearMain, trNomObra,
          tvCodRegistro, tvNomObra, tvNomProyecto, tvNroOrden);
    }
    // getResourceName turns the int id left by the last assignment into its full resource name for
    // the message. Reaching here means some lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
