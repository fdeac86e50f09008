/*
 * Shows assigned work orders as colored cards in a RecyclerView, each with two order numbers and a
 * state label. onBindViewHolder hands each Obras item to ViewHolder.bindData. bindData picks the
 * label, background color and click behavior from the item's execution state, sync flag and error
 * flag. Only cards painted as pending yellow get a click listener, and their taps reach the
 * OnItemClickListener given to the constructor.
 */
package com.garrevan.genoxx.Fragments.EjecucionObras;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Obras;

import java.util.List;

public class ObrasAsignadasAdapter extends RecyclerView.Adapter<ObrasAsignadasAdapter.ViewHolder> {

    /**
     * Held by reference as passed in, so a caller that changes this list must notify the adapter.
     */
    private List<Obras> mData;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Shared by every ViewHolder through the outer instance and only called for pending items.
     */
    final OnItemClickListener listener;

    public interface OnItemClickListener{
        void onItemClick(Obras item);
    }


    public ObrasAsignadasAdapter(List<Obras> itemList, Context context, OnItemClickListener listener) {
        this.mData = itemList;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_obras, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ObrasAsignadasAdapter.ViewHolder holder, int position) {
        Obras item = mData.get(position);
        holder.bindData(item);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNroOrden, tvNroOrden2, tvEstado;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);

            tvNroOrden = itemView.findViewById(R.id.tvNroOrden);
            tvNroOrden2 = itemView.findViewById(R.id.tvNroOrden2);
            tvEstado = itemView.findViewById(R.id.tvEstado);
            cardView = itemView.findViewById(R.id.cardView);
        }

        public void bindData(Obras item) {
            tvNroOrden.setText(item.getNro_orden());
            tvNroOrden2.setText(item.getNro_orden2());

            // The checks run in order, and later ones overwrite the text and color set by earlier
            // ones. For example, estado "0", synced and no error fails this test, so the card
            // turns green without a listener, and the synced check below then repaints it grey. An
            // error flag is applied last, so it turns any card red whatever came before.
            if (item.getEstado_ejecucion().equals("0") && !item.isSincronizado()) {
                tvEstado.setText("PENDIENTE");
                cardView.setBackgroundColor(Color.parseColor("#E6C313"));
                itemView.setOnClickListener(view -> listener.onItemClick(item));
            } else {
                tvEstado.setText("EJECUTADO");
                cardView.setBackgroundColor(Color.parseColor("#4ABD0B"));
                // recycled views must not keep the click listener of a previous pending item
                itemView.setOnClickListener(null);
            }

            if (item.isSincronizado()) {
                tvEstado.setText("PENDIENTE");
                cardView.setBackgroundColor(Color.parseColor("#999999"));
            }

            if (item.isError()) {
                tvEstado.setText("PENDIENTE");
                cardView.setBackgroundColor(Color.parseColor("#ee0c0c"));
            }

        }

    }


}
