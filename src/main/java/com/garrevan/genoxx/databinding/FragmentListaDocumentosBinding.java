/*
 * Binds the fragment_lista_documentos layout: five widgets are held directly, and a sixth, the
 * view with id viewSinResultados, is wrapped in its own ViewSinResultadosBinding. inflate creates
 * the tree, and bind fills the holder by looking up each id in turn. bind stops at the first id
 * that cannot be found and throws a NullPointerException naming it. The nested binding is built
 * only after its root view is found, and the holder is constructed last, so its fields are set all
 * together or not at all.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

/**
 * A view binding for the fragment_lista_documentos layout file.
 */
public final class FragmentListaDocumentosBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextInputEditText etBuscar;

  @NonNull public final TextInputLayout ilBuscar;

  @NonNull public final LinearLayout llFiltro;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This holds a binding rather than a View, so the widgets in that part of the layout are reached
   * through this object's own fields.
   */
  @NonNull public final ViewSinResultadosBinding viewSinResultados;

  private FragmentListaDocumentosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBuscar, @NonNull TextInputLayout ilBuscar,
      @NonNull LinearLayout llFiltro, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ViewSinResultadosBinding viewSinResultados) {
    this.rootView = rootView;
    this.etBuscar = etBuscar;
    this.ilBuscar = ilBuscar;
    this.llFiltro = llFiltro;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewSinResultados = viewSinResultados;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListaDocumentosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaDocumentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root itself for bind to search;
    // attaching is done afterwards when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lista_documentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaDocumentosBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // Ids are checked in field order, so the earliest absent one is reported; if llFiltro and
    // recyclerView are both absent, llFiltro is named.
    missingId: {
      id = R.id.etBuscar;
      TextInputEditText etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.ilBuscar;
      TextInputLayout ilBuscar = ViewBindings.findChildViewById(rootView, id);
      if (ilBuscar == null) {
        break missingId;
      }

      id = R.id.llFiltro;
      LinearLayout llFiltro = ViewBindings.findChildViewById(rootView, id);
      if (llFiltro == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewSinResultados;
      // This is looked up as a plain View because only its presence is checked here; the next step
      // hands it to ViewSinResultadosBinding.bind.
      View viewSinResultados = ViewBindings.findChildViewById(rootView, id);
      if (viewSinResultados == null) {
        break missingId;
      }
      ViewSinResultadosBinding binding_viewSinResultados = ViewSinResultadosBinding.bind(viewSinResultados);

      // The cast requires a ConstraintLayout at the top of the layout.
      return new FragmentListaDocumentosBinding((ConstraintLayout) rootView, etBuscar, ilBuscar,
          llFiltro, recyclerView, swipeRefreshLayout, binding_viewSinResultados);
    }
    // getResourceName gives package:type/entry form, so an absent swipeRefreshLayout yields a
    // message ending in id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
