/*
 * Holds the settings the app uses to reach its backend: two header strings for JSON requests,
 * several base addresses, and a long list of relative endpoint paths. A request address is a base
 * joined to a path. Every base ends in a slash and no path begins with one, so plain string
 * concatenation leaves exactly one separator between them. All members are static and shared
 * across the process, and the class holds no instance state. Apart from the two header fields, the
 * fields are not final, so a value assigned anywhere is what every later reader sees.
 */
package com.garrevan.genoxx.Constants;

/**
 * Serves only as a namespace. The implicit public constructor still lets instances be created, but
 * they carry nothing, so members are reached through the class name.
 */
public class Conexion {
    /**
     * The two header fields are static final String literals, which makes them compile-time
     * constants that the Java compiler copies into every class that reads them. Changing one
     * therefore means recompiling those callers, not only this class. HTTP header names match
     * case-insensitively, so this lowercase spelling is equivalent to Content-Type.
     */
    public static final String HEADER_CONTENT_TYPE = "content-type";
    /**
     * Pairs the JSON media type with an explicit charset, so a request body sent with this header
     * should be encoded as UTF-8 bytes to match what it declares.
     */
    public static final String HEADER_CONTENT_TYPE_JSON = "application/json; charset=utf-8";

    /**
     * These fields are static but not final, so they are not compile-time constants. Callers read
     * the current value at run time, and any assignment made anywhere in the process changes what
     * every later request built from them uses. SERVER_HOSTNAME holds the same literal as ZENER,
     * and equal literals are interned, so SERVER_HOSTNAME == ZENER is true until either is
     * reassigned. After that, only equals gives a correct comparison.
     */
    public static String SERVER_HOSTNAME = "https://client-a.example/GENOXX/";
    /**
     * ZENER, ELECNOR and STORK differ only in host and scheme, and each keeps the trailing GENOXX/
     * segment, so one relative endpoint path resolves under any of them. Assigning one of them to
     * another field copies the reference, not a link: reassigning ZENER later does not change a
     * field that was given its old value.
     */
    public static String ZENER = "https://client-a.example/GENOXX/";
    public static String ELECNOR = "https://client-b.example/GENOXX/";
    public static String STORK = "http://client-c.example/GENOXX/";

    /**
     * SERVER_DEV sits one segment deeper than the other bases, under GENOXXV1/GENOXX/, and names
     * port 81 explicitly. The http default is port 80, so dropping the port changes where requests
     * go. Appending ENDPOINT_LOGIN gives GENOXXV1/GENOXX/app/login_app after the host part, where
     * the shorter bases give GENOXX/app/login_app.
     */
    public static String SERVER_DEV = "http://192.168.18.13:81/GENOXXV1/GENOXX/";
    /**
     * GENOXX10 also names port 81 but uses the single GENOXX/ root, so relative paths line up
     * under it the same way as under the first four bases rather than the deeper SERVER_DEV
     * layout.
     */
    public static String GENOXX10 = "http://www.vendor-a.example:81/GENOXX/";

    /**
     * Endpoint paths are relative and carry no host. Each starts with a module segment such as
     * app/, logistica/, abonados/, master/, flota/, rrhh/ or Obras/, with no leading slash. Adding
     * a leading slash would double the separator after a base that already ends in one, giving
     * GENOXX//app/... instead of GENOXX/app/....
     */
    public static String ENDPOINT_SAVE_ODOMETRAJE = "app/save_odometraje";
    public static String ENDPOINT_SAVE_FOTOS_ORDENES = "app/saveFotosObraMateriales";
    public static String ENDPOINT_SAVE_OBRA_EJECUTADA = "app/save_obra_ejecutada";
    public static String ENDPOINT_UPDATE_ESTADO_USER = "app/updateUsuaResetea";
    public static String ENDPOINT_LOGIN = "app/login_app";
    public static String ENDPOINT_GET_MENU = "app/getMenuApp";
    public static String ENDPOINT_GET_TIME_GPS = "app/get_time_gps";
    public static String ENDPOINT_GET_USUARIO = "app/getUsuario";
    public static String ENDPOINT_SAVE_ERROR = "app/save_error";
    public static String ENDPOINT_GET_PATENTES = "app/get_patentes";
    public static String ENDPOINT_VALIDACION_AFTER_LOGIN = "app/validaciones_depuesde_login";
    public static String ENDPOINT_GET_NIVEL_ACCESO = "app/get_nivel_acceso";
    public static String ENDPOINT_GET_PROYECTO_USUARIO = "app/get_proyecto_usuario";
    public static String ENDPOINT_GET_UNIDAD_NEGOCIO = "app/get_unidad_negocio";
    public static String ENDPOINT_SAVE_REGISTRO_DISPOSITIVO = "app/save_registro_dispositivo";

