/*
 * Holds typed references to the views of the item_consulta_historica_patente layout: a CardView
 * root wrapping a TableLayout of eight TableRow and TextView pairs. Both inflate overloads end in
 * bind, and callers may also call bind directly on an already inflated view. bind looks up every
 * child id under the root and passes the results to the private constructor, so a built instance
 * is immutable and getRoot returns the exact view that bind received. If any child id is absent,
 * bind throws a NullPointerException naming that id, so the field list and the layout's ids must
 * stay in step.
 */
package com.garrevan.genoxx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrevan.genoxx.R;

public final class ItemConsultaHistoricaPatenteBinding implements ViewBinding {
    /**
     * The card handed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView: bind casts the root itself instead of looking up a child, so the
     * layout needs no separate id for this card.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final TableLayout tableLayout;

    /**
     * Each tr field is the row and each tv field the text cell with the same suffix, for example
     * trFecha and tvFecha; both are kept so callers can reach the row as well as its text.
     */
    @NonNull
    public final TableRow trCodPerfil;

    @NonNull
    public final TableRow trContrata;

    @NonNull
    public final TableRow trFecha;

    @NonNull
    public final TableRow trNombre;

    @NonNull
    public final TableRow trNroDocu;

    @NonNull
    public final TableRow trPatente;

    @NonNull
    public final TableRow trSituacion;

    @NonNull
    public final TableRow trTipoPerfil;

    @NonNull
    public final TextView tvCodPerfil;

    @NonNull
    public final TextView tvContrata;

    @NonNull
    public final TextView tvFecha;

    @NonNull
    public final TextView tvNombre;

    @NonNull
    public final TextView tvNroDocu;

    @NonNull
    public final TextView tvPatente;

    @NonNull
    public final TextView tvSituacion;

    @NonNull
    public final TextView tvTipoPerfil;

    /**
     * Private, so instances come only from bind, which has already checked every view argument for
     * null.
     */
    private ItemConsultaHistoricaPatenteBinding(@NonNull CardView rootView,
            @NonNull CardView cardView, @NonNull TableLayout tableLayout,
            @NonNull TableRow trCodPerfil, @NonNull TableRow trContrata,
            @NonNull TableRow trFecha, @NonNull TableRow trNombre,
            @NonNull TableRow trNroDocu, @NonNull TableRow trPatente,
            @NonNull TableRow trSituacion, @NonNull TableRow trTipoPerfil,
            @NonNull TextView tvCodPerfil, @NonNull TextView tvContrata, @NonNull TextView tvFecha,
            @NonNull TextView tvNombre, @NonNull TextView tvNroDocu, @NonNull TextView tvPatente,
            @NonNull TextView tvSituacion, @NonNull TextView tvTipoPerfil) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.tableLayout = tableLayout;
        this.trCodPerfil = trCodPerfil;
        this.trContrata = trContrata;
        this.trFecha = trFecha;
        this.trNombre = trNombre;
        this.trNroDocu = trNroDocu;
        this.trPatente = trPatente;
        this.trSituacion = trSituacion;
        this.trTipoPerfil = trTipoPerfil;
        this.tvCodPerfil = tvCodPerfil;
        this.tvContrata = tvContrata;
        this.tvFecha = tvFecha;
        this.tvNombre = tvNombre;
        this.tvNroDocu = tvNroDocu;
        this.tvPatente = tvPatente;
        this.tvSituacion = tvSituacion;
        this.tvTipoPerfil = tvTipoPerfil;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static ItemConsultaHistoricaPatenteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call below throws a NullPointerException.
     */
    @NonNull
    public static ItemConsultaHistoricaPatenteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater returns the parent
        // instead of the inflated card, and bind would then get the wrong view; parent is still
        // given so the card's layout params are built for it.
        View root = inflater.inflate(R.layout.item_consulta_historica_patente, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if rootView is not a CardView, and NullPointerException naming the
     * first required id not found beneath it.
     */
    @NonNull
    public static ItemConsultaHistoricaPatenteBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks out past the return to the throw below, with id
        // still holding the id that failed.
        missingId: {
            // This cast runs before any lookup, so a root of the wrong type fails with
            // ClassCastException before any missing id is checked.
            CardView cardView = (CardView) rootView;

            // Lookups run in this fixed order and stop at the first miss: if tvContrata and
            // tvNombre were both absent, id would equal R.id.tvContrata, only that name would
            // reach the message, and tvNombre would never be checked.
            id = R.id.tableLayout;
            TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
            if (tableLayout == null) {
                break missingId;
            }

            id = R.id.trCodPerfil;
            TableRow trCodPerfil = ViewBindings.findChildViewById(rootView, id);
            if (trCodPerfil == null) {
                break missingId;
            }

            id = R.id.trContrata;
            TableRow trContrata = ViewBindings.findChildViewById(rootView, id);
            if (trContrata == null) {
                break missingId;
            }

            id = R.id.trFecha;
            TableRow trFecha = ViewBindings.findChildViewById(rootView, id);
            if (trFecha == null) {
                break missingId;
            }

            id = R.id.trNombre;
            TableRow trNombre = ViewBindings.findChildViewById(rootView, id);
            if (trNombre == null) {
                break missingId;
            }

            id = R.id.trNroDocu;
            TableRow trNroDocu = ViewBindings.findChildViewById(rootView, id);
            if (trNroDocu == null) {
                break missingId;
            }

            id = R.id.trPatente;
            TableRow trPatente = ViewBindings.findChildViewById(rootView, id);
            if (trPatente == null) {
                break missingId;
            }

            id = R.id.trSituacion;
            TableRow trSituacion = ViewBindings.findChildViewById(rootView, id);
            if (trSituacion == null) {
                break missingId;
            }

            id = R.id.trTipoPerfil;
            TableRow trTipoPerfil = ViewBindings.findChildViewById(rootView, id);
            if (trTipoPerfil == null) {
                break missingId;
            }

            id = R.id.tvCodPerfil;
            TextView tvCodPerfil = ViewBindings.findChildViewById(rootView, id);
            if (tvCodPerfil == null) {
                break missingId;
            }

            id = R.id.tvContrata;
            TextView tvContrata = ViewBindings.findChildViewById(rootView, id);
            if (tvContrata == null) {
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

            id = R.id.tvNroDocu;
            TextView tvNroDocu = ViewBindings.findChildViewById(rootView, id);
            if (tvNroDocu == null) {
                break missingId;
            }

            id = R.id.tvPatente;
            TextView tvPatente = ViewBindings.findChildViewById(rootView, id);
            if (tvPatente == null) {
                break missingId;
            }

            id = R.id.tvSituacion;
            TextView tvSituacion = ViewBindings.findChildViewById(rootView, id);
            if (tvSituacion == null) {
                break missingId;
            }

            id = R.id.tvTipoPerfil;
            TextView tvTipoPerfil = ViewBindings.findChildViewById(rootView, id);
            if (tvTipoPerfil == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups (the table, eight rows, eight text views)
            // returned non-null; the root is cast again for the rootView parameter, the same
            // object as cardView.
            return new ItemConsultaHistoricaPatenteBinding((CardView) rootView, cardView,
                    tableLayout, trCodPerfil, trContrata, trFecha, trNombre, trNroDocu, trPatente,
                    trSituacion, trTipoPerfil, tvCodPerfil, tvContrata, tvFecha, tvNombre,
                    tvNroDocu, tvPatente, tvSituacion, tvTipoPerfil);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which layout id is missing rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
