package com.garrevan.genoxx.Fragments.ConsultarEjecucionObras;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.databinding.FragmentDetalleConsultaBinding;
import com.garrevan.genoxx.models.EjecucionATC;

/**
 * Read-only detail of one registered execution from ConsultarEjecucionFragment: order numbers,
 * activity, date, hour, comment and its three photos. It is added over the hidden list with a back
 * stack entry, so Back returns to the list with its filters.
 */
public class DetalleConsultaFragment extends BaseGeneric {

    private static final String ARG_EJECUCION = "ejecucion";

    private EjecucionATC mEjecucion;

    public DetalleConsultaFragment() {
        // Required empty public constructor
    }

    public static DetalleConsultaFragment newInstance(EjecucionATC ejecucion) {
        DetalleConsultaFragment fragment = new DetalleConsultaFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_EJECUCION, ejecucion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEjecucion = (EjecucionATC) getArguments().getSerializable(ARG_EJECUCION);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDetalleConsultaBinding binding = FragmentDetalleConsultaBinding.inflate(inflater, container, false);
        rootView = binding.getRoot();

        binding.etNroOrden.setText(mEjecucion.getNro_orden());
        binding.etNroOrden2.setText(mEjecucion.getNro_orden2());
        binding.etActividad.setText(mEjecucion.getNom_actividad());
        binding.etFecha.setText(mEjecucion.getFecha());
        binding.etHora.setText(mEjecucion.getHora());
        binding.etComentario.setText(mEjecucion.getObse_ejecutado());

        cargarFoto(mEjecucion.getFoto1(), binding.imgFoto1, binding.progresBarFoto1);
        cargarFoto(mEjecucion.getFoto2(), binding.imgFoto2, binding.progresBarFoto2);
        cargarFoto(mEjecucion.getFoto3(), binding.imgFoto3, binding.progresBarFoto3);
        return rootView;
    }

    /**
     * The photo value is loaded as Glide gets it (a URL). The progress bar goes away whether the
     * load works or fails; a failed one shows the broken-image drawable.
     */
    private void cargarFoto(String foto, ImageView imageView, ProgressBar progressBar) {
        Glide.with(this)
                .load(foto)
                .error(R.drawable.ic_imagen_rota_with_padding)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }
}
