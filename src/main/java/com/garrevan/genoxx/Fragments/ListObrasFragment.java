/*
 * Searches work orders and lists them, then lets the user open one or view its location on a map.
 * Bundle arguments fix the type, the mode, the menu, the preset project and the business code, and
 * these choose which filter options appear. The mode also picks which endpoint is called and which
 * detail fragment opens. The filter and project dropdowns write cod_filtro and cod_proyecto, and
 * the search button posts both with the typed text. wsGetOrden parses the "cabecera" array into
 * ordenesList and binds it to the RecyclerView. The item callbacks navigate through
 * moveToDescripcion, while the location buttons go through preguntarQueMapsUsar or wsDetalleMap to
 * MapsActivity.
 */
package com.garrevan.genoxx.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Adapters.OrdenesAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.GestionObras.LiquidacionDetalleFragment;
import com.garrevan.genoxx.Fragments.GestionObras.MisLiquidacionesFragment;
import com.garrevan.genoxx.Fragments.LiquidacionPartidasObras.LiquidarPartidasObrasFragment;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.Helpers.MapSelectionDialog;
import com.garrevan.genoxx.Helpers.Utils;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.MapsActivity;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Ordenes;
import com.garrevan.genoxx.models.SimpleCombo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListObrasFragment extends BaseGeneric {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Bundle keys written by the newInstance overloads and read back in onCreate.
     */
    private static final String ARG_TIPO = "ARG_TIPO";
    private static final String ARG_MODO = "ARG_MODO";
    private static final String ARG_MENU = "ARG_MENU";
    private static final String ARG_PROYECTO = "ARG_PROYECTO";
    private static final String ARG_NEGOCIO = "ARG_NEGOCIO";

    private String mParam1;
    private String mParam2;
    private String mTipo;
    private String mModo;
    /**
     * The value "TRABAJO_COMERCIAL" makes moveToDescripcion hide the previous fragment and add the
     * new one instead of replacing it.
     */
    private String mMenu = "";
    AutoCompleteTextView spProyecto;
    AutoCompleteTextView spFiltro;
    TextInputEditText txtBuscar;
    RecyclerView recyclerView;
    TextView txtNohayResultado;
    ProgressBar progresBar;
    MaterialButton btnBuscar;
    FloatingActionButton flGps;
    MaterialCardView cardView;

    /**
     * Filter options in dropdown order; a click position indexes straight into this list because
     * the adapter is built from it.
     */
    ArrayList<SimpleCombo> listFiltro = new ArrayList<>();
    /**
     * Filled by the last non-empty search result; the GPS button sends the whole list to
     * MapsActivity.
     */
    ArrayList<Ordenes> ordenesList = new ArrayList<>();
    /**
     * Code of the selected filter, set to the first option by llenarSpFiltro and updated on each
     * dropdown click.
     */
    String cod_filtro = "";
    /**
     * Selected project code; it starts as the ARG_PROYECTO argument, so a preset project lets a
     * search run without a dropdown click.
     */
    String cod_proyecto = "";

    /**
     * Business code; onCreate falls back to "EN01" when the argument is absent, which selects the
     * EN01 filter set.
     */
    private String mCodNegocio = "";

    public ListObrasFragment() {
        // Required empty public constructor
    }


    /**
     * Puts no business code in the bundle, so onCreate applies "EN01"; the menu and the project
     * are empty.
     */
    public static ListObrasFragment newInstance(String param1, String param2) {
        ListObrasFragment fragment = new ListObrasFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TIPO, param1);
        args.putString(ARG_MODO, param2);
        args.putString(ARG_MENU, "");
        args.putString(ARG_PROYECTO, "");

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like the two-argument form, but param3 becomes the business code.
     */
    public static ListObrasFragment newInstance(String param1, String param2, String param3) {
        ListObrasFragment fragment = new ListObrasFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TIPO, param1);
        args.putString(ARG_MODO, param2);
        args.putString(ARG_MENU, "");
        args.putString(ARG_PROYECTO, "");
        args.putString(ARG_NEGOCIO, param3);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Argument order differs from the bundle order: param3 is the business code, param4 the menu
     * and param5 the preset project.
     */
    public static ListObrasFragment newInstance(String param1, String param2, String param3, String param4, String param5) {
        ListObrasFragment fragment = new ListObrasFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TIPO, param1);
        args.putString(ARG_MODO, param2);
        args.putString(ARG_MENU, param4);
        args.putString(ARG_PROYECTO, param5);
        args.putString(ARG_NEGOCIO, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep their declared defaults.
        if (getArguments() != null) {
            mTipo = getArguments().getString(ARG_TIPO);
            mModo = getArguments().getString(ARG_MODO);
            mMenu = getArguments().getString(ARG_MENU);
            cod_proyecto = getArguments().getString(ARG_PROYECTO);
            // The business argument is read twice; when it is absent, "EN01" is used.
            mCodNegocio = getArguments().getString(ARG_NEGOCIO) != null ? getArguments().getString(ARG_NEGOCIO) : "EN01";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView, mActivity, mUsuario and proyectosList are inherited from BaseGeneric.
        rootView = inflater.inflate(R.layout.fragment_list_obras, container, false);
        spProyecto = rootView.findViewById(R.id.spProyecto);
        spFiltro = rootView.findViewById(R.id.spFiltro);
        txtBuscar = rootView.findViewById(R.id.txtBuscar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        txtNohayResultado = rootView.findViewById(R.id.txtNohayResultado);
        progresBar = rootView.findViewById(R.id.progresBar);
        btnBuscar = rootView.findViewById(R.id.btnBuscar);
        flGps = rootView.findViewById(R.id.flGps);
        cardView = rootView.findViewById(R.id.cardView);

        //Set mayusculas
        txtBuscar.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        //WS's
        llenarSpFiltro();
        // llenarSpFiltro on the line above and this call both need the views bound earlier; the
        // inherited wsGetProyectosM receives the type and the dropdown to fill.
        wsGetProyectosM(mTipo, spProyecto);

        spFiltro.setOnItemClickListener((adapterView, view1, i, l) -> {
            cod_filtro = listFiltro.get(i).getCod_para();
        });

        // The position indexes the inherited proyectosList, which must match the order of the
        // project dropdown's items.
        spProyecto.setOnItemClickListener((adapterView, view1, i, l) -> {
            cod_proyecto = proyectosList.get(i).getCod_para();
        });

        // With a project selected, a search runs even with empty text; non-empty text then
        // triggers another search and hides the keyboard. For example, project set and text "ABC"
        // sends two requests, while no project and no text only shows the snackbar.
        btnBuscar.setOnClickListener(view1 -> {

            if (!cod_proyecto.equals("")) {
                wsGetOrden(view1, txtBuscar.getText().toString());
            }

            String strBuscar = txtBuscar.getText().toString();
            if (!strBuscar.isEmpty()) {
                wsGetOrden(view1, txtBuscar.getText().toString());
                closeTecladoMovil();
            } else if (strBuscar.isEmpty() && cod_proyecto.equals("")) {
                Snackbar.make(view1, "Complete el campo", Snackbar.LENGTH_SHORT)
                        .show();
            }
        });


        // Sends every order from the last result with "LISTA_PUNTOS_MAPS", unlike the per-item
        // location click, which uses "PUNTO_MAPS".
        flGps.setOnClickListener(view1 -> wsDetalleMap("LISTA_PUNTOS_MAPS", this.ordenesList));


        cardView.setVisibility(View.VISIBLE);

        return rootView;
    }

    /**
     * Builds the filter options from the type and business code. Every branch starts with "ORDN",
     * which is preselected. For example, "ENERGIA" with "P002" gives ORDN, OREF (labelled from a
     * string resource), CONT and CREG, and cod_filtro becomes "ORDN". Any type other than
     * "ENERGIA" gets the fixed five-option list.
     */
    private void llenarSpFiltro() {
        this.listFiltro.clear();
        if (mTipo.equals("ENERGIA")) {
            if (mCodNegocio.equals("EN01")) {
                String refer1 = getString(R.string.label_nro_refer_1);
                String refer2 = getString(R.string.label_nro_refer_2);

                this.listFiltro.add(new SimpleCombo("ORDN", "Nro Orden"));
                this.listFiltro.add(new SimpleCombo("OREF", refer1));
                this.listFiltro.add(new SimpleCombo("NINT", refer2));
                this.listFiltro.add(new SimpleCombo("CREG", "Cod Registro"));
                this.listFiltro.add(new SimpleCombo("NOMB", "Nombre Obra"));
            }

            if (mCodNegocio.equals("P001")) {
                String refer2 = getString(R.string.label_nro_refer_2);
                String suminstro = getString(R.string.label_suministro);

                this.listFiltro.add(new SimpleCombo("ORDN", "Nro Orden"));
                this.listFiltro.add(new SimpleCombo("OREF", refer2));
                this.listFiltro.add(new SimpleCombo("NINT", suminstro));
                this.listFiltro.add(new SimpleCombo("CREG", "Cod Registro"));
            }

            if (mCodNegocio.equals("P002")) {
                String refer2 = getString(R.string.label_nro_refer_2);

                this.listFiltro.add(new SimpleCombo("ORDN", "Nro Orden"));
                this.listFiltro.add(new SimpleCombo("OREF", refer2));
                this.listFiltro.add(new SimpleCombo("CONT", "Ticket / Poste 1"));
                this.listFiltro.add(new SimpleCombo("CREG", "Cod Registro"));
            }

            if (mCodNegocio.equals("P003")) {

                this.listFiltro.add(new SimpleCombo("ORDN", "Nro Orden"));
                this.listFiltro.add(new SimpleCombo("CAUS", "Nro. Poste 2"));
                this.listFiltro.add(new SimpleCombo("CONT", "Ticket / Poste 1"));
                this.listFiltro.add(new SimpleCombo("CREG", "Cod Registro"));
            }

            if (mCodNegocio.equals("P004")) {

                this.listFiltro.add(new SimpleCombo("ORDN", "Nro Orden"));
                this.listFiltro.add(new SimpleCombo("OREF", "Nro.PDL / Descargo"));
                this.listFiltro.add(new SimpleCombo("NINT", "TD/OT/LCL"));
                this.listFiltro.add(new SimpleCombo("CREG", "Cod Registro"));
            }
        } else {
            this.listFiltro.add(new SimpleCombo("ORDN", "Nro Orden"));
            this.listFiltro.add(new SimpleCombo("OREF", "Cubicador"));
            this.listFiltro.add(new SimpleCombo("NINT", "Nro Interno"));
            this.listFiltro.add(new SimpleCombo("CREG", "Cod Registro"));
            this.listFiltro.add(new SimpleCombo("NOMB", "Nombre Obra"));
        }
        ArrayAdapter<SimpleCombo> adapterFiltro = new ArrayAdapter<>(mActivity, R.layout.item_dropdown_menu, listFiltro);
        this.spFiltro.setAdapter(adapterFiltro);
        // Passing false as the second argument sets the text without filtering or opening the
        // dropdown.
        this.spFiltro.setText(this.spFiltro.getAdapter().getItem(0).toString(), false);
        this.cod_filtro = listFiltro.get(0).getCod_para();
    }

    /**
     * Empties the orders and resets the RecyclerView's layout manager.
     */
    private void clearArray() {
        this.ordenesList.clear();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Posts the company, user, profile, filter code, project code and search text, with the
     * business code under "txtParametro", and rebuilds the list from the response.
     */
    private void wsGetOrden(View view, String strBuscar) {
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        postParams.put(Constantes.JSON_COD_USE, mUsuario.getUsuario());
        postParams.put(Constantes.JSON_TIPO_CBO_BUSCAR_DOC, cod_filtro);
        postParams.put(Constantes.JSON_PROYECTO_CODIGO, cod_proyecto);
        postParams.put(Constantes.JSON_NRO_BUSCAR_DOC, strBuscar);
        postParams.put(Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar());
        postParams.put("txtParametro", mCodNegocio);

        VolleyGeneric volleyGeneric = new VolleyGeneric(mActivity);
        // "FOTOS" mode queries the user's liquidation orders; every other mode uses the general
        // orders endpoint.
        volleyGeneric.volleyEndpoint(postParams, mModo.equals("FOTOS") ? Conexion.ENDPOINT_GET_ORDENES_MIS_LIQUIDACIONES : Conexion.ENDPOINT_GET_ORDENES, (response, dialog) -> {
            Log.e("respLiquiObra", response);

            // Placeholder adapter with an empty list, so an empty result still binds an adapter
            // and clears the rows shown before; its location click does nothing.
            OrdenesAdapter adapter = new OrdenesAdapter(new ArrayList<>(), getContext(), new OrdenesAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(Ordenes ordenes) {
                    moveToDescripcion(ordenes);
                }

                @Override
                public void onLocationItemClickListener(Ordenes ordenes) {

                }
            });
            try {
                JSONObject objdetalle = new JSONObject(response);
                // A response without "cabecera" throws JSONException, which the catch logs; the
                // RecyclerView then keeps its previous content.
                JSONArray array = objdetalle.getJSONArray("cabecera");
                if (array.length() != 0) {
                    txtNohayResultado.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // The list is cleared only when results arrive; on an empty result,
                    // ordenesList keeps the previous orders while the GPS button is hidden.
                    this.ordenesList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = new JSONObject(array.get(i).toString());
                        // Each key is read with getString, so a missing key throws and stops the
                        // loop. Orders added before that point stay in ordenesList, but no adapter
                        // is bound.
                        Ordenes ordenes = new Ordenes(object.getString("regi_codigo"),
                                object.getString("proy_codigo"),
                                object.getString("nro_orden"),
                                object.getString("nro_orden2"),
                                object.getString("tipo_obra"),
                                object.getString("nombre"),
                                object.getString("distrito"),
                                object.getString("direccion"),
                                object.getString("nro_orden3"),
                                object.getString("gpro_codigo"),
                                object.getString("proy_nombre"),
                                object.getString("valida_proyectado"),
                                object.getString("contrato"),
                                object.getString("causa"),
                                object.getString("coordenada_x"),
                                object.getString("coordenada_y"),
                                object.getString("maneja_stock_guia")
                        );

                        this.ordenesList.add(ordenes);
                    }

                    // Replaces the placeholder. A location click wraps the single order in a list
                    // so it can share the map dialog path with the list-based callers.
                    adapter = new OrdenesAdapter(this.ordenesList, getContext(), new OrdenesAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(Ordenes ordenes) {
                            moveToDescripcion(ordenes);
                        }

                        @Override
                        public void onLocationItemClickListener(Ordenes ordenes) {
                            List<Ordenes> ordenesLista = new ArrayList<>();
                            ordenesLista.add(ordenes);
                            preguntarQueMapsUsar(ordenesLista);
                        }
                    });
                    flGps.setVisibility(View.VISIBLE);
                    // The view returned by GenericUtil.etiquetaFab is shown and hidden together
                    // with the GPS button.
                    GenericUtil.etiquetaFab(flGps).setVisibility(View.VISIBLE);
                } else {
                    txtNohayResultado.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    flGps.setVisibility(View.GONE);
                    GenericUtil.etiquetaFab(flGps).setVisibility(View.GONE);
                }

                // A new layout manager is set on every response, before the adapter is bound.
                this.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                this.recyclerView.setHasFixedSize(true);
                this.recyclerView.setAdapter(adapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs after the try/catch, so dimmis is called on the callback's dialog whether or
            // not parsing succeeded; only JSONException is caught.
            dialog.dimmis();
        });

    }

    /**
     * Lets the user pick a map app for the first order in the list. Waze opens directly from its
     * coordinates; Google Maps goes through MapsActivity with "PUNTO_MAPS".
     */
    private void preguntarQueMapsUsar(List<Ordenes> mOrdenLista) {
        MapSelectionDialog fragment = new MapSelectionDialog();
        fragment.setMapSelectionListener(new MapSelectionDialog.MapSelectionListener() {
            @Override
            public void onWazeSelected() {
                // Abrir ubicación en Waze
                Utils.INSTANCE.openLocationInWaze(mOrdenLista.get(0).getCoordenada_x(), mOrdenLista.get(0).getCoordenada_y(), mActivity);
            }

            @Override
            public void onGoogleMapsSelected() {
                // Abrir ubicación en Google Maps
                wsDetalleMap("PUNTO_MAPS", mOrdenLista);
            }
        });
        fragment.show(mActivity.getSupportFragmentManager(), "map_selection_dialog");
    }

    /**
     * Defaults to LiquidarPartidasObrasFragment, and the modes "MATERIALES", "PEDIDOS" and "FOTOS"
     * each swap in their own fragment. Every choice is registered under the tag
     * "LiquidarPartidasObrasFragment" and added to the back stack.
     */
    private void moveToDescripcion(Ordenes ordenes) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseGeneric fragment = LiquidarPartidasObrasFragment.newInstance(ordenes, mTipo, mCodNegocio);
        if (mModo.equals("MATERIALES")) {
            fragment = LiquidacionDetalleFragment.newInstance(ordenes, mTipo, mCodNegocio);
        }
        if (mModo.equals("PEDIDOS")) {
            fragment = ListarAlmacenesFragment.newInstance(ordenes, mTipo);
        }
        if (mModo.equals("FOTOS")) {
            fragment = MisLiquidacionesFragment.newInstance(ordenes);
        }
        // Hiding and adding keeps the tagged commercial-work fragment alive underneath, so Back
        // returns to it with its state. Other menus replace the content, removing the current
        // fragment's view.
        if (mMenu.equals("TRABAJO_COMERCIAL")) {
            //deshabilita el anterior fragment
            Fragment previousFragment = fragmentManager.findFragmentByTag("DetalleTrabajosComercialesFragment");
            if (previousFragment != null) {
                transaction.hide(previousFragment);
            }
            transaction.add(R.id.content, fragment, "LiquidarPartidasObrasFragment")
                    .addToBackStack(null)
                    .commit();
        } else {
            transaction.replace(R.id.content, fragment, "LiquidarPartidasObrasFragment")
                    .addToBackStack(null)
                    .commit();
        }

    }

    /**
     * Passes the orders, the fixed "ORDENES" option and the detail option to MapsActivity. Any
     * exception while building the intent or starting the activity is logged and shown as a
     * coordinates warning.
     */
    private void wsDetalleMap(String opcion_detalle, List<Ordenes> mOrdenLista) {

        try {
            Intent intent = new Intent(mActivity, MapsActivity.class);
            intent.putExtra("DATOS", (Serializable) mOrdenLista);
            intent.putExtra("OPCION", "ORDENES");
            intent.putExtra("OPCION_DETALLE", opcion_detalle);
            mActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Oops...")
                    .setContentText("Las coordenadas no son correctas.")
                    .show();
        }


    }
}
