/*
 * Shows and edits the physical stock count of one inventory register: each material row compares
 * system stock with counted stock, and the top of the screen shows price-weighted totals. The
 * rows, the system serials and the counted serials arrive through the fragment arguments.
 * onCreateView, and later wsStocksFisicos after each reload, recomputes the totals and fills two
 * shared lists: rows with a positive difference, and materials whose serial count does not match
 * their system stock. The finalize action and the return-guide action read those two lists. State
 * "0" keeps the inventory editable: counted quantities and serials can be saved, and each row edit
 * recomputes that row's difference and totals locally. Closing a serial dialog after a save or
 * delete triggers a full reload. Photos gathered by TakeFotoDialog are posted by the wsSaveFotos
 * background task.
 */
package com.garrevan.genoxx.Fragments.InventarioFisico;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Fragments.BaseLocationFragment;
import com.garrevan.genoxx.Fragments.Common.BuscarMaterialFragment;
import com.garrevan.genoxx.Fragments.fullscreendialog.VisualizerDialogFragment;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.garrevan.genoxx.Helpers.TakeFotoDialog;
import com.garrevan.genoxx.Helpers.VolleyGeneric;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.OptionHost;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.Fotos;
import com.garrevan.genoxx.models.InventarioGenerado;
import com.garrevan.genoxx.models.StockFisico;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BuscarMaterialFragment.OnSelectItem because buscadorMateriales passes this fragment
 * to the search screen, and the search screen reports the chosen material back through
 * onSelectItem.
 */
public class GrabarStockFisicoFragment extends BaseLocationFragment implements BuscarMaterialFragment.OnSelectItem{
    @Override
    public void onSelectItem(String codigo, String nombre) {
        // The picked code and name go straight into the add-material dialog, which saves the new
        // row and then reloads the whole inventory.
        armarDialog(codigo, nombre);
    }

    /**
     * Pairs one material code with one serial number. The fragment keeps two lists of these:
     * system serials from the "datos2" array and counted serials from the "datos3" array. Both
     * lists are filtered by material code to count the serials per material.
     */
    public static class TotalSerie implements Parcelable{
        private String mate_codigo;
        private String serie;

        public TotalSerie(String mate_codigo, String serie) {
            this.mate_codigo = mate_codigo;
            this.serie = serie;
        }

        /**
         * Reads the fields in the same order writeToParcel writes them, code first and serial
         * second; changing one order without the other swaps the two values.
         */
        protected TotalSerie(Parcel in) {
            mate_codigo = in.readString();
            serie = in.readString();
        }

        /**
         * Standard Parcelable creator: rebuilds single items through the Parcel constructor and
         * allocates arrays of the requested size.
         */
        public static final Creator<TotalSerie> CREATOR = new Creator<TotalSerie>() {
            @Override
            public TotalSerie createFromParcel(Parcel in) {
                return new TotalSerie(in);
            }

            @Override
            public TotalSerie[] newArray(int size) {
                return new TotalSerie[size];
            }
        };

        public String getMateCodigo(){
            return mate_codigo;
        }

        public String getSerie(){
            return serie;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Write order here must match the read order in the Parcel constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mate_codigo);
            dest.writeString(serie);
        }

