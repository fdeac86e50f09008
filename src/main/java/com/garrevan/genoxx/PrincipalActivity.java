/*
 * Hosts the main screen after login. It parses a menu JSON from the launching intent into an
 * expandable side drawer. On each submenu click it routes on the item's menu_fileapp string
 * through gates (GPS provider on, fine-location permission, a worker code or profile, state not
 * ET03) to a fragment in R.id.content, often after a POST that fetches the user's level or a list.
 * onCreate also starts two foreground services, registers the messaging token when it changed, and
 * asks whether an odometer entry is mandatory. While started, it binds a location service and
 * posts each sticky location event with battery level inside the user's stored time window.
 */
package com.garrevan.genoxx;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.garrevan.genoxx.Adapters.ListaExpandibleAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.Alargue.ListarAlargueFragment;
import com.garrevan.genoxx.Fragments.Almacenes.AlmacenesFragment;
import com.garrevan.genoxx.Fragments.AprobacionPedidos.AprobacionPedidosFragment;
import com.garrevan.genoxx.Fragments.Asistencia.EnviarAsistenciaFragment;
import com.garrevan.genoxx.Fragments.AutorizacionTrabajos.AutorizacionTrabajosFragment;
import com.garrevan.genoxx.Fragments.CheckListVehicular.CheckListVehicularFragment;
import com.garrevan.genoxx.Fragments.CheckListVehicular.PreguntasChecklistFragment;
import com.garrevan.genoxx.Fragments.CheckListVehicular.ValidarPlacaFragment;
import com.garrevan.genoxx.Fragments.Construccion.ContruccionFragment;
import com.garrevan.genoxx.Fragments.Construccion.NoCodTrabajadorFragment;
import com.garrevan.genoxx.Fragments.ConsultaPedidosMaterial.ListarPedidosMaterialFragment;
import com.garrevan.genoxx.Fragments.ConsultaUnidades.ListaUnidadesFragment;
import com.garrevan.genoxx.Fragments.ConsultarEjecucionObras.ConsultarEjecucionFragment;
import com.garrevan.genoxx.Fragments.ConsultarEquiposPoder.Consulta.ConsultarEquiposPoderFragment;
import com.garrevan.genoxx.Fragments.ConsultarInspeccion.ConsultarInspeccionFragment;
import com.garrevan.genoxx.Fragments.ControlVigilancia.ControlVigilanciaFragment;
import com.garrevan.genoxx.Fragments.Descargos.ListaDescargosFragment;
import com.garrevan.genoxx.Fragments.Documentos.VerDocumentosFragment;
import com.garrevan.genoxx.Fragments.Documentos_SGI.ListarDocumentosSGIFragment;
import com.garrevan.genoxx.Fragments.EjecucionATC.EjecucionATCFragment;
import com.garrevan.genoxx.Fragments.EjecucionObras.PagesFragment;
import com.garrevan.genoxx.Fragments.EnvioDeActividades.EnvioDeActividadesFragment;
import com.garrevan.genoxx.Fragments.Flota.ConsultaHistoricaPatenteFragment;
import com.garrevan.genoxx.Fragments.Flota.ControlOdometroFragment;
import com.garrevan.genoxx.Fragments.GestionATC.InicioActiviadesSupervisor.ReporteInicioActividadFragment;
import com.garrevan.genoxx.Fragments.GestionATC.InicioActividades.InicioActividadesFragment;
import com.garrevan.genoxx.Fragments.GestionATC.ListMaterialesATCFragment;
import com.garrevan.genoxx.Fragments.GestionObras.LiquidacionMaterialesFragment;
import com.garrevan.genoxx.Fragments.GestionObras.MaterialesDetallesFragment;
import com.garrevan.genoxx.Fragments.GestionObras.RecepcionMaterialesCampoFragment;
import com.garrevan.genoxx.Fragments.HistorialInspecciones.HistorialInspeccionesFragment;
import com.garrevan.genoxx.Fragments.Home.HomeFragment;
import com.garrevan.genoxx.Fragments.InventarioFisico.InicioPagesFragment;
import com.garrevan.genoxx.Fragments.KardexPorGuias.KardexPorGuiaFragment;
import com.garrevan.genoxx.Fragments.ListObrasFragment;
import com.garrevan.genoxx.Fragments.PedidosMaterial.PedidoMaterialFragment;
import com.garrevan.genoxx.Fragments.PedidosMaterial.StockMaterialesFragment;
import com.garrevan.genoxx.Fragments.PermisosMunicipales.Lista.PermisosMunicipalesFragment;
import com.garrevan.genoxx.Fragments.RegistroTrabajos.RegistroTrabajosComercialFragment;
import com.garrevan.genoxx.Fragments.RegistroTrabajos.TipoRegistroComercialFragment;
import com.garrevan.genoxx.Fragments.ReporteStocks.ReporteStockFragment;
import com.garrevan.genoxx.Fragments.SSOMA.InspeccionesFragment;
import com.garrevan.genoxx.Fragments.SSOMA.ListarInspeccionesAsigFragment;
import com.garrevan.genoxx.Fragments.SincronizarComercial.SincronizarComercialFragment;
import com.garrevan.genoxx.Fragments.SincronizarComercial.SincronizarTrabajosComerciales;
import com.garrevan.genoxx.Fragments.TrabajosCiviles.TrabajosCivilesFragment;
import com.garrevan.genoxx.Fragments.TrabajosComerciales.TrabajosComercialesFragment;
import com.garrevan.genoxx.Fragments.Vacaciones.ListarSolicitudesVacacionesFragment;
import com.garrevan.genoxx.Fragments.Vacaciones.SolicitudVacaciones;
import com.garrevan.genoxx.Fragments.alertas.AlertasFragment;
import com.garrevan.genoxx.Fragments.equipospoder.buscarequipo.BuscarEquipoFragment;
import com.garrevan.genoxx.Fragments.listaguias.ListGuiasFragment;
import com.garrevan.genoxx.Fragments.materialesPorDevolver.MaterialesPorDevolverFragment;
import com.garrevan.genoxx.Fragments.tramisiones.TrasmisionesFragment;
import com.garrevan.genoxx.Helpers.Callback;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.Helpers;
import com.garrevan.genoxx.Helpers.PreferenceHelper;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.Services.MyFirebaseMessagingService;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.login.LoginActivity;
import com.garrevan.genoxx.models.InspeccioneAsignada;
import com.garrevan.genoxx.models.Inspecciones;
import com.garrevan.genoxx.models.MenuResponse;
import com.garrevan.genoxx.models.Proyectos;
import com.garrevan.genoxx.models.SimpleCombo;
import com.garrevan.genoxx.models.TipoInspeccion;
import com.garrevan.genoxx.models.Vehiculo2;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the listener for four callers: default-preference changes (onSharedPreferenceChanged),
 * the home screen's pending count (validPendientes), the mandatory odometer screen's release
 * (isObligatorioBack) and the bound service's ready signal (onServiceReady).
 */
public class PrincipalActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener, HomeFragment.OnValidNotiPendientes, ControlOdometroFragment.OnIsObligatorioBack, MyBackgroundService.ServiceReadyCallback {

    //region Objetos

    //region Constantes
    /*Formato Cod de Negocios*/
    public static final String COD_NEGOCIO_EMT = "P001";
    /**
     * Together with COD_NEGOCIO_EMT above, P001 to P004 are picked by position in the negocios
     * array of the fixed-line liquidation case (EMT, EBT, AP, ULE). Reordering or renaming them
     * changes which business code each of those menu items sends.
     */
    public static final String COD_NEGOCIO_EBT = "P002";
    public static final String COD_NEGOCIO_AP = "P003";
    public static final String COD_NEGOCIO_ULE = "P004";
    public static final String COD_NEGOCIO_ENERGIA = "EN01";

    /*TipoProyecto*/
    public static final String PROY_OBRAS = "OBRAS";
    /**
     * First argument of ListObrasFragment.newInstance. The works list is opened with PROY_OBRAS
     * and two arguments; the energy list with PROY_ENERGIA also carries a business code as a third
     * argument.
     */
    public static final String PROY_ENERGIA = "ENERGIA";

    //flag_Tipo
    public static final String PARTIDAS = "PARTIDAS";
    /**
     * flag_Tipo values tell ListObrasFragment which liquidation view to open. The fixed-line case
     * chooses PARTIDAS or MATERIALES from the prefix of the menu code.
     */
    public static final String MATERIALES = "MATERIALES";
    public static final String FOTOS = "FOTOS";

    public static final String PROY_USO_LOGISTICA = "1";
    /**
     * Each MENU_ value must equal, character for character, the menu_fileapp string the server
     * sends for a submenu item, because the child-click switch matches on it. A numeric suffix
     * separates variants that open the same fragment class, such as the four approval levels or
     * the two inspection types.
     */
    public static final String MENU_CONSULTA_INSPECCIONES = "ConsultarInspeccionFragment";
    public static final String MENU_LISTAR_DOCUMENTOS_SGI = "ListarDocumentosSGIFragment";
    public static final String MENU_MATERIALES_POR_DEVOLVER = "MaterialesPorDevolverFragment";
    /**
     * Suffix 1 loads PREVENCION inspection types and suffix 2 loads CALIDAD through
     * wsGetTipoDeInspeccionSsoma. The code itself is also passed on to InspeccionesFragment.
     */
    public static final String MENU_INSPECCION_PREVENCION = "InspeccionesFragment1";
    public static final String MENU_INSPECCION_CALIDAD = "InspeccionesFragment2";
    public static final String MENU_REPORTE_STOCK = "ReporteStockFragment";
    public static final String MENU_SOLICITUD_VACACIONES = "SolicitudVacaciones";
    public static final String MENU_LISTAR_SOLICITUD_VACACIONES = "ListarSolicitudesVacacionesFragment";
    public static final String MENU_CONSULTAR_UNIDADES = "ListaUnidadesFragment";
    public static final String MENU_INICIO_ACTIVIDAD = "InicioActividadesFragment";
    public static final String MENU_REPORTE_INICIO_ACTIVIDAD = "ReporteInicioActividadFragment";
    /**
     * Opens the same ValidarPlacaFragment as MENU_CHECKLIST_VEHICULAR. Passing this code instead
     * of CheckListVehicularFragment is the only difference between the two branches.
     */
    public static final String MENU_ENTREGA_DEVOLUCION = "CheckListVehicularFragment2";
    public static final String MENU_ALMACENES = "AlmacenesFragment";
    public static final String MENU_ENVIAR_ASISTENCIA = "EnviarAsistenciaFragment";
    public static final String MENU_TRASMITIR_EN_VIVO = "TrasmisionesFragment";

