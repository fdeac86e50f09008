/*
 * Holds shared constants: four menu identifiers, three extra keys, three timeout figures, a
 * company code, a placeholder label, and a long run of JSON key names. The class has only static
 * fields and no methods, so other code reads each value through the class name. Fields marked
 * final are compile-time constants, and their text is copied into any class that reads them, so
 * changing one requires recompiling those readers. Fields without final are ordinary static
 * variables that any code in the process can reassign at runtime, and the value is shared rather
 * than copied into each reader.
 */
package com.garrevan.genoxx.Constants;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one; an instance would
 * carry no state, because every field is static.
 */
public class Constantes {

    /**
     * The standard charset name accepted by Java's charset lookups and string encoding methods; it
     * is held as a String, so code that needs a Charset object must look it up by this name.
     */
    public static final String UTF8                         = "UTF-8";
    /**
     * The four MENU_ values are all uppercase words, and String comparison is case-sensitive, so
     * "lectura" would not match MENU_LECTURA.
     */
    public static final String MENU_LECTURA                 = "LECTURA";
    public static final String MENU_CORTE                   = "CORTE";
    public static final String MENU_RECONEXION              = "RECONEXION";
    public static final String MENU_REPARTO                 = "REPARTO";

    /**
     * EXTRA_USUARIO and EXTRA_MENU are not final, unlike EXTRA_PENDIENTES, so they can be
     * reassigned at runtime; the text of each of the three keys matches its own field name.
     */
    public static String EXTRA_USUARIO                      = "EXTRA_USUARIO";
    public static String EXTRA_MENU                         = "EXTRA_MENU";
    public static final String EXTRA_PENDIENTES             = "EXTRA_PENDIENTES";

    /**
     * WS_TIMEOUT_VAL is ten times WS_TIMEOUT_VAL_SYNC (3000000 against 300000); both are plain
     * ints with no unit attached here, so the unit depends on the call that receives them.
     */
    public static final int WS_TIMEOUT_VAL                  = 3000000;
    public static final int WS_TIMEOUT_VAL_SYNC             = 300000;
    /**
     * Kept as a String so the leading zeros survive; parsing it as an integer would yield 1 and
     * lose the three-character form. It is not final, so it can be replaced at runtime.
     */
    public static String COD_EMPRESA_VALUE                  = "001";
    /**
     * The text includes the brackets and the inner spaces, so any equality check against it must
     * match every character.
     */
    public static final String SELECCIONE                   = "[ SELECCIONE ]";

    /**
     * 15000 is one twentieth of WS_TIMEOUT_VAL_SYNC (300000) and one two-hundredth of
     * WS_TIMEOUT_VAL (3000000).
     */
    public static final int MY_DEFAULT_TIMEOUT             = 15000;

    /**
     * MATERIALES holds the same text as JSON_ARR_MATERIALES below; the two fields are independent,
     * so editing one leaves the other unchanged.
     */
    public static final String MATERIALES                   = "arr_materiales";
    public static final String MATERIALES_SERIES            = "arr_materiales_series";

