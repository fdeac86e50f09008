/*
 * Binds the fragment_listar_movimientos layout, the largest of these views, to twenty-four typed
 * child views plus its ConstraintLayout root. inflate produces the view tree and always hands the
 * top view to bind. bind resolves each child by id in a fixed order and throws on the first one it
 * cannot find. Only a fully resolved binding is ever built, so callers may use every public field
 * without null checks once an instance is returned.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * @noinspection ALL
 */
public final class FragmentListarMovimientosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final ImageButton btnBuscarGuia;

  @NonNull
  public final ImageButton btnBuscarGuiaEscan;

  @NonNull
  public final ImageButton btnLimpiarGuia;

  @NonNull
  public final MaterialCardView cardGuiaElegida;

  @NonNull
  public final TextInputEditText etBuscarTipoUsuario;

  @NonNull
  public final TextInputEditText etBuscarTipoUsuarioCod;

  @NonNull
  public final TextInputEditText etComentario;

  /**
   * Typed as FloatingActionButton from the com.getbase library, not the Material one. The view in
   * the layout must be that exact class family or the lookup in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FloatingActionButton flFotoNoGalery;

  /**
   * A FloatingActionsMenu from the same com.getbase library as flFotoNoGalery. The two are bound
   * as independent fields and no tie between them is set here.
   */
  @NonNull
  public final FloatingActionsMenu flPadre2;

  @NonNull
  public final LinearLayout layoutButtonsBusc;

  @NonNull
  public final LinearLayout layoutButtonsBuscEscan;

  @NonNull
  public final LinearLayout llGuia;

  /**
   * Despite its ll prefix, this field is typed as ConstraintLayout, so the layout's view under
   * this id must be a ConstraintLayout or subclass for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llNoHayResultados;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An AutoCompleteTextView despite the sp prefix. Code using it must treat it as a text view with
   * suggestions, not as a Spinner.
   */
  @NonNull
  public final AutoCompleteTextView spTipoPerfil;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextInputLayout tiBuscadorGuia;

  @NonNull
  public final TextInputLayout tiBuscarTipoUsuario;

  @NonNull
  public final TextInputLayout tiComentario;

  @NonNull
  public final TextInputLayout tiTipoPerfil;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextInputEditText txtBuscadorGuia;

  /**
   * Takes the root plus twenty-four views in the same order as the call at the end of bind.
   * Several neighbours share a type: three ImageButtons, four TextInputEditTexts and four
   * TextInputLayouts. Reordering parameters would still compile but would silently store views in
   * the wrong fields.
   */
  private FragmentListarMovimientosBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull ImageButton btnBuscarGuia,
      @NonNull ImageButton btnBuscarGuiaEscan, @NonNull ImageButton btnLimpiarGuia,
      @NonNull MaterialCardView cardGuiaElegida, @NonNull TextInputEditText etBuscarTipoUsuario,
      @NonNull TextInputEditText etBuscarTipoUsuarioCod, @NonNull TextInputEditText etComentario,
      @NonNull FloatingActionButton flFotoNoGalery, @NonNull FloatingActionsMenu flPadre2,
      @NonNull LinearLayout layoutButtonsBusc, @NonNull LinearLayout layoutButtonsBuscEscan,
      @NonNull LinearLayout llGuia, @NonNull ConstraintLayout llNoHayResultados,
      @NonNull MaterialCardView materialCardView, @NonNull RecyclerView recyclerView,
      @NonNull AutoCompleteTextView spTipoPerfil, @NonNull TextView textView2,
      @NonNull TextInputLayout tiBuscadorGuia, @NonNull TextInputLayout tiBuscarTipoUsuario,
      @NonNull TextInputLayout tiComentario, @NonNull TextInputLayout tiTipoPerfil,
      @NonNull TextView title, @NonNull TextInputEditText txtBuscadorGuia) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.btnBuscarGuia = btnBuscarGuia;
    this.btnBuscarGuiaEscan = btnBuscarGuiaEscan;
    this.btnLimpiarGuia = btnLimpiarGuia;
    this.cardGuiaElegida = cardGuiaElegida;
    this.etBuscarTipoUsuario = etBuscarTipoUsuario;
    this.etBuscarTipoUsuarioCod = etBuscarTipoUsuarioCod;
    this.etComentario = etComentario;
    this.flFotoNoGalery = flFotoNoGalery;
    this.flPadre2 = flPadre2;
    this.layoutButtonsBusc = layoutButtonsBusc;
    this.layoutButtonsBuscEscan = layoutButtonsBuscEscan;
    this.llGuia = llGuia;
    this.llNoHayResultados = llNoHayResultados;
    this.materialCardView = materialCardView;
    this.recyclerView = recyclerView;
    this.spTipoPerfil = spTipoPerfil;
    this.textView2 = textView2;
    this.tiBuscadorGuia = tiBuscadorGuia;
    this.tiBuscarTipoUsuario = tiBuscarTipoUsuario;
    this.tiComentario = tiComentario;
    this.tiTipoPerfil = tiTipoPerfil;
    this.title = title;
    this.txtBuscadorGuia = txtBuscadorGuia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout stored by bind; the covariant return type spares callers a
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentListarMovimientosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so root layout params from the XML are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListarMovimientosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind receives the layout's own root even when a parent is
    // given. attachToParent then adds it by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_listar_movimientos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListarMovimientosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first absent view ends the search. For instance, if only txtBuscadorGuia is absent,
      // all twenty-three earlier lookups succeed and run before the break, and the message then
      // names txtBuscadorGuia. Lookup cost grows with the number of fields, since each one
      // searches the tree separately.
      id = R.id.btnBuscar;
      // The variable's declared type fixes the expected view class. A view of a different class
      // under this id throws ClassCastException here rather than reaching the missing-view
      // message.
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.btnBuscarGuia;
      ImageButton btnBuscarGuia = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscarGuia == null) {
        break missingId;
      }

      id = R.id.btnBuscarGuiaEscan;
      ImageButton btnBuscarGuiaEscan = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscarGuiaEscan == null) {
        break missingId;
      }

      id = R.id.btnLimpiarGuia;
      ImageButton btnLimpiarGuia = ViewBindings.findChildViewById(rootView, id);
      if (btnLimpiarGuia == null) {
        break missingId;
      }

      id = R.id.cardGuiaElegida;
      MaterialCardView cardGuiaElegida = ViewBindings.findChildViewById(rootView, id);
      if (cardGuiaElegida == null) {
        break missingId;
      }

      // etBuscarTipoUsuario and etBuscarTipoUsuarioCod are distinct ids and both must exist;
      // losing either from the layout breaks bind for the whole screen.
      id = R.id.etBuscarTipoUsuario;
      TextInputEditText etBuscarTipoUsuario = ViewBindings.findChildViewById(rootView, id);
      if (etBuscarTipoUsuario == null) {
        break missingId;
      }

      id = R.id.etBuscarTipoUsuarioCod;
      TextInputEditText etBuscarTipoUsuarioCod = ViewBindings.findChildViewById(rootView, id);
      if (etBuscarTipoUsuarioCod == null) {
        break missingId;
      }

      id = R.id.etComentario;
      TextInputEditText etComentario = ViewBindings.findChildViewById(rootView, id);
      if (etComentario == null) {
        break missingId;
      }

      id = R.id.flFotoNoGalery;
      FloatingActionButton flFotoNoGalery = ViewBindings.findChildViewById(rootView, id);
      if (flFotoNoGalery == null) {
        break missingId;
      }

      id = R.id.flPadre2;
      FloatingActionsMenu flPadre2 = ViewBindings.findChildViewById(rootView, id);
      if (flPadre2 == null) {
        break missingId;
      }

      id = R.id.layoutButtonsBusc;
      LinearLayout layoutButtonsBusc = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonsBusc == null) {
        break missingId;
      }

      id = R.id.layoutButtonsBuscEscan;
      LinearLayout layoutButtonsBuscEscan = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonsBuscEscan == null) {
        break missingId;
      }

      id = R.id.llGuia;
      LinearLayout llGuia = ViewBindings.findChildViewById(rootView, id);
      if (llGuia == null) {
        break missingId;
      }

      // The view found under this id is checked against ConstraintLayout by the assignment,
      // matching the field's declared type.
      id = R.id.llNoHayResultados;
      ConstraintLayout llNoHayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNoHayResultados == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spTipoPerfil;
      AutoCompleteTextView spTipoPerfil = ViewBindings.findChildViewById(rootView, id);
      if (spTipoPerfil == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tiBuscadorGuia;
      TextInputLayout tiBuscadorGuia = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscadorGuia == null) {
        break missingId;
      }

      id = R.id.tiBuscarTipoUsuario;
      TextInputLayout tiBuscarTipoUsuario = ViewBindings.findChildViewById(rootView, id);
      if (tiBuscarTipoUsuario == null) {
        break missingId;
      }

      id = R.id.tiComentario;
      TextInputLayout tiComentario = ViewBindings.findChildViewById(rootView, id);
      if (tiComentario == null) {
        break missingId;
      }

      id = R.id.tiTipoPerfil;
      TextInputLayout tiTipoPerfil = ViewBindings.findChildViewById(rootView, id);
      if (tiTipoPerfil == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtBuscadorGuia;
      TextInputEditText txtBuscadorGuia = ViewBindings.findChildViewById(rootView, id);
      if (txtBuscadorGuia == null) {
        break missingId;
      }

      // Runs only after every one of the twenty-four checks passed. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new FragmentListarMovimientosBinding((ConstraintLayout) rootView, btnBuscar,
          btnBuscarGuia, btnBuscarGuiaEscan, btnLimpiarGuia, cardGuiaElegida, etBuscarTipoUsuario,
          etBuscarTipoUsuarioCod, etComentario, flFotoNoGalery, flPadre2, layoutButtonsBusc,
          layoutButtonsBuscEscan, llGuia, llNoHayResultados, materialCardView, recyclerView,
          spTipoPerfil, textView2, tiBuscadorGuia, tiBuscarTipoUsuario, tiComentario, tiTipoPerfil,
          title, txtBuscadorGuia);
    }
    // Reached only by a break, with id holding the first view that was not found; its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