    /**
     * Like every path in this class, this one names no host, so the same constant serves whichever
     * base it is appended to. Moving between bases needs no change to any path.
     */
    public static String ENDPOINT_GET_TRABAJADORES = "app/get_trabajadores";
    public static String ENDPOINT_SAVE_SEGUIMIENTO_PERSONAL = "app/save_seguimiento_personal";
    public static String ENDPOINT_GET_REGION_COMUNA = "app/get_region_comuna";
    public static String ENDPOINT_SAVE_FOTOS_INVENTARIO_FISICO = "app/save_fotos_inventario_fisico";
    public static String ENDPOINT_SAVE_STOCK_FISICO = "app/save_stock_fisico_individual";
    public static String ENDPOINT_GET_MATERIALES = "app/get_materiales";
    public static String ENDPOINT_GET_PERSONAL = "app/get_personal";
    public static String ENDPOINT_SAVE_NEW_MATERIAL_INVENTARIO_FISICO = "app/save_nuevo_material_inventario_fisico";
    public static String ENDPOINT_GET_PROYECTOS = "app/get_proyectos";
    public static String ENDPOINT_GET_PROVEEDORES = "app/get_proveedores";

    // controlar jornadas
    public static String ENDPOINT_SAVE_ASISTENCIA = "app/grabar_asistencia";
    // Solicitud de vacaciones
    public static String ENDPOINT_LISTAR_VACACIONES = "app/listar_solicitud_vacaciones";
    public static String ENDPOINT_GET_DATOS_VACACIONES = "app/get_datos_vacaciones";
    public static String ENDPOINT_LINK_VACACIONES = "app/get_link_reporte_vacaciones";
    public static String ENDPOINT_SAVE_VACACIONES = "app/grabar_solicitud_vacaciones";

    public static String ENDPOINT_SAVE_AUTORIZACION_TRABAJOS =  "app/save_autorizacion_trabajos";
    public static String ENDPOINT_GET_AUTORIZACION_TRABAJOS = "app/listar_autorizacion_trabajos";
    public static String ENDPOINT_UPDATE_AUTORIZACION_OBSERVADA = "app/update_autorizacion_observada";