    /**
     * From here on the JSON_ fields are key names. JSON keys are case-sensitive, so each value
     * must match the other side's field name character for character, and prefixes such as vg,
     * txt, cbo or chk are part of the key itself.
     */
    public static String JSON_HOST_NAME                     = "vgPatchServer";
    public static String JSON_COD_USE                       = "vgCodUse";
    public static String JSON_COD_MENU                      = "txtCodMenu";
    public static String JSON_COD_EMPRESA                   = "vgCodEmp";
    public static String JSON_COD_TRAB                      = "vgCodTrab";
    /**
     * JSON_ARR_MATERIALES ("arr_materiales") and JSON_ARRMATERIALES ("arrMateriales") differ only
     * by underscore and case, so they address two distinct keys.
     */
    public static final String JSON_ARR_MATERIALES          = "arr_materiales";
    public static final String JSON_ARR_SERIES              = "arr_series";
    /**
     * The three camelCase material keys share the "arrMateriales" stem and differ only by suffix
     * ("", "Series", "SeriesFisico"), so each one is a separate key.
     */
    public static final String JSON_ARRMATERIALES           = "arrMateriales";
    public static final String JSON_ARRMATERIALESSERIE      = "arrMaterialesSeries";
    public static final String JSON_ARRMATERIALESSERIEFISICO= "arrMaterialesSeriesFisico";
    public static final String JSON_ALMACENDETALLE          = "txtAlmacenDetalle";
    public static final String JSON_FECHA                   = "txtFecha";
    public static final String JSON_FECHADETALLE            = "txtFechaDetalle";
    public static final String JSON_NRO_GUIA                = "txtNroGuia";
    public static final String JSON_NRO_CONTABLE            = "txtNroContable";
    public static final String JSON_UNIQ_KEY                = "uniqKey";
    public static final String JSON_TIPO_ALMACENDETALLE     = "txtTipoAlmacenDetalle";
    public static final String JSON_COD_REG                 = "txtCodReg";
    public static final String JSON_COD_ALMACEN             = "txtCodAlmacen";
    public static final String JSON_VALE_RESERVA            = "txtValeReserva";
    public static final String JSON_COD_GUIA                = "txtCodGuia";
    public static final String JSON_EST_PARABRISAS          = "txtEstParabrisas";
    public static final String JSON_CONVERSION              = "txtConversion";
    public static final String JSON_ANOTACIONES             = "txtAnotaciones";
    public static final String JSON_RECEPTOR                = "txtReceptor";
    public static final String JSON_DISPOSITIVO             = "txtDispositivo";
    public static final String JSON_PUNTO_LLEGADA           = "txtPuntoLlegada";
    public static final String JSON_HORA_INICIO             = "txtHoraInicio";
    public static final String JSON_HORA_FIN                = "txtHoraFin";
    /**
     * Whether a key field is final or not affects only reassignment and compile-time copying, not
     * the text that ends up in the JSON.
     */
    public static String JSON_KILOMETRAJE                   = "txtKilometraje";
    public static final String JSON_AUDIO                   = "txtAudio";
    public static final String JSON_GRABACION               = "txtGrabacion";
    public static final String JSON_FECHA_REV_TEC           = "txtFecRevTecnica";
    public static final String JSON_FECHA_REV_GASES         = "txtFecEmGases";
    public static String JSON_BATERIA                       = "txtBateria";
    public static String JSON_PREGUNTA1                     = "txtPregunta1";
    public static String JSON_PREGUNTA2                     = "txtPregunta2";
    public static final String JSON_NUEVO_MEDIDOR           = "txtNuevoMedidor";
    public static final String JSON_NRO_COMPROBANTE         = "txtNroComprobante";
    public static final String JSON_ETAPA                   = "txtEtapa";
    /**
     * "codanexo" and "tipoanexo" are all lowercase and carry no prefix, unlike their neighbours,
     * and must be written that way.
     */
    public static String JSON_CODANEXO                      = "codanexo";
    public static String JSON_TIPOANEXO                     = "tipoanexo";
    public static String JSON_NRO_ORDEN                     = "txtNroOrden";
    public static String JSON_TIPO_ORDEN                    = "txtTipoOrden";
    public static String JSON_COD_MATERIAL                  = "txtCodMaterial";
    public static final String JSON_ACCION_COMERCIAL        = "cboAccion";
    public static final String JSON_TIPO_ARCHIVO            = "txtTipoArchivo";
    public static final String JSON_DESPACHO_MANUAL         = "txtDespachoManual";
    public static final String JSON_CBO_REQUIERE_OBRA       = "cboReqObra";
    public static final String JSON_PROX_MANT               = "txtProxMantenimiento";
    public static String JSON_RIESGO                        = "txtRiesgo";
    public static final String JSON_DIFICULTAD_COMERCIAL    = "cboDificultad";
    /**
     * JSON_FEC_INICIO ("txtFechaInicio") and JSON_FECHA_INICIO ("fecha_inicio") further down are
     * separate keys, as are JSON_FEC_FIN ("txtFechaFin") and JSON_FECHA_FINAL ("fecha_final").
     */
    public static String JSON_FEC_INICIO                    = "txtFechaInicio";
    public static String JSON_FEC_FIN                       = "txtFechaFin";
    public static String JSON_SEARCH                        = "txtSearch";
    public static String JSON_PROYECTO                      = "txtProyectoProdInd";
    /**
     * JSON_PROYECTO_CODIGO and JSON_TXT_PROYECTO both hold "txtProyecto", while JSON_PROYECTO
     * holds "txtProyectoProdInd"; only the first two name the same key.
     */
    public static String JSON_PROYECTO_CODIGO               = "txtProyecto";
    public static String JSON_TIPO_PROYECTO                 = "txtTipoProyecto";
    public static String JSON_TIPO_REGISTRO                 = "txtTipoRegistro";


