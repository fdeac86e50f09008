/*
 * Gives typed access to an icon and three text views of the item_documentos_equipos_poder layout,
 * whose root is a CardView. Callers inflate through one of the inflate overloads or pass an
 * existing view to bind; both paths reach bind, which finds the four children by id and passes
 * them to the private constructor. A missing id makes bind throw a NullPointerException naming it,
 * so the layout must keep all four ids.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ItemDocumentosEquiposPoderBinding implements ViewBinding {
    /**
     * The card given to bind and returned unchanged by getRoot.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imgIcono;

    @NonNull
    public final TextView tvDetalle;

    @NonNull
    public final TextView tvFechaVencimiento;

    @NonNull
    public final TextView tvNombre;

    /**
     * Private, so only bind, after all four lookups succeeded, can create an instance.
     */
    private ItemDocumentosEquiposPoderBinding(@NonNull CardView rootView,
            @NonNull ImageView imgIcono, @NonNull TextView tvDetalle,
            @NonNull TextView tvFechaVencimiento, @NonNull TextView tvNombre) {
        this.rootView = rootView;
        this.imgIcono = imgIcono;
        this.tvDetalle = tvDetalle;
        this.tvFechaVencimiento = tvFechaVencimiento;
        this.tvNombre = tvNombre;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentosEquiposPoderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ItemDocumentosEquiposPoderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from returning parent, so bind receives the card; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.item_documentos_equipos_poder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentosEquiposPoderBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name.
        int id;
        // The first null lookup breaks to the throw: if tvDetalle and tvNombre were both missing,
        // id would hold R.id.tvDetalle and only that name would be reported.
        missingId: {
            id = R.id.imgIcono;
            ImageView imgIcono = ViewBindings.findChildViewById(rootView, id);
            if (imgIcono == null) {
                break missingId;
            }

            id = R.id.tvDetalle;
            TextView tvDetalle = ViewBindings.findChildViewById(rootView, id);
            if (tvDetalle == null) {
                break missingId;
            }

            id = R.id.tvFechaVencimiento;
            TextView tvFechaVencimiento = ViewBindings.findChildViewById(rootView, id);
            if (tvFechaVencimiento == null) {
                break missingId;
            }

            id = R.id.tvNombre;
            TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
            if (tvNombre == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CardView, even when every
            // child was found.
            return new ItemDocumentosEquiposPoderBinding((CardView) rootView, imgIcono, tvDetalle,
                    tvFechaVencimiento, tvNombre);
        }
        // Resolves id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
