/*
 * Binds the alert_register_serie layout: a ConstraintLayout root with one TextInputEditText, a
 * TextInputLayout, a floating action button, three text views and four RecyclerViews. inflate
 * builds the tree and hands its root to bind, which looks up the ten child IDs in order. The
 * private constructor runs only when all ten are found, so every public field of a returned
 * binding is non-null. The RecyclerViews are only referenced here; adapters and layout managers
 * must be set by the caller.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class AlertRegisterSerieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etNroSerie;

  @NonNull
  public final FloatingActionButton flScanner;

  @NonNull
  public final TextView lblStockSeries;

  /**
   * The four RecyclerViews are separate fields found under separate IDs, and bind requires all
   * four.
   */
  @NonNull
  public final RecyclerView recyclerViewLeft;

  @NonNull
  public final RecyclerView recyclerViewLeft2;

  @NonNull
  public final RecyclerView recyclerViewRight;

  @NonNull
  public final RecyclerView recyclerViewRight2;

  @NonNull
  public final TextInputLayout tiNroSerie;

  @NonNull
  public final TextView txtInventariado;

  @NonNull
  public final TextView txtTitleAlerta;

  /**
   * Only bind calls this, with ten children already checked non-null and the root already cast.
   */
  private AlertRegisterSerieBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etNroSerie, @NonNull FloatingActionButton flScanner,
      @NonNull TextView lblStockSeries, @NonNull RecyclerView recyclerViewLeft,
      @NonNull RecyclerView recyclerViewLeft2, @NonNull RecyclerView recyclerViewRight,
      @NonNull RecyclerView recyclerViewRight2, @NonNull TextInputLayout tiNroSerie,
      @NonNull TextView txtInventariado, @NonNull TextView txtTitleAlerta) {
    this.rootView = rootView;
    this.etNroSerie = etNroSerie;
    this.flScanner = flScanner;
    this.lblStockSeries = lblStockSeries;
    this.recyclerViewLeft = recyclerViewLeft;
    this.recyclerViewLeft2 = recyclerViewLeft2;
    this.recyclerViewRight = recyclerViewRight;
    this.recyclerViewRight2 = recyclerViewRight2;
    this.tiNroSerie = tiNroSerie;
    this.txtInventariado = txtInventariado;
    this.txtTitleAlerta = txtTitleAlerta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind; the ConstraintLayout return type narrows ViewBinding's
    // getRoot.
    return rootView;
  }

  @NonNull
  public static AlertRegisterSerieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params come from no container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertRegisterSerieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the inflated root instead of the parent, while a given
    // parent still supplies layout params. If attachToParent is true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.alert_register_serie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertRegisterSerieBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // etNroSerie is checked first and txtTitleAlerta last; if, say, flScanner and
      // recyclerViewRight2 are both missing, the exception names flScanner.
      id = R.id.etNroSerie;
      TextInputEditText etNroSerie = ViewBindings.findChildViewById(rootView, id);
      if (etNroSerie == null) {
        break missingId;
      }

      id = R.id.flScanner;
      FloatingActionButton flScanner = ViewBindings.findChildViewById(rootView, id);
      if (flScanner == null) {
        break missingId;
      }

      id = R.id.lblStockSeries;
      TextView lblStockSeries = ViewBindings.findChildViewById(rootView, id);
      if (lblStockSeries == null) {
        break missingId;
      }

      // findChildViewById searches the descendants of rootView, so each of these IDs must sit
      // below the root, not on it.
      id = R.id.recyclerViewLeft;
      RecyclerView recyclerViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeft == null) {
        break missingId;
      }

      id = R.id.recyclerViewLeft2;
      RecyclerView recyclerViewLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeft2 == null) {
        break missingId;
      }

      id = R.id.recyclerViewRight;
      RecyclerView recyclerViewRight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRight == null) {
        break missingId;
      }

      id = R.id.recyclerViewRight2;
      RecyclerView recyclerViewRight2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRight2 == null) {
        break missingId;
      }

      id = R.id.tiNroSerie;
      TextInputLayout tiNroSerie = ViewBindings.findChildViewById(rootView, id);
      if (tiNroSerie == null) {
        break missingId;
      }

      id = R.id.txtInventariado;
      TextView txtInventariado = ViewBindings.findChildViewById(rootView, id);
      if (txtInventariado == null) {
        break missingId;
      }

      id = R.id.txtTitleAlerta;
      TextView txtTitleAlerta = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAlerta == null) {
        break missingId;
      }

      // The root is cast only here, after the last lookup, so a wrongly typed root surfaces as a
      // ClassCastException.
      return new AlertRegisterSerieBinding((ConstraintLayout) rootView, etNroSerie, flScanner,
          lblStockSeries, recyclerViewLeft, recyclerViewLeft2, recyclerViewRight,
          recyclerViewRight2, tiNroSerie, txtInventariado, txtTitleAlerta);
    }
    // Only a break from the block above gets here; id holds the ID of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
