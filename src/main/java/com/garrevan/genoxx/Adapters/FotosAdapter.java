/*
 * Shows a list of Fotos in a RecyclerView, each row with its bitmap and a description area whose
 * form depends on the opcion string given at construction: a free-text field, a spinner of
 * SimpleCombo choices, a read-only text, or read-only text plus an editable comment.
 * onCreateViewHolder inflates item_fotos for each new holder, and onBindViewHolder passes the
 * Fotos at that position to ViewHolder.bindData. bindData writes user edits straight back into
 * that same Fotos object, so the caller's list ends up holding the entered values. A long press on
 * a row passes its Fotos to the OnItemClickListener.
 */
package com.garrevan.genoxx.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.SimpleCombo;

import java.util.List;

public class FotosAdapter extends RecyclerView.Adapter<FotosAdapter.ViewHolder> {

    /**
     * Backing list shared with the caller; the adapter reads it by position, and bindData changes
     * its elements in place.
     */
    private List<Fotos> mData;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Called from the long-click handler in bindData without a null check, so each constructor
     * expects a non-null listener.
     */
    final OnItemClickListener listener;
    /**
     * Spinner choices, used only when opcion is "2"; only the constructor that takes an
     * ArrayAdapter sets it, otherwise it stays null and the spinner gets no adapter.
     */
    private ArrayAdapter<SimpleCombo> mOpciones;
    /**
     * Chooses the row mode in bindData: "1", "2", "5", "6" or any other value; bindData calls
     * equals on it, so it must not be null.
     */
    private String opcion;
    private String descripcion;

    public FotosAdapter(List<Fotos> itemList, Context context, String opcion, OnItemClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
        this.listener = listener;
        this.opcion = opcion;
    }

    /**
     * Constructor for opcion "2", supplying the combo options the spinner shows.
     */
    public FotosAdapter(List<Fotos> itemList, Context context, String opcion, ArrayAdapter<SimpleCombo> opciones, OnItemClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
        this.listener = listener;
        this.opcion = opcion;
        this.mOpciones = opciones;
    }

    public FotosAdapter(List<Fotos> itemList, Context context, String opcion, String descripcion, OnItemClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
        this.listener = listener;
        this.opcion = opcion;
        this.descripcion = descripcion;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_fotos, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.bindData(mData.get(position));

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Only replaces the list reference and notifies nothing, so the caller must notify the adapter
     * for the RecyclerView to redraw.
     */
    public void setItems(final List<Fotos> items) {
        mData = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgFoto;
        EditText etDesFoto;
        Spinner spDescription;
        TextView txtDescripcion;
        /**
         * The text listener that bindData attached last, kept so that a recycled holder can detach
         * it before binding a different Fotos.
         */
        TextWatcher watcher;

        public ViewHolder(View itemView) {
            super(itemView);
            imgFoto = itemView.findViewById(R.id.imgFoto);
            etDesFoto = itemView.findViewById(R.id.etDesFoto);
            txtDescripcion = itemView.findViewById(R.id.txtDescripcion);
            spDescription = itemView.findViewById(R.id.spDescription);
        }

        void bindData(final Fotos item) {

            // Holders are reused for other positions; without removing the old watcher, the
            // setText below and later typing would write into the Fotos bound before.
            if (watcher != null) {
                etDesFoto.removeTextChangedListener(watcher);
                watcher = null;
            }
            imgFoto.setImageBitmap(item.getImgbBitmap());
            // The text is set after the old watcher is gone and before a new one is added, so
            // loading the stored text does not write anything back.
            etDesFoto.setText(item.getImgDescripcion());

            if(opcion.equals("1")){
                etDesFoto.setVisibility(View.VISIBLE);
                // Each change copies the whole field text into the item's description, so the
                // Fotos holds the current text without any save step.
                etDesFoto.addTextChangedListener(watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        item.setImgDescripcion(etDesFoto.getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }else if(opcion.equals("2")){
                etDesFoto.setVisibility(View.GONE);
                spDescription.setVisibility(View.VISIBLE);

                // Configuración del Spinner
                if (mOpciones != null && !mOpciones.isEmpty()) {
                    // Establece el adaptador con las opciones
                    spDescription.setAdapter(mOpciones);

                    // Obtén el elemento SimpleCombo que corresponde a la descripción actual (o el primero)
                    int seleccion = 0;
                    // Looks for the option whose cod_para equals the stored description; with no
                    // match or a null description, seleccion stays 0 and the first option is used.
                    // Example: description "B" with options coded A, B, C gives index 1.
                    for (int i = 0; i < mOpciones.getCount(); i++) {
                        SimpleCombo combo = mOpciones.getItem(i);
                        if (combo != null && item.getImgDescripcion() != null
                                && item.getImgDescripcion().equals(combo.getCod_para())) {
                            seleccion = i;
                            break;
                        }
                    }
                    spDescription.setSelection(seleccion, false);
                    // The chosen option's cod_para is written back, so an item whose description
                    // matched nothing now holds the first option's code instead of its old text.
                    SimpleCombo firstOption = mOpciones.getItem(seleccion);
                    if (firstOption != null) {
                        // Actualiza el objeto Fotos con el valor del elemento seleccionado
                        item.setImgDescripcion(firstOption.getCod_para());
                    }
                }

                // Listener para detectar cambios en la selección
                spDescription.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the cod_para of the picked position in the item, replacing the
                        // description with the option code.
                        SimpleCombo selectedItem = mOpciones.getItem(position);
                        if (selectedItem != null) {
                            String valueToUpdate = selectedItem.getCod_para(); // Obtén el valor desde SimpleCombo
                            item.setImgDescripcion(valueToUpdate); // Actualiza el objeto Fotos con el valor
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }else if(opcion.equals("5")){
                etDesFoto.setVisibility(View.GONE);
                txtDescripcion.setVisibility(View.VISIBLE);
                // Read-only mode: the description is shown, but no listener is attached, so
                // nothing is written back.
                txtDescripcion.setText(item.getImgDescripcion());
            }else if(opcion.equals("6")){
                txtDescripcion.setVisibility(View.VISIBLE);
                txtDescripcion.setText(item.getImgDescripcion());

                // Mode "6" shows the description read-only and lets the user edit the comment
                // instead; this watcher writes to imgComentario, not imgDescripcion.
                etDesFoto.setText(item.getImgComentario());
                etDesFoto.setVisibility(View.VISIBLE);
                etDesFoto.addTextChangedListener(watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        item.setImgComentario(etDesFoto.getText().toString());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
            }
            else{
                // Any other opcion hides the text field and clears the item's description to an
                // empty string on every bind.
                etDesFoto.setVisibility(View.GONE);
                item.setImgDescripcion("");
            }

            // The handler captures this bind's item, so it reports the Fotos shown right now;
            // returning true consumes the long press.
            itemView.setOnLongClickListener(view -> {
                listener.onItemClick(item);
                return true;
            });
        }

    }

    /**
     * Receives the Fotos of a row when that row is long-pressed.
     */
    public interface OnItemClickListener {
        void onItemClick(Fotos item);
    }
}
