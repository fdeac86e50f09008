/*
 * Shows a screen that filters inspections by a date range, an inspection group and a single
 * inspection, posts that filter to the server, and lists the matching records. Tapping a record
 * asks the server for a link and opens it with an ACTION_VIEW intent. On the first resume,
 * wsGetTipoDeInspecciones fills both dropdowns and builds cadenaWhere. Picking a type rebuilds the
 * inspection dropdown and cadenaWhere, and picking an inspection sets cod_inspeccion. The search
 * button then sends the dates, cod_inspeccion and cadenaWhere. Each request goes through the queue
 * from GenericUtil.colaSolicitudes, shows a DialogLoading, and calls dimmis on both the success
 * path and the error path.
 */
package com.garrevan.genoxx.Fragments.ConsultarInspeccion;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Descargos;
import com.garrevan.genoxx.models.SimpleCombo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * rootView, mActivity, mHost and mUsuario are not declared in this class, so they are inherited
 * through BaseGeneric; the three request handlers use rootView as the anchor for their Snackbars.
 */
public class ConsultarInspeccionFragment extends BaseGeneric {

    private TextInputEditText etFechaInicio, etFechaFinal, etHora;
    private AutoCompleteTextView etTipo, etInspeccion;
    /**
     * These are overwritten with today's date each time a date field is tapped and only seed the
     * picker; mes follows Calendar and is 0-based.
     */
    int dia, mes, anio;

    private static final String ARG_PARAM1 = "param1";
    private static final String COD_MENU = "codMenu";
    private String mCodMenu;
    /**
     * The access level comes from the fragment arguments and is sent with both the type request
     * and the search request.
     */
    private String mNivelAcceso;
    private RecyclerView recyclerView;
    private ConsultarInspeccionAdapter consultarInspeccionAdapter;
    private MaterialButton btnBuscar;
    private TextInputEditText etBuscar;
    private ArrayList<SimpleCombo> listTipoInspeccion = new ArrayList<>();
    /**
     * Filled from the "datos" array; each entry's cod_grupo links it to a type when the type
     * dropdown filters it.
     */
    private ArrayList<SimpleCombo> listInspecciones = new ArrayList<>();
    private ArrayList<Descargos> listConsultaInspecciones = new ArrayList<>();
    ArrayList<SimpleCombo> newLista =new ArrayList<>();
    /**
     * An empty cod_inspeccion means no single inspection was chosen; with codes A and B,
     * cadenaWhere becomes "a.tipo_inspeccion = 'A' OR a.tipo_inspeccion = 'B'".
     */
    String cod_inspeccion="",cadenaWhere="";

