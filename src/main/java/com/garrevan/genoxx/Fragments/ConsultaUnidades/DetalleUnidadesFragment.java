/*
 * Shows the full read-only record of one vehicle unit, which arrives as a Serializable Unidades in
 * the fragment arguments. onCreate unpacks the arguments and onCreateView inflates the layout.
 * init then binds the text fields, and llenarDetalle copies the model values into them, so init
 * must run first. Coded values become display text along the way: month numbers become labels, a
 * situation code becomes a status, "1" flags become SI/NO, and yyyy-MM-dd dates become dd/MM/yyyy,
 * with the 1900-01-01 placeholder shown blank. The reformatted expiry and maintenance values are
 * then packed into a Vehiculo2 and passed to the inherited AlertaVencimientos.
 */
package com.garrevan.genoxx.Fragments.ConsultaUnidades;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.garrevan.genoxx.Helpers.BaseGeneric;
import com.garrevan.genoxx.R;
import com.garrevan.genoxx.models.Unidades;
import com.garrevan.genoxx.models.Vehiculo2;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DetalleUnidadesFragment extends BaseGeneric {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Argument key under which newInstance(Unidades) stores the record and onCreate reads it back.
     */
    private static final String ARG_UNIDADES = "ARG_UNIDADES";
    private TextInputEditText etNroPlaca;
    private TextInputEditText etAnno;
    private TextInputEditText etMes;
    private TextInputEditText etNomConductor;
    private TextInputEditText etEstado;
    private TextInputEditText etCelular;
    private TextInputEditText etProyecto;
    private TextInputEditText etNroLicencia;
    private TextInputEditText etVenLicencia;
    private TextInputEditText etMarca;
    private TextInputEditText etModelo;
    private TextInputEditText etColor;
    private TextInputEditText etNroMotor;
    private TextInputEditText etNroSerie;
    private TextInputEditText etTipoSistema;
    private TextInputEditText etEstadoVehiculo;
    private TextInputEditText etCondicionVehiculo;
    private TextInputEditText etFechaEntrega;
    private TextInputEditText etFechaCulminacion;
    private TextInputEditText etCondicionPersonal;
    private TextInputEditText etCondicionPago;
    private TextInputEditText etFechaVenRT;
    private TextInputEditText etFechaVenEmisionGases;
    private TextInputEditText etGpsTelefonica;
    private TextInputEditText etGpsSalfaRent;
    private TextInputEditText etGpsRym;
    private TextInputEditText etGpsGama;
    private TextInputEditText etGpsEmpresa;
    private TextInputEditText etSelloAlto;
    private TextInputEditText etRegSaip;
    private TextInputEditText etBrandingMovistar;
    private TextInputEditText etSituacion;
    private TextInputEditText etRut;
    private TextInputEditText etCargo;
    private TextInputEditText etProyectoTrabajador;
    private TextInputEditText etUnidadNegocioTrab;
    private TextInputEditText etTipoVehiculo;
    private TextInputEditText etFechaSituacion;
    private TextInputEditText etProxMantenimiento;
    private TextInputEditText etOdometro;
    private TextInputEditText etFechaOdometro;
    private TextInputEditText etNomContrata;
    private TextInputEditText etFechaDocumento;
    private TextInputEditText etFechaLicencia;


    private String mParam1;
    private String mParam2;
    /**
     * The record being shown. It is set only in onCreate from ARG_UNIDADES, and llenarDetalle
     * dereferences it without a null check, so instances that display data must come from
     * newInstance(Unidades).
     */
    private Unidades mUnidades;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment DetalleUnidadesFragment.
     */
    public static DetalleUnidadesFragment newInstance(String param1, String param2) {
        // This factory stores only the two string parameters and leaves ARG_UNIDADES absent, so
        // onCreate leaves mUnidades null for fragments built this way.
        DetalleUnidadesFragment fragment = new DetalleUnidadesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The unit travels in the arguments Bundle rather than a field, so onCreate can read it back
     * each time the framework re-creates the fragment from its arguments.
     */
    public static Fragment newInstance(Unidades unidades) {
        DetalleUnidadesFragment fragment = new DetalleUnidadesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_UNIDADES, unidades);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            // getSerializable returns null when the key is absent, as with the two-string factory,
            // and the cast then leaves mUnidades null.
            mUnidades = (Unidades) getArguments().getSerializable(ARG_UNIDADES);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_detalle_unidades, container, false);
        // init must come before llenarDetalle, because llenarDetalle writes into the views that
        // init looks up.
        if (rootView != null) {
            init();
            llenarDetalle();
        }
        return rootView;
    }

    /**
     * Fills the displayed fields from mUnidades in three phases. First come the plain text copies
     * and coded lookups. Next is a date block, where one unparsable date stops every date field
     * and the expiry alert. Last are the yes/no flags, which run whatever the date block did.
     */
    private void llenarDetalle() {
        // Parser for the yyyy-MM-dd strings the model carries; each result is then written out by
        // a separate dd/MM/yyyy formatter.
        SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");

        etNroPlaca.setText(mUnidades.getNro_placa());

        // Year "1900" acts as a no-data marker, and both year and month fields are then left as
        // laid out. Otherwise the month is matched against its unpadded number, so "3" becomes "03
        // - MAR", while "03", "0" or "13" match no branch and leave etMes untouched.
        if (!mUnidades.getAnno_proceso().equals("1900")) {
            etAnno.setText(mUnidades.getAnno_proceso());
            if (mUnidades.getMes_proceso().equals("1")) {
                etMes.setText("01 - EN");
            }
            if (mUnidades.getMes_proceso().equals("2")) {
                etMes.setText("02 - FEB");

            }
            if (mUnidades.getMes_proceso().equals("3")) {
                etMes.setText("03 - MAR");

            }
            if (mUnidades.getMes_proceso().equals("4")) {
                etMes.setText("04 - ABR");

            }
            if (mUnidades.getMes_proceso().equals("5")) {
                etMes.setText("05 - MAY");

            }
            if (mUnidades.getMes_proceso().equals("6")) {
                etMes.setText("06 - JUN");

            }
            if (mUnidades.getMes_proceso().equals("7")) {
                etMes.setText("07 - JUL");

            }
            if (mUnidades.getMes_proceso().equals("8")) {
                etMes.setText("08 - AGO");

            }
            if (mUnidades.getMes_proceso().equals("9")) {
                etMes.setText("09 - SET");

            }
            if (mUnidades.getMes_proceso().equals("10")) {
                etMes.setText("10 - OCT");

            }
            if (mUnidades.getMes_proceso().equals("11")) {
                etMes.setText("11 - NOV");

            }
            if (mUnidades.getMes_proceso().equals("12")) {
                etMes.setText("12 - DIC");

            }
        }

        etNomConductor.setText(mUnidades.getNom_conductor());

        // Only the exact code "DEVP" shows DE BAJA. Any other situation code, including an empty
        // one, shows ACTIVO.
        if (mUnidades.getSituacion().equals("DEVP")) {
            etEstado.setText("DE BAJA");
        } else {
            etEstado.setText("ACTIVO");
        }

        etCelular.setText(mUnidades.getTrab_celularpersonal());
        etProyecto.setText(mUnidades.getProy_alias());
        etNroLicencia.setText(mUnidades.getLicencia_conducir());
        etMarca.setText(mUnidades.getNom_marca());
        etModelo.setText(mUnidades.getNom_modelo());
        etColor.setText(mUnidades.getNom_color());
        etNroMotor.setText(mUnidades.getNro_motor());
        etNroSerie.setText(mUnidades.getNro_serie());
        etTipoSistema.setText(mUnidades.getNom_tipo_sistema());
        etEstadoVehiculo.setText(mUnidades.getNom_estadovehiculo());
        etCondicionPersonal.setText(mUnidades.getNom_condipersonal());
        etCondicionPago.setText(mUnidades.getNom_condipago());
        etSituacion.setText(mUnidades.getNom_situacion());
        etRut.setText(mUnidades.getDoc_conductor());
        etCargo.setText(mUnidades.getNom_cargo());
        etProyectoTrabajador.setText(mUnidades.getProy_trabajador());
        etUnidadNegocioTrab.setText(mUnidades.getUnidad_trab());
        etTipoVehiculo.setText(mUnidades.getNom_tipo_vehiculo());
        etProxMantenimiento.setText(mUnidades.getProx_mant());
        etOdometro.setText(mUnidades.getOdometro());
        etNomContrata.setText(mUnidades.getNom_contrata());
        etFechaSituacion.setText(mUnidades.getSituacion_fecha());


        // All seven dates are parsed before any field is set. A ParseException from any one of
        // them therefore skips every date field and the AlertaVencimientos call, and execution
        // resumes at the flags below.
        try {
            // FECHA ENTREGA
            String fechaEntrega = new SimpleDateFormat("dd/MM/yyyy").format(formato.parse(mUnidades.getFecha_entrega()));
            String fechaCulminacion = new SimpleDateFormat("dd/MM/yyyy").format(formato.parse(mUnidades.getFecha_culmi_contrato()));
            String fechaVenRT = new SimpleDateFormat("dd/MM/yyyy").format(formato.parse(mUnidades.getFecha_venci_revicion_tec()));
            String fechaVeEmiCo = new SimpleDateFormat("dd/MM/yyyy").format(formato.parse(mUnidades.getFecha_venci_emi_gases()));
            String fechaOdometro = new SimpleDateFormat("dd/MM/yyyy").format(formato.parse(mUnidades.getFecha_odometro()));
            String fechaDocumento = new SimpleDateFormat("dd/MM/yyyy").format(formato.parse(mUnidades.getTrab_vencedocu()));
            String fechaLicencia = new SimpleDateFormat("dd/MM/yyyy").format(formato.parse(mUnidades.getLicencia_conducir_vencimiento()));


            // The placeholder is detected after reformatting and shown as an empty field, so the
            // user sees a blank instead of the year 1900.
            etFechaEntrega.setText(fechaEntrega.equals("01/01/1900") ? "" : fechaEntrega);
            etFechaCulminacion.setText(fechaCulminacion.equals("01/01/1900") ? "" : fechaCulminacion);
            etFechaVenRT.setText(fechaVenRT.equals("01/01/1900") ? "" : fechaVenRT);
            etFechaVenEmisionGases.setText(fechaVeEmiCo.equals("01/01/1900") ? "" : fechaVeEmiCo);
            etFechaOdometro.setText(fechaOdometro.equals("01/01/1900") ? "" : fechaOdometro);
            etFechaDocumento.setText(fechaDocumento.equals("01/01/1900") ? "" : fechaDocumento);
            etFechaLicencia.setText(fechaLicencia.equals("01/01/1900") ? "" : fechaLicencia);
            // Built from the field texts rather than the model, so placeholder dates reach
            // AlertaVencimientos as empty strings. The odometer is taken from the model, which is
            // the same value written to etOdometro above.
            Vehiculo2 vehiculo2 = new Vehiculo2();
            vehiculo2.setFecha_venci_revicion_tec(etFechaVenRT.getText().toString());
            vehiculo2.setFecha_venci_emi_gases(etFechaVenEmisionGases.getText().toString());
            vehiculo2.setProx_mant(etProxMantenimiento.getText().toString());
            vehiculo2.setOdometro(mUnidades.getOdometro());
            // Reached only when all seven dates parsed; the second argument is passed as is.
            AlertaVencimientos(vehiculo2, 1);


        } catch (ParseException e) {
            // The catch only logs, so the text fields filled earlier stay on screen while the date
            // fields keep their layout contents.
            e.printStackTrace();
        }


        // Each flag shows SI only for the exact string "1"; "0", an empty string or any other
        // value shows NO.
        if (mUnidades.getGps_empresa().equals("1")) {
            etGpsEmpresa.setText("SI");
        } else {
            etGpsEmpresa.setText("NO");
        }
        if (mUnidades.getSello_alto().equals("1")) {
            etSelloAlto.setText("SI");
        } else {
            etSelloAlto.setText("NO");
        }
        if (mUnidades.getReg_saip().equals("1")) {
            etRegSaip.setText("SI");
        } else {
            etRegSaip.setText("NO");
        }
        if (mUnidades.getBranding_movistar().equals("1")) {
            etBrandingMovistar.setText("SI");
        } else {
            etBrandingMovistar.setText("NO");
        }

    }

    /**
     * Looks up every field in rootView, so it must run after inflation. A view id missing from the
     * layout leaves its field null, and llenarDetalle would then fail on setText for that field.
     */
    private void init() {
        etNroPlaca = rootView.findViewById(R.id.etNroPlaca);
        etAnno = rootView.findViewById(R.id.etAnno);
        etMes = rootView.findViewById(R.id.etMes);
        etNomConductor = rootView.findViewById(R.id.etNomConductor);
        etEstado = rootView.findViewById(R.id.etEstado);
        etCelular = rootView.findViewById(R.id.etCelular);
        etProyecto = rootView.findViewById(R.id.etProyecto);
        etNroLicencia = rootView.findViewById(R.id.etNroLicencia);
        etVenLicencia = rootView.findViewById(R.id.etVenLicencia);
        etMarca = rootView.findViewById(R.id.etMarca);
        etModelo = rootView.findViewById(R.id.etModelo);
        etColor = rootView.findViewById(R.id.etColor);
        etNroMotor = rootView.findViewById(R.id.etNroMotor);
        etNroSerie = rootView.findViewById(R.id.etNroSerie);
        etTipoSistema = rootView.findViewById(R.id.etTipoSistema);
        etEstadoVehiculo = rootView.findViewById(R.id.etEstadoVehiculo);
        etCondicionVehiculo = rootView.findViewById(R.id.etCondicionVehiculo);
        etFechaEntrega = rootView.findViewById(R.id.etFechaEntrega);
        etFechaCulminacion = rootView.findViewById(R.id.etFechaCulminacion);
        etCondicionPersonal = rootView.findViewById(R.id.etCondicionPersonal);
        etCondicionPago = rootView.findViewById(R.id.etCondicionPago);
        etFechaVenRT = rootView.findViewById(R.id.etFechaVenRT);
        etFechaVenEmisionGases = rootView.findViewById(R.id.etFechaVenEmisionGases);
        etGpsTelefonica = rootView.findViewById(R.id.etGpsTelefonica);
        etGpsSalfaRent = rootView.findViewById(R.id.etGpsSalfaRent);
        etGpsRym = rootView.findViewById(R.id.etGpsRym);
        etGpsGama = rootView.findViewById(R.id.etGpsGama);
        etGpsEmpresa = rootView.findViewById(R.id.etGpsEmpresa);
        etSelloAlto = rootView.findViewById(R.id.etSelloAlto);
        etRegSaip = rootView.findViewById(R.id.etRegSaip);
        etBrandingMovistar = rootView.findViewById(R.id.etBrandingMovistar);
        etSituacion = rootView.findViewById(R.id.etSituacion);
        etRut = rootView.findViewById(R.id.etRut);
        etCargo = rootView.findViewById(R.id.etCargo);
        etProyectoTrabajador = rootView.findViewById(R.id.etProyectoTrabajador);
        etUnidadNegocioTrab = rootView.findViewById(R.id.etUnidadNegocioTrab);
        etTipoVehiculo = rootView.findViewById(R.id.etTipoVehiculo);
        etFechaSituacion = rootView.findViewById(R.id.etFechaSituacion);
        etProxMantenimiento = rootView.findViewById(R.id.etProxMantenimiento);
        etOdometro = rootView.findViewById(R.id.etOdometro);
        etFechaOdometro = rootView.findViewById(R.id.etFechaOdometro);
        etNomContrata = rootView.findViewById(R.id.etNomContrata);
        etFechaDocumento = rootView.findViewById(R.id.etFechaDocumento);
        etFechaLicencia = rootView.findViewById(R.id.etFechaLicencia);
    }
}
