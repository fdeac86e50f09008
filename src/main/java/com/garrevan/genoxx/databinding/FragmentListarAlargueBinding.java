/*
 * Binds rvFechas and tvNoFechas from the fragment_listar_alargue layout: inflate builds the tree,
 * bind looks up both ids in that order and builds the holder only when both are found, and
 * otherwise a NullPointerException names the first id that could not be found.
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

import com.garrevan.genoxx.R;

/**
 * A view binding for the fragment_listar_alargue layout file.
 */
public final class FragmentListarAlargueBinding implements ViewBinding {
  /**
   * This is the root handed to bind, returned unchanged by getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RecyclerView rvFechas;

  @NonNull public final TextView tvNoFechas;

  private FragmentListarAlargueBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFechas, @NonNull TextView tvNoFechas) {
    this.rootView = rootView;
    this.rvFechas = rvFechas;
    this.tvNoFechas = tvNoFechas;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListarAlargueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListarAlargueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is kept from attaching so that it returns the new root for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_listar_alargue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListarAlargueBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still in "id".
    int id;
    // If rvFechas is absent, tvNoFechas is never looked up, and the message names rvFechas.
    missingId: {
      id = R.id.rvFechas;
      RecyclerView rvFechas = ViewBindings.findChildViewById(rootView, id);
      if (rvFechas == null) {
        break missingId;
      }

      id = R.id.tvNoFechas;
      TextView tvNoFechas = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFechas == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentListarAlargueBinding((ConstraintLayout) rootView, rvFechas, tvNoFechas);
    }
    // The message ends in id/tvNoFechas when only tvNoFechas is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
