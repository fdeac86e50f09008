/*
 * Screen for picking movement records by text and date for one staff code. newInstance stores the
 * preselected Guias as their toString text in the arguments, and onCreate rebuilds them with new
 * Guias(text). Building the view sets today's date and fires the first request; later requests
 * come from the search button or from a picked date. Each response is parsed into Guias, records
 * whose regi_codigo matches a preselected one are dropped, and the rest fill one reused
 * GuiaAdapter. The send button passes the checked records to the ListarMovimientosFragment found
 * by tag, then goes back.
 */
package com.garrevan.genoxx.Fragments.Common;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Fragments.ControlVigilancia.GuiaAdapter;
import com.garrevan.genoxx.Fragments.ControlVigilancia.ListarMovimientosFragment;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Guias;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuscarMovimientosFragment extends BaseGeneric {
    /**
     * Records from the last response, minus the preselected ones. The adapter's rows are these
     * same objects, because addAll copies references, so their checked flags are what the send
     * button reads.
     */
    ArrayList<Guias> listMovimiento = new ArrayList<>();
    /**
     * Preselected records rebuilt from argument text in onCreate. Their fields are read again from
     * text inside wsBuscar.
     */
    ArrayList<Guias> mListGuias;
    String mCodPersonal = "";
    String mBusqueda = "";
    private static final String ARG_BUSQUEDA = "ARG_BUSQUEDA";
    private static final String ARG_CODPERSONAL = "ARG_CODPERSONAL";
    private static final String ARG_LISTAGUIAS = "ARG_LISTAGUIAS";

    TextInputEditText etBuscar,etBuscaFecha;
    TextInputLayout tiBuscar;
    RecyclerView recyclerview;
    MaterialButton btnBuscar,btnEnviarGuias;
    GuiaAdapter guiaAdapter;
    LinearLayout llNoHayResultados;

    /**
     * Date for the next request. mes counts from 1 once fechaActual or the date picker has set it.
     */
    private int dia, mes, anio;
    private OnSelectItem listener;

    public BuscarMovimientosFragment() {
        // Required empty public constructor
    }
    /**
     * Each Guias travels as its toString text. The matching in wsBuscar later reads fields back
     * with llenarGuiaDesdeTexto, so that text must be in the key=value form it parses.
     */
    public static BuscarMovimientosFragment newInstance(String busqueda, String codpersonal, List<Guias> guias) {
        BuscarMovimientosFragment fragment = new BuscarMovimientosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BUSQUEDA, busqueda);
        args.putString(ARG_CODPERSONAL, codpersonal);

        ArrayList<String> guiaStrings = new ArrayList<>();
        for (Guias guia : guias) {
            guiaStrings.add(guia.toString());
        }
        args.putStringArrayList(ARG_LISTAGUIAS, guiaStrings);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBusqueda = getArguments().getString(ARG_BUSQUEDA);
            mCodPersonal = getArguments().getString(ARG_CODPERSONAL);
            ArrayList<String> guiaStrings = getArguments().getStringArrayList(ARG_LISTAGUIAS);
            mListGuias = convertirAListaGuias(guiaStrings);
        }
    }
    /**
     * Builds one Guias per text entry, in the same order.
     */
    private ArrayList<Guias> convertirAListaGuias(ArrayList<String> guiasStringList) {
        ArrayList<Guias> guiasList = new ArrayList<>();
        for (String guiaString : guiasStringList) {
            guiasList.add(new Guias(guiaString));
        }
        return guiasList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_buscar_movimientos, container, false);
        etBuscar = rootView.findViewById(R.id.etBuscar);
        tiBuscar = rootView.findViewById(R.id.tiBuscar);
        etBuscaFecha = rootView.findViewById(R.id.etBuscaFecha);
        recyclerview = rootView.findViewById(R.id.recyclerview);
        llNoHayResultados = rootView.findViewById(R.id.llNoHayResultados);
        btnBuscar = rootView.findViewById(R.id.btnBuscar);
        btnEnviarGuias = rootView.findViewById(R.id.btnEnviarGuias);

        etBuscar.setFilters(new InputFilter[]{ new InputFilter.AllCaps()});

        if (mBusqueda != null && !mBusqueda.isEmpty()) {
            etBuscar.setText(mBusqueda);
        }

            // This first request runs with the date set to today and the text field holding the
            // preset search text, if any.
            fechaActual(); // esto ya llama a wsBuscar()

        // The keyboard is closed only when a preset search has already run; otherwise it stays
        // open for typing.
        if (mBusqueda != null && !mBusqueda.isEmpty()) {
            closeTecladoMovil();
        }

        // Unlike the other search screens, the button sends whatever the field holds, empty
        // included, together with the current date.
        btnBuscar.setOnClickListener(view->{
            wsBuscar();
            closeTecladoMovil();
        });

        // The fields are reset from Calendar, whose month counts from 0 as DatePickerDialog
        // expects. The dialog therefore always opens on today, not on the last picked date.
        etBuscaFecha.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            anio = c.get(Calendar.YEAR);
            mes = c.get(Calendar.MONTH);
            dia = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // monthOfYear counts from 0, so one is added. For example, monthOfYear 2
                        // and dayOfMonth 5 give the text 05/03 followed by the year and set mes to
                        // 3, which wsBuscar turns into year-03-05.
                        String diaFormateado = String.format("%02d", dayOfMonth);
                        String mesFormateado = String.format("%02d", monthOfYear + 1);
                        anio = year;
                        mes = Integer.parseInt(mesFormateado);
                        dia = Integer.parseInt(diaFormateado);
                        etBuscaFecha.setText(diaFormateado + "/" + mesFormateado + "/" + year);
                        wsBuscar();
                    }, anio, mes, dia);
            datePickerDialog.show();
        });
        btnEnviarGuias.setOnClickListener(view-> {

            // Lookup by tag. If no fragment has that tag, the button does nothing even when
            // records are checked.
            ListarMovimientosFragment fragment = (ListarMovimientosFragment) mActivity.getSupportFragmentManager().findFragmentByTag("ListarMovimientosFragment");

            // Only records in the current result are checked, so choices made before a new
            // response replaced listMovimiento are not sent.
            List<Guias> guiasMarcadas = listMovimiento.stream()
                    .filter(Guias::isChecked)
                    .collect(Collectors.toList());

            if (guiasMarcadas.size() == 0){
                Toast.makeText(mActivity, "Seleccione al menos una guia.", Toast.LENGTH_SHORT).show();
            }else{
                if (fragment != null) {
                    // The screen is left only after the target fragment has received the checked
                    // list.
                    fragment.backAction(new ArrayList<>(guiasMarcadas), 0);
                    mActivity.onBackPressed();
                }
            }

        });
        return rootView;
    }

    /**
     * Today's date is formatted and split back into numbers so the field text and the request date
     * agree. With dd/MM/yyyy, parts[0] is the day, parts[1] the month counted from 1 and parts[2]
     * the year. It must run after etBuscaFecha is bound.
     */
    private void fechaActual() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        String[] parts = currentDate.split("/");
        anio = Integer.parseInt(parts[2]);
        mes = Integer.parseInt(parts[1]);
        dia = Integer.parseInt(parts[0]);
        etBuscaFecha.setText(currentDate);

        wsBuscar();
    }

    /**
     * Reads fields from text such as Guias{regi_codigo='A1', isChecked=true}. The word Guias, the
     * braces and the single quotes are removed, the rest is split on commas, and each piece is
     * split on '='. A value holding a comma or '=' is cut at it, a piece with no '=' throws and
     * sends wsBuscar to its error toast, and unknown keys are skipped. The given object is filled
     * and returned.
     */
    private Guias llenarGuiaDesdeTexto (Guias guias, String StrGuias) {
        String cleanedString = StrGuias.replace("Guias", "").replace("{", "").replace("}", "").replace("'", "");
        String[] pairs = cleanedString.split(",");

        for (String pair : pairs) {
            String key = pair.split("=")[0].trim();
            String value = pair.split("=")[1].trim();

            switch (key) {
                case "regi_codigo":
                    guias.setRegi_codigo(value);
                    break;
                case "docu_serie":
                    guias.setDocu_serie(value);
                    break;
                case "docu_numero":
                    guias.setDocu_numero(value);
                    break;
                case "docu_tipo_para":
                    guias.setDocu_tipo_para(value);
                    break;
                case "docu_fecha":
                    guias.setDocu_fecha(value);
                    break;
                case "isChecked":
                    guias.setChecked(Boolean.parseBoolean(value));
                    break;
                case "mate_critico":
                    guias.setMate_critico(value);
                    break;
            }
        }
        return guias;
    }

    /**
     * mes and dia are zero-padded, so mes 3 and dia 5 give year-03-05.
     */
    private void wsBuscar(){
        String diaFormateado = String.format("%02d", dia);
        String mesFormateado = String.format("%02d", mes);
        String fechaFormateada = String.format("%d-%s-%s", anio, mesFormateado, diaFormateado);
        VolleyReturns vl = new VolleyReturns(mActivity);
        vl.wsGetMovimientos(etBuscar.getText().toString(), fechaFormateada,mCodPersonal,(result, dialogLoading) -> {
            try {
                Log.e("result", result);
                JSONObject jsonObject = new JSONObject(result);
                JSONArray resultJsonArray = jsonObject.getJSONArray("datos");

                ObjectMapper objectMapper = new ObjectMapper();
                // Unknown fields in the response are ignored here, unlike the default mapper of
                // the other search screens.
                objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

                List<Guias> listItems = objectMapper.readValue(resultJsonArray.toString(), new TypeReference<List<Guias>>(){});
                listMovimiento = (ArrayList<Guias>) listItems;

                // For each preselected record, the result is scanned. On the first regi_codigo
                // match, the preselected record is marked checked and the match is removed from
                // the result. The break after remove stops the for-each from going on over a
                // changed list, which could throw ConcurrentModificationException. Example:
                // preselected A and a response of A and B leave only B shown.
                if (mListGuias.size()>0){
                    for (Guias guias: new ArrayList<>(mListGuias)){
                        for (Guias movimiento: listMovimiento){
                            if (guias!=null){
                                if (movimiento!=null){
                                    // The preselected record's fields are filled from its text
                                    // before regi_codigo is compared. This repeats for each record
                                    // compared until a match.
                                    guias = llenarGuiaDesdeTexto(guias, guias.getGuia());
                                    if (guias.getRegi_codigo().equals(movimiento.getRegi_codigo())){
                                        guias.setChecked(true);
                                        listMovimiento.remove(movimiento);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                // The adapter is created once with do-nothing callbacks and reused. Its list is
                // cleared and refilled in place, so the RecyclerView always holds the same adapter
                // object.
                mActivity.runOnUiThread(()-> {
                    if (guiaAdapter == null) {
                        guiaAdapter = new GuiaAdapter(new ArrayList<>(), mActivity, new GuiaAdapter.OnItemClick() {
                            @Override
                            public void onItemClick(Guias item) {

                            }

                            @Override
                            public void onSelectItem(String cod_guia, String nom_guia, String tip_guia, String ser_guia, String num_guia, boolean checked) {

                            }

                            @Override
                            public void onChangeChecked(Guias item, boolean isChecked) {

                            }
                        });
                    }

                    if (!listMovimiento.isEmpty()) {
                        guiaAdapter.getMData().clear();
                        guiaAdapter.getMData().addAll(listMovimiento);
                        guiaAdapter.notifyDataSetChanged();
                        llNoHayResultados.setVisibility(View.GONE);
                    } else {
                        // An empty result also clears the rows of the previous search before the
                        // panel is shown.
                        guiaAdapter.getMData().clear();
                        guiaAdapter.notifyDataSetChanged();
                        llNoHayResultados.setVisibility(View.VISIBLE);
                    }

                    recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
                    recyclerview.setHasFixedSize(true);
                    recyclerview.setAdapter(guiaAdapter);
                });
            } catch (Exception e) {
                e.printStackTrace();
                // On failure, the adapter and the no-results panel are left as they were, and only
                // a toast is shown.
                mActivity.runOnUiThread(()->{
                    Toast.makeText(mActivity, "Error al procesar los datos", Toast.LENGTH_SHORT).show();
                });
            }

            dialogLoading.dimmis();
        });
    }


    public interface OnSelectItem{ void onSelectItem(String cod_guia, String nom_guia, String tip_guia, String ser_guia, String num_guia, Boolean checked); }
}
