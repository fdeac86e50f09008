/*
 * Holds typed references to the views of the fragment_historial_inspecciones layout, so callers
 * skip repeated id lookups. Callers get an instance from one of the inflate overloads, which build
 * the view tree and hand it to bind, or they call bind directly on a tree they already hold. bind
 * looks up each of the fifteen child views by id in a fixed order. It returns a fully populated
 * instance or throws, naming the first absent id. All references are final and set once in the
 * private constructor, so a returned instance never holds a null child view.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot, whose return type is
 * narrowed to NestedScrollView, the type bind casts the given view to.
 */
public final class FragmentHistorialInspeccionesBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reachable only through getRoot; every public field
   * below is a view found under it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnConsultar;

  @NonNull
  public final MaterialCardView cardSituacion;

  @NonNull
  public final MaterialCardView cardView2;

  @NonNull
  public final TextInputEditText etFechaDesde;

  @NonNull
  public final TextInputEditText etFechaHasta;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextInputLayout tlFechaDesde;

  @NonNull
  public final TextInputLayout tlFechaHasta;

  @NonNull
  public final TextInputLayout tlNroPlaca;

  @NonNull
  public final TextInputEditText txtConductorProveedor;

  @NonNull
  public final TextView txtFechaSituacion;

  @NonNull
  public final TextInputEditText txtNroPlaca;

  @NonNull
  public final TextInputEditText txtSituacionActual;

  @NonNull
  public final TextView txtSubtitulo;

  /**
   * Private so that bind is the only caller, which means every argument has already passed its
   * null check by the time it is stored.
   */
  private FragmentHistorialInspeccionesBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnConsultar, @NonNull MaterialCardView cardSituacion,
      @NonNull MaterialCardView cardView2, @NonNull TextInputEditText etFechaDesde,
      @NonNull TextInputEditText etFechaHasta, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView3, @NonNull TextInputLayout tlFechaDesde,
      @NonNull TextInputLayout tlFechaHasta, @NonNull TextInputLayout tlNroPlaca,
      @NonNull TextInputEditText txtConductorProveedor, @NonNull TextView txtFechaSituacion,
      @NonNull TextInputEditText txtNroPlaca, @NonNull TextInputEditText txtSituacionActual,
      @NonNull TextView txtSubtitulo) {
    this.rootView = rootView;
    this.btnConsultar = btnConsultar;
    this.cardSituacion = cardSituacion;
    this.cardView2 = cardView2;
    this.etFechaDesde = etFechaDesde;
    this.etFechaHasta = etFechaHasta;
    this.recyclerView = recyclerView;
    this.textView3 = textView3;
    this.tlFechaDesde = tlFechaDesde;
    this.tlFechaHasta = tlFechaHasta;
    this.tlNroPlaca = tlNroPlaca;
    this.txtConductorProveedor = txtConductorProveedor;
    this.txtFechaSituacion = txtFechaSituacion;
    this.txtNroPlaca = txtNroPlaca;
    this.txtSituacionActual = txtSituacionActual;
    this.txtSubtitulo = txtSubtitulo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistorialInspeccionesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorialInspeccionesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, while a
    // non-null parent still supplies matching layout params; attaching is done by hand below so
    // bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_historial_inspecciones, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains all fifteen ids and whose root is a NestedScrollView, not
   * only one built by inflate.
   */
  @NonNull
  public static FragmentHistorialInspeccionesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.btnConsultar;
      // findChildViewById returns null when no view under rootView has the id; its generic result
      // is cast to the declared type, so a view with this id but another class throws
      // ClassCastException instead of yielding null.
      MaterialButton btnConsultar = ViewBindings.findChildViewById(rootView, id);
      if (btnConsultar == null) {
        break missingId;
      }

      id = R.id.cardSituacion;
      MaterialCardView cardSituacion = ViewBindings.findChildViewById(rootView, id);
      if (cardSituacion == null) {
        break missingId;
      }

      id = R.id.cardView2;
      MaterialCardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.etFechaDesde;
      TextInputEditText etFechaDesde = ViewBindings.findChildViewById(rootView, id);
      if (etFechaDesde == null) {
        break missingId;
      }

      id = R.id.etFechaHasta;
      TextInputEditText etFechaHasta = ViewBindings.findChildViewById(rootView, id);
      if (etFechaHasta == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tlFechaDesde;
      TextInputLayout tlFechaDesde = ViewBindings.findChildViewById(rootView, id);
      if (tlFechaDesde == null) {
        break missingId;
      }

      id = R.id.tlFechaHasta;
      TextInputLayout tlFechaHasta = ViewBindings.findChildViewById(rootView, id);
      if (tlFechaHasta == null) {
        break missingId;
      }

      id = R.id.tlNroPlaca;
      TextInputLayout tlNroPlaca = ViewBindings.findChildViewById(rootView, id);
      if (tlNroPlaca == null) {
        break missingId;
      }

      id = R.id.txtConductorProveedor;
      TextInputEditText txtConductorProveedor = ViewBindings.findChildViewById(rootView, id);
      if (txtConductorProveedor == null) {
        break missingId;
      }

      id = R.id.txtFechaSituacion;
      TextView txtFechaSituacion = ViewBindings.findChildViewById(rootView, id);
      if (txtFechaSituacion == null) {
        break missingId;
      }

      id = R.id.txtNroPlaca;
      TextInputEditText txtNroPlaca = ViewBindings.findChildViewById(rootView, id);
      if (txtNroPlaca == null) {
        break missingId;
      }

      id = R.id.txtSituacionActual;
      TextInputEditText txtSituacionActual = ViewBindings.findChildViewById(rootView, id);
      if (txtSituacionActual == null) {
        break missingId;
      }

      id = R.id.txtSubtitulo;
      TextView txtSubtitulo = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitulo == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeded, so a wrong root type surfaces as
      // ClassCastException and a missing child as the NullPointerException below.
      return new FragmentHistorialInspeccionesBinding((NestedScrollView) rootView, btnConsultar,
          cardSituacion, cardView2, etFechaDesde, etFechaHasta, recyclerView, textView3,
          tlFechaDesde, tlFechaHasta, tlNroPlaca, txtConductorProveedor, txtFechaSituacion,
          txtNroPlaca, txtSituacionActual, txtSubtitulo);
    }
    // Reached only through break. For example, a layout lacking txtSubtitulo gives "Missing
    // required view with ID: com.garrevan.genoxx:id/txtSubtitulo".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so code that catches
    // failures from bind must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