    public static String JSON_POSTES                     = "txtPostes";
    public static String JSON_OBERVACION                 = "txtObservacion";
    public static String JSON_FIRMA                      = "firma";

    public static String JSON_CANTIDAD                   = "cantidad";
    public static String JSON_PLACA                      = "placa";
    public static String JSON_TRASCURRIDO_INICIO         = "transcurrido_inicio";
    public static String JSON_TRASCURRIDO_FIN            = "transcurrido_fin";
    /**
     * The coordinates form a start pair ("coordx"/"coordy") and an end pair
     * ("coordx_fin"/"coordy_fin"), and each pair differs only by the "_fin" suffix.
     */
    public static String JSON_CORD_y                     = "coordy";
    public static String JSON_CORD_X                     = "coordx";
    public static String JSON_CORD_y_FIN                 = "coordy_fin";
    public static String JSON_CORD_X_FIN                 = "coordx_fin";
    public static String JSON_FOTOS                      = "fotos";
    public static String JSON_RESPUESTAS                 = "respuestas";
    public static String JSON_AUTOMATICO                 = "automatico";
    public static final String JSON_AUTO_GENERADO        = "txtAutoGenerado";
    public static String JSON_PASS                       = "txtPass";
    public static String JSON_USER                       = "txtUser";
    public static String JSON_DIAS_VACACIONES             = "txtDiasVacaciones";
    public static String JSON_TIPOPERFIL                  = "txtTipoPerfil";
    public static String JSON_TIPOPERFILDETALLE           = "txtTipoPerDetalle";
    public static String JSON_NIVEL_ACCESO               = "txtNivelAcceso";
    public static String JSON_MANEJA_KARDEX               = "txtManejaKardex";
    public static final String JSON_MENU                    = "txtMenu";
    public static final String JSON_PARAMETRO               = "txtParametro";
    public static final String JSON_PAIS                    = "txtPais";
    public static final String JSON_IGV                     = "txtIgv";
    public static final String JSON_REGION                  = "txtRegion";
    public static final String JSON_COMUNA                  = "txtComuna";
    public static final String JSON_LECTURA                 = "txtLectura";
    public static final String JSON_REGI_CODIGO             = "txtRegiCodigo";
    public static final String JSON_PROY_COD                = "txtProyCodigo";
    public static final String JSON_UNID_NEGOCIO            = "txtUnidadNegocio";
    public static final String JSON_ZONA                    = "txtZona";
    public static final String JSON_NRO_SUMINISTRO          = "txtNroSuministro";
    public static final String JSON_SECTOR                  = "txtSector";
    public static final String JSON_SITUACION               = "txtSituacion";
    public static String JSON_ACTIVIDAD                 = "txtActividad";
    public static String JSON_FECHA_ACTIVIDAD           = "txtFechaActividad";
    public static final String JSON_MAX_FOTOS               = "txtMaxFotos";
    public static String JSON_FIRMA_SUPERVISOR           = "firmaSupervisor";
    public static String JSON_FIRMA_TECNICO              = "firmaTecnico";
    public static String JSON_COD_SUPERVISOR             = "txtCodigoSupervisor";
    /**
     * JSON_COD_TRABAJADOR ("txtCodigoTrabajador") is a different key from JSON_COD_TRAB
     * ("vgCodTrab") and from JSON_TXT_TRABAJADOR ("txtTrabajador").
     */
    public static String JSON_COD_TRABAJADOR             = "txtCodigoTrabajador";
    public static String JSON_TRABAJADORES               = "txtTrabajadores";
    public static String JSON_COMENTARIO                 = "txtComentario";
    public static String JSON_COD_DESTINATARIO           = "txtCodDestinatario";
    public static String JSON_COD_DEST                   = "txtCodDestInd";
    public static String JSON_TIPO_MATERIAL              = "cboTipoMaterial";
    public static String JSON_ESTADO                     = "txtEstado";
    public static final String JSON_ESTADO_REGISTRO      = "txtEstadoRegistro";
    public static final String JSON_OPCION               = "txtOpcion";
    public static String JSON_COD_DESTINATARIODETALLE    = "txtCodDestDetalle";
    public static final String JSON_CBO_TIPO_OPERA       = "cboTipoOpera";
    public static String JSON_CORRELATIVO                = "txtCorrelativo";
    public static String JSON_CONT_CORRELATIVO           = "cont_correlativo";
    public static String JSON_NRO_OTS                    = "txtNro_ots";
    public static String JSON_BUSCAR_TIPO                = "txtTipoBuscar";
    public static String JSON_CBO_BUS_TIPO               = "cboBusTipo";
    public static String JSON_CBO_ELEGIDO                = "cbo_elegido";
    public static String JSON_TIPO_ORIGEN                = "cboBusTipoOrigen";
    /**
     * This run of lowercase keys joined by underscores uses a different naming style from the
     * txt-prefixed keys, so a key from one group cannot stand in for its look-alike in the other.
     */
    public static String JSON_FECHA_INICIO               = "fecha_inicio";
    public static String JSON_REGISTRO_USUARIO           = "registro_usuario";
    public static String JSON_REGISTRO_FECHA_INICIO      = "registro_fecha_inicio";
    public static String JSON_TIPO_ASIGNACION            = "tipo_asignacion";
    public static String JSON_REG_TRABAJO                = "regi_trabajo";
    public static String JSON_REQUI_DESMONTE             = "chk_requi_desmonte";
    public static String JSON_REQUI_CIVIL                = "chk_requi_civil";
    public static String JSON_VOLUMEN_DESMONTE           = "txt_volumen_desmonte";
    /**
     * JSON_REG_CODIGO ("regi_codigo"), JSON_REG_CODIGO_M ("txtRegCodigo"), JSON_COD_REG
     * ("txtCodReg") and JSON_COD_REG_IND ("txtCodRegInd") are four distinct keys.
     */
    public static String JSON_REG_CODIGO                 = "regi_codigo";
    public static String JSON_FECHA_FINAL                = "fecha_final";
    public static final String JSON_USO_GRE              = "txtUsoGre";
    public static final String JSON_TIPO_COMPROBANTE     = "cboTipoComprobante";

