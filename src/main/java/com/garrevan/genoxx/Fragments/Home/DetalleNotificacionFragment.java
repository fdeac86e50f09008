/*
 * Shows one notification in detail: its image, title, description, view count and attached files,
 * with a button to open its link and one to mark it as read. The event, its files and its views
 * arrive through the argument Bundle and are read in onCreate. onCreateView then fills the screen
 * through llenar_detalle. Marking as read calls the notification service and redraws with the
 * returned views. It then tells the OnUpdateList listener to reload, shows a success dialog and
 * goes back.
 */
package com.garrevan.genoxx.Fragments.Home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.ArchivosEvento;
import com.garrevan.genoxx.models.DetalleNotificacion;
import com.garrevan.genoxx.models.VistasNotificacion;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetalleNotificacionFragment extends BaseGeneric {

    /**
     * Bundle keys for the event, its file list and its view list, in that order.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private ArchivosEvento mArchivosEvento;
    private ArrayList<DetalleNotificacion> mListDetalle;
    private ArrayList<VistasNotificacion> mListvistas;

    ImageView imgNotificacion;
    TextView tvTitle, tvDescripcion;
    MaterialButton btnLink,btnLeido;
    RecyclerView recyclerView;
    NotificacionAdapter notificacionAdapter;
    ProgressBar progresBarFoto1;
    TextView tvVistas;
    /**
     * Set directly in newInstance rather than stored in the Bundle, so it is null on any instance
     * the system recreates itself; wsGetDetalleNotificacion then looks it up among the fragments.
     */
    OnUpdateList listener;

    public DetalleNotificacionFragment() {
        // Required empty public constructor
    }

    /**
     * The three data values go into the Bundle as Serializable; the listener is kept only as a
     * field on this instance.
     */
    public static DetalleNotificacionFragment newInstance(ArchivosEvento param1, ArrayList<DetalleNotificacion> param2, ArrayList<VistasNotificacion> param3, OnUpdateList listen) {
        DetalleNotificacionFragment fragment = new DetalleNotificacionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        args.putSerializable(ARG_PARAM3, param3);
        fragment.listener = listen;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The unchecked casts rely on the Bundle holding the types that newInstance put in it.
            mArchivosEvento = (ArchivosEvento) getArguments().getSerializable(ARG_PARAM1);
            mListDetalle = (ArrayList<DetalleNotificacion>) getArguments().getSerializable(ARG_PARAM2);
            mListvistas = (ArrayList<VistasNotificacion>) getArguments().getSerializable(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_detalle_notificacion, container, false);
        imgNotificacion = rootView.findViewById(R.id.imgNotificacion);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvDescripcion = rootView.findViewById(R.id.tvDescripcion);
        btnLink = rootView.findViewById(R.id.btnLink);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        progresBarFoto1 = rootView.findViewById(R.id.progresBarFoto1);
        tvVistas = rootView.findViewById(R.id.tvVistas);
        btnLeido = rootView.findViewById(R.id.btnLeido);

        llenar_detalle(mListvistas);
        // Must run after llenar_detalle, which makes btnLeido visible for unseen notifications;
        // for users of type SCON this hides it again.
        if(mUsuario.getTipo().equals("SCON")){
            btnLeido.setVisibility(View.GONE);
        }

        btnLink.setOnClickListener(v -> {
            // Opens the event link with whatever app handles ACTION_VIEW for that URI; btnLink is
            // only made visible when the link is non-empty.
            Uri url = Uri.parse(mArchivosEvento.getLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            startActivity(intent);
        });

        btnLeido.setOnClickListener(v -> {
            wsGetDetalleNotificacion(mArchivosEvento.getCont_correlativo(),mArchivosEvento);
        });

        return rootView;
    }

    /**
     * Sends the correlative with "1" as the second argument, where HomeFragment sends the event's
     * is_visto value. On success the response's "vistas" array becomes the new view list and the
     * count is redrawn. The loading handle given to the callback is dismissed after both success
     * and a caught exception; a parse error is only printed, so the screen stays as it was.
     */
    private void wsGetDetalleNotificacion(String cont_correlativo, ArchivosEvento mArchivosEvento) {
        VolleyReturns volleyReturns = new VolleyReturns(mActivity);
        volleyReturns.wsGetArchivosNotificaciones(cont_correlativo,"1",(response,loading)->{
            try {
                JSONObject jsonObject = new JSONObject(response);
                // fails if the response has no "datos" array
                jsonObject.getJSONArray("datos");
                JSONArray jsonArray2 = jsonObject.getJSONArray("vistas");
                ObjectMapper mapper = new ObjectMapper();
                // Jackson reads into a List, and the cast to ArrayList relies on Jackson's default
                // choice of ArrayList for List.
                ArrayList<VistasNotificacion> listVistas = (ArrayList<VistasNotificacion>) mapper.readValue(jsonArray2.toString(), new TypeReference<List<VistasNotificacion>>() {});
                llenar_detalle(listVistas);
                // llenar_detalle set the button from mArchivosEvento.getIs_visto(), which this
                // call does not change, so it is hidden again here.
                btnLeido.setVisibility(View.GONE);
                // Recovers a lost listener (see the field); if several fragments implement
                // OnUpdateList, the last one in the manager's list is kept.
                if (listener == null && getFragmentManager() != null) {
                    for (Fragment f : getFragmentManager().getFragments()) {
                        if (f instanceof OnUpdateList) listener = (OnUpdateList) f;
                    }
                }
                if (listener != null) listener.updateList();
                new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("Exito!")
                        .setContentText("Notificacion Leida")
                        .show();
                // Leaves this screen; when HomeFragment opened it, it was added to the back stack
                // with the home screen hidden, so the home screen shows again.
                mActivity.onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            loading.dimmis();
        });
    }

    private void llenar_detalle(ArrayList<VistasNotificacion> listvistas) {

        // Both callbacks return false, so Glide still puts the image or the broken-image drawable
        // into the view itself; the progress bar is hidden only when an image is ready.
        Glide.with(mActivity)
                .load(mArchivosEvento.getRuta_completa())
                .error(R.drawable.ic_imagen_rota_with_padding)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progresBarFoto1.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imgNotificacion);
        tvTitle.setText(mArchivosEvento.getNombre());
        tvDescripcion.setText(mArchivosEvento.getDescripcion());
        // Shows the number of entries in listvistas, e.g. three views give "3".
        tvVistas.setText(listvistas.size()+"");
        if(!mArchivosEvento.getLink().isEmpty()) btnLink.setVisibility(View.VISIBLE);
        // is_visto is parsed as an integer: "0" shows the mark-as-read button and "2" hides it. A
        // non-numeric value throws NumberFormatException.
        if(Integer.parseInt(mArchivosEvento.getIs_visto()) > 0){
            btnLeido.setVisibility(View.GONE);
        }else{
            btnLeido.setVisibility(View.VISIBLE);
        }

        // Builds a new adapter on each call; the file list is always mListDetalle from the
        // arguments, because the mark-as-read call only replaces the views.
        notificacionAdapter = new NotificacionAdapter(mActivity,mListDetalle,mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(notificacionAdapter);
    }

    /**
     * Implemented by the screen that opened this one, so it can reload its notification list after
     * one is marked as read.
     */
    interface OnUpdateList {
        void updateList();
    }
}
