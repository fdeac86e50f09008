/*
 * A RecyclerView adapter that shows vacation requests, one row each, with the server timestamps
 * reformatted as "dd/MM/yyyy". Each row also shows a return date, computed as the next business
 * day after the end date using the holiday list passed in by the caller. Rows in state "3" get a
 * green bar and pass clicks to the OnItemClickListener. Other rows are grey and their clicks are
 * ignored.
 */
package com.garrevan.genoxx.Fragments.Vacaciones;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.ListVacaciones;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class VacacionesAdapter extends RecyclerView.Adapter<VacacionesAdapter.ViewHolder> {

    private List<ListVacaciones> mData;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Holiday dates as "dd/MM/yyyy" strings, supplied by the caller and used only to skip days
     * when computing return dates.
     */
    private List<String> holidays;
    final OnItemClickListener listener;

    // data is passed into the constructor
    public VacacionesAdapter(List<ListVacaciones> data, Context context, List<String> holidays, OnItemClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mData = data;
        this.holidays = holidays;
        this.listener = listener;

    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_vacaciones, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the view and textview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            holder.bindData(mData.get(position));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvNroSolicitud, tvDias, tvFechaInicio, tvFechaFin, tvFechaRetorno, tvEstado;
        LinearLayout llBarra;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNroSolicitud = itemView.findViewById(R.id.tvNroSolicitud);
            tvDias = itemView.findViewById(R.id.tvDias);
            tvFechaInicio = itemView.findViewById(R.id.tvFechaInicio);
            tvFechaFin = itemView.findViewById(R.id.tvFechaFin);
            tvFechaRetorno = itemView.findViewById(R.id.tvFechaRetorno);
            tvEstado = itemView.findViewById(R.id.tvEstado);
            llBarra = itemView.findViewById(R.id.llBarra);

        }

        /**
         * Converts both timestamps from "yyyy-MM-dd HH:mm:ss" to "dd/MM/yyyy". A row whose date
         * does not match that pattern throws, and onBindViewHolder rethrows the error as a
         * RuntimeException.
         */
        public void bindData(ListVacaciones item) throws ParseException {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
            tvNroSolicitud.setText(item.getRegi_codigo());
            tvDias.setText(item.getDias());
            String fechaFinal= sdf2.format(sdf.parse(item.getFecha_final()));
            String fechaInicio= sdf2.format(sdf.parse(item.getFecha_inicio()));

            // The end date is re-parsed at midnight and moved forward one business day, so a
            // Friday end shows the following Monday, or a later day if that Monday is a holiday.
            String fechaRetorno=  addBusinessDays( sdf2.parse(fechaFinal), 1);

            tvFechaInicio.setText(fechaInicio);
            tvFechaFin.setText(fechaFinal);
            tvFechaRetorno.setText(fechaRetorno);

            tvEstado.setText(item.getNom_estado());

            // The bar colour and the click behaviour both depend on the same state: only "3" is
            // green and clickable.
            if (item.getEstado().equals("3")) {//User_-Estado
                llBarra.setBackgroundColor(Color.GREEN);
            } else {
                llBarra.setBackgroundColor(Color.GRAY);
            }
            // The listener is set again on every bind, so a recycled view always reflects the
            // state of the item now bound to it.
            itemView.setOnClickListener(v -> {
                if (item.getEstado().equals("3")) {
                    listener.onItemClick(item);
                }
            });
        }
    }

    /**
     * Walks forward a day at a time, counting only days that are not Saturday, Sunday or in
     * holidays, until numberOfDays working days have been counted; it uses the same rule as the
     * request screen, so both show the same return date.
     */
    private String addBusinessDays(java.util.Date date, int numberOfDays) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        while (numberOfDays > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            if(!holidays.contains(sdf.format(calendar.getTime())) && (day != Calendar.SATURDAY && day != Calendar.SUNDAY))
                numberOfDays--;
        }
        return sdf.format(calendar.getTime());
    }

    // allows clicks events to be caught
    public interface OnItemClickListener {
        void onItemClick(ListVacaciones item);
    }
}
