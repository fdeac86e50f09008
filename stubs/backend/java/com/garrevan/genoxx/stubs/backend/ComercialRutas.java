package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;
import static com.garrevan.genoxx.stubs.backend.BackendServer.s;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the commercial jobs: book sync, field registration, commercial works.
 *
 * Data (comercial.json): comercial_suministros (the supplies assigned to a worker for one option: LECTURA, CORTE,
 * RECONEXION, REPARTO; an empty fecha_programacion is a standing route, programmed for every day, so it is sent as
 * today's date), comercial_parametros (the option's combos: referencia_para = option, proceso_para = ACCION/DIFICULTAD).
 * comercial_pagos (supplies whose debt the client has paid: a cut is not done). A supply registered with
 * save_suministro_comercial is no longer sent by the sync. trabajos_comerciales: the commercial works, assigned to a
 * worker in cod_trabajador; estado_ejecucion "0" = pending; an empty fecha_ejecucion is programmed for today. A work
 * finished with grabar_cabecera_registro_comercial is executed: no longer sent by the sync, and not finished twice.
 * trabajos_comerciales_parametros: the combos of the works' execution data (tipo = ACCION, DIVISION, TIPOCLIENTE, FASE, E,
 * AISLAMIENTO, ESTADOEJECUCION, TIPOPARTIDA; negocio = the work type it belongs to, "" = all types).
 * trabajos_comerciales_postes: the company's poles (poste, idapoyo, codigoapoyo, nombreramo, extremo1, extremo2).
 * trabajos_comerciales_fotos: the photos stored for a work (regi_codigo, cont_correlativo, desc_archivo, nombre_archivo,
 * registro_usuario, registro_fecha); save_fotos_trabajo_comercial adds one per photo sent, delete_fotos_trabajo_comercial
 * removes one. trabajos_comerciales_materiales: the materials liquidated on a work (regi_codigo, codi_perfil = who
 * liquidated them); trabajos_comerciales_partidas: the items liquidated on a work, the same way. A work's contrato row may carry est_cierre_material / est_cierre ("1" = closed).
 * Materials are liquidated on a work as on a works order (LiquidacionRutas: the worker's stock, the one of StockRutas, the same checks),
 * listed with the seed's, and removed with delete_materiales_trabajo_comercial, their quantity going back to the stock. Items
 * likewise: the work's project's catalogue and budget (liq_partidas), the same checks, removed with delete_partidas_obras_comercial;
 * item photos (save_fotos_obra_partidas_comercial) are stored as a works order's are.
 */
final class ComercialRutas {

    static final String MATERIALES = "app/grabar_materiales_trabajos_comerciales", MATERIALES_BORRADOS = "app/delete_materiales_trabajo_comercial",
            PARTIDAS = "app/save_partidas_obras_comercial", PARTIDAS_BORRADAS = "app/delete_partidas_obras_comercial";

    private final BackendServer s;
    private final int[] correlativo = {5000};

    private ComercialRutas(BackendServer s) {
        this.s = s;
    }

    static void registrar(BackendServer s) {
        s.semilla("comercial.json");
        ComercialRutas c = new ComercialRutas(s);
        s.ruta("app/sincronizacion_gestion_comercial", c::sincronizar);
        s.ruta("app/save_suministro_comercial", c::grabarSuministro);
        s.ruta("app/listar_trabajos_comerciales", c::listarTrabajos);
        s.ruta("app/grabar_cabecera_registro_comercial", c::grabarTrabajo);
        s.ruta("app/get_fotos_trabajo_comercial", p -> s.lista("datos", c.fotos(p.p("vgCodEmp"), p.p("regi_codigo"))));
        s.ruta("app/save_fotos_trabajo_comercial", c::grabarFotos);
        s.ruta("app/delete_fotos_trabajo_comercial", c::borrarFoto);
        s.ruta("app/listar_liquidacion_enviadas_obras_trabajo_comercial", p -> c.liquidados(c.materiales(p.p("vgCodEmp")), p));
        s.ruta("app/listar_liquidacion_enviadas_partidas_obras_trabajo_comercial", p -> c.liquidados(c.partidas(p.p("vgCodEmp")), p));
        s.ruta("app/listar_stock_almacen_trabajo_comercial", p -> s.lista("datos", LiquidacionRutas.stock(s, p)));
        s.ruta(MATERIALES, p -> LiquidacionRutas.saveMaterial(s, p, c.trabajo(p.p("vgCodEmp"), p.p("txtCodRegInd")), MATERIALES, c.correlativo));
        s.ruta(MATERIALES_BORRADOS, c::borrarMaterial);
        s.ruta("app/get_actividades_partidas_trabajo_comercial", p -> s.lista("datos", LiquidacionRutas.actividades(s, p)));
        s.ruta(PARTIDAS, p -> LiquidacionRutas.savePartida(s, p, c.trabajo(p.p("vgCodEmp"), p.p("txtCodRegPartInd")), PARTIDAS, c.correlativo));
        s.ruta(PARTIDAS_BORRADAS, c::borrarPartida);
        s.ruta("app/save_fotos_obra_partidas_comercial", p -> LiquidacionRutas.saveFotos(s, p, c.trabajo(p.p("vgCodEmp"), p.p("regi_codigo")),
                "app/save_fotos_obra_partidas_comercial", c.correlativo));
        s.ruta("app/get_valida_cierre_obra_trabajo_comercial", c::validaCierre);
        s.ruta("app/validar_cliente_pago", p -> s.fila("comercial_pagos", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp"))
                && s(x, "nro_suministro").equals(p.p("txtNroSuministro"))) == null ? "0" : "1");
    }

    private boolean registrado(String empresa, String correlativo) {
        for (Map<String, String> m : s.saved("app/save_suministro_comercial")) {
            if (empresa.equals(m.get("vgCodEmp")) && correlativo.equals(m.get("cont_correlativo"))) return true;
        }
        return false;
    }

    /** F vgCodEmp, txtCodigoTrabajador, txtMenu: {"datos":[Comercial], "parametros":[Parametro]} of that worker and option. */
    private String sincronizar(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp"), opcion = p.p("txtMenu");
        String hoy = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray datos = new JsonArray();
        for (JsonElement e : s.filas("comercial_suministros", x -> s(x, "cod_empresa").equals(empresa) && !opcion.isEmpty()
                && s(x, "trab_codigo").equals(p.p("txtCodigoTrabajador")) && s(x, "opcion").equals(opcion))) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (registrado(empresa, s(c, "cont_correlativo"))) continue;
            c.remove("cod_empresa");
            if (s(c, "fecha_programacion").isEmpty()) c.addProperty("fecha_programacion", hoy);
            datos.add(c);
        }
        JsonArray parametros = new JsonArray();
        for (JsonElement e : s.filas("comercial_parametros", x -> s(x, "cod_empresa").equals(empresa) && s(x, "referencia_para").equals(opcion))) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.remove("cod_empresa");
            parametros.add(x);
        }
        JsonObject r = new JsonObject();
        r.add("datos", datos);
        r.add("parametros", parametros);
        return r.toString();
    }

    /**
     * J txtCodigoTrabajador, vgCodEmp, txtOpcion, cboAccion, cboDificultad, txtLectura, coordx, coordy, fotos, cont_correlativo...:
     * "estado|codigo": "1|grabado_correcto" stored; "4|error_suministro_no_asignado" when the supply is not (or no longer)
     * assigned to this worker for that option. The queued resend (txtEstadoRegistro "1") gets the estado alone.
     */
    private String grabarSuministro(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject c = s.fila("comercial_suministros", x -> s(x, "cod_empresa").equals(empresa) && s(x, "cont_correlativo").equals(p.p("cont_correlativo"))
                && s(x, "trab_codigo").equals(p.p("txtCodigoTrabajador")) && s(x, "opcion").equals(p.p("txtOpcion")));
        boolean enCola = p.p("txtEstadoRegistro").equals("1");
        if (c == null || registrado(empresa, s(c, "cont_correlativo"))) return respuesta(enCola, "4|error_suministro_no_asignado");
        s.guardar("app/save_suministro_comercial", p);
        return respuesta(enCola, "1|grabado_correcto");
    }

    /** ServicioRespaldo reads a bare number: a queued resend gets the estado of "estado|codigo" alone. */
    private static String respuesta(boolean enCola, String estadoCodigo) {
        return enCola ? estadoCodigo.substring(0, estadoCodigo.indexOf('|')) : estadoCodigo;
    }

    /**
     * F vgCodEmp, txtCodigoTrabajador, vgCodUse, tipoanexo, codanexo, chkPoste: bare array of parts, [works, parameters]
     * of the worker's pending works and their company's combo parameters, with the company's poles as a third part when
     * chkPoste is "1"; [] when the worker has no pending works.
     */
    private String listarTrabajos(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp"), hoy = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray trabajos = new JsonArray();
        for (JsonElement e : s.filas("trabajos_comerciales", x -> s(x, "cod_empresa").equals(empresa) && !p.p("txtCodigoTrabajador").isEmpty()
                && s(x, "cod_trabajador").equals(p.p("txtCodigoTrabajador")) && pendiente(x))) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.remove("cod_empresa");
            t.remove("cod_trabajador");
            if (s(t, "fecha_ejecucion").isEmpty()) t.addProperty("fecha_ejecucion", hoy);
            trabajos.add(t);
        }
        JsonArray res = new JsonArray();
        if (trabajos.isEmpty()) return res.toString();
        res.add(trabajos);
        res.add(deEmpresa("trabajos_comerciales_parametros", empresa));
        if (p.p("chkPoste").equals("1")) res.add(deEmpresa("trabajos_comerciales_postes", empresa));
        return res.toString();
    }

    /** The company's rows of a table, without cod_empresa. */
    private JsonArray deEmpresa(String tabla, String empresa) {
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas(tabla, x -> s(x, "cod_empresa").equals(empresa))) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.remove("cod_empresa");
            res.add(x);
        }
        return res;
    }

    /** Pending: not executed in the data and not finished since. */
    private boolean pendiente(JsonObject trabajo) {
        if (!s(trabajo, "estado_ejecucion").equals("0")) return false;
        for (Map<String, String> m : s.saved("app/grabar_cabecera_registro_comercial")) {
            if (s(trabajo, "cod_empresa").equals(m.get("vgCodEmp")) && s(trabajo, "regi_codigo").equals(m.get("txtCodReg"))) return false;
        }
        return true;
    }

    /**
     * F (or J when resent from the queue) vgCodEmp, vgCodUse, vgParametro, txtCodReg, txtNroSae, txtSuministro, cbo...:
     * "estado|codigo": "1|registro_correcto" stored and the work executed; "2|trabajo_ya_ejecutado" when it was
     * already executed; "3|trabajo_no_existe" when the company has no such work. The queued resend (J) gets the estado alone.
     */
    private String grabarTrabajo(BackendServer.Peticion p) {
        JsonObject t = s.fila("trabajos_comerciales", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")) && s(x, "regi_codigo").equals(p.p("txtCodReg")));
        if (t == null) return respuesta(p.json, "3|trabajo_no_existe");
        if (!pendiente(t)) return respuesta(p.json, "2|trabajo_ya_ejecutado");
        s.guardar("app/grabar_cabecera_registro_comercial", p);
        return respuesta(p.json, "1|registro_correcto");
    }

    /** The photos of a work: the seed's and those saved since, without the deleted ones; each with its file's URL. */
    private JsonArray fotos(String empresa, String registro) {
        List<JsonObject> todas = new ArrayList<>();
        for (JsonElement e : s.filas("trabajos_comerciales_fotos", x -> s(x, "cod_empresa").equals(empresa))) todas.add(e.getAsJsonObject().deepCopy());
        for (Map<String, String> m : s.saved("app/save_fotos_trabajo_comercial")) {
            if (!empresa.equals(m.get("vgCodEmp"))) continue;
            JsonArray enviadas = JsonParser.parseString(m.get("fotos")).getAsJsonArray();
            for (int i = 0; i < enviadas.size(); i++) {
                JsonObject f = new JsonObject();
                f.addProperty("regi_codigo", m.get("regi_codigo"));
                f.addProperty("cont_correlativo", m.get("cont_correlativo") + "-" + (i + 1));
                f.addProperty("desc_archivo", s(enviadas.get(i).getAsJsonObject(), "desc"));
                f.addProperty("nombre_archivo", m.get("regi_codigo") + "_" + m.get("cont_correlativo") + "_" + (i + 1) + ".jpg");
                f.addProperty("registro_usuario", m.get("registro_usuario"));
                f.addProperty("registro_fecha", m.get("registro_fecha"));
                todas.add(f);
            }
        }
        JsonArray res = new JsonArray();
        for (JsonObject f : todas) {
            if (!s(f, "regi_codigo").equals(registro) || borrado(s, "app/delete_fotos_trabajo_comercial", empresa, s(f, "cont_correlativo"))) continue;
            f.remove("cod_empresa");
            f.addProperty("foto_url", s.foto("archivos/trabajos_comerciales/" + s(f, "nombre_archivo")));
            res.add(f);
        }
        return res;
    }

    /** Whether a delete stored under endpoint removed the company's row with that correlative. */
    static boolean borrado(BackendServer s, String endpoint, String empresa, String correlativo) {
        for (Map<String, String> m : s.saved(endpoint)) {
            if (empresa.equals(m.get("vgCodEmp")) && correlativo.equals(m.get("cont_correlativo"))) return true;
        }
        return false;
    }

    /** J regi_codigo, vgCodEmp, desc_archivo, registro_usuario, coordx, coordy, fotos (a JSON array as text): 1 stored; 0 when the work is not the company's or no photo has an image. */
    private String grabarFotos(BackendServer.Peticion p) {
        int cantidad = LiquidacionRutas.contarFotos(p.p("fotos"));
        if (cantidad == 0 || s.fila("trabajos_comerciales", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")) && s(x, "regi_codigo").equals(p.p("regi_codigo"))) == null) return "0";
        Map<String, String> r = s.guardar("app/save_fotos_trabajo_comercial", p);
        r.put("cont_correlativo", String.valueOf(s.saved("app/save_fotos_trabajo_comercial").size()));
        r.put("registro_fecha", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonArray enviadas = JsonParser.parseString(p.p("fotos")).getAsJsonArray();
        for (int i = 0; i < enviadas.size(); i++) {
            String imagen = s(enviadas.get(i).getAsJsonObject(), "fotos");
            if (!imagen.isEmpty()) s.foto("archivos/trabajos_comerciales/" + p.p("regi_codigo") + "_" + r.get("cont_correlativo") + "_" + (i + 1) + ".jpg", imagen);
        }
        return "1";
    }

    /** F vgCodEmp, cont_correlativo: {"estado":"1"} the photo is removed; "0" when the company has no such photo. */
    private String borrarFoto(BackendServer.Peticion p) {
        boolean existe = false;
        for (String regi : registrosDeEmpresa(p.p("vgCodEmp"))) {
            for (JsonElement f : fotos(p.p("vgCodEmp"), regi)) existe |= s(f.getAsJsonObject(), "cont_correlativo").equals(p.p("cont_correlativo"));
        }
        JsonObject r = new JsonObject();
        if (existe) s.guardar("app/delete_fotos_trabajo_comercial", p);
        r.addProperty("estado", existe ? "1" : "0");
        return r.toString();
    }

    /** The codes of the company's works. */
    private List<String> registrosDeEmpresa(String empresa) {
        List<String> res = new ArrayList<>();
        for (JsonElement e : s.filas("trabajos_comerciales", x -> s(x, "cod_empresa").equals(empresa))) res.add(s(e.getAsJsonObject(), "regi_codigo"));
        return res;
    }

    /** F vgCodEmp, txtCodDestinatario, txtRegCodigo: {"datos":[the company's rows]} that worker liquidated on the work. */
    private String liquidados(List<JsonObject> filas, BackendServer.Peticion p) {
        JsonArray res = new JsonArray();
        for (JsonObject f : filas) {
            if (!s(f, "regi_codigo").equals(p.p("txtRegCodigo")) || !s(f, "codi_perfil").equals(p.p("txtCodDestinatario"))) continue;
            JsonObject x = f.deepCopy();
            x.remove("cod_empresa");
            res.add(x);
        }
        return s.lista("datos", res);
    }

    private List<JsonObject> deTabla(String tabla, String empresa) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : s.filas(tabla, x -> s(x, "cod_empresa").equals(empresa))) res.add(e.getAsJsonObject());
        return res;
    }

    /** The materials liquidated on the company's works: the seed's and those saved since, without the deleted ones. */
    private List<JsonObject> materiales(String empresa) {
        List<JsonObject> res = deTabla("trabajos_comerciales_materiales", empresa);
        res.addAll(LiquidacionRutas.materialesGuardados(s, empresa, MATERIALES));
        res.removeIf(x -> borrado(s, MATERIALES_BORRADOS, empresa, s(x, "cont_correlativo")));
        return res;
    }

    /** The company's work of that code, null when there is none. */
    private JsonObject trabajo(String empresa, String registro) {
        return s.fila("trabajos_comerciales", x -> s(x, "cod_empresa").equals(empresa) && s(x, "regi_codigo").equals(registro));
    }

    /** The items liquidated on the company's works: the seed's and those saved since (LiquidacionRutas lists them), without the deleted ones. */
    private List<JsonObject> partidas(String empresa) {
        List<JsonObject> res = deTabla("trabajos_comerciales_partidas", empresa);
        res.addAll(LiquidacionRutas.partidasLiquidadas(s, empresa));
        res.removeIf(x -> borrado(s, PARTIDAS_BORRADAS, empresa, s(x, "cont_correlativo")) && trabajo(empresa, s(x, "regi_codigo")) != null);
        return res;
    }

    /** F vgCodEmp, cont_correlativo: {"estado":"1"} the item is removed from its work; "0" when no work of the company has it. */
    private String borrarPartida(BackendServer.Peticion p) {
        boolean existe = false;
        for (JsonObject x : partidas(p.p("vgCodEmp"))) existe |= s(x, "cont_correlativo").equals(p.p("cont_correlativo")) && trabajo(p.p("vgCodEmp"), s(x, "regi_codigo")) != null;
        if (existe) s.guardar(PARTIDAS_BORRADAS, p);
        return obj("estado", existe ? "1" : "0").toString();
    }

    /**
     * F vgCodEmp, cont_correlativo, codmat, canmat, tipperfil, codperfil, fechaliq, proyecto, unidadnegocio: {"estado":"1"} the line
     * is removed and its quantity goes back to the stock it was taken from; "0" when the company has no such line.
     */
    private String borrarMaterial(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject linea = null;
        for (JsonObject x : materiales(empresa)) if (s(x, "cont_correlativo").equals(p.p("cont_correlativo"))) linea = x;
        if (linea == null) return obj("estado", "0").toString();
        String lote = "";
        for (Map<String, String> m : s.saved(MATERIALES)) if (empresa.equals(m.get("vgCodEmp")) && s(linea, "cont_correlativo").equals(m.get("cont_correlativo"))) lote = m.get("txtLote");
        JsonObject l = linea;
        String deLote = lote;
        JsonObject st = LiquidacionRutas.stockDe(s, empresa, s(l, "codi_perfil"), s(l, "codigo_mate"), deLote, s(l, "guia_codigo"));
        if (st != null) LiquidacionRutas.sumar(st, Double.parseDouble(s(l, "can_material")));
        s.guardar(MATERIALES_BORRADOS, p);
        return obj("estado", "1").toString();
    }

    /** F vgCodEmp, txtNroOrden (the work's contrato): {"est_cierre_material", "est_cierre"}, "0" (open) when not set. */
    private String validaCierre(BackendServer.Peticion p) {
        JsonObject t = s.fila("trabajos_comerciales", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")) && s(x, "contrato").equals(p.p("txtNroOrden")));
        JsonObject r = new JsonObject();
        r.addProperty("est_cierre_material", t == null || s(t, "est_cierre_material").isEmpty() ? "0" : s(t, "est_cierre_material"));
        r.addProperty("est_cierre", t == null || s(t, "est_cierre").isEmpty() ? "0" : s(t, "est_cierre"));
        return r.toString();
    }
}
