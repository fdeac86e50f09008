/*
 * Lists orders in a RecyclerView from list_ordenes, with labels and fields chosen by a project
 * type and business code fixed per adapter. For type "ENERGIA" the business code picks the two
 * reference labels and which order fields fill the second and third number views, and codes P001
 * to P004 also hide the four work rows. Common fields, the row tap and the location button are set
 * for every order. Since the type and code do not change, every row takes the same branch, so
 * recycled holders keep a consistent layout.
 */
package com.garrevan.genoxx.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Ordenes;

import java.util.List;

public class OrdenesAdapter extends RecyclerView.Adapter<OrdenesAdapter.ViewHolder> {

    private Context context;
    private List<Ordenes> mData;
    /**
     * Project type; the shortest constructor sets it to "", which never equals "ENERGIA".
     */
    private String mTipo;
    private LayoutInflater mInflater;
    final OnItemClickListener listener;


    /**
     * Business code, set only by the five-argument constructor and read only inside the ENERGIA
     * branch.
     */
    private String mCodNegocio;

    /**
     * Two callbacks: onItemClick for a tap on the whole row and onLocationItemClickListener for
     * the location button.
     */
    public interface OnItemClickListener {
        void onLocationItemClickListener(Ordenes item);
        void onItemClick(Ordenes item);
    }
    public OrdenesAdapter(List<Ordenes> itemList, Context context, OnItemClickListener listener){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
        this.mTipo = "";
        this.listener = listener;
    }
    public OrdenesAdapter(List<Ordenes> itemList, Context context, String tipoProyecto, OnItemClickListener listener){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
        this.mTipo = tipoProyecto;
        this.listener = listener;
    }
    public OrdenesAdapter(List<Ordenes> itemList, Context context, String tipoProyecto, String codNegocio, OnItemClickListener listener){
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = itemList;
        this.mTipo = tipoProyecto;
        this.listener = listener;
        this.mCodNegocio = codNegocio;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.mInflater.inflate(R.layout.list_ordenes, parent, false);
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

        TextView tvCod_registro,tvNomProyecto,tvNroOrden,tvNroOrden2,tvNroOrden3;
        TextView tvTipoObra,tvNomObra,tvDistrito,tvDireccion,tvCubicador,tvNroInterno;
        TableRow trTipoObra,trNomObra,trDistrito,trDireccion;
        MaterialButton btnLocation;
        public ViewHolder (View itemView) {
            super (itemView);
            tvCod_registro =  itemView.findViewById(R.id.tvCod_registro);
            tvNomProyecto = itemView.findViewById(R.id.tvNomProyecto);
            tvNroOrden = itemView.findViewById(R.id.tvNroOrden);
            tvNroOrden2 = itemView.findViewById(R.id.tvNroOrden2);
            tvNroOrden3 = itemView.findViewById(R.id.tvNroOrden3);
            tvTipoObra = itemView.findViewById(R.id.tvTipoObra);
            tvNomObra = itemView.findViewById(R.id.tvNomObra);
            tvDistrito = itemView.findViewById(R.id.tvDistrito);
            tvDireccion = itemView.findViewById(R.id.tvDireccion);
            tvCubicador = itemView.findViewById(R.id.tvCubicador);
            tvNroInterno = itemView.findViewById(R.id.tvNroInterno);
            trTipoObra = itemView.findViewById(R.id.trTipoObra);
            trNomObra = itemView.findViewById(R.id.trNomObra);
            trDistrito = itemView.findViewById(R.id.trDistrito);
            trDireccion = itemView.findViewById(R.id.trDireccion);
            btnLocation = itemView.findViewById(R.id.btnLocation);

        }
        void bindData (final Ordenes item) {
            // The code checks are separate ifs with distinct values, so at most one of the first
            // five applies; an unlisted code leaves the labels from the layout and the second and
            // third number views unset.
            if (mTipo.equals("ENERGIA")) {
                if (mCodNegocio.equals("EN01")){
                    tvCubicador.setText(R.string.label_nro_refer_1);
                    tvNroInterno.setText(R.string.label_nro_refer_2);
                    tvNroOrden2.setText(item.getNroOrden2());
                    tvNroOrden3.setText(item.getNro_orden3());
                }
                // P001 fills the same fields as EN01 but with different labels.
                if (mCodNegocio.equals("P001")){
                    tvCubicador.setText(R.string.label_alim_referencia);
                    tvNroInterno.setText(R.string.label_suministro);
                    tvNroOrden2.setText(item.getNroOrden2());
                    tvNroOrden3.setText(item.getNro_orden3());
                }
                // P002 and P003 differ in their data: P002 puts contrato in the third number view,
                // and P003 puts contrato in the second and causa in the third.
                if (mCodNegocio.equals("P002")){
                    tvCubicador.setText(R.string.label_alim_referencia);
                    tvNroInterno.setText(R.string.label_ticket_poste_1);
                    tvNroOrden2.setText(item.getNroOrden2());
                    tvNroOrden3.setText(item.getContrato());
                }
                if (mCodNegocio.equals("P003")){
                    tvCubicador.setText(R.string.label_ticket_poste_1);
                    tvNroInterno.setText(R.string.label_nro_poste_2);
                    tvNroOrden2.setText(item.getContrato());
                    tvNroOrden3.setText(item.getCausa());
                }
                if (mCodNegocio.equals("P004")){
                    tvCubicador.setText(R.string.label_nro_pdl_descargo);
                    tvNroInterno.setText(R.string.label_td_ot_lcl);
                    tvNroOrden2.setText(item.getNroOrden2());
                    tvNroOrden3.setText(item.getNro_orden3());
                }
                // Only P001 to P004 hide the work type, work name, district and address rows; EN01
                // and other types keep them.
                if ( (mCodNegocio.equals("P001")) || (mCodNegocio.equals("P002")) || (mCodNegocio.equals("P003")) || (mCodNegocio.equals("P004")) ){
                    trTipoObra.setVisibility(View.GONE);
                    trNomObra.setVisibility(View.GONE);
                    trDistrito.setVisibility(View.GONE);
                    trDireccion.setVisibility(View.GONE);
                }
            }
            // These fields are filled for every order after the type-specific branch.
            tvCod_registro.setText(item.getCodRegistro());
            tvNomProyecto.setText(item.getProy_nombre());
            tvNroOrden.setText(item.getNroOrden());

            tvTipoObra.setText(item.getTipoObra());
            tvNomObra.setText(item.getNombreObra());
            tvDistrito.setText(item.getDistrito());
            tvDireccion.setText(item.getDireccion());
            // Replaced on each bind so a recycled row reports its current order.
            itemView.setOnClickListener(view -> listener.onItemClick(item));

            // The button appears only when coordenada_x is non-empty and is set both ways because
            // this varies per order while views are recycled.
            if (!item.getCoordenada_x().isEmpty()){
                btnLocation.setVisibility(View.VISIBLE);
            }else{
                btnLocation.setVisibility(View.GONE);
            }
            // Tapping the button calls only the location callback, not onItemClick.
            btnLocation.setOnClickListener(v -> listener.onLocationItemClickListener(item));
        }
    }
}
