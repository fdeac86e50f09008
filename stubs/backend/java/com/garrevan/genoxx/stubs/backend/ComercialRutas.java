package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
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
}