    public static final String JSON_COD_NRO_ORDEN       = "txtCodNroOrden";
    public static final String JSON_COD_PERFIL_ADIC     = "txtCodPerfilAdic";
    public static final String JSON_TIPO_ALMACEN         = "txtTipoAlmacen";
    public static final String JSON_TIPO_MOV             = "txtTipoMov";
    public static final String JSON_TIPO_MOVDETALLE      = "txtTipoMovDetalle";
    public static String JSON_CBO_MOVIMIENTO_IND         = "cboMovimientoInd";
    public static String JSON_SERIE_IND                  = "txtSerieInd";
    public static String JSON_CHK_SIN_SALDO              = "chkSinSaldo";
    public static final String JSON_STOCK_FISICO         = "stock_fisico";
    /**
     * This holds the same text as JSON_PROYECTO_CODIGO, but it is a separate field, so reassigning
     * or editing one does not change the other.
     */
    public static String JSON_TXT_PROYECTO               = "txtProyecto";
    public static String JSON_TXT_TRABAJADOR             = "txtTrabajador";
    public static String JSON_TIPO_PER                   = "txtTipoPerInd";
    public static String JSON_COD_SEC_IND                = "txtCodSecInd";
    public static String JSON_COD_REG_IND                = "txtCodRegInd";
    public static String JSON_CANTIDAD_IND               = "txtCantidadInd";
    public static String JSON_CANTIDAD_ANT_IND           = "txtCantidadAntInd";
    public static String JSON_FECHA_LIQ_IND              = "txtFechaLiqInd";
    public static String JSON_COD_INSPECCION             = "cod_inspeccion";
    public static String JSON_NRO_INSPECCION             = "txtNroInspeccion";
    public static final String JSON_CBO_TIPO_MONEDA      = "cboTipoMoneda";
    public static String JSON_HORA                       = "txtHora";
    /**
     * JSON_NRO_PLACA2 ("txtNroPlaca"), JSON_NRO_PLACA ("nro_placa") and JSON_PLACA ("placa") are
     * three different keys despite their similar names.
     */
    public static String JSON_NRO_PLACA2                 = "txtNroPlaca";
    public static String JSON_NRO_SERIE                  = "txtNroSerie";
    public static String JSON_CANTIDAD_FOTOS_PERMITIDAS  = "cantidadFotosPermitidas";
    public static String JSON_BUSCAR                     = "txtBuscar";
    public static String JSON_BUSCAR_TABLA               = "txtBuscarTabla";
    public static String JSON_VALIDA_PROYECTADO          = "txtValidaProyectado";
    public static String JSON_NRO_PETICION               = "txtNroPeticionInd";
    public static String JSON_CORREO                     = "txtCorreo";
    public static String JSON_TELEFONO                   = "txtTelefono";
    public static final String JSON_NRO_DOCU_IDENTIDAD   = "txtNroDocuIdentidad";

