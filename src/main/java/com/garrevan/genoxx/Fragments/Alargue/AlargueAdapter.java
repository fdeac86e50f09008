/*
 * Shows a list of Alargue records in a RecyclerView, one row per record with its date, order
 * number and project, and reports taps back to the caller. Rows are inflated from item_alargue,
 * each ViewHolder looks up its three TextViews once when it is created, and onBindViewHolder fills
 * them from the list entry at the bound position.
 */
package com.garrevan.genoxx.Fragments.Alargue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Alargue;

import java.util.List;

public class AlargueAdapter extends RecyclerView.Adapter<AlargueAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, so getItemCount and binding always read its current
     * contents.
     */
    private List<Alargue> mData;
    private LayoutInflater mInflater;
    /**
     * Called with the record of the tapped row; it is not null-checked here, so it must be set
     * before any row is clicked.
     */
    final OnItemClickListener listener;

    public AlargueAdapter(List<Alargue> mData, Context context, OnItemClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.listener = listener;
    }

    @Override
    public AlargueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_alargue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlargueAdapter.ViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFecha;
        TextView tvNroOrden;
        TextView tvProyecto;

        public ViewHolder(View itemView) {
            super(itemView);
            tvFecha = itemView.findViewById(R.id.tvFecha);
            tvNroOrden = itemView.findViewById(R.id.tvNroOrden);
            tvProyecto = itemView.findViewById(R.id.tvProyecto);
        }

        public void bindData(final Alargue item) {
            tvFecha.setText(item.getFecha());
            tvNroOrden.setText(item.getNro_orden1());
            tvProyecto.setText(item.getProyecto());
            // The click handler is set again on every bind because recycled holders move between
            // positions; capturing item ties each click to the record shown now.
            itemView.setOnClickListener(v -> listener.onItemClick(item));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Alargue item);
    }
}
