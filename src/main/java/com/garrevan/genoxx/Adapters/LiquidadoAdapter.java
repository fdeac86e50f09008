/*
 * Shows liquidation records (LiquidadoATC) in a RecyclerView, one card inflated from
 * item_liquidado_obra per record. Each bind first restores the default layout, then applies the
 * ATC layout when opcion is "ATC", and last sets the guide card from the record's guide code, so
 * later steps can undo earlier ones. The option string is fixed per adapter, while the guide and
 * serie rows vary per record. A long press hands the record to the optional listener.
 */
package com.garrevan.genoxx.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.Helpers.Helpers;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.LiquidadoATC;

import java.util.List;

public class LiquidadoAdapter extends RecyclerView.Adapter<LiquidadoAdapter.ViewHolder> {

    private Context context;
    private List<LiquidadoATC> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener listener;
    /**
     * Layout mode fixed at construction; bindData compares it to "ATC", and any other value keeps
     * the default layout with the settlement date shown.
     */
    private String opcion;
    public LiquidadoAdapter(List<LiquidadoATC> itemList, Context context, String opcion){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
        this.opcion = opcion;
    }

    /**
     * Only this constructor wires a listener, which the long press in bindData calls with the
     * row's record.
     */
    public LiquidadoAdapter(List<LiquidadoATC> itemList, Context context, String opcion, OnItemClickListener listener){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
        this.opcion = opcion;
        this.listener = listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.mInflater.inflate(R.layout.item_liquidado_obra, parent, false);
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

    /**
     * Only swaps the list reference; nothing here notifies the adapter, so the rows on screen
     * change only after a notify call or a fresh bind.
     */
    public void setItem(List<LiquidadoATC> itemList) {
        mData = itemList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCod_registro,tvCod_material,tvCantidad,tvFechaLiqui,tvTCodigoMaterial,tvTFechaliquid;
        TextView tvTipoOpcion,tvTipo;
        TableRow trTipo,trTipoOpcion;
        TableRow tvTMateCode;
        TableRow trSerie;
        TextView tvMateCode;
        TextView tvSkuCliente;
        TextView tvGuiaCodigo,tvGuiaNumero;
        MaterialCardView cardGuia;
        TableRow tbLiquidadoPor;
        TextView tvLiquidadoPor;
        TextView tvSerie;
        public ViewHolder (View itemView) {
            super (itemView);
            tvCod_registro =  itemView.findViewById(R.id.tvCod_registro);
            tvCod_material = itemView.findViewById(R.id.tvCod_material);
            tvCantidad = itemView.findViewById(R.id.tvCantidad);
            tvFechaLiqui = itemView.findViewById(R.id.tvFechaLiqui);
            tvTCodigoMaterial = itemView.findViewById(R.id.tvTCodigoMaterial);
            tvTFechaliquid = itemView.findViewById(R.id.tvTFechaliquid);
            tvTipoOpcion = itemView.findViewById(R.id.tvTipoOpcion);
            tvTipo = itemView.findViewById(R.id.tvTipo);
            trTipo  = itemView.findViewById(R.id.trTipo);
            trTipoOpcion  = itemView.findViewById(R.id.trTipoOpcion);
            tvTMateCode = itemView.findViewById(R.id.tvTMateCode);
            trSerie = itemView.findViewById(R.id.trSerie);
            tvMateCode = itemView.findViewById(R.id.tvMateCode);
            tvSkuCliente = itemView.findViewById(R.id.tvSkuCliente);
            tvGuiaCodigo = itemView.findViewById(R.id.tvGuiaCodigo);
            tvGuiaNumero = itemView.findViewById(R.id.tvGuiaNumero);
            cardGuia = itemView.findViewById(R.id.cardGuia);
            tbLiquidadoPor = itemView.findViewById(R.id.tbLiquidadoPor);
            tvLiquidadoPor = itemView.findViewById(R.id.tvLiquidadoPor);
            tvSerie = itemView.findViewById(R.id.tvSerie);
        }
        /**
         * Holders are recycled, so the visibility resets at the top matter: a holder last bound in
         * ATC mode had its date row hidden, and these calls bring it back before the checks below
         * run.
         */
        public void bindData(final LiquidadoATC item) {
            tvCod_registro.setText(item.getCod_registro());
            tvCod_material.setText(item.getCod_material());
            tvCantidad.setText(Helpers.formatearNumero(item.getCantidad()));
            tvFechaLiqui.setText(item.getFecha_liqui());
            tvTMateCode.setVisibility(View.VISIBLE);
            tvMateCode.setText(item.getMate_code());
            tvSkuCliente.setText(item.getMate_skucliente());
            tvTFechaliquid.setVisibility(View.VISIBLE);
            tvFechaLiqui.setVisibility(View.VISIBLE);
            // ATC mode moves mate_code into the serie row, shows mate_codigo in its place, and
            // hides the date, guide card and liquidated-by row. The guide check below runs
            // afterwards, so for opcion "ATC" and guia_codigo "G1" the card and row end up visible
            // again.
            if (opcion.equals("ATC")){
                tvMateCode.setText(item.getMate_codigo());
                tvTipoOpcion.setText(item.getTipo());
                tvTipo.setText(item.getTipo_atc());
                tvSerie.setText(item.getMate_code());
                trTipo.setVisibility(View.VISIBLE);
                // The serie row is set both ways on each bind because it depends on the record,
                // unlike the rows tied to opcion.
                if (!item.getMate_code().isEmpty()){
                    trSerie.setVisibility(View.VISIBLE);
                }else {
                    trSerie.setVisibility(View.GONE);
                }
                tvTFechaliquid.setVisibility(View.GONE);
                tvFechaLiqui.setVisibility(View.GONE);
                cardGuia.setVisibility(View.GONE);
                tbLiquidadoPor.setVisibility(View.GONE);
            }

            // A null or empty guide code hides the card and the row.
            if (item.getGuia_codigo() != null){
                if (!item.getGuia_codigo().isEmpty()){
                    cardGuia.setVisibility(View.VISIBLE);
                    tvGuiaCodigo.setText(item.getGuia_codigo());
                    tvGuiaNumero.setText(item.getGuia_numero());
                    tbLiquidadoPor.setVisibility(View.VISIBLE);
                    // Profile code and name go on two lines of one view.
                    tvLiquidadoPor.setText(item.getCod_perfil() + "\n" + item.getNom_perfil());
                }else {
                    cardGuia.setVisibility(View.GONE);
                    tbLiquidadoPor.setVisibility(View.GONE);
                }
            }else {
                cardGuia.setVisibility(View.GONE);
                tbLiquidadoPor.setVisibility(View.GONE);
            }

            // A new listener replaces the previous one on every bind, so a recycled view reports
            // the record it now shows; returning true consumes the long press.
            itemView.setOnLongClickListener(v -> {
                // The three-argument constructor leaves no listener
                if (listener != null) {
                    listener.onItemClick(item);
                }
                return true;
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LiquidadoATC item);
    }
}
