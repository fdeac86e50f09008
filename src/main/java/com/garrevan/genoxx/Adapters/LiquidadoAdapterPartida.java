/*
 * Lists work items (Partidas) in a RecyclerView using item_liquidado_partida, filling code, name,
 * quantity and production date for each. Two strings fixed per adapter shape every row alike:
 * proyecto "ENERGIA" adds the class-based background and the difficulty row, and opcion "ATC"
 * hides the date row. Because both values are the same for all rows, recycled holders never mix
 * these layouts. A long press passes the item to the listener if one was given.
 */
package com.garrevan.genoxx.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Partidas;

import java.util.List;

public class LiquidadoAdapterPartida extends RecyclerView.Adapter<LiquidadoAdapterPartida.ViewHolder> {

    private Context context;

    private List<Partidas> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener listener;
    private String opcion;
    /**
     * Project type compared with "ENERGIA" in bindData.
     */
    private String proyecto;
    public LiquidadoAdapterPartida(List<Partidas> itemList, Context context, String opcion){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
        this.opcion = opcion;
        // With this constructor proyecto is "ATC", so the ENERGIA branch in bindData never runs
        // and no listener is set.
        this.proyecto = "ATC";
    }

    public LiquidadoAdapterPartida(List<Partidas> itemList, Context context, String opcion,String proyecto,OnItemClickListener listener){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
        this.opcion = opcion;
        this.proyecto = proyecto;
        this.listener = listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.mInflater.inflate(R.layout.item_liquidado_partida, parent, false);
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
     * Replaces the list reference only; no notify call is made here, so the rows on screen change
     * only after a notify call or a fresh bind.
     */
    public void setItem(List<Partidas> itemList) {
        mData = itemList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCodigo,tvCodigo2,tvNombrePartida,tvCantidad,tvFechaLiqui;
        TableRow trFecha;
        TableLayout cardView;
        TableRow trDificultad;
        TextView tvDificultad;
        public ViewHolder (View itemView) {
            super (itemView);
            tvCodigo =  itemView.findViewById(R.id.tvCodigo);
            tvCodigo2 = itemView.findViewById(R.id.tvCodigo2);
            tvNombrePartida = itemView.findViewById(R.id.tvNombrePartida);
            tvCantidad = itemView.findViewById(R.id.tvCantidad);
            tvFechaLiqui = itemView.findViewById(R.id.tvFechaLiqui);
            trFecha = itemView.findViewById(R.id.trFecha);
            cardView = itemView.findViewById(R.id.cardView);
            trDificultad = itemView.findViewById(R.id.trDificultad);
            tvDificultad = itemView.findViewById(R.id.tvDificultad);
        }
        public void bindData(final Partidas partida) {
            tvCodigo.setText(partida.getCod_trabajo());
            tvCodigo2.setText(partida.getPart_codigo2());
            tvNombrePartida.setText(partida.getPart_nombre());
            tvCantidad.setText(partida.getCan_trabajo());
            tvFechaLiqui.setText(partida.getFecha_produccion());
            // ENERGIA rows highlight items that have a class. A non-empty part_clase gives yellow
            // #FFE599, and an empty or null one gives white.
            if (proyecto.equals("ENERGIA")){
                if (partida.getPart_clase() != null && !partida.getPart_clase().equals("")){
                    cardView.setBackgroundColor(Color.parseColor("#FFE599"));
                }else {
                    cardView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
                // Difficulty is shown only in ENERGIA mode; this row is made visible here and
                // never hidden, which holds for every row since proyecto does not change.
                tvDificultad.setText(partida.getDificultad());
                trDificultad.setVisibility(View.VISIBLE);
            }

            // Nothing makes the date row visible again, so for any other option it keeps the
            // visibility from the layout.
            if (opcion.equals("ATC")){
                trFecha.setVisibility(View.GONE);
            }
            // Set on each bind so a recycled view reports its current item; returning true
            // consumes the long press.
            itemView.setOnLongClickListener(v -> {
                // The three-argument constructor leaves no listener
                if (listener != null) {
                    listener.onItemClick(partida);
                }
                return true;
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Partidas partida);
    }
}
