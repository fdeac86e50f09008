/*
 * Gives typed access to the divider, icon and two text views of the item_documentos_sgi layout,
 * whose root is a LinearLayout rather than a card. Both inflate overloads end in bind, which finds
 * the four children by id and passes them to the private constructor. If any id is missing, bind
 * throws a NullPointerException naming the first one not found.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ItemDocumentosSgiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as plain View because bind looks it up as View, so any view class carrying this id is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgIcono;

    @NonNull
    public final TextView tvFecha;

    @NonNull
    public final TextView tvNombre;

    /**
     * Private, so instances only come from bind once all four lookups succeeded.
     */
    private ItemDocumentosSgiBinding(@NonNull LinearLayout rootView, @NonNull View divider,
            @NonNull ImageView imgIcono, @NonNull TextView tvFecha, @NonNull TextView tvNombre) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgIcono = imgIcono;
        this.tvFecha = tvFecha;
        this.tvNombre = tvNombre;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentosSgiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    @NonNull
    public static ItemDocumentosSgiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the LinearLayout itself, not parent, is what bind
        // receives.
        View root = inflater.inflate(R.layout.item_documentos_sgi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentosSgiBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name.
        int id;
        // Lookups stop at the first miss and jump to the throw with id set to it; the divider is
        // checked first, so its absence hides any later misses.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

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

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ItemDocumentosSgiBinding((LinearLayout) rootView, divider, imgIcono, tvFecha,
                    tvNombre);
        }
        // Uses the id's resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
