/*
 * Lists OrdenATC orders in a RecyclerView, showing their numbers, phone, order type, reformatted
 * liquidation date and three status labels. The mOpcion string given at construction decides which
 * status row is visible, in the ViewHolder constructor, and how the side bar and status labels are
 * coloured, in onBindViewHolder. Colours come from each order's colour maps under the keys "bg"
 * and "text", as strings that Color.parseColor accepts. Row clicks go to the adapter itself, which
 * forwards the clicked view to the listener set through setOnClickListener.
 */
package com.garrevan.genoxx.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.OrdenATC;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LiquidacionAtcAdapter extends RecyclerView.Adapter<LiquidacionAtcAdapter.ViewHolder> implements View.OnClickListener {

    LayoutInflater inflater;
    ArrayList<OrdenATC> model;
    /**
     * Receives the clicked row view; while it is null, clicks are ignored.
     */
    private View.OnClickListener listener;
    /**
     * Screen mode, compared with "EJECUTA", "ListMaterialesATCFragment" and
     * "ListMaterialesATCFragment2"; with any other value this adapter leaves the bar and the
     * material and partida labels uncoloured.
     */
    String mOpcion;


    public LiquidacionAtcAdapter(Context ctx, ArrayList<OrdenATC> model, String opcion) {
        this.inflater = LayoutInflater.from(ctx);
        this.model = model;
        this.mOpcion = opcion;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_liquidacion_atc, parent, false);
        // All rows share the adapter as their click handler, so the outside listener only receives
        // the row view, not a position.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void setOnClickListener(View.OnClickListener listener){
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        String nro_peticion = model.get(position).getNro_ots();
        String telefono = model.get(position).getTelefono();
        String tipo_servicio = model.get(position).getTipo_orden();
        String fecha_liquidacion = model.get(position).getFecha_liquidacion();
        String nro_solicitud = model.get(position).getNro_solicitud();
        String estado_material = model.get(position).getNom_estado_materiales();
        String estado_partida = model.get(position).getNom_estado_partidas();
        String estado_orden = model.get(position).getNom_estado_orden();

        // Obtener colores para el estado de materiales y partidas
        String colorMateriales = model.get(position).getColor_estado_materiales().get("bg");
        // All three colour maps are read in every mode, so each order needs non-null maps for
        // materials, partidas and order status, even the ones the current mode does not use.
        String colorPartidas = model.get(position).getColor_estado_partidas().get("bg");
        String colorOrden = model.get(position).getColor_estado_orden().get("bg");
        String colorTextoMateriales = model.get(position).getColor_estado_materiales().get("text");
        String colorTexto = model.get(position).getColor_estado_partidas().get("text");
        String colorEstadoOrden = model.get(position).getColor_estado_orden().get("text");

        // The stored liquidation date is read as yyyy-MM-dd and shown as dd/MM/yyyy.
        SimpleDateFormat formatoDelTexto = new SimpleDateFormat("yyyy-MM-dd");

        // Stays empty when parsing fails, so a date that cannot be read shows a blank field and
        // the bind goes on.
        String fechaLi = "";
        try {
            Date fecha = formatoDelTexto.parse(fecha_liquidacion);
            SimpleDateFormat formatearFecha = new SimpleDateFormat("dd/MM/yyyy");
            fechaLi = formatearFecha.format(fecha);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.tvNroPeticion.setText(nro_peticion);
        holder.tvTelefono.setText(telefono);
        holder.tvTipoOrden.setText(tipo_servicio);
        holder.tvNroSolicitud.setText(nro_solicitud);
        holder.tvFechaLiqui.setText(fechaLi);
        holder.tvEstadoMaterial.setText(estado_material);
        holder.tvEstadoPartida.setText(estado_partida);
        holder.tvEstadoOrden.setText(estado_orden);
        // The order status label is coloured in every mode; parseColor throws
        // IllegalArgumentException for a string it cannot read.
        holder.tvEstadoOrden.setBackgroundColor(Color.parseColor(colorOrden));
        holder.tvEstadoOrden.setTextColor(Color.parseColor(colorEstadoOrden));

        // In EJECUTA mode the bar takes one fixed colour when estado_ejecucion is "1" and another
        // fixed colour otherwise.
        if(mOpcion.equals("EJECUTA")){
            if (model.get(position).getEstado_ejecucion().equals("1")) {
                holder.barraEstado.setBackgroundColor(Color.parseColor("#1fca12"));
            } else {
                holder.barraEstado.setBackgroundColor(Color.parseColor("#FFFFBB33"));
            }
        }

        // Partidas mode colours both the bar and the partidas label with the order's partidas
        // colours.
        if(mOpcion.equals("ListMaterialesATCFragment2")){
            holder.barraEstado.setBackgroundColor(Color.parseColor(colorPartidas));
            holder.tvEstadoPartida.setBackgroundColor(Color.parseColor(colorPartidas));
            holder.tvEstadoPartida.setTextColor(Color.parseColor(colorTexto));
        }
        // Materials mode colours both the bar and the materials label with the order's materials
        // colours.
        if(mOpcion.equals("ListMaterialesATCFragment")){
            holder.barraEstado.setBackgroundColor(Color.parseColor(colorMateriales));
            holder.tvEstadoMaterial.setBackgroundColor(Color.parseColor(colorMateriales));
            holder.tvEstadoMaterial.setTextColor(Color.parseColor(colorTextoMateriales));
        }

    }

    @Override
    public int getItemCount() {
        return model.size();
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNroPeticion, tvTelefono, tvTipoOrden, tvFechaLiqui, tvNroSolicitud, tvEstadoMaterial, tvEstadoPartida, tvEstadoOrden;
        LinearLayout barraEstado;
        TableRow trEstadoMateriales, trEstadoPartidas;
        public ViewHolder(View itemView) {
            super(itemView);

            tvNroPeticion = itemView.findViewById(R.id.tvNroPeticion);
            tvTelefono = itemView.findViewById(R.id.tvTelefono);
            tvTipoOrden = itemView.findViewById(R.id.tvTipoOrden);
            tvFechaLiqui = itemView.findViewById(R.id.tvFechaLiqui);
            tvNroSolicitud = itemView.findViewById(R.id.tvNroSolicitud);
            tvEstadoMaterial = itemView.findViewById(R.id.tvEstadoMaterial);
            tvEstadoPartida = itemView.findViewById(R.id.tvEstadoPartida);
            tvEstadoOrden = itemView.findViewById(R.id.tvEstadoOrden);
            barraEstado = itemView.findViewById(R.id.barraEstado);
            trEstadoMateriales = itemView.findViewById(R.id.trEstadoMateriales);
            trEstadoPartidas = itemView.findViewById(R.id.trEstadoPartidas);

            // mOpcion is only assigned in the adapter constructor, so the row visibility chosen
            // here once per holder stays correct when the holder is bound again.
            barraEstado.setVisibility(View.VISIBLE);
            if(mOpcion.equals("ListMaterialesATCFragment2")){
                trEstadoMateriales.setVisibility(View.GONE);
                trEstadoPartidas.setVisibility(View.VISIBLE);
            }
            if(mOpcion.equals("ListMaterialesATCFragment")){
                trEstadoMateriales.setVisibility(View.VISIBLE);
                trEstadoPartidas.setVisibility(View.GONE);
            }
        }
    }
}
