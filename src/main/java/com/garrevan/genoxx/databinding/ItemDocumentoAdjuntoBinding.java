/*
 * Gives typed access to the icon and two text views of the item_documento_adjunto layout, whose
 * root is a MaterialCardView. Both inflate overloads end in bind, which finds the three children
 * by id and passes them to the private constructor. If any id is missing, bind throws a
 * NullPointerException naming it, so the layout must keep all three ids.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

public final class ItemDocumentoAdjuntoBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imgIcono;

    @NonNull
    public final TextView tvFecha;

    @NonNull
    public final TextView tvNombre;

    /**
     * Private, so instances only come from bind once all three lookups succeeded.
     */
    private ItemDocumentoAdjuntoBinding(@NonNull MaterialCardView rootView,
            @NonNull ImageView imgIcono, @NonNull TextView tvFecha, @NonNull TextView tvNombre) {
        this.rootView = rootView;
        this.imgIcono = imgIcono;
        this.tvFecha = tvFecha;
        this.tvNombre = tvNombre;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentoAdjuntoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is then called on it.
     */
    @NonNull
    public static ItemDocumentoAdjuntoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached because with true the inflater would return parent, not the card
        // that bind needs.
        View root = inflater.inflate(R.layout.item_documento_adjunto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentoAdjuntoBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name.
        int id;
        // A failed lookup breaks here to the throw with id still set to that view; for example a
        // missing tvFecha is reported even if tvNombre is also missing.
        missingId: {
            id = R.id.imgIcono;
            ImageView imgIcono = ViewBindings.findChildViewById(rootView, id);
            if (imgIcono == null) {
                break missingId;
            }

            id = R.id.tvFecha;
            TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
            if (tvFecha == null) {
                break missingId;
            }

            id = R.id.tvNombre;
            TextView tvNombre = ViewBindings.findChildViewById(rootView, id);
            if (tvNombre == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a MaterialCardView.
            return new ItemDocumentoAdjuntoBinding((MaterialCardView) rootView, imgIcono, tvFecha,
                    tvNombre);
        }
        // The id's resource name goes into the message so the missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
