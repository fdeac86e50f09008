/*
 * Lists the physical inventories generated for the current user and lets the user filter them by
 * text, open one for stock entry, or delete one after confirming. wsGetInventarioGenerado fetches
 * the list through VolleyReturns and maps its "datos" array with Jackson. It then installs a fresh
 * InventarioAdapter whose tap and long-press callbacks carry the rest of the work. A tap fetches
 * the inventory's stock rows and two serial lists and opens GrabarStockFisicoFragment; a long
 * press asks before deleting. The list reloads on view creation, pull-to-refresh, resume, a
 * successful delete, and when GrabarStockFisicoFragment calls back through onUpdateList.
 */
package com.garrevan.genoxx.Fragments.InventarioFisico;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.InventarioGenerado;
import com.garrevan.genoxx.models.StockFisico;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

public class InventarioLiquidadoFragment extends BaseGeneric implements GrabarStockFisicoFragment.OnUpdateList {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    SwipeRefreshLayout swipeRefreshLayout;
    TextInputEditText etBuscar;
    RecyclerView recyclerView;

    /**
     * These fields are filled from the "datos", "datos2" and "datos3" arrays of a stock response
     * and passed on to GrabarStockFisicoFragment. Each serial entry pairs a material code with a
     * serial.
     */
    ArrayList<StockFisico> listStockFisico;
    ArrayList<GrabarStockFisicoFragment.TotalSerie> arrTotalSerie = new ArrayList<>();
    ArrayList<GrabarStockFisicoFragment.TotalSerie> arrTotalSerieFisico = new ArrayList<>();
    /**
     * Holds the last list received; the current adapter holds the same instance as its unfiltered
     * data.
     */
    ArrayList<InventarioGenerado> listInventarioGenerado;

    /**
     * Replaced on every load; the search watcher always filters whichever instance is current when
     * a key is typed.
     */
    InventarioAdapter inventarioAdapter;

    public InventarioLiquidadoFragment() {
    }


    public static InventarioLiquidadoFragment newInstance(String param1, String param2) {
        InventarioLiquidadoFragment fragment = new InventarioLiquidadoFragment();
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
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_inventario_liquidado, container, false);
        etBuscar = rootView.findViewById(R.id.etBuscar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);

        // The load is asynchronous, so the adapter it attaches to the RecyclerView arrives only
        // after the server answers.
        wsGetInventarioGenerado();