    /**
     * The field names spell SINCRINIZACION, while the path text reads listar_trabajos_comerciales
     * and sincronizacion_gestion_comercial. Callers bind to the field name and requests bind to
     * the string, so renaming a field is a source change for every caller, while editing the
     * string only changes the request target.
     */
    public static String ENDPOINT_SINCRINIZACION_TRABAJOS_COMERCIALES = "app/listar_trabajos_comerciales";
    public static String ENDPOINT_SINCRINIZACION_COMERCIAL = "app/sincronizacion_gestion_comercial";
    public static String ENDPOINT_SAVE_REGISTRO_TRABAJOS_COMERCIALES = "app/grabar_cabecera_registro_comercial";
    public static String ENDPOINT_GET_ALMACEN_TIPO_PERFIL = "app/get_almacen_tipo_perfil";
    public static String ENDPOINT_LISTAR_TIPO_ALERTAS = "app/listar_tipos_alertas";
    public static String ENDPOINT_SAVE_ALERTAS = "app/grabar_alertas";
    public static String ENDPOINT_GET_INSPECCION_ASIGNADAS = "app/get_inspecciones_asignadas";
    public static String ENDPOINT_GET_INSPECCION_EJECUTADAS = "app/get_inspecciones_ejecutadas";
    public static String ENDPOINT_GET_DESCARGOS_INSPECCIONES = "app/get_descargos_inspecciones";
    public static String ENDPOINT_GET_ACTIVIDADES_OBRAS = "app/get_actividades_obras";
    public static String ENDPOINT_GET_ACTIVIDADES_PARTIDAS = "app/get_actividades_partidas";
    public static String ENDPOINT_SAVE_ACTIVIDAD = "app/save_actividad_tecnico";
    public static String ENDPOINT_UPDATE_ACTIVIDAD = "app/update_actividad_tecnico";
    public static String ENDPOINT_SAVE_PARTIDA_ATC = "app/grabar_partidas_atc";
    public static String ENDPOINT_SAVE_DETALLE_PEDIDOS_MATERIAL = "app/grabar_detalle_pedidos_materiales";
    /**
     * Unlike its neighbours, this path sits under logistica/ rather than app/. The module segment
     * is part of the value, so it must move with the path if the field is regrouped.
     */
    public static String ENDPOINT_DELETE_MATERIAL_PEDIDO = "logistica/eliminar_material_item_pedido";

    // Post inspecion ssoma
    public static String ENDPOINT_SAVE_INSPECCIONES_SSOMA = "app/save_inspecciones_ssoma";
    public static String ENDPOINT_GET_PROYECTOS_SSOMA = "app/get_proyectos_ssoma";
    public static String ENDPOINT_GET_INSPECCIONES_TIPO = "app/get_inspecciones_tipo";
    public static String ENDPOINT_GET_INSPECCIONES_HISTORIAL = "app/get_inspecciones_historial";
    public static String ENDPOINT_GET_PREGUNTAS_INSPECCIONES_SSOMA = "app/get_preguntas_inspecciones_ssoma";
    public static String ENDPOINT_GET_PREGUNTAS_REQUIEREN_DESCARGO = "app/obtener_preguntas_requieren_descargo";
    public static String ENDPOINT_GET_PARAMETROS_INSPECCIONES_CLOS = "app/obtener_parametros_inspeccion_clos";
    public static String ENDPOINT_GET_INSPECCIONES_SSOMA = "app/get_inspecciones_ssoma";
    public static String ENDPOINT_GET_PROYECTOS_AUTORIZACION = "app/get_parametros_autorizacion";
    public static String ENDPOINT_SAVE_AUTOGENERA_INSPECCION = "app/save_autogenera_inspeccion";
    public static String ENDPOINT_DELETE_SERIE_FISICO = "app/delete_series_fisico";
    public static String ENDPOINT_GET_DATOS_PLACA_HISTORIAL = "app/get_datos_placa_historial";
    public static String ENDPOINT_GET_PLACA_CONDUCTOR = "app/get_placa_conductor";
    public static String ENDPOINT_GET_PLACA_REEMPLAZO = "app/get_placa_reemplazo";
    public static String ENDPOINT_GET_CONDUCTOR_PLACA = "app/listar_conductor_placa";
    public static String ENDPOINT_SAVE_DESCARGO_INSPECCION =  "app/save_descargo_inspecciones";
    public static String ENDPOINT_GET_COMBO_ACTIVIDAD =  "app/get_actividades_combo";
    public static String ENDPOINT_GET_VALIDAR_CUADRE_MATERIALES =  "app/validar_cuadro_materiales";
    public static String ENDPOINT_SAVE_CABECERA_PEDIDOS_MATERIAL =  "logistica/grabar_cabecera_pedidos_materiales";
    public static String ENDPOINT_GET_CONSULTAR_SERIE_SISTEMA =  "logistica/get_consultar_serie_sistema";
    public static String ENDPOINT_GET_NRO_PETICIONES_ATC =  "app/get_nro_peticiones_atc";

