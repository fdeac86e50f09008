/*
 * Binds checklist questions to rows that show the question text and either a dropdown of options
 * or a length-limited uppercase text box, plus comment, date and additional-text fields. Each
 * edit, selection or restored answer goes to the listener as a fresh InspeccionesRespuesta
 * snapshot. The snapshot is built from the row's current field values, its position, and the
 * question's code and group. On each bind a holder first detaches its earlier watchers and clears
 * its fields, then configures the row for its type. Only after that does it restore any saved
 * answer from mRespuestas with a matching code, so the restore also reaches the listener.
 */
package com.garrevan.genoxx.Adapters;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Helpers.Utils;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.InspeccionHijo;
import com.garrevan.genoxx.models.InspeccionesRespuesta;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PreguntasAdapter extends RecyclerView.Adapter<PreguntasAdapter.ViewHolder> {

    /**
     * Questions shown, one per row; setItems or updateData replace it, and clearData empties it in
     * place.
     */
    private List<InspeccionHijo> mData;
    private List<InspeccionesRespuesta> mInspeccionesRespuestas;
    /**
     * Saved answers used to prefill rows; bindData reads its first element, so it must hold at
     * least one entry.
     */
    private List<InspeccionesRespuesta> mRespuestas;
    private LayoutInflater mInflater;
    private ArrayAdapter<String> adapterItems;
    /**
     * Serves as the Context for the inflater, each dropdown's ArrayAdapter and the date picker
     * dialog.
     */
    private FragmentActivity context;
    /**
     * Receives a new snapshot on every edit, selection or restore; it is the only way answers
     * leave the adapter.
     */
    private ReturnRespuestas listener;

    public interface ReturnRespuestas {
        void ReturRespuesta(InspeccionesRespuesta inspeccionesRespuesta);
    }

    /**
     * Both lists are kept by reference, not copied, so clearData empties the caller's question
     * list too.
     */
    public PreguntasAdapter(List<InspeccionHijo> mData,List<InspeccionesRespuesta> mRespuestas ,FragmentActivity context, ReturnRespuestas listener) {
        this.mData = mData;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mInspeccionesRespuestas = new ArrayList<>();
        this.mRespuestas= mRespuestas;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_checklist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position is captured by the holder's listeners and sent with every snapshot from
        // that row.
        holder.bindData(mData.get(position), position);
    }

    /**
     * Unlike updateData this does not notify the RecyclerView, so the caller must trigger a
     * refresh for the new list to show.
     */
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

    /**
     * Clears the held list object itself; a null list is left alone and no refresh is sent.
     */
    public void clearData() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    public void updateData(List<InspeccionHijo> newData) {
        mData = newData;
        notifyDataSetChanged();
    }


    /**
     * Row holder whose fields serve both question types; visibility decides which answer field
     * shows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextInputEditText txtRespuestaBOX, txtComentario;
        TextView txtPregunta;
        TextInputLayout tlTextBox, tlComentario, tlTextCombo,tlFecha, tiAdicional;
        AutoCompleteTextView txtRespuestaCOMBO;
        TextInputEditText etFecha,txtAdicional;
        /**
         * Watchers added during the current binding, kept so the next bindData can detach them
         * before resetting the fields.
         */
        private final List<TextWatcher> watchers = new ArrayList<>();

        public ViewHolder(View itemView) {
            super(itemView);
            txtRespuestaBOX = itemView.findViewById(R.id.txtRespuestaBOX);
            txtComentario = itemView.findViewById(R.id.txtComentario);
            txtPregunta = itemView.findViewById(R.id.txtPregunta);
            tlTextCombo = itemView.findViewById(R.id.tlTextCombo);
            tlTextBox = itemView.findViewById(R.id.tlTextBox);
            tlComentario = itemView.findViewById(R.id.tlComentario);
            txtRespuestaCOMBO = itemView.findViewById(R.id.txtRespuestaCOMBO);
            tlFecha = itemView.findViewById(R.id.tlFecha);
            etFecha = itemView.findViewById(R.id.etFecha);
            tiAdicional = itemView.findViewById(R.id.tiAdicional);
            txtAdicional = itemView.findViewById(R.id.txtAdicional);
            // Returning false lets the touch continue to the field's normal handling after focus
            // is requested.
            txtComentario.setOnTouchListener((v, event) -> {
                v.requestFocusFromTouch();
                return false;
            });
            txtAdicional.setOnTouchListener((v, event) -> {
                v.requestFocusFromTouch();
                return false;
            });
        }

        public void bindData(InspeccionHijo item, int position) {
            // The earlier binding's watchers would report the reset below as that row's answer.
            for (TextWatcher watcher : watchers) {
                // Each watcher is removed from all four fields; removing one that a field never
                // had does nothing.
                txtRespuestaBOX.removeTextChangedListener(watcher);
                txtComentario.removeTextChangedListener(watcher);
                etFecha.removeTextChangedListener(watcher);
                txtAdicional.removeTextChangedListener(watcher);
            }
            watchers.clear();
            // Clear previous data
            txtRespuestaBOX.setText("");
            txtComentario.setText("");
            txtRespuestaCOMBO.setText("");
            etFecha.setText("");
            txtAdicional.setText("");


            String nombre = item.getNombre();
            // The regex matches a literal backslash followed by n, so a name holding those two
            // characters between Revisar and luces shows as two lines; such names skip the
            // quantity suffix.
            String[] partesSaltoDeLinea = nombre.split("\\\\n");
            if (partesSaltoDeLinea.length > 1) {
                StringBuilder sb = new StringBuilder();
                for (String parte : partesSaltoDeLinea) {
                    sb.append(parte).append("\n");
                }
                txtPregunta.setText(sb.toString().trim());
            } else {
                String nombreFormateado;
                // The quantity is truncated, not rounded: name Extintor, quantity 2.7 and measure
                // kg show as Extintor (2 kg).
                if (item.getCantidad() > 0) {
                    int cantidadSinDecimales = (int) item.getCantidad();
                    nombreFormateado = nombre + " (" + cantidadSinDecimales + " " + item.getMedida() + ")";
                } else {
                    nombreFormateado = nombre;
                }
                txtPregunta.setText(nombreFormateado);
            }

            // Any type other than COMBO, including an unknown one, is set up as a text box.
            boolean esCombo = item.getTipo().equals("COMBO");
            tlTextCombo.setVisibility(esCombo ? View.VISIBLE : View.GONE);
            tlTextBox.setVisibility(esCombo ? View.GONE : View.VISIBLE);

            // Setup runs before the restore below, so the text set there passes through the
            // watchers just added.
            if (esCombo) {
                setupComboType(item, position);
            } else {
                setupTextBoxType(item, position);
            }

            // Display previous data if available
            if (!mRespuestas.get(0).getResp_pregunta().equals("")) {
                for (InspeccionesRespuesta p : mRespuestas) {
                    if (p.getCod_pregunta().equals(item.getCodigo())) {

                        // The combo has no text watcher, so the restored selection is reported
                        // explicitly after the fields are filled.
                        if (esCombo) {
                            String Fecha = p.getFecha();

                            // Passing false sets the text without filtering, so the dropdown does
                            // not pop open during binding.
                            txtRespuestaCOMBO.setText(p.getResp_pregunta(), false);
                            txtComentario.setText(p.getComentario());
                            txtAdicional.setText(p.getTextoAdicional());
                            setFecha(Fecha);

                            notifyListener(position, item);
                        } else {

                            String Fecha = p.getFecha();

                            txtRespuestaBOX.setText(p.getResp_pregunta());
                            txtComentario.setText(p.getComentario());
                            txtAdicional.setText(p.getTextoAdicional());
                            setFecha(Fecha);

                            // Reports the restored answer once more with all restored fields
                            // present, since the watchers fired on each setText as the fields were
                            // filled one by one.
                            notifyListenerText(position, item);

                        }
                    }
                }
            }
        }

        /**
         * Expects day/month/year. Unparseable text, including an empty string, is printed as a
         * stack trace and leaves the date field as bindData cleared it.
         */
        private void setFecha(String Fecha) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                // SimpleDateFormat is lenient by default, so day 32 of January rolls over to 01/02
                // of that year, and an unpadded 5/3 is accepted.
                Date fecha = sdf.parse(Fecha);

                if (fecha != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(fecha);

                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);

                    // Calendar months are zero-based, hence month + 1; single-digit parts are
                    // zero-padded, so 5/3 becomes 05/03 followed by the year.
                    etFecha.setText(String.format(Locale.getDefault(), "%02d/%02d/%d", day, month + 1, year));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        private void setupComboType(InspeccionHijo item, int position) {
            // Options arrive as one comma-separated string, e.g. SI,NO,N/A gives three dropdown
            // entries in that order.
            String respuesta = item.getRpta();

            if (respuesta != null && !respuesta.isEmpty()) {
                String[] rptaItems = respuesta.split(",");


                String comentario = item.getTexto_complemento();
                String comentarioValor = item.getTexto_complemento_default();

                ArrayAdapter<String> adapterItems = new ArrayAdapter<>(context, R.layout.item_dropdown_menu, rptaItems);
                txtRespuestaCOMBO.setAdapter(adapterItems);
                // Replaces any filters left by an earlier binding and uppercases comments typed on
                // combo rows.
                txtComentario.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

                // A non-empty default is preselected and reported at once, so the listener holds
                // an answer even if the user never touches the row.
                if (!item.getValor_default().isEmpty()) {
                    txtRespuestaCOMBO.setText(item.getValor_default(), false);
                    notifyListener(position, item);
                }

                // setupVisibilityBasedOnDefault below hides the comment field again and shows it
                // only for a non-keyword token, so this visibility does not last; the capitalized
                // hint stays unless such a token replaces it.
                tlComentario.setVisibility(comentario.isEmpty() ? View.GONE : View.VISIBLE);

                tlComentario.setHint(Utils.INSTANCE.capitalizarTexto(comentario));

                setupVisibilityBasedOnDefault(comentarioValor);

                // Selecting an option sends the snapshot for the position and question of this
                // binding.
                txtRespuestaCOMBO.setOnItemClickListener((parent, view, pos, id) -> notifyListener(position, item));
                setupTextWatchers(position, item);


            } else {
                // A row without options gets no dropdown, listeners or watchers; only this log
                // line.
                Log.e("PreguntasChecklistFragment", "La respuesta es nula o vacía.");
            }
        }

        private void setupTextBoxType(InspeccionHijo item, int position) {
            String maxInputStr = item.getMaxinput();
            // maxinput must be a decimal integer; any other text makes parseInt throw
            // NumberFormatException.
            int maxLength = Integer.parseInt(maxInputStr);

            tlTextBox.setCounterMaxLength(maxLength);
            // The length filter cuts typed and pasted text at maxLength and AllCaps uppercases it;
            // together they replace the filters of any earlier binding.
            txtRespuestaBOX.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength),
                    new InputFilter.AllCaps()});

            // Long answers get a taller box: maxinput 250 gives 5 lines, 100 gives 1.
            int lineas = maxLength >= 200 ? 5 : 1;
            txtRespuestaBOX.setLines(lineas);

            SimpleTextWatcher watcherBox = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every keystroke sends a full snapshot, so the listener sees each
                    // intermediate value, not only the final one.
                    notifyListenerText(position, item);
                }
            };
            txtRespuestaBOX.addTextChangedListener(watcherBox);
            // Tracked so the next bindData removes it; otherwise a recycled holder would keep
            // reporting for this position and question.
            watchers.add(watcherBox);

            // A reused holder may come from a combo row that hid these fields; show them as a new row does.
            tlComentario.setVisibility(View.VISIBLE);
            tlComentario.setHint(R.string.hint_comentario);
            tlFecha.setVisibility(View.VISIBLE);
            etFecha.setVisibility(View.VISIBLE);
            tiAdicional.setVisibility(View.VISIBLE);
            txtAdicional.setVisibility(View.VISIBLE);

            setupTextWatchers(position, item);
        }

        /**
         * Hides all optional fields, then shows them from pipe-separated tokens: FECHA shows the
         * date field with its picker, ADICIONAL the additional field, and any other token the
         * comment field with that token as hint. Example: Observación|FECHA shows a comment hinted
         * Observación and a date field, while an empty string leaves all of them hidden.
         */
        private void setupVisibilityBasedOnDefault(String comentario) {
            tlComentario.setVisibility(View.GONE);
            tlFecha.setVisibility(View.GONE);
            etFecha.setVisibility(View.GONE);
            tiAdicional.setVisibility(View.GONE);
            txtAdicional.setVisibility(View.GONE);

            if (!comentario.isEmpty()) {
                // The pipe is escaped because split takes a regex, where a bare | would match the
                // empty string.
                String[] opciones = comentario.split("\\|");

                for (String opcion : opciones) {
                    switch (opcion) {
                        case "FECHA":
                            tlFecha.setVisibility(View.VISIBLE);
                            etFecha.setVisibility(View.VISIBLE);
                            etFecha.setOnClickListener(v -> showDatePicker());
                            break;
                        case "ADICIONAL":
                            tiAdicional.setVisibility(View.VISIBLE);
                            txtAdicional.setVisibility(View.VISIBLE);
                            break;
                        default:
                            tlComentario.setVisibility(View.VISIBLE);
                            tlComentario.setHint(opcion);
                            break;
                    }
                }
            }
        }

        /**
         * Opens on today's date; the chosen date is written to etFecha, and that setText fires the
         * watcher from setupTextWatchers, which reports it.
         */
        private void showDatePicker() {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    (view, year1, monthOfYear, dayOfMonth) -> {
                        // The picker gives a zero-based month, so day 5 in month index 2 yields
                        // 05/03/ followed by the year.
                        monthOfYear++;
                        String selectedDate = (dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth)) + "/"
                                + (monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear)) + "/" + year1;
                        etFecha.setText(selectedDate);
                    }, year, month, day);

            datePickerDialog.show();
        }

        /**
         * One watcher is shared by the three extra fields. Every edit to them sends a snapshot
         * whose answer is the row's own answer field: the combo's text, or the text box's.
         */
        private void setupTextWatchers(int position, InspeccionHijo item) {
            SimpleTextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (item.getTipo().equals("COMBO")) notifyListener(position, item);
                    else notifyListenerText(position, item);
                }
            };
            // Tracked alongside the box watcher so bindData can detach it; this single watcher is
            // attached to three fields.
            watchers.add(watcher);

            txtComentario.addTextChangedListener(watcher);
            etFecha.addTextChangedListener(watcher);
            txtAdicional.addTextChangedListener(watcher);
        }

        /**
         * Reads the combo's current text at call time; the group comes from the question, not from
         * any field.
         */
        private void notifyListener(int position, InspeccionHijo item) {
            listener.ReturRespuesta(new InspeccionesRespuesta(
                    position,
                    item.getCodigo(),
                    txtRespuestaCOMBO.getText().toString(),
                    txtComentario.getText().toString(),
                    etFecha.getText().toString(),
                    txtAdicional.getText().toString(),
                    item.getGrupo()
            ));
        }

        /**
         * Same snapshot as notifyListener, but with the text box as the answer.
         */
        private void notifyListenerText(int position, InspeccionHijo item) {
            listener.ReturRespuesta(new InspeccionesRespuesta(
                    position,
                    item.getCodigo(),
                    txtRespuestaBOX.getText().toString(),
                    txtComentario.getText().toString(),
                    etFecha.getText().toString(),
                    txtAdicional.getText().toString(),
                    item.getGrupo()
            ));
        }

        /**
         * Lets the watchers above override only onTextChanged.
         */
        private abstract class SimpleTextWatcher implements TextWatcher {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No-op
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No-op
            }
        }
    }
}
