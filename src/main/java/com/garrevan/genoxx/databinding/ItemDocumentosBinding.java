/*
 * Gives typed access to the two TextViews of the item_documentos layout, whose root is a CardView.
 * Both inflate overloads end in bind, which finds the two views by id and builds the object
 * through the private constructor, or throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ItemDocumentosBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvFechaVencimiento;

    @NonNull
    public final TextView tvNomDocumento;

    /**
     * Private, so instances only come from bind once both lookups succeeded.
     */
    private ItemDocumentosBinding(@NonNull CardView rootView,
            @NonNull TextView tvFechaVencimiento, @NonNull TextView tvNomDocumento) {
        this.rootView = rootView;
        this.tvFechaVencimiento = tvFechaVencimiento;
        this.tvNomDocumento = tvNomDocumento;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDocumentosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDocumentosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from returning parent; the card is added to parent afterwards
        // if attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_documentos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDocumentosBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name.
        int id;
        // tvFechaVencimiento is checked first, so if both views are missing only its id appears in
        // the exception.
        missingId: {
            id = R.id.tvFechaVencimiento;
            TextView tvFechaVencimiento = ViewBindings.findChildViewById(rootView, id);
            if (tvFechaVencimiento == null) {
                break missingId;
            }

            id = R.id.tvNomDocumento;
            TextView tvNomDocumento = ViewBindings.findChildViewById(rootView, id);
            if (tvNomDocumento == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a CardView.
            return new ItemDocumentosBinding((CardView) rootView, tvFechaVencimiento,
                    tvNomDocumento);
        }
        // Converts id to its resource name so the error says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