    public static String ENDPOINT_GET_VALIDAR_PLACA = "app/get_validar_placa";
    public static String ENDPOINT_SAVE_INSPECCIONES_VEHICULAR =  "app/save_inspecciones_vehicular";
    public static String ENDPOINT_GRABAR_CONTROL_VIGILANCIA = "app/grabar_control_vigilancia";

    // GUIA DESPACHO
    public static String ENDPOINT_GET_GUIA_MOVIMIENTOS =  "app/get_guia_movimientos";
    public static String ENDPOINT_GET_GUIA_DETALLE_MOVIMIENTOS =  "app/get_guia_detalle_movimiento";
    public static String ENDPOINT_GRABAR_FIRMA_GUIA = "app/grabar_firma_guia";
    public static String ENDPOINT_GET_SERIE_FISICO_MATERIAL =  "app/get_inventario_fisico_series_matertial";
    public static String ENDPOINT_SAVE_SERIE_FISICO =  "app/save_series_fisico";
    public static String ENDPOINT_GET_VERSION_APP =  "app/get_version_app";
    public static String ENDPOINT_GET_SUPERVISORES_OPERATIVOS_INSPECCIONES =  "app/get_supervisores_inspecciones_operativos";
    public static String ENDPOINT_GET_NIVEL_APP =  "app/get_nivel_app";
    public static String ENDPOINT_DELETE_LIQUIDADOS_OBRAS_TRABAJO_COMERCIAL =  "app/delete_materiales_trabajo_comercial";
    public static String ENDPOINT_DELETE_LIQUIDADOS_OBRAS_PARTIDAS_TRABAJO_COMERCIAL =  "app/delete_partidas_obras_comercial";
    /**
     * Obras/ is the only module segment written with a capital letter. URI path segments compare
     * case-sensitively, so lowering it produces a different path.
     */
    public static String ENDPOINT_SAVE_MATERIALES_OBRAS = "Obras/grabar_materiales_obras";
    public static String ENDPOINT_GRABAR_MATERIALES_TRABAJOS_COMERCIALES = "app/grabar_materiales_trabajos_comerciales";
    public static String ENDPOINT_GET_STOCK_MATERIALES = "logistica/listar_stock_almacen";
    public static String ENDPOINT_GET_STOCK_MATERIALES_CON_OBRA = "app/get_stock_materiales_con_obra";
    /**
     * ENDPOINT_LISTAR_STOCKS and ENDPOINT_GET_LISTAR_LIQUIDACION_SERIES end in the same
     * listar_reportestock segment but sit under logistica/ and app/ respectively, so they are
     * distinct requests. Any lookup that compares only the last segment would treat them as one.
     */
    public static String ENDPOINT_LISTAR_STOCKS  = "logistica/listar_reportestock";
    public static String ENDPOINT_PROCESAR_PEDIDOS_MATERIALES = "logistica/procesar_pedidos_materiales";
    public static String ENDPOINT_LISTAR_DETALLE_MOVIMIENTOS = "app/listar_detalle_movimiento_almacen";
    public static String ENDPOINT_SAVE_FIRMAS_REMUNERACIONES = "app/grabar_firma_remuneraciones";
    public static String ENDPOINT_SAVE_FOTO_TRABAJOS_COMERCIALES =  "app/save_fotos_trabajo_comercial";
    public static String ENDPOINT_GET_FOTO_TRABAJOS_COMERCIALES =  "app/get_fotos_trabajo_comercial";
    public static String ENDPOINT_DELETE_FOTO_TRABAJOS_COMERCIALES =  "app/delete_fotos_trabajo_comercial";
    public static String ENDPOINT_SAVE_OBRA_FOTOS_PARTIDA = "app/save_fotos_obra_partidas";
    public static String ENDPOINT_GET_FOTOS_TRABAJADOR = "app/get_fotos_trabajadores";


