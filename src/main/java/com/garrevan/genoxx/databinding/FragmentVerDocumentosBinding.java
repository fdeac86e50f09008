/*
 * Binds the four child views of R.layout.fragment_ver_documentos to final fields on an object
 * whose root is a LinearLayout. inflate inflates the layout, optionally adds it to a parent, and
 * hands the root to bind. bind looks up btnBuscar, etBuscarPersonal, ilBuscarPersonal and
 * recyclerView in that order and throws a NullPointerException naming the first one absent.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.R;

public final class FragmentVerDocumentosBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBuscar;

  @NonNull
  public final TextInputEditText etBuscarPersonal;

  @NonNull
  public final TextInputLayout ilBuscarPersonal;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentVerDocumentosBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBuscar, @NonNull TextInputEditText etBuscarPersonal,
      @NonNull TextInputLayout ilBuscarPersonal, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBuscar = btnBuscar;
    this.etBuscarPersonal = etBuscarPersonal;
    this.ilBuscarPersonal = ilBuscarPersonal;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerDocumentosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerDocumentosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root itself; parent only shapes that root's
    // LayoutParams. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_ver_documentos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerDocumentosBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnBuscar;
      // The assignment casts the found view, so a view of another class under this id throws
      // ClassCastException here.
      MaterialButton btnBuscar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuscar == null) {
        break missingId;
      }

      id = R.id.etBuscarPersonal;
      TextInputEditText etBuscarPersonal = ViewBindings.findChildViewById(rootView, id);
      if (etBuscarPersonal == null) {
        break missingId;
      }

      id = R.id.ilBuscarPersonal;
      TextInputLayout ilBuscarPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ilBuscarPersonal == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, and this cast runs only once all four views were found.
      return new FragmentVerDocumentosBinding((LinearLayout) rootView, btnBuscar, etBuscarPersonal,
          ilBuscarPersonal, recyclerView);
    }
    // Reached only through a break, so id holds the first id not found. getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
