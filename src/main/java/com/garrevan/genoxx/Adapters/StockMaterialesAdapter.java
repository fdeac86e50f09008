/*
 * Shows a searchable list of stock materials in a RecyclerView and records on each
 * StocksMateriales item what the user enters: a quantity and remark per row, or a checkbox per row
 * in the series layout. The full list stays in mData and the rows on screen come from
 * mDataBusqueda; filtrado rebuilds that subset, and onBindViewHolder maps each shown row back to
 * its index in mData. With the OrdenATC constructor, familiaCantidadList holds one running amount
 * per mData item. Each entry or check re-sums those amounts by material family, adds the family's
 * already-liquidated amount from objetoLiquidados, and rejects the input when the result passes
 * that family's tope. The other constructor takes an order whose flags show or hide the saldo, SKU
 * and guide views, and whose validation flag adds a saldo limit to typed quantities.
 */
package com.garrevan.genoxx.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.card.MaterialCardView;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.FamiliaCantidad;
import com.garrevan.genoxx.models.Opciones;
import com.garrevan.genoxx.models.OrdenATC;
import com.garrevan.genoxx.models.Ordenes;
import com.garrevan.genoxx.models.StocksMateriales;
import com.garrevan.genoxx.models.TopeLiquidacion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StockMaterialesAdapter extends RecyclerView.Adapter<StockMaterialesAdapter.ViewHolder> {

    /**
     * Full list as received; familiaCantidadList slots are indexed by positions in this list,
     * never by adapter positions.
     */
    private List<StocksMateriales> mData;
    /**
     * Rows actually displayed. It starts as a copy of mData and filtrado rebuilds it, so adapter
     * positions index this list.
     */
    private List<StocksMateriales> mDataBusqueda;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Chooses layout and behaviour. "ATC-SERIES" uses the series layout with checkboxes. "ATC"
     * adds the movement spinner and hides the remark row. Any other value gives plain quantity
     * entry.
     */
    private String option;
    OrdenATC mOrdenATC;
    /**
     * Only "ENERGIA" changes anything: it hides the SKU views. The ATC constructor sets it to "",
     * so those rows never hide them.
     */
    private String tipo;
    Ordenes orden;
    /**
     * One running amount per mData item, tagged with its family. Empty under the second
     * constructor, so only the ATC paths write to it.
     */
    List<FamiliaCantidad> familiaCantidadList = new ArrayList<>();
    /**
     * Family limits. cant_tope is read with Integer.parseInt, so it must hold an integer string.
     */
    List<TopeLiquidacion> topeLiquidacions;
    /**
     * Already-liquidated amounts keyed by family name. A missing key throws JSONException, which
     * is logged, and the family then counts 0.0.
     */
    JSONObject objetoLiquidados;
    /**
     * One option list shared by every holder; agregarOpciones rebuilds it on each bind.
     */
    private ArrayList<Opciones> opcionesArrayList;

    /**
     * Adds one zero slot per item so that familiaCantidadList.set(position, ...) stays in range.
     * The slots are created here only, so items added to itemList later have none.
     */
    public StockMaterialesAdapter(List<StocksMateriales> itemList, Context context, String option, OrdenATC ordenATC, List<TopeLiquidacion> topeLiquidacions, JSONObject objetoLiquidados) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = itemList;
        this.context = context;
        this.option = option;
        this.mOrdenATC = ordenATC;
        this.tipo = "";
        this.topeLiquidacions = topeLiquidacions;
        this.objetoLiquidados = objetoLiquidados;
        opcionesArrayList  = new ArrayList<>();
        this.mDataBusqueda = new ArrayList<>(mData);
        for (int i = 0; i < mData.size(); i++) {
            familiaCantidadList.add(new FamiliaCantidad(0,""));
        }
    }

    /**
     * Leaves mOrdenATC null, so the quantity watcher skips all tope checks. topeLiquidacions also
     * stays null and familiaCantidadList stays empty.
     */
    public StockMaterialesAdapter(List<StocksMateriales> itemList, Context context, String option, String tipo, Ordenes orden) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = itemList;
        this.context = context;
        this.option = option;
        this.tipo = tipo;
        this.orden = orden;
        opcionesArrayList = new ArrayList<>();
        this.mDataBusqueda = new ArrayList<>(mData);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The same option string picks the layout here and the logic in bindData, so the two must
        // agree.
        if (option.equals("ATC-SERIES")) {
            view = mInflater.inflate(R.layout.item_stocks_materiales_serie, parent, false);
        } else {
            view = mInflater.inflate(R.layout.item_stocks_materiales, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Slots in familiaCantidadList follow mData, so the item's index in mData is passed.
        holder.bindData(mDataBusqueda.get(position),mData.indexOf(mDataBusqueda.get(position)));
    }

    @Override
    public int getItemCount() {
        return mDataBusqueda.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCodigo, tvDescripcion, tvumed, tvStock, tvNroserie, tvSaldo, tvLote, tvGuiaCodigo, tvGuiaNumero;
        EditText tiCantidadStock, tiObservacion;
        private TextWatcher tiCantidadWatcher, tiObservacionWatcher;
        private String formateado;
        TableRow trMovimiento, trObs;
        Spinner spMovimiento;
        CheckBox cbSelec;
        TextView tvSkuCliente, llSaldo, llSkuCliente;
        MaterialCardView cardGuia;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCodigo = itemView.findViewById(R.id.tvCodigo);
            tvDescripcion = itemView.findViewById(R.id.tvDescripcion);
            tvumed = itemView.findViewById(R.id.tvumed);
            tvStock = itemView.findViewById(R.id.tvStock);
            tiCantidadStock = itemView.findViewById(R.id.tiCantidadStock);
            tiObservacion = itemView.findViewById(R.id.tiObservacion);
            trMovimiento = itemView.findViewById(R.id.trMovimiento);
            spMovimiento = itemView.findViewById(R.id.spMovimiento);
            tvNroserie = itemView.findViewById(R.id.tvNroserie);
            trObs = itemView.findViewById(R.id.trObs);
            cbSelec = itemView.findViewById(R.id.cbSelec);
            tvSkuCliente = itemView.findViewById(R.id.tvSkuCliente);
            llSaldo = itemView.findViewById(R.id.llSaldo);
            tvSaldo = itemView.findViewById(R.id.tvSaldo);
            llSkuCliente = itemView.findViewById(R.id.llSkuCliente);
            tvLote = itemView.findViewById(R.id.tvLote);
            cardGuia = itemView.findViewById(R.id.cardGuia);
            tvGuiaCodigo = itemView.findViewById(R.id.tvGuiaCodigo);
            tvGuiaNumero = itemView.findViewById(R.id.tvGuiaNumero);

            // Null-checked because the inflated layout may lack this view. Remarks are forced to
            // upper case and capped at 100 characters.
            if(tiObservacion !=null) {
                tiObservacion.setFilters(new InputFilter[] {
                        new InputFilter.AllCaps(),
                        new InputFilter.LengthFilter(100) });
            }
        }

        /**
         * position is the item's index in mData, not the adapter position, because it addresses
         * familiaCantidadList.
         */
        public void bindData(final StocksMateriales item, int position) {
            if (option.equals("ATC") || option.equals("ATC-SERIES")) {
                // Rebuilding the spinner resets it to its first option, so the movement is written
                // to the item at once rather than waiting for the listener.
                agregarOpciones(spMovimiento);
                item.setMovimiento(mostrarOpcionElegida(spMovimiento));
                spMovimiento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                        item.setMovimiento(mostrarOpcionElegida(spMovimiento));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

            if (option.equals("ATC")) trObs.setVisibility(View.GONE);

            //Logica de cantidades
            if (option.equals("ATC-SERIES")) {

                tvCodigo.setText(item.getCodigo());
                tvDescripcion.setText(item.getDescripcion());
                tvSkuCliente.setText(item.getMate_skucliente());
                tvNroserie.setText(item.getUmed());

                // Clears the previous item's listener before restoring the state. Otherwise
                // setChecked on a recycled holder would overwrite the select flag of the item
                // bound before.
                cbSelec.setOnCheckedChangeListener(null);
                cbSelec.setChecked(item.isSelect());
                // Click fires after the box toggles, so isChecked already holds the new state.
                cbSelec.setOnClickListener(v -> {
                    item.setSelect(cbSelec.isChecked());
                    // With several topes, the slot is rewritten with the same value on each pass;
                    // only the tope whose family matches the item runs the comparison.
                    for (TopeLiquidacion liquidado: topeLiquidacions) {
                        if (!item.getMate_grupofamilia().isEmpty()){
                            if (item.isSelect()) {
                                // Each checked series row counts as exactly 1.0 toward its family,
                                // and an unchecked row as 0.0. The slot is indexed by the item's
                                // position in mData, so familiaCantidadList must hold an entry for
                                // every item in mData.
                                familiaCantidadList.set(position, new FamiliaCantidad(1.0, item.getMate_grupofamilia()));
                            }else {
                                familiaCantidadList.set(position, new FamiliaCantidad(0.0, item.getMate_grupofamilia()));
                            }
                            if (liquidado.getMate_grupofamilia().equals(item.getMate_grupofamilia())) {
                                FamiliaCantidad[] resultadosSumados = sumarCantidadesPorFamiliaDouble(familiaCantidadList);
                                for (FamiliaCantidad familiaCantidad : resultadosSumados) {
                                    if (familiaCantidad.getMate_grupofamilia().equals(item.getMate_grupofamilia())) {
                                        double valor = 0.0;
                                        try {
                                            if(objetoLiquidados != null){
                                                valor = objetoLiquidados.getDouble(familiaCantidad.getMate_grupofamilia());
                                            }
                                        } catch (JSONException e) {
                                            Log.e("error",e.toString());
                                        }
                                        // Example: cant_tope "5" and 3.0 already liquidated. Two
                                        // checked rows give 2.0 + 3.0 = 5.0, which is allowed. A
                                        // third gives 6.0 > 5, so that row is unchecked and its
                                        // slot returns to 0.0.
                                        if ((familiaCantidad.getCant_tope2()+valor) > Integer.parseInt(liquidado.getCant_tope())) {
                                            new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                                    .setTitleText("Oops...")
                                                    .setContentText("La cantidad ingresada: " + (familiaCantidad.getCant_tope2()+valor) + " supera el tope asignado")
                                                    .show();
                                            item.setSelect(false);
                                            familiaCantidadList.set(position, new FamiliaCantidad(0.0, item.getMate_grupofamilia()));
                                            // Rebinds every row so the box redraws unchecked from
                                            // item.isSelect().
                                            notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
                // Keeps item.select in step with any later change to the box, including
                // programmatic ones.
                cbSelec.setOnCheckedChangeListener((buttonView, isChecked) -> item.setSelect(isChecked));

            } else {

                if (tipo.equals("ENERGIA")) {
                    llSkuCliente.setVisibility(View.GONE);
                    tvSkuCliente.setVisibility(View.GONE);
                }

                // Null under the ATC constructor, so the saldo and guide views keep their layout
                // defaults there.
                if (orden != null) {
                    // "0" hides the saldo. Any other value shows it, and only "1" also enables the
                    // saldo limit in the quantity watcher.
                    if (orden.getValida_proyectado().equals("0")) {
                        llSaldo.setVisibility(View.GONE);
                        tvSaldo.setVisibility(View.GONE);
                    } else {
                        llSaldo.setVisibility(View.VISIBLE);
                        tvSaldo.setVisibility(View.VISIBLE);
                    }
                }

                if(orden != null) {
                    if (orden.getManeja_stock_guia().equals("1")) {
                        cardGuia.setVisibility(View.VISIBLE);
                        tvGuiaCodigo.setText(item.getGuia_codigo());
                        tvGuiaNumero.setText(item.getGuia_numero());
                    }else{
                        cardGuia.setVisibility(View.GONE);
                    }
                }

                tvCodigo.setText(item.getCodigo());
                tvDescripcion.setText(item.getDescripcion());
                tvumed.setText(item.getUmed());

                // Throws NumberFormatException if the stock is not numeric. The format uses the
                // default locale, so "12.5" becomes "12.50" with a locale-dependent separator.
                formateado = String.format("%.2f",Double.parseDouble(item.getStock()));
                // Captured as final so the watcher can compare typed quantities against it.
                final Double stock = Double.parseDouble(item.getStock());

                tvStock.setText(formateado);
                Log.e("NUMERO", formateado);
                Log.e("NUMERO", String.valueOf(stock));
                tvSaldo.setText(item.getMate_saldo());
                tvLote.setText(item.getMate_lote());
                // Each bind clears the fields and the item's stored values. A quantity typed
                // earlier is therefore lost whenever the row is rebound, including after filtrado
                // or notifyDataSetChanged.
                tiCantidadStock.setText("");
                tiObservacion.setText("");
                item.setCantidad("");
                item.setObservacion("");
                // The slot is reset under the empty family, so it adds to the "" total and not to
                // any real family.
                if (mOrdenATC != null) familiaCantidadList.set(position, new FamiliaCantidad(0.0, ""));

                // A recycled holder still carries the previous item's watchers. Without removal,
                // typing would also write into that item and its slot.
                if(tiCantidadWatcher != null) tiCantidadStock.removeTextChangedListener(tiCantidadWatcher);
                if(tiObservacionWatcher != null) tiObservacion.removeTextChangedListener(tiObservacionWatcher);

                tiCantidadWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        Log.e("Prueba 1",s.toString());
                        // Empty text or a lone "." cannot be parsed, so both count as no quantity
                        // and fall to the clearing branch.
                        if (!s.toString().isEmpty() && !s.toString().equals(".")) {
                            Log.e("Prueba 2",s.toString());
                            // Example: stock 10.0 and typed "12" shows the toast and clears the
                            // field. That setText("") re-enters this watcher with empty text and
                            // takes the else branch.
                            if (Double.parseDouble(s.toString()) > stock) {
                                Toast.makeText(context, "Cantidad mayor al stock", Toast.LENGTH_SHORT).show();
                                tiCantidadStock.setText("");
                                item.setCantidad("");
                            } else {
                                Log.e("Prueba 3",s.toString());
                                // The saldo limit applies only when valida_proyectado is "1". The
                                // saldo is read back from tvSaldo, so mate_saldo must be numeric
                                // text.
                                if (orden != null && orden.getValida_proyectado().equals("1")
                                        && Double.parseDouble(s.toString()) > Double.parseDouble(tvSaldo.getText().toString())) {
                                    Toast.makeText(context, "Cantidad mayor al saldo", Toast.LENGTH_SHORT).show();
                                    tiCantidadStock.setText("");
                                    item.setCantidad("");
                                } else {
                                    item.setCantidad(s.toString());
                                    // Only the ATC constructor sets mOrdenATC, so only there do
                                    // typed quantities count toward family topes.
                                    if (mOrdenATC != null) {
                                        for (TopeLiquidacion liquidado: topeLiquidacions) {
                                            if (!item.getMate_grupofamilia().isEmpty())
                                            {
                                                if (!item.getCantidad().isEmpty())
                                                {
                                                    // Example: typing "4.5" stores 4.5 for this item's
                                                    // family, replacing its previous amount rather than
                                                    // adding to it.
                                                    familiaCantidadList.set(position, new FamiliaCantidad(Double.parseDouble(s.toString()), item.getMate_grupofamilia()));
                                                }else {
                                                    familiaCantidadList.set(position, new FamiliaCantidad(0.0, item.getMate_grupofamilia()));
                                                }
                                                if (liquidado.getMate_grupofamilia().equals(item.getMate_grupofamilia())) {
                                                    FamiliaCantidad[] resultadosSumados = sumarCantidadesPorFamiliaDouble(familiaCantidadList);
                                                    for (FamiliaCantidad familiaCantidad : resultadosSumados) {
                                                        if (familiaCantidad.getMate_grupofamilia().equals(item.getMate_grupofamilia())) {
                                                            double valor = 0.0;
                                                            try {
                                                                if(objetoLiquidados != null){
                                                                    valor = objetoLiquidados.getDouble(familiaCantidad.getMate_grupofamilia());
                                                                }
                                                            } catch (JSONException e) {
                                                                Log.e("error",e.toString());
                                                            }
                                                            // Example: cant_tope "10" and 6.0 liquidated. This
                                                            // row holds 3 and another row of the same family
                                                            // holds 2, giving 11.0 > 10, so the entry is
                                                            // rejected.
                                                            if ((familiaCantidad.getCant_tope2()+valor) > Integer.parseInt(liquidado.getCant_tope())) {
                                                                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                                                                        .setTitleText("Oops...")
                                                                        .setContentText("La cantidad ingresada: " + (familiaCantidad.getCant_tope2()+valor) + " supera el tope asignado")
                                                                        .show();
                                                                tiCantidadStock.setText("");
                                                                item.setCantidad("");
                                                                // Clearing the field re-enters the watcher, which
                                                                // resets the slot under "". This line then puts the
                                                                // zero back under the item's family.
                                                                familiaCantidadList.set(position, new FamiliaCantidad(0, item.getMate_grupofamilia()));
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }

                                    }
                                }
                            }
                        } else{
                            item.setCantidad("");
                            // Zeroes the slot under the empty family so a cleared row no longer
                            // adds to any family total.
                            if (mOrdenATC != null) familiaCantidadList.set(position, new FamiliaCantidad(0.0, ""));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                };
                tiObservacionWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Same empty-or-"." rule as the quantity watcher, so a lone "." is stored
                        // as an empty remark.
                        if (!s.toString().isEmpty() && !s.toString().equals(".")) {
                            item.setObservacion(s.toString());
                        } else {
                            item.setObservacion("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                };

                // Watchers are attached only after the fields were cleared, so that clearing never
                // reaches them.
                tiCantidadStock.addTextChangedListener(tiCantidadWatcher);
                tiObservacion.addTextChangedListener(tiObservacionWatcher);
            }
        }
    }

    /**
     * Groups entries by family and sums their getCant_tope values. Entries with the same family
     * merge into one result, and the array order follows the HashMap.
     */
    private FamiliaCantidad[] sumarCantidadesPorFamilia(List<FamiliaCantidad> familiaCantidadList) {
        // Un mapa para realizar la suma de cantidades por familia
        Map<String, Integer> mapaFamiliaCantidad = new HashMap<>();

        for (FamiliaCantidad familiaCantidad : familiaCantidadList) {
            String familia = familiaCantidad.getMate_grupofamilia();
            int cantidad = familiaCantidad.getCant_tope();

            if (mapaFamiliaCantidad.containsKey(familia)) {
                int cantidadActual = mapaFamiliaCantidad.get(familia);
                mapaFamiliaCantidad.put(familia, cantidadActual + cantidad);
            } else {
                mapaFamiliaCantidad.put(familia, cantidad);
            }
        }

        // Convertir el mapa a un arreglo para la salida
        FamiliaCantidad[] resultado = new FamiliaCantidad[mapaFamiliaCantidad.size()];
        int i = 0;
        for (Map.Entry<String, Integer> entry : mapaFamiliaCantidad.entrySet()) {
            resultado[i] = new FamiliaCantidad(entry.getValue(), entry.getKey());
            i++;
        }

        return resultado;
    }

    /**
     * Same grouping over getCant_tope2. Example: (1.0,"A"), (0.0,""), (2.5,"A") gives A = 3.5 and
     * "" = 0.0, in no fixed order.
     */
    private FamiliaCantidad[] sumarCantidadesPorFamiliaDouble(List<FamiliaCantidad> familiaCantidadList) {
        // Un mapa para realizar la suma de cantidades por familia
        Map<String, Double> mapaFamiliaCantidad = new HashMap<>();

        for (FamiliaCantidad familiaCantidad : familiaCantidadList) {
            String familia = familiaCantidad.getMate_grupofamilia();
            double cantidad = familiaCantidad.getCant_tope2();

            if (mapaFamiliaCantidad.containsKey(familia)) {
                double cantidadActual = mapaFamiliaCantidad.get(familia);
                mapaFamiliaCantidad.put(familia, cantidadActual + cantidad);
            } else {
                mapaFamiliaCantidad.put(familia, cantidad);
            }
        }

        // Convertir el mapa a un arreglo para la salida
        FamiliaCantidad[] resultado = new FamiliaCantidad[mapaFamiliaCantidad.size()];
        int i = 0;
        for (Map.Entry<String, Double> entry : mapaFamiliaCantidad.entrySet()) {
            resultado[i] = new FamiliaCantidad(entry.getValue(), entry.getKey());
            i++;
        }

        return resultado;
    }

    /**
     * Rebuilds the shared list with the single INST option. Every bound spinner gets a fresh
     * adapter over that same list.
     */
    private void agregarOpciones(Spinner spMovimiento) {
        opcionesArrayList.clear();
        opcionesArrayList.add(new Opciones("INST","INSTALADO"));
        ArrayAdapter<Opciones> spinnerArreglo = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, opcionesArrayList);
        spMovimiento.setAdapter(spinnerArreglo);
    }

    /**
     * getSelectedItem returns null on an empty spinner; agregarOpciones always adds one option
     * first, so callers here receive its getValor.
     */
    private String mostrarOpcionElegida(Spinner spMovimiento) {
        Opciones selectedItem = (Opciones) spMovimiento.getSelectedItem();
        return selectedItem.getValor();
    }



    /**
     * Rebuilds mDataBusqueda from mData in mData order. An empty text restores every item.
     */
    public void filtrado(final String txtBuscar) {
        mDataBusqueda.clear(); //Limpiamos la lista
        if (txtBuscar.isEmpty()) {
            mDataBusqueda.addAll(mData);
        } else {
            // Matching is a case-insensitive substring test on unit, guide number, guide code,
            // description and code. Null fields never match, and && binds tighter than ||, so each
            // null check guards only its own field.
            for (StocksMateriales stockMateriales : mData) {
                // Se agrega una sola vez si alguno de los campos contiene el texto buscado
                if (stockMateriales.getUmed() != null && stockMateriales.getUmed().toLowerCase().contains(txtBuscar.toLowerCase())
                        || stockMateriales.getGuia_numero() != null && stockMateriales.getGuia_numero().toLowerCase().contains(txtBuscar.toLowerCase())
                        || stockMateriales.getGuia_codigo() != null && stockMateriales.getGuia_codigo().toLowerCase().contains(txtBuscar.toLowerCase())
                        || stockMateriales.getDescripcion() != null && stockMateriales.getDescripcion().toLowerCase().contains(txtBuscar.toLowerCase())
                        || stockMateriales.getCodigo() != null && stockMateriales.getCodigo().toLowerCase().contains(txtBuscar.toLowerCase())) {
                    mDataBusqueda.add(stockMateriales);
                }
            }
        }
        // Redraws every row, which also clears values typed in the rows that are rebound.
        notifyDataSetChanged();
    }
}