    /**
     * The second abonados/ path is the first with _app appended, so a startsWith test against the
     * first value also matches the second. Telling them apart needs a full equals comparison.
     */
    public static String ENDPOINT_SAVE_LIQUIDACION_FERRETERIA = "abonados/grabar_individual_registro_peticiones";
    public static String ENDPOINT_SAVE_LIQUIDACION_FERRETERIA_MASIVO = "abonados/grabar_individual_registro_peticiones_app";
    public static String ENDPOINT_GET_LIQUIDACION_ATC = "abonados/consultar_documento_orden_app";
    public static String ENDPOINT_LISTAR_REPORTE_INICIO_ACTIVIDADES_ATC = "abonados/listar_reporteinicioactividadabonados";
    public static String ENDPOINT_SAVE_ASIGNACION_DEVOLUCION_EQUIPOS_PODER = "app/grabar_asignacion_devolucion_equipos_poder";
    public static String ENDPOINT_GET_EQUIPOS_DE_PODER = "app/listar_equipos_poder";
    public static String ENDPOINT_GET_SITUACION_EQUIPOS_PODER = "app/combo_situacion_equipos_poder";
    public static String ENDPOINT_GET_DATOS_EQUIPO_PODER = "app/combo_datos_equipos_poder";
    public static String ENDPOINT_GET_DOCUMENTOS_ADJUNTOS_EQUIPOS_PODER= "app/listar_documentos_adjuntos_equipos_poder";


    /**
     * The path text here, and in ENDPOINT_GET_PARTIDAS_LIQUIDADAS_ATC and
     * ENDPOINT_GET_LIQUIDADOS_ATC, ends in upper-case ATC. Paths such as
     * ENDPOINT_SAVE_ACTIVIDAD_ATC and ENDPOINT_GET_FILTRO_PARTIDAS_ATC use lower-case atc. Each
     * must be kept exactly as written because path matching is case-sensitive.
     */
    public static String ENDPOINT_GET_ACTIVIDADES_ATC = "app/get_actividades_ATC";
    public static String ENDPOINT_SAVE_ACTIVIDAD_ATC = "app/save_actividad_tecnico_atc";
    public static String ENDPOINT_GET_FILTRO_PARTIDAS_ATC = "app/get_filtro_partidas_atc";
    public static String ENDPOINT_SAVE_ATC_FOTOS_PARTIDA = "app/save_fotos_atc_partidas";
    public static String ENDPOINT_SAVE_EJECUCION_ATC = "app/save_ejecucion_atc";
    public static String ENDPOINT_GET_CONSULTAR_ORDENES =  "app/get_consultar_ordenes";
    public static String ENDPOINT_GET_CONSULTAR_ORDENES_CLOS = "app/get_consultar_ordenes_clos";
    /**
     * ENDPOINT_GET_ORDENES, ENDPOINT_GET_LIQUIDACION_ATC (under abonados/ with an _app suffix) and
     * ENDPOINT_GET_ORDENES_MIS_LIQUIDACIONES (with _mis_liquidaciones) share the
     * consultar_documento_orden stem. Each is stored as its own complete string rather than built
     * from the stem, so changing the stem means editing all three.
     */
    public static String ENDPOINT_GET_ORDENES = "app/consultar_documento_orden";
    public static String ENDPOINT_GET_PARTIDAS_LIQUIDADAS = "app/listar_liquidacion_enviadas_partidas_obras";
    public static String ENDPOINT_GET_PARTIDAS_LIQUIDADAS_ATC = "app/listar_liquidacion_partidas_enviadas_ATC";
    public static String ENDPOINT_GET_LIQUIDADOS_OBRAS = "app/listar_liquidacion_enviadas_obras";

    // MIS LIQUIDACIONES
    public static String ENDPOINT_GET_ORDENES_MIS_LIQUIDACIONES = "app/consultar_documento_orden_mis_liquidaciones";
    public static String ENDPOINT_GET_LISTA_EJECUCION_OBRAS = "app/get_lista_ejecucion_obras";
    public static String ENDPOINT_GET_LIQUIDADOS_ATC = "app/listar_liquidacion_enviadas_ATC";
    public static String ENDPOINT_GET_STOCK_MATERIALES_TRABAJO_COMERCIAL ="app/listar_stock_almacen_trabajo_comercial";
    public static String ENDPOINT_GET_PARTIDAS_LIQUIDADAS_TRABAJO_COMERCIAL = "app/listar_liquidacion_enviadas_partidas_obras_trabajo_comercial";
    public static String ENDPOINT_GET_LIQUIDADOS_OBRAS_TRABAJO_COMERCIAL = "app/listar_liquidacion_enviadas_obras_trabajo_comercial";

