/*
 * Shows SSOMA inspection items, where entries with an empty group are bold group headers and the
 * rest are questions. Questions are answered through a dropdown, a length-limited text box or, for
 * any other type, a photo button. Answers go to the listener as four-field InspeccionesRespuesta
 * objects with position, question code, answer text and an empty string. A 1-based group counter,
 * moved by aumentarCounter and disminuirCounter within the header count from the constructor, is
 * compared with each item's order during binding to record that item's code in cod_grupo. Photo
 * dialogs write their result into one adapter-wide list.
 */
package com.garrevan.genoxx.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Fragments.SSOMA.PreguntasInspeccionFragment;
import com.garrevan.genoxx.Helpers.TakeFotoDialog;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.InspeccionHijo;
import com.garrevan.genoxx.models.InspeccionesRespuesta;

import java.util.ArrayList;
import java.util.List;

public class PreguntasSsomaAdapter extends RecyclerView.Adapter<PreguntasSsomaAdapter.ViewHolder> {

    private List<InspeccionHijo> mData;
    private List<InspeccionesRespuesta> mInspeccionesRespuestas = new ArrayList<>();
    private LayoutInflater mInflater;
    private ArrayAdapter<String> adapterItems;
    private Context context;
    private ReturnRespuestas listener;
    /**
     * 1-based index of the current group, kept between 1 and totalGrupos by the two counter
     * methods.
     */
    private int posicion;
    /**
     * Counted once in the constructor; setItems does not recount it.
     */
    private int totalGrupos = 0;
    /**
     * Parsed from the tapped row's minmax string on each photo click.
     */
    private int minFotos = 0, maxFotos = 0;
    private String cod_grupo;
    PreguntasInspeccionFragment preguntasInspeccionFragment;
    /**
     * One list for the whole adapter: each photo dialog's result replaces its contents, whichever
     * row opened it.
     */
    private List<Fotos> fotosList;
    TakeFotoDialog dialogFotos;

    public interface ReturnRespuestas {
        void ReturRespuesta(InspeccionesRespuesta inspeccionesRespuesta);
    }