    /**
     * Shares EnviarAsistenciaFragment and its GPS and permission gates with
     * MENU_ENVIAR_ASISTENCIA. The code string itself is what newInstance receives in each of the
     * two branches.
     */
    public static final String MENU_CONSULTAR_ASISTENCIA = "EnviarAsistenciaFragment1";
    public static final String MENU_EJECUCION_DE_OBRAS = "EjecucionObrasFragment";
    public static final String MENU_LIQUIDAR_PARTIDAS = "ListObrasFragment1";
    public static final String MENU_PEDIDOS_MATERIAL = "PedidoMaterialFragment";
    /**
     * The four approval codes post the same level request. They differ only in the nivel value, 1
     * to 4, put in the map handed to AprobacionPedidosFragment; actual is 0 in all four.
     */
    public static final String MENU_APROBAR_NIVEL1_PEDIDOS = "AprobacionPedidosFragment";
    public static final String MENU_APROBAR_NIVEL2_PEDIDOS = "AprobacionPedidosFragment1";
    public static final String MENU_APROBAR_NIVEL3_PEDIDOS = "AprobacionPedidosFragment2";
    public static final String MENU_APROBAR_NIVEL4_PEDIDOS = "AprobacionPedidosFragment3";
    public static final String MENU_LIQUIDACION_MATERIALES = "LiquidacionMaterialesFragment";
    public static final String MENU_RECEPCION_MATERIAL_CAMPO = "RecepcionMaterialesCampoFragment";
    public static final String MENU_REGISTRAR_ALARGUE = "ListarAlargueFragment";
    public static final String MENU_CONSULTAR_PEDIDOS_MATERIAL = "ListarPedidosMaterialFragment";
    public static final String MENU_KARDEX_POR_GUIAS = "KardexPorGuiaFragment";
    public static final String MENU_FOTOS_MATERIALES = "FotosMaterialesFragment";
    public static final String MENU_CHECKLIST_VEHICULAR = "CheckListVehicularFragment";
    public static final String MENU_CONTROL_ODOMETRO = "ControlOdometroFragment";
    public static final String MENU_CONSULTA_HISTORICA_PATENTE = "ConsultaHistoricaPatenteFragment";
    public static final String MENU_BUSCAR_EQUIPO_PODER = "BuscarEquipoFragment";
    public static final String MENU_CONSULTAR_EQUIPOS_PODER = "ConsultarEquiposPoderFragment";
    public static final String MENU_EJECUCION_ATC = "EjecucionATCFragment";
    public static final String MENU_CONSULTAR_EJECUCION_OBRAS = "ConsultarEjecucionFragment";
    /**
     * Suffixes 3 to 6 on ListObrasFragment and LiquidacionMaterialesFragment map to EMT, EBT, AP
     * and ULE by digit, not by declaration order. Suffix 2 opens a chooser filled from the server
     * instead.
     */
    public static final String MENU_LIQUIDAR_PARTIDAS_ENERGIA = "ListObrasFragment2";
    public static final String MENU_LIQUIDAR_PARTIDAS_EMT = "ListObrasFragment3";
    public static final String MENU_LIQUIDAR_PARTIDAS_AP = "ListObrasFragment5";
    public static final String MENU_LIQUIDAR_PARTIDAS_EBT = "ListObrasFragment4";
    public static final String MENU_LIQUIDACION_MATERIALES_ENERGIA = "LiquidacionMaterialesFragment2";
    public static final String MENU_LIQUIDACION_MATERIALES_ENERGIA_EMT = "LiquidacionMaterialesFragment3";
    public static final String MENU_LIQUIDACION_MATERIALES_ENERGIA_AP = "LiquidacionMaterialesFragment5";
    public static final String MENU_LIQUIDACION_MATERIALES_ENERGIA_EBT = "LiquidacionMaterialesFragment4";
    /**
     * Both ATC codes go through wsGetProyectos with project type ATC. The code string is forwarded
     * so ListMaterialesATCFragment receives which of the two was chosen.
     */
    public static final String MENU_LIQUIDAR_PARTIDAS_ATC = "ListMaterialesATCFragment2";
    public static final String MENU_LIQUIDACION_ATC = "ListMaterialesATCFragment";
    /**
     * Each synchronisation code is passed unchanged to SincronizarComercialFragment.newInstance,
     * so the fragment sees the full string including its suffix.
     */
    public static final String MENU_SINCRONIZAR_LECTURAS = "SincronizarComercialFragment";
    public static final String MENU_SINCRONIZAR_RECONEXION = "SincronizarComercialFragment2";
    public static final String MENU_SINCRONIZAR_REPARTOS = "SincronizarComercialFragment3";
    public static final String MENU_SINCRONIZAR_CORTES = "SincronizarComercialFragment1";
    public static final String MENU_SINCRONIZAR_PERMISOS_MUNICIPALES = "SincronizarPermisosMunicipalesFragment";

    public static final String MENU_TRABAJOS_CIVILES = "TrabajosCivilesFragment";
    /**
     * Readings open RegistroTrabajosComercialFragment directly. Cuts, reconnections and deliveries
     * open TipoRegistroComercialFragment with CORTE, RECONEXION or REPARTO. All four sit behind
     * the GPS and permission gates.
     */
    public static final String MENU_REGISTRO_TRABAJOS_RECONEXION = "RegistroTrabajosComercialFragment2";
    public static final String MENU_REGISTRO_TRABAJOS_REPARTOS = "RegistroTrabajosComercialFragment3";
    public static final String MENU_REGISTRO_TRABAJOS_LECTURAS = "RegistroTrabajosComercialFragment";
    public static final String MENU_REGISTRO_TRABAJOS_CORTES = "RegistroTrabajosComercialFragment1";
    public static final String MENU_CONTROL_VIGILANCIA = "ControlVigilanciaFragment";
    public static final String MENU_ENVIO_ACTIVIDADES = "EnvioDeActividadesFragment";
    public static final String MENU_HISTORIAL_INSPECCIONES = "HistorialInspeccionesFragment";
    public static final String MENU_PERMISOS_MUNICIPALES = "PermisosMunicipalesFragment";
    public static final String MENU_VER_DOCUMENTOS = "VerDocumentosFragment";
    /**
     * The value differs from the screen it opens. The switch sends this code to
     * InicioPagesFragment after loading two material-type lists.
     */
    public static final String MENU_INVENTARIO_FISICO = "ListAlmacenStockFragment";
    public static final String MENU_SINCRONIZAR_TRABAJOS_COMERCIALES = "SincronizarTrabajosComerciales";
    /**
     * All eight commercial-work codes open TrabajosComercialesFragment under the one tag
     * TrabajosComercialesFragment, with the code passed to newInstance to tell them apart.
     */
    public static final String MENU_TRABAJOS_COMERCIALES_BUNKER = "TrabajosComercialesFragment1";
    public static final String MENU_TRABAJOS_COMERCIALES_CONCENTRADORES = "TrabajosComercialesFragment2";
    public static final String MENU_TRABAJOS_COMERCIALES_CONEXIONES = "TrabajosComercialesFragment3";
    public static final String MENU_TRABAJOS_COMERCIALES_MANTENIMIENTO_TELEMEDICION = "TrabajosComercialesFragment4";
    public static final String MENU_TRABAJOS_COMERCIALES_MANTENIMIENTO_NORMALIZACION = "TrabajosComercialesFragment5";
    public static final String MENU_TRABAJOS_COMERCIALES_NORTE_CHICO_MANT_NORMALIZACION = "TrabajosComercialesFragment6";
    public static final String MENU_TRABAJOS_COMERCIALES_SIMS_TOTALIZADORES = "TrabajosComercialesFragment7";
    public static final String MENU_TRABAJOS_COMERCIALES_HIDROLAVADO = "TrabajosComercialesFragment8";
    public static final String MENU_AUTORIZACION_TRABAJOS = "AutorizacionTrabajosFragment";
    public static final String MENU_LIQUIDACION_MATERIALES_ENERGIA_ULE = "LiquidacionMaterialesFragment6";
    public static final String MENU_LIQUIDAR_PARTIDAS_ULE = "ListObrasFragment6";

    /**
     * Assigned inspections and discharge inspections are fetched through wsGetNivelApp after the
     * GPS and permission gates. Guide signing opens ListGuiasFragment directly.
     */
    public static final String MENU_INSPECCION_ASIGNADAS = "ListarInspeccionesAsigFragment";
    public static final String MENU_FIRMAR_GUIAS = "ListGuiasFragment";
    public static final String MENU_INSPECCION_DESCARGO = "ListaDescargosFragment";



    /**
     * Equal to 102; passed by the menu permission requests.
     */
    private static final int MY_GPS_ACCESS_FINE_LOCATION_CODE = 102;

    public static final int MAX_LENGHT = 1600000;


    //endregion

    DrawerLayout mDrawerLayout;
    NavigationView navigationView;
    MaterialCardView btnHome;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;

    /**
     * Loading dialog shared by the raw Volley requests below. Each of wsGetProyectos,
     * wsGetTipoDeInspeccion, wsGetTipoDeInspeccionSsoma and wsGetNivelApp calls loading() before
     * queueing and dimmis() on both its success and error paths.
     */
    DialogLoading dialog;
    /**
     * Parsed menu tree. prepareListData walks getMenuList in order, so group and child positions
     * reported by the list view index straight back into this object in the click listeners.
     */
    MenuResponse menuResponse;
    ExpandableListView elvMainMenu;
    /**
     * Empty versus non-empty decides the whole screen mode. Non-empty builds the drawer and Home;
     * empty shows only the pending inspections with the toolbar hidden, and makes back skip the
     * exit dialog.
     */
    String menuJson;

    ListaExpandibleAdapter listAdapter;
    List<String> listDataHeader;
    /**
     * Keyed by the same name-plus-icon string stored in listDataHeader. Two groups with identical
     * name and icon therefore share one key, and the later group's submenu list replaces the
     * earlier one.
     */
    HashMap<String, List<String>> listDataChild;


    List<Proyectos> proyectosList;
    ArrayList<Inspecciones> inspeccionesList;

    ArrayList<Vehiculo2> listaVehiculo = new ArrayList<>();
    ArrayList<TipoInspeccion> tipoInspeccions = new ArrayList<>();
    /**
     * Filled by wsGetProyectos from the actividad array and handed to ListMaterialesATCFragment
     * together with proyectosList.
     */
    ArrayList<SimpleCombo> comboActividades = new ArrayList<>();

    /**
     * Record the drawer group and child whose click was stopped by a fine-location permission
     * request. Both the inline gates and wsValidarLocalizacion set them just before requesting.
     */
    public int currentgroupposition = 0;
    public int currentchildposition = 0;
    LinearLayout llNavView;

    /**
     * These initializers run when the activity object is constructed, before onCreate, and read
     * the stored user and host rows with id 1. The child-click handler reloads mUsuario on each
     * click, while mHost stays the instance loaded here.
     */
    Usuario mUsuario = Usuario.findById(Usuario.class, 1L);
    OptionHost mHost = OptionHost.findById(OptionHost.class, 1L);
    DecimalFormat decimalFormat = new DecimalFormat();

    /**
     * Replaced in onCreate by the EXTRA_PENDIENTES extra. It is read only when menuJson is empty,
     * to fill the assigned-inspections screen.
     */
    ArrayList<InspeccioneAsignada> listPendientes = new ArrayList<>();

    /**
     * Assigned only inside the child-click handler, before its switch. Until the first submenu
     * click it is null, and wsValidarLocalizacion dereferences it, so that helper may only be
     * called from that handler.
     */
    public LocationManager locationManager;

    /**
     * Holds the last business list from wsGetComboNegocios. If a later response fails to parse,
     * the callback still receives the previous contents, which start as an empty list.
     */
    private List<SimpleCombo> listaNegocios = new ArrayList<>();

    public String mVersionApp = "";

    private MainViewModel mainViewModel;

