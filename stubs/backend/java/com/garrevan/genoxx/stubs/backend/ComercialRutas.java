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
 */
final class ComercialRutas {

    private final BackendServer s;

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
        s.ruta("app/listar_liquidacion_enviadas_obras_trabajo_comercial", p -> c.liquidados("trabajos_comerciales_materiales", p));
        s.ruta("app/listar_liquidacion_enviadas_partidas_obras_trabajo_comercial", p -> c.liquidados("trabajos_comerciales_partidas", p));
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
     * assigned to this worker for that option.
     */
    private String grabarSuministro(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject c = s.fila("comercial_suministros", x -> s(x, "cod_empresa").equals(empresa) && s(x, "cont_correlativo").equals(p.p("cont_correlativo"))
                && s(x, "trab_codigo").equals(p.p("txtCodigoTrabajador")) && s(x, "opcion").equals(p.p("txtOpcion")));
        if (c == null || registrado(empresa, s(c, "cont_correlativo"))) return "4|error_suministro_no_asignado";
        s.guardar("app/save_suministro_comercial", p);
        return "1|grabado_correcto";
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
     * already executed; "3|trabajo_no_existe" when the company has no such work.
     */
    private String grabarTrabajo(BackendServer.Peticion p) {
        JsonObject t = s.fila("trabajos_comerciales", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")) && s(x, "regi_codigo").equals(p.p("txtCodReg")));
        if (t == null) return "3|trabajo_no_existe";
        if (!pendiente(t)) return "2|trabajo_ya_ejecutado";
        s.guardar("app/grabar_cabecera_registro_comercial", p);
        return "1|registro_correcto";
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
            if (!s(f, "regi_codigo").equals(registro) || borrada(empresa, s(f, "cont_correlativo"))) continue;
            f.remove("cod_empresa");
            f.addProperty("foto_url", s.baseUrl() + "archivos/trabajos_comerciales/" + s(f, "nombre_archivo"));
            res.add(f);
        }
        return res;
    }

    private boolean borrada(String empresa, String correlativo) {
        for (Map<String, String> m : s.saved("app/delete_fotos_trabajo_comercial")) {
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

    /** F vgCodEmp, txtCodDestinatario, txtRegCodigo: {"datos":[rows of the table]} that worker liquidated on the work. */
    private String liquidados(String tabla, BackendServer.Peticion p) {
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas(tabla, x -> s(x, "cod_empresa").equals(p.p("vgCodEmp"))
                && s(x, "regi_codigo").equals(p.p("txtRegCodigo")) && s(x, "codi_perfil").equals(p.p("txtCodDestinatario")))) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.remove("cod_empresa");
            res.add(x);
        }
        return s.lista("datos", res);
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
