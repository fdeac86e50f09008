/*
 * Loads the Alargue records for the current user's profile and company from the server and lists
 * them, letting the user open one for editing. onCreateView binds the views and starts a POST
 * request; the response handler parses the "datos" array into alargueList and attaches an
 * AlargueAdapter, or shows the tvNoFechas placeholder when there is nothing to list. Tapping a row
 * swaps this screen for RegistrarAlargueFragment with that record. rootView, mActivity, mHost and
 * mUsuario are not declared here and come from BaseGeneric.
 */
package com.garrevan.genoxx.Fragments.Alargue;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.google.android.material.snackbar.Snackbar;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Alargue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListarAlargueFragment extends BaseGeneric {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private RecyclerView rvFechas;
    private TextView tvNoFechas;
    private DialogLoading dialog;
    private List<Alargue> alargueList;

    public ListarAlargueFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the arguments Bundle so they are restored if the framework recreates the
     * fragment.
     */
    public static ListarAlargueFragment newInstance(String param1, String param2) {
        ListarAlargueFragment fragment = new ListarAlargueFragment();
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
        rootView = inflater.inflate(R.layout.fragment_listar_alargue, container, false);
        tvNoFechas = rootView.findViewById(R.id.tvNoFechas);
        rvFechas = rootView.findViewById(R.id.rvFechas);
        dialog = new DialogLoading(mActivity);
        // A fresh list is made on each view creation, so coming back to this screen reloads the
        // rows instead of appending them to the old ones.
        alargueList = new ArrayList<>();

        // The request starts as soon as the view exists; the loading dialog stays up until the
        // response or error handler dismisses it.
        wsGetListarAlargues();

        return  rootView;
    }

    private void wsGetListarAlargues(){
        dialog.loading();
        String url = "";
        url = mHost.getHost()+ Conexion.ENDPOINT_LISTAR_ALARGUES;

        // Volley delivers both callbacks on the main thread, so views can be changed directly
        // inside them.
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject respuesta = new JSONObject(response);
                // The response must be an object with a "datos" array. Otherwise the exception is
                // caught below, the placeholder is shown and an error message appears.
                JSONArray datos = respuesta.getJSONArray("datos");
                // An empty array is not an error: only the placeholder is shown, with no message.
                if(datos.length() == 0){
                    tvNoFechas.setVisibility(View.VISIBLE);
                    rvFechas.setVisibility(View.GONE);
                }else{
                    for(int i = 0; i < datos.length(); i++){
                        // getString throws if any of the eleven keys is missing, which sends the
                        // whole response into the catch branch; rows parsed before that stay in
                        // alargueList but no adapter is attached.
                        JSONObject jsonAlargue = new JSONObject(datos.get(i).toString());
                        alargueList.add(new Alargue(
                                jsonAlargue.getString("empr_codigo"),
                                jsonAlargue.getString("fecha"),
                                jsonAlargue.getString("cod_supervisor"),
                                jsonAlargue.getString("cod_tecnico"),
                                jsonAlargue.getString("horas"),
                                jsonAlargue.getString("nro_orden"),
                                jsonAlargue.getString("nro_remedy"),
                                jsonAlargue.getString("comentario"),
                                jsonAlargue.getString("estado"),
                                jsonAlargue.getString("proy_alias"),
                                jsonAlargue.getString("cont_correlativo")
                        ));
                    }
                    // Replacing the R.id.content container and adding to the back stack lets Back
                    // return here, which rebuilds this view and so fetches the list again.
                    AlargueAdapter alargueAdapter = new AlargueAdapter(alargueList, getContext(), alargue -> mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.content,
                    		RegistrarAlargueFragment.newInstance(alargue)).addToBackStack(null).commit());
                    rvFechas.setLayoutManager(new LinearLayoutManager(mActivity));
                    rvFechas.setHasFixedSize(true);
                    rvFechas.setAdapter(alargueAdapter);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                tvNoFechas.setVisibility(View.VISIBLE);
                rvFechas.setVisibility(View.GONE);
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }
            // Reached after both a successful parse and a caught exception, so the dialog closes
            // in either case.
            dialog.dimmis();
        }, error -> {
            // Only server and no-connection errors get a message; any other error type just logs
            // its stack trace and closes the dialog below.
            if(error instanceof com.android.volley.ServerError){
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            if(error instanceof NoConnectionError){
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            error.printStackTrace();
            dialog.dimmis();
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put(Constantes.JSON_COD_PERFIL, mUsuario.getUsua_perfil());
                map.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                return map;
            }
        };
        // The request is only queued here; the handlers above run later when it completes.
        GenericUtil.colaSolicitudes(mActivity).add(request);
    }
}