    public static String ENDPOINT_SAVE_PARTIDAS_OBRAS_ENERGIA = "app/save_partidas_obras_energia";
    public static String ENDPOINT_GET_PARAMETROS_ENERGIA_TECNICA = "app/get_params_energia_tecnica";
    public static String ENDPOINT_SAVE_PARTIDAS_OBRAS = "app/save_partidas_obras";


    public static String ENDPOINT_LISTAR_ALARGUES = "app/listar_alargues";
    public static String ENDPOINT_UPDATE_ALARGUE = "app/update_alargue";

    public static String ENDPOINT_GET_DATOS_TIPO_INSPECCION = "app/get_datos_tipo_inspeccion";
    public static String ENDPOINT_SAVE_SUMINISTRO_COMERCIAL = "app/save_suministro_comercial";

    public static String ENDPOINT_ENVIAR_SOLICITUD_A_SOPORTE = "app/enviar_solicitud_soporte";

    public static String ENDPOINT_SAVE_TRABAJO_CIVIL = "app/save_trabajo_civil";
    public static String ENDPOINT_GET_TRABAJOS_CIVILES_ASIGNADAS = "app/get_trabajos_civiles_asignadas";

    public static String ENDPOINT_GET_LINK_INSPECCION = "app/get_link_inspeccion";
    public static String ENDPOINT_LISTAR_TIPO_DE_MATERIAL = "app/listado_tipo_de_materiales";
    public static String ENDPOINT_GET_INVETARIO_GENERADO = "app/get_inventarios_generados";
    public static String ENDPOINT_GET_INVETARIO_FISICO_STOCK = "app/get_inventario_fisico_stock";
    public static String ENDPOINT_SAVE_GENERA_INVETARIO_FISICO = "app/generar_inventario_almacen";
    public static String ENDPOINT_SAVE_FINALIZA_INVENTARIO = "app/save_finaliza_invetario";
    public static String ENDPOINT_GENERAR_GUIA_INVENTARIO_FISICO = "app/generar_guia_inventario_fisico";

    public static String ENDPOINT_IMPRIMIR_INVENTARIO_FISICO = "logistica/imprimir_inventario_fisico";
    public static String ENDPOINT_GRABAR_ADJUNTOS_INVENTARIO_FISICO = "app/grabar_adjunto_inventario_fisico";
    public static String ENDPOINT_LISTADO_ADJUNTOS_INVENTARIO_FISICO = "app/listado_adjunto_inventario_fisico";
    public static String ENDPOINT_ELIMINAR_ADJUNTOS_INVENTARIO_FISICO = "app/eliminar_documentos_inventario_fisico";
    public static String ENDPOINT_ELIMINAR_INVENTARIO_FISICO = "app/eliminar_inventario_fisico";

    public static String ENDPOINT_SAVE_PARTIDAS_TRABAJOS_COMERCIALES = "app/save_partidas_obras_comercial";
    public static String ENDPOINT_SAVE_FOTO_OBRAS_MATERIALES_TRABAJOS_COMERCIALES =  "app/save_fotos_obra_materiales_comercial";
    public static String ENDPOINT_SAVE_FOTO_OBRAS_PARTIDAS_TRABAJOS_COMERCIALES = "app/save_fotos_obra_partidas_comercial";
    public static String ENDPOINT_GET_FOTO_OBRAS_MATERIALES =  "app/get_fotos_obras_materiales";

