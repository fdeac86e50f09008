/*
 * Shows civil-work records in a RecyclerView, one card per item, and passes taps on a card or its
 * location button to a listener supplied by the caller. Each bind fills the text fields, builds a
 * comma-joined list of the assignment kinds that apply to the given user, colors the card from its
 * execution, sync and error flags, and shows the location button only when an x coordinate is
 * present. The adapter keeps the caller's list reference rather than a copy.
 */
package com.garrevan.genoxx.Fragments.TrabajosCiviles;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.Sugars.Usuario;
import com.garrevan.genoxx.models.TrabajosCiviles;

import java.util.ArrayList;
import java.util.List;

public class TrabajosAsignadosAdapter extends RecyclerView.Adapter<TrabajosAsignadosAdapter.ViewHolder>{

    /**
     * The caller's list, read by position in onBindViewHolder and sized in getItemCount.
     */
    private List<TrabajosCiviles> mData;
    private LayoutInflater mInflater;

    private Context context;
    final OnItemClickListener listener;
    /**
     * Its cod_auxiliar is compared with each item's assigned-person codes to decide which
     * assignment labels the card shows.
     */
    private Usuario user;

    public TrabajosAsignadosAdapter(Usuario user, List<TrabajosCiviles> itemList, Context context, OnItemClickListener listener) {
        this.user = user;
        this.mInflater = LayoutInflater.from(context);
        this.mData = itemList;
        this.context = context;
        this.listener = listener;
    }

    /**
     * onItemClick is wired only for cards whose execution state is "0" and that are not
     * synchronized, while the location callback is wired on every bind.
     */
    public interface OnItemClickListener{
        void onItemClick(TrabajosCiviles item);
        void onLocationItemClickListener(TrabajosCiviles item);
    }

    @NonNull
    @Override
    public TrabajosAsignadosAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.list_trabajos_civiles, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TrabajosAsignadosAdapter.ViewHolder holder, int position) {
        holder.bindData(mData.get(position));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCod_registro, tvRegistro_trabajo, tvNomProyecto, tvNroOrden, tvNomObra, tvDistrito, tvDireccion, tvTipoAsignacion;
        CardView cardView;
        MaterialButton btnLocation;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCod_registro = itemView.findViewById(R.id.tvCod_registro);
            tvRegistro_trabajo = itemView.findViewById(R.id.tvRegistro_trabajo);
            btnLocation = itemView.findViewById(R.id.btnLocation);
            tvNomProyecto = itemView.findViewById(R.id.tvNomProyecto);
            tvNroOrden = itemView.findViewById(R.id.tvNroOrden);
            tvNomObra = itemView.findViewById(R.id.tvNomObra);
            tvDistrito = itemView.findViewById(R.id.tvDistrito);
            tvDireccion = itemView.findViewById(R.id.tvDireccion);
            tvTipoAsignacion = itemView.findViewById(R.id.tvTipoAsignacion);
            cardView = itemView.findViewById(R.id.cardView);
        }

        /**
         * Each label check compares exact "0"/"1" strings and requires the user's code to match
         * the person assigned to that task, so a card can show none, one or several labels.
         */
        public void bindData(TrabajosCiviles item) {
            tvNroOrden.setText(item.getNro_orden());
            tvCod_registro.setText(item.getRegi_codigo());
            tvRegistro_trabajo.setText(item.getRegi_trabajo());
            tvNomProyecto.setText(item.getProy_alias());
            tvNroOrden.setText(item.getNro_orden());
            tvNomObra.setText(item.getNombre());
            tvDistrito.setText(item.getDistrito());
            tvDireccion.setText(item.getDireccion());

            List<String> list = new ArrayList<>();

            if(item.getEstado_electrica().equals("0") && item.getPers_cod_electrica().equals(user.getCod_auxiliar())) {
                list.add("REPARACIÓN ELECTRICA");
            }

            // The three later tasks all require electrical state "1", and civil debris removal
            // also needs civil state "1". For example, electrical "1", civil "0", civil repair
            // required "1" and the same person gives "REPARACIÓN CIVIL".
            if(item.getEstado_electrica().equals("1") && item.getEstado_civil().equals("0") && item.getReq_repa_civil().equals("1") && item.getPers_cod_civil().equals(user.getCod_auxiliar())) {
                list.add("REPARACIÓN CIVIL");
            }

            if(item.getEstado_electrica().equals("1") && item.getEstado_desm_electrico().equals("0") && item.getReq_desm_electrico().equals("1") && item.getPers_cod_desm_electrico().equals(user.getCod_auxiliar())) {
                list.add("DESMONTE ELÉCTRICO");
            }

            if(item.getEstado_electrica().equals("1") && item.getEstado_civil().equals("1") && item.getEstado_desm_civil().equals("0") && item.getReq_desm_civil().equals("1") && item.getPers_cod_desm_civil().equals(user.getCod_auxiliar())) {
                list.add("DESMONTE CIVIL");
            }

            // With no matching labels, the joined text is empty.
            tvTipoAsignacion.setText(TextUtils.join(", ", list));
            // The color steps run in order and each later one overwrites the earlier one, so error
            // outranks synchronized, which outranks the execution-state color.
            if (item.getEstado_ejecucion().equals("0") && !item.getSincronizado()){
                cardView.setBackgroundColor(Color.parseColor("#E6C313"));
                itemView.setOnClickListener(view -> listener.onItemClick(item));
            } else {
                cardView.setBackgroundColor(Color.parseColor("#4ABD0B"));
                // recycled holders must not keep the listener of a previous item
                itemView.setOnClickListener(null);
            }

            // A synchronized card has no click listener, because the branch above sets one only
            // when the item is not synchronized.
            if(item.getSincronizado()){
                cardView.setBackgroundColor(Color.parseColor("#999999"));
            }

            if(item.getError()){
                cardView.setBackgroundColor(Color.parseColor("#ee0c0c"));
            }

            // An empty x coordinate hides the button entirely (GONE), so it takes no space in the
            // card.
            if(!item.getCoordenada_x().isEmpty()) {
                btnLocation.setVisibility(View.VISIBLE);
            } else {
                btnLocation.setVisibility(View.GONE);
            }

            // The listener is set even when the button is hidden, so a recycled holder always
            // points at the current item.
            btnLocation.setOnClickListener((view) -> listener.onLocationItemClickListener(item));
        }
    }
}
