package com.garrevan.genoxx.Fragments.CheckListVehicular;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.InspeccionPadre;

import java.util.List;

/**
 * One row per InspeccionPadre, showing its name. A click hands the bound item to the listener.
 */
public class InspeccionVehicularAdapter extends RecyclerView.Adapter<InspeccionVehicularAdapter.ViewHolder> {

    private List<InspeccionPadre> mData;
    private LayoutInflater mInflater;
    private Context context;
    final OnItemClickListener listener;

    // data is passed into the constructor
    public InspeccionVehicularAdapter(List<InspeccionPadre> data, Context context, OnItemClickListener listener) {
        // The list is held as given, not copied. Later changes to it show only after the adapter
        // is notified.
        this.mData = data;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_inspeccion_vehicular, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitulo;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitulo = itemView.findViewById(R.id.txtTitulo);

        }

        public void bindData(final InspeccionPadre tipoInspeccion) {

            txtTitulo.setText(tipoInspeccion.getNombre());

            // The click handler is set again on every bind. A recycled row therefore reports the
            // item it shows now, not the one it showed before.
            itemView.setOnClickListener(view -> listener.onItemClick(tipoInspeccion));

        }
    }



    // the caller implements this method to respond to click events
    public interface OnItemClickListener {
        void onItemClick(InspeccionPadre tipoInspeccion);
    }



}
