/*
 * Loads the stock report from the server and shows it as two tabbed pages. onCreateView creates
 * empty lists and a loading dialog, then sends a POST request. The response handler fills
 * listDatos from the "datos" array and listDetalles from the "detalle" array, and only then
 * attaches the pager adapter. The first page gets listDatos and the second gets listDetalles. The
 * TabLayout and the ViewPager2 follow each other both ways, and the loading dialog is dismissed
 * after the response or an error.
 */
package com.garrevan.genoxx.Fragments.ReporteStocks;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.ReporteStocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReporteStockFragment extends BaseGeneric {
    private List<ReporteStocks> listDatos, listDetalles;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private TabLayout tabLayout1;
    private ViewPager2 viewPager2;
    private DialogLoading dialog;
    private String mParam1;
    private String mParam2;

    public ReporteStockFragment() {
        // Required empty public constructor
    }
    public static ReporteStockFragment newInstance(String param1, String param2) {
        ReporteStockFragment fragment = new ReporteStockFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_reporte_stock, container, false);
        tabLayout1 = rootView.findViewById(R.id.tabLayout1);
        viewPager2 = rootView.findViewById(R.id.viewPager2);

        // New lists are made on each view creation, so the pages only see rows from the latest
        // response. They are ArrayList instances, which is what lets createFragment cast them.
        listDatos    = new ArrayList<>();
        listDetalles = new ArrayList<>();
        dialog       = new DialogLoading(mActivity);

        // The request is asynchronous, and the pager has no adapter until the response is parsed,
        // so no pages appear while the dialog is showing.
        wsGetListarStocks();

        tabLayout1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager2.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return rootView;
    }

    /**
     * Consumimos el ws obtenemos el resultado en JSON
     * datos   : mate_codigo, mate_nombre, mate_medida, alma_stock
     * detalle : mate_codigo, mate_nombre, mate_serie, mate_cantidad
     * */
    private void wsGetListarStocks(){
        dialog.loading();
        String URL = mHost.getHost()+Conexion.ENDPOINT_LISTAR_STOCKS;
        // Any JSON or number parsing failure jumps to the catch. That leaves the lists partly
        // filled and the pager without an adapter, while the dialog is still dismissed after the
        // try block.
        StringRequest request = new StringRequest(Request.Method.POST, URL, response -> {
            Log.e("respu",response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArrayDatos = jsonObject.getJSONArray("datos");
                JSONArray jsonArrayDetalle = jsonObject.getJSONArray("detalle");

                // The detail array is read only when the datos array is non-empty, so a response
                // with no summary rows leaves both lists empty.
                if(jsonArrayDatos.length() != 0){
                    JSONObject jsonObjectDatos;
                    for(int i=0;i<jsonArrayDatos.length();i++){
                        jsonObjectDatos = new JSONObject(jsonArrayDatos.get(i).toString());
                        // Rows with a negative stock are skipped. For example, "12.5" is kept and
                        // "-1" is dropped, while a non-numeric value throws and stops parsing.
                        if(Float.parseFloat(jsonObjectDatos.getString("alma_stock")) >= 0){
                            // The third and fourth constructor arguments are the unit and stock
                            // here, but the series and quantity for the detail rows. This is why
                            // the second page relabels those captions.
                            listDatos.add(new ReporteStocks(
                                    jsonObjectDatos.getString("mate_codigo"),jsonObjectDatos.getString("mate_nombre"),
                                    jsonObjectDatos.getString("mate_medida"),jsonObjectDatos.getString("alma_stock")));
                        }
                    }

                    JSONObject jsonObjectDetalles;
                    for(int j=0;j<jsonArrayDetalle.length();j++){
                        jsonObjectDetalles = new JSONObject(jsonArrayDetalle.get(j).toString());
                        if(Float.parseFloat(jsonObjectDetalles.getString("mate_cantidad")) >= 0){
                            listDetalles.add(new ReporteStocks(
                                    jsonObjectDetalles.getString("mate_codigo"),jsonObjectDetalles.getString("mate_nombre"),
                                    jsonObjectDetalles.getString("mate_serie"),jsonObjectDetalles.getString("mate_cantidad")));
                        }
                    }
                }

                // The pages are hosted by this fragment's child fragment manager and follow the
                // view's lifecycle.
                viewPager2.setAdapter(
                        new AdaptadorFragment(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle())
                );

                viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Swiping the pager selects the tab at the same position.
                        tabLayout1.selectTab(tabLayout1.getTabAt(position));
                    }
                });

                Log.e("da",listDatos.size()+"");
                Log.e("das",listDetalles.size()+"");

            }catch (Exception e){
                e.printStackTrace();
            }
            dialog.dimmis();
        }, error -> {
            // Server and connection failures show a message on screen; any other error is only
            // printed. The dialog is dismissed at the end in every case.
            if (error instanceof ServerError) {
                Log.e("error",error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }
            if (error instanceof NoConnectionError){
                Log.e("error","SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
                dialog.dimmis();
            }

            error.printStackTrace();
            dialog.dimmis();
        }){
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> parametros = new HashMap<String,String>();
                parametros.put(Constantes.JSON_COD_EMPRESA     , mUsuario.getCod_empresa());
                parametros.put(Constantes.JSON_COD_DESTINATARIO, mUsuario.getCod_auxiliar());
                parametros.put(Constantes.JSON_CBO_BUS_TIPO    , "PERS");
                parametros.put(Constantes.JSON_MANEJA_KARDEX   , "NO");
                parametros.put("liquidaApp"         , ""+0);

                Log.e("para", parametros.toString());

                return parametros;
            }
        };
        // Volley delivers both listeners on the main thread, so they can update views directly.
        RequestQueue requestQueue = GenericUtil.colaSolicitudes(mActivity);
        requestQueue.add(request);
    }

    /**
     * Creates the two pages from listDatos and listDetalles. This works because the adapter is
     * attached only after both lists have been filled.
     */
    class AdaptadorFragment extends FragmentStateAdapter {
        public AdaptadorFragment(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }
        @Override
        public Fragment createFragment(int position) {
            if(position==0){
                // Position 0 gives the summary page; any other position gives the detail page.
                return Page1Fragment.newInstance((ArrayList<ReporteStocks>)listDatos);

            }else{
                return Page2Fragment.newInstance((ArrayList<ReporteStocks>)listDetalles);
            }
        }

        @Override
        public int getItemCount() {

            return 2;
        }
    }
}
