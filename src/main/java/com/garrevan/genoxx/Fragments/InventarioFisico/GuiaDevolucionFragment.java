/*
 * Builds and submits a return guide from a physical inventory count. It receives the counted stock
 * rows, the system and counted series lists and the inventory record as arguments, and shows the
 * rows in a list. Header choices (series, project, currency, operation, warehouse, work order and
 * profile) come from dropdowns, server lookups and search fragments. The dropdown options and
 * their defaults arrive from one server call made after the view is created. Each choice is kept
 * in a cod_* field, where an empty string means none. Sending validates those fields, asks for
 * confirmation, posts everything as JSON on a background task and hands the reply value back to
 * the count screen.
 */
package com.garrevan.genoxx.Fragments.InventarioFisico;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.Common.BuscarPersonalFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarProveedorFragment;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.Helpers.Helpers;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.InventarioGenerado;
import com.garrevan.genoxx.models.Ordenes2;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.StockFisico;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the form and receives picks from the personal and provider search fragments through their
 * OnSelectItem callbacks. The inherited mActivity, mUsuario, mHost and rootView are used by the
 * listeners and requests below, together with the fields declared here.
 */
public class GuiaDevolucionFragment extends BaseGeneric implements BuscarPersonalFragment.OnSelectItem, BuscarProveedorFragment.OnSelectItem {
    private TextInputLayout tiTipoComprobante, tiSerie, tiProyecto, ilFecha, tiTipoMoneda, tiConversion, tiTipoOperacion, tiBuscarAlmacen, tiRequiereObra, tiBuscarObra, tiBuscarPerfil, tiBuscarPerfilAdicional, tiBuscarTransportista, tiNroContable, tiValeReserva, tiAnotaciones, tiPuntoLlegada, tiNroDespachoManual;
    private EditText etTipoComprobante, etBuscarAlmacen, etConversion, etFecha, etBuscarObra, etBuscarPerfil, etBuscarPerfilAdicional, etBuscarTransportista, etNroContable, etValeReserva, etAnotaciones, etPuntoLlegada, etNroDespachoManual;
    private FloatingActionButton flEnviarGuia;
    /**
     * Dropdown fields. Each shows an option name, while the matching code is kept in the cod_*
     * field of the same meaning.
     */
    AutoCompleteTextView spSerie, spProyecto, spTipoMoneda, spTipoOperacion, spRequiereObra;
    /**
     * Options parsed from the server reply. They stay null until RellenarSimplesCombos has parsed
     * them, and adapter positions match these lists one to one.
     */
    private List<SimpleCombo> series;
    private List<SimpleCombo> proyectos;
    private List<SimpleCombo> tipoMonedas;
    private List<SimpleCombo> tipoOperacion;
    private List<SimpleCombo> tipoRequiereObra;
    /**
     * Set by fechaActual. mes is zero-based, as in Calendar.
     */
    private int dia, mes, anio;
    /**
     * Date in yyyy-MM-dd form, sent as both txtFecha and txtFechaDetalle.
     */
    private String fechaSeleccionada;
    private RecyclerView recyclerView;
    private TextView tvCantidadDetalle;
    DialogLoading dialog;
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_STOCK_FISICO = "stock_fisico";
    private static final String ARG_TOTAL_SERIE = "total_serie";
    private static final String ARG_TOTAL_SERIE_FISICO = "total_serie_fisico";
    private static final String ARG_ITM_INVENTARIO = "tipo_perfil";
    /**
     * Counted rows. They are shown through the adapter and sent one by one inside arrMateriales.
     */
    private List<StockFisico> mListStockFisico;
    /**
     * System-side and counted series lists, compared by getUniqueSeries.
     */
    private List<GrabarStockFisicoFragment.TotalSerie> mArrTotalSerie;
    private List<GrabarStockFisicoFragment.TotalSerie> mArrTotalSerieFisico;
    MaterialesFisicosAdapter materialesFisicosAdapter;
    InventarioGenerado itmInventario;
    ArrayList<SimpleCombo> listSeries = new ArrayList<>();
    ArrayList<SimpleCombo> listProyectos = new ArrayList<>();
    ArrayList<SimpleCombo> listTipoMoneda = new ArrayList<>();
    ArrayList<SimpleCombo> listTipoOperacion = new ArrayList<>();
    ArrayList<SimpleCombo> listRequiereObra = new ArrayList<>();
    /**
     * Series that are sent with the guide and shown per material. They are computed once in
     * onCreateView.
     */
    private List<GrabarStockFisicoFragment.TotalSerie> newArrSeriesFisico;
    /**
     * Series passed to SeriesAdapter as the set to highlight. datatempSeriesStock holds the series
     * listed in the dialog that is currently open.
     */
    ArrayList<String> datatempSeries = new ArrayList<>();
    ArrayList<String> datatempSeriesStock = new ArrayList<>();
    private TextView titleTextView;
    /**
     * Profile type sent to the server and used to word the missing-profile warning. It is set from
     * the inventory profile type in RellenarSimplesCombos.
     */
    String tipoBusPerfil = "";
    String codMotivoSunat = "";
    /**
     * Selected codes that go into the request. An empty string means nothing is selected, and
     * EnviarGuiaDevolucion checks for exactly that.
     */
    String cod_serie = "";
    String cod_proyecto = "";
    String cod_tipo_moneda = "";
    String cod_tipo_operacion = "";
    String cod_requiere_obra = "";
    ArrayList<SimpleCombo> listAlmacen = new ArrayList<>();
    String cod_almacen = "";
    /**
     * When true, the warehouse end icon searches; when false, it clears the current pick. The
     * other isBus* flags follow the same rule for their own fields.
     */
    boolean isBusqAlmacen = true;
    String cod_perfil = "";
    boolean isBusqPerfil = true;
    /**
     * Marks which field opened a search fragment, so onSelectItem knows where to put the result.
     * The other isBusqueda*_ flags do the same for their fields.
     */
    boolean isBusquedaPerfil_ = false;
    String cod_perfil_adicional = "";
    boolean isBusqPerfilAdicional = true;
    boolean isBusquedaPerfilAdicional_ = false;
    String cod_transportista = "";
    boolean isBusqTransportista = true;
    boolean isBusquedaTransportista_ = false;
    String cod_nro_orden = "";
    boolean isBusNroOrden = true;
    private ArrayList<Ordenes2> listOrdenes;
    /**
     * Arms the warehouse text watcher only while a picked warehouse is shown.
     */
    private boolean isUserTyping = false;

    public GuiaDevolucionFragment() {
    }

