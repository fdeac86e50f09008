/*
 * Shows a dialog with a two-item list, each row drawn with an icon before its label, and reports
 * the tapped row to an optional listener. The host must set the listener before a tap for the
 * choice to be delivered; with none set, a tap just closes the dialog. The listener is kept only
 * in a field, so a recreated fragment has none until it is set again.
 */
package com.garrevan.genoxx.Helpers;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.garrevan.genoxx.R;

public class MapSelectionDialog extends AppCompatDialogFragment {

    public interface MapSelectionListener {
        void onWazeSelected();
        void onGoogleMapsSelected();
    }

    /**
     * Null until setMapSelectionListener is called.
     */
    private MapSelectionListener listener;

    public void setMapSelectionListener(MapSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setTitle("Eliga el mapa");
        String[] items = {"Waze", "Google Maps"};
        // Indexed by the same position as items, so both arrays must keep the same order and
        // length.
        final Drawable[] icons = {
                getResources().getDrawable(R.drawable.waze_icon),
                getResources().getDrawable(R.drawable.google_maps_icon)
        };

        builder.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = view.findViewById(android.R.id.text1);
                // A relative start drawable puts the icon on the leading side, including in
                // right-to-left layouts; the padding value is in pixels.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icons[position], null, null, null);
                textView.setCompoundDrawablePadding(16); // Ajustar el padding entre el texto y el ícono
                return view;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped position: 0 calls onWazeSelected and 1 calls
                // onGoogleMapsSelected, and a list item tap also dismisses the dialog.
                switch (which) {
                    case 0:
                        if (listener != null) {
                            listener.onWazeSelected();
                        }
                        break;
                    case 1:
                        if (listener != null) {
                            listener.onGoogleMapsSelected();
                        }
                        break;
                }
            }
        });

        return builder.create();
    }
}