    public static String ENDPOINT_GET_VALIDA_CIERRE_OBRA = "app/get_valida_cierre_obra";
    public static String ENDPOINT_GET_ACTIVIDADES_PARTIDAS_TRABAJO_COMERCIAL = "app/get_actividades_partidas_trabajo_comercial";
    /**
     * ENDPOINT_SAVE_PARTIDAS_TRABAJOS_COMERCIALES and
     * ENDPOINT_GRABAR_PARTIDAS_TRABAJOS_COMERCIALES hold the same path,
     * app/save_partidas_obras_comercial, in two independent fields. Assigning a new value to one
     * leaves the other unchanged, so callers of the two names reach the same endpoint only while
     * both values stay equal.
     */
    public static String ENDPOINT_GRABAR_PARTIDAS_TRABAJOS_COMERCIALES = "app/save_partidas_obras_comercial";


    public static String ENDPOINT_GET_OBRAS_ASIGNADAS = "app/get_obras_asignadas";
    public static String ENDPOINT_GET_ACTIVIADES_SITUACIONES_OBRAS = "app/get_actividades_situacion_obras";
    public static String ENDPOINT_GET_MENSAJE_UBICACION = "app/get_mensaje_ubicacion";
    /**
     * The two notification paths use the master/ module, as ENDPOINT_GET_TABLA_MASTER does, rather
     * than app/. The module segment is what places them under a different part of the base.
     */
    public static String ENDPOINT_GET_LIST_NOTIFICAIONES = "master/listado_notificaciones_activas";
    public static String ENDPOINT_GET_ARCHIVOS_NOTIFICACIONES = "master/listar_archivos_notificaciones";
    public static String ENDPOINT_GET_VALIDA_CIERRE_OBRA_TRABAJO_COMERCIAL = "app/get_valida_cierre_obra_trabajo_comercial";

    // SEGUIMIENTO GPS
    public static String ENDPOINT_CREATE_STREAM =  "app/create_stream";
    public static String ENDPOINT_INACTIVE_STREAM =  "app/inactive_stream";

    public static String ENDPOINT_GET_DATOS_GUIA_DEVOLUCION =  "app/get_datos_guia_devolucion";


    // APROBACIONES
    public static String ENDPOINT_GET_APROBACIONPEDIDOS = "logistica/listar_aprobacionpedidos";
    public static String ENDPOINT_GET_DETALLE_PEDIDOS_MATERIALES =  "logistica/listar_detalle_pedidos_materiales";
    public static String ENDPOINT_UPDATE_CANTIDAD_PEDIDOS = "logistica/actualizar_cantidad_pedidos";
    public static String ENDPOINT_GET_TOPE_ASIGNACION_LIQUIDACION = "logistica/listar_asignacion_tope_liquidacion";
    public static String ENDPOINT_LISTAR_MATERIALES_POR_DEVOLVER = "logistica/listar_reporterecuperos";
    public static String ENDPOINT_LISTAR_REPORTE_KARDEX_GUIAS = "app/listar_reportekardexguia";
    public static String ENDPOINT_LISTAR_REPORTEPEDIDOS = "app/listar_reportepedidos";
    public static String ENDPOINT_LISTAR_GUIAS_MOVIMIENTOS = "app/listar_guias_movimientos";
    /**
     * ENDPOINT_GET_SITUACION_VEHICULO and ENDPOINT_GET_CONSULTA_UNIDADES are the only two paths
     * under flota/. Neighbouring vehicle-related fields such as ENDPOINT_GET_VALIDAR_PLACA sit
     * under app/.
     */
    public static String ENDPOINT_GET_SITUACION_VEHICULO = "flota/listar_situacion_vehiculo";
    public static String ENDPOINT_GET_CONSULTA_INSPECCIONES = "app/get_consultas_de_inspecciones";
    public static String ENDPOINT_GET_CONSULTA_UNIDADES = "flota/listar_consultaunidades";
    public static String ENDPOINT_GET_TABLA_MASTER = "master/listar_busqueda_tablas";
    public static String ENDPOINT_UPDATE_PASSWORD = "app/updatePassword";

