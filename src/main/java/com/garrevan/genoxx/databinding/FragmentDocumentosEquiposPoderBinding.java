/*
 * Wraps an inflated fragment_documentos_equipos_poder layout, whose root is a NestedScrollView,
 * and exposes its two required children as final fields. inflate inflates the layout, attaches it
 * to the parent only if asked, and delegates to bind. bind finds llContainerDocumentos first and
 * then tvTituloDocumentos, and throws naming whichever is absent, so a layout missing both reports
 * only the container.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

/**
 * Binding for fragment_documentos_equipos_poder: the title and the container that receives one
 * collapsible card per document type.
 */
public final class FragmentDocumentosEquiposPoderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llContainerDocumentos;

  @NonNull
  public final TextView tvTituloDocumentos;

  /**
   * Private, so an instance comes into being only through bind, after every child has been found
   * non-null.
   */
  private FragmentDocumentosEquiposPoderBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llContainerDocumentos, @NonNull TextView tvTituloDocumentos) {
    this.rootView = rootView;
    this.llContainerDocumentos = llContainerDocumentos;
    this.tvTituloDocumentos = tvTituloDocumentos;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the caller receives a detached root and must place it
   * itself.
   */
  @NonNull
  public static FragmentDocumentosEquiposPoderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentosEquiposPoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done here, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_documentos_equipos_poder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentosEquiposPoderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is named in the exception.
    int id;
    // A break from this block leaves id set to the lookup that returned null, while reaching the
    // return means both views exist.
    missingId: {
      id = R.id.llContainerDocumentos;
      LinearLayout llContainerDocumentos = ViewBindings.findChildViewById(rootView, id);
      if (llContainerDocumentos == null) {
        break missingId;
      }

      id = R.id.tvTituloDocumentos;
      TextView tvTituloDocumentos = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloDocumentos == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a NestedScrollView.
      return new FragmentDocumentosEquiposPoderBinding((NestedScrollView) rootView,
          llContainerDocumentos, tvTituloDocumentos);
    }
    // getResourceName formats the id as package:type/name for the message, and itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