        etBuscar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on each keystroke. Before the first response it filters the empty
                // placeholder adapter, which is not attached to the list.
                inventarioAdapter.filtrado(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The swipe spinner is cleared at once, and the loading dialog opened by
        // wsGetInventarioGenerado shows progress until the response arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            wsGetInventarioGenerado();
            swipeRefreshLayout.setRefreshing(false);
        });
        return rootView;
    }

    private void wsGetInventarioGenerado(){
        // Both serial lists are recreated here and again on each tap, before they are filled.
        arrTotalSerie = new ArrayList<>();
        arrTotalSerieFisico = new ArrayList<>();
        // One dialog serves the whole load and is reused by the row callbacks below. Each callback
        // shows it with loading() and closes it with dimmis() on every way out.
        DialogLoading loading = new DialogLoading(mActivity);
        loading.loading();
        // This placeholder has no rows and no-op callbacks, so the search watcher has an adapter
        // to call before the response arrives. It is never attached to the RecyclerView.
        inventarioAdapter = new InventarioAdapter(new ArrayList<>(),mActivity, item -> {

        }, item -> {

        });
        VolleyReturns volleyReturns = new VolleyReturns(mActivity);
        // Runs when the server answers. A parse failure is printed and leaves the previous adapter
        // on screen; the dialog is closed in either case.
        volleyReturns.wsGetInventariosGenerados(mUsuario.getUsuario(), response -> {
            try {
                JSONObject json = new JSONObject(response);
                JSONArray jsonArray = json.getJSONArray("datos");
                ObjectMapper objectMapper = new ObjectMapper();
                // Jackson deserializes a List type reference as an ArrayList by default, which the
                // cast relies on.
                listInventarioGenerado = (ArrayList<InventarioGenerado>) objectMapper.readValue(jsonArray.toString(), new TypeReference<List<InventarioGenerado>>(){});
                inventarioAdapter = new InventarioAdapter(listInventarioGenerado, mActivity, item -> {
                    loading.loading();
                    // Fetches the stock for the tapped inventory code. The response must carry all
                    // three arrays, or getJSONArray throws and nothing opens.
                    volleyReturns.wsGetStocksFisicosGenerados(item.getRegi_codigo(), stockFisico -> {
                        try {
                            JSONObject jsonObject_rpt = new JSONObject(stockFisico);
                            JSONArray  jsonArray_rpt = jsonObject_rpt.getJSONArray("datos");
                            JSONArray  jsonArray_rpt2 = jsonObject_rpt.getJSONArray("datos2");
                            JSONArray  jsonArray_rpt3 = jsonObject_rpt.getJSONArray("datos3");
                            ObjectMapper objectMapper_rpt = new ObjectMapper();
                            listStockFisico = objectMapper_rpt.readValue(jsonArray_rpt.toString(), new TypeReference<ArrayList<StockFisico>>(){});
                            arrTotalSerie = new ArrayList<>();
                            arrTotalSerieFisico = new ArrayList<>();
                            // Each element of datos2 must have the string fields mate_codigo and
                            // serie; a missing key throws and aborts the whole tap.
                            for(int i2=0;i2<jsonArray_rpt2.length();i2++) {
                                JSONObject jsonObject1 = jsonArray_rpt2.getJSONObject(i2);
                                String mate_codigo = jsonObject1.getString("mate_codigo");
                                String serie = jsonObject1.getString("serie");
                                GrabarStockFisicoFragment.TotalSerie totalSerie = new GrabarStockFisicoFragment.TotalSerie(mate_codigo, serie);
                                arrTotalSerie.add(totalSerie);
                            }
                            // Same shape as the loop above, read from datos3 and kept in its own
                            // list.
                            for(int i2=0;i2<jsonArray_rpt3.length();i2++) {
                                JSONObject jsonObject1 = jsonArray_rpt3.getJSONObject(i2);
                                String mate_codigo = jsonObject1.getString("mate_codigo");
                                String serie = jsonObject1.getString("serie");
                                GrabarStockFisicoFragment.TotalSerie totalSerie = new GrabarStockFisicoFragment.TotalSerie(mate_codigo, serie);
                                arrTotalSerieFisico.add(totalSerie);
                            }
                            // Replaces the activity's content container and adds the change to the
                            // back stack, so Back returns here and onResume reloads the list. This
                            // fragment is passed in as the OnUpdateList target.
                            mActivity.getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content, GrabarStockFisicoFragment.newInstance(listStockFisico,arrTotalSerie,arrTotalSerieFisico, item
                                    ,this),"GrabarStockFisico")
                                    .addToBackStack("GrabarStockFisico")
                                    .commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Placed after the try, so the dialog also closes when the response fails
                        // to parse.
                        loading.dimmis();
                    });
                }, item -> {
                    // Shown before the confirmation dialog; the cancel button, dismissing the
                    // dialog and every server answer close it.
                    loading.loading();
                    new MaterialAlertDialogBuilder(mActivity)
                            .setTitle("¿Estás seguro?")
                            .setMessage("Se eliminará el inventario\n" + item.getRegi_codigo() + "|" + item.getCodi_perfil() + "-" + item.getAlma_nombre())
                            .setPositiveButton("ACEPTAR", (dialog, which) -> {
                                // The server answers with a plain code: "1" means deleted, "2"
                                // means the user lacks access, and anything else is reported as an
                                // error.
                                volleyReturns.wsDeleteInventarioFisico(item.getRegi_codigo(), response1 -> {
                                    dialog.dismiss();
                                    if (response1.equals("1")) {
                                        new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                                                .setTitleText("Éxito!")
                                                .setContentText("Eliminado correctamente")
                                                .show();
                                        // The reload creates its own dialog and adapter; the
                                        // current dialog is closed right after.
                                        wsGetInventarioGenerado();
                                        loading.dimmis();
                                    } else if (response1.equals("2")) {
                                        new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                                .setTitleText("Alerta!")
                                                .setContentText("No tienes acceso a esta opción")
                                                .show();
                                        loading.dimmis();
                                    } else {
                                        Toast.makeText(mActivity, "Error al grabar", Toast.LENGTH_SHORT).show();
                                        loading.dimmis();
                                    }
                                });
                            })
                            .setNegativeButton("CANCELAR", (dialog, which) -> {
                                loading.dimmis();
                            })
                            .setOnCancelListener(dialog -> loading.dimmis())
                            .show();
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
                recyclerView.setHasFixedSize(true);
                // The cache size equals the row count, so rows scrolled out of view stay bound
                // instead of being recycled.
                recyclerView.setItemViewCacheSize(listInventarioGenerado.size());
                recyclerView.setAdapter(inventarioAdapter);

            } catch (Exception e){
                e.printStackTrace();
            }
            loading.dimmis();
        });
    }


    /**
     * Keeps the full list in mData and the rows on screen in mDataBusqueda. Binding, counting and
     * long presses all read mDataBusqueda, and filtrado rebuilds it from mData.
     */
    private static class InventarioAdapter extends RecyclerView.Adapter<InventarioAdapter.ViewHolder>{

        ArrayList<InventarioGenerado> mData;
        ArrayList<InventarioGenerado> mDataBusqueda;
        LayoutInflater mInflater;
        Context context;
        OnItemClicListener listener;
        OnItemLongClickListener onItemLongClickListener;

        public InventarioAdapter(ArrayList<InventarioGenerado> mData, Context context,
                                 OnItemClicListener listener, OnItemLongClickListener onItemLongClickListener) {
            this.mData = mData;
            this.context = context;
            this.mInflater = LayoutInflater.from(context);
            this.listener = listener;
            this.onItemLongClickListener = onItemLongClickListener;

            // A separate copy, so clearing and refilling it during a search never changes mData.
            mDataBusqueda = new ArrayList<>();
            mDataBusqueda.addAll(mData);
        }

        @NonNull
        @Override
        public InventarioAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_inventario,parent,false);
            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onBindViewHolder(@NonNull InventarioAdapter.ViewHolder holder, int position) {
            holder.bindData(mDataBusqueda.get(position));
        }

        @Override
        public int getItemCount() {
            return mDataBusqueda.size();
        }

        /**
         * Empty text restores every row. Otherwise a row matches if the text is a case-insensitive
         * substring of the warehouse name or the registration code; typing "A01" becomes "a01" and
         * keeps a row whose code is "INV-A01". Both getters must return non-null for every row.
         * The stream API used here is why the method is marked as needing API level N.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        public void filtrado(final String txtBuscar) {
            int longitud = txtBuscar.length();
            if (longitud == 0) {
                mDataBusqueda.clear();
                mDataBusqueda.addAll(mData);
            } else {
                List<InventarioGenerado> collection = mData.stream()
                        .filter(i -> i.getAlma_nombre().toLowerCase().contains(txtBuscar.toLowerCase())
                                || i.getRegi_codigo().toLowerCase().contains(txtBuscar.toLowerCase()))
                        .collect(Collectors.toList());
                mDataBusqueda.clear();
                mDataBusqueda.addAll(collection);
            }
            // A full rebind, since filtering can change any number of rows.
            notifyDataSetChanged();
        }

        /**
         * The fragment uses this tap callback to load the inventory's stock and open the entry
         * screen.
         */
        public interface OnItemClicListener{
            void onItemClick(InventarioGenerado item);
        }

        /**
         * The fragment uses this long-press callback to confirm and delete the inventory.
         */
        public interface OnItemLongClickListener{
            void onItemLongClickListener(InventarioGenerado item);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvAlmacen, itAlmacen;
            TextView tvEstado,tvCod_registro;
            LinearLayout llBarra;
            /**
             * Each holder keeps one parser for server timestamps in yyyy-MM-dd HH:mm:ss form.
             */
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            TextView tvFechaRegistro;
            TextView tvFechaCierre;
            TextView tvTipoMaterial;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvAlmacen = itemView.findViewById(R.id.tvAlmacen);
                itAlmacen = itemView.findViewById(R.id.itAlmacen);
                tvEstado = itemView.findViewById(R.id.tvEstado);
                tvCod_registro = itemView.findViewById(R.id.tvCod_registro);
                llBarra = itemView.findViewById(R.id.llBarra);
                tvFechaRegistro = itemView.findViewById(R.id.tvFechaRegistro);
                tvFechaCierre = itemView.findViewById(R.id.tvFechaCierre);
                tvTipoMaterial = itemView.findViewById(R.id.tvTipoMaterial);

                // Registered once per holder. The position is read at press time and looked up in
                // the filtered list, so the item is the one currently shown; NO_POSITION is
                // ignored. Returning true consumes the press, so the tap listener does not fire as
                // well.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            InventarioAdapter.this.onItemLongClickListener.onItemLongClickListener(mDataBusqueda.get(position));
                            return true;
                        }
                        return false;
                    }
                });
            }

            @SuppressLint("SetTextI18n")
            public void bindData(InventarioGenerado item){
                // Profile codes SCON, ALMA and PERS get a label, and for any other code the label
                // keeps whatever text it had. The code must not be null, since switching on a null
                // String throws.
                switch (item.getTipo_perfil()){
                    case "SCON":
                        itAlmacen.setText("Subcontrata");
                        break;
                    case "ALMA":
                        itAlmacen.setText("Almacen");
                        break;
                    case "PERS":
                        itAlmacen.setText("Personal");
                        break;
                }
                tvAlmacen.setText(item.getCodi_perfil() + " - " + item.getAlma_nombre());
                tvCod_registro.setText(item.getRegi_codigo());
                tvTipoMaterial.setText(item.getNom_mate_tipo_material());
                // The closing date is parsed first, so if it is malformed neither date is written;
                // a malformed registration date leaves the closing date unset. Dates are shown as
                // dd/MM/yyyy HH:mm, dropping the seconds.
                try {
                    SimpleDateFormat format_year = new SimpleDateFormat("yyyy");
                    String s = format_year.format(format.parse(item.getCierre_fecha()));
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat format2 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                    tvFechaRegistro.setText(format2.format(format.parse(item.getRegistro_fecha())));
                    // el año 1900 indica que el inventario aún no tiene fecha de cierre
                    if (!s.equals("1900")){
                        tvFechaCierre.setText(format2.format(format.parse(item.getCierre_fecha())));
                    } else {
                        tvFechaCierre.setText("");
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Estado "0" shows as running on grey; any other value shows as closed on green.
                if (item.getEstado().equals("0")){
                    llBarra.setBackgroundColor(Color.GRAY);
                    tvEstado.setText("EN EJECUCION");
                } else {
                    llBarra.setBackgroundColor(Color.GREEN);
                    tvEstado.setText("CERRADO");
                }
                // Set on each bind so a tap always carries the item bound now, not one from an
                // earlier use of this recycled view.
                itemView.setOnClickListener(view -> {
                    listener.onItemClick(item);
                });
            }
        }

    }

    /**
     * GrabarStockFisicoFragment calls this after receiving this fragment in newInstance, and it
     * reloads the list.
     */
    @Override
    public void onUpdateList() {
        wsGetInventarioGenerado();
    }

    /**
     * Reloads on every resume, including when Back returns from GrabarStockFisicoFragment.
     */
    @Override
    public void onResume() {
        wsGetInventarioGenerado();
        super.onResume();
    }
}
