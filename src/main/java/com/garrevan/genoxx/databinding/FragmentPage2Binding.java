/*
 * Binds the fragment_page2 layout, which carries the same four view ids as fragment_page1, to
 * typed fields for a search card, a SearchView, a RecyclerView and a text view. Inflation always
 * hands off to bind, which resolves each id in order and constructs the instance only once all
 * four are found. The first id that cannot be found is turned into its resource name and thrown in
 * a NullPointerException.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class FragmentPage2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBuscar;

  @NonNull
  public final SearchView etBuscar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNroSerieT;

  private FragmentPage2Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBuscar,
      @NonNull SearchView etBuscar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvNroSerieT) {
    this.rootView = rootView;
    this.cvBuscar = cvBuscar;
    this.etBuscar = etBuscar;
    this.recyclerView = recyclerView;
    this.tvNroSerieT = tvNroSerieT;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.fragment_page2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPage2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cvBuscar;
      CardView cvBuscar = ViewBindings.findChildViewById(rootView, id);
      if (cvBuscar == null) {
        break missingId;
      }

      id = R.id.etBuscar;
      SearchView etBuscar = ViewBindings.findChildViewById(rootView, id);
      if (etBuscar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNroSerieT;
      TextView tvNroSerieT = ViewBindings.findChildViewById(rootView, id);
      if (tvNroSerieT == null) {
        break missingId;
      }

      // The ConstraintLayout cast only succeeds if the view passed to bind is the layout's root
      // type.
      return new FragmentPage2Binding((ConstraintLayout) rootView, cvBuscar, etBuscar, recyclerView,
          tvNroSerieT);
    }
    // id still holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