    /**
     * mData and every item's group must be non-null, since the header count runs here.
     */
    public PreguntasSsomaAdapter(List<InspeccionHijo> mData, Context context, PreguntasInspeccionFragment preguntasInspeccionFragment,ReturnRespuestas listener) {
        this.mData = mData;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        this.posicion = 1;
        this.preguntasInspeccionFragment = preguntasInspeccionFragment;
        this.fotosList = new ArrayList<>();

        // Items without a group are group headers
        for (InspeccionHijo item : mData) {
            // For example, 3 headers among the items let posicion range from 1 to 3.
            if (item.getGrupo().equals("")) {
                totalGrupos++;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_checklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bindData(mData.get(position), position);
    }

    public void setItems(List<InspeccionHijo> items) {
        mData = items;
    }

    public final List<InspeccionHijo> retrieveData() {
        return mData;
    }

    public final List<InspeccionesRespuesta> respuestaData() {
        return mInspeccionesRespuestas;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void aumentarCounter() {
        // The refresh is requested before the counter changes; rebinding happens on a later layout
        // pass, so rows see the new value.
        notifyDataSetChanged();
        // With 3 groups and posicion 3 the counter stays at 3.
        if (totalGrupos > posicion) {
            posicion++;
        }
    }

    public void disminuirCounter() {
        notifyDataSetChanged();
        // Never goes below 1.
        if (1 < posicion) {
            posicion--;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextInputEditText txtRespuestaBOX;
        TextView txtPregunta;
        TextInputLayout tlTextBox, tlTextCombo;
        AutoCompleteTextView txtRespuestaCOMBO;
        MaterialButton btnFotoPregunta;
        LinearLayout linerPreguntas;
        /**
         * The text box watcher of the current binding, held so the next binding can remove it
         * before attaching its own.
         */
        TextWatcher respuestaWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            txtRespuestaBOX = itemView.findViewById(R.id.txtRespuestaBOX);
            txtPregunta = itemView.findViewById(R.id.txtPregunta);
            tlTextCombo = itemView.findViewById(R.id.tlTextCombo);
            tlTextBox = itemView.findViewById(R.id.tlTextBox);
            txtRespuestaCOMBO = itemView.findViewById(R.id.txtRespuestaCOMBO);
            btnFotoPregunta = itemView.findViewById(R.id.btnFotoPregunta);
            linerPreguntas = itemView.findViewById(R.id.linerPreguntas);
        }

        public void bindData(InspeccionHijo item, int position) {
            txtPregunta.setText(item.getNombre());
            if (respuestaWatcher != null) {
                txtRespuestaBOX.removeTextChangedListener(respuestaWatcher);
                respuestaWatcher = null;
            }

            // The order string is compared numerically, so 2 and 2.0 both match posicion 2; when
            // several bound rows match, the last one bound sets cod_grupo.
            if (Double.parseDouble(item.getOrden()) == posicion) {
                cod_grupo = item.getCodigo();
            }

            // Styling is set in both branches because recycled holders keep the previous row's
            // typeface and size.
            if (item.getGrupo().equals("")) {
                txtPregunta.setTypeface(null, Typeface.BOLD);
                txtPregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            } else {
                txtPregunta.setTypeface(null, Typeface.NORMAL);
                txtPregunta.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }

            // Header rows never show an answer field, whatever their type.
            if (item.getTipo().equals("COMBO") && !item.getGrupo().equals("")) {
                txtPregunta.setVisibility(View.VISIBLE);
                tlTextCombo.setVisibility(View.VISIBLE);
                tlTextBox.setVisibility(View.GONE);
                btnFotoPregunta.setVisibility(View.GONE);

                // Options are comma-separated, e.g. SI,NO gives two entries.
                String[] rptaItems = item.getRpta().split(",");
                adapterItems = new ArrayAdapter<>(context, R.layout.item_dropdown_menu, rptaItems);
                txtRespuestaCOMBO.setAdapter(adapterItems);

                // Sends only on selection; typing in the combo without picking an option sends
                // nothing.
                txtRespuestaCOMBO.setOnItemClickListener((parent, view, pos, id) -> listener.ReturRespuesta(new InspeccionesRespuesta(
                        position,
                        item.getCodigo(),
                        txtRespuestaCOMBO.getText().toString(),
                        ""
                )));
            } else if (item.getTipo().equals("TEXTBOX") && !item.getGrupo().equals("")) {
                txtPregunta.setVisibility(View.VISIBLE);
                tlTextBox.setVisibility(View.VISIBLE);
                tlTextCombo.setVisibility(View.GONE);
                btnFotoPregunta.setVisibility(View.GONE);

                // maxinput is parsed for both the counter and the filter; non-numeric text throws
                // NumberFormatException, and the filter replaces any earlier one.
                tlTextBox.setCounterMaxLength(Integer.parseInt(item.getMaxinput()));
                txtRespuestaBOX.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(item.getMaxinput()))});

                respuestaWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change reports the box's whole current text with an empty fourth
                        // field.
                        listener.ReturRespuesta(new InspeccionesRespuesta(
                                position,
                                item.getCodigo(),
                                txtRespuestaBOX.getText().toString(),
                                ""
                        ));
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                };
                txtRespuestaBOX.addTextChangedListener(respuestaWatcher);
            } else {
                txtPregunta.setVisibility(View.VISIBLE);
                tlTextCombo.setVisibility(View.GONE);
                tlTextBox.setVisibility(View.GONE);
                // Questions that are neither combo nor text box get the photo button; headers hide
                // it.
                if (!item.getGrupo().equals("")) {
                    btnFotoPregunta.setVisibility(View.VISIBLE);
                } else {
                    btnFotoPregunta.setVisibility(View.GONE);
                }
            }

            // Set on every row, though only rows with a visible button can trigger it.
            btnFotoPregunta.setOnClickListener(v -> {
                // minmax holds two comma-separated integers: 1,3 sets minFotos 1 and maxFotos 3,
                // and only the maximum is passed to the dialog.
                String[] minmax = item.getMinmax().split(",");
                minFotos = Integer.parseInt(minmax[0]);
                maxFotos = Integer.parseInt(minmax[1]);

                dialogFotos = new TakeFotoDialog(maxFotos, list -> {
                    fotosList.clear();
                    fotosList.addAll(list);
                });
                // The question code serves as the dialog's fragment tag.
                dialogFotos.show(preguntasInspeccionFragment.getParentFragmentManager(), item.getCodigo());
            });
        }
    }
}
