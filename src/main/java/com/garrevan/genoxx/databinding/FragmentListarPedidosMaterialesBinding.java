/*
 * Binds the fragment_listar_pedidos_materiales layout to seven required views and its
 * ConstraintLayout root. inflate creates the tree and always passes its top view to bind. bind
 * looks up each view by id in order and either builds the immutable binding or throws, naming the
 * first view it could not find. The public final fields are set once in the private constructor
 * and never change afterwards.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

/**
 * @noinspection ALL
 */
public final class FragmentListarPedidosMaterialesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardContenido;

  @NonNull
  public final MaterialCardView cardTitulo;

  /**
   * Typed as HorizontalScrollView despite the ll prefix; the view under this id in the layout must
   * be that class or bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView llChips;

  /**
   * Here a LinearLayout, unlike llNoHayResultados in the movements binding, which is typed as
   * ConstraintLayout.
   */
  @NonNull
  public final LinearLayout llNohayResultados;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTitulo;

  /**
   * The two MaterialCardView arguments come first and are adjacent, so swapping them would compile
   * and bind each card to the other's field.
   */
  private FragmentListarPedidosMaterialesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardContenido, @NonNull MaterialCardView cardTitulo,
      @NonNull HorizontalScrollView llChips, @NonNull LinearLayout llNohayResultados,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvTitulo) {
    this.rootView = rootView;
    this.cardContenido = cardContenido;
    this.cardTitulo = cardTitulo;
    this.llChips = llChips;
    this.llNohayResultados = llNohayResultados;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitulo = tvTitulo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListarPedidosMaterialesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from the XML root are not resolved against a container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListarPedidosMaterialesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's top view and bind can cast it. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_listar_pedidos_materiales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListarPedidosMaterialesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If cardContenido is found but cardTitulo is not, id is left as R.id.cardTitulo and the
      // five later lookups never run.
      id = R.id.cardContenido;
      MaterialCardView cardContenido = ViewBindings.findChildViewById(rootView, id);
      if (cardContenido == null) {
        break missingId;
      }

      id = R.id.cardTitulo;
      MaterialCardView cardTitulo = ViewBindings.findChildViewById(rootView, id);
      if (cardTitulo == null) {
        break missingId;
      }

      id = R.id.llChips;
      HorizontalScrollView llChips = ViewBindings.findChildViewById(rootView, id);
      if (llChips == null) {
        break missingId;
      }

      id = R.id.llNohayResultados;
      LinearLayout llNohayResultados = ViewBindings.findChildViewById(rootView, id);
      if (llNohayResultados == null) {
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

      id = R.id.tvTitulo;
      TextView tvTitulo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitulo == null) {
        break missingId;
      }

      // All seven views were found; the cast requires a ConstraintLayout root, or it throws
      // ClassCastException.
      return new FragmentListarPedidosMaterialesBinding((ConstraintLayout) rootView, cardContenido,
          cardTitulo, llChips, llNohayResultados, recyclerView, swipeRefreshLayout, tvTitulo);
    }
    // id names the first absent view; its resource name makes the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
