/*
 * Lists materials in a RecyclerView from item_materiales, showing each one's code, name and client
 * SKU, and sends a tap on a row to the listener given at construction.
 */
package com.garrevan.genoxx.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Material;

import java.util.List;

public class MaterialesAdapter extends RecyclerView.Adapter<MaterialesAdapter.ViewHolder> {
    private Context context;
    private List<Material> mData;
    private LayoutInflater mInflater;
    /**
     * Required by the only constructor and called without a null check on every tap.
     */
    final OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(Material item);
    }

    public MaterialesAdapter(List<Material> itemList, Context context, OnItemClickListener listener){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
        this.listener = listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.mInflater.inflate(R.layout.item_materiales, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder and reused across binds.
         */
        TextView tvCod_material,tvDescripcion,tvSkuCliente;

        public ViewHolder (View itemView) {
            super (itemView);
            tvCod_material =  itemView.findViewById(R.id.tvCod_material);
            tvDescripcion = itemView.findViewById(R.id.tvDescripcion);
            tvSkuCliente = itemView.findViewById(R.id.tvSkuCliente);
        }
        public void bindData(final Material item) {
            tvCod_material.setText(item.getCod_para());
            tvDescripcion.setText(item.getNom_para());
            tvSkuCliente.setText(item.getMate_skucliente());
            // The click listener is replaced on each bind, so a recycled row reports the material
            // it currently shows.
            itemView.setOnClickListener(view -> listener.onItemClick(item));
        }
    }
}
