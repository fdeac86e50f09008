/*
 * Looks up the situation history of a vehicle or a driver and lists the records. The user picks a
 * search type ("PLACA" or "PERS") in the dropdown and opens a search fragment from the end icon of
 * the destination field. That fragment hands the chosen code back through onSelectItem. The search
 * button then calls wsListar, which posts company, type and code, maps the "datos" array into
 * ConsultaHistorica objects with Jackson and shows them through the nested ListaAdapter. The
 * static uPatenteOrPlaca flag, set in onCreateView from the user's country, is read by
 * ListaAdapter's rows for their plate label.
 */
package com.garrevan.genoxx.Fragments.Flota;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarPlacaFragment;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.ConsultaHistorica;
import com.garrevan.genoxx.models.SimpleCombo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConsultaHistoricaPatenteFragment extends BaseGeneric implements BuscarPersonalFragment.OnSelectItem, BuscarPlacaFragment.OnSelectItem {

    private static final String ARG_NIVACCESO = "nivacceso";

    private String mNivAcceso;

    /**
     * Static so the static nested adapter can read it; onCreateView must set it before any
     * ListaAdapter view holder is built.
     */
    public static Boolean uPatenteOrPlaca; //TRUE = PATENTE, FALSE = PLACA

    public ConsultaHistoricaPatenteFragment() {
        // Required empty public constructor
    }

    public static ConsultaHistoricaPatenteFragment newInstance(String nivacceso) {
        ConsultaHistoricaPatenteFragment fragment = new ConsultaHistoricaPatenteFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NIVACCESO, nivacceso);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mNivAcceso = getArguments().getString(ARG_NIVACCESO);
        }
    }

    TextInputLayout tlTipoBusqueda, tlDestinatario;
    ArrayList<SimpleCombo> listTipoBusqueda = new ArrayList<>();
    AutoCompleteTextView spTipoBusqueda;
    TextInputEditText txtDestinatario;
    MaterialButton btnBuscar;

    RecyclerView recyclerview;
    ArrayList<ConsultaHistorica> listaPrincipal = new ArrayList<>();
    ListaAdapter listaAdapter;

    /**
     * Search type code sent to the server and handed to each new ListaAdapter; starts as "PLACA"
     * to match the first dropdown entry.
     */
    String cod_busqueda = "";
    /**
     * Code of the vehicle or driver chosen in a search fragment. It stays empty until onSelectItem
     * runs, and the search button refuses to query while it is empty.
     */
    String cod_destinatario = "";
    LinearLayout llNoHayResultados;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_consulta_historica_patente, container, false);

        tlTipoBusqueda = rootView.findViewById(R.id.tlTipoBusqueda);
        tlDestinatario = rootView.findViewById(R.id.tlDestinatario);
        spTipoBusqueda = rootView.findViewById(R.id.spTipoBusqueda);
        txtDestinatario = rootView.findViewById(R.id.txtDestinatario);
        btnBuscar = rootView.findViewById(R.id.btnBuscar);
        recyclerview = rootView.findViewById(R.id.recyclerview);
        llNoHayResultados = rootView.findViewById(R.id.llNoHayResultados);

        // Only a country of exactly "CHILE" gets the "Patente" wording; any other value gets
        // "Placa" in the dropdown, the hint and the result rows.
        uPatenteOrPlaca = mUsuario.getPais().equals("CHILE");
        String uMensajePatPla = uPatenteOrPlaca ? "Patente" : "Placa";
        Integer uMensajePatPla_hint = uPatenteOrPlaca ? R.string.hint_patente : R.string.hint_placa;

        tlDestinatario.setHint(uMensajePatPla_hint);
        listTipoBusqueda.add(new SimpleCombo("PLACA", uMensajePatPla.toUpperCase()));
        listTipoBusqueda.add(new SimpleCombo("PERS", "CONDUCTOR"));

        ArrayAdapter arrayAdapter = new ArrayAdapter(mActivity, R.layout.item_dropdown_menu, listTipoBusqueda);
        spTipoBusqueda.setAdapter(arrayAdapter);
        // Passing false shows the first entry without filtering the dropdown, matching the default
        // cod_busqueda set on the next line.
        spTipoBusqueda.setText(listTipoBusqueda.get(0).toString(), false);
        cod_busqueda = "PLACA";

        // Changing the type clears both the shown text and the stored code, since a code picked
        // for one type would be sent with the other.
        spTipoBusqueda.setOnItemClickListener((parent, view1, position, id) -> {

            cod_busqueda = listTipoBusqueda.get(position).getCod_para();
            txtDestinatario.setText("");
            cod_destinatario = "";
            if (cod_busqueda.equals("PLACA"))
                tlDestinatario.setHint(uMensajePatPla_hint);
            else tlDestinatario.setHint(R.string.hint_conductor);

        });

        tlDestinatario.setEndIconOnClickListener(v -> {

            Log.e("cod_busqueda", cod_busqueda);

            BaseGeneric fragment;
            if (cod_busqueda.equals("PLACA")){

                tlDestinatario.setHint(uMensajePatPla_hint);
                fragment = BuscarPlacaFragment.newInstance(ConsultaHistoricaPatenteFragment.this);

            } else { // PERS

                tlDestinatario.setHint(R.string.hint_conductor);
                fragment = BuscarPersonalFragment.newInstance(ConsultaHistoricaPatenteFragment.this);

            }

            // The search fragment is added over this one, which is hidden rather than replaced, so
            // its fields and cod_busqueda survive. The back stack entry lets back navigation show
            // this fragment again.
            mActivity.getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).hide(this).addToBackStack(null).commit();

        });

        btnBuscar.setOnClickListener(v -> {

            if (cod_destinatario.isEmpty()){
                if (cod_busqueda.equals("PLACA"))
                    Toast.makeText(mActivity, "Seleccione una " + uMensajePatPla, Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(mActivity, "Seleccione un conductor", Toast.LENGTH_SHORT).show();
            } else {
                wsListar();
            }

        });

        return rootView;
    }

    private void wsListar() {

        VolleyGeneric volley = new VolleyGeneric(mActivity);

        Map<String, String> param = new HashMap<>();
        param.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        param.put("cboBusTipo", cod_busqueda);
        param.put("txtCodDestinatario", cod_destinatario);

        volley.volleyEndpoint(param, Conexion.ENDPOINT_GET_SITUACION_VEHICULO, (response, dialog) -> {

            // An empty adapter is prepared first, so an empty result or a failed parse still
            // clears the list from the previous search.
            listaAdapter = new ListaAdapter(new ArrayList<ConsultaHistorica>(), cod_busqueda, mActivity, item -> {

            });

            try {

                Log.e("result", response);

                ObjectMapper objectMapper = new ObjectMapper();

                JSONObject obj = new JSONObject(response);
                JSONArray array = obj.getJSONArray("datos");

                // Jackson builds an ArrayList for a List target, which is what makes the cast
                // hold.
                listaPrincipal = (ArrayList<ConsultaHistorica>) objectMapper.readValue(array.toString(), new TypeReference<List<ConsultaHistorica>>() {
                });

                // With zero records the empty adapter built above stays, and the "no results"
                // panel is shown instead.
                if (listaPrincipal.size() > 0){
                    listaAdapter = new ListaAdapter(listaPrincipal, cod_busqueda, mActivity, item -> {

                    });
                    llNoHayResultados.setVisibility(View.GONE);
                } else {
                    llNoHayResultados.setVisibility(View.VISIBLE);
                }

                // The layout manager and adapter are set again on every search, replacing whatever
                // the previous search bound.
                recyclerview.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerview.setHasFixedSize(true);
                recyclerview.setAdapter(listaAdapter);

            } catch (Exception ex) {
                ex.printStackTrace();
                // On a parse or mapping error the list is reset to the empty adapter.
                recyclerview.setAdapter(listaAdapter);
                Toast.makeText(mActivity, "Error al obtener los datos", Toast.LENGTH_SHORT).show();
            }

            // Both the success and the failure path fall through to here, so the loading dialog is
            // always dismissed.
            dialog.dimmis();

        });

    }

    @Override
    public void onSelectItem(String code, String name, String colacion) {
        txtDestinatario.setText(code + " - " + name);
        cod_destinatario = code;
    }

    private static class ListaAdapter extends RecyclerView.Adapter<ListaAdapter.ViewHolder> {

        List<ConsultaHistorica> mData;
        Context context;
        LayoutInflater mInflater;
        /**
         * Fixed for the adapter's lifetime, so a later change in the dropdown does not affect rows
         * of a list already shown.
         */
        String cod_busqueda;
        OnItemClick listener;

        public ListaAdapter(List<ConsultaHistorica> mData, String cod_busqueda, Context context, OnItemClick listener) {
            this.mData = mData;
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            this.listener = listener;
            this.cod_busqueda = cod_busqueda;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_consulta_historica_patente, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindData(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public interface OnItemClick {
            void onItemClick(ConsultaHistorica item);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvFecha, tvPatente, tvTipoPerfil, tvCodPerfil, tvNombre, tvNroDocu, tvContrata, tvSituacion;
            TableRow trFecha, trPatente, trTipoPerfil, trCodPerfil, trNombre, trNroDocu, trContrata, trSituacion;

            public ViewHolder(@NonNull View view) {
                super(view);

                tvFecha = view.findViewById(R.id.tvFecha);
                tvPatente = view.findViewById(R.id.tvPatente);
                tvTipoPerfil = view.findViewById(R.id.tvTipoPerfil);
                tvCodPerfil = view.findViewById(R.id.tvCodPerfil);
                tvNombre = view.findViewById(R.id.tvNombre);
                tvNroDocu = view.findViewById(R.id.tvNroDocu);
                tvContrata = view.findViewById(R.id.tvContrata);
                tvSituacion = view.findViewById(R.id.tvSituacion);
                trFecha = view.findViewById(R.id.trFecha);
                trPatente = view.findViewById(R.id.trPatente);
                trTipoPerfil = view.findViewById(R.id.trTipoPerfil);
                trCodPerfil = view.findViewById(R.id.trCodPerfil);
                trNombre = view.findViewById(R.id.trNombre);
                trNroDocu = view.findViewById(R.id.trNroDocu);
                trContrata = view.findViewById(R.id.trContrata);
                trSituacion = view.findViewById(R.id.trSituacion);

                // The label cell is the first child of the plate row, and it is set once per
                // holder because the flag is fixed before the list is built.
                String uMensajePatPla = uPatenteOrPlaca ? "Patente" : "Placa";
                TextView tvItemLeftPatPla = (TextView) trPatente.getChildAt(0); //Accedemos al primer elemento de la fila
                tvItemLeftPatPla.setText(uMensajePatPla);


            }

            public void bindData(ConsultaHistorica item) {

                String contrata = "";
                // For a "PERS" record the contractor shows only when it has a code, giving "code -
                // name" or an empty field. Any other type shows the record's own profile, e.g.
                // code "12" and name "X" give "12 - X".
                if (item.getTipo_perfil().equals("PERS")){
                    if (!item.getCod_contrata().isEmpty())
                        contrata = item.getCod_contrata() + " - " + item.getNom_contrata();
                } else {
                    contrata = item.getCod_perfil() + " - " + item.getNom_perfil();
                }

                // In driver searches five rows are hidden and never made visible again. This holds
                // because all holders of one adapter share the same cod_busqueda.
                if (!cod_busqueda.equals("PLACA")){
                    trTipoPerfil.setVisibility(View.GONE);
                    trCodPerfil.setVisibility(View.GONE);
                    trNombre.setVisibility(View.GONE);
                    trNroDocu.setVisibility(View.GONE);
                    trContrata.setVisibility(View.GONE);
                }

                tvFecha.setText(BaseGeneric.convertirFechaUsaEs(item.getFecha()));
                tvPatente.setText(item.getNro_placa());
                tvTipoPerfil.setText(item.getTipo_perfil());
                tvCodPerfil.setText(item.getCod_perfil());
                tvNombre.setText(item.getNom_perfil());
                tvNroDocu.setText(item.getNro_documento());
                tvContrata.setText(contrata);
                tvSituacion.setText(item.getNom_situacion());

                // Taps forward the bound record to the listener given to the adapter's
                // constructor.
                itemView.setOnClickListener(view -> listener.onItemClick(item));

            }
        }
    }

}
