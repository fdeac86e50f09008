/*
 * Gives typed access to the five TextViews of the item_descargos layout, whose root is a
 * MaterialCardView. Callers inflate through one of the inflate overloads or pass an existing view
 * to bind; either way bind finds each TextView by id and builds the object through the private
 * constructor. A missing id makes bind throw a NullPointerException naming it, so the layout must
 * keep all five ids.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;

public final class ItemDescargosBinding implements ViewBinding {
    /**
     * The card returned by getRoot, the same view bind was given.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView tvFecha;

    @NonNull
    public final TextView tvInspeccion;

    @NonNull
    public final TextView tvNroInspeccion;

    @NonNull
    public final TextView tvProyecto;

    @NonNull
    public final TextView tvTipoRegistro;

    /**
     * Private so that only bind, after its null checks, can create instances.
     */
    private ItemDescargosBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvFecha,
            @NonNull TextView tvInspeccion, @NonNull TextView tvNroInspeccion,
            @NonNull TextView tvProyecto, @NonNull TextView tvTipoRegistro) {
        this.rootView = rootView;
        this.tvFecha = tvFecha;
        this.tvInspeccion = tvInspeccion;
        this.tvNroInspeccion = tvNroInspeccion;
        this.tvProyecto = tvProyecto;
        this.tvTipoRegistro = tvTipoRegistro;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDescargosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it.
     */
    @NonNull
    public static ItemDescargosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the inflater from returning parent; the card itself is added afterwards
        // so bind still receives the card.
        View root = inflater.inflate(R.layout.item_descargos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDescargosBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name.
        int id;
        // Any null lookup jumps to the throw with id set to that view's id; views after the first
        // miss are not checked.
        missingId: {
            id = R.id.tvFecha;
            TextView tvFecha = ViewBindings.findChildViewById(rootView, id);
            if (tvFecha == null) {
                break missingId;
            }

            id = R.id.tvInspeccion;
            TextView tvInspeccion = ViewBindings.findChildViewById(rootView, id);
            if (tvInspeccion == null) {
                break missingId;
            }

            id = R.id.tvNroInspeccion;
            TextView tvNroInspeccion = ViewBindings.findChildViewById(rootView, id);
            if (tvNroInspeccion == null) {
                break missingId;
            }

            id = R.id.tvProyecto;
            TextView tvProyecto = ViewBindings.findChildViewById(rootView, id);
            if (tvProyecto == null) {
                break missingId;
            }

            id = R.id.tvTipoRegistro;
            TextView tvTipoRegistro = ViewBindings.findChildViewById(rootView, id);
            if (tvTipoRegistro == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a MaterialCardView.
            return new ItemDescargosBinding((MaterialCardView) rootView, tvFecha, tvInspeccion,
                    tvNroInspeccion, tvProyecto, tvTipoRegistro);
        }
        // Turns the numeric id into its resource name so the error names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