        @Override
        public String toString(){
            // Builds JSON-like text by concatenation with the values inserted as they are; for
            // example code M1 and serial S9 give {"mate_codigo":"M1", "serie":"S9"}.
            return "{\"mate_codigo\":\"" + mate_codigo + "\", \"serie\":\"" + serie + "\"}";
        }

    }
    /**
     * Notified only after the server confirms that the inventory was finalized, so the screen that
     * opened this one can refresh its own list before this fragment is popped.
     */
    public interface OnUpdateList {
        void onUpdateList();
    }
    //listas
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys: PARAM1 holds the stock rows, PARAM2 the system serials, PARAM4 the counted
     * serials, and PARAM3 the optional inventory header.
     */
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    /**
     * Key for the state string that decides between editable ("0") and read-only behaviour
     * throughout the screen.
     */
    private static final String ARG_ESTADO = "ARG_ESTADO";
    /**
     * System serials per material. wsStocksFisicos replaces this with a new list, so a holder of
     * the old reference, such as an opened guide screen, keeps the earlier data.
     */
    ArrayList<TotalSerie> arrTotalSerie = new ArrayList<>();
    /**
     * Counted serials per material, filled from "datos3" on reload and handed on to the
     * return-guide screen.
     */
    ArrayList<TotalSerie> arrTotalSerieFisico = new ArrayList<>();
    /**
     * Inventory rows shown by the adapter. It must hold at least one row, because the title, every
     * request and the photo upload read the register code from index 0.
     */
    private ArrayList<StockFisico> listStockFisico;
    /**
     * Replaced in onCreate by the PARAM3 argument, which is absent when the state-only newInstance
     * is used, so this can be null afterwards; backAction checks for that case.
     */
    InventarioGenerado itmInventario = new InventarioGenerado();
    /**
     * Codes of materials that have at least one system serial but a serial count that differs from
     * their system stock; when it is non-empty, finalizing first shows an extra confirmation.
     */
    ArrayList<String> arrIrregularCantidadSeries = new ArrayList<>();
    /**
     * Rows whose difference (system minus counted) is above zero; the return guide is built only
     * from these and refuses to open when the list is empty.
     */
    ArrayList<StockFisico> arrDiferenciasPositivas = new ArrayList<>();
    /**
     * "0" means the inventory is still open for editing; any other value makes rows read-only and
     * shows the return-guide action instead.
     */
    String mEstado;
    /**
     * Set directly on the instance by createFragment rather than stored in the arguments, so a
     * fragment recreated from its Bundle alone has no listener; finalizing checks for null.
     */
    OnUpdateList listener;
    private List<Fotos> fotosList = new ArrayList<>();
    private TakeFotoDialog dialogFotos;
    /**
     * Photo upload requires at least minFotos items, and the photo dialog is built with maxFotos
     * as its limit.
     */
    private int minFotos = 1;
    private int maxFotos = 10;
    /**
     * Counted serials of the material whose serial dialog is open. The left SeriesAdapter shows
     * this list and compares against it, so it is cleared and refilled in place rather than
     * replaced when a new dialog loads.
     */
    ArrayList<String> datatempSeries = new ArrayList<>();
    /**
     * System serials of the material whose serial dialog is open; shown by the right SeriesAdapter
     * and checked before asking the server about a typed serial.
     */
    ArrayList<String> datatempSeriesStock = new ArrayList<>();

    //componentes
    RecyclerView recyclerView;
    TextInputEditText etBuscar, etNroSerie;
    TextView tvTitle, tvTotalSistema_tl, tvTotalFisico_tl, tvTotalDiferencia_tl;
    FloatingActionsMenu flopciones;
    FloatingActionButton flFinalizar, flGuiaDevolucion, flAddMaterial, flImprimir, flFotos, flFotosSustento;
    MaterialesFisicosAdapter materialesFisicosAdapter;

    /**
     * Used when no inventory header is available: PARAM3 is left out, so itmInventario ends up
     * null and only the explicit state string drives the screen.
     */
    public static GrabarStockFisicoFragment newInstance(ArrayList<StockFisico> stockFisico, ArrayList<TotalSerie> totalSerie, ArrayList<TotalSerie> totalSerieFisico, String estado, OnUpdateList listener) {
        return createFragment(stockFisico, totalSerie, totalSerieFisico, null, estado, listener);
    }

    /**
     * The state is read from the inventory itself, so the inventory must not be null here.
     */
    public static GrabarStockFisicoFragment newInstance(ArrayList<StockFisico> stockFisico, ArrayList<TotalSerie> totalSerie,ArrayList<TotalSerie> totalSerieFisico, InventarioGenerado inventario, OnUpdateList listener) {
        return createFragment(stockFisico, totalSerie,totalSerieFisico, inventario, inventario.getEstado(), listener);
    }

    /**
     * The lists are put in the Bundle, while the listener goes onto the instance field because a
     * callback cannot be stored in arguments.
     */
    private static GrabarStockFisicoFragment createFragment(ArrayList<StockFisico> stockFisico, ArrayList<TotalSerie> totalSerie, ArrayList<TotalSerie> totalSerieFisico ,InventarioGenerado inventario, String estado, OnUpdateList listener) {
        GrabarStockFisicoFragment fragment = new GrabarStockFisicoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, stockFisico);
        args.putSerializable(ARG_PARAM2, totalSerie);
        args.putSerializable(ARG_PARAM4, totalSerieFisico);
        if (inventario != null) {
            args.putSerializable(ARG_PARAM3, inventario);
        }
        args.putString(ARG_ESTADO, estado);
        fragment.listener = listener;
        fragment.setArguments(args);
        return fragment;
    }


    public GrabarStockFisicoFragment() {
        // Required empty public constructor
    }

    /**
     * Registered in onCreate because activity-result launchers have to be registered before the
     * fragment is started. A scan result is written into etNroSerie, the field of the most
     * recently opened serial dialog.
     */
    ActivityResultLauncher<ScanOptions> barcodeLauncher;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listStockFisico = (ArrayList<StockFisico>) getArguments().getSerializable(ARG_PARAM1);
            arrTotalSerie = (ArrayList<TotalSerie>) getArguments().getSerializable(ARG_PARAM2);
            arrTotalSerieFisico = (ArrayList<TotalSerie>) getArguments().getSerializable(ARG_PARAM4);
            itmInventario = (InventarioGenerado) getArguments().getSerializable(ARG_PARAM3);
            mEstado = getArguments().getString(ARG_ESTADO);
        }
        barcodeLauncher = registerForActivityResult(new ScanContract(),
                result -> {
                    // A null content means the scanner was closed without reading a code, so only
                    // a toast is shown and the serial field stays untouched.
                    if(result.getContents() == null) {
                        Toast.makeText(mActivity, "Cancelled", Toast.LENGTH_LONG).show();
                    } else {
                        etNroSerie.setText(result.getContents());
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_grabar_stock_fisico, container, false);
        // View lookups run before any listener is attached; the adapters and dialogs below all
        // reach these views through the fields.
        etBuscar = rootView.findViewById(R.id.etBuscar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        flopciones = rootView.findViewById(R.id.flopciones);
        flFinalizar = rootView.findViewById(R.id.flFinalizar);
        flGuiaDevolucion = rootView.findViewById(R.id.flGuiaDevolucion);
        flAddMaterial = rootView.findViewById(R.id.flAddMaterial);
        flImprimir = rootView.findViewById(R.id.flImprimir);
        flFotos = rootView.findViewById(R.id.flFotos);
        flFotosSustento = rootView.findViewById(R.id.flFotosSustento);
        tvTotalSistema_tl = rootView.findViewById(R.id.tvTotalSistema_tl);
        tvTotalFisico_tl = rootView.findViewById(R.id.tvTotalFisico_tl);
        tvTotalDiferencia_tl = rootView.findViewById(R.id.tvTotalDiferencia_tl);
        // Search text is upper-cased as it is typed and capped at 250 characters; the filter
        // itself compares in lower case, so the casing does not affect matching.
        etBuscar.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(250)});
        getCoordenada();

        // The title takes the register code, profile and warehouse name from the first row only,
        // on the basis that every row of one inventory shares them.
        tvTitle.setText(listStockFisico.get(0).getRegi_codigo()+"\n"+listStockFisico.get(0).getCodi_perfil() + " - " + listStockFisico.get(0).getAlma_nombre());
        // Editable state: add material, photo, PDF, supporting-photo and finalize actions are
        // shown and the return guide is hidden. Any other state hides the editing actions and
        // shows the guide and PDF actions.
        if(mEstado.equals("0")){
            flopciones.setVisibility(View.VISIBLE);
            flGuiaDevolucion.setVisibility(View.GONE);
            flAddMaterial.setVisibility(View.VISIBLE);
            flImprimir.setVisibility(View.VISIBLE);
            flFotosSustento.setVisibility(View.VISIBLE);
            flFinalizar.setVisibility(View.VISIBLE);
            // validaPermisos also starts the permission request when a permission is missing, so
            // the photo button can become visible later through onRequestPermissionsResult.
            if (validaPermisos()) {
                flFotos.setVisibility(View.VISIBLE);
            }else
                flFotos.setVisibility(View.GONE);
        }else{
            flopciones.setVisibility(View.VISIBLE);
            flGuiaDevolucion.setVisibility(View.VISIBLE);
            flAddMaterial.setVisibility(View.GONE);
            flFotos.setVisibility(View.GONE);
            flImprimir.setVisibility(View.VISIBLE);
            flFotosSustento.setVisibility(View.GONE);
            flFinalizar.setVisibility(View.GONE);
        }

        // The first callback replaces fotosList with the dialog's full photo set each time it
        // fires. The last callback starts the upload through grabarFotos, which enforces the
        // minimum count.
        dialogFotos = new TakeFotoDialog(maxFotos, allPhotos -> {
            fotosList.clear();
            fotosList.addAll(allPhotos);
        }, true, true, () -> {
            grabarFotos();
        });
        flFotos.setOnClickListener(v -> {
            // Coordinates are requested again before the dialog opens, so the upload can send a
            // recent position.
            getCoordenada();
            dialogFotos.show(getParentFragmentManager(), "fotoxd");
        });

        materialesFisicosAdapter = new MaterialesFisicosAdapter(listStockFisico, mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        // The cache size equals the row count, so RecyclerView can keep a bound view for every row
        // instead of rebinding it when it scrolls back.
        recyclerView.setItemViewCacheSize(listStockFisico.size());
        recyclerView.setAdapter(materialesFisicosAdapter);

        // Sums the price-weighted columns over every row; for example rows with total_sistema
        // "10.5" and "4" give 14.5, shown with two decimals. Any value that is not a number makes
        // parseDouble throw here.
        double totalSistema = 0;
        double totalFisico = 0;
        double totalDiferencia = 0;
        // Both derived lists are cleared before they are rebuilt, so a repeated pass does not add
        // duplicates.
        arrDiferenciasPositivas.clear();
        arrIrregularCantidadSeries.clear();
        for (StockFisico stockFisico: listStockFisico){
            totalSistema += Double.parseDouble(stockFisico.getTotal_sistema());
            totalFisico += Double.parseDouble(stockFisico.getTotal_fisico());
            totalDiferencia += Double.parseDouble(stockFisico.getTotal_diferencia());

            // The difference is system minus counted, so a positive value means fewer units were
            // counted than the system holds; system 5 and counted 3 give 2, and the row is
            // collected for the return guide.
            if(Double.parseDouble(stockFisico.getDiferencia()) > 0){
                arrDiferenciasPositivas.add(stockFisico);
            }

            // Counts this material's system serials by matching material codes; for system stock 5
            // with 3 serials the material is flagged. A material without serials is never flagged,
            // whatever its stock.
            List<TotalSerie> seriesDelMaterial = arrTotalSerie.stream()
                    .filter(seri -> seri.getMateCodigo().equals(stockFisico.getMate_codigo()))
                    .collect(Collectors.toList());
            double cantidadMaterialSistema = Double.parseDouble(stockFisico.getStock_sistema());

            // The serial count is an int compared with a double stock, so fractional stock such as
            // 2.5 never matches and is always flagged when serials exist.
            if(!seriesDelMaterial.isEmpty() && seriesDelMaterial.size() != cantidadMaterialSistema){
                arrIrregularCantidadSeries.add(stockFisico.getMate_codigo());
            }

        }

        tvTotalSistema_tl.setText(formatearNumero(totalSistema, 2));
        tvTotalFisico_tl.setText(formatearNumero(totalFisico, 2));
        tvTotalDiferencia_tl.setText(formatearNumero(totalDiferencia, 2));

        // Every keystroke refilters the adapter, and wsStocksFisicos reapplies the current text
        // after a reload.
        etBuscar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                materialesFisicosAdapter.filtrado(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        flFinalizar.setOnClickListener(v->{
            wsSaveFinalizaInventario();
        });
        flGuiaDevolucion.setOnClickListener(v->{
            wsGenerarGuiaDevolucion();
        });
        flAddMaterial.setOnClickListener(v -> {
            buscadorMateriales();
        });

        flImprimir.setIconDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_pdf));
        flImprimir.setOnClickListener(v->{
            // Asks the server for the printable report and opens the returned address in the
            // full-screen viewer as a pdf. A failure only prints the stack trace and shows the
            // user nothing.
            wsObtenerUrlPdf(mActivity, new ResponseCallback() {
                @Override
                public void onSuccess(String pdfUrl) {
                    VisualizerDialogFragment dialog = VisualizerDialogFragment.Companion.newInstance(pdfUrl,"pdf","");
                    dialog.show(mActivity.getSupportFragmentManager(),"VisualizerDialogFragment");
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                }
            });
        });
        // The icon is set in code rather than in the layout, and getContext() must be non-null
        // here, which holds while the view is being created.
        flFotosSustento.setIconDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_folder_w));
        flFotosSustento.setOnClickListener(v->{
            // Uses add plus hide rather than replace, so this fragment keeps its view and state
            // while the supporting-photo screen is on top, and the back button returns to it.
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(R.id.content, DatosFotosFragment.newInstance(listStockFisico.get(0).getRegi_codigo()))
                    .hide(this)
                    .addToBackStack(null)
                    .commit();
        });
        return rootView;
    }
    /**
     * Carries the outcome of wsObtenerUrlPdf: the resolved file address on success, or the
     * exception raised while processing the reply.
     */
    public interface ResponseCallback {
        void onSuccess(String pdfUrl);
        void onError(Exception e);
    }

    /**
     * Sends the company code and the configured host as parameters to the print endpoint for this
     * register's code. The reply is expected to be a script redirect, and the address is cut out
     * of it.
     */
    public void wsObtenerUrlPdf(Context context, ResponseCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
        params.put("END_POINT", mHost.getHost());

        VolleyGeneric volleyGeneric = new VolleyGeneric(context);
        String url = Conexion.ENDPOINT_IMPRIMIR_INVENTARIO_FISICO + "/" + listStockFisico.get(0).getRegi_codigo();
        volleyGeneric.volleyEndpoint(params, url, (response, loading) -> {
            try {
                // Procesar la respuesta
                String fileUrl = response.replace("<script> location.href='", "").replace("'; </script>", "");

                // Llamar al callback de éxito con la URL procesada
                callback.onSuccess(fileUrl);
            } catch (Exception e) {
                // Llamar al callback de error
                callback.onError(e);
            } finally {
                // Asegurar que el diálogo de carga se cierre
                if (loading != null) {
                    // Runs in finally so the loading dialog closes whether the callback succeeded
                    // or threw.
                    loading.dimmis();
                }
            }
        });
    }


    /**
     * Fewer photos than minFotos only shows a toast; otherwise the background upload starts with
     * rootView as the anchor for its error Snackbar.
     */
    private void grabarFotos() {
        getCoordenada();
        if(fotosList.size() >= minFotos){
            new GrabarStockFisicoFragment.wsSaveFotos(rootView).execute();
        } else {
            Toast.makeText(mActivity, "Ingrese el minimo de "+minFotos+" foto(s)", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shown when the user denied a permission earlier or refused it just now; Accept asks again
     * with the same request code 100 that onRequestPermissionsResult listens for.
     */
    private void cargarDialogoRecomendacion() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setTitle("Permisos Desactivados");
        dialog.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App");

        dialog.setPositiveButton("Aceptar", (dialogInterface, which) -> requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100));
        dialog.show();
    }
    /**
     * Returns true only when camera and storage are both granted. Otherwise it starts an
     * explanation dialog or a direct request and returns false, so the caller hides the photo
     * button until a grant arrives.
     */
    private boolean validaPermisos() {

        if (mActivity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            return true;
        }

        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) ||
                shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            cargarDialogoRecomendacion();
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 100);
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Two granted results are required because exactly two permissions are requested;
            // anything else, including an empty result when the request is interrupted, shows the
            // explanation dialog again.
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                flFotos.setVisibility(View.VISIBLE);
            } else {
                cargarDialogoRecomendacion();
            }
        }
    }


    /**
     * Replaces this fragment in the container and adds it to the back stack, so Back returns here;
     * the selection still reaches this instance through the reference passed to newInstance.
     */
    private void buscadorMateriales(){
        mActivity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, BuscarMaterialFragment.newInstance(this))
                .addToBackStack(null)
                .commit();
    }
    /**
     * Builds the dialog for adding a material that is missing from this inventory. The counted
     * quantity is limited by the decimal-digits filter, and a successful save triggers a full
     * reload so the new row and totals appear.
     */
    private void armarDialog(String materialCodigo, String nombreMaterial){
        AlertDialog.Builder nAlertDialog = new AlertDialog.Builder(mActivity);
        nAlertDialog.setTitle("GRABAR NUEVO MATERIAL");
        nAlertDialog.setCancelable(false);

        View convertView = getLayoutInflater().inflate(R.layout.alert_grabar_material, null);
        TextInputEditText etMaterial = convertView.findViewById(R.id.etMaterial);
        TextInputEditText etStockFisico = convertView.findViewById(R.id.etStockFisico);
        MaterialButton btnGrabar = convertView.findViewById(R.id.btnGrabar);

        etStockFisico.setFilters(new InputFilter[]{new BaseGeneric.DecimalDigitsInputFilter(10, 2)});

        etMaterial.setText(materialCodigo + " - " + nombreMaterial);

        // The dialog cannot be cancelled by tapping outside it; only CANCELAR or a successful save
        // closes it.
        nAlertDialog.setNegativeButton("CANCELAR", (dialog1, which) -> dialog1.dismiss());

        nAlertDialog.setView(convertView);

        AlertDialog nDialog = nAlertDialog.create();

        nDialog.show();

        btnGrabar.setOnClickListener(v -> {
            // An empty field and a value of exactly zero are both rejected before any request is
            // sent.
            if(etStockFisico.getText().toString().isEmpty()){
                Toast.makeText(mActivity, "Ingrese stock para grabar", Toast.LENGTH_SHORT).show();
                return;
            } else if (Double.parseDouble(etStockFisico.getText().toString())==0){
                Toast.makeText(mActivity, "Ingrese un numero valido", Toast.LENGTH_SHORT).show();
                return;
            }

            // Disabling the button blocks repeated submits while the request runs; every reply
            // branch below enables it again.
            btnGrabar.setEnabled(false);
            closeTecladoMovilInAlertDialog(mActivity ,convertView);
            VolleyReturns volleyReturns = new VolleyReturns(mActivity);
            volleyReturns.wsSaveNewMaterialInventarioFisico(listStockFisico.get(0).getRegi_codigo(), materialCodigo, etStockFisico.getText().toString(), ((resultado, loading) -> {
                // Reply "1" means saved, so the dialog closes and the list reloads; "2" means the
                // material already exists in this warehouse and the dialog stays open; anything
                // else is a generic error.
                if (resultado.equals("1")) {
                    new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                            .setTitleText("Exito!")
                            .setContentText("Material registrado correctamente")
                            .show();
                    nDialog.dismiss();
                    flopciones.collapse();
                    wsStocksFisicos();
                } else if(resultado.equals("2")){
                    new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Opps!")
                            .setContentText("Material ya existe en este almancen")
                            .show();
                } else {
                    Toast.makeText(mActivity, "Error al grabar", Toast.LENGTH_SHORT).show();
                }
                btnGrabar.setEnabled(true);
                loading.dimmis();
            }));
        });
    }
    /**
     * Reloads the whole inventory for the current register: "datos" becomes the rows, "datos2" the
     * system serials and "datos3" the counted serials. It then rebuilds the adapter and recomputes
     * the totals and both derived lists, as onCreateView does.
     */
    private void wsStocksFisicos(){
        // The serial lists get new instances before the request, so earlier references held
        // elsewhere keep their old contents, and a failed parse leaves these lists empty.
        arrTotalSerie = new ArrayList<>();
        arrTotalSerieFisico = new ArrayList<>();
        DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();
        VolleyReturns returns = new VolleyReturns(mActivity);
        returns.wsGetStocksFisicosGenerados(listStockFisico.get(0).getRegi_codigo(), response -> {

            // Both derived lists are emptied even when the parse later fails, which leaves
            // finalizing without the mismatch warning and the guide action without rows until the
            // next successful load.
            arrDiferenciasPositivas.clear();
            arrIrregularCantidadSeries.clear();

            try{
                JSONObject jsonObject = new JSONObject(response);
                JSONArray datosArray = jsonObject.getJSONArray("datos");
                JSONArray data2Array = jsonObject.getJSONArray("datos2");
                JSONArray data3Array = jsonObject.getJSONArray("datos3");
                ObjectMapper mapper = new ObjectMapper();
                // Jackson maps each "datos" element onto StockFisico, and the result is cast to
                // ArrayList because the adapter and the other fields use that type.
                listStockFisico = (ArrayList<StockFisico>) mapper.readValue(datosArray.toString(), new TypeReference<List<StockFisico>>(){});

                for(int i = 0; i < data2Array.length();i++){
                    JSONObject jsonO = data2Array.getJSONObject(i);
                    String mate_codigo = jsonO.getString("mate_codigo");
                    String serie = jsonO.getString("serie");
                    TotalSerie totalSerie = new TotalSerie(mate_codigo, serie);
                    arrTotalSerie.add(totalSerie);
                }

                for(int i = 0; i < data3Array.length();i++){
                    JSONObject jsonO = data3Array.getJSONObject(i);
                    String mate_codigo = jsonO.getString("mate_codigo");
                    String serie = jsonO.getString("serie");
                    TotalSerie totalSerie = new TotalSerie(mate_codigo, serie);
                    arrTotalSerieFisico.add(totalSerie);
                }

                // A new adapter is needed because listStockFisico is now a different list object;
                // the old adapter would keep showing the previous rows.
                materialesFisicosAdapter = new MaterialesFisicosAdapter(listStockFisico, mActivity);
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemViewCacheSize(listStockFisico.size());
                recyclerView.setAdapter(materialesFisicosAdapter);

                //Calcular los totales
                double totalSistema = 0;
                double totalFisico = 0;
                double totalDiferencia = 0;
                // Same summing and flagging rules as in onCreateView; both places have to stay in
                // step or the screen and the finalize warning will disagree after a reload.
                for (StockFisico stockFisico: listStockFisico){
                    totalSistema += Double.parseDouble(stockFisico.getTotal_sistema());
                    totalFisico += Double.parseDouble(stockFisico.getTotal_fisico());
                    totalDiferencia += Double.parseDouble(stockFisico.getTotal_diferencia());

                    if(Double.parseDouble(stockFisico.getDiferencia()) > 0){
                        arrDiferenciasPositivas.add(stockFisico);
                    }

                    List<TotalSerie> seriesDelMaterial = arrTotalSerie.stream()
                            .filter(seri -> seri.getMateCodigo().equals(stockFisico.getMate_codigo()))
                            .collect(Collectors.toList());
                    double cantidadMaterialSistema = Double.parseDouble(stockFisico.getStock_sistema());

                    if(!seriesDelMaterial.isEmpty() && seriesDelMaterial.size() != cantidadMaterialSistema){
                        arrIrregularCantidadSeries.add(stockFisico.getMate_codigo());
                    }

                }

                tvTotalSistema_tl.setText(formatearNumero(totalSistema, 2));
                tvTotalFisico_tl.setText(formatearNumero(totalFisico, 2));
                tvTotalDiferencia_tl.setText(formatearNumero(totalDiferencia, 2));
            } catch (Exception e){
                e.printStackTrace();
            }
            loading.dimmis();

            // Runs after the try block, so when the parse fails it refilters the previous adapter;
            // on success it reapplies the current search text to the new adapter.
            materialesFisicosAdapter.filtrado(etBuscar.getText().toString());
        });
    }
    /**
     * Serial mismatches only add a warning step; the user can still continue to the final
     * confirmation.
     */
    private void wsSaveFinalizaInventario(){
        if(arrIrregularCantidadSeries.size() > 0){
            new MaterialAlertDialogBuilder(mActivity)
                    .setTitle("Se encontraron inconsistencias")
                    .setMessage("Las cantidad de materiales no coinciden con la cantidad de series. Desea continuar?")
                    .setPositiveButton("ACEPTAR", (dialog1, which) -> {
                        MostrarMensajeCerrar();
                        dialog1.dismiss();
                    })
                    .setNegativeButton("CANCELAR", (dialog1, which) -> dialog1.dismiss())
                    .show();
        } else {
            MostrarMensajeCerrar();
        }
    }
    /**
     * After confirmation the server closes the inventory; on "1" the host is notified and this
     * screen is popped, and on any other reply the screen stays and a toast is shown.
     */
    private void MostrarMensajeCerrar(){
        new MaterialAlertDialogBuilder(mActivity)
                .setTitle("Estas seguro?")
                .setMessage("Se cerrara el inventario y no podras hacer modificaciones mas adelante")
                .setPositiveButton("ACEPTAR", (dialog1, which) -> {
                    VolleyReturns volleyReturns = new VolleyReturns(mActivity);
                    volleyReturns.wsSaveFinalizaInventario(listStockFisico.get(0).getRegi_codigo(),
                            ((resultado, loading) -> {
                                if(resultado.equals("1")){
                                    loading.dimmis();
                                    new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("Exito!")
                                            .setContentText("Finalizado Correctamente")
                                            .show();
                                    // The listener may be null when the fragment was recreated
                                    // without going through createFragment, so the call is
                                    // guarded.
                                    if(listener != null) {
                                        listener.onUpdateList();
                                    }
                                    mActivity.onBackPressed();
                                } else {
                                    Toast.makeText(mActivity, "Error al finalizar", Toast.LENGTH_SHORT).show();
                                    loading.dimmis();
                                }
                            }));
                    dialog1.dismiss();
                })
                .setNegativeButton("CANCELAR", (dialog1, which) -> dialog1.dismiss())
                .show();

    }
    /**
     * Opens the return-guide screen only when at least one row has a positive difference, passing
     * the current serial lists, those rows and the inventory header.
     */
    private void wsGenerarGuiaDevolucion(){
        if(arrDiferenciasPositivas.size() == 0){
            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Alerta!")
                    .setContentText("No existen diferencias positivas")
                    .show();
            return;
        }
        new MaterialAlertDialogBuilder(mActivity)
                .setTitle("¿Estas seguro?")
                .setMessage("Se generara una guia de devolucion")
                .setPositiveButton("ACEPTAR", (dialogInterface, i) -> {
                    // Replace with back stack: this fragment's view is destroyed and rebuilt when
                    // the user comes back, while its fields, including the derived lists, are
                    // kept.
                    mActivity.getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.content, GuiaDevolucionFragment
                                    .newInstance(arrTotalSerie, arrTotalSerieFisico, arrDiferenciasPositivas, itmInventario))
                            .addToBackStack(null)
                            .commit();
                    dialogInterface.dismiss();
                })
                .setNegativeButton("CANCELAR", (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    /**
     * Stores the guide code on the inventory header and reloads. bindData reads that code to hide
     * the guide button once a guide exists; without a header only an error is logged.
     */
    public void backAction(String codigo) {
        if (itmInventario != null) {
            Log.d("BackAction", "Código recibido: " + codigo);
            itmInventario.setRef_regi_guia(codigo);
            wsStocksFisicos();
        } else {
            Log.e("BackAction", "itmInventario es null");
        }
    }

    /**
     * mData holds every row and mDataBusqueda the rows that pass the current search; positions and
     * counts always refer to mDataBusqueda.
     */
    public class MaterialesFisicosAdapter extends RecyclerView.Adapter<MaterialesFisicosAdapter.ViewHolder> {
        ArrayList<StockFisico> mData;
        ArrayList<StockFisico> mDataBusqueda;
        Context context;
        LayoutInflater mInflater;
        /**
         * The rows are copied into a separate list, so filtering never removes rows from mData,
         * while edits to a StockFisico object show in both lists because they share the same
         * objects.
         */
        public MaterialesFisicosAdapter(ArrayList<StockFisico> mData, Context context) {
            this.mData = mData;
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            this.mDataBusqueda = new ArrayList<>();
            mDataBusqueda.addAll(mData);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View vista = mInflater.inflate(R.layout.item_fisicos, parent, false);
            return new ViewHolder(vista);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.bindData(mDataBusqueda.get(position));
        }

        @Override
        public int getItemCount() {
            return mDataBusqueda.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvCod_material, tvNombre, tvStock, tvStockFisico, tvDiferencia, tvTotalSistema;
            TextView tvTotalFisico, tvTotalDiferencia, tvPrecio, tvSkuCliente, tvUnidadMedida;
            EditText etStockFisico;
            com.google.android.material.floatingactionbutton.FloatingActionButton flSaveFisico;
            Button btnFisico, btnSerie;
            CardView cardView;
            SeriesAdapter seriesAdapterRigth, seriesAdapterLeft;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvCod_material = itemView.findViewById(R.id.tvCod_material);
                tvNombre = itemView.findViewById(R.id.tvNombre);
                tvStock = itemView.findViewById(R.id.tvStock);
                etStockFisico = itemView.findViewById(R.id.etStockFisico);
                flSaveFisico = itemView.findViewById(R.id.flSaveFisico);
                tvStockFisico = itemView.findViewById(R.id.tvStockFisico);
                tvDiferencia = itemView.findViewById(R.id.tvDiferencia);
                btnFisico = itemView.findViewById(R.id.btnFisico);
                btnSerie = itemView.findViewById(R.id.btnSerie);
                cardView = itemView.findViewById(R.id.cardView);
                tvSkuCliente = itemView.findViewById(R.id.tvSkuCliente);
                tvUnidadMedida = itemView.findViewById(R.id.tvUnidadMedida);
                tvTotalSistema = itemView.findViewById(R.id.tvTotalSistema);
                tvTotalFisico = itemView.findViewById(R.id.tvTotalFisico);
                tvTotalDiferencia = itemView.findViewById(R.id.tvTotalDiferencia);
                tvPrecio = itemView.findViewById(R.id.tvPrecio);
                // Counted-stock input is upper-cased and limited to the decimal-digits filter with
                // the same limits as the add-material dialog.
                etStockFisico.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new DecimalDigitsInputFilter(10, 2)});
            }
            /**
             * Fills one card and attaches its click handlers. Colours mark counted rows, positive
             * differences and serial mismatches, and in read-only state this method also sets the
             * outer guide button's visibility.
             */
            public void bindData(StockFisico g) {
                tvCod_material.setText(g.getMate_codigo());
                tvNombre.setText(g.getMate_nombre());
                tvSkuCliente.setText(g.getMate_skucliente());
                tvUnidadMedida.setText(g.getMate_medida());
                tvStock.setText(formatearNumero(Double.parseDouble(g.getStock_sistema()), 2));
                tvStockFisico.setText(formatearNumero(Double.parseDouble(g.getStock_fisico()), 2));
                tvDiferencia.setText(formatearNumero(Double.parseDouble(g.getDiferencia()), 2));
                tvPrecio.setText(formatearNumero(Double.parseDouble(g.getMate_preciomaterial()), 2));
                tvTotalSistema.setText(formatearNumero(Double.parseDouble(g.getTotal_sistema()), 2));
                tvTotalFisico.setText(formatearNumero(Double.parseDouble(g.getTotal_fisico()), 2));
                tvTotalDiferencia.setText(formatearNumero(Double.parseDouble(g.getTotal_diferencia()), 2));

                // Serial-controlled materials ("1") are counted by registering serials, so the
                // quantity button is hidden; other materials get only the quantity button.
                if(g.getMate_controlserie().equals("1")){
                    btnSerie.setVisibility(View.VISIBLE);
                    btnFisico.setVisibility(View.GONE);
                } else {
                    btnSerie.setVisibility(View.GONE);
                    btnFisico.setVisibility(View.VISIBLE);
                }
                // A non-zero count is highlighted in amber; otherwise only the card background is
                // set to white and the count label keeps whatever background it already has.
                if(Double.parseDouble(g.getStock_fisico()) != 0){
                    tvStockFisico.setTextColor(Color.BLACK);
                    tvStockFisico.setBackground(new ColorDrawable(Color.parseColor("#FFC107")));
                } else {
                    cardView.setCardBackgroundColor(Color.WHITE);
                }

                // A positive difference, meaning fewer counted than in the system, is shown in
                // white on red.
                if(Double.parseDouble(g.getDiferencia()) > 0){
                    tvDiferencia.setTextColor(Color.WHITE);
                    tvDiferencia.setBackground(new ColorDrawable(Color.parseColor("#DC3545")));
                } else {
                    cardView.setCardBackgroundColor(Color.WHITE);
                }
                // Same mismatch rule as the totals loop; here it colours the system stock red
                // instead of collecting the code.
                List<TotalSerie> seriesDelMaterial = arrTotalSerie.stream()
                        .filter(seri -> seri.getMateCodigo().equals(g.getMate_codigo()))
                        .collect(Collectors.toList());
                double cantidadMaterialSistema = Double.parseDouble(g.getStock_sistema());
                if(!seriesDelMaterial.isEmpty() && seriesDelMaterial.size() != cantidadMaterialSistema){
                    tvStock.setTextColor(Color.WHITE);
                    tvStock.setBackground(new ColorDrawable(Color.parseColor("#DC3545")));
                } else {
                    cardView.setCardBackgroundColor(Color.WHITE);
                }

                // The editable state allows quantity input and serial entry; other states hide the
                // quantity button and let the serial button only list the serials.
                if (mEstado.equals("0")){
                    btnFisico.setEnabled(true);
                    btnSerie.setText("Registrar serie");
                } else {
                    btnFisico.setEnabled(false);
                    btnFisico.setVisibility(View.GONE);
                    btnSerie.setText("Ver Series");

                    // Evaluated on every bind in read-only state: the outer guide button is shown
                    // while the header has no guide code and hidden once backAction stored one.
                    // itmInventario must be non-null at this point.
                    if(itmInventario.getRef_regi_guia().isEmpty()){
                        flGuiaDevolucion.setVisibility(View.VISIBLE);
                    } else {
                        flGuiaDevolucion.setVisibility(View.GONE);
                    }

                }
                // Loads both serial sets for this row's material and opens the serial dialog. The
                // loading dialog created here is reused for the follow-up save, delete and lookup
                // requests.
                btnSerie.setOnClickListener(v -> {
                    DialogLoading loading = new DialogLoading(context);
                    loading.loading();
                    VolleyReturns volleyReturns = new VolleyReturns(context);
                    volleyReturns.wsGetSeriesFisicoMaterial(g.getRegi_codigo(), g.getMate_codigo(), response -> {
                        ArrayList<String> listaTemporal = new ArrayList<>();
                        try {
                            // The shared lists are cleared in place, because the adapters of an
                            // earlier dialog may still hold these same objects.
                            datatempSeries.clear();
                            datatempSeriesStock.clear();
                            JSONObject jsonObjet = new JSONObject(response);

                            JSONArray jsonArray = jsonObjet.getJSONArray("datos");
                            for(int i = 0; i<jsonArray.length();i++){
                                JSONObject jsonObjetIterado = jsonArray.getJSONObject(i);
                                String tipo = jsonObjetIterado.getString("tipo");
                                String num_serie = jsonObjetIterado.getString("serie");
                                // Serials are split by type: FISICO goes to the counted list and
                                // SISTEMA to the system list; any other type is neither shown nor
                                // counted.
                                if (tipo.equals("FISICO"))
                                    datatempSeries.add(num_serie);
                                else if (tipo.equals("SISTEMA"))
                                    datatempSeriesStock.add(num_serie);

                                listaTemporal.add(num_serie);

                            }
                        } catch (Exception e){
                            e.printStackTrace();
                            loading.dimmis();
                        }

                        // When the material has no serials of either type, no dialog opens.
                        if(datatempSeries.isEmpty() && datatempSeriesStock.isEmpty()){
                            Toast.makeText(context, "No hay series disponibles", Toast.LENGTH_SHORT).show();
                            loading.dimmis();
                        } else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                            alertDialog.setTitle((mEstado.equals("0") ?"GRABAR SERIE FISICO": "SERIES FISICAS REGISTRADAS"));
                            alertDialog.setCancelable(false);

                            final View views = getLayoutInflater().inflate(R.layout.alert_register_serie, null);
                            etNroSerie = views.findViewById(R.id.etNroSerie);
                            TextInputLayout tiNroSerie = views.findViewById(R.id.tiNroSerie);
                            RecyclerView recyclerViewLeft = views.findViewById(R.id.recyclerViewLeft);
                            RecyclerView recyclerViewLeft2 = views.findViewById(R.id.recyclerViewLeft2);
                            RecyclerView recyclerViewRight = views.findViewById(R.id.recyclerViewRight);
                            RecyclerView recyclerViewRight2 = views.findViewById(R.id.recyclerViewRight2);
                            TextView txtInventariado = views.findViewById(R.id.txtInventariado);
                            TextView lblStockSeries = views.findViewById(R.id.lblStockSeries);
                            TextView txtTitleAlerta = views.findViewById(R.id.txtTitleAlerta);
                            com.google.android.material.floatingactionbutton.FloatingActionButton flScanner = views.findViewById(R.id.flScanner);
                            txtTitleAlerta.setText(mEstado.equals("0")?g.getMate_codigo()+ "\n" + g.getMate_nombre() : g.getMate_codigo()+"\n"+g.getMate_nombre());

                            // The serial input field and the scanner exist only in the editable
                            // state; read-only dialogs just list the serials.
                            if(mEstado.equals("0")){
                                flScanner.setVisibility(View.VISIBLE);
                                GenericUtil.etiquetaFab(flScanner).setVisibility(View.VISIBLE);
                                tiNroSerie.setVisibility(View.VISIBLE);
                            } else {
                                flScanner.setVisibility(View.GONE);
                                GenericUtil.etiquetaFab(flScanner).setVisibility(View.GONE);
                                tiNroSerie.setVisibility(View.GONE);
                            }
                            // With four or more system serials, the alternative pair of recycler
                            // views is used instead of the first pair; the same count check
                            // chooses the views in every later step.
                            if(datatempSeriesStock.size() >= 4){
                                recyclerViewLeft.setVisibility(View.GONE);
                                recyclerViewRight.setVisibility(View.GONE);
                                recyclerViewLeft2.setVisibility(View.VISIBLE);
                                recyclerViewRight2.setVisibility(View.VISIBLE);
                            } else {
                                recyclerViewLeft.setVisibility(View.VISIBLE);
                                recyclerViewRight.setVisibility(View.VISIBLE);
                                recyclerViewLeft2.setVisibility(View.GONE);
                                recyclerViewRight2.setVisibility(View.GONE);
                            }
                            if(datatempSeriesStock.size() >= 4){
                                // Right list shows the system serials and highlights in amber
                                // those that were already counted. Its long-press handler does
                                // nothing.
                                seriesAdapterRigth = new SeriesAdapter(datatempSeriesStock, context, datatempSeries, 1, data-> {});
                                recyclerViewRight2.setLayoutManager(new LinearLayoutManager(context));
                                recyclerViewRight2.setHasFixedSize(true);
                                recyclerViewRight2.setAdapter(seriesAdapterRigth);
                            } else {
                                seriesAdapterRigth = new SeriesAdapter(datatempSeriesStock, context, datatempSeries, 1, data->{});
                                recyclerViewRight.setLayoutManager(new LinearLayoutManager(context));
                                recyclerViewRight.setHasFixedSize(true);
                                recyclerViewRight.setAdapter(seriesAdapterRigth);
                            }

                            // Left list shows the counted serials; a long press deletes that
                            // serial on the server.
                            seriesAdapterLeft = new SeriesAdapter(datatempSeries, context, datatempSeriesStock, 1, data->{
                                loading.loading();
                                volleyReturns.wsDeleteSerieFisico(g.getRegi_codigo(), g.getMate_codigo(), data, g.getCont_correlativo(), resultado -> {
                                    loading.dimmis();
                                    if(resultado.equals("1")){
                                        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                                .setTitleText("Éxito!")
                                                .setContentText("Eliminado correctamente")
                                                .show();

                                        // removeData edits the same list object that
                                        // datatempSeries refers to, so reading getLista back
                                        // leaves the field pointing at that object.
                                        seriesAdapterLeft.removeData(data);
                                        datatempSeries = seriesAdapterLeft.getLista();
                                        isActualizar = true;

                                        // Rebuilds the row from the serial count; for system stock
                                        // 5, price 2.0 and 3 remaining serials, the difference is
                                        // 2.0, total_fisico 6.0 and total_diferencia 4.0.
                                        int cantidadSeriesFisico = datatempSeries.size();
                                        g.setStock_fisico(String.valueOf(cantidadSeriesFisico));
                                        double cantidadSistema = Double.parseDouble(g.getStock_sistema());
                                        double precioMaterial = Double.parseDouble(g.getMate_preciomaterial());
                                        double nuevaDiferencia = cantidadSistema - cantidadSeriesFisico;
                                        g.setDiferencia(String.valueOf(nuevaDiferencia));
                                        g.setTotal_fisico(String.valueOf(cantidadSeriesFisico * precioMaterial));
                                        g.setTotal_diferencia(String.valueOf(nuevaDiferencia * precioMaterial));

                                        // Redraws only this row in the outer list; the totals at
                                        // the top wait for the reload that Cancel triggers.
                                        notifyItemChanged(getAdapterPosition());

                                        if(datatempSeriesStock.size() >= 4)
                                            updateRecyclerViewVisibility(recyclerViewLeft2, txtInventariado, datatempSeries);
                                        else
                                            updateRecyclerViewVisibility(recyclerViewLeft, txtInventariado, datatempSeries);
                                        // The system list is redrawn too, because its amber
                                        // highlight depends on the counted list that just changed.
                                        seriesAdapterRigth.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(context, "Error al grabar", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            });


                            if(datatempSeriesStock.size() >= 4){
                                recyclerViewLeft2.setLayoutManager(new LinearLayoutManager(context));
                                recyclerViewLeft2.setHasFixedSize(true);
                                recyclerViewLeft2.setAdapter(seriesAdapterLeft);
                                updateRecyclerViewVisibility(recyclerViewLeft2, txtInventariado, datatempSeries);
                            } else {
                                recyclerViewLeft.setLayoutManager(new LinearLayoutManager(context));
                                recyclerViewLeft.setHasFixedSize(true);
                                recyclerViewLeft.setAdapter(seriesAdapterLeft);
                                updateRecyclerViewVisibility(recyclerViewLeft, txtInventariado, datatempSeries);
                            }

                            // Counts the system serials through the right adapter, which shows the
                            // whole datatempSeriesStock list.
                            lblStockSeries.setText("STOCK SISTEMA - TOTAL: "+ seriesAdapterRigth.getItemCount());

                            loading.dimmis();
                            // Serial input is upper-cased and capped at 150 characters; the save
                            // handler upper-cases again after trimming.
                            etNroSerie.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(150)});
                            alertDialog.setView(views);
                            // The full reload runs only in the editable state and only after a
                            // serial was saved or deleted.
                            alertDialog.setNegativeButton("Cancelar", (dialogInterface, i) -> {
                                closeTecladoMovilInAlertDialog(context, views);
                                dialogInterface.dismiss();
                                if(mEstado.equals("0")){
                                    if(isActualizar) {
                                        wsStocksFisicos();
                                        isActualizar = false;
                                    }
                                }
                            });
                            // Runs for every dismissal, so the keyboard is closed even when the
                            // dialog is dismissed other than through Cancel.
                            alertDialog.setOnDismissListener(dialogInterface -> closeTecladoMovilInAlertDialog(context, views));
                            AlertDialog dialog = alertDialog.create();
                            dialog.show();

                            // Takes the typed or scanned serial, trimmed and upper-cased. An empty
                            // value and a serial already in the counted list are rejected locally
                            // before any request is sent.
                            tiNroSerie.setEndIconOnClickListener(v1 -> {
                                String serie = etNroSerie.getText().toString().trim().toUpperCase();
                                if(serie.isEmpty()){
                                    Toast.makeText(context, "Ingrese o escanee el nro de serie", Toast.LENGTH_SHORT).show();
                                    return;
                                } else if (datatempSeries.contains(serie)){
                                    Toast.makeText(context, "Nro de serie ya se encuentra en la lista", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Shared save step for both paths below; on "1" it adds the serial
                                // to the counted list, clears the input and recomputes the row
                                // exactly as the delete handler does.
                                Runnable guardarSerie = () -> {
                                    loading.loading();
                                    volleyReturns.wsSaveSerieFisico(g.getRegi_codigo(), g.getMate_codigo(), serie, g.getCont_correlativo(), resultado -> {
                                        loading.dimmis();
                                        if(resultado.equals("1")){
                                            new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                                    .setTitleText("Éxito!")
                                                    .setContentText("Registrado correctamente")
                                                    .show();

                                            // datatempSeries is the list the left adapter
                                            // displays, so adding here followed by
                                            // notifyDataSetChanged is what makes the new serial
                                            // appear.
                                            datatempSeries.add(serie);
                                            etNroSerie.setText("");

                                            isActualizar = true;

                                            // For system stock 10, price 3 and 8 counted serials,
                                            // the difference becomes 2.0, total_fisico 24.0 and
                                            // total_diferencia 6.0.
                                            int cantidadSeriesFisico = datatempSeries.size();

                                            g.setStock_fisico(String.valueOf(cantidadSeriesFisico));
                                            double cantidadSistema = Double.parseDouble(g.getStock_sistema());
                                            double precioMaterial = Double.parseDouble(g.getMate_preciomaterial());
                                            double nuevaDiferencia = cantidadSistema - cantidadSeriesFisico;
                                            g.setDiferencia(String.valueOf(nuevaDiferencia));
                                            g.setTotal_fisico(String.valueOf(cantidadSeriesFisico * precioMaterial));
                                            g.setTotal_diferencia(String.valueOf(nuevaDiferencia * precioMaterial));

                                            notifyItemChanged(getAdapterPosition());
                                            seriesAdapterLeft.notifyDataSetChanged();
                                            if (datatempSeriesStock.size() >= 4)
                                                updateRecyclerViewVisibility(recyclerViewLeft2, txtInventariado, datatempSeries);
                                            else
                                                updateRecyclerViewVisibility(recyclerViewLeft, txtInventariado, datatempSeries);

                                            seriesAdapterRigth.notifyDataSetChanged();
                                        } else {
                                            Toast.makeText(context, "Error al grabar", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                };
                                // A serial listed among this material's system serials is saved at
                                // once. Otherwise the server is asked which material owns it: an
                                // empty answer or a different material code stops the save.
                                if (datatempSeriesStock.contains(serie)){
                                    guardarSerie.run();
                                } else {
                                    loading.loading();
                                    volleyReturns.wsGetConsultarSerieSistema(serie, respuesta -> {
                                        loading.dimmis();
                                        try{
                                            JSONObject jsonObject = new JSONObject(respuesta);
                                            JSONArray jsonArray = jsonObject.getJSONArray("datos");
                                            if(jsonArray.length() == 0){
                                                Toast.makeText(context, "Nro de serie no existe en el sistema", Toast.LENGTH_SHORT).show();
                                            } else {
                                                String codigoMaterial = jsonArray.getJSONObject(0).getString("mate_codigo");
                                                if(!codigoMaterial.equals(g.getMate_codigo())){
                                                    Toast.makeText(context, "La serie pertenece a otro material", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    guardarSerie.run();
                                                }
                                            }
                                        } catch (JSONException e){
                                            Toast.makeText(context, "Error procesando la respuesta del servidor", Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    });
                                }
                            });
                            // Starts the camera scanner; the decoded value arrives in
                            // barcodeLauncher's callback, which writes it into etNroSerie, and the
                            // user still confirms with the end icon.
                            flScanner.setOnClickListener(v12 -> {
                                ScanOptions options = new ScanOptions();
                                options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
                                options.setPrompt("Scan a barcode");
                                options.setCameraId(0);  // Use a specific camera of the device
                                options.setBeepEnabled(true);
                                options.setBarcodeImageEnabled(true);
                                barcodeLauncher.launch(options);
                            });

                        }

                    });
                });
                // Quantity dialog for materials without serial control; it shows the system stock
                // and pre-fills the current count only when that count is non-zero.
                btnFisico.setOnClickListener(v -> {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                    dialog.setTitle("GRABAR STOCK FISICO \n" + g.getMate_codigo()+" - "+ g.getMate_nombre());
                    dialog.setCancelable(false);

                    View dialogView = getLayoutInflater().inflate(R.layout.alert_register_fisico, null);
                    TextInputEditText etStockSistema = dialogView.findViewById(R.id.etStockSistema);
                    TextInputEditText etStockFisico = dialogView.findViewById(R.id.etStockFisico);
                    MaterialButton btnGrabarStock = dialogView.findViewById(R.id.btnGrabarStock);

                    etStockSistema.setText(formatearNumero(Double.parseDouble(g.getStock_sistema()), 2));

                    if(Double.parseDouble(g.getStock_fisico()) != 0){
                        etStockFisico.setText(g.getStock_fisico());
                    }

                    dialog.setView(dialogView);
                    dialog.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            closeTecladoMovilInAlertDialog(context, dialogView);
                            dialogInterface.dismiss();
                        }
                    });

                    AlertDialog dialogShow = dialog.create();
                    dialogShow.show();
                    // Empty input and a value of exactly zero are both rejected with the same
                    // message.
                    btnGrabarStock.setOnClickListener(v1 -> {
                        if (etStockFisico.getText().toString().isEmpty()) {
                            Toast.makeText(context, "Ingrese un numero valido", Toast.LENGTH_SHORT).show();
                            return;
                        }else if (Double.parseDouble(etStockFisico.getText().toString())==0) {
                            Toast.makeText(context, "Ingrese un numero valido", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The row object is updated before the request; for system 10, counted 7.5
                        // and price 3 the difference is 2.5, total_fisico 22.5 and
                        // total_diferencia 7.5.
                        g.setStock_fisico(etStockFisico.getText().toString());
                        String stock_sistema = g.getStock_sistema();
                        String stock_fisico = g.getStock_fisico();
                        g.setDiferencia(Double.toString(Double.parseDouble(stock_sistema) - Double.parseDouble(stock_fisico)));
                        double precioMaterial = Double.parseDouble(g.getMate_preciomaterial());
                        g.setTotal_fisico(String.valueOf(Double.parseDouble(stock_fisico) * precioMaterial));
                        g.setTotal_diferencia(String.valueOf(Double.parseDouble(g.getDiferencia()) * precioMaterial));
                        closeTecladoMovilInAlertDialog(context, dialogView);
                        DialogLoading loading = new DialogLoading(context);
                        loading.loading();
                        btnGrabarStock.setEnabled(false);
                        VolleyReturns volleyReturns = new VolleyReturns(context);
                        // The row's correlative identifies the record on the server, and the raw
                        // text of the field is sent rather than the parsed number.
                        volleyReturns.wsSaveStockFisicoUnitario(g.getCont_correlativo(), etStockFisico.getText().toString(), response -> {
                            if(response.equals("1")){
                                new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                        .setTitleText("Exito!")
                                        .setContentText("Registrado correctamente")
                                        .show();
                                dialogShow.dismiss();
                                // Redraws every visible row so the new count and colours appear;
                                // the totals at the top are not recomputed by this path.
                                notifyDataSetChanged();
                                btnGrabarStock.setEnabled(true);
                            } else {
                                Toast.makeText(context, "Error al grabar", Toast.LENGTH_SHORT).show();
                                btnGrabarStock.setEnabled(true);
                            }
                            loading.dimmis();
                        });
                    });
                });

            }
        }
        /**
         * Case-insensitive substring match on the material name or code; "ab" matches a code such
         * as "CAB-01". Empty text restores every row, and both branches refresh the whole list.
         */
        public void filtrado(String textoBusqueda) {
            if (textoBusqueda.length() == 0) {
                mDataBusqueda.clear();
                mDataBusqueda.addAll(mData);
            } else {
                List<StockFisico> filteredList = mData.stream()
                        .filter(i -> i.getMate_nombre().toLowerCase().contains(textoBusqueda.toLowerCase())
                                || i.getMate_codigo().toLowerCase().contains(textoBusqueda.toLowerCase()))
                        .collect(Collectors.toList());
                mDataBusqueda.clear();
                mDataBusqueda.addAll(filteredList);
            }
            notifyDataSetChanged();
        }
    }
    /**
     * Hides the counted list and its label when no counted serials remain; otherwise shows both
     * and writes the count into the label.
     */
    private void updateRecyclerViewVisibility(RecyclerView mRecyclerView, TextView textView, ArrayList<String> arrS) {
        if (arrS.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText("SERIES INVENTARIADAS - TOTAL: "+ arrS.size());
        }
    }

    /**
     * Shows a list of serials and highlights each one that also appears in arrSeries, but only
     * when opcion is 1. Both lists are kept by reference, so changes made elsewhere show after a
     * notify.
     */
    private static class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.ViewHolder>  {
        ArrayList<String> mData;
        Context context;
        ArrayList<String> arrSeries;
        int opcion;
        OnItemLongClickListener onItemLongClickListener;
        LayoutInflater mInflater;

        public SeriesAdapter(ArrayList<String> mData, Context context, ArrayList<String> arrSeries, int opcion, OnItemLongClickListener onItemLongClickListener) {
            this.mData = mData;
            this.context = context;
            this.arrSeries = arrSeries;
            this.opcion = opcion;
            this.onItemLongClickListener = onItemLongClickListener;
            this.mInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public SeriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View vista = mInflater.inflate(R.layout.item_serie, parent, false);
            return new SeriesAdapter.ViewHolder(vista);
        }

        @Override
        public void onBindViewHolder(@NonNull SeriesAdapter.ViewHolder holder, int position) {
            holder.bindData(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public ArrayList<String> getLista(){
            return mData;
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            TextView tvSerie;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                tvSerie = itemView.findViewById(R.id.tvSerie);

                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // The position is checked because a long press can arrive while the item
                        // is being removed or has not been laid out, when no adapter position
                        // exists.
                        int posicion = getAdapterPosition();
                        if(posicion != RecyclerView.NO_POSITION){
                            String codigo = mData.get(posicion);
                            onItemLongClickListener.onItemLongClickListener(codigo);
                            return true;
                        }
                        return false;
                    }
                });
            }
            public void bindData(String item){
                // Amber marks a serial present in both lists; every other item is explicitly set
                // to white, so recycled views do not keep a stale highlight.
                if(opcion == 1 && arrSeries.contains(item))
                    tvSerie.setBackground(new ColorDrawable(Color.parseColor("#FFC107")));
                else
                    tvSerie.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
                tvSerie.setText(item);
            }
        }
        /**
         * Removes the first equal string from the shared list and redraws everything; a serial
         * that is not in the list leaves it unchanged.
         */
        public void removeData(String data){
            mData.remove(data);
            notifyDataSetChanged();
        }
        public void addData(String data){
            mData.add(data);
            notifyDataSetChanged();
        }
        public interface OnItemLongClickListener{
            void onItemLongClickListener(String item);
        }

    }


    /**
     * Shared by every serial dialog. It is set after a successful serial save or deletion and cleared when
     * Cancel triggers the reload.
     */
    boolean isActualizar = false;
    /**
     * Uploads the collected photos with the register code, company, user and coordinates.
     * onPreExecute and onPostExecute run on the main thread around the blocking HTTP call in
     * doInBackground.
     */
    private class wsSaveFotos extends AsyncTask<String, String, Integer> {
        OptionHost host;
        Usuario usuario;
        DialogLoading dialog;

        private View anchorView;

        public wsSaveFotos(View anchorView) {
            // Reads the stored host and user records with id 1; the host supplies the base address
            // of the upload endpoint.
            this.host = OptionHost.findById(OptionHost.class, 1L);
            this.usuario = Usuario.findById(Usuario.class, 1L);
            this.dialog = new DialogLoading(mActivity);
            this.anchorView = anchorView;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog.loading();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            // Result code: 0 when the reply body is empty, the parsed integer otherwise, and 2
            // when anything in the request or the parse throws; only 1 counts as success.
            Integer respuesta = 0;
            BasicHttpParams parametros = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(parametros, Constantes.WS_TIMEOUT_VAL);
            HttpConnectionParams.setSoTimeout(parametros, Constantes.WS_TIMEOUT_VAL);
            HttpClient cliente = new DefaultHttpClient(parametros);
            HttpPost httppost = new HttpPost(this.host.getHost() + Conexion.ENDPOINT_SAVE_FOTOS_INVENTARIO_FISICO);
            httppost.setHeader("content-type", "application/json; charset=utf-8");
            String responseString;

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(Constantes.JSON_REG_CODIGO ,listStockFisico.get(0).getRegi_codigo());
                jsonObject.put(Constantes.JSON_COD_EMPRESA , mUsuario.getCod_empresa());
                jsonObject.put(Constantes.JSON_REGISTRO_USUARIO , usuario.getUsuario());
                jsonObject.put(Constantes.JSON_CORD_X , mlatitud);
                jsonObject.put(Constantes.JSON_CORD_y , mlongitude);
                // The photos are sent as one string, the list's toString output built from each
                // Fotos element's own toString.
                jsonObject.put(Constantes.JSON_FOTOS , fotosList.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                StringEntity stringEntity = new StringEntity(jsonObject.toString(), "UTF-8");
                httppost.setEntity(stringEntity);
                HttpResponse response = cliente.execute(httppost);
                HttpEntity resEntity = response.getEntity();
                responseString = EntityUtils.toString(resEntity);
                Log.e("fotos", responseString);
                if (responseString.isEmpty())
                    return respuesta;
                respuesta = Integer.parseInt(responseString);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("fotos", ""+e.getMessage());
                e.getStackTrace();
                respuesta = 2;
            } finally {
                // The connection manager is shut down in finally, so the client is released after
                // both success and failure.
                cliente.getConnectionManager().shutdown();
            }
            return respuesta;
        }

        @Override
        protected void onPostExecute(Integer respuesta) {
            dialog.dimmis();
            // On success the photo list and the photo dialog are cleared; on any other code the
            // photos stay in fotosList and only a Snackbar reports the error, so a retry sends
            // them again.
            if (respuesta == 1) {
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito!")
                        .setContentText("Fotos grabadas correctamente")
                        .show();
                fotosList.clear();
                dialogFotos.dismiss();
                dialogFotos.limpiarList();
            } else{
                Snackbar.make(anchorView, "Error al enviar", Snackbar.LENGTH_SHORT).show();

            }
        }
    }
}
