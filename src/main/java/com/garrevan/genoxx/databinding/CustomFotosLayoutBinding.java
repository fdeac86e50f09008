/*
 * Binds the custom_fotos_layout layout, giving typed access to three buttons, an
 * AutoCompleteTextView, a TextInputLayout, a counter TextView, two LinearLayouts and a
 * RecyclerView, all under a ConstraintLayout root. inflate produces the view and bind resolves the
 * nine ids in a fixed order, throwing on the first absent one. The resulting object only holds
 * these references and returns the root through getRoot.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class CustomFotosLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnCamera and btnGaleria are typed MaterialButton while btnGrabar is a plain Button, so
   * Material-specific methods compile only on the first two.
   */
  @NonNull
  public final MaterialButton btnCamera;

  @NonNull
  public final MaterialButton btnGaleria;

  @NonNull
  public final Button btnGrabar;

  @NonNull
  public final AutoCompleteTextView cboDescripcion;

  @NonNull
  public final TextView lblContador;

  @NonNull
  public final LinearLayout lyCounter;

  @NonNull
  public final LinearLayout lyFotos;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * tiComboDescripcion and cboDescripcion are bound as two independent fields; the binding holds
   * both but sets no link between them.
   */
  @NonNull
  public final TextInputLayout tiComboDescripcion;

  private CustomFotosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCamera, @NonNull MaterialButton btnGaleria,
      @NonNull Button btnGrabar, @NonNull AutoCompleteTextView cboDescripcion,
      @NonNull TextView lblContador, @NonNull LinearLayout lyCounter, @NonNull LinearLayout lyFotos,
      @NonNull RecyclerView recyclerView, @NonNull TextInputLayout tiComboDescripcion) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGaleria = btnGaleria;
    this.btnGrabar = btnGrabar;
    this.cboDescripcion = cboDescripcion;
    this.lblContador = lblContador;
    this.lyCounter = lyCounter;
    this.lyFotos = lyFotos;
    this.recyclerView = recyclerView;
    this.tiComboDescripcion = tiComboDescripcion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFotosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the view detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFotosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind then
    // searches; passing true would return the parent instead and break the later cast.
    View root = inflater.inflate(R.layout.custom_fotos_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFotosLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single exit for failures: every null test breaks past it with id
    // still set to the id just searched, for example R.id.lyFotos if the first six views are found
    // but lyFotos is not.
    missingId: {
      id = R.id.btnCamera;
      MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnGaleria;
      MaterialButton btnGaleria = ViewBindings.findChildViewById(rootView, id);
      if (btnGaleria == null) {
        break missingId;
      }

      id = R.id.btnGrabar;
      Button btnGrabar = ViewBindings.findChildViewById(rootView, id);
      if (btnGrabar == null) {
        break missingId;
      }

      id = R.id.cboDescripcion;
      AutoCompleteTextView cboDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (cboDescripcion == null) {
        break missingId;
      }

      id = R.id.lblContador;
      TextView lblContador = ViewBindings.findChildViewById(rootView, id);
      if (lblContador == null) {
        break missingId;
      }

      id = R.id.lyCounter;
      LinearLayout lyCounter = ViewBindings.findChildViewById(rootView, id);
      if (lyCounter == null) {
        break missingId;
      }

      id = R.id.lyFotos;
      LinearLayout lyFotos = ViewBindings.findChildViewById(rootView, id);
      if (lyFotos == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tiComboDescripcion;
      TextInputLayout tiComboDescripcion = ViewBindings.findChildViewById(rootView, id);
      if (tiComboDescripcion == null) {
        break missingId;
      }

      // Reached only after all nine lookups return views, which keeps the @NonNull fields true;
      // the cast throws if the root is not a ConstraintLayout.
      return new CustomFotosLayoutBinding((ConstraintLayout) rootView, btnCamera, btnGaleria,
          btnGrabar, cboDescripcion, lblContador, lyCounter, lyFotos, recyclerView,
          tiComboDescripcion);
    }
    // The id left by the break is turned into its resource name for the exception message, so the
    // report names the missing view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