    // DOCUMENTO DE TRABAJADOR
    public static String ENDPOINT_GET_DOCUMENTOS_SGI = "rrhh/listar_documentos_sgi";
    /**
     * ENDPOINT_GET_DOCUMENTOS_SGI above is the only path under rrhh/. This path and the next
     * document path use app/, so the module segment differs within this group.
     */
    public static String ENDPOINT_LISTAR_DOCUMENTOS_ADJUNTOS = "app/listar_documentos";
    public static String ENDPOINT_GET_DOCUMENTOS_PREVENCION = "app/listar_documentos_prevencion_trabajador";


    // LOGIN MICROSOFT
    public static String ENDPOINT_RESPUESTA_LOGIN_MICROSOFT = "app/respuesta_login_microsoft";
    public static String ENDPOINT_GET_PERFIL_USUARIO = "app/obtener_perfil_usuario";


    public static String ENDPOINT_GET_HORA_ASISTENCIA = "app/get_horas_asistencias";
    /**
     * This field and the next share the stem validar_pide_firma_anexo_de_contrato_de_trabajo_ and
     * differ only in their tail segment. The tail alone distinguishes them, so it must be copied
     * exactly when either is edited.
     */
    public static String ENDPOINT_VALIDA_FIRMA_MODIFICA_REGIMEN_DE_JORNADA_DE_TRABAJO = "app/validar_pide_firma_anexo_de_contrato_de_trabajo_modelo_act_modifica_jornada";
    public static String ENDPOINT_VALIDA_FIRMA_MODIFICA_REGIMEN_DE_JORNADA_DE_TRABAJO_BUK = "app/validar_pide_firma_anexo_de_contrato_de_trabajo_implementacion_sistema_buk";
    public static String ENDPOINT_VALIDA_FIRMA_ASIGNACION_EXTRAORDINARIA_COLACION_MOVILIZACION = "app/validar_pide_firma_asignacion_extraordinaria_colacion_movilizacion";
    public static String ENDPOINT_VALIDA_REMUNERACION_FIRMA = "app/validar_pide_notificacion_firma";
    // CONFIGURACION ASISTENCIA
    public static String ENDPOINT_SAVE_CORREO_ASISTENCIA = "app/get_save_correo_asistencia";
    public static String ENDPOINT_GET_ISFIRST_ASISTENCIA = "app/get_valida_correo_asistencia";
    public static String ENDPOINT_OBTENER_NOMBRE_SUPERVISOR = "app/obtener_supervisor";

    // AUTENTICACION MULTIFACTOR
    public static String ENDPOINT_ACTIVAR_AUTENTICACION_MULTIFACTOR = "app/activar_autenticacion_multifactor";
    public static String ENDPOINT_GET_VALIDA_ODOMETRO = "app/get_valida_login_odometro";
    public static String ENDPOINT_CONTRATA_POR_PROYECTO = "app/activar_contrata_por_proyecto";


    public static String ENDPOINT_GET_MENSAJE_INACTIVIDAD = "app/get_mensaje_inactividad";

    public static String ENDPOINT_GET_ALMACEN = "app/get_almacen";


    // PERMISOS MUNICIPALES
    public static String ENDPOINT_LISTAR_PERMISOS_MUNICIPALES = "app/sincronizar_permisos_municipales";
    public static String ENDPOINT_GET_TIPO_INSPECCION = "app/get_tipo_inspeccion";
    public static String ENDPOINT_SAVE_PERMISOS_MUNICIPALES = "app/save_permisos_municipales";
    public static String ENDPOINT_VALIDAR_CLIENTE_PAGO = "app/validar_cliente_pago";

    /**
     * Shares its final listar_reportestock segment with ENDPOINT_LISTAR_STOCKS, but under app/
     * instead of logistica/. The two values are not interchangeable.
     */
    public static String ENDPOINT_GET_LISTAR_LIQUIDACION_SERIES = "app/listar_reportestock";
    /**
     * Ends the list. A new endpoint needs no registration elsewhere in this class: adding a static
     * String field with a relative path, written without a leading slash, is enough for it to be
     * joined to any base above.
     */
    public static String ENDPOINT_FINALIZAR_ATC = "app/finalizar_atc";
}
