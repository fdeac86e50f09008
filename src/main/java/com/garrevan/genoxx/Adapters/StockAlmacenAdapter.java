/*
 * Lists warehouse stock rows with material code, name, unit and stock figure, and hands the tapped
 * row's item to the listener. Stock arrives as text and is reformatted for display in German
 * number style.
 */
package com.garrevan.genoxx.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.StockAlmacen;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class StockAlmacenAdapter extends RecyclerView.Adapter<StockAlmacenAdapter.ViewHolder> {

    /**
     * Kept by reference; the adapter reads it but never changes it.
     */
    ArrayList<StockAlmacen> mData;
    LayoutInflater mInflater;
    final OnItemClickListener listener;
    Context context;

    public interface OnItemClickListener {
        void onItemClick(StockAlmacen item);
    }

    public StockAlmacenAdapter(ArrayList<StockAlmacen> itemlist, Context context, OnItemClickListener listener) {
        this.mData = itemlist;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_stcoks,parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StockAlmacen item = mData.get(position);
        holder.bindData(item);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCod_material, tvNombre, tvUM, tvStock;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvCod_material = itemView.findViewById(R.id.tvCod_material);
            this.tvNombre = itemView.findViewById(R.id.tvNombre);
            this.tvUM = itemView.findViewById(R.id.tvUM);
            this.tvStock = itemView.findViewById(R.id.tvStock);
        }

        public void bindData(final StockAlmacen item) {
            // Set on every bind so a recycled row reports the item it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(item);
                }
            });
            tvCod_material.setText(item.getMate_codigo());
            tvNombre.setText(item.getMate_nombre());
            tvUM.setText(item.getMate_medida());
            // German style uses dots for thousands and a comma for decimals, with at least two and
            // by default at most three fraction digits: stock 1234.5 shows as 1.234,50, and
            // 0.12345 as 0,123.
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.GERMAN);
            nf.setMinimumFractionDigits(2);
            // parseDouble expects a dot as decimal separator and throws NumberFormatException on
            // text it cannot read.
            tvStock.setText(nf.format(Double.parseDouble(item.getAlma_stock())));

        }
    }

}