    /**
     * Setup order matters. The view model and its observer come first, the menu JSON is parsed
     * before the drawer is built, views are found before the first fragment is added, and
     * validarOdometraje runs last so a mandatory odometer screen can replace whatever was just
     * shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        Log.e("EMpieza el model", "main");
        // The view model must exist before setupVersionObserver, which observes its version info
        // with this activity as the lifecycle owner.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        setupVersionObserver();
        Log.e("Pasó el model", "main");
        
        // The service flag starts false on each creation and is saved at once. onPause sets it
        // true from the second pause on, and onListenLocation posts tracking only while it is
        // false.
        mUsuario.setService(false);
        mUsuario.save();
        mVersionApp="4.0.14";

        // Requests fine location with code 1500 when it is missing; otherwise it asks for a single
        // location fix right away.
        ObtenerCoordenadasActual();

        // When the device is in night mode, this forces AppCompat's default to day mode.
        // setDefaultNightMode is process-wide, so it affects every AppCompat activity, not just
        // this one.
        int uiMode = getResources().getConfiguration().uiMode;
        if ((uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Both services are started as foreground services. Under Android rules each must call
        // startForeground shortly after starting, or the system stops the app.
        Intent intentFCM = new Intent(PrincipalActivity.this, MyFirebaseMessagingService.class);
        startForegroundService(intentFCM);
        startForegroundService(new Intent(this, com.garrevan.genoxx.Services.ServicioRespaldo.class));
        // The token arrives asynchronously. It is sent to the server only when it differs from
        // DEVICEID in SP_FILE; a missing stored value counts as different. An unchanged token
        // therefore costs no request.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {

                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w("TOKEN-NOTIFICACION", "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        String token = task.getResult();
                        SharedPreferences mSharedPreferences = getSharedPreferences("SP_FILE", MODE_PRIVATE);
                        String deviceID = mSharedPreferences.getString("DEVICEID", null);
                        if(token != null && !token.equals(deviceID)) {
                            final String[] tokenFcm = new String[]{token};
                            VolleyReturns mVolleyReturns = new VolleyReturns(PrincipalActivity.this);
                            mVolleyReturns.wsSaveRegistroDeviced(tokenFcm, (response, progressDialog) -> {
                                // Responses 0 and 2 each show a toast, and any other value passes
                                // silently. The progress dialog is dismissed in every case.
                                if(response.equals("0")){
                                    Toast.makeText(PrincipalActivity.this, "ERROR AL CREAR TOKEN ID", Toast.LENGTH_SHORT).show();
                                }

                                if(response.equals("2")){
                                    Toast.makeText(PrincipalActivity.this, "TU USUARIO NO CUENTA CON COD_PERFIL COMUNICAR A SISTEMAS", Toast.LENGTH_SHORT).show();
                                }
                                progressDialog.dimmis();
                            });
                        }

                    }
        });
        decimalFormat.setMinimumFractionDigits(2);

        // The launching intent must carry extras with EXTRA_MENU. Both are read without checks,
        // and menuJson is dereferenced below by the log call and by isEmpty.
        menuJson = getIntent().getExtras().getString(Constantes.EXTRA_MENU);
        // Null if the extra is absent. The value is passed on only in the no-menu path.
        listPendientes = (ArrayList<InspeccioneAsignada>) getIntent().getExtras().getSerializable("EXTRA_PENDIENTES");

        Log.e("a",menuJson);


        // DATA
        try {
            // If parsing fails, menuResponse stays null, and the side menu below is not built.
            menuResponse = new ObjectMapper().readValue(menuJson, new TypeReference<MenuResponse>(){});
        }catch (IOException e) {
            e.printStackTrace();
        }

        // VIEWS
        mDrawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        toolbar = findViewById(R.id.toolbar);
        elvMainMenu = findViewById(R.id.elvMainMenu);
        btnHome  = findViewById(R.id.btnHome);
        llNavView = findViewById(R.id.llNavView);
        elvMainMenu.setVisibility(View.VISIBLE);

        // OTROS
        dialog = new DialogLoading(this);
        proyectosList = new ArrayList<>();
        inspeccionesList = new ArrayList<>();

        // Home is added rather than replaced, because R.id.content starts empty; every later
        // navigation goes through openFragment's replace.
        if (!menuJson.isEmpty()){
            getSupportFragmentManager().beginTransaction().add(R.id.content, HomeFragment.newInstance(this)).commit();
            setTitle("Home");
        }
        else{
            toolbar.setVisibility(View.GONE);
            // With no menu, the toolbar is hidden and only assigned inspections are reachable. The
            // string 4 is passed as the first argument together with the intent's pending list.
            openFragment(ListarInspeccionesAsigFragment.newInstance("4",listPendientes));
        }


        setSupportActionBar(toolbar);
        // Always opens a fresh HomeFragment and closes the drawer, even when Home is already the
        // current screen.
        btnHome.setOnClickListener(view -> {
            openFragment(HomeFragment.newInstance(this));
            mDrawerLayout.closeDrawers();
        });

        // onPostCreate and onConfigurationChanged dereference toggle, so it has to be created here
        // in onCreate. Registering it as a drawer listener keeps the icon in step with the drawer.
        toggle = setUpDrawerToogle();
        mDrawerLayout.addDrawerListener(toggle);
        initUserInfo();


        // The drawer list and both click listeners exist only when there is a menu and parsing
        // succeeded. Otherwise the expandable list stays empty.
        if (!menuJson.isEmpty() && menuResponse != null){

            // ELEMENTOS DEL MENU
            prepareListData();

            listAdapter = new ListaExpandibleAdapter(this, listDataHeader, listDataChild);

            elvMainMenu.setAdapter(listAdapter);
            // A group with no submenu acts as a leaf: AP01 opens Home, and any other code opens
            // the under-construction screen and sets the title. Returning false leaves the click
            // unconsumed, so groups with children still expand and collapse.
            elvMainMenu.setOnGroupClickListener((parent, v, groupPosition, id) -> {

                String menu_codigo = menuResponse.getMenuList().get(groupPosition).getMenu_codigo();
                String menu_nombre = menuResponse.getMenuList().get(groupPosition).getMenu_nombre();

                if (menuResponse.getMenuList().get(groupPosition).getListSubmenu().size() == 0){
                    switch (menu_codigo){
                        case "AP01":
                            openFragment(HomeFragment.newInstance(this));
                            break;
                        default:
                            openFragment(new ContruccionFragment());
                            break;
                    }
                    setTitle(menu_nombre);
                }
                return false;
            });

            // ELEMENTOS CONTENIDOS DE LOS MENU
            elvMainMenu.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
                // Reloading the stored user on each click means the gates below see the latest
                // saved worker code, profile, type and state.
                mUsuario = Usuario.findById(Usuario.class, 1L);
                String menu_fileapp = menuResponse.getMenuList().get(groupPosition).getListSubmenu().get(childPosition).getMenu_fileapp();

                String menu_nombre_2 = menuResponse.getMenuList().get(groupPosition).getListSubmenu().get(childPosition).getMenu_nombre();
                String nivel_app  = menuResponse.getMenuList().get(groupPosition).getListSubmenu().get(childPosition).getNive_app();
                String cod_menu  = menuResponse.getMenuList().get(groupPosition).getListSubmenu().get(childPosition).getMenu_codigo();
                locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                // Shared by the VolleyGeneric branches that post to ENDPOINT_GET_NIVEL_APP. Their
                // callbacks hand the response string, unparsed, to the fragment's newInstance and
                // then dismiss the progress dialog.
                Map<String, String> params = new HashMap<>();
                params.put( Constantes.JSON_COD_MENU , cod_menu );
                params.put( Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa() );
                params.put( Constantes.JSON_COD_USE, mUsuario.getUsuario() );
                VolleyGeneric mVolleyGeneric = new VolleyGeneric( this);
                // Branches that request fine location return false early and skip the setTitle
                // below. Every other branch breaks, so the title is set even when a gate stopped
                // the fragment from opening.
                switch (menu_fileapp){
                    case "ListarSolicitudesVacacionesFragment":
                        openFragment(new ListarSolicitudesVacacionesFragment());
                        break;
                    case MENU_CONSULTAR_PEDIDOS_MATERIAL:
                        // The fragment opens inside the callback, after the level response
                        // arrives, so the screen changes later than the title set below.
                        mVolleyGeneric.volleyEndpoint(params, Conexion.ENDPOINT_GET_NIVEL_APP, (response, progressDialog) -> {
                            openFragment(ListarPedidosMaterialFragment.newInstance(response));
                            progressDialog.dimmis();
                        });
                        break;
                    case MENU_VER_DOCUMENTOS:
                        new VolleyGeneric(this).volleyEndpoint(params, Conexion.ENDPOINT_GET_NIVEL_APP, (response, progressDialog) -> {
                            openFragment(VerDocumentosFragment.newInstance(response));
                            progressDialog.dimmis();
                        });
                        break;
                    case MENU_EJECUCION_DE_OBRAS:
                        // An empty worker code shows NoCodTrabajadorFragment instead of the
                        // screen; the same gate recurs in many branches below. getCod_auxiliar
                        // must not return null here.
                        if( mUsuario.getCod_auxiliar().isEmpty() ) {
                            openFragment(new NoCodTrabajadorFragment());
                        }else {
                            openFragment(new PagesFragment(), "PagesFragment");
                        }
                        break;
                    case MENU_CONSULTA_INSPECCIONES:
                        wsGetNivelApp(cod_menu,MENU_CONSULTA_INSPECCIONES);
                        break;
                    case MENU_LISTAR_DOCUMENTOS_SGI:
                        new VolleyGeneric(this).volleyEndpoint(params, Conexion.ENDPOINT_GET_NIVEL_APP, (response, progressDialog) -> {
                            // The tag equals the name onBackPressed looks up, which is how back
                            // reaches this screen's own onBack.
                            openFragment(ListarDocumentosSGIFragment.newInstance(response, ""), MENU_LISTAR_DOCUMENTOS_SGI);
                            progressDialog.dimmis();
                        });
                        break;
                    case MENU_MATERIALES_POR_DEVOLVER:
                        openFragment( new MaterialesPorDevolverFragment() );
                        break;
                    case MENU_REPORTE_STOCK:
                        openFragment(new ReporteStockFragment());
                        break;
                    case MENU_CONTROL_ODOMETRO:
                        // The checks run in order. A GPS provider that is off opens location
                        // settings. A missing permission asks for it and returns false. Then the
                        // worker code is checked, and only then is the level requested.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            // MY_GPS_ACCESS_FINE_LOCATION_CODE is 102.
                            // onRequestPermissionsResult acts only on 1500, so granting this
                            // request does not reopen the item.
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else if( mUsuario.getCod_auxiliar().isEmpty() ) {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        else {
                            new VolleyGeneric(this).volleyEndpoint(params, Conexion.ENDPOINT_GET_NIVEL_APP, (response, progressDialog) -> {
                                // Passes false here, while validarOdometraje passes true and hides
                                // the navigation view. This activity, which implements
                                // OnIsObligatorioBack, is passed along as well.
                                openFragment(ControlOdometroFragment.newInstance(false,this,response));
                                progressDialog.dimmis();
                            });
                        }
                            break;
                    case MENU_HISTORIAL_INSPECCIONES:
                        openFragment(HistorialInspeccionesFragment.newInstance(), MENU_HISTORIAL_INSPECCIONES);
                        break;
                    case MENU_INSPECCION_PREVENCION:
                        // Inspection types are loaded first. InspeccionesFragment opens only when
                        // the returned list is non-empty; otherwise only the loading dialog
                        // closes.
                        wsGetTipoDeInspeccionSsoma(menu_fileapp, "PREVENCION", nivel_app);
                        break;
                    case MENU_INSPECCION_CALIDAD:
                        wsGetTipoDeInspeccionSsoma(menu_fileapp, "CALIDAD", nivel_app);
                        break;
                    case MENU_CONTROL_VIGILANCIA:
                        // The braceless if governs only the next statement. When the helper
                        // returns false, the branch still breaks and the title changes, unlike the
                        // inline gates, which return before setTitle.
                        if( wsValidarLocalizacion(groupPosition, childPosition) )
                        openFragment(ControlVigilanciaFragment.newInstance());
                        break;
                    case MENU_RECEPCION_MATERIAL_CAMPO:
                        if( wsValidarLocalizacion(groupPosition, childPosition) )
                        openFragment(RecepcionMaterialesCampoFragment.newInstance(), MENU_RECEPCION_MATERIAL_CAMPO);
                        break;
                    case MENU_CONSULTAR_ASISTENCIA:
                        // Same GPS and permission gates as the odometer branch, but without a
                        // worker-code check.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }else {
                            openFragment(EnviarAsistenciaFragment.newInstance("EnviarAsistenciaFragment1"));
                        }
                        break;
                    case MENU_FIRMAR_GUIAS:
                        openFragment(new ListGuiasFragment());
                        break;
                    case MENU_INSPECCION_ASIGNADAS:
                        // After the gates, wsGetNivelApp opens ListarInspeccionesAsigFragment with
                        // an empty pending list. Only the no-menu path passes the intent's list.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else {
                            wsGetNivelApp(cod_menu ,"ListarInspeccionesAsigFragment");
                        }
                        break;
                    case MENU_INSPECCION_DESCARGO:
                        // Same gates as the assigned inspections. The request is routed by the
                        // ListaDescargosFragment string, which equals MENU_INSPECCION_DESCARGO.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else {
                            wsGetNivelApp(cod_menu ,"ListaDescargosFragment");
                        }
                        break;
                    case MENU_ENVIO_ACTIVIDADES:
                        // GPS and permission gates first, then the worker code. The activity
                        // screen opens with no server request.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else if( mUsuario.getCod_auxiliar().isEmpty() ) {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        else {
                            openFragment(new EnvioDeActividadesFragment());
                        }
                        break;
                    case MENU_ENVIAR_ASISTENCIA:
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }else{
                            openFragment(EnviarAsistenciaFragment.newInstance("EnviarAsistenciaFragment"));
                        }
                        break;
                    case MENU_KARDEX_POR_GUIAS:
                        openFragment(new KardexPorGuiaFragment());
                        break;
                    case MENU_FOTOS_MATERIALES:
                        // Gated on a non-empty profile and type rather than on the worker code;
                        // the works list opens in photo mode.
                        if( !mUsuario.getUsua_perfil().isEmpty() && !mUsuario.getTipo().isEmpty() ) {
                            openFragment(ListObrasFragment.newInstance(PROY_OBRAS, FOTOS));
                        }
                        else {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        break;
                    case MENU_SINCRONIZAR_LECTURAS:
                        openFragment(SincronizarComercialFragment.newInstance(MENU_SINCRONIZAR_LECTURAS));
                        break;
                    case MENU_SINCRONIZAR_CORTES:
                        openFragment(SincronizarComercialFragment.newInstance(MENU_SINCRONIZAR_CORTES));
                        break;

                    //  Registro de trabajos Comerciales
                    case MENU_REGISTRO_TRABAJOS_LECTURAS:
                        // Readings skip the type chooser and open the register directly with
                        // LECTURA and a null second argument.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else {
                            openFragment(RegistroTrabajosComercialFragment.newInstance("LECTURA", null));
                        }
                        break;
                    case MENU_SINCRONIZAR_RECONEXION:
                        openFragment(SincronizarComercialFragment.newInstance(MENU_SINCRONIZAR_RECONEXION));
                        break;
                    case MENU_SINCRONIZAR_REPARTOS:
                        openFragment(SincronizarComercialFragment.newInstance(MENU_SINCRONIZAR_REPARTOS));
                        break;
                    case MENU_SINCRONIZAR_TRABAJOS_COMERCIALES:
                        openFragment(new SincronizarTrabajosComerciales());
                        break;
                    case MENU_REGISTRO_TRABAJOS_CORTES:
                        // Cuts, reconnections and deliveries share this gate sequence. They differ
                        // only in the type string passed to TipoRegistroComercialFragment.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else {
                            openFragment(TipoRegistroComercialFragment.newInstance("CORTE"));
                        }
                        break;
                    case MENU_REGISTRO_TRABAJOS_RECONEXION:
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else {
                            openFragment(TipoRegistroComercialFragment.newInstance("RECONEXION"));
                        }
                        break;
                    case MENU_REGISTRO_TRABAJOS_REPARTOS:
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else {
                            openFragment(TipoRegistroComercialFragment.newInstance("REPARTO"));
                        }
                        break;

                    case MENU_CHECKLIST_VEHICULAR:
                        // Opened under the tag ValidarPlacaFragment so it can be found with
                        // findFragmentByTag. The code string passed is the only difference from
                        // the delivery and return branch.
                        if( mUsuario.getCod_auxiliar().isEmpty() ) {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        else {
                            openFragment(ValidarPlacaFragment.newInstance("CheckListVehicularFragment"), "ValidarPlacaFragment");
                        }
                        break;
                    case MENU_ENTREGA_DEVOLUCION:
                        if( mUsuario.getCod_auxiliar().isEmpty() ) {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        else {
                            openFragment(ValidarPlacaFragment.newInstance("CheckListVehicularFragment2"), "ValidarPlacaFragment");
                        }
                        break;

                        // Liquidacion de Partidas, Materiales, Fotos
                    case MENU_LIQUIDACION_MATERIALES:
                        // Obras material liquidation needs both profile and type, but no GPS gate
                        // and no state check.
                        if( !mUsuario.getUsua_perfil().isEmpty() && !mUsuario.getTipo().isEmpty() ) {
                            openFragment(ListObrasFragment.newInstance(PROY_OBRAS, MATERIALES));
                        }
                        else {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        break;
                    case MENU_LIQUIDACION_MATERIALES_ENERGIA:
                        if( !mUsuario.getUsua_perfil().isEmpty() && !mUsuario.getTipo().isEmpty() ) {
                            // State ET03 is blocked with a dialog before any request. Otherwise
                            // the business list is fetched and shown as a chooser, and the picked
                            // entry's cod_para becomes ListObrasFragment's third argument.
                            if (mUsuario.getEstado().equals("ET03")){
                                new AlertDialog.Builder( this )
                                        .setTitle("No tienes acceso")
                                        .setMessage("No estas habilitado para liquidar materiales")
                                        .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                                        .show();

                            }else {
                                wsGetComboNegocios(list -> {
                                    // Labels come from getNom_para in server order, so the clicked
                                    // index i selects the same entry in list. For example, picking
                                    // the second label sends list.get(1).getCod_para(). An empty
                                    // list gives a chooser with no items.
                                    CharSequence[] items = new CharSequence[list.size()];
                                    for (int i = 0; i < list.size(); i++) {
                                        items[i] = list.get(i).getNom_para();
                                    }
                                    new MaterialAlertDialogBuilder(this)
                                            .setTitle("Seleccione una opción")
                                            .setItems( items , (dialogInterface, i) -> openFragment(ListObrasFragment.newInstance( PROY_ENERGIA , MATERIALES , list.get(i).getCod_para()) ))
                                            .show();
                                });
                            }
                        }
                        else {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        break;
                    case MENU_LIQUIDAR_PARTIDAS:
                        // Obras partidas need GPS, permission and a worker code, in that order,
                        // with no state check.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else {
                            if( mUsuario.getCod_auxiliar().isEmpty() ) {
                                openFragment(new NoCodTrabajadorFragment());
                            }
                            else {
                                openFragment(ListObrasFragment.newInstance(PROY_OBRAS, PARTIDAS));
                            }
                        }
                        break;
                    case MENU_AUTORIZACION_TRABAJOS:
                        // Only the GPS and permission gates apply before the authorization screen
                        // opens.
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else {
                            openFragment(new AutorizacionTrabajosFragment());
                        }
                        break;
                    case MENU_LIQUIDACION_ATC:
                        // ATC liquidation needs only the worker code. The ATC partidas branch
                        // below adds the GPS and permission gates first.
                        if (mUsuario.getCod_auxiliar().isEmpty()) {
                            openFragment(new NoCodTrabajadorFragment());
                        } else {
                            wsGetProyectos("ListMaterialesATCFragment", "ATC");
                        }
                        break;
                    case MENU_LIQUIDAR_PARTIDAS_ATC:
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else {
                            if (mUsuario.getCod_auxiliar().isEmpty()) {
                                openFragment(new NoCodTrabajadorFragment());
                            } else {
                                wsGetProyectos("ListMaterialesATCFragment2", "ATC");
                            }
                        }
                        break;
                    case MENU_LIQUIDAR_PARTIDAS_ENERGIA:
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        }
                        else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED){
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        }
                        else {
                            // Partidas for energy require only a profile, not a type, before the
                            // ET03 check. The chooser that follows mirrors the materials branch,
                            // with PARTIDAS as the flag.
                            if (mUsuario.getUsua_perfil().isEmpty()) {
                                openFragment(new NoCodTrabajadorFragment());
                            }else
                            if (mUsuario.getEstado().equals("ET03")){
                                new AlertDialog.Builder( this )
                                        .setTitle("No tienes acceso")
                                        .setMessage("No estas habilitado para liquidar partidas")
                                        .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                                        .show();

                            }else {
                                wsGetComboNegocios(list -> {
                                    CharSequence[] items = new CharSequence[list.size()];
                                    for (int i = 0; i < list.size(); i++) {
                                        items[i] = list.get(i).getNom_para();
                                    }
                                    new MaterialAlertDialogBuilder(this)
                                            .setTitle("Seleccione una opción")
                                            .setItems( items , (dialogInterface, i) -> openFragment(ListObrasFragment.newInstance( PROY_ENERGIA , PARTIDAS , list.get(i).getCod_para()) ))
                                            .show();
                                });
                            }
                        }
                        break;
                    // One business line each, the COD_NEGOCIO_* of the same name (3 EMT, 4 EBT, 5 AP, 6 ULE), with the
                    // gates of ListObrasFragment2 / LiquidacionMaterialesFragment2 and no chooser.
                    case MENU_LIQUIDAR_PARTIDAS_EMT:
                    case MENU_LIQUIDAR_PARTIDAS_EBT:
                    case MENU_LIQUIDAR_PARTIDAS_AP:
                    case MENU_LIQUIDAR_PARTIDAS_ULE:
                    case MENU_LIQUIDACION_MATERIALES_ENERGIA_EMT:
                    case MENU_LIQUIDACION_MATERIALES_ENERGIA_EBT:
                    case MENU_LIQUIDACION_MATERIALES_ENERGIA_AP:
                    case MENU_LIQUIDACION_MATERIALES_ENERGIA_ULE:
                        // Codes starting with ListObrasFragment are partidas and get the GPS and
                        // permission gates; the LiquidacionMaterialesFragment codes skip them.
                        boolean porPartidas = menu_fileapp.startsWith("ListObrasFragment");
                        if (porPartidas && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            Toast.makeText(this, "Active su gps y vuelva a intentar", Toast.LENGTH_LONG).show();
                        } else if (porPartidas && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            this.currentgroupposition = groupPosition;
                            this.currentchildposition = childPosition;
                            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
                            return false;
                        } else if (mUsuario.getUsua_perfil().isEmpty() || !porPartidas && mUsuario.getTipo().isEmpty()) {
                            openFragment(new NoCodTrabajadorFragment());
                        } else if (mUsuario.getEstado().equals("ET03")) {
                            new AlertDialog.Builder( this )
                                    .setTitle("No tienes acceso")
                                    .setMessage(porPartidas ? "No estas habilitado para liquidar partidas" : "No estas habilitado para liquidar materiales")
                                    .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                                    .show();
                        } else {
                            String[] negocios = {COD_NEGOCIO_EMT, COD_NEGOCIO_EBT, COD_NEGOCIO_AP, COD_NEGOCIO_ULE};
                            // The code's last character minus '3' gives the array index. For
                            // example, ListObrasFragment5 gives '5' minus '3' = 2, which is P003,
                            // and LiquidacionMaterialesFragment6 gives 3, which is P004. A new
                            // code in this group ending outside 3 to 6 would throw
                            // ArrayIndexOutOfBoundsException.
                            openFragment(ListObrasFragment.newInstance(PROY_ENERGIA, porPartidas ? PARTIDAS : MATERIALES, negocios[menu_fileapp.charAt(menu_fileapp.length() - 1) - '3']));
                        }
                        break;
                    case MENU_REPORTE_INICIO_ACTIVIDAD:
                        if( mUsuario.getCod_auxiliar().isEmpty() ) {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        else {
                            mVolleyGeneric.volleyEndpoint(params, Conexion.ENDPOINT_GET_NIVEL_APP, (response, progressDialog) -> {
                                // ReporteInicioActividadFragment is created through its Companion
                                // object, the Kotlin form of a static factory.
                                openFragment(ReporteInicioActividadFragment.Companion.newInstance(response));
                                progressDialog.dimmis();
                            });
                        }
                        break;
                    case MENU_APROBAR_NIVEL2_PEDIDOS:
                        // The parameter map is built inside the callback, so each open gets its
                        // own map. Level 2 sends nivel 2 and actual 0, and the other three levels
                        // differ only in nivel.
                        mVolleyGeneric.volleyEndpoint(params, Conexion.ENDPOINT_GET_NIVEL_APP, (response, progressDialog) -> {
                            Map<String, String> paramsNivel = new HashMap<>();
                            paramsNivel.put("nivel", "2");
                            paramsNivel.put("actual", "0");
                            openFragment(AprobacionPedidosFragment.newInstance(response, paramsNivel));
                            progressDialog.dimmis();
                        });
                        break;
                    case MENU_APROBAR_NIVEL3_PEDIDOS:
                        mVolleyGeneric.volleyEndpoint(params, Conexion.ENDPOINT_GET_NIVEL_APP, (response, progressDialog) -> {
                            Map<String, String> paramsNivel = new HashMap<>();
                            paramsNivel.put("nivel", "3");
                            paramsNivel.put("actual", "0");
                            openFragment(AprobacionPedidosFragment.newInstance(response, paramsNivel));
                            progressDialog.dimmis();
                        });
                        break;
                    case MENU_APROBAR_NIVEL4_PEDIDOS:
                        mVolleyGeneric.volleyEndpoint(params, Conexion.ENDPOINT_GET_NIVEL_APP, (response, progressDialog) -> {
                            Map<String, String> paramsNivel = new HashMap<>();
                            paramsNivel.put("nivel", "4");
                            paramsNivel.put("actual", "0");
                            openFragment(AprobacionPedidosFragment.newInstance(response, paramsNivel));
                            progressDialog.dimmis();
                        });
                        break;
                    case MENU_APROBAR_NIVEL1_PEDIDOS:
                        mVolleyGeneric.volleyEndpoint(params, Conexion.ENDPOINT_GET_NIVEL_APP, (response, progressDialog) -> {
                            Map<String, String> paramsNivel = new HashMap<>();
                            paramsNivel.put("nivel", "1");
                            paramsNivel.put("actual", "0");
                            openFragment(AprobacionPedidosFragment.newInstance(response, paramsNivel));
                            progressDialog.dimmis();
                        });
                        break;
                    case MENU_SOLICITUD_VACACIONES:
                        // Only trabTipo TT01 may request vacation. Other users get a warning and
                        // no screen change, though the title below still changes.
                        if (mUsuario.getTrabTipo().equals("TT01")) {
                            openFragment(new SolicitudVacaciones());
                        }
                        else {
                            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("No puede solicitar vacaciones")
                                    .show();
                        }
                        break;
                    case MENU_CONSULTAR_UNIDADES:
                        openFragment(new ListaUnidadesFragment());
                        break;
                    case MENU_REGISTRAR_ALARGUE:
                        openFragment(new ListarAlargueFragment());
                        break;
                    case MENU_TRABAJOS_COMERCIALES_BUNKER:
                        // The shared tag means whichever commercial-work screen is current can be
                        // found under the one name TrabajosComercialesFragment.
                        openFragment(TrabajosComercialesFragment.newInstance(MENU_TRABAJOS_COMERCIALES_BUNKER), "TrabajosComercialesFragment");
                        break;
                    case MENU_TRABAJOS_COMERCIALES_CONCENTRADORES:
                        openFragment(TrabajosComercialesFragment.newInstance(MENU_TRABAJOS_COMERCIALES_CONCENTRADORES), "TrabajosComercialesFragment");
                        break;
                    case MENU_TRABAJOS_COMERCIALES_CONEXIONES:
                        openFragment(TrabajosComercialesFragment.newInstance(MENU_TRABAJOS_COMERCIALES_CONEXIONES), "TrabajosComercialesFragment");
                        break;
                    case MENU_TRABAJOS_COMERCIALES_MANTENIMIENTO_TELEMEDICION:
                        openFragment(TrabajosComercialesFragment.newInstance(MENU_TRABAJOS_COMERCIALES_MANTENIMIENTO_TELEMEDICION), "TrabajosComercialesFragment");
                        break;
                    case MENU_TRABAJOS_COMERCIALES_MANTENIMIENTO_NORMALIZACION:
                        openFragment(TrabajosComercialesFragment.newInstance(MENU_TRABAJOS_COMERCIALES_MANTENIMIENTO_NORMALIZACION), "TrabajosComercialesFragment");
                        break;
                    case MENU_TRABAJOS_COMERCIALES_NORTE_CHICO_MANT_NORMALIZACION:
                        openFragment(TrabajosComercialesFragment.newInstance(MENU_TRABAJOS_COMERCIALES_NORTE_CHICO_MANT_NORMALIZACION), "TrabajosComercialesFragment");
                        break;
                    case MENU_TRABAJOS_COMERCIALES_SIMS_TOTALIZADORES:
                        openFragment(TrabajosComercialesFragment.newInstance(MENU_TRABAJOS_COMERCIALES_SIMS_TOTALIZADORES), "TrabajosComercialesFragment");
                        break;
                    case MENU_TRABAJOS_COMERCIALES_HIDROLAVADO:
                        openFragment(TrabajosComercialesFragment.newInstance(MENU_TRABAJOS_COMERCIALES_HIDROLAVADO), "TrabajosComercialesFragment");
                        break;
                    case MENU_CONSULTAR_EJECUCION_OBRAS:
                        if( mUsuario.getCod_auxiliar().isEmpty() ) {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        else {
                            openFragment(new ConsultarEjecucionFragment());
                        }
                        break;
                    case MENU_CONSULTAR_EQUIPOS_PODER:
                        openFragment(new ConsultarEquiposPoderFragment());
                        break;
                    case MENU_EJECUCION_ATC:
                        if( mUsuario.getCod_auxiliar().isEmpty() ) {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        else {
                            openFragment(new EjecucionATCFragment());
                        }
                        break;
                    case MENU_TRABAJOS_CIVILES:
                        openFragment(new TrabajosCivilesFragment());
                        break;
                    case MENU_CONSULTA_HISTORICA_PATENTE:
                        // menu_fileapp here equals MENU_CONSULTA_HISTORICA_PATENTE, which matches
                        // the last check in wsGetNivelApp.
                        wsGetNivelApp(cod_menu, menu_fileapp);
                        break;
                    case MENU_PERMISOS_MUNICIPALES:
                        openFragment(new PermisosMunicipalesFragment());
                        break;
                    case MENU_PEDIDOS_MATERIAL:
                        // State ET03 is checked only when the host equals Conexion.STORK. Both
                        // paths then require a worker code and open PedidoMaterialFragment with
                        // the string 1.
                        if (mHost.getHost().equals(Conexion.STORK)) {
                            if (mUsuario.getEstado().equals("ET03")){
                                new AlertDialog.Builder( this )
                                        .setTitle("No tienes acceso")
                                        .setMessage("No estas habilitado para hacer pedidos")
                                        .setNegativeButton("Ok", (dialogInterface, i) -> dialogInterface.dismiss())
                                        .show();
                            }
                            else if( mUsuario.getCod_auxiliar().isEmpty() ) {
                                openFragment(new NoCodTrabajadorFragment());
                            }
                            else {
                                openFragment(PedidoMaterialFragment.newInstance("1"));
                            }
                        }
                        else if( mUsuario.getCod_auxiliar().isEmpty() ) {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        else {
                            openFragment(PedidoMaterialFragment.newInstance("1"));
                        }
                        break;
                    case MENU_BUSCAR_EQUIPO_PODER:
                        openFragment(new BuscarEquipoFragment());
                        break;
                    case MENU_INICIO_ACTIVIDAD:
                        if( mUsuario.getCod_auxiliar().isEmpty() ) {
                            openFragment(new NoCodTrabajadorFragment());
                        }
                        else {
                            openFragment(new InicioActividadesFragment());
                        }
                        break;
                    case MENU_ALMACENES:
                        openFragment(new AlmacenesFragment());
                        break;
                    case MENU_INVENTARIO_FISICO:
                        // Posts only the company code. The datos and datos2 arrays become two
                        // SimpleCombo lists. If either key is missing, the exception is logged, no
                        // fragment opens, and the dialog is still dismissed.
                        Map<String, String> paramsInventario = new HashMap<>();
                        paramsInventario.put( Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa() );
                        new VolleyGeneric(this).volleyEndpoint(paramsInventario, Conexion.ENDPOINT_LISTAR_TIPO_DE_MATERIAL, (response, progressDialog) -> {
                            try {
                                JSONObject mJSONObject = new JSONObject(response);
                                JSONArray mJSONArray = mJSONObject.getJSONArray("datos");
                                JSONArray mJSONArray2 = mJSONObject.getJSONArray("datos2");
                                openFragment(InicioPagesFragment.newInstance(
                                        Helpers.convertJsonToList(mJSONArray.toString(), SimpleCombo.class),
                                        Helpers.convertJsonToList(mJSONArray2.toString(), SimpleCombo.class)));
                            } catch ( Exception e ) {
                                e.printStackTrace();
                            }
                            progressDialog.dimmis();
                        });
                        break;
                    case MENU_TRASMITIR_EN_VIVO:
                        openFragment(new TrasmisionesFragment());
                        break;
                    default:
                        // Any menu_fileapp without a case of its own lands on the
                        // under-construction screen.
                        openFragment(new ContruccionFragment());
                        break;
                }
                // Reached by every branch that does not return early, including those whose
                // fragment opens later in a callback or not at all. Only the permission-request
                // paths skip it.
                setTitle(menu_nombre_2);
                return false;
            });

        }

        // Runs on both the menu and the no-menu path after the UI is in place, since a positive
        // answer replaces the content and hides llNavView.
        validarOdometraje();
    }

    /**
     * Returns true only when the GPS provider is on and fine location is granted. Otherwise it
     * opens location settings or requests the permission, recording the clicked positions first,
     * and returns false. It needs locationManager already assigned by the child-click handler.
     */
    private boolean wsValidarLocalizacion(int groupPosition, int childPosition) {
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            Toast.makeText(this, "Active su GPS y vuelva a intentar", Toast.LENGTH_LONG).show();
            return false;
        }else if( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            this.currentgroupposition = groupPosition;
            this.currentchildposition = childPosition;
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_GPS_ACCESS_FINE_LOCATION_CODE);
            return false;
        }else {
            return true;
        }
    }

    /**
     * Posts company, country, user and worker code to ENDPOINT_GET_PARAMETROS_ENERGIA_TECNICA. The
     * datos array is converted to SimpleCombo, then the dialog is dismissed and the callback is
     * called on both the success and the parse-failure path.
     */
    private void wsGetComboNegocios(Callback<List<SimpleCombo>> callback){

        HashMap<String, String> params = new HashMap<>();
        params.put( Constantes.JSON_COD_EMPRESA , mUsuario.getCod_empresa() );
        params.put( "txtPais" , mUsuario.getPais() );
        params.put( Constantes.JSON_COD_USE , mUsuario.getUsuario() );
        params.put( Constantes.JSON_COD_TRABAJADOR , mUsuario.getCod_auxiliar() );
        new VolleyGeneric( this).volleyEndpoint(params, Conexion.ENDPOINT_GET_PARAMETROS_ENERGIA_TECNICA, new VolleyGeneric.VolleyCallback() {
            @Override
            public void onSuccess(String response, VolleyGeneric.CustomLoadingDialog progressDialog) {
                try {
                    JSONObject mJSONObject = new JSONObject(response);
                    JSONArray mJSONArray = mJSONObject.getJSONArray("datos");
                    listaNegocios = Helpers.convertJsonToList(mJSONArray.toString(), SimpleCombo.class);
                }catch ( Exception e ) {
                    e.printStackTrace();
                }
                progressDialog.dimmis();
                callback.onFinish(listaNegocios);
            }
        });
    }

    // INICIALIZAR DRAWER TOGGLE
    private ActionBarDrawerToggle setUpDrawerToogle(){
        // The toggle also draws the menu icon on toolbar; the two strings are its open and close
        // accessibility descriptions.
        return new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }
    protected void onStart(){
        super.onStart();
        // Binding happens on every start; onStop unbinds.
        bindService(new Intent(this, MyBackgroundService.class), mServiceConnection, BIND_AUTO_CREATE);
        // Only changes to the default shared preferences reach onSharedPreferenceChanged; SP_FILE,
        // used for DEVICEID, is a separate file.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
        // The subscriber is sticky, so registering here delivers the most recent
        // SendLocationToActivity at once, on each start.
        EventBus.getDefault().register(this);
    }

    /**
     * Al detener el activity desconecto el servicio y quito los listeners de preferencias y EventBus
     */
    @Override
    protected void onStop() {
        // mBound guards unbindService, which throws IllegalArgumentException for a connection that
        // is not bound.
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume","onResume");
        
        // The version is rechecked on each resume, including the first one after onCreate. The
        // observer registered in onCreate reacts to the result.
        mainViewModel.validarVersionApp(this);
    }

    private void setupVersionObserver() {
        mainViewModel.getVersionInfo().observe(this, versionInfo -> {
            // IDLE and VERSION_OK are ignored. REQUIERE_ACTUALIZACION and SDK_OBSOLETO send the
            // user to login. Every other non-idle state is only acknowledged. In each handled case
            // onNavegacionRealizada is then called.
            if (versionInfo != null && versionInfo.getEstado() != VersionState.IDLE && versionInfo.getEstado() != VersionState.VERSION_OK) {
                if (versionInfo.getEstado() == VersionState.REQUIERE_ACTUALIZACION || versionInfo.getEstado() == VersionState.SDK_OBSOLETO) {
                    // Solo mostrar alerta y redirigir a Login para actualizar
                    irALoginParaActualizar();
                }
                mainViewModel.onNavegacionRealizada();
            }
        });
    }

    // Método para ir a Login cuando requiere actualización
    private void irALoginParaActualizar() {
        // Mostrar alerta de actualización requerida
        SweetAlertDialog dialogActualizacion = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialogActualizacion.setTitleText("Actualización Requerida");
        dialogActualizacion.setContentText("Hay una actualización disponible. Actualiza la app para continuar usando todas las funciones.");
        dialogActualizacion.setConfirmText("OK");
        // The dialog cannot be cancelled, so only OK leaves it. Login then starts with NEW_TASK
        // and CLEAR_TASK, which clears the current task, and finish closes this activity as well.
        dialogActualizacion.setCancelable(false);
        dialogActualizacion.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            // Redirigir a Login
            Intent intentLogin = new Intent(this, com.garrevan.genoxx.login.LoginActivity.class);
            intentLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intentLogin);
            finish();
        });
        dialogActualizacion.show();
    }





    /**
     * Requests fine location with code 1500, which onRequestPermissionsResult answers with a
     * location fix; if already granted, it goes straight to getCoordenada.
     */
    private void ObtenerCoordenadasActual() {

        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PrincipalActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1500);
        } else {
            getCoordenada();

        }
    }
    /**
     * A grant starts a single location fix and a denial shows a toast. An empty result array,
     * which arrives when the request is cancelled, does nothing.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1500 && grantResults.length > 0) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCoordenada();

            } else {
                Toast.makeText(this, "Permiso de gps no aceptado..", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void getCoordenada() {

        LocationRequest mLocationRequest = new LocationRequest();
        // Asks for high-accuracy fixes every 10,000 ms, accepting them as often as every 3,000 ms.
        // The callback removes itself on its first result, so at most one batch is received per
        // call.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(3000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The permission is checked again because requestLocationUpdates requires it at call time;
        // without it the method returns silently.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.getFusedLocationProviderClient(PrincipalActivity.this)
                .requestLocationUpdates(mLocationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(@NonNull LocationResult locationResult) {
                        super.onLocationResult(locationResult);
                        LocationServices.getFusedLocationProviderClient(PrincipalActivity.this).removeLocationUpdates(this);
                        if (locationResult != null && locationResult.getLocations().size() > 0) {
                            // A LocationResult lists locations from oldest to newest, so the last
                            // index holds the freshest fix.
                            int lastestLocationIndex = locationResult.getLocations().size() - 1;
                            double lat = locationResult.getLocations().get(lastestLocationIndex).getLatitude();
                            double lon = locationResult.getLocations().get(lastestLocationIndex).getLongitude();
                        }
                    }
                }, Looper.myLooper());
    }
    /**
     * Replaces the content without adding a back-stack entry. Back from any screen therefore finds
     * zero entries in onBackPressed and, with a menu, shows the exit dialog. commit() throws
     * IllegalStateException if called after the activity has saved its state.
     */
    public void openFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().replace( R.id.content ,fragment ).commit();
        mDrawerLayout.closeDrawers();
    }

    /**
     * The tag lets onBackPressed and other code find the current screen with findFragmentByTag.
     */
    public void openFragment(Fragment fragment, String name){
        getSupportFragmentManager().beginTransaction().replace( R.id.content , fragment, name ).commit();
        mDrawerLayout.closeDrawers();
    }

    // MENU
    private void prepareListData(){
        // Both collections are rebuilt from scratch. Each entry is the name, a comma and an icon
        // address, with a default address when menu_icoapp is empty. menu_icoapp must not be null,
        // since equals is called on it.
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        for(int i = 0; i < menuResponse.getMenuList().size(); i++){
            List<String> stringList = new ArrayList<>();
            if(menuResponse.getMenuList().get(i).getMenu_icoapp().equals("")){
                listDataHeader.add(menuResponse.getMenuList().get(i).getMenu_nombre() + ",https://cdn-icons-png.flaticon.com/512/929/929872.png");
            }else{
                listDataHeader.add(menuResponse.getMenuList().get(i).getMenu_nombre() + "," + menuResponse.getMenuList().get(i).getMenu_icoapp());
            }

            // Children follow the same name-comma-icon format, in submenu order, so child
            // positions match getListSubmenu indexes in the click listener.
            for (int j = 0; j < menuResponse.getMenuList().get(i).getListSubmenu().size(); j++) {
                if(menuResponse.getMenuList().get(i).getListSubmenu().get(j).getMenu_icoapp().equals("")){
                    stringList.add(menuResponse.getMenuList().get(i).getListSubmenu().get(j).getMenu_nombre() + ",https://cdn-icons-png.flaticon.com/512/929/929872.png");
                }else{
                    stringList.add(menuResponse.getMenuList().get(i).getListSubmenu().get(j).getMenu_nombre() + "," + menuResponse.getMenuList().get(i).getListSubmenu().get(j).getMenu_icoapp());
                }
            }

            // The map key repeats the header's exact string; any change to one format must be made
            // to the other too.
            if(menuResponse.getMenuList().get(i).getMenu_icoapp().equals("")){
                listDataChild.put(menuResponse.getMenuList().get(i).getMenu_nombre() + ",https://cdn-icons-png.flaticon.com/512/929/929872.png", stringList);
            }else{
                listDataChild.put(menuResponse.getMenuList().get(i).getMenu_nombre() + "," + menuResponse.getMenuList().get(i).getMenu_icoapp(), stringList);
            }
        }
    }

    private void initUserInfo(){
        // Reads the stored user again rather than mUsuario, filling the drawer header with display
        // name, user code and company name.
        View headerView = navigationView.getHeaderView(0);

        TextView name = headerView.findViewById(R.id.tvNomUsuario );
        TextView dni = headerView.findViewById(R.id.tvUsuario );
        TextView empresa = headerView.findViewById(R.id.tvEmpresa);
        ImageButton btnSalir = headerView.findViewById(R.id.btnSalir);

        Usuario actualUser = Usuario.findById(Usuario.class, 1L);

        name.setText(actualUser.getNom_usuario());
        dni.setText(actualUser.getUsuario());
        empresa.setText(actualUser.getNom_empresa());

        // The exit button only shows the confirmation; finishing happens in salirDialog's positive
        // button.
        btnSalir.setOnClickListener( view -> {
            salirDialog().show();
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after the state restore makes the toggle icon match whether the drawer was left
        // open or closed.
        toggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can update its icon when the configuration changes.
        toggle.onConfigurationChanged(newConfig);
    }

    /**
     * Handles back in this order. A visible checklist past its first group steps back one group
     * and stops. Otherwise SGI documents, material details and the commercial register get their
     * own onBack. Unless the SGI screen reported something other than 1, the default back or exit
     * dialog runs. The stock screen's onBack is called last.
     */
    @Override
    public void onBackPressed() {
        // A one-element array lets the anonymous listener write the flag. It starts at 1, meaning
        // the normal back action should run.
        final String[] mRetrocede = {"1"};
        ListarDocumentosSGIFragment mListarDocumentosSGIFragment = (ListarDocumentosSGIFragment) getSupportFragmentManager().findFragmentByTag("ListarDocumentosSGIFragment");
        RegistroTrabajosComercialFragment mTrabajosComercialFragment = (RegistroTrabajosComercialFragment) getSupportFragmentManager().findFragmentByTag("RegistroTrabajosComercialFragment");
        PreguntasChecklistFragment mPreguntasChecklistFragment = (PreguntasChecklistFragment) getSupportFragmentManager().findFragmentByTag("PreguntasChecklistFragment");
        MaterialesDetallesFragment mMaterialesDetallesFragment = (MaterialesDetallesFragment) getSupportFragmentManager().findFragmentByTag("MaterialesDetallesFragment");


        // At group 2 with volverValidacion 0, back moves to group 1 and refills the list. At group
        // 0 the condition fails and handling falls through to the rest of the method.
        if (mPreguntasChecklistFragment != null && mPreguntasChecklistFragment.isVisible() && mPreguntasChecklistFragment.mUbicacionGrupo > 0 && mPreguntasChecklistFragment.volverValidacion == 0) {
            mPreguntasChecklistFragment.mUbicacionGrupo--;
            mPreguntasChecklistFragment.llenarRecyclerView();
            return;
        }

        if (mListarDocumentosSGIFragment != null) {

            // The listener is attached before onBack, so its answer counts only if the fragment
            // reports it during that same onBack call.
            mListarDocumentosSGIFragment.setOnBackPressedListener(new ListarDocumentosSGIFragment.OnBackPressedListener(){
                @Override
                public void onBack(String atras) {
                    mRetrocede[0] = atras;
                }
            });

            mListarDocumentosSGIFragment.onBack();

        }
        if (mMaterialesDetallesFragment != null) {
            mMaterialesDetallesFragment.onBack();
        }
        if (mTrabajosComercialFragment != null && mTrabajosComercialFragment.isVisible() ){

            mTrabajosComercialFragment.setOnBackPressedListener(new RegistroTrabajosComercialFragment.OnBackPressedListener(){
                @Override
                public void onBack() {
                }
            });

            mTrabajosComercialFragment.onBack();

        }
        // With a menu and an empty back stack, which is usual because openFragment adds nothing to
        // it, back asks to exit instead of closing. With no menu, the default action runs.
        if( mRetrocede[0].equals("1")){
            if (!menuJson.isEmpty()){
                if( getSupportFragmentManager().getBackStackEntryCount() == 0 )
                    salirDialog().show();
                else
                    super.onBackPressed();
            }
            else
                super.onBackPressed();
        }

        // Looked up after the main back handling, so its onBack runs even when the exit dialog was
        // shown or the default action already ran.
        StockMaterialesFragment mStockMaterialesFragment = (StockMaterialesFragment) getSupportFragmentManager().findFragmentByTag("StockMaterialesFragment");
        if (mStockMaterialesFragment != null) {
            mStockMaterialesFragment.onBack();
        }
    }

    /**
     * Returns the dialog without showing it; callers call show(). SI finishes this activity
     * through super.finish, and NO does nothing beyond closing the dialog.
     */
    public AlertDialog salirDialog(){
        return new AlertDialog.Builder( this )
                .setTitle("Cerrar Sesion")
                .setMessage("Esta seguro de Salir?")
                .setPositiveButton("SI", (dialogInterface, i) -> super.finish())
                .setNegativeButton("NO", (dialogInterface, i) -> {})
                .create();
    }

    private void clearConfigPrefs(){
        // Clears the configuration kept by PreferenceHelper so the next login starts without the
        // previous company's settings.
        PreferenceHelper.INSTANCE.clear(this);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // The three items get click listeners here rather than through onOptionsItemSelected. Each
        // listener returns true to mark the click handled.
        getMenuInflater().inflate(R.menu.menu_back, menu);
        MenuItem item_back = menu.findItem(R.id.back);
        MenuItem item_alertas = menu.findItem(R.id.teEscuchamos);
        MenuItem cambiarEmpresa = menu.findItem(R.id.cambiarEmpresa);
        item_back.setOnMenuItemClickListener(menuItem -> {
            // Routing through onBackPressed means the toolbar back item follows the same ordering
            // as the hardware back button.
            onBackPressed();
            return true;
        });

        item_alertas.setOnMenuItemClickListener(menuItem -> {
            // The title is set before the fragment opens; the alerts screen goes through the same
            // replace without a back stack.
            setTitle("Alertas");
            openFragment(new AlertasFragment());
            return true;
        });

        cambiarEmpresa.setOnMenuItemClickListener(menuItem -> {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("¿Desea cambiar de empresa?")
                    .setConfirmText("SI")
                    .setCancelText("NO")
                    .setConfirmClickListener(sweetAlertDialog -> {
                        // Preferences are cleared before login starts. NEW_TASK with CLEAR_TASK
                        // then removes this activity's task, so no old screen remains behind the
                        // login.
                        clearConfigPrefs();
                        Intent mIntent = new Intent( this , LoginActivity.class );
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(mIntent);
                        sweetAlertDialog.dismissWithAnimation();
                    })
                    .show();
            return true;
        });

        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Uses ceiling division: a 3,200,001-character string with maxLength 1,600,000 gives
     * (3,200,001 + 1,599,999) / 1,600,000 = 3 parts, the last one a single character. An empty
     * string yields an empty list. maxLength must be positive, since zero throws
     * ArithmeticException.
     */
    public List<String> separarporTamaño(String s, int maxLength) {
        int size = (s.length() + maxLength - 1) / maxLength;
        List<String> parts = new ArrayList<>(size);
        int startIndex = 0;

        for (int i = 0; i < size; i++) {
            parts.add(s.substring(startIndex, Math.min(s.length(), startIndex + maxLength)));
            startIndex += maxLength;
        }

        return parts;
    }

    /**
     * Posts project type, company and estado 0 to ENDPOINT_GET_PROYECTOS. datos becomes
     * proyectosList and actividad becomes comboActividades, then the screen named by
     * codigoFragment opens. A missing array or field throws, is logged, and leaves the screen
     * unchanged.
     */
    private void wsGetProyectos(String codigoFragment, String tipo_proyecto){

        dialog.loading();
        // The host is read fresh from storage here, unlike wsGetTimeGps, wsSaveSeguimiento and
        // wsGetNivelApp, which use mHost loaded at construction.
        String URL = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_PROYECTOS;

        StringRequest stringRequest = new StringRequest ( Request.Method.POST , URL , response -> {
            Log.e("resp", response);
            try {
                JSONObject jsonpRINCIPAL = new JSONObject(response);
                JSONArray mJSONArray = jsonpRINCIPAL.getJSONArray("datos");
                JSONArray mJSONArrayActividad = jsonpRINCIPAL.getJSONArray("actividad");
                // Cleared before refilling, so projects from an earlier call do not carry over; an
                // empty datos array leaves the list empty.
                proyectosList.clear();

                if (mJSONArray.length() != 0) {
                    for(int i=0; i < mJSONArray.length(); i++) {
                        JSONObject objeto = new JSONObject(mJSONArray.get(i).toString() );
                        Proyectos proyecto = new Proyectos(
                                objeto.getString("proy_codigo"),
                                objeto.getString("proy_alias"),
                                objeto.getString("proy_tipo")
                        );
                        proyectosList.add(proyecto);
                    }
                }

                ObjectMapper mobject = new ObjectMapper();
                // Jackson builds an ArrayList for a List target, which this cast depends on.
                comboActividades = (ArrayList<SimpleCombo>) mobject.readValue(mJSONArrayActividad.toString(), new TypeReference<List<SimpleCombo>>(){});

                // Only these three codes open a screen. Any other code ends with the lists filled
                // and nothing shown.
                if(codigoFragment.equals("LiquidacionMaterialesFragment")) {
                    openFragment(LiquidacionMaterialesFragment.newInstance("LiquidacionMaterialesFragment", (ArrayList<Proyectos>) proyectosList));
                } else if(codigoFragment.equals("ListMaterialesATCFragment")) {
                    openFragment(ListMaterialesATCFragment.newInstance((ArrayList<Proyectos>) proyectosList, comboActividades, codigoFragment));
                } else if(codigoFragment.equals("ListMaterialesATCFragment2")) {
                    openFragment(ListMaterialesATCFragment.newInstance((ArrayList<Proyectos>) proyectosList, comboActividades, codigoFragment));
                }

                dialog.dimmis();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dimmis();
        } , error -> {

            // ServerError and NoConnectionError each get a toast; any other error is only logged.
            // The dialog is dismissed on every error path.
            if ( error instanceof ServerError){
                Log.e("error", error.toString());
                Toast.makeText( getApplicationContext() , "SERVER ERROR", Toast.LENGTH_SHORT ).show();
                dialog.dimmis();
            }

            if( error instanceof NoConnectionError ){
                Log.e("error", "SIN CONEXION A INTERNET" );
                Toast.makeText( getApplicationContext() , "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT ).show();
                dialog.dimmis();
            }
            error.printStackTrace();
            dialog.dimmis();
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put( Constantes.JSON_TIPO_PROYECTO, tipo_proyecto );
                params.put( Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa() );
                params.put( Constantes.JSON_ESTADO, "0");
                return params;
            }
        };

        // Queueing returns at once. Volley delivers the response and error handlers later on the
        // main thread, which is why they may call openFragment.
        GenericUtil.colaSolicitudes( getApplicationContext() ).add( stringRequest );
    }

    /**
     * Posts company and worker code, under JSON_COD_PERFIL, to ENDPOINT_GET_TIPO_INSPECCION. The
     * body is parsed as a bare JSON array of Inspecciones, and CheckListVehicularFragment opens
     * only for the two checklist codes.
     */
    private void wsGetTipoDeInspeccion(String codigoFragment, String cod_menu){

        dialog.loading();
        String URL = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_TIPO_INSPECCION;

        StringRequest stringRequest = new StringRequest ( Request.Method.POST , URL , response -> {
            try {
                inspeccionesList.clear();

                ObjectMapper mObjectMapper = new ObjectMapper();
                inspeccionesList = (ArrayList<Inspecciones>) mObjectMapper.readValue(response, new TypeReference<List<Inspecciones>>(){});

                if(codigoFragment.equals("CheckListVehicularFragment") || codigoFragment.equals("CheckListVehicularFragment2")) {
                    openFragment(CheckListVehicularFragment.newInstance(inspeccionesList, codigoFragment));
                }
                dialog.dimmis();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dimmis();
        } , error -> {

            if ( error instanceof ServerError){
                Log.e("error", error.toString());
                Toast.makeText( getApplicationContext() , "SERVER ERROR", Toast.LENGTH_SHORT ).show();
                dialog.dimmis();
            }

            if( error instanceof NoConnectionError ){
                Log.e("error", "SIN CONEXION A INTERNET" );
                Toast.makeText( getApplicationContext() , "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT ).show();
                dialog.dimmis();
            }
            error.printStackTrace();
            dialog.dimmis();
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put( Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa() );
                params.put( Constantes.JSON_COD_PERFIL, mUsuario.getCod_auxiliar() );
                return params;
            }
        };

        GenericUtil.colaSolicitudes( getApplicationContext() ).add( stringRequest );
    }

    /**
     * Posts company, inspection type, access level and user to ENDPOINT_GET_INSPECCIONES_SSOMA.
     * The datos array becomes tipoInspeccions, and InspeccionesFragment opens only for the two
     * SSOMA codes with a non-empty list.
     */
    private void wsGetTipoDeInspeccionSsoma(String codigoFragment, String cod_tipoinspeccion, String nivelacceso){

        dialog.loading();

        String URL = OptionHost.findById(OptionHost.class, 1L).getHost() + Conexion.ENDPOINT_GET_INSPECCIONES_SSOMA;

        StringRequest stringRequest = new StringRequest ( Request.Method.POST , URL , response -> {
            try {
                Log.e("response",response);
                tipoInspeccions.clear();
                JSONObject jsonpRINCIPAL = new JSONObject(response);
                JSONArray mJSONArray = jsonpRINCIPAL.getJSONArray("datos");

                ObjectMapper mObjectMapper = new ObjectMapper();
                tipoInspeccions = (ArrayList<TipoInspeccion>) mObjectMapper.readValue(mJSONArray.toString(), new TypeReference<List<TipoInspeccion>>(){});

                // The literal InspeccionesFragment1 equals MENU_INSPECCION_PREVENCION, so both
                // SSOMA codes pass this check.
                if((codigoFragment.equals("InspeccionesFragment1") || codigoFragment.equals(MENU_INSPECCION_CALIDAD)) && !tipoInspeccions.isEmpty()) {
                    openFragment(InspeccionesFragment.newInstance(codigoFragment, tipoInspeccions));
                }
                dialog.dimmis();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dimmis();
        } , error -> {

            if ( error instanceof ServerError){
                Log.e("error", error.toString());
                Toast.makeText( getApplicationContext() , "SERVER ERROR", Toast.LENGTH_SHORT ).show();
                dialog.dimmis();
            }

            if( error instanceof NoConnectionError ){
                Log.e("error", "SIN CONEXION A INTERNET" );
                Toast.makeText( getApplicationContext() , "SIN CONEXION A INTERNET", Toast.LENGTH_SHORT ).show();
                dialog.dimmis();
            }
            error.printStackTrace();
            dialog.dimmis();
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put( Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa() );
                params.put( Constantes.JSON_TIPO_INSPECCION , cod_tipoinspeccion);
                params.put( Constantes.JSON_NIVEL_ACCESO , nivelacceso);
                params.put( Constantes.JSON_COD_USE, mUsuario.getUsuario() );
                return params;
            }
        };

        GenericUtil.colaSolicitudes( getApplicationContext() ).add( stringRequest );
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reacts only to LocationUpdateEnable, passing its new value with false as the default.
        if (key.equals("LocationUpdateEnable")) {
            setButtonState(sharedPreferences.getBoolean("LocationUpdateEnable", false));
        }
    }

    //region Servicio

    MyBackgroundService mService = null;
    /**
     * mBound is true only between onServiceConnected and either onServiceDisconnected or onStop's
     * unbind.
     */
    boolean mBound = false;
    /**
     * mService is assigned before the callback and ready flag are set, so onServiceReady finds it
     * non-null even if setServiceReady calls it straight away.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast requires the service to run in this process and return its LocalBinder from
            // onBind.
            MyBackgroundService.LocalBinder localBinder = (MyBackgroundService.LocalBinder) iBinder;
            mService = localBinder.getService();
            mService.setServiceReadyCallback(PrincipalActivity.this);
            mService.setServiceReady(true);
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Android calls this when the service's process is lost, not after unbindService;
            // onStop clears mBound itself.
            mService = null;
            mBound = false;
        }
    };
    //endregion

    private void setButtonState(boolean trackingLocation) {
    }
    /**
     * Counts pauses of this activity instance. The first pause leaves the service flag false; the
     * second and every later pause set it true and save it.
     */
    int cont = 0;
    @Override
    protected void onPause() {
        super.onPause();
        cont++;
        if (cont > 1) {
            mUsuario.setService(true);
            mUsuario.save();
        }
    }

    /**
     * Delivered on the main thread. Each event registers a one-shot battery receiver, and because
     * the battery-changed broadcast is sticky, the receiver gets the current battery state as soon
     * as it is registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onListenLocation(SendLocationToActivity event) {

        if (event != null) {

            BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Unregistering first keeps the receiver to one battery reading per location
                    // event.
                    context.unregisterReceiver(this);

                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    int currentLevel = -1;
                    if (level >= 0 && scale > 0) {
                        // The battery level is scaled to a percentage, for example level 45 with
                        // scale 100 gives 45, and level 3 with scale 4 gives 75. Missing extras
                        // leave -1, which is what gets sent.
                        currentLevel = (level * 100) / scale;
                    }

                    if(!mUsuario.getService()){
                        Log.e("baterioa principal", "" + currentLevel);
                        // The GPS window request is queued asynchronously, so the check below uses
                        // the window values saved by earlier responses, not this call's answer.
                        wsGetTimeGps(mUsuario.getUsua_perfil());
                        // Tracking is posted only when start, end and interval are all non-zero,
                        // so a user without a configured window is never tracked.
                        if( mUsuario.getInicio_gps() != 0 && mUsuario.getFin_gps() != 0 && mUsuario.getIntervalo_gps() != 0 ){
                            Date date = new Date();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.UK);
                            String dnew = dateFormat.format(date);
                            Double _inicial = mUsuario.getInicio_gps();
                            Double _final = mUsuario.getFin_gps();
                            // With Locale.UK and HH:mm, 14:05 becomes 14.05. With a window of 8.0
                            // to 18.3 that is inside the bounds, and both bounds are inclusive.
                            Double _actual = Double.parseDouble(dnew.replace(":", "."));
                            if( _inicial <= _actual && _final >= _actual ){
                                // Latitude is sent as coordx and longitude as coordy, with the
                                // battery percentage, all as strings.
                                wsSaveSeguimiento(mUsuario.getUsua_perfil(), ""+event.getLocation().getLatitude(), ""+event.getLocation().getLongitude(), ""+currentLevel);
                            }
                        }
                    }

                }
            };
            IntentFilter batteryLevelFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            this.registerReceiver(mBatInfoReceiver, batteryLevelFilter);

            }


    }

    /**
     * Posts the profile and company with no loading dialog. For each datos row it parses start,
     * end and interval, and saves the user only when one of them differs, so with several rows the
     * last one wins. Parse failures and errors are only logged.
     */
    private void wsGetTimeGps(String cod_trab){

        String URL = mHost.getHost() + Conexion.ENDPOINT_GET_TIME_GPS;

        StringRequest stringRequest = new StringRequest ( Request.Method.POST , URL , response -> {
            try {

                JSONObject jsonpRINCIPAL = new JSONObject(response);
                JSONArray mJSONArray = jsonpRINCIPAL.getJSONArray("datos");


                if (mJSONArray.length() != 0) {
                    for(int i=0; i < mJSONArray.length(); i++) {
                        JSONObject objeto = new JSONObject(mJSONArray.get(i).toString() );

                        if( Double.parseDouble(objeto.getString("inicio_gps")) != mUsuario.getInicio_gps() ||
                                Double.parseDouble(objeto.getString("fin_gps")) != mUsuario.getFin_gps() ||
                                Integer.parseInt(objeto.getString("intervalo_gps")) != mUsuario.getIntervalo_gps() ) {
                            mUsuario.setInicio_gps(Double.parseDouble(objeto.getString("inicio_gps")));
                            mUsuario.setFin_gps(Double.parseDouble(objeto.getString("fin_gps")));
                            mUsuario.setIntervalo_gps(Integer.parseInt(objeto.getString("intervalo_gps")));
                            mUsuario.save();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } , error -> {
            if ( error instanceof ServerError){
                Log.e("error", "SERVER ERROR");
            }

            if( error instanceof NoConnectionError ){
                Log.e("error", "SIN CONEXION A INTERNET" );
            }
            error.printStackTrace();
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put( Constantes.JSON_COD_PERFIL, cod_trab );
                params.put( Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa() );

                return params;
            }
        };

        GenericUtil.colaSolicitudes(getApplicationContext()).add(stringRequest);
    }
    /**
     * Posts company, profile, coordinates and battery level. The response and any errors are only
     * logged, with no retry here.
     */
    private void wsSaveSeguimiento(String cod_trab, String coordx, String coordy, String bateria){

        String URL = mHost.getHost() + Conexion.ENDPOINT_SAVE_SEGUIMIENTO_PERSONAL;

        StringRequest stringRequest = new StringRequest ( Request.Method.POST , URL , response -> {
            Log.e("save_seguimiento", response);
        } , error -> {
            if ( error instanceof ServerError){
                Log.e("error", "SERVER ERROR");
            }

            if( error instanceof NoConnectionError ){
                Log.e("error", "SIN CONEXION A INTERNET" );
            }
            error.printStackTrace();

        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put( Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put( Constantes.JSON_COD_PERFIL, cod_trab);
                params.put( Constantes.JSON_CORD_X, coordx);
                params.put( Constantes.JSON_CORD_y, coordy);
                params.put( Constantes.JSON_BATERIA, bateria);
                Log.e("params", params.toString());
                return params;
            }
        };

        GenericUtil.colaSolicitudes(getApplicationContext()).add(stringRequest);
    }

    /**
     * Posts company, user and menu code to ENDPOINT_GET_NIVEL_APP. It opens one of four screens
     * chosen by menu_fragment, passing the raw response; any other value just closes the dialog.
     * Unlike wsGetProyectos, errors show no toast.
     */
    public void wsGetNivelApp(String cod_menu, String menu_fragment){

        dialog.loading();
        String URL = mHost.getHost() + Conexion.ENDPOINT_GET_NIVEL_APP;

        StringRequest stringRequest = new StringRequest ( Request.Method.POST , URL , response -> {
            try {
                if (menu_fragment.equals(MENU_CONSULTA_INSPECCIONES)) {
                    openFragment(ConsultarInspeccionFragment.newInstance(response));
                }
                if (menu_fragment.equals(MENU_INSPECCION_ASIGNADAS)) {
                    openFragment(ListarInspeccionesAsigFragment.newInstance(response, new ArrayList<>()));
                }
                if (menu_fragment.equals(MENU_INSPECCION_DESCARGO)) {
                    openFragment(ListaDescargosFragment.newInstance(response));
                }

                if (menu_fragment.equals(MENU_CONSULTA_HISTORICA_PATENTE)) {
                    openFragment(ConsultaHistoricaPatenteFragment.newInstance(response));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.dimmis();
        } , error -> {
            if ( error instanceof ServerError){
                Log.e("error", error.toString());
            }

            if( error instanceof NoConnectionError ){
                Log.e("error", "SIN CONEXION A INTERNET" );
            }
            error.printStackTrace();
            dialog.dimmis();
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put( Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa() );
                params.put( Constantes.JSON_COD_USE, mUsuario.getUsuario() );
                params.put( Constantes.JSON_COD_MENU, cod_menu );

                return params;
            }
        };
        GenericUtil.colaSolicitudes(getApplicationContext()).add(stringRequest);
    }

    public void setToolbarTitle(String title) {
        // toolbar is null until onCreate finds it, so the check keeps early callers from failing.
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    /**
     * Sends the worker code in a one-item list. A response of 1 opens the odometer screen with
     * true and hides llNavView until isObligatorioBack shows it again. Any other answer leaves the
     * screen as it is.
     */
    private void validarOdometraje(){

        ArrayList<String> list = new ArrayList<>();
        list.add(mUsuario.getCod_auxiliar());

        VolleyReturns mVolleyReturns = new VolleyReturns(this);
        mVolleyReturns.wsGetValidaOdometro(list, (response, progressDialog) -> {
            Log.e("respOdo", response);
            progressDialog.dimmis();
            if (response.equals("1")){
                openFragment(ControlOdometroFragment.newInstance(true, this,"2"));
                setTitle( "Control Odometro" );
                llNavView.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Users of tipo SCON always keep the menu. For the rest, any count other than zero hides it: n
     * = 3 hides the menu and n = 0 shows it.
     */
    @Override
    public void validPendientes(int n) {
        if (!mUsuario.getTipo().equals("SCON")) {
            if (n == 0) {
                elvMainMenu.setVisibility(View.VISIBLE);
            } else {
                elvMainMenu.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Restores the navigation view hidden by validarOdometraje once the mandatory odometer screen
     * releases the user.
     */
    @Override
    public void isObligatorioBack() {
        llNavView.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the bound service once it is ready, and starts that service's location updates. It
     * relies on mService having been set in onServiceConnected.
     */
    @Override
    public void onServiceReady() {

        Log.e("start-serviceloc", "service loc");
        mService.requestLocationUpdates();
    }

    //endregion

}
