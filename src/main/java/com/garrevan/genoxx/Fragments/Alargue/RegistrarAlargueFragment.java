/*
 * Shows one Alargue record and a form for the hours, a second order number and a comment, then
 * sends them to the update endpoint. The record arrives through newInstance as a Serializable
 * argument, is read in onCreate and fills the header views in onCreateView. The save button checks
 * the three fields in order before wsSaveAlargue posts them with the record's correlative; a reply
 * of exactly "1" returns to the previous screen.
 */
package com.garrevan.genoxx.Fragments.Alargue;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Alargue;

import java.util.HashMap;
import java.util.Map;

public class RegistrarAlargueFragment extends BaseGeneric {

    private static final String ARG_ALARGUE = "ARG_ALARGUE";

    private Alargue mAlargue;

    private TextInputEditText etHoraAlargue;
    private TextInputEditText etNroOrden2;
    private TextInputEditText etComentario;
    private MaterialButton btnGrabar;
    private TextView tvFecha;
    private TextView tvNroOrden;
    private TextView tvProyecto;
    private DialogLoading dialog;

    public RegistrarAlargueFragment() {
        // Required empty public constructor
    }

    /**
     * putSerializable requires Alargue to be Serializable; the record is restored from the Bundle
     * if the fragment is recreated.
     */
    public static RegistrarAlargueFragment newInstance(Alargue alargue) {
        RegistrarAlargueFragment fragment = new RegistrarAlargueFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ALARGUE, alargue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The fragment must be built with newInstance, since onCreateView reads mAlargue's
            // getters straight away.
            mAlargue = (Alargue) getArguments().getSerializable(ARG_ALARGUE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_registrar_alargue, container, false);
        etHoraAlargue = rootView.findViewById(R.id.etHoraAlargue);
        etNroOrden2 = rootView.findViewById(R.id.etNroOrden2);
        etComentario = rootView.findViewById(R.id.etComentario);
        btnGrabar = rootView.findViewById(R.id.btnGrabar);
        tvFecha = rootView.findViewById(R.id.tvFecha);
        tvNroOrden = rootView.findViewById(R.id.tvNroOrden);
        tvProyecto = rootView.findViewById(R.id.tvProyecto);
        tvFecha.setText(mAlargue.getFecha());
        tvNroOrden.setText(mAlargue.getNro_orden1());
        tvProyecto.setText(mAlargue.getProyecto());
        dialog = new DialogLoading(mActivity);
        Log.e("cod", mAlargue.getCont_correlativo());

        btnGrabar.setOnClickListener(v -> {
            // Fields are checked in order and only the first empty one is reported: with both hour
            // and comment empty, only the hour message shows. Text made only of spaces counts as
            // filled, since nothing is trimmed.
            if(etHoraAlargue.getText().toString().isEmpty()){
                Toast.makeText(getContext(), "La hora es obligatoria", Toast.LENGTH_SHORT).show();
            }else if(etNroOrden2.getText().toString().isEmpty()){
                Toast.makeText(getContext(), "El Nro remedy es obligatorio", Toast.LENGTH_SHORT).show();
            }else if(etComentario.getText().toString().isEmpty()){
                Toast.makeText(getContext(), "El comentario es obligatorio", Toast.LENGTH_SHORT).show();
            }else{
                wsSaveAlargue();
            }
        });
        return rootView;
    }

    /**
     * Each response path closes the loading dialog that is shown below.
     */
    private void wsSaveAlargue(){
        dialog.loading();
        String url = "";
        url = mHost.getHost()+ Conexion.ENDPOINT_UPDATE_ALARGUE;

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            Log.e("respta", response);
            dialog.dimmis();
            // Success means the body is exactly "1"; a reply such as "1\n" or "ok" is treated as a
            // failure.
            if(response.equals("1")){
                Toast.makeText(getContext(), "Registrado Correctamente", Toast.LENGTH_SHORT).show();
                // Going back pops this screen off the back stack, and the list screen reloads its
                // records.
                mActivity.onBackPressed();
            }else{
                Toast.makeText(getContext(), "Error al registrar", Toast.LENGTH_SHORT).show();
            }
        }, error -> {
            // Every error type shows a Snackbar and closes the dialog; only the message depends on
            // the type.
            if(error instanceof com.android.volley.ServerError){
                Log.e("error", "SERVER ERROR");
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            else if(error instanceof NoConnectionError){
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }else{
                Snackbar.make(rootView, "Error al registrar", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("txtHora", etHoraAlargue.getText().toString());
                map.put("txtNroOrden2", etNroOrden2.getText().toString());
                map.put("txtComentario", etComentario.getText().toString());
                // The correlative from the record passed in ties this update to that record.
                map.put("txtContCorrelativo", mAlargue.getCont_correlativo());
                return map;
            }
        };
        GenericUtil.colaSolicitudes(mActivity).add(request);
    }
}