    /**
     * Stores the four inputs as Serializable bundle arguments so they are restored with the
     * fragment. onCreate reads them back under the same keys.
     */
    public static GuiaDevolucionFragment newInstance(ArrayList<GrabarStockFisicoFragment.TotalSerie> arrTotalSerie, ArrayList<GrabarStockFisicoFragment.TotalSerie> arrTotalSerieFisico, ArrayList<StockFisico> mListStockFisico, InventarioGenerado itmInventario) {
        GuiaDevolucionFragment fragment = new GuiaDevolucionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_STOCK_FISICO, mListStockFisico);
        args.putSerializable(ARG_TOTAL_SERIE, arrTotalSerie);
        args.putSerializable(ARG_TOTAL_SERIE_FISICO, arrTotalSerieFisico);
        args.putSerializable(ARG_ITM_INVENTARIO, itmInventario);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the lists and the inventory stay null. onCreateView dereferences
        // them, so a fragment created without newInstance throws there.
        if (getArguments() != null) {
            mListStockFisico = (ArrayList<StockFisico>) getArguments().getSerializable(ARG_STOCK_FISICO);
            mArrTotalSerie = (ArrayList<GrabarStockFisicoFragment.TotalSerie>) getArguments().getSerializable(ARG_TOTAL_SERIE);
            mArrTotalSerieFisico = (ArrayList<GrabarStockFisicoFragment.TotalSerie>) getArguments().getSerializable(ARG_TOTAL_SERIE_FISICO);
            itmInventario = (InventarioGenerado) getArguments().getSerializable(ARG_ITM_INVENTARIO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Every view is bound first, because the listeners and helpers below read these fields.
        rootView = inflater.inflate(R.layout.fragment_guia_devolucion, container, false);
        titleTextView = rootView.findViewById(R.id.titleTextView);

        //Inicializamos los componentes
        titleTextView = rootView.findViewById(R.id.titleTextView);
        tiTipoComprobante = rootView.findViewById(R.id.tiTipoComprobante);
        etTipoComprobante = rootView.findViewById(R.id.etTipoComprobante);
        tiSerie = rootView.findViewById(R.id.tiSerie);
        spSerie = rootView.findViewById(R.id.spSerie);
        tiProyecto = rootView.findViewById(R.id.tiProyecto);
        spProyecto = rootView.findViewById(R.id.spProyecto);
        ilFecha = rootView.findViewById(R.id.ilFecha);
        etFecha = rootView.findViewById(R.id.etFecha);
        tiTipoMoneda = rootView.findViewById(R.id.tiTipoMoneda);
        spTipoMoneda = rootView.findViewById(R.id.spTipoMoneda);
        tiConversion = rootView.findViewById(R.id.tiConversion);
        etConversion = rootView.findViewById(R.id.etConversion);
        tiTipoOperacion = rootView.findViewById(R.id.tiTipoOperacion);
        spTipoOperacion = rootView.findViewById(R.id.spTipoOperacion);
        tiBuscarAlmacen = rootView.findViewById(R.id.tiBuscarAlmacen);
        etBuscarAlmacen = rootView.findViewById(R.id.etBuscarAlmacen);
        tiRequiereObra = rootView.findViewById(R.id.tiRequiereObra);
        spRequiereObra = rootView.findViewById(R.id.spRequiereObra);
        tiBuscarObra = rootView.findViewById(R.id.tiBuscarObra);
        etBuscarObra = rootView.findViewById(R.id.etBuscarObra);
        tiBuscarPerfil = rootView.findViewById(R.id.tiBuscarPerfil);
        etBuscarPerfil = rootView.findViewById(R.id.etBuscarPerfil);
        tiBuscarPerfilAdicional = rootView.findViewById(R.id.tiBuscarPerfilAdicional);
        etBuscarPerfilAdicional = rootView.findViewById(R.id.etBuscarPerfilAdicional);
        tiBuscarTransportista = rootView.findViewById(R.id.tiBuscarTransportista);
        etBuscarTransportista = rootView.findViewById(R.id.etBuscarTransportista);
        tiNroContable = rootView.findViewById(R.id.tiNroContable);
        etNroContable = rootView.findViewById(R.id.etNroContable);
        tiValeReserva = rootView.findViewById(R.id.tiValeReserva);
        etValeReserva = rootView.findViewById(R.id.etValeReserva);
        tiAnotaciones = rootView.findViewById(R.id.tiAnotaciones);
        etAnotaciones = rootView.findViewById(R.id.etAnotaciones);
        tiPuntoLlegada = rootView.findViewById(R.id.tiPuntoLlegada);
        etPuntoLlegada = rootView.findViewById(R.id.etPuntoLlegada);
        tiNroDespachoManual = rootView.findViewById(R.id.tiNroDespachoManual);
        etNroDespachoManual = rootView.findViewById(R.id.etNroDespachoManual);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        flEnviarGuia = rootView.findViewById(R.id.flEnviarGuia);
        tvCantidadDetalle = rootView.findViewById(R.id.tvCantidadDetalle);

        // Loading dialog used by the save task. The lookup requests create their own dialogs.
        dialog = new DialogLoading(mActivity);
        // Uppercases typed text and caps it at 250 characters.
        etAnotaciones.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(250)});
        etBuscarAlmacen.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(250)});
        etBuscarObra.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(250)});

        // These fields start hidden, but the save task still reads their text and sends it.
        tiBuscarPerfilAdicional.setVisibility(View.GONE);
        tiBuscarTransportista.setVisibility(View.GONE);
        tiNroContable.setVisibility(View.GONE);
        tiValeReserva.setVisibility(View.GONE);
        tiPuntoLlegada.setVisibility(View.GONE);
        tiNroDespachoManual.setVisibility(View.GONE);

        //Configuramos los componentes
        tiBuscarAlmacen.setEndIconOnClickListener(view -> {
            // The same end icon either searches or clears, depending on isBusqAlmacen. Warehouses
            // are searched per project, so the search refuses to start until a project code is
            // set. The current field text is sent as the search term, even when it is empty.
            if (isBusqAlmacen) {
                if (cod_proyecto.isEmpty()) {
                    Toast.makeText(mActivity, "Seleccione un proyecto", Toast.LENGTH_SHORT).show();
                    return;
                }
                wsGetAlmacen();
            } else limpiarSeleccionAlmacen();
            closeTecladoMovil();
        });
        etBuscarAlmacen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No se necesita antes del cambio
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Once a warehouse is picked, isUserTyping is true, so any later non-empty edit drops
            // the held code. This stops cod_almacen from pointing at a warehouse whose name the
            // user has typed over. A setText made while the flag is false passes through, such as
            // the one in dialogAlmacen that runs before showButtonLimpiarAlmacen. The empty text
            // set while clearing fails the non-empty test, so it does not re-enter.
            @Override
            public void afterTextChanged(Editable s) {
                // Verifica si el componente se está estableciendo programáticamente
                if (isUserTyping) {
                    // Limpia la selección si el usuario está escribiendo
                    if (!s.toString().isEmpty() && !cod_almacen.isEmpty()) {
                        limpiarSeleccionAlmacen();
                    }
                }
            }
        });

        // Opens the personal search on top of this fragment, hiding it and adding to the back
        // stack so that Back returns here. commit is asynchronous, so the flag set just after it
        // is already in place before any selection. The flag routes the pick into the additional
        // profile field.
        tiBuscarPerfilAdicional.setEndIconOnClickListener(view -> {
            if (isBusqPerfilAdicional) {
                mActivity.getSupportFragmentManager().beginTransaction().add(R.id.content, BuscarPersonalFragment.newInstance(this, "")).hide(this).addToBackStack(null).commit();
                isBusquedaPerfilAdicional_ = true;
            } else limpiarSeleccionPerfilAdicional();
            closeTecladoMovil();
        });

        // Same pattern as the additional profile search, but the flag routes the pick into the
        // carrier field. While a carrier is shown, the icon clears it instead.
        tiBuscarTransportista.setEndIconOnClickListener(view -> {
            if (isBusqTransportista) {
                mActivity.getSupportFragmentManager().beginTransaction().add(R.id.content, BuscarPersonalFragment.newInstance(this, "")).hide(this).addToBackStack(null).commit();
                isBusquedaTransportista_ = true;
            } else limpiarSeleccionTransportista();
            closeTecladoMovil();
        });

        // Order search runs only while no order is held and the requires-work code is "SI", and it
        // needs at least 3 characters of search text. In every other state the icon clears the
        // order field.
        tiBuscarObra.setEndIconOnClickListener(view -> {
            if (isBusNroOrden && cod_requiere_obra.equals("SI")) {
                //WS OBTENER OBRAS
                if (etBuscarObra.length() < 3) {
                    Toast.makeText(mActivity, "Ingrese minimo 3 caracteres", Toast.LENGTH_SHORT).show();
                } else {
                    wsGetOrden();
                    closeTecladoMovil();
                }
            } else limpiarSeleccionNroOrden();
        });

        // getUniqueSeries must run before MostrarDetalle, because the adapter's bindData filters
        // newArrSeriesFisico. RellenarSimplesCombos only starts a request, so its dropdown
        // defaults are applied after this method has already returned the view.
        flEnviarGuia.setOnClickListener(view -> EnviarGuiaDevolucion());
        newArrSeriesFisico = getUniqueSeries();
        setSpinnerListeners();
        RellenarSimplesCombos();
        fechaActual();
        MostrarDetalle();
        return rootView;
    }

    /**
     * Installs position-to-code listeners on each dropdown. They only apply until the server data
     * arrives: setupCombo then sets its own item-click listener on the same views, which replaces
     * these. The bounds check logs an error instead of throwing when a position falls outside the
     * backing list.
     */
    private void setSpinnerListeners() {
        spSerie.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= 0 && position < series.size()) {
                cod_serie = series.get(position).getCod_para();
            } else {
                Log.e("GuiaDevolucionFragment", "Posición inválida: " + position);
            }
        });
        spProyecto.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= 0 && position < proyectos.size()) {
                cod_proyecto = proyectos.get(position).getCod_para();
            } else {
                Log.e("GuiaDevolucionFragment", "Posición inválida: " + position);
            }
        });
        spTipoMoneda.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= 0 && position < tipoMonedas.size()) {
                cod_tipo_moneda = tipoMonedas.get(position).getCod_para();
            } else {
                Log.e("GuiaDevolucionFragment", "Posición inválida: " + position);
            }
        });
        spTipoOperacion.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= 0 && position < tipoOperacion.size()) {
                cod_tipo_operacion = tipoOperacion.get(position).getCod_para();
            } else {
                Log.e("GuiaDevolucionFragment", "Posición inválida: " + position);
            }
        });
        spRequiereObra.setOnItemClickListener((parent, view, position, id) -> {
            if (position >= 0 && position < tipoRequiereObra.size()) {
                cod_requiere_obra = tipoRequiereObra.get(position).getCod_para();
                IsRequiereObra(cod_requiere_obra);
            } else {
                Log.e("GuiaDevolucionFragment", "Posición inválida: " + position);
            }
        });
    }

    /**
     * Loads all dropdown lists and the empr_monedalocal value in one call, with request type
     * "GINT" and the inventory's profile type. Inside the callback the steps run in a fixed order:
     * profile field, dropdowns with first-item defaults, profile-specific operation and hint,
     * currency match, then the fixed project and warehouse. A missing key or parse failure jumps
     * to the catch and skips the remaining steps. The loading dialog is dismissed either way.
     */
    private void RellenarSimplesCombos() {
        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put(Constantes.JSON_COD_USE, mUsuario.getUsuario());
        params.put("tipo", "GINT");
        params.put("tipoPerfil", itmInventario.getTipo_perfil());
        VolleyGeneric volleyGeneric = new VolleyGeneric(mActivity);
        volleyGeneric.volleyEndpoint(params, Conexion.ENDPOINT_GET_DATOS_GUIA_DEVOLUCION, (response, loadingDialog) -> {
            try {
                JSONObject mObjJson = new JSONObject(response);
                JSONArray mArrSeries = mObjJson.getJSONArray("arrSeries");
                JSONArray mArrProyectos = mObjJson.getJSONArray("arrProyectos");
                JSONArray mArrTipoMoneda = mObjJson.getJSONArray("arrTipoMoneda");
                JSONArray mArrTipoOperacion = mObjJson.getJSONArray("arrTipoOperacion");
                JSONArray mArrRequiereObra = mObjJson.getJSONArray("arrRequiereObra");
                String mConversionMoeda = mObjJson.getString("empr_monedalocal");
                series = Helpers.convertJsonToList(mArrSeries.toString(), SimpleCombo.class);
                proyectos = Helpers.convertJsonToList(mArrProyectos.toString(), SimpleCombo.class);
                tipoMonedas = Helpers.convertJsonToList(mArrTipoMoneda.toString(), SimpleCombo.class);
                tipoOperacion = Helpers.convertJsonToList(mArrTipoOperacion.toString(), SimpleCombo.class);
                tipoRequiereObra = Helpers.convertJsonToList(mArrRequiereObra.toString(), SimpleCombo.class);
                // For the ALMA profile type, the destination is the first entry of
                // arrEmpresaAlmacen. When that array is empty, or for any other type,
                // MostrarValidaciones uses the inventory's own profile instead.
                if (itmInventario.getTipo_perfil().equals("ALMA")) {
                    JSONArray mArrEmpresaAlmacen = mObjJson.getJSONArray("arrEmpresaAlmacen");
                    if (mArrEmpresaAlmacen.length() > 0) {
                        List<SimpleCombo> empresaAlmacen = Helpers.convertJsonToList(mArrEmpresaAlmacen.toString(), SimpleCombo.class);
                        etBuscarPerfil.setText(empresaAlmacen.get(0).getCod_para() + " - " + empresaAlmacen.get(0).getNom_para());
                        cod_perfil = empresaAlmacen.get(0).getCod_para();
                    } else {
                        MostrarValidaciones();
                    }
                } else {
                    MostrarValidaciones();
                }
                // Each setupCombo call preselects item 0, and the one for the project dropdown
                // also clears the warehouse. The operation and currency overrides and the project
                // loop below must therefore run after these calls, or these calls would overwrite
                // their values.
                setupCombo(spSerie, series);
                setupCombo(spProyecto, proyectos);
                setupCombo(spTipoMoneda, tipoMonedas);
                setupCombo(spTipoOperacion, tipoOperacion);
                setupCombo(spRequiereObra, tipoRequiereObra);
                Log.d("GuiaDevolucionFragment", "Número de proyectos cargados: " + proyectos.size());
                String cod_operacion = "";
                // Maps the inventory profile type to the profile type that is sent, the operation
                // code to preselect, the field hint and the motive code. Example: PERS gives
                // tipoBusPerfil PERS and operation IPER. An unmatched type leaves tipoBusPerfil
                // and codMotivoSunat unchanged and passes an empty operation code.
                switch (itmInventario.getTipo_perfil()) {
                    case "PERS":
                        tipoBusPerfil = "PERS";
                        cod_operacion = "IPER";
                        tiBuscarPerfil.setHint("PERSONAL");
                        codMotivoSunat = "13";
                        break;
                    case "SCON":
                        tipoBusPerfil = "SCON";
                        cod_operacion = "ISCO";
                        tiBuscarPerfil.setHint("SUBCONTRATA");
                        codMotivoSunat = "13";
                        break;
                    case "ALMA":
                        tipoBusPerfil = "PROV";
                        cod_operacion = "IAJU";
                        tiBuscarPerfil.setHint("PROVEEDOR");
                        codMotivoSunat = "";
                        break;
                    default:
                        break;
                }
                setSpinnerTipoOperacion(cod_operacion);
                setSpinnerTipoMoneda(mConversionMoeda);

                // If the project list contains code 500029, that project and warehouse ALM-00005
                // are set directly, and the warehouse field is made non-clickable and
                // non-focusable. Because setupCombo has already cleared the warehouse and set
                // isUserTyping to false, this setText does not trigger the watcher. Without that
                // project, the first project stays selected and the user must search for a
                // warehouse.
                for (SimpleCombo proyecto : proyectos) {
                    if (proyecto.getCod_para().equals("500029")) {
                        spProyecto.setText(proyecto.getNom_para(), false);
                        cod_proyecto = proyecto.getCod_para();
                        etBuscarAlmacen.setText("ALM-00005 - DIFERENCIAS DE STOCK PERSONAL");
                        cod_almacen = "ALM-00005";
                        etBuscarAlmacen.setClickable(false);
                        etBuscarAlmacen.setFocusable(false);
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The dialog handed over by VolleyGeneric is dismissed whether or not parsing
                // succeeded.
                loadingDialog.dimmis();
            }
        });
    }

    /**
     * Selects the operation whose code equals cod_operacion and stores that code. With no match,
     * the item-0 default from setupCombo stays. The guard returns early when no options were
     * loaded.
     */
    private void setSpinnerTipoOperacion(String cod_operacion) {
        if (tipoOperacion == null || tipoOperacion.isEmpty()) {
            Log.e("GuiaDevolucionFragment", "tipoOperacion is null or empty");
            return;
        }

        for (int i = 0; i < tipoOperacion.size(); i++) {
            if (tipoOperacion.get(i).getCod_para().equals(cod_operacion)) {
                spTipoOperacion.setText(tipoOperacion.get(i).getNom_para(), false);
                cod_tipo_operacion = cod_operacion;
                break;
            }
        }
    }

    /**
     * Matches the empr_monedalocal code against the currency options. Example: if the reply's code
     * equals an option's cod_para, that option's name is shown and cod_tipo_moneda takes the code.
     * With no match, item 0 stays selected.
     */
    private void setSpinnerTipoMoneda(String cod_conversionmoneda) {
        if (tipoMonedas == null || tipoMonedas.isEmpty()) {
            Log.e("GuiaDevolucionFragment", "tipoMonedas is null or empty");
            return;
        }

        for (int i = 0; i < tipoMonedas.size(); i++) {
            if (tipoMonedas.get(i).getCod_para().equals(cod_conversionmoneda)) {
                spTipoMoneda.setText(tipoMonedas.get(i).getNom_para(), false);
                cod_tipo_moneda = cod_conversionmoneda;
                break;
            }
        }
    }

    /**
     * Builds the adapter from fresh SimpleCombo copies in the same order as objectList, so adapter
     * position i maps back to objectList.get(i) in onComboItemSelected. The field is emptied
     * first, then item 0 is shown and applied as the default. With an empty list the field stays
     * blank and the stored code is left unchanged.
     */
    private void setupCombo(AutoCompleteTextView spinner, List<SimpleCombo> objectList) {
        List<SimpleCombo> list = new ArrayList<>();
        for (SimpleCombo obj : objectList) {
            list.add(new SimpleCombo(obj.getCod_para(), obj.getNom_para()));
        }
        ArrayAdapter<SimpleCombo> adapter = new ArrayAdapter<SimpleCombo>(mActivity, R.layout.item_dropdown_menu, list);
        spinner.setAdapter(adapter);
        spinner.setText("", false);
        // Selecciona automáticamente el primer elemento
        if (!list.isEmpty()) {
            spinner.setText(list.get(0).getNom_para(), false);
            onComboItemSelected(spinner, 0);
        }

        // Replaces the listener that setSpinnerListeners installed on this view.
        spinner.setOnItemClickListener((parent, view, position, id) -> onComboItemSelected(spinner, position));
    }

    /**
     * Finds the list behind the given view by identity and stores the picked code in the matching
     * field. An out-of-range position stores an empty code. Picking a project also clears the
     * warehouse, because warehouses are searched per project. Picking the requires-work option
     * resets the order field through IsRequiereObra.
     */
    private void onComboItemSelected(AutoCompleteTextView spinner, int position) {
        // Usar el parámetro position para obtener el ítem seleccionado
        List<SimpleCombo> objectList = new ArrayList<>();
        if (spinner == spSerie) {
            objectList = series;
        } else if (spinner == spProyecto) {
            objectList = proyectos;
        } else if (spinner == spTipoMoneda) {
            objectList = tipoMonedas;
        } else if (spinner == spTipoOperacion) {
            objectList = tipoOperacion;
        } else if (spinner == spRequiereObra) {
            objectList = tipoRequiereObra;
        }
        String selectedCodPara = "";
        if (position >= 0 && position < objectList.size()) { // Verifica que la posición sea válida
            SimpleCombo selectedItem = objectList.get(position);
            selectedCodPara = selectedItem.getCod_para(); // Usar el código interno
        } else {
            // Manejo para el caso en que no hay selección o el índice es inválido
            Log.e("GuiaDevolucionFragment", "Posición inválida: " + position);
        }
        // Actualiza variables de selección según el spinner
        if (spinner == spSerie) {
            cod_serie = selectedCodPara;
        } else if (spinner == spProyecto) {
            cod_proyecto = selectedCodPara;
            limpiarSeleccionAlmacen();
        } else if (spinner == spTipoMoneda) {
            cod_tipo_moneda = selectedCodPara;
        } else if (spinner == spTipoOperacion) {
            cod_tipo_operacion = selectedCodPara;
        } else if (spinner == spRequiereObra) {
            cod_requiere_obra = selectedCodPara;
            IsRequiereObra(cod_requiere_obra);
        }
    }

    /**
     * The code "SI" makes the order field editable and shows a search icon; any other code locks
     * the field and removes the icon. In both cases the held order is dropped and isBusNroOrden is
     * reset, so no order picked under the previous setting survives a switch.
     */
    public void IsRequiereObra(String reqObra) {
        if (reqObra.equals("SI")) {
            tiBuscarObra.setEndIconDrawable(R.drawable.ic_search);
            etBuscarObra.setClickable(true);
            etBuscarObra.setFocusable(true);
            etBuscarObra.setFocusableInTouchMode(true);
        } else {
            tiBuscarObra.setEndIconDrawable(null);
            etBuscarObra.setClickable(false);
            etBuscarObra.setFocusable(false);
            etBuscarObra.setFocusableInTouchMode(false);
        }
        cod_nro_orden = "";
        etBuscarObra.setText("");
        isBusNroOrden = true;
    }

    /**
     * Uses the inventory record's profile code as the destination and shows it together with the
     * warehouse name as "code - name".
     */
    public void MostrarValidaciones() {
        etBuscarPerfil.setText(itmInventario.getCodi_perfil() + " - " + itmInventario.getAlma_nombre());
        cod_perfil = itmInventario.getCodi_perfil();
    }

    /**
     * Posts the company, the warehouse field text, estado "0" and the project code, then opens the
     * pick dialog if the reply's datos array has entries. The host comes from the stored
     * OptionHost with id 1. A parse failure is only printed, and the loading dialog is still
     * dismissed after the try.
     */
    private void wsGetAlmacen() {
        DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();
        String link = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_ALMACEN;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, link, (response) -> {
            Log.e("alamcen", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("datos");
                // The cast holds because Jackson builds an ArrayList by default when the target
                // type is List.
                listAlmacen = (ArrayList<SimpleCombo>) new ObjectMapper().readValue(jsonArray.toString(), new TypeReference<List<SimpleCombo>>() {

                });
                if (jsonArray.length() > 0) {
                    dialogAlmacen();
                } else {
                    Toast.makeText(mActivity, "No se encontraron resultados", Toast.LENGTH_SHORT).show();
                }
                loading.dimmis();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            loading.dimmis();
        }, (error) -> {
            // Server and no-connection errors show a toast, while other error types are only
            // printed. The dialog is dismissed on every branch.
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Toast.makeText(mActivity, "SERVER ERROR", Toast.LENGTH_SHORT).show();
                loading.dimmis();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Toast.makeText(mActivity, "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT).show();
                loading.dimmis();
            }
            error.printStackTrace();
            loading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it sends the request, so the search text and project
                // are read at that moment, not when the request object is built.
                Map<String, String> map = new HashMap<>();
                map.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                map.put(Constantes.JSON_BUSCAR, etBuscarAlmacen.getText().toString());
                map.put(Constantes.JSON_ESTADO, "0");
                map.put("txtProyCodigo", cod_proyecto);
                return map;
            }
        };
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * Returns the warehouse field to search mode: clears the code and text, makes the field
     * editable, shows the search icon and drops the last results. isUserTyping is switched off
     * last. The empty setText before it cannot trigger clearing, because the watcher only acts on
     * non-empty text.
     */
    private void limpiarSeleccionAlmacen() {
        cod_almacen = "";
        etBuscarAlmacen.setText("");
        etBuscarAlmacen.setClickable(true);
        etBuscarAlmacen.setFocusable(true);
        etBuscarAlmacen.setFocusableInTouchMode(true);
        tiBuscarAlmacen.setEndIconDrawable(R.drawable.ic_search);
        isBusqAlmacen = true;
        listAlmacen.clear();
        isUserTyping = false;
    }

    /**
     * Lists the results as "code - name" in listAlmacen order, so tapped index i maps straight to
     * listAlmacen.get(i). A pick stores the code, shows only the name and switches the field to
     * clear mode. setText runs before showButtonLimpiarAlmacen, so the watcher is still off and
     * does not undo the pick.
     */
    private void dialogAlmacen() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Seleccione Almacen");
        builder.setIcon(R.drawable.ic_search);
        List<String> nombresAlmacenes = new ArrayList<>();
        for (SimpleCombo almacen : listAlmacen) {
            nombresAlmacenes.add(almacen.getCod_para() + " - " + almacen.getNom_para());
        }
        String[] items = nombresAlmacenes.toArray(new String[0]);
        builder.setItems(items, (dialogInterface, i) -> {
            cod_almacen = listAlmacen.get(i).getCod_para();
            etBuscarAlmacen.setText(listAlmacen.get(i).getNom_para());
            showButtonLimpiarAlmacen();
        });
        builder.setNegativeButton("Cancelar", (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Locks the field, turns the end icon into a clear button and arms the text watcher through
     * isUserTyping.
     */
    private void showButtonLimpiarAlmacen() {
        etBuscarAlmacen.setClickable(false);
        etBuscarAlmacen.setFocusable(false);
        tiBuscarAlmacen.setEndIconDrawable(R.drawable.ic_clear);
        isBusqAlmacen = false;
        isUserTyping = true;
    }

    /**
     * Reads today's date from the device calendar. Calendar.MONTH is zero-based, so mes + 1 is
     * written: for January, mes is 0 and the sent value shows month 01. fechaSeleccionada is what
     * the request sends; the dd/MM/yyyy text is only for display.
     */
    private void fechaActual() {
        final Calendar c = Calendar.getInstance();
        anio = c.get(Calendar.YEAR);
        mes = c.get(Calendar.MONTH);
        dia = c.get(Calendar.DAY_OF_MONTH);
        // Establecer la fecha actual en el campo de texto en formato yyyy-MM-dd
        fechaSeleccionada = String.format("%04d-%02d-%02d", anio, mes + 1, dia);

        // Establecer la fecha actual en el campo de texto formato dd/MM/yyyy
        String fechaFormateada = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(c.getTime());
        etFecha.setText(fechaFormateada);
    }

    /**
     * Shows the counted rows. The adapter takes its own copy of mListStockFisico, so the list and
     * the count label reflect the rows as they were at this point. Setting the view cache size to
     * the row count lets that many off-screen rows stay cached without rebinding.
     */
    private void MostrarDetalle() {
        this.materialesFisicosAdapter = new MaterialesFisicosAdapter(mListStockFisico, mActivity);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemViewCacheSize(this.mListStockFisico.size());
        recyclerView.setAdapter(materialesFisicosAdapter);
        tvCantidadDetalle.setText("CANTIDAD DE REGISTROS: " + this.materialesFisicosAdapter.getItemCount());
    }

    /**
     * Read-only list of the counted rows, built on the item_fisicos layout. The system-stock rows
     * are hidden and the remaining labels are renamed to quantity, series, price and total. It
     * reads newArrSeriesFisico from the enclosing fragment, which is why it is an inner,
     * non-static class.
     */
    public class MaterialesFisicosAdapter extends RecyclerView.Adapter<MaterialesFisicosAdapter.ViewHolder> {

        private List<StockFisico> mData;
        private LayoutInflater mInflater;
        private Context context;
        private ArrayList<StockFisico> mDataBusqueda;

        /**
         * mData keeps the caller's list, while mDataBusqueda is a copy, and the copy is what
         * binding and the item count use.
         */
        public MaterialesFisicosAdapter(List<StockFisico> itemList, Context context) {
            this.mData = itemList;
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            // Copiar todos los datos a un nuevo ArrayList
            this.mDataBusqueda = new ArrayList<>(itemList);
        }


        @NonNull
        @Override
        public MaterialesFisicosAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_fisicos, parent, false);
            return new MaterialesFisicosAdapter.ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull MaterialesFisicosAdapter.ViewHolder holder, int position) {
            holder.bindData(mDataBusqueda.get(position));
        }

        @Override
        public int getItemCount() {
            return mDataBusqueda.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tvCod_material, tvNombre, tvStock, tvStockFisico, tvDiferencia, tvSkuCliente, tvUnidadMedida, tvTotalSistema, tvTotalFisico, tvTotalDiferencia, tvPrecio, tvDiferenciaTitulo, tvPrecioTitulo, tvTotalDiferenciaTitulo, tvTotalFisicoTitulo;
            private EditText etStockFisico;
            private TableRow tableRowStockSistema, tableRowStockFisico, tableRowStockFisicoResumen, tableRowDiferencia, tableRowPrecio, tableRowTotalSistema, tableRowTotalFisico, tableRowTotalDiferencia;
            private com.google.android.material.floatingactionbutton.FloatingActionButton flSaveFisico;
            private Button btnFisico, btnSerie;

            public ViewHolder(View itemView) {
                super(itemView);
                tvCod_material = itemView.findViewById(R.id.tvCod_material);
                tvNombre = itemView.findViewById(R.id.tvNombre);
                etStockFisico = itemView.findViewById(R.id.etStockFisico);
                flSaveFisico = itemView.findViewById(R.id.flSaveFisico);
                tvStockFisico = itemView.findViewById(R.id.tvStockFisico);
                tvDiferencia = itemView.findViewById(R.id.tvDiferencia);
                btnFisico = itemView.findViewById(R.id.btnFisico);
                btnSerie = itemView.findViewById(R.id.btnSerie);
                tvSkuCliente = itemView.findViewById(R.id.tvSkuCliente);
                tvUnidadMedida = itemView.findViewById(R.id.tvUnidadMedida);
                tvTotalSistema = itemView.findViewById(R.id.tvTotalSistema);
                tvTotalFisico = itemView.findViewById(R.id.tvTotalFisico);
                tvTotalDiferencia = itemView.findViewById(R.id.tvTotalDiferencia);
                tvPrecio = itemView.findViewById(R.id.tvPrecio);
                tvDiferenciaTitulo = itemView.findViewById(R.id.tvDiferenciaTitulo);
                tvPrecioTitulo = itemView.findViewById(R.id.tvPrecioTitulo);
                tvTotalDiferenciaTitulo = itemView.findViewById(R.id.tvTotalDiferenciaTitulo);
                tvTotalFisicoTitulo = itemView.findViewById(R.id.tvTotalFisicoTitulo);
                tableRowStockSistema = itemView.findViewById(R.id.tableRowStockSistema);
                tableRowStockFisico = itemView.findViewById(R.id.tableRowStockFisico);
                tableRowStockFisicoResumen = itemView.findViewById(R.id.tableRowStockFisicoResumen);
                tableRowDiferencia = itemView.findViewById(R.id.tableRowDiferencia);
                tableRowPrecio = itemView.findViewById(R.id.tableRowPrecio);
                tableRowTotalSistema = itemView.findViewById(R.id.tableRowTotalSistema);
                tableRowTotalFisico = itemView.findViewById(R.id.tableRowTotalFisico);
                tableRowTotalDiferencia = itemView.findViewById(R.id.tableRowTotalDiferencia);

                etStockFisico.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new DecimalDigitsInputFilter(10, 2)});
            }

            /**
             * The row's series are the entries of newArrSeriesFisico whose material code matches.
             * When any exist, the series button and the series row are shown; otherwise both are
             * hidden. The physical-stock button stays hidden in both cases.
             */
            public void bindData(StockFisico item) {

                List<GrabarStockFisicoFragment.TotalSerie> seriesDelMaterial = newArrSeriesFisico.stream().filter(serie -> serie.getMateCodigo().equals(item.getMate_codigo())).collect(Collectors.toList());

                if (!seriesDelMaterial.isEmpty()) {
                    btnSerie.setVisibility(View.VISIBLE);
                    tableRowPrecio.setVisibility(View.VISIBLE);
                    btnFisico.setVisibility(View.GONE);
                } else {
                    btnSerie.setVisibility(View.GONE);
                    tableRowPrecio.setVisibility(View.GONE);
                    btnFisico.setVisibility(View.GONE);
                }
                tvCod_material.setText(item.getMate_codigo());
                tvNombre.setText(item.getMate_nombre());
                tvSkuCliente.setText(item.getMate_skucliente());
                tvUnidadMedida.setText(item.getMate_medida());
                // Under the "Series" title, the value is the number of matching series, formatted
                // with two decimals by formatearNumero; for example, three matching series are
                // shown as 3 with two decimals. The next three lines parse text fields with
                // Double.parseDouble, which throws on non-numeric or null values.
                tvPrecio.setText(formatearNumero((double) seriesDelMaterial.size(), 2));
                tvDiferencia.setText(formatearNumero(Double.parseDouble(item.getDiferencia()), 2));
                tvTotalFisico.setText(formatearNumero(Double.parseDouble(item.getMate_preciomaterial()), 2));
                tvTotalDiferencia.setText(formatearNumero(Double.parseDouble(item.getTotal_diferencia()), 2));
                tableRowStockSistema.setVisibility(View.GONE);
                tableRowStockFisico.setVisibility(View.GONE);
                tableRowStockFisicoResumen.setVisibility(View.GONE);
                tableRowTotalSistema.setVisibility(View.GONE);
                tableRowTotalFisico.setVisibility(View.VISIBLE);
                tvDiferenciaTitulo.setText("Cantidad");
                tvPrecioTitulo.setText("Series");
                tvTotalFisicoTitulo.setText("Precio");
                tvTotalDiferenciaTitulo.setText("Total");
                btnSerie.setText("Ver Series");
                // The click handler is set again on each bind, so a recycled view always opens the
                // series of the row it currently shows.
                btnSerie.setOnClickListener(view -> mostrarDialogSeries(item));
            }

            //Mostrar dialog series
            private void mostrarDialogSeries(StockFisico model) {
                // Builds a view-only series dialog: the input field, the scanner and the left list
                // are hidden, and only the right list of this material's series is shown.
                // datatempSeriesStock is rebuilt from newArrSeriesFisico each time the dialog
                // opens, so it always matches the current row.
                DialogLoading loading = new DialogLoading(context);
                loading.loading();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("SERIES").setCancelable(false);
                LayoutInflater inflater = LayoutInflater.from(context);
                View viewDialog = inflater.inflate(R.layout.alert_register_serie, null);
                TextInputLayout tiNroSerie = viewDialog.findViewById(R.id.tiNroSerie);
                RecyclerView recyclerViewRight = viewDialog.findViewById(R.id.recyclerViewRight);
                RecyclerView recyclerViewLeft = viewDialog.findViewById(R.id.recyclerViewLeft);
                TextView lblStockSeries = viewDialog.findViewById(R.id.lblStockSeries);
                TextView txtInventariado = viewDialog.findViewById(R.id.txtInventariado);
                TextView txtTitleAlerta = viewDialog.findViewById(R.id.txtTitleAlerta);
                com.google.android.material.floatingactionbutton.FloatingActionButton flScanner = viewDialog.findViewById(R.id.flScanner);
                tiNroSerie.setVisibility(View.GONE);
                txtInventariado.setVisibility(View.GONE);
                recyclerViewLeft.setVisibility(View.GONE);
                flScanner.setVisibility(View.GONE);
                GenericUtil.etiquetaFab(flScanner).setVisibility(View.GONE);
                txtTitleAlerta.setText(model.getMate_codigo() + "\n" + model.getMate_nombre());
                datatempSeriesStock = new ArrayList<>(newArrSeriesFisico.stream().filter(serie -> serie.getMateCodigo().equals(model.getMate_codigo())).map(GrabarStockFisicoFragment.TotalSerie::getSerie).collect(Collectors.toList()));
                // opcion 1 highlights any series that also appears in datatempSeries. The
                // long-click callback does nothing here.
                SeriesAdapter seriesAdapter = new SeriesAdapter(datatempSeriesStock, context, datatempSeries, 1, serie ->{});
                recyclerViewRight.setVisibility(View.VISIBLE);
                recyclerViewRight.setLayoutManager(new LinearLayoutManager(context));
                recyclerViewRight.setHasFixedSize(true);
                recyclerViewRight.setAdapter(seriesAdapter);
                lblStockSeries.setText("LISTADO DE SERIES - TOTAL: " + seriesAdapter.getItemCount());
                // The loading dialog is dismissed before the alert shows, because the list is
                // built synchronously from memory.
                loading.dimmis();
                builder.setView(viewDialog)
                        .setNegativeButton("Cancelar", (dialog, idp) -> {
                            dialog.dismiss();
                        })
                        .setOnDismissListener(dialog -> {
                            // Hides the keyboard every time the dialog is dismissed.
                            closeTecladoMovilInAlertDialog(context, viewDialog);
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        }
    }

    /**
     * Keeps the system series that the physical count did not find and that occur exactly once.
     * Example: system [(M1,S1),(M1,S2),(M2,S2),(M2,S3)] and physical [S3] give filtered
     * [(M1,S1),(M1,S2),(M2,S2)]. S1 occurs once and S2 twice, so only (M1,S1) is returned.
     * Matching uses the series text alone, not the material. The output order follows HashMap
     * iteration, not the input order.
     */
    public List<GrabarStockFisicoFragment.TotalSerie> getUniqueSeries() {
        // Paso 1: Crear un conjunto con las series de la lista física (B)
        Set<String> seriesInB = new HashSet<>();
        for (GrabarStockFisicoFragment.TotalSerie serieB : mArrTotalSerieFisico) {
            seriesInB.add(serieB.getSerie());
        }

        // Paso 2: Filtrar la lista A para excluir las series que están en B
        List<GrabarStockFisicoFragment.TotalSerie> filteredA = new ArrayList<>();
        for (GrabarStockFisicoFragment.TotalSerie serieA : mArrTotalSerie) {
            if (!seriesInB.contains(serieA.getSerie())) {
                filteredA.add(serieA);
            }
        }

        // Paso 3: Crear un mapa para contar las ocurrencias de cada valor de serie en la lista filtrada
        Map<String, List<GrabarStockFisicoFragment.TotalSerie>> serieMap = new HashMap<>();

        // Llenar el mapa con las series de la lista filtrada
        for (GrabarStockFisicoFragment.TotalSerie total : filteredA) {
            serieMap.computeIfAbsent(total.getSerie(), k -> new ArrayList<>()).add(total);
        }

        // Paso 4: Crear una nueva lista con los atributos de los TotalSerie cuyo valor de serie aparece solo una vez
        List<GrabarStockFisicoFragment.TotalSerie> uniqueSeries = new ArrayList<>();
        for (Map.Entry<String, List<GrabarStockFisicoFragment.TotalSerie>> entry : serieMap.entrySet()) {
            if (entry.getValue().size() == 1) {
                uniqueSeries.add(entry.getValue().get(0));
            }
        }

        return uniqueSeries;
    }

    /**
     * Receives a pick from the personal search. The flag that started the search decides which
     * field gets the pick, and it is cleared afterwards, so a later pick cannot land in that field
     * again. Flags are checked in the order profile, additional profile, carrier, and only the
     * first true one is used. If no flag is set, the pick is ignored.
     */
    @Override
    public void onSelectItem(String codigo, String nombre, String cargo) {
        if (isBusquedaPerfil_) {
            cod_perfil = codigo;
            etBuscarPerfil.setText(codigo + " - " + nombre);
            showButtonLimpiarPerfil();
            isBusquedaPerfil_ = false;
        } else if (isBusquedaPerfilAdicional_) {
            cod_perfil_adicional = codigo;
            etBuscarPerfilAdicional.setText(codigo + " - " + nombre);
            showButtonLimpiarPerfilAdicional();
            isBusquedaPerfilAdicional_ = false;
        } else if (isBusquedaTransportista_) {
            cod_transportista = codigo;
            etBuscarTransportista.setText(codigo + " - " + nombre);
            showButtonLimpiarTransportista();
            isBusquedaTransportista_ = false;
        }
    }

    /**
     * Provider search callback. It fills only the main profile field, and only while
     * isBusquedaPerfil_ is set.
     */
    @Override
    public void onSelectItem(String codigo, String nombre) {
        if (isBusquedaPerfil_) {
            cod_perfil = codigo;
            etBuscarPerfil.setText(codigo + " - " + nombre);
            showButtonLimpiarPerfil();
            isBusquedaPerfil_ = false;
        }
    }

    /**
     * Puts the profile field into clear mode, with the text locked and a clear icon.
     */
    private void showButtonLimpiarPerfil() {
        etBuscarPerfil.setClickable(false);
        etBuscarPerfil.setFocusable(false);
        tiBuscarPerfil.setEndIconDrawable(R.drawable.ic_clear);
        isBusqPerfil = false;
    }

    /**
     * Returns the profile field to search mode, with empty text, editable focus and the search
     * icon.
     */
    private void limpiarSeleccionPerfil() {
        cod_almacen = "";
        etBuscarPerfil.setText("");
        etBuscarPerfil.setClickable(true);
        etBuscarPerfil.setFocusable(true);
        etBuscarPerfil.setFocusableInTouchMode(true);
        tiBuscarPerfil.setEndIconDrawable(R.drawable.ic_search);
        isBusqPerfil = true;
    }

    private void showButtonLimpiarPerfilAdicional() {
        etBuscarPerfilAdicional.setClickable(false);
        etBuscarPerfilAdicional.setFocusable(false);
        tiBuscarPerfilAdicional.setEndIconDrawable(R.drawable.ic_clear);
        isBusqPerfilAdicional = false;
    }

    private void limpiarSeleccionPerfilAdicional() {
        cod_perfil_adicional = "";
        etBuscarPerfilAdicional.setText("");
        etBuscarPerfilAdicional.setClickable(true);
        etBuscarPerfilAdicional.setFocusable(true);
        etBuscarPerfilAdicional.setFocusableInTouchMode(true);
        tiBuscarPerfilAdicional.setEndIconDrawable(R.drawable.ic_search);
        isBusqPerfilAdicional = true;
    }

    private void showButtonLimpiarTransportista() {
        etBuscarTransportista.setClickable(false);
        etBuscarTransportista.setFocusable(false);
        tiBuscarTransportista.setEndIconDrawable(R.drawable.ic_clear);
        isBusqTransportista = false;
    }

    private void limpiarSeleccionTransportista() {
        cod_almacen = "";
        etBuscarTransportista.setText("");
        etBuscarTransportista.setClickable(true);
        etBuscarTransportista.setFocusable(true);
        etBuscarTransportista.setFocusableInTouchMode(true);
        tiBuscarTransportista.setEndIconDrawable(R.drawable.ic_search);
        isBusqTransportista = true;
    }

    /**
     * Switches the order field to clear mode. isBusNroOrden set to false makes the next end-icon
     * tap clear instead of search.
     */
    private void showButtonLimpiarNroOrden() {
        etBuscarObra.setClickable(false);
        etBuscarObra.setFocusable(false);
        tiBuscarObra.setEndIconDrawable(R.drawable.ic_clear);
        isBusNroOrden = false;
    }

    /**
     * Drops the held order and reopens the field for typing, with the search icon.
     */
    private void limpiarSeleccionNroOrden() {
        cod_nro_orden = "";
        etBuscarObra.setText("");
        etBuscarObra.setClickable(true);
        etBuscarObra.setFocusable(true);
        etBuscarObra.setFocusableInTouchMode(true);
        tiBuscarObra.setEndIconDrawable(R.drawable.ic_search);
        isBusNroOrden = true;
    }

    /**
     * Searches orders by the order field text, sending cod_proyecto under JSON_TIPO_ORDEN. The
     * host comes from mHost, not from the stored OptionHost that wsGetAlmacen uses. A reply with
     * entries opens armarListaObras, an empty datos array shows a warning, and parse failures are
     * only printed. The loading dialog is dismissed on every path through both listeners.
     */
    private void wsGetOrden() {
        DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();
        String link = mHost.getHost() + Conexion.ENDPOINT_GET_CONSULTAR_ORDENES;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, link, (response) -> {
            Log.e("ordenes", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("datos");
                listOrdenes = (ArrayList<Ordenes2>) new ObjectMapper().readValue(jsonArray.toString(), new TypeReference<List<Ordenes2>>() {
                });
                if (listOrdenes.size() > 0) {
                    armarListaObras();
                } else {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Oops!")
                            .setContentText("No se encontraron similitudes")
                            .show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            loading.dimmis();
        }, (error) -> {
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            loading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                map.put(Constantes.JSON_SEARCH, etBuscarObra.getText().toString());
                map.put(Constantes.JSON_TIPO_ORDEN, cod_proyecto);
                return map;
            }
        };
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(stringRequest);
    }

    /**
     * Shows the orders in a dialog with a custom row layout. Rows are recycled through a holder
     * kept in the view tag, so findViewById only runs when a row is first inflated. Tapping row i
     * stores that order's number as both the text and the code and switches the field to clear
     * mode. The isFinishing check avoids showing a dialog on an activity that is closing.
     */
    private void armarListaObras() {
        ArrayAdapter<Ordenes2> adapterList = new ArrayAdapter<Ordenes2>(mActivity, R.layout.list_item_obras, listOrdenes) {

            class ViewHolder {
                TextView tvCliente, tvRutCliente, tvDireccion, tvFechaliqui, tvAgencia, tvComuna, tvNroOrden;
            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
                ViewHolder holder;
                LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (view == null) {
                    view = layoutInflater.inflate(R.layout.list_item_obras, null);
                    holder = new ViewHolder();
                    holder.tvCliente = view.findViewById(R.id.tvCliente);
                    holder.tvRutCliente = view.findViewById(R.id.tvRutCliente);
                    holder.tvDireccion = view.findViewById(R.id.tvDireccion);
                    holder.tvFechaliqui = view.findViewById(R.id.tvFechaliqui);
                    holder.tvAgencia = view.findViewById(R.id.tvAgencia);
                    holder.tvComuna = view.findViewById(R.id.tvComuna);
                    holder.tvNroOrden = view.findViewById(R.id.tvNroOrden);
                    view.setTag(holder);
                } else {
                    holder = (ViewHolder) view.getTag();
                }

                holder.tvCliente.setText(listOrdenes.get(position).getNom_cliente());
                holder.tvRutCliente.setText(listOrdenes.get(position).getRut_cliente());
                holder.tvDireccion.setText(listOrdenes.get(position).getDireccion());
                holder.tvFechaliqui.setText(listOrdenes.get(position).getFecha_liquidacion());
                holder.tvAgencia.setText(listOrdenes.get(position).getAgencia());
                holder.tvComuna.setText(listOrdenes.get(position).getComuna());
                holder.tvNroOrden.setText(listOrdenes.get(position).getNro_orden());
                return view;
            }
        };
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
        builder.setTitle("Seleccione Orden");
        builder.setNegativeButton("Cancelar", (dialogInterface, i) -> dialogInterface.dismiss());
        builder.setAdapter(adapterList, (dialogInterface, i) -> {
            etBuscarObra.setText("");
            etBuscarObra.setText(listOrdenes.get(i).getNro_orden());
            cod_nro_orden = listOrdenes.get(i).getNro_orden();
            showButtonLimpiarNroOrden();
        });
        builder.create();
        if (!mActivity.isFinishing()) builder.show();
    }

    //------------------------------------------------------------
    // ============ G E N E R A R   G U I A ======================
    //------------------------------------------------------------
    private class wsSaveGuiaDevolucion extends AsyncTask<String, String, String> {

        /**
         * Sends the guide with a plain HTTP POST on a background thread. The loading dialog opens
         * in onPreExecute and closes in onPostExecute, both on the main thread, and the per-task
         * client is shut down in doInBackground's finally.
         */
        private final View view;
        /**
         * Read when the task is built on the main thread, so doInBackground posts to this host.
         */
        OptionHost host = OptionHost.findById(OptionHost.class, 1L);
        Usuario usuario = Usuario.findById(Usuario.class, 1L);

        public wsSaveGuiaDevolucion(View v) {
            this.view = v;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.loading();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Connect and read timeouts both use Constantes.WS_TIMEOUT_VAL. A timeout throws from
            // execute and ends in the fixed error reply below.
            HttpParams parametros = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(parametros, Constantes.WS_TIMEOUT_VAL);
            HttpConnectionParams.setSoTimeout(parametros, Constantes.WS_TIMEOUT_VAL);
            HttpClient httpClient = new DefaultHttpClient(parametros);
            HttpPost httpPost = new HttpPost(host.getHost() + Conexion.ENDPOINT_GENERAR_GUIA_INVENTARIO_FISICO);
            httpPost.setHeader("content-type", "application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();

            // Most header values are the cod_* selections and form text. Several are fixed, such
            // as comprobante GINT, movement type I, warehouse type ALMA, txtGrabacion 1 and
            // txtAutoGenerado 1. Many selections are sent twice, under a header key and a Detalle
            // key; for example, cod_perfil goes under both destinatario keys.
            try {
                // ================= D A T O S   C A B E C E R A  Detalle ===============================
                jsonObject.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                jsonObject.put(Constantes.JSON_COD_USE, mUsuario.getUsuario());
                jsonObject.put("txtRegiCodigo", itmInventario.getRegi_codigo());
                jsonObject.put("txtCodReg", "");
                jsonObject.put("txtGrabacion", "1");
                jsonObject.put("cboTipoComprobante", "GINT");
                jsonObject.put("txtSerie", "");
                jsonObject.put("cboSerie", cod_serie);
                jsonObject.put("txtNroComprobante", "");
                jsonObject.put("cboTipoReg", cod_proyecto);
                jsonObject.put("txtIgv", "");
                jsonObject.put("txtFecha", fechaSeleccionada);
                jsonObject.put("txtFechaDetalle", fechaSeleccionada);
                jsonObject.put("txt_docu_estado_Detalle", "");
                jsonObject.put("cboTipoMoneda", cod_tipo_moneda);
                jsonObject.put("txtConversion", etConversion.getText().toString());
                jsonObject.put("cboTipoOpera", cod_tipo_operacion);
                jsonObject.put("txtCodAlmacen", cod_almacen);
                jsonObject.put("txtAlmacenDetalle", cod_almacen);
                jsonObject.put("cboReqObra", cod_requiere_obra);
                jsonObject.put("txtCodNroOrden", cod_nro_orden);
                jsonObject.put(Constantes.JSON_COD_DESTINATARIO, cod_perfil);
                jsonObject.put(Constantes.JSON_COD_DESTINATARIODETALLE, cod_perfil);
                jsonObject.put("txtTipoAlmacen", "ALMA");
                jsonObject.put("txtTipoAlmacenDetalle", "ALMA");
                jsonObject.put("txtCodMotivoSunat", codMotivoSunat);
                jsonObject.put("txtTipoMov", "I");
                jsonObject.put("txtTipoMovDetalle", "I");
                jsonObject.put(Constantes.JSON_TIPOPERFIL, tipoBusPerfil);
                jsonObject.put(Constantes.JSON_TIPOPERFILDETALLE, tipoBusPerfil);
                jsonObject.put("txtCodPerfilAdic", cod_perfil_adicional);
                jsonObject.put("txtCodTransportista", cod_transportista);
                jsonObject.put("txtNroContable", etNroContable.getText().toString());
                jsonObject.put("txtValeReserva", etValeReserva.getText().toString());
                jsonObject.put("txtAnotaciones", etAnotaciones.getText().toString());
                jsonObject.put("txtPuntoLlegada", etPuntoLlegada.getText().toString());
                jsonObject.put("txtDespachoManual", etNroDespachoManual.getText().toString());
                jsonObject.put("txtDespachoManual", etNroDespachoManual.getText().toString());
                jsonObject.put("txtAutoGenerado", "1");
                jsonObject.put("txtUsoGre", "0");

                // ================= D A T O S   D E T A L L E   S T O C K  ======================
                JSONArray jsonArray = new JSONArray();
                // One object per counted row, in list order, carrying all its stock, price and
                // total fields. A JSONException on one row skips only that row.
                for (int i = 0; i < mListStockFisico.size(); i++) {
                    try {
                        JSONObject jsonDetalle = new JSONObject();
                        StockFisico modelDetalle = mListStockFisico.get(i);
                        jsonDetalle.put("regi_codigo", modelDetalle.getRegi_codigo());
                        jsonDetalle.put("mate_codigo", modelDetalle.getMate_codigo());
                        jsonDetalle.put("mate_nombre", modelDetalle.getMate_nombre());
                        jsonDetalle.put("mate_skucliente", modelDetalle.getMate_skucliente());
                        jsonDetalle.put("mate_medida", modelDetalle.getMate_medida());
                        jsonDetalle.put("codi_perfil", modelDetalle.getCodi_perfil());
                        jsonDetalle.put("alma_nombre", modelDetalle.getAlma_nombre());
                        jsonDetalle.put("stock_sistema", modelDetalle.getStock_sistema());
                        jsonDetalle.put("stock_fisico", modelDetalle.getStock_fisico());
                        jsonDetalle.put("diferencia", modelDetalle.getDiferencia());
                        jsonDetalle.put("mate_preciomaterial", modelDetalle.getMate_preciomaterial());
                        jsonDetalle.put("total_sistema", modelDetalle.getTotal_sistema());
                        jsonDetalle.put("total_fisico", modelDetalle.getTotal_fisico());
                        jsonDetalle.put("total_diferencia", modelDetalle.getTotal_diferencia());
                        jsonDetalle.put("mate_controlserie", modelDetalle.getMate_controlserie());
                        jsonDetalle.put("cont_correlativo", modelDetalle.getCont_correlativo());
                        jsonArray.put(jsonDetalle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Both arrays are sent as JSON text inside string fields rather than as nested
                // arrays, so the server receives arrMateriales and arrMaterialesSeries as strings.
                jsonObject.put("arrMateriales", jsonArray.toString());
                // ================= D A T O S   D E T A L L E   S E R I E S ======================
                JSONArray jsonArraySeries = new JSONArray();
                // Only the series from getUniqueSeries are sent, each as its material code plus
                // the series.
                for (int i = 0; i < newArrSeriesFisico.size(); i++) {
                    try {
                        JSONObject jsonObjectSub = new JSONObject();
                        GrabarStockFisicoFragment.TotalSerie modelSeries = newArrSeriesFisico.get(i);
                        jsonObjectSub.put("mate_codigo", modelSeries.getMateCodigo());
                        jsonObjectSub.put("serie", modelSeries.getSerie());
                        jsonArraySeries.put(jsonObjectSub);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                jsonObject.put("arrMaterialesSeries", jsonArraySeries.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // ================= D E T A L L E S    E N V I O ==================
            try {
                StringEntity entity = new StringEntity(jsonObject.toString(), "UTF-8");
                httpPost.setEntity(entity);
                HttpResponse httpResponse = httpClient.execute(httpPost);
                // The body is UTF-8, matching the charset in the content-type header. The raw
                // reply goes to onPostExecute unchanged, and an empty reply stays empty.
                String respuesta = EntityUtils.toString(httpResponse.getEntity());
                Log.e("wsSaveGuiaDevolucion", respuesta);
                if (respuesta.isEmpty()) {
                    return "";
                } else {
                    return respuesta;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("GENERAR GUIAS", ""+ex.getMessage());
                ex.getStackTrace();
                String nro = String.valueOf(new Date().getTime());
                // Any transport or read failure becomes status 99, which handleErrorResponse
                // reports to the user.
                return "99|Error al registrar";
            } finally {
                // Runs in every case, releasing the connections of this per-task client.
                httpClient.getConnectionManager().shutdown();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Closes the loading dialog first, so it goes away even when parsing fails.
            dialog.dimmis();
            Log.d("GuiaDevolucionFragment", "Result: " + result);
            try {
                // The reply comes back quoted. Quotes are stripped and the text is split on '|'
                // into status and value. Example: "\"1|X\"" becomes ["1", "X"]. On status 1,
                // results[1] is required. If it is missing, the index error is caught and reported
                // after the success dialog has already shown.
                result = result.replace("\"", "");
                String[] results = result.split("\\|");
                if (results.length > 0) {
                    // A non-numeric first field, including the empty reply, throws here and ends
                    // in the catch below, which shows a warning.
                    int statusCode = Integer.parseInt(results[0]);
                    if (statusCode == 1) {
                        showSuccessDialog("Se generó correctamente");
                        // Regresar y pasar el resultado al fragmento `GrabarStockFisicoFragment`
                        Fragment parentFragment = mActivity.getSupportFragmentManager().findFragmentByTag("GrabarStockFisico");
                        // The count screen is found by the tag GrabarStockFisico and receives the
                        // second field through backAction. If it is absent, only a log line is
                        // written. In both cases onBackPressed then leaves this screen.
                        if (parentFragment instanceof GrabarStockFisicoFragment) {
                            ((GrabarStockFisicoFragment) parentFragment).backAction(results[1]);
                        } else {
                            Log.e("GuiaDevolucionFragment", "GrabarStockFisico no encontrado");
                        }
                        mActivity.onBackPressed();
                    } else {
                        // Any other numeric status goes to handleErrorResponse.
                        handleErrorResponse(statusCode);
                    }
                } else {
                    Log.e("GuiaDevolucionFragment", "No se recibió un código de estado válido.");
                }
            } catch (Exception e) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("No se pudo confirmar el registro")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(sDialog -> sDialog.dismissWithAnimation())
                        .show();
                e.printStackTrace();
                Log.e("GENERAR GUIAS", ""+e.getMessage());
                e.getStackTrace();
            }
        }
    }

    /**
     * Checks the required selections in a fixed order, shows a warning for the first empty one and
     * returns without sending. An order is required only when the requires-work code is "SI". Once
     * every check passes, the user must still confirm before the task runs, and cancelling sends
     * nothing.
     */
    public void EnviarGuiaDevolucion() {
        if (cod_proyecto.isEmpty()) {
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alerta!")
                    .setContentText("Seleccione un proyecto")
                    .show();
            return;
        }
        if (fechaSeleccionada.isEmpty()) {
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alerta!")
                    .setContentText("Seleccione una fecha")
                    .show();
            return;
        }
        if (cod_tipo_moneda.isEmpty()) {
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alerta!")
                    .setContentText("Seleccione un tipo de moneda")
                    .show();
            return;
        }
        if (cod_tipo_moneda.isEmpty()) {
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alerta!")
                    .setContentText("Seleccione un tipo de moneda")
                    .show();
            return;
        }
        if (cod_almacen.isEmpty()) {
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alerta!")
                    .setContentText("Seleccione un almacen")
                    .show();
            return;
        }
        if (cod_requiere_obra.isEmpty()) {
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alerta!")
                    .setContentText("Seleccione si se requiere obra")
                    .show();
            return;
        }
        if (cod_nro_orden.isEmpty() && cod_requiere_obra.equals("SI")) {
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alerta!")
                    .setContentText("Seleccione una obra")
                    .show();
            return;
        }
        // The warning text depends on tipoBusPerfil. An unmatched type shows the warning with
        // empty content.
        if (cod_perfil.isEmpty()) {
            String mContentText = "";
            switch (tipoBusPerfil) {
                case "PERS":
                    mContentText = "Seleccione un personal";
                    break;
                case "SCON":
                    mContentText = "Seleccione una subcontrata";
                    break;
                case "PROV":
                    mContentText = "Seleccione un proveedor";
                    break;
                default:
                    break;
            }
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alerta!")
                    .setContentText(mContentText)
                    .show();
            return;
        }
        new MaterialAlertDialogBuilder(mActivity)
                .setTitle("¿Estas seguro?")
                .setMessage("Se generara la guia de devolucion")
                .setPositiveButton("ACEPTAR", (dialog, which) -> {
                    // A new task is created for each send, because an AsyncTask instance can be
                    // executed only once.
                    new wsSaveGuiaDevolucion(rootView).execute();
                })
                .setNegativeButton("CANCELAR", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Success dialog with a single OK button that closes it.
     */
    private void showSuccessDialog(String message) {
        new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText("Éxito")
                .setContentText(message)
                .setConfirmText("Ok")
                .setConfirmClickListener(sDialog -> sDialog
                        .dismissWithAnimation()).show();
    }

    /**
     * Codes with no entry show no dialog at all.
     */
    public void handleErrorResponse(int statusCode) {
        // The code-to-message table is rebuilt on every call. Example: status 2 shows "Nro
        // comprobante ya existe".
        Map<Integer, String> errorMessages = new HashMap<>();
        errorMessages.put(100, "Algunos campos están vacíos");
        errorMessages.put(2, "Nro comprobante ya existe");
        errorMessages.put(3, "No se pudo generar el código de registro");
        errorMessages.put(4, "El personal no cumple con las VALIDACIONES necesarias para solicitar material");
        errorMessages.put(5, "El código de perfil no puede realizar pedidos.");
        errorMessages.put(6, "El correlativo está incorrecto, consulte a soporte");
        errorMessages.put(12, "No existe el Despacho Manual");
        errorMessages.put(99, "Error al registrar");

        if (errorMessages.containsKey(statusCode)) {
            String errorMessage = errorMessages.get(statusCode);
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText(errorMessage)
                    .setConfirmText("Ok")
                    .setConfirmClickListener(sDialog -> sDialog.dismissWithAnimation())
                    .show();
        }
    }

    /**
     * Static adapter for a list of plain series strings. It holds the given list itself, not a
     * copy, so addData and removeData also change the caller's list. When opcion is 1, entries
     * found in arrSeries get a highlight background and all others a plain one. Long clicks report
     * the tapped series through the listener.
     */
    private static class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.ViewHolder> {
        ArrayList<String> mData;
        LayoutInflater mInflater;
        Context context;
        ArrayList<String> arrSeries;
        int opcion;
        OnItemLongClickListener onItemLongClickListener;

        public interface OnItemLongClickListener {
            void onItemLongClickListener(String serie);
        }

        @Override
        public SeriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_serie, parent, false);
            return new SeriesAdapter.ViewHolder(view);
        }

        public SeriesAdapter(ArrayList<String> itemList, Context context, ArrayList<String> seriesLeidas, int opcion, OnItemLongClickListener onItemLongClickListener) {
            this.mData = itemList;
            this.context = context;
            this.arrSeries = seriesLeidas;
            this.opcion = opcion;
            this.mInflater = LayoutInflater.from(context);
            this.onItemLongClickListener = onItemLongClickListener;
        }

        @Override
        public void onBindViewHolder(SeriesAdapter.ViewHolder holder, int position) {
            holder.bindData(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvSerie;

            public ViewHolder(View itemView) {
                super(itemView);
                tvSerie = itemView.findViewById(R.id.tvSerie);
                // getAdapterPosition returns NO_POSITION while a row is being removed or has not
                // yet been laid out. The long click is then not consumed.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            onItemLongClickListener.onItemLongClickListener(mData.get(position));
                            return true;
                        }
                        return false;
                    }
                });
            }

            public void bindData(final String item) {
                // Both branches set a background, so a recycled row never keeps the previous row's
                // highlight.
                if (opcion == 1 && arrSeries.contains(item)) {
                    tvSerie.setBackground(new ColorDrawable(Color.parseColor("#FFC107")));
                } else {
                    tvSerie.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
                }
                tvSerie.setText(item);
            }

        }

        /**
         * List.remove(Object) drops only the first equal string, and notifyDataSetChanged then
         * rebinds every row.
         */
        public void removeData(String serie) {
            mData.remove(serie);
            notifyDataSetChanged(); // Notificar al adaptador que los datos han cambiado
        }

        public void addData(String serie) {
            mData.add(serie);
            notifyDataSetChanged(); // Notificar al adaptador que los datos han cambiado
        }

        /**
         * Returns the live list, not a copy.
         */
        public ArrayList<String> getLista() {
            return mData;
        }

    }
}
