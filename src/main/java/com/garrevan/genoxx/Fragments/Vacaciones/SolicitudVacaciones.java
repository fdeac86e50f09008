/*
 * A vacation-request screen that loads the user's data, the holidays and the advance-notice rule,
 * then works out the end and return dates from a start date and a number of days, skipping
 * weekends and holidays. wsGetDatosVacaciones fills the shared fields holidays, dias_anticipacion
 * and dias_solicitados, and the start-date picker, the day-count watcher and the date helpers all
 * read them, so date results depend on that load having finished. The signature comes back from
 * FirmaActivity in onActivityResult as a Base64 string. btnGrabar checks the form and then sends
 * everything through wsSaveVacaciones, whose success handler reloads the data and clears the
 * request fields.
 */
package com.garrevan.genoxx.Fragments.Vacaciones;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garrevan.genoxx.FirmaActivity;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.Helpers.VolleyReturns;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Feriados;
import com.garrevan.genoxx.models.Vacaciones;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SolicitudVacaciones extends BaseGeneric {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    TextInputEditText  etResponsable,etJefeProyecto,etProyecto,etDiasPendientes,etFechaInicio,etNumeroDias,etFechaFin,etFechaRetorno;
    MaterialButton btnGrabar;
    FloatingActionButton flFirma;
    TextInputLayout ilVacaciones;
    /**
     * Count of days already requested, read from the "dias_solicitados" object on each load and
     * subtracted from the accrued balance in llenarDatosVacaciones.
     */
    int dias_solicitados=0;
    /**
     * Minimum number of business days between today and the start date; it stays 0 until
     * wsGetDatosVacaciones parses it from the server response.
     */
    int dias_anticipacion=0;
    ArrayList<Feriados> list_festivos= new ArrayList<>();
    ArrayList<Vacaciones> list_datos= new ArrayList<>();
    /**
     * Holidays as "dd/MM/yyyy" strings; addBusinessDays and isWeekendOrHoliday look dates up by
     * exact string, so every entry must use that zero-padded form.
     */
    List<String> holidays = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to recognise the signature result.
     */
    public static final int REQUEST_FIRMA = 333;
    /**
     * Stays empty until a signature is returned; btnGrabar refuses to save while it is empty, and
     * a successful save clears it again.
     */
    String firmaBase64="";

    public static SolicitudVacaciones newInstance(String param1, String param2) {
        SolicitudVacaciones fragment = new SolicitudVacaciones();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_solicitud_vacaciones, container, false);

        mActivity.setTitle("Solicitud de Vacaciones");

        etResponsable = rootView.findViewById(R.id.etResponsable);
        etJefeProyecto = rootView.findViewById(R.id.etJefeProyecto);
        etProyecto = rootView.findViewById(R.id.etProyecto);
        etDiasPendientes = rootView.findViewById(R.id.etDiasPendientes);
        etFechaInicio = rootView.findViewById(R.id.etFechaInicio);
        etNumeroDias = rootView.findViewById(R.id.etNumeroDias);
        etFechaFin = rootView.findViewById(R.id.etFechaFin);
        etFechaRetorno = rootView.findViewById(R.id.etFechaRetorno);
        btnGrabar = rootView.findViewById(R.id.btnGrabar);
        flFirma = rootView.findViewById(R.id.flFirma);
        ilVacaciones = rootView.findViewById(R.id.ilVacaciones);

        // Opens a date picker whose initial date is the first date that passes the advance-notice
        // check below, not today.
        etFechaInicio.setOnClickListener(v -> {

            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            String date = new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());

            Calendar calendar = Calendar.getInstance();
            try {
                // Adding dias_anticipacion + 1 business days gives the first date strictly after
                // the limit that the callback enforces with dias_anticipacion days; for example,
                // with 2 days from a Thursday the limit is Monday and the picker opens on Tuesday.
                String fecha_anticipacion=addBusinessDays(dateFormat.parse(date), dias_anticipacion+1);
                Log.e("fecha_anticipacion",fecha_anticipacion);
                calendar.setTime(dateFormat.parse(fecha_anticipacion));
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
            mYear = calendar.get(Calendar.YEAR);
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                    (view, year, monthOfYear, dayOfMonth) -> {

                        // DatePickerDialog reports months from zero, so one is added before the
                        // day and month are padded to two digits to build the same "dd/MM/yyyy"
                        // form used everywhere else.
                        int mes = monthOfYear + 1;
                        String dia_selecteccionado=(dayOfMonth < 10)? "0" + dayOfMonth : dayOfMonth + "";
                        String mes_selecteccionado=(mes < 10)? "0" + mes : mes + "";
                        String newDate =   dia_selecteccionado + "/" + mes_selecteccionado + "/" + year;
                        Log.e("actual",date);
                        // esAnterior compares the chosen date at midnight with the current moment,
                        // so today counts as earlier; the string equality with date is what lets
                        // today through this first check.
                        if (date.equals(newDate) || !esAnterior(newDate)) {
                            try {

                                String fecha_anticipacion=addBusinessDays(dateFormat.parse(date), dias_anticipacion);
                                // The chosen date must be strictly later than today plus
                                // dias_anticipacion business days, so with 0 days today itself is
                                // still rejected; a date that passes must also be a working day
                                // before it is accepted.
                                if(dateFormat.parse(newDate).compareTo(dateFormat.parse(fecha_anticipacion)) > 0)
                                {
                                    //Descartar feriados y fines de semana
                                    if (!isWeekendOrHoliday(newDate)) {
                                        etFechaInicio.setText(newDate);
                                        String dias = etNumeroDias.getText().toString();
                                        if (dias.isEmpty() || dias.equals("0")) {
                                            etFechaFin.setText("");
                                            etFechaRetorno.setText("");
                                        } else {

                                            // The end and return dates are recomputed here as well
                                            // because a day count typed earlier must follow a new
                                            // start date.
                                            int dias_ingresado = Integer.parseInt(dias);
                                            // The pending balance is shown as a float string such
                                            // as "17.5", so it is parsed as a double and
                                            // truncated; 17.5 allows at most 17 days.
                                            int dias_pendientes = (int) Double.parseDouble(etDiasPendientes.getText().toString());
                                            if (dias_ingresado > dias_pendientes) {
                                                etNumeroDias.setText("");
                                                etFechaFin.setText("");
                                                etFechaRetorno.setText("");
                                                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                                        .setTitleText("Opps!")
                                                        .setContentText("El numero de dias: " + dias + " supera los dias pendientes: " + dias_pendientes)
                                                        .show();
                                            } else {
                                                try {
                                                    //Objeto fecha
                                                    Date objDate = dateFormat.parse(subtractOneDay(etFechaInicio.getText().toString()));
                                                    // Counting from the day before the start makes the
                                                    // start day itself the first business day counted;
                                                    // for example, a Monday start with 5 days counts
                                                    // Monday to Friday, so the end is Friday.
                                                    etFechaFin.setText(addBusinessDays(objDate, dias_ingresado));

                                                    Date fechaFinDate = dateFormat.parse(etFechaFin.getText().toString());
                                                    // The return date is the next business day after the
                                                    // end date, so a Friday end returns on the following
                                                    // Monday, or later if that Monday is a holiday.
                                                    etFechaRetorno.setText(addBusinessDays(fechaFinDate, 1));
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }

                                    } else {
                                        Toast.makeText(mActivity, "La fecha inicial no puede ser un dia no habil", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else {
                                    Toast.makeText(mActivity, "Debes solicitar vacaciones con "+dias_anticipacion+" dias de anticipación (Ampliar fecha de inicio)", Toast.LENGTH_SHORT).show();
                                }

                            } catch (ParseException e) {
                                throw new RuntimeException(e);
                            }

                        }else{
                            Toast.makeText(mActivity, "La fecha no puede ser menor a la actual", Toast.LENGTH_SHORT).show();
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        });

        // Recomputes the end and return dates on every change to the number of days, using the
        // current start date.
        etNumeroDias.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Nothing is computed for an empty value, for 0, or before the pending balance has
                // loaded; the dependent dates are cleared instead.
                if(charSequence.toString().isEmpty() || charSequence.toString().equals("0") || etDiasPendientes.getText().toString().isEmpty()){
                    etFechaFin.setText("");
                    etFechaRetorno.setText("");
                }else{
                    int dias_ingresado=Integer.parseInt(charSequence.toString());
                    int dias_pendientes= (int) Double.parseDouble(etDiasPendientes.getText().toString());
                    if(dias_ingresado >dias_pendientes){
                        // Clearing the field here fires this watcher again with empty text, which
                        // takes the first branch and clears the dates a second time.
                        etNumeroDias.setText("");
                        etFechaFin.setText("");
                        etFechaRetorno.setText("");
                        new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Opps!")
                                .setContentText("El numero de dias: "+charSequence+" supera los dias pendientes: "+dias_pendientes)
                                .show();
                    }else{
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            //Objeto fecha
                            String fechaInicio = subtractOneDay(etFechaInicio.getText().toString());
                            // subtractOneDay is strict and returns null for text that is not a
                            // valid "dd/MM/yyyy" date, such as an empty start field; in that case
                            // the dates are cleared instead of parsed.
                            if (fechaInicio == null) {
                                etFechaFin.setText("");
                                etFechaRetorno.setText("");
                                return;
                            }
                            Date objDate = dateFormat.parse(fechaInicio);

                            // Same rule as in the picker: starting from the day before the start
                            // date makes the start day count as day one.
                            etFechaFin.setText(addBusinessDays(objDate, dias_ingresado));

                            Date fechaFinDate = dateFormat.parse(etFechaFin.getText().toString());
                            etFechaRetorno.setText(addBusinessDays(fechaFinDate,1));

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The empty "id" extra is passed to FirmaActivity, and the signature bytes come back
        // through onActivityResult under REQUEST_FIRMA.
        flFirma.setOnClickListener(v->{
            Intent intent= new Intent(mActivity, FirmaActivity.class);
            intent.putExtra("id","");
            startActivityForResult(intent,REQUEST_FIRMA);
        });

        // Checks the fields in a fixed order and shows only the first missing item; the request is
        // sent only when every check passes.
        btnGrabar.setOnClickListener(v->{
            if(etResponsable.getText().toString().isEmpty()){
                Toast.makeText(mActivity, "Debes tener Jefe Directo", Toast.LENGTH_SHORT).show();
            }
            else if(etJefeProyecto.getText().toString().isEmpty()){
                Toast.makeText(mActivity, "Debes tener Jefe de Proyecto", Toast.LENGTH_SHORT).show();
            }
            else if(etProyecto.getText().toString().isEmpty()){
                Toast.makeText(mActivity, "Debes tener Proyecto", Toast.LENGTH_SHORT).show();
            }
            else if(etNumeroDias.getText().toString().isEmpty()){
                Toast.makeText(mActivity, "Ingrese el numero de dias", Toast.LENGTH_SHORT).show();
            }
            else if(etFechaFin.getText().toString().isEmpty()){
                Toast.makeText(mActivity, "La fecha fin esta vacia", Toast.LENGTH_SHORT).show();
            }
            else if (firmaBase64.isEmpty()) {
                Toast.makeText(mActivity, "Ingrese su firma (Click al lapiz)", Toast.LENGTH_SHORT).show();
            }
            else{

                wsSaveVacaciones();
            }
        });

        // Loads the data as soon as the view is built; until the response arrives, holidays is
        // empty and dias_anticipacion is 0.
        wsGetDatosVacaciones();

        return rootView;
    }

    /**
     * Compares the parsed date, which falls at midnight, with the current instant, so a date equal
     * to today returns true.
     */
    private boolean esAnterior(String fechaString) {
        // Definir un formato para analizar la cadena de fecha
        SimpleDateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy");

        // Analizar la cadena de fecha en un objeto Date
        Date fechaIngresada = null;
        try {
            fechaIngresada = formatoFecha.parse(fechaString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Obtener la fecha actual
        Date fechaActual = new Date();

        // Comparar las dos fechas
        return fechaIngresada.before(fechaActual);
    }

    /**
     * Sends the user, the profile, both converted dates, the number of days and the Base64
     * signature in this fixed positional order.
     */
    private void wsSaveVacaciones() {
        List<String> paramSesion = Arrays.asList(
                mUsuario.getUsuario(),
                mUsuario.getUsua_perfil(),
                convertirFecha(etFechaInicio.getText().toString()),
                convertirFecha(etFechaFin.getText().toString()),
                etNumeroDias.getText().toString(),
                firmaBase64);
        // The reply s is a status code: "1" means saved, "2" and "4" mean a missing manager, "3"
        // means the dates overlap another request, and any other value is shown as a generic save
        // error.
        new VolleyReturns(mActivity).wsSaveVacaciones(paramSesion, (s, d) -> {
            d.dimmis();
            if(s.equals("1")){
                SweetAlertDialog mSweetAlertDialog = new SweetAlertDialog(mActivity, SweetAlertDialog.SUCCESS_TYPE);
                mSweetAlertDialog.setTitleText("Exito!");
                mSweetAlertDialog.setContentText("Grabado correctamente");
                // After a save, confirming reloads the balances and the prefilled start date,
                // clears the day count and dates, and empties firmaBase64 so the next request
                // needs a new signature.
                mSweetAlertDialog.setConfirmClickListener(sDialog -> {
                    wsGetDatosVacaciones();
                    etNumeroDias.setText("");
                    etFechaFin.setText("");
                    etFechaRetorno.setText("");
                    firmaBase64="";
                    sDialog.dismiss();
                });
                // Because the dialog cannot be cancelled, the reset above runs only through the
                // confirm button.
                mSweetAlertDialog.setCancelable(false);
                mSweetAlertDialog.show();
            }else if(s.equals("2")){
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps!")
                        .setContentText("Debes tener Jefe Directo")
                        .show();
            }else if(s.equals("4")){
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps!")
                        .setContentText("Debes tener Jefe de Proyecto")
                        .show();
            }else if(s.equals("3")){
                new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Opps!")
                        .setContentText("La fecha elegida se encuentra en el rango de otra solicitud")
                        .show();
            } else{
                new SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Error!")
                        .setContentText("Error al grabar")
                        .show();
            }
        });
    }

    /**
     * Parses one JSON response into the holidays, the advance-notice days, the requested-day count
     * and the user's vacation rows. The order inside matters: dias_solicitados is set before
     * llenarDatosVacaciones reads it, and holidays and dias_anticipacion are set before the start
     * date is prefilled. Any parse failure jumps to the catch below and shows a load error.
     */
    private void wsGetDatosVacaciones() {
        VolleyReturns volleyReturns= new VolleyReturns(mActivity);
        volleyReturns.wsGetDatosVacaciones(mUsuario.getUsua_perfil(), (s, d) -> {
            Log.e("vacaciones",s);
            try {
                JSONObject jsonObject = new JSONObject(s);
                JSONArray dias_festivos_json=jsonObject.getJSONArray("dias_festivos");
                JSONArray datos_json=jsonObject.getJSONArray("datos");
                // "dias_anticipacion" and, further down, "dias_solicitados" arrive as JSON text
                // inside a string field, so each is parsed a second time into its own object.
                JSONObject dias_anticipacion_json=new JSONObject(jsonObject.getString("dias_anticipacion"));

                if(jsonObject.getBoolean("show_dias_pendientes")){
                    ilVacaciones.setVisibility(View.VISIBLE);
                }else{
                    ilVacaciones.setVisibility(View.GONE);
                }
                //Dias soli
                JSONObject dias_solicitados_json=new JSONObject(jsonObject.getString("dias_solicitados"));
                // Must be assigned before llenarDatosVacaciones runs, because the pending balance
                // subtracts this value.
                dias_solicitados=Integer.parseInt(dias_solicitados_json.getString("dias_soli"));
                // The advance-notice value may come as a decimal string, so it is parsed as a
                // double and truncated; "3.0" becomes 3.
                dias_anticipacion= (int) Double.parseDouble(dias_anticipacion_json.getString("grupo"));
                Log.e("dias_anticipacion",dias_anticipacion+"");

                /* Festivos */
                ObjectMapper mapper = new ObjectMapper();
                // The list is rebuilt on every load, and holidays is cleared first, so reloading
                // after a save does not duplicate entries.
                list_festivos=(ArrayList<Feriados>) mapper.readValue(dias_festivos_json.toString(), new TypeReference<List<Feriados>>(){});
                holidays.clear();
                for (Feriados f: list_festivos) {
                    // Day and month are left-padded to two digits, giving the same string form
                    // that the holiday lookups format with "dd/MM/yyyy".
                    holidays.add(leftPad(f.getDia(),2,'0')+"/"+leftPad(f.getMes(),2,'0')+"/"+f.getAnno());
                }
                Log.e("holidays",holidays.toString());

                /* -- Datos vacaciones de usuario -- */
                list_datos=(ArrayList<Vacaciones>) mapper.readValue(datos_json.toString(), new TypeReference<List<Vacaciones>>(){});
                // Only the first row of the response is used to fill the form and to run the
                // checks below.
                if(list_datos.size()>0){
                    llenarDatosVacaciones();
                }

                /* VALIDAR FECHA DE INGRESO MENOR A UN AÑO*/
                if(list_datos.size()>0){
                    String fec_ingreso= list_datos.get(0).getTrab_fecingreso();
                    String fec_actual= list_datos.get(0).getFecha_actual();

                    // These two fixed dates mark an entry date that has not been set; in that case
                    // saving is blocked by hiding btnGrabar.
                    if(fec_ingreso.equals("1900-01-01 00:00:00") || fec_ingreso.equals("1990-01-01 00:00:00")){
                        new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("ACCESO DENEGADO")
                                .setContentText("Tu fecha de ingreso no esta configurado, avisar a RR.HH.")
                                .show();
                        btnGrabar.setVisibility(View.GONE);
                    }else{
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Date fechaActualDate = null;
                        Date fechaIngresoDate = null;
                        try {
                            // Both strings are parsed with a date-only pattern; the parser reads
                            // the date at the start of the string, so any time part after it does
                            // not affect the result.
                            fechaActualDate = formatter.parse(fec_actual); //fecha actual
                            fechaIngresoDate = formatter.parse(fec_ingreso);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Obtén las fechas en milisegundos
                        long mills = fechaActualDate.getTime() - fechaIngresoDate.getTime();
                        //Los días
                        int dias = (int) (mills/(1000 * 60 * 60 * 24));
                        // The gap is measured in whole elapsed days; fewer than 365 hides
                        // btnGrabar, and nothing in this method shows it again.
                        if(dias<365){//Si dias es menor a un año
                            new SweetAlertDialog(mActivity, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("ACCESO DENEGADO")
                                    .setContentText("Para poder solicitar vacaciones se debe tener mínimo un año laborando")
                                    .show();
                            btnGrabar.setVisibility(View.GONE);
                        }
                    }
                }

                try {
                    String fecha = new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
                    // Prefills the earliest allowed start date, dias_anticipacion + 1 business
                    // days after today, using the holidays loaded just above.
                    String fecha_anticipacion = addBusinessDays(new SimpleDateFormat("dd/MM/yyyy").parse(fecha), dias_anticipacion+1);
                    Log.e("fecha_anticipacion2", fecha_anticipacion);
                    etFechaInicio.setText(fecha_anticipacion);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }

            } catch (Exception e) {
                // Any JSON, mapping or number-format failure in the block above is caught here and
                // shown as a single load error.
                e.printStackTrace();
                new SweetAlertDialog(mActivity, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Error!")
                        .setContentText("Error al cargar los datos")
                        .show();
            }
            d.dimmis();
        });


    }

    /**
     * Fills the manager, project-manager and project fields from the first data row, then computes
     * the pending balance as accrued days plus carried-over days minus requested days.
     */
    private void llenarDatosVacaciones() throws ParseException {
        etResponsable.setText(list_datos.get(0).getNom_responsable());
        etJefeProyecto.setText(list_datos.get(0).getNom_jefeproyecto());
        etProyecto.setText(list_datos.get(0).getProy_alias());

        //--Data columnas--/
        Calendar fech_tope = new GregorianCalendar();
        Calendar fech_soli = new GregorianCalendar();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // fecha_tope is parsed with a time part and fecha_actual without one; each pattern must
        // match what the server sends or the ParseException goes to the caller.
        fech_tope.setTime(sdf.parse(list_datos.get(0).getFecha_tope()));

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        fech_soli.setTime(sdf2.parse(list_datos.get(0).getFecha_actual()));

        /*DIAS MES*/

        int ano= fech_soli.get(Calendar.YEAR) - fech_tope.get(Calendar.YEAR);
        // Counts whole calendar months from the year and month fields only, ignoring the day of
        // the month; for example, from March of one year to May of the next gives 12 + 4 − 2 = 14
        // months.
        int mes= (ano*12) + fech_soli.get(Calendar.MONTH) - fech_tope.get(Calendar.MONTH);
        // Each month accrues 1.25 days, so 14 months give 17.5 days.
        float dias_generados= (float) (mes * 1.25);
        float dias_pendientes_tmp = 0;
        // The value ".00" is treated as zero; any other text is parsed as a float.
        if(list_datos.get(0).getVaca_pendiente().equals(".00")){
            dias_pendientes_tmp=0;
        }else{
            dias_pendientes_tmp=Float.parseFloat(list_datos.get(0).getVaca_pendiente());
        }
        float dias_pendientes = dias_generados + dias_pendientes_tmp;//Dias acumulados
        // For example, 17.5 accrued plus 2 carried over minus 5 requested leaves 14.5.
        float dias_totales= dias_pendientes - dias_solicitados ;

        // String.valueOf(float) gives text such as "14.5", which the day-count checks later parse
        // and truncate to 14.
        etDiasPendientes.setText(String.valueOf(dias_totales));
    }

    /**
     * Moves forward one calendar day at a time and counts only days that are neither Saturday,
     * Sunday nor in holidays, stopping when numberOfDays working days have been counted. With 0
     * the input date is returned unchanged, and a Saturday or Sunday start can only land on a
     * working day once at least one day is counted. For example, Friday plus 2 skips Saturday and
     * Sunday and returns Tuesday.
     */
    private String addBusinessDays(java.util.Date date, int numberOfDays) {
        Log.e("faaaa",date+" - "+numberOfDays);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        while (numberOfDays > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            int day = calendar.get(Calendar.DAY_OF_WEEK);
            // The holiday check formats the candidate date the same way the holidays entries are
            // built, so the string comparison matches.
            if(!holidays.contains(sdf.format(calendar.getTime())) && (day != Calendar.SATURDAY && day != Calendar.SUNDAY))
                numberOfDays--;
        }
        return sdf.format(calendar.getTime());
    }

    /**
     * Returns the calendar day before the given date, including weekends, in "dd/MM/yyyy" form, or
     * null when the text cannot be parsed.
     */
    private String subtractOneDay(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        // With strict parsing, impossible dates such as a 32nd day raise ParseException and give
        // null instead of rolling over into the next month.
        dateFormat.setLenient(false);

        try {
            Date date = dateFormat.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            // La cadena no está en el formato correcto
            return null;
        }
    }

    /**
     * True for a Saturday, a Sunday, or any date string found in holidays; the string must be in
     * the zero-padded "dd/MM/yyyy" form, as the picker builds it, for the holiday lookup to match.
     */
    public boolean isWeekendOrHoliday(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            calendar.setTime(sdf.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY || holidays.contains(dateStr);
    }

    /**
     * Only results for REQUEST_FIRMA with RESULT_OK are used; a cancelled signature screen leaves
     * firmaBase64 as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FIRMA:
                if (resultCode == mActivity.RESULT_OK) {
                    byte[] arrayFirma=data.getByteArrayExtra("arrayFirma");
                    if(arrayFirma!=null){
                        // Base64.DEFAULT breaks the output into lines, so the newlines are
                        // stripped to send the signature as a single-line string.
                        firmaBase64= Base64.encodeToString(arrayFirma, Base64.DEFAULT).replace("\n","");
                    }else{
                        Toast.makeText(mActivity, "No se pudo cargar la firma super.", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }
}
