/*
 * Home screen that, for any user other than DEMO, fetches the user's notifications, shows them in
 * an auto-cycling image slider and warns about unseen ones. wsGetNotificaciones posts the company
 * and worker codes and maps "datos" to ArchivosEvento. It counts unseen items for the
 * OnValidNotiPendientes listener and the one-time alert, then fills the slider. Tapping a slide
 * fetches that notification's files and views and adds DetalleNotificacionFragment on top, with
 * this fragment hidden. After a notification is marked as read there, updateList runs the fetch
 * again.
 */
package com.garrevan.genoxx.Fragments.Home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.toolbox.StringRequest;
import com.garrevan.genoxx.Helpers.GenericUtil;
import com.bumptech.glide.Glide;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.snackbar.Snackbar;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.garrevan.genoxx.Constants.Conexion;
import com.garrevan.genoxx.Constants.Constantes;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.DialogLoading;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.ArchivosEvento;
import com.garrevan.genoxx.models.DetalleNotificacion;
import com.garrevan.genoxx.models.VistasNotificacion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomeFragment extends BaseGeneric implements DetalleNotificacionFragment.OnUpdateList {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    private LinearLayout llNoitificaciones, llBinvenido;
    private TextView sinNotifi;
    private SliderView sliderBanner;
    private SliderAdapterExample adapterExample;

    /**
     * Receives the unseen count after each fetch; it is set only by
     * newInstance(OnValidNotiPendientes).
     */
    public OnValidNotiPendientes listener;
    /**
     * Replaced on each successful fetch; the slider adapter is built over this list.
     */
    ArrayList<ArchivosEvento> listBannersEvento = new ArrayList<>();
    ArrayList<DetalleNotificacion> listDetalle = new ArrayList<>();
    ArrayList<VistasNotificacion> listvistas = new ArrayList<>();

    /**
     * Lives as long as this fragment instance, so the warning appears at most once per instance.
     */
    boolean alertaMostrada = false;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The empty Bundle still makes getArguments() non-null in onCreate; the listener is kept only
     * on the instance, not in the arguments.
     */
    public static HomeFragment newInstance(OnValidNotiPendientes listen) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.listener = listen;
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
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        mActivity.setTitle("Home");

        sliderBanner = rootView.findViewById(R.id.imageSlider);
        sinNotifi = rootView.findViewById(R.id.sinNotifi);
        llNoitificaciones = rootView.findViewById(R.id.llNoitificaciones);
        llBinvenido = rootView.findViewById(R.id.llBinvenido);

        // The welcome panel is the default; only users other than DEMO switch to the notification
        // panel and trigger the fetch.
        llNoitificaciones.setVisibility(View.GONE);
        llBinvenido.setVisibility(View.VISIBLE);

        if(!mUsuario.getUsuario().equals("DEMO")){
            llNoitificaciones.setVisibility(View.VISIBLE);
            llBinvenido.setVisibility(View.GONE);
            wsGetNotificaciones();
        }

        return rootView;
    }

    private void wsGetNotificaciones() {

        // Both the success and the error callback dismiss this dialog.
        DialogLoading dialogLoading = new DialogLoading(mActivity);
        dialogLoading.loading();

        // POST to the notification-list endpoint of the configured host; the form fields come from
        // getParams below.
        String URL = mHost.getHost() + Conexion.ENDPOINT_GET_LIST_NOTIFICAIONES;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, response -> {
            Log.e("respPre", response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A response without a "datos" array throws here; the catch only prints it and the
                // screen keeps its previous content.
                JSONArray jsonArray = jsonObject.getJSONArray("datos");
                Log.e("aasss",jsonArray.toString());
                ObjectMapper mapper = new ObjectMapper();
                listBannersEvento = mapper.readValue(jsonArray.toString(), new TypeReference<ArrayList<ArchivosEvento>>() {});
                int noVistos = 0;
                for (ArchivosEvento mArchivosEvento: listBannersEvento) {
                    // Counts items whose is_visto parses to zero or less; for values "0", "1", "0"
                    // noVistos ends as 2.
                    if(Integer.parseInt(mArchivosEvento.getIs_visto()) <= 0) noVistos = ++noVistos;
                }

                // Users of type SCON get no count report and no alert.
                if(!mUsuario.getTipo().equals("SCON")){
                    listener.validPendientes(noVistos);
                    // alertaMostrada becomes true even when the count is 0, so a later fetch with pending
                    // items does not show the alert.
                    if(!alertaMostrada){
                        if(noVistos > 0)
                            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("¡ALERTA!")
                                    .setContentText("Usted tiene "+ noVistos +" notificaciones pendientes para revisar")
                                    .show();
                    }
                    alertaMostrada=true;
                }

                adapterExample = new SliderAdapterExample(getContext(), new ArrayList<>());
                // With no notifications the sinNotifi message is shown in place of the slider.
                if(listBannersEvento.isEmpty()){
                    List<ArchivosEvento> arrayList = new ArrayList<>();
                    arrayList.add(new ArchivosEvento(""));
                    adapterExample = new SliderAdapterExample(getContext(), arrayList);
                    sinNotifi.setVisibility(View.VISIBLE);
                    sliderBanner.setVisibility(View.GONE);
                }else {
                    sinNotifi.setVisibility(View.GONE);
                    sliderBanner.setVisibility(View.VISIBLE);
                    adapterExample = new SliderAdapterExample(getContext(), listBannersEvento);
                }

                adapterExample.notifyDataSetChanged();
                // The slider gets a fresh adapter over listBannersEvento and then starts cycling
                // automatically.
                sliderBanner.setSliderAdapter(new SliderAdapterExample(mActivity, listBannersEvento));
                sliderBanner.startAutoCycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialogLoading.dimmis();
        }, error -> {
            // ServerError and NoConnectionError each get a short Snackbar; every error is printed
            // and the loading dialog closed.
            if (error instanceof ServerError) {
                Log.e("error", error.toString());
                Snackbar.make(rootView, "SERVER ERROR", Snackbar.LENGTH_SHORT).show();
            }
            if (error instanceof NoConnectionError) {
                Log.e("error", "SIN CONEXION A INTERNET");
                Snackbar.make(rootView, "SIN CONEXION A INTERNET", Snackbar.LENGTH_SHORT).show();
            }
            error.printStackTrace();
            dialogLoading.dimmis();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put(Constantes.JSON_COD_EMPRESA, mUsuario.getCod_empresa());
                params.put(Constantes.JSON_COD_TRAB, mUsuario.getCod_auxiliar());
                params.put("isapp", "1");
                return params;
            }
        };
        RequestQueue queue = GenericUtil.colaSolicitudes(mActivity);
        queue.add(stringRequest);
    }

    @Override
    public void updateList() {
        llNoitificaciones.setVisibility(View.GONE);
        llBinvenido.setVisibility(View.VISIBLE);

        if(!mUsuario.getUsuario().equals("DEMO")){

            llNoitificaciones.setVisibility(View.VISIBLE);
            llBinvenido.setVisibility(View.GONE);

            wsGetNotificaciones();
        }
    }

    /**
     * Passes the item's own is_visto as the second argument. The "datos" array becomes the
     * attached files and "vistas" the views; both are stored in fields and handed to the detail
     * screen.
     */
    private void wsGetDetalleNotificacion(String cont_correlativo, ArchivosEvento mArchivosEvento) {
        VolleyReturns volleyReturns = new VolleyReturns(mActivity);
        volleyReturns.wsGetArchivosNotificaciones(cont_correlativo,mArchivosEvento.getIs_visto(),(response,loading)->{
            try {
                Log.e("result", response);
                JSONObject jsonObject = new JSONObject(response);
                JSONArray jsonArray = jsonObject.getJSONArray("datos");
                JSONArray jsonArray2 = jsonObject.getJSONArray("vistas");

                ObjectMapper mapper = new ObjectMapper();
                listDetalle = (ArrayList<DetalleNotificacion>) mapper.readValue(jsonArray.toString(), new TypeReference<List<DetalleNotificacion>>() {});
                listvistas = (ArrayList<VistasNotificacion>) mapper.readValue(jsonArray2.toString(), new TypeReference<List<VistasNotificacion>>() {});

                // Adds rather than replaces and hides this fragment, so its views and state stay;
                // addToBackStack lets back, or onBackPressed in the detail screen, reveal it
                // again. this is passed as the OnUpdateList.
                mActivity.getSupportFragmentManager().beginTransaction()
                        .add(R.id.content, DetalleNotificacionFragment.newInstance(mArchivosEvento,listDetalle,listvistas,this),
                                "DetalleNotificacionFragment").hide(this).addToBackStack(null)
                        .commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loading.dimmis();
        });
    }
    /**
     * Keeps the list it is given without copying, so renewItems, deleteItem and addItem act on the
     * caller's list and redraw the slider.
     */
    public class SliderAdapterExample extends SliderViewAdapter<SliderAdapterExample.SliderAdapterVH> {
        private Context context;
        private List<ArchivosEvento> mSliderItems;

        public SliderAdapterExample(Context context, List<ArchivosEvento> mSliderItems) {
            this.context = context;
            this.mSliderItems = mSliderItems;
        }

        public void renewItems(List<ArchivosEvento> sliderItems) {
            this.mSliderItems = sliderItems;
            notifyDataSetChanged();
        }

        /**
         * position must be inside the list, or remove throws IndexOutOfBoundsException.
         */
        public void deleteItem(int position) {
            this.mSliderItems.remove(position);
            notifyDataSetChanged();
        }

        public void addItem(ArchivosEvento sliderItem) {
            this.mSliderItems.add(sliderItem);
            notifyDataSetChanged();
        }

        @Override
        public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
            // Inflated with no parent, so the layout's root layout parameters are not applied.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_slider_image_item, null);
            return new SliderAdapterVH(inflate);
        }

        @Override
        public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
            // Loads the slide image from getRuta_completa, falling back to the broken-image
            // drawable.
            ArchivosEvento sliderItem = mSliderItems.get(position);
            Glide.with(viewHolder.itemView)
                    .load(sliderItem.getRuta_completa())
                    .error(R.drawable.ic_imagen_rota_with_padding)
                    .into(viewHolder.imageViewBackground);

            // A new listener is set on each bind, so a reused view opens the item it shows now.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    wsGetDetalleNotificacion(sliderItem.getCont_correlativo(), sliderItem);
                }
            });
        }

        @Override
        public int getCount() {
            //slider view count could be dynamic size
            return mSliderItems.size();
        }

        class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

            /**
             * Keeps its own reference to the root view, used for Glide's request and for the click
             * listener.
             */
            View itemView;
            ImageView imageViewBackground;

            public SliderAdapterVH(View itemView) {
                super(itemView);
                imageViewBackground = itemView.findViewById(R.id.ivSlider);
                this.itemView = itemView;
            }
        }
    }

    /**
     * Receives the number of unseen notifications after each successful fetch by a non-SCON user.
     */
    public interface OnValidNotiPendientes{
        void validPendientes(int notificaciones);
    }
}