    /**
     * Only the access level goes into the arguments; nothing is stored under COD_MENU here.
     */
    public static ConsultarInspeccionFragment newInstance(String nivelAcceso) {
        ConsultarInspeccionFragment fragment = new ConsultarInspeccionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, nivelAcceso);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the fragment is created without arguments, mNivelAcceso stays null and null is sent
        // as the access level.
        if (getArguments() != null) {
            mNivelAcceso = getArguments().getString(ARG_PARAM1);
            mCodMenu = getArguments().getString(COD_MENU);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_consultar_inspeccion, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        etFechaInicio = rootView.findViewById(R.id.etFechaInicio);
        etFechaFinal = rootView.findViewById(R.id.etFechaFinal);
        etTipo = rootView.findViewById(R.id.etTipo);
        etInspeccion = rootView.findViewById(R.id.etInspeccion);
        btnBuscar = rootView.findViewById(R.id.btnBuscar);

        fechaActual(etFechaInicio);
        etFechaInicio.setOnClickListener(view -> {
            // The picker always opens on today's date, not on the date already in the field.
            final Calendar c = Calendar.getInstance();
            anio = c.get(Calendar.YEAR);
            mes = c.get(Calendar.MONTH);
            dia = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view1, year, month, dayOfMonth) -> {
                String dia = "";
                String mes = "";
                // DatePicker months are 0-based, so 1 is added and both parts are zero-padded; day
                // 5 with month index 2 gives "05/03/" followed by the year.
                if(month+1<10) {mes = "0"+(month+1);} else { mes= String.valueOf(month+1);}
                if(dayOfMonth<10) {dia = "0"+dayOfMonth;} else { dia = String.valueOf(dayOfMonth);}
                etFechaInicio.setText(dia + "/" + (mes) + "/" + year);
            },anio, mes , dia);
            datePickerDialog.show();
        });

        fechaActual(etFechaFinal);
        etFechaFinal.setOnClickListener(view -> {
            final Calendar c = Calendar.getInstance();
            anio = c.get(Calendar.YEAR);
            mes = c.get(Calendar.MONTH);
            dia = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), (view12, year, month, dayOfMonth) -> {
                String mes = "";
                String dia = "";

                // Same dd/MM/yyyy formatting as the start field, so both fields reach the server
                // in one format.
                if(month+1<10) {mes = "0"+(month+1);} else { mes= String.valueOf(month+1);}
                if(dayOfMonth<10) {dia = "0"+dayOfMonth;} else { dia = String.valueOf(dayOfMonth);}

                etFechaFinal.setText(dia + "/" + (mes) + "/" + year);
            },anio, mes , dia);
            datePickerDialog.show();
        });

        // Clears any earlier inspection choice so that a stale cod_inspeccion or clause is never
        // sent with the new type.
        etTipo.setOnItemClickListener((parent, view, position, id) -> {
            etInspeccion.setText("");
            cod_inspeccion="";
            cadenaWhere="";
            newLista.clear();
            newLista.add(new SimpleCombo("","(TODOS)"));
            for (SimpleCombo each: listInspecciones) {
                if(etTipo.getText().toString().equals("(TODOS)")){
                    newLista.add(new SimpleCombo(each.getCod_para(),each.getNom_para()));
                    // Unlike the loader, this first term starts with a space; the OR terms build
                    // the same clause shape.
                    if(cadenaWhere.equals("")) cadenaWhere=" a.tipo_inspeccion = '"+each.getCod_para()+"'";
                    else cadenaWhere+=" OR a.tipo_inspeccion = '" + each.getCod_para() + "'";
                }else{
                    if (each.getCod_grupo().equals(etTipo.getText().toString())){
                        newLista.add(new SimpleCombo(each.getCod_para(),each.getNom_para()));
                        if(cadenaWhere.equals("")) cadenaWhere=" a.tipo_inspeccion = '"+each.getCod_para()+"'";
                        else cadenaWhere+=" OR a.tipo_inspeccion = '"+each.getCod_para()+"'";
                    }
                }
            }
            ArrayAdapter<SimpleCombo> adaptador = new
                    ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, newLista);
            etInspeccion.setAdapter(adaptador);
            etInspeccion.setText(etInspeccion.getAdapter().getItem(0).toString(), false);
            Log.e("cadenaProyecto",cadenaWhere);
        });
        etInspeccion.setOnItemClickListener((parent, view, position, id) -> {
            cod_inspeccion=newLista.get(position).getCod_para();
        });
        btnBuscar.setOnClickListener(view -> {
            // The search reads the current field values and the filter state when Volley builds
            // the request body.
            wsGetConsultaInspecciones();
            closeTecladoMovil();
        });

        return rootView;
    }
    /**************************************************************************************** SERVICIOS WEB */

    private void wsGetTipoDeInspecciones(){

        final DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();

        String endpoint = mHost.getHost() + Conexion.ENDPOINT_GET_INSPECCIONES_TIPO;

        StringRequest request = new StringRequest(Request.Method.POST,
                endpoint, response -> {
            Log.e("reptaaaa",response);
            try {
                JSONObject rpta = new JSONObject(response);
                JSONArray data = rpta.getJSONArray("datos");
                JSONArray data2 = rpta.getJSONArray("datos2");

                ObjectMapper objectMapper = new ObjectMapper();
                // Jackson builds an ArrayList for a List target, which is why the cast holds.
                listTipoInspeccion = (ArrayList<SimpleCombo>) objectMapper.readValue(data2.toString(), new TypeReference<List<SimpleCombo>>(){});

                ArrayList<SimpleCombo> list =new ArrayList<>();
                list.add(new SimpleCombo("","(TODOS)"));
                list.addAll(listTipoInspeccion);

                listInspecciones=(ArrayList<SimpleCombo>) objectMapper.readValue(data.toString(),new TypeReference<List<SimpleCombo>>(){});
                ArrayAdapter<SimpleCombo> adaptador = new
                        ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, list);
                etTipo.setAdapter(adaptador);
                // Setting the text does not fire the item-click listener, so the loader builds the
                // all-types inspection list and cadenaWhere itself below.
                etTipo.setText(etTipo.getAdapter().getItem(0).toString(), false);

                cod_inspeccion="";
                cadenaWhere="";
                newLista.clear();
                newLista.add(new SimpleCombo("","(TODOS)"));
                for (SimpleCombo each: listInspecciones) {
                    newLista.add(new SimpleCombo(each.getCod_para(),each.getNom_para()));
                    if(cadenaWhere.equals("")) cadenaWhere="a.tipo_inspeccion = '"+each.getCod_para()+"'";
                    else cadenaWhere+=" OR a.tipo_inspeccion = '"+each.getCod_para()+"'";
                }
                ArrayAdapter<SimpleCombo> adaptador2 = new
                        ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, newLista);
                etInspeccion.setAdapter(adaptador2);
                etInspeccion.setText(etInspeccion.getAdapter().getItem(0).toString(), false);

                Log.e("cadenaProyecto",cadenaWhere);
            } catch (Exception ex) {
                ex.printStackTrace();
                Snackbar.make(rootView, "ERROR AL CARGAR LOS TIPOS DE INSPECCION", Snackbar.LENGTH_SHORT).show();
            }
            // Placed after the try/catch so the loading dialog closes after success and after a
            // parse failure alike.
            loading.dimmis();
        }, error -> {
            // The two checks are independent; other errors, such as timeouts, are only printed,
            // but the dialog is still dismissed.
            if (error instanceof ServerError) {
                Log.e("error",error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }if (error instanceof NoConnectionError) {
                Log.e("error","SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            loading.dimmis();
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_NIVEL_ACCESO, mNivelAcceso);
                params.put(Constantes.JSON_COD_USE, mUsuario.getUsuario());
                return params;}
        };
        GenericUtil.colaSolicitudes(mActivity).add(request);
    }


    private void wsGetConsultaInspecciones(){

        final DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();

        // Starting from an empty adapter means an empty result still replaces any earlier list on
        // screen.
        consultarInspeccionAdapter = new ConsultarInspeccionAdapter(new ArrayList<>());

        String endpoint = mHost.getHost() + Conexion.ENDPOINT_GET_CONSULTA_INSPECCIONES;

        StringRequest request = new StringRequest(Request.Method.POST,
                endpoint, response -> {
            Log.e("reptaaaa",response);
            try {
                JSONObject rpta = new JSONObject(response);
                JSONArray data = rpta.getJSONArray("datos");

                ObjectMapper objectMapper = new ObjectMapper();
                listConsultaInspecciones = (ArrayList<Descargos>) objectMapper.readValue(data.toString(), new TypeReference<List<Descargos>>(){});

                // For an empty result the warning is shown and the empty adapter from above is
                // installed, which clears the list.
                if (listConsultaInspecciones.size() > 0) {
                    consultarInspeccionAdapter = new ConsultarInspeccionAdapter(listConsultaInspecciones);
                } else {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Oops!")
                            .setContentText("No se encontraron consultas")
                            .show();
                }

                consultarInspeccionAdapter.notifyDataSetChanged();
                // The layout manager and adapter are reset on every search, which swaps in the new
                // result set.
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setAdapter(consultarInspeccionAdapter);
            } catch (Exception ex) {
                ex.printStackTrace();
                Snackbar.make(rootView, "ERROR AL CARGAR LAS CONSULTAS", Snackbar.LENGTH_SHORT).show();
            }
            loading.dimmis();
        }, error -> {
            if (error instanceof ServerError) {
                Log.e("error",error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }if (error instanceof NoConnectionError) {
                Log.e("error","SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            loading.dimmis();
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_FECHA_INICIO, etFechaInicio.getText().toString());
                params.put(Constantes.JSON_FECHA_FINAL, etFechaFinal.getText().toString());
                params.put(Constantes.JSON_REGISTRO_USUARIO, mUsuario.getUsuario());
                params.put(Constantes.JSON_NIVEL_ACCESO, mNivelAcceso);
                params.put(Constantes.JSON_COD_INSPECCION, cod_inspeccion);
                params.put("txtCadenaWhere", cadenaWhere);
                return params;}
        };
        GenericUtil.colaSolicitudes(mActivity).add(request);
    }

    /**
     * The whole response body is treated as the URL to open; there is no JSON parsing.
     */
    private void wsGetLinkInspeccion(Descargos data){

        final DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();

        String endpoint = mHost.getHost() + Conexion.ENDPOINT_GET_LINK_INSPECCION;
        StringRequest request = new StringRequest(Request.Method.POST,
                endpoint, response -> {
            try {
                Log.e("resp",response);
                Uri webpage = Uri.parse(response);
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                // If no app can handle the URI, startActivity throws; the catch only prints it,
                // and the dialog still closes.
                startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            loading.dimmis();
        }, error -> {
            if (error instanceof ServerError) {
                Log.e("error",error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }if (error instanceof NoConnectionError) {
                Log.e("error","SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            loading.dimmis();
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("encodeEmpresa",mUsuario.getCod_empresa());
                // The record's number, registration type and inspection type come from the tapped
                // row's Descargos object.
                params.put("encodeNroInpeccion", data.getNumero_inspeccion());
                params.put("encodeTipoRegistro",data.getTipo_registro());
                params.put("encodeTipoInspeccion",data.getTipo_inspeccion());
                // Sends the configured server hostname along with the record's fields.
                params.put("vgPatchServer", Conexion.SERVER_HOSTNAME);
                Log.e("params",params.toString());
                return params;}
        };
        GenericUtil.colaSolicitudes(mActivity).add(request);
    }

    @Override
    public void onResume() {
        // The type dropdown has no adapter until a type response is applied, so a failed load is
        // retried on each later resume until it succeeds.
        if (etTipo.getAdapter() == null) wsGetTipoDeInspecciones();
        super.onResume();
    }

    /**
     * Renders Descargos rows with a single view type, 0.
     */
    private class ConsultarInspeccionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<Descargos> mDataset;

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvInspeccion, tvNroInspeccion, tvFecha, tvTipoRegistro, tvProyecto, tvEstado;
            public ViewHolder(View itemView) {
                super(itemView);
                tvInspeccion = itemView.findViewById(R.id.tvInspeccion);
                tvNroInspeccion = itemView.findViewById(R.id.tvNroInspeccion);
                tvFecha = itemView.findViewById(R.id.tvFecha);
                tvTipoRegistro = itemView.findViewById(R.id.tvTipoRegistro);
                tvProyecto = itemView.findViewById(R.id.tvProyecto);
                tvEstado = itemView.findViewById(R.id.tvEstado);
            }
        }

        // Provide a suitable constructor (depends on the kind of dataset)
        public ConsultarInspeccionAdapter(ArrayList<Descargos> myDataset) {
            mDataset = myDataset;
        }

        // Create new views (invoked by the layout manager)
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          int viewType) {
            // Returns null for any view type other than 0; getItemViewType returns only 0, so only
            // that case is reached.
            RecyclerView.ViewHolder vh = null;
            View v = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case 0:
                    v = inflater.inflate(R.layout.item_consulta_inspeccion, parent, false);
                    vh = new ViewHolder(v);
                    break;
            }
            return vh;
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // - get element from your dataset at this position
            // - replace the contents of the view with that element
            holder.setIsRecyclable(false);
            int viewType = holder.getItemViewType();
            switch (viewType) {
                case 0:
                    ViewHolder viewHolder = (ViewHolder) holder;
                    // Marks the holder as not recyclable, so a bound row is not reused for another
                    // position while this flag stays false.
                    viewHolder.setIsRecyclable(false);
                    viewHolder.tvInspeccion.setText(mDataset.get(position).getNom_inspeccion());
                    viewHolder.tvNroInspeccion.setText(mDataset.get(position).getNumero_inspeccion());
                    viewHolder.tvFecha.setText(mDataset.get(position).getFecha());
                    viewHolder.tvTipoRegistro.setText(mDataset.get(position).getTipo_registro());
                    viewHolder.tvProyecto.setText(mDataset.get(position).getProy_alias());
                    viewHolder.tvEstado.setText(mDataset.get(position).getEstado());

                    // The position is captured when the row is bound, so the click sends the
                    // record bound at that moment to wsGetLinkInspeccion.
                    viewHolder.itemView.setOnClickListener(view -> wsGetLinkInspeccion(mDataset.get(position)));
                    break;
            }
        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // The count follows the list the adapter was built with; a new search builds a new
            // adapter rather than changing this list.
            return mDataset.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }
    }
}
