/*
 * Binds stock report rows to item_reporte_stocks views and supports filtering in place. It keeps
 * two lists: mData, the full list passed in, and mDataBusqueda, the rows currently shown. Every
 * adapter callback reads mDataBusqueda, and filtrado rebuilds it from mData and then notifies the
 * RecyclerView. The opcion tag chosen by the hosting page decides which captions each ViewHolder
 * sets.
 */
package com.garrevan.genoxx.Fragments.ReporteStocks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.ReporteStocks;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ReporteStockAdapter extends RecyclerView.Adapter<ReporteStockAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private Context context;
    private List<ReporteStocks> mData, mDataBusqueda;
    private String opcion;

    public ReporteStockAdapter(List<ReporteStocks> itemList, Context context, String opcion) {
        this.mInflater    = LayoutInflater.from(context);
        this.context      = context;
        this.mData        = itemList;
        this.opcion       = opcion;
        // A separate list, so clearing it while filtering never empties the list the caller passed
        // in. An empty input list simply gives zero rows.
        this.mDataBusqueda = new ArrayList<>();
        this.mDataBusqueda.addAll(mData);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_reporte_stocks, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(mDataBusqueda.get(position));
    }

    @Override
    public int getItemCount(){ return mDataBusqueda.size(); }

    /**
     * An inner, non-static class, so its constructor can read the adapter's opcion. Captions are
     * set once per holder because they do not depend on the row being bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCod_material, tvDescripcion, tvCumed, tvumed, tvCstock, tvStock;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCod_material = itemView.findViewById(R.id.tvCod_material);
            tvDescripcion  = itemView.findViewById(R.id.tvDescripcion);
            tvCumed        = itemView.findViewById(R.id.tvCumed);
            tvumed         = itemView.findViewById(R.id.tvumed);
            tvCstock       = itemView.findViewById(R.id.tvCstock);
            tvStock        = itemView.findViewById(R.id.tvStock);
            if(opcion.equals("page2")){
                tvCumed.setText("Serie: ");
                tvCstock.setText("Cantidad: ");
            }
        }

        public void bindData(ReporteStocks reporteStocks) {
            tvCod_material.setText(reporteStocks.getCod_material());
            tvDescripcion.setText(reporteStocks.getDescripcion());

            tvumed.setText(reporteStocks.getUmed());
            tvStock.setText(reporteStocks.getStock_contable());


        }
    }
    /**
     * An empty query restores every row. Otherwise it keeps the rows whose description contains
     * the query, ignoring case. For example, "TOR" keeps "Tornillo" because "tornillo" contains
     * "tor". mData itself is never changed.
     */
    public void filtrado(String buscar) {
        if (buscar.length() == 0) {
            mDataBusqueda.clear();
            mDataBusqueda.addAll(mData);
        } else {
            List list = mData.stream().filter(i -> i.getDescripcion().toLowerCase().contains(buscar.toLowerCase())).collect(Collectors.toList());

            mDataBusqueda.clear();
            mDataBusqueda.addAll(list);
        }
        notifyDataSetChanged();
    }

}
