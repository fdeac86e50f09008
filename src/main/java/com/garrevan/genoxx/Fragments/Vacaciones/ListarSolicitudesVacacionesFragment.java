/*
 * Lets the user pick a date range and an optional request number, then posts them with the user's
 * company and worker codes to a vacation-listing endpoint and shows the returned rows in a
 * RecyclerView. The response carries holidays and request rows. The holidays are kept as
 * dd/MM/yyyy strings in the holidays field, which addBusinessDays consults. Tapping a row computes
 * a return date as the next business day after the request's end date, posts the row's data to a
 * link endpoint and opens the returned text as a URI. Each response callback ends by calling
 * dimmis on its loading object.
 */
package com.garrevan.genoxx.Fragments.Vacaciones;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Feriados;
import com.garrevan.genoxx.models.ListVacaciones;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListarSolicitudesVacacionesFragment extends BaseGeneric {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    RecyclerView recyclerView;
    MaterialButton btnBuscar;
    /**
     * Overwritten with today's date on each field click and passed to the picker as its initial
     * selection. The lambdas' local dia and mes shadow these.
     */
    int anio, mes, dia;
    TextInputEditText etFechaInicio, etFechaFinal, etNroSolicitud;
    ArrayList<Feriados> list_festivos = new ArrayList<>();
    ArrayList<ListVacaciones> list_datos = new ArrayList<>();
    /**
     * Refilled on every search. The strings must match the dd/MM/yyyy text built in
     * addBusinessDays, or contains never hits.
     */
    List<String> holidays = new ArrayList<>();
    public ListarSolicitudesVacacionesFragment() {
    }

    public static ListarSolicitudesVacacionesFragment newInstance(String param1, String param2) {
        ListarSolicitudesVacacionesFragment fragment = new ListarSolicitudesVacacionesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_listar_solicitudes_vacaciones, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        btnBuscar = rootView.findViewById(R.id.btnBuscar);
        etFechaInicio = rootView.findViewById(R.id.etFechaInicio);

        etFechaFinal = rootView.findViewById(R.id.etFechaFinal);
        etNroSolicitud = rootView.findViewById(R.id.etNroSolicitud);

        // fechaActual is applied to each date field before its picker listener is attached.
        fechaActual(etFechaInicio);
        etFechaInicio.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            anio = c.get(Calendar.YEAR);
            mes = c.get(Calendar.MONTH);
            dia = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        // The picker's month is zero-based. Day 5 with month index 2 becomes
                        // "05/03/" followed by the year.
                        monthOfYear = monthOfYear + 1;
                        String dia = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                        String mes = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
                        etFechaInicio.setText(dia + "/" + mes + "/" + year);
                    }, anio, mes, dia);

            datePickerDialog.show();
        });

        fechaActual(etFechaFinal);
        etFechaFinal.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            anio = c.get(Calendar.YEAR);
            mes = c.get(Calendar.MONTH);
            dia = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    (view1, year, monthOfYear, dayOfMonth) -> {
                        monthOfYear = monthOfYear + 1;
                        String dia = dayOfMonth < 10 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
                        String mes = monthOfYear < 10 ? "0" + monthOfYear : String.valueOf(monthOfYear);
                        etFechaFinal.setText(dia + "/" + mes + "/" + year);
                    }, anio, mes, dia);

            datePickerDialog.show();
        });

        btnBuscar.setOnClickListener(view -> {
            closeTecladoMovil();

            Map<String, String> params = new HashMap<>();
            params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
            params.put(Constantes.JSON_COD_TRAB, mUsuario.getCod_auxiliar());
            // Both dates travel in a single parameter, formatted as "start - end".
            params.put("txtBusFechas", etFechaInicio.getText() + " - " + etFechaFinal.getText());
            params.put("txtNroSolicitud", etNroSolicitud.getText().toString());

            new VolleyGeneric(mActivity).volleyEndpoint(params, Conexion.ENDPOINT_LISTAR_VACACIONES, (result, loading) -> {
                Log.e("result", result);

                // The placeholder adapter stays in place when no rows come back, so an empty
                // search clears the previous rows. On a parse failure, setAdapter is skipped and
                // the old list remains.
                VacacionesAdapter adapter = new VacacionesAdapter(new ArrayList<>(), getContext(), new ArrayList<>(), (item) -> {});

                try {
                    JSONObject object = new JSONObject(result);
                    JSONArray festivos = object.getJSONArray("dias_festivos");
                    JSONArray datos = object.getJSONArray("datos");
                    ObjectMapper mapper = new ObjectMapper();
                    list_festivos = (ArrayList<Feriados>) mapper.readValue(festivos.toString(), new TypeReference<List<Feriados>>() {});
                    // Clearing the list stops holidays from a previous search from leaking into
                    // the return-date calculation.
                    holidays.clear();
                    for(Feriados item : list_festivos){
                        // Day and month are padded through leftPad with width 2 and '0', so the
                        // text lines up with the dd/MM/yyyy format used in addBusinessDays.
                        holidays.add(leftPad(item.getDia(), 2, '0') + "/" + leftPad(item.getMes(), 2, '0') + "/" + item.getAnno());
                    }

                    Log.e("holidays", holidays.toString());
                    list_datos = (ArrayList<ListVacaciones>) mapper.readValue(datos.toString(), new TypeReference<List<ListVacaciones>>() {});

                    if(list_datos.size() > 0){
                        adapter = new VacacionesAdapter(list_datos, getContext(), holidays, (item) -> {
                            Map<String, String> objVacaciones = new HashMap<>();
                            objVacaciones.put("fecha_final",item.getFecha_final());
                            objVacaciones.put("fecha_inicio",item.getFecha_inicio());
                            // sdf reads the server timestamp. Formatting with sdf2 and parsing
                            // back drops the time, leaving midnight of the end date.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat formatoFechaHora = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                Date fechaFinal = sdf.parse(item.getFecha_final());
                                Date fechaFinalSinHora = sdf2.parse(sdf2.format(fechaFinal));

                                // Example: an end date on a Friday yields the following Monday, or
                                // Tuesday if Monday is listed in holidays. The result is then
                                // reformatted to yyyy-MM-dd 00:00:00.
                                String fechaRetorno = addBusinessDays(fechaFinalSinHora , 1);
                                fechaRetorno = formatoFechaHora.format(formatoFecha.parse(fechaRetorno));
                                objVacaciones.put("fecha_retorno", fechaRetorno);
                                objVacaciones.put("dias", item.getDias());
                                objVacaciones.put("trab_codigo", item.getTrab_codigo());
                                objVacaciones.put("nombre_trab", item.getNombre_trab());
                                objVacaciones.put("empr_codigo", item.getEmpr_codigo());
                                objVacaciones.put("regi_codigo", item.getRegi_codigo());
                                objVacaciones.put("vgCodEmp", item.getEmpr_codigo());
                                objVacaciones.put("vgCodTrab", item.getTrab_codigo());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            new VolleyGeneric(mActivity).volleyEndpoint(objVacaciones, Conexion.ENDPOINT_LINK_VACACIONES, (response, loadingLink) -> {
                                try {
                                    Log.e("resp", response);
                                    // The whole response body is treated as the URI to open.
                                    Uri uri = Uri.parse(response);
                                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // dimmis runs after the try/catch, so the loading object is
                                // dismissed even when opening the URI throws.
                                loadingLink.dimmis();
                            });
                        });

                    } else {
                        Toast.makeText(mActivity, "No se encontraron resultados", Toast.LENGTH_SHORT ).show();
                    }

                    // The layout manager and adapter are replaced on every successful search.
                    recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(adapter);
                }catch (Exception e){
                    // Any parse failure is logged, and dimmis below is still reached.
                    e.printStackTrace();
                }

                loading.dimmis();
            });

        });

        return rootView;
    }

    /**
     * Steps forward one calendar day at a time and counts down only on days that are neither
     * weekend days nor in holidays. The result is formatted as dd/MM/yyyy. With numOfDays at zero
     * or below, the loop never runs and the input date itself is returned.
     */
    private String addBusinessDays(Date date, int numOfDays){
        Log.e("faaaa", date + " - " + numOfDays);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar result = Calendar.getInstance();
        result.setTime(date);
        while(numOfDays>0){
            result.add(Calendar.DATE,1);
            // verify if calendar day is holiday
            int dayOfWeek = result.get(Calendar.DAY_OF_WEEK);
            // continue skips the countdown for a holiday. The day still advances, because the add
            // comes first in the next pass.
            if(holidays.contains(sdf.format(result.getTime()))) continue;
            //subtract only if it is not weekend
            if(dayOfWeek!=Calendar.SATURDAY && dayOfWeek!=Calendar.SUNDAY){
                numOfDays--;
            }
        }
        // The caller parses this text back with the same dd/MM/yyyy pattern.
        return sdf.format(result.getTime());
    }
}