    public static String JSON_TRABAJADORES_CUADRILLA     = "txtTrabajadoresCuadrilla";
    public static String JSON_REG_CODIGO_M               = "txtRegCodigo";
    public static final String JSON_COD_MOTIVO_SUNAT     = "txtCodMotivoSunat";
    public static final String JSON_COD_TRASNPORTISTA    = "txtCodTransportista";
    public static final String JSON_CBO_TIPO_REG         = "cboTipoReg";
    /**
     * JSON_COD_SERIE ("txtSerie"), JSON_CBO_SERIE ("cboSerie"), JSON_SERIE_IND ("txtSerieInd") and
     * JSON_NRO_SERIE ("txtNroSerie") are all distinct keys.
     */
    public static final String JSON_COD_SERIE            = "txtSerie";
    public static String JSON_TIPO_INVENTARIO            = "cboTipoInventario";
    public static String JSON_TIPO_INSPECCION            = "tipo_inspeccion";
    public static final String JSON_CBO_SERIE            = "cboSerie";
    public static String JSON_DESC_ARCHIVO               = "desc_archivo";
    public static String JSON_TIPO                       = "txtTipo";
    public static String JSON_AREA                       = "txtArea";
    public static String JSON_PANNO                      = "txt_panno";
    public static String JSON_NRO_PLACA                  = "nro_placa";
    public static String JSON_TIPO_PISO                  = "cbo_tipo_piso";
    public static String JSON_TURNO                      = "turno";
    public static String JSON_OBS_EJECUTADO              = "obse_ejecutado";
    public static String JSON_TRAMO                      = "tramo";
    public static String JSON_FIRMA_INSPECTOR            = "firma_inspector";
    public static String JSON_NRO_BUSCAR_DOC             = "txtNroBuscarDoc";
    public static String JSON_TIPO_CBO_BUSCAR_DOC        = "cboTipoBuscarDoc";
    /**
     * JSON_COD_PERFIL ("txtCodigoPerfil") differs from JSON_COD_PERFIL_ADIC ("txtCodPerfilAdic")
     * in both its stem and its suffix, so they never name the same key.
     */
    public static String JSON_COD_PERFIL                 = "txtCodigoPerfil";


}
