/*
 * Wraps the item_dialog_cruce layout, whose root is a single TextView, so bind has no children to
 * look up and only checks for null and casts.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrevan.genoxx.R;

public final class ItemDialogCruceBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemDialogCruceBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogCruceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogCruceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from returning parent, so bind gets the TextView itself; it is
        // attached afterwards if asked.
        View root = inflater.inflate(R.layout.item_dialog_cruce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogCruceBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at run time, so this check fails fast with
        // the parameter's name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a TextView.
        return new ItemDialogCruceBinding((TextView) rootView);
    }
}
