package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.garrevan.genoxx.stubs.backend.BackendServer.ahora;
import static com.garrevan.genoxx.stubs.backend.BackendServer.contiene;
import static com.garrevan.genoxx.stubs.backend.BackendServer.igual;
import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;
import static com.garrevan.genoxx.stubs.backend.BackendServer.s;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the ATC jobs: execution, materials and work-item
 * liquidation, start of activities. Data in atc.json: the ATC orders and the technician each is assigned to (atc_ordenes),
 * the day and order activities (atc_actividades), the serialized stock each technician holds (atc_series), the liquidation
 * limits per family (atc_topes), the work-item filters, the crews with their supervisor and start time (atc_cuadrillas) and
 * earlier activity records. Non-serialized stock is the one stock of StockRutas, the work-item catalogue LiquidacionRutas' (liq_partidas).
 */
final class AtcRutas {

    static final String ACTIVIDAD = "app/save_actividad_tecnico_atc", EJECUCION = "app/save_ejecucion_atc",
            INDIVIDUAL = "abonados/grabar_individual_registro_peticiones", MASIVO = "abonados/grabar_individual_registro_peticiones_app",
            PARTIDAS = "app/grabar_partidas_atc", FINALIZAR = "app/finalizar_atc", FOTOS = "app/save_fotos_atc_partidas";

    private AtcRutas() {
    }

    static void registrar(BackendServer s) {
        s.semilla("atc.json");
        // The app sends no fields: the day activities (datos) and the activities of an order (datos2).
        s.ruta("app/get_actividades_ATC", p -> {
            JsonArray dia = new JsonArray();
            for (JsonElement e : s.filas("atc_actividades", a -> s(a, "grupo").equals("DIA"))) {
                dia.add(obj("cod_para", s(e.getAsJsonObject(), "cont_parametro"), "nom_para", s(e.getAsJsonObject(), "cont_campo01")));
            }
            JsonObject r = new JsonObject();
            r.add("datos", dia);
            r.add("datos2", s.filas("atc_actividades", a -> s(a, "grupo").equals("ORDEN")));
            return r.toString();
        });
        s.ruta(ACTIVIDAD, p -> saveActividad(s, p));
        s.ruta("app/get_nro_peticiones_atc", p -> s.lista("cabecera", ordenes(s, p.p("vgCodEmp"), p.p("txtCodigoPerfil"), "", "PETI",
                p.p("txtNroBuscarDoc"), p.p("txtFechaLiqInd"))));
        s.ruta("abonados/consultar_documento_orden_app", p -> s.lista("cabecera", ordenes(s, p.p("vgCodEmp"), p.p("txtCodigoPerfil"),
                p.p("txtTipoProyecto"), p.p("cbo_elegido"), p.p("txtNroBuscarDoc"), p.p("txtFecha"))));
        s.ruta(EJECUCION, p -> saveEjecucion(s, p));
        s.ruta("app/listar_liquidacion_enviadas_ATC", p -> {
            JsonArray res = new JsonArray();
            for (JsonObject x : liquidados(s, p.p("vgCodEmp"))) if (s(x, "nro_ots").equals(p.p("txtNro_ots"))) res.add(x);
            return s.lista("datos", res);
        });
        s.ruta("app/listar_reportestock", p -> {
            JsonArray res = new JsonArray();
            for (JsonElement e : s.filas("atc_series", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")) && s(x, "codanexo").equals(p.p("txtCodDestinatario"))
                    && serieLiquidada(s, p.p("vgCodEmp"), s(x, "mate_serie")) == null)) {
                JsonObject x = e.getAsJsonObject();
                JsonObject m = material(s, p.p("vgCodEmp"), s(x, "mate_codigo"));
                res.add(obj("mate_codigo", s(x, "mate_codigo"), "mate_nombre", s(m, "mate_nombre"), "mate_skucliente", s(m, "mate_skucliente"),
                        "mate_categoria", s(m, "mate_categoria"), "mate_serie", s(x, "mate_serie"), "mate_cantidad", "1", "mate_grupofamilia", s(x, "mate_grupofamilia")));
            }
            JsonObject r = new JsonObject();
            r.add("detalle", res);
            return r.toString();
        });
        s.ruta("logistica/listar_asignacion_tope_liquidacion", p -> s.lista("datos", s.filas("atc_topes", t -> s(t, "cod_empresa").equals(p.p("vgCodEmp"))
                && s(t, "proy_codigo").equals(p.p("cboBusProyecto")) && s(t, "gpro_codigo").equals(p.p("cboBusUnidNegocio")))));
        s.ruta(INDIVIDUAL, p -> obj("estado", saveIndividual(s, p)).toString());
        s.ruta(MASIVO, p -> obj("estado", saveMasivo(s, p)).toString());
        s.ruta("app/get_filtro_partidas_atc", p -> {
            JsonObject r = new JsonObject();
            r.add("tipos", s.filas("atc_filtros_partida", f -> s(f, "grupo").equals("TIPO")));
            r.add("clases", s.filas("atc_filtros_partida", f -> s(f, "grupo").equals("CLASE")));
            return r.toString();
        });
        s.ruta(PARTIDAS, p -> savePartida(s, p));
        s.ruta("app/listar_liquidacion_partidas_enviadas_ATC", p -> {
            JsonArray res = new JsonArray();
            for (Map<String, String> m : s.saved(PARTIDAS)) {
                if (!p.p("vgCodEmp").equals(m.get("vgCodEmp")) || !p.p("txtNro_ots").equals(m.get("txtCodRegPartInd")) || !igual(p.p("txtProyecto"), m.get("txtProyPartInd"))) continue;
                JsonObject x = LiquidacionRutas.partida(s, m.get("vgCodEmp"), m.get("txtProyPartInd"), m.get("txtCodActividad"));
                res.add(obj("cod_trabajo", m.get("txtCodActividad"), "part_nombre", s(x, "part_nombre"), "can_trabajo", m.get("txtCantidadPartInd"),
                        "part_codigo2", s(x, "part_codigo2"), "part_clase", s(x, "part_clase"), "dificultad", "", "fecha_produccion", m.get("registro_fecha"),
                        "cont_correlativo", m.get("cont_correlativo")));
            }
            return s.lista("datos", res);
        });
        s.ruta(FINALIZAR, p -> finalizar(s, p));
        s.ruta(FOTOS, p -> {
            if (orden(s, p.p("vgCodEmp"), p.p("txtNro_ots")) == null || LiquidacionRutas.contarFotos(p.p("fotos")) == 0) return "0";
            s.guardar(FOTOS, p).put("registro_fecha", ahora());
            return "1";
        });
        s.ruta("abonados/listar_reporteinicioactividadabonados", p -> s.lista("datos", inicioActividades(s, p)));
    }

    // ---- Órdenes ATC ----

    static JsonObject orden(BackendServer s, String empresa, String nroOts) {
        return s.fila("atc_ordenes", o -> s(o, "cod_empresa").equals(empresa) && s(o, "nro_ots").equals(nroOts));
    }

    /**
     * The technician's orders: with a search option and text, those whose request (PETI) or application (SOLI) number holds it;
     * otherwise those liquidated on the given date (dd/MM/yyyy; none given = all of them).
     */
    private static JsonArray ordenes(BackendServer s, String empresa, String tecnico, String proyecto, String opcion, String buscar, String fecha) {
        String dia = fecha.isEmpty() ? "" : ymd(fecha);
        String campo = opcion.equals("SOLI") ? "nro_solicitud" : "nro_ots";
        boolean porTexto = !buscar.trim().isEmpty() && !opcion.isEmpty();
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("atc_ordenes", o -> s(o, "cod_empresa").equals(empresa) && !tecnico.isEmpty() && s(o, "tecnico").equals(tecnico)
                && igual(proyecto, s(o, "proy_codigo")) && (porTexto ? contiene(buscar, s(o, campo)) : igual(dia, s(o, "fecha_liquidacion"))))) {
            res.add(e);
        }
        return res;
    }

    /** dd/MM/yyyy to yyyy-MM-dd; other text unchanged. */
    static String ymd(String fecha) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd/MM/yyyy").parse(fecha));
        } catch (ParseException e) {
            return fecha;
        }
    }

    // ---- Actividades ----

    /** F vgCodEmp, txtCodigoPerfil, txtActividad, coordx, coordy: "1" stored; "2" a once-a-day activity already sent today; "3" less than a minute after the last one; "0" unknown. */
    private static String saveActividad(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp"), perfil = p.p("txtCodigoPerfil");
        JsonObject a = s.fila("atc_actividades", x -> s(x, "grupo").equals("DIA") && s(x, "cont_parametro").equals(p.p("txtActividad")));
        if (a == null || s.trabajador(empresa, perfil) == null) return "0";
        String hoy = ahora().substring(0, 10);
        long ultima = 0;
        for (JsonObject r : actividadesRegistradas(s, empresa)) {
            if (!s(r, "txtCodigoPerfil").equals(perfil)) continue;
            if (s(r, "registro_fecha").startsWith(hoy) && s(r, "txtActividad").equals(p.p("txtActividad")) && s(a, "una_vez_dia").equals("1")) return "2";
            ultima = Math.max(ultima, milis(s(r, "registro_fecha")));
        }
        if (System.currentTimeMillis() - ultima < 60_000) return "3";
        s.guardar(ACTIVIDAD, p).put("registro_fecha", ahora());
        return "1";
    }

    private static long milis(String fecha) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(fecha).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Earlier day activities (seed) and the saved ones, with txtCodigoPerfil, txtActividad and registro_fecha. */
    private static List<JsonObject> actividadesRegistradas(BackendServer s, String empresa) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : s.filas("atc_actividades_registradas", x -> s(x, "vgCodEmp").equals(empresa))) res.add(e.getAsJsonObject());
        for (Map<String, String> m : s.saved(ACTIVIDAD)) {
            if (empresa.equals(m.get("vgCodEmp"))) res.add(obj("txtCodigoPerfil", m.get("txtCodigoPerfil"), "txtActividad", m.get("txtActividad"), "registro_fecha", m.get("registro_fecha")));
        }
        return res;
    }

    /**
     * J vgCodEmp, obse_ejecutado, txtNro_ots, txtProyectoProdInd, txtCodigoPerfil, coordx, coordy, cbo_elegido ("activity-closes"), fotos: 1 stored;
     * an activity that closes the attention (cont_campo06 "1") marks the order executed. 0 for an order not open for this technician,
     * an unknown activity, no comment or no photo.
     */
    private static String saveEjecucion(BackendServer s, BackendServer.Peticion p) {
        JsonObject o = orden(s, p.p("vgCodEmp"), p.p("txtNro_ots"));
        String codigo = p.p("cbo_elegido").split("-")[0];
        JsonObject a = s.fila("atc_actividades", x -> s(x, "grupo").equals("ORDEN") && s(x, "cont_parametro").equals(codigo));
        if (o == null || !s(o, "proy_codigo").equals(p.p("txtProyectoProdInd")) || !s(o, "tecnico").equals(p.p("txtCodigoPerfil"))
                || !s(o, "estado_ejecucion").equals("0") || a == null || p.p("obse_ejecutado").trim().isEmpty() || LiquidacionRutas.contarFotos(p.p("fotos")) == 0) {
            return "0";
        }
        s.guardar(EJECUCION, p).put("registro_fecha", ahora());
        if (s(a, "cont_campo06").equals("1")) o.addProperty("estado_ejecucion", "1");
        return "1";
    }

    // ---- Liquidación de materiales ----

    private static JsonObject material(BackendServer s, String empresa, String codigo) {
        return s.fila("materiales", m -> s(m, "cod_empresa").equals(empresa) && s(m, "mate_codigo").equals(codigo));
    }

    private static Map<String, String> serieLiquidada(BackendServer s, String empresa, String serie) {
        for (Map<String, String> m : s.saved(INDIVIDUAL)) {
            if (empresa.equals(m.get("vgCodEmp")) && !"SI".equals(m.get("cboBusReqDevolucionInd")) && serie.equals(m.get("txtSerieInd"))) return m;
        }
        return null;
    }

    /** An order still open for material liquidation: known, not closed and its materials not finished. */
    private static JsonObject ordenAbierta(BackendServer s, BackendServer.Peticion p) {
        JsonObject o = orden(s, p.p("vgCodEmp"), p.p("txtNroPeticionInd"));
        return o == null || !s(o, "proy_codigo").equals(p.p("txtProyectoProdInd")) || s(o, "est_cierre").equals("1") || s(o, "finaliza_material").equals("1") ? null : o;
    }

    /** Whether adding a quantity of a family keeps the order within its liquidation limit (no limit = no check). */
    private static boolean dentroDelTope(BackendServer s, JsonObject o, String familia, double cantidad) {
        JsonObject t = s.fila("atc_topes", x -> s(x, "cod_empresa").equals(s(o, "cod_empresa")) && s(x, "proy_codigo").equals(s(o, "proy_codigo"))
                && s(x, "gpro_codigo").equals(s(o, "gpro_codigo")) && s(x, "mate_grupofamilia").equals(familia));
        if (t == null) return true;
        double usado = 0;
        for (JsonObject x : liquidados(s, s(o, "cod_empresa"))) {
            if (s(x, "nro_ots").equals(s(o, "nro_ots")) && s(x, "mate_grupofamilia").equals(familia)) usado += Double.parseDouble(s(x, "mate_cantidad"));
        }
        return usado + cantidad <= Double.parseDouble(s(t, "cant_tope"));
    }

    /**
     * A serialized material installed from the technician's stock, or a recovered one (cboBusReqDevolucionInd "SI", movement RETI):
     * "1" stored; "2" the series is held by another technician; "0" closed order, unknown or used series, over the limit, or a
     * material that is not recoverable.
     */
    private static String saveIndividual(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject o = ordenAbierta(s, p);
        JsonObject m = material(s, empresa, p.p("txtCodMaterial"));
        if (o == null || m == null || s(m, "mate_controlserie").equals("1") && p.p("txtSerieInd").trim().isEmpty()) return "0";
        if (p.p("cboBusReqDevolucionInd").equals("SI")) {
            if (!s(m, "mate_recupero").equals("1") || !p.p("cboMovimientoInd").equals("RETI")) return "0";
        } else {
            JsonObject serie = s.fila("atc_series", x -> s(x, "cod_empresa").equals(empresa) && s(x, "mate_codigo").equals(p.p("txtCodMaterial"))
                    && s(x, "mate_serie").equals(p.p("txtSerieInd")));
            if (serie == null || serieLiquidada(s, empresa, p.p("txtSerieInd")) != null) return "0";
            if (!s(serie, "codanexo").equals(p.p("txtCodDestInd"))) return "2";
            if (!dentroDelTope(s, o, s(serie, "mate_grupofamilia"), 1)) return "0";
        }
        s.guardar(INDIVIDUAL, p).put("registro_fecha", ahora());
        return "1";
    }

    /**
     * arr_materiales (JSON text [{cod_material, cantidad, movimiento}]) from the technician's stock: "1|" stored and the stock goes down;
     * "2|code" a material already liquidated on the order; "0|code" over the stock or the limit; "0|" closed order.
     */
    private static String saveMasivo(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject o = ordenAbierta(s, p);
        JsonArray lista;
        try {
            lista = JsonParser.parseString(p.p("arr_materiales")).getAsJsonArray();
        } catch (RuntimeException e) {
            return "0|";
        }
        if (o == null || lista.size() == 0) return "0|";
        List<JsonObject> stocks = new ArrayList<>();
        for (JsonElement e : lista) {
            JsonObject item = e.getAsJsonObject();
            String codigo = s(item, "cod_material");
            for (JsonObject x : liquidados(s, empresa)) if (s(x, "nro_ots").equals(s(o, "nro_ots")) && s(x, "mate_codigo").equals(codigo)) return "2|" + codigo;
            JsonObject st = LiquidacionRutas.stockDe(s, empresa, p.p("txtCodDestInd"), codigo, null, null);
            double cantidad = Double.parseDouble(s(item, "cantidad"));
            if (st == null || cantidad <= 0 || cantidad > Double.parseDouble(s(st, "cantidad"))
                    || !dentroDelTope(s, o, s(material(s, empresa, codigo), "mate_categoria"), cantidad)) return "0|" + codigo;
            stocks.add(st);
        }
        for (int i = 0; i < lista.size(); i++) {
            LiquidacionRutas.sumar(stocks.get(i), -Double.parseDouble(s(lista.get(i).getAsJsonObject(), "cantidad")));
        }
        s.guardar(MASIVO, p).put("registro_fecha", ahora());
        return "1|";
    }

    /** Earlier liquidated materials (seed) and the saved ones, as the rows listar_liquidacion_enviadas_ATC answers. */
    private static List<JsonObject> liquidados(BackendServer s, String empresa) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : s.filas("atc_liquidados", x -> s(x, "cod_empresa").equals(empresa))) res.add(e.getAsJsonObject());
        for (Map<String, String> m : s.saved(INDIVIDUAL)) {
            if (!empresa.equals(m.get("vgCodEmp"))) continue;
            boolean recupero = "SI".equals(m.get("cboBusReqDevolucionInd"));
            JsonObject mat = material(s, empresa, m.get("txtCodMaterial"));
            JsonObject serie = recupero ? null : s.fila("atc_series", x -> s(x, "cod_empresa").equals(empresa) && s(x, "mate_serie").equals(m.get("txtSerieInd")));
            res.add(fila(m.get("txtNroPeticionInd"), mat, m.get("txtCantidadInd"), m.get("txtSerieInd"), recupero ? "RECUPERO" : "SERIADO",
                    m.get("cboMovimientoInd"), serie == null ? "" : s(serie, "mate_grupofamilia")));
        }
        for (Map<String, String> m : s.saved(MASIVO)) {
            if (!empresa.equals(m.get("vgCodEmp"))) continue;
            for (JsonElement e : JsonParser.parseString(m.get("arr_materiales")).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject mat = material(s, empresa, s(item, "cod_material"));
                res.add(fila(m.get("txtNroPeticionInd"), mat, s(item, "cantidad"), "", "NO SERIADO", s(item, "movimiento"), s(mat, "mate_categoria")));
            }
        }
        return res;
    }

    private static JsonObject fila(String nroOts, JsonObject mat, String cantidad, String serie, String tipo, String movimiento, String familia) {
        return obj("nro_ots", nroOts, "mate_codigo", s(mat, "mate_codigo"), "mate_nombre", s(mat, "mate_nombre"), "mate_skucliente", s(mat, "mate_skucliente"),
                "mate_cantidad", cantidad, "mate_serie", serie, "tipo", tipo, "tipo_registro", movimiento.equals("RETI") ? "RETIRADO" : "INSTALADO",
                "mate_grupofamilia", familia);
    }

    // ---- Partidas y cierre ----

    /** F vgCodEmp, vgCodUse, txtCodRegPartInd (nro_ots), txtProyPartInd, cboBusTipoRegPart, txtCodActividad, cboBusExcluidoPart, txtCantidadPartInd: "1", or the codes of LiquidacionRutas.validarPartida. */
    private static String savePartida(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject u = s.usuario(p.p("vgCodUse"), empresa);
        JsonObject o = orden(s, empresa, p.p("txtCodRegPartInd"));
        String hoy = ahora();
        String error = LiquidacionRutas.validarPartida(s, empresa, u == null ? "" : s(u, "cod_auxiliar"), o == null ? "" : p.p("txtCodRegPartInd"),
                p.p("txtProyPartInd"), p.p("txtCodActividad"), p.p("txtCantidadPartInd"), hoy.substring(0, 4), String.valueOf(Integer.parseInt(hoy.substring(5, 7))));
        if (!error.isEmpty()) return error;
        if (s(o, "est_cierre").equals("1") || s(o, "finaliza_partida").equals("1") || p.p("cboBusTipoRegPart").isEmpty() || p.p("cboBusExcluidoPart").isEmpty()) return "0";
        Map<String, String> r = s.guardar(PARTIDAS, p);
        r.put("registro_fecha", hoy.substring(0, 10));
        r.put("cont_correlativo", String.valueOf(s.saved(PARTIDAS).size()));
        return "1";
    }

    /** F vgCodEmp, vgCodUse, txtProyCodigo, txtNroOts, txtTipo (MATERIAL or PARTIDA), txtObservacion: "1" finishes that part of the order; "0" when nothing of it was liquidated. */
    private static String finalizar(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject o = orden(s, empresa, p.p("txtNroOts"));
        if (o == null || !s(o, "proy_codigo").equals(p.p("txtProyCodigo")) || s(o, "est_cierre").equals("1")) return "0";
        boolean hay = false;
        if (p.p("txtTipo").equals("MATERIAL")) {
            for (JsonObject x : liquidados(s, empresa)) hay |= s(x, "nro_ots").equals(p.p("txtNroOts"));
        } else if (p.p("txtTipo").equals("PARTIDA")) {
            for (Map<String, String> m : s.saved(PARTIDAS)) hay |= empresa.equals(m.get("vgCodEmp")) && p.p("txtNroOts").equals(m.get("txtCodRegPartInd"));
        }
        if (!hay) return "0";
        s.guardar(FINALIZAR, p);
        o.addProperty(p.p("txtTipo").equals("MATERIAL") ? "finaliza_material" : "finaliza_partida", "1");
        return "1";
    }

    // ---- Inicio de actividades ----

    /**
     * F vgCodEmp, txtFechaInicio (yyyy-MM-dd) and txtCodigoTrabajador (one's own), or txtSupervisor (a supervisor's crew or one worker)
     * and cboProyecto: per crew member, the first start-of-day activity of that date against the crew's start time;
     * situacion "0" not started, "1" on time, "2" late.
     */
    private static JsonArray inicioActividades(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp"), fecha = p.p("txtFechaInicio"), propio = p.p("txtCodigoTrabajador"), supervisor = p.p("txtSupervisor");
        JsonArray res = new JsonArray();
        if (fecha.isEmpty()) return res;
        List<JsonObject> registros = actividadesRegistradas(s, empresa);
        for (JsonElement e : s.filas("atc_cuadrillas", c -> s(c, "cod_empresa").equals(empresa) && (!propio.isEmpty() ? s(c, "trab_codigo").equals(propio)
                : igual(p.p("cboProyecto"), s(c, "proy_codigo")) && (supervisor.isEmpty() || supervisor.equals(s(c, "super_codigo")) || supervisor.equals(s(c, "trab_codigo")))))) {
            JsonObject c = e.getAsJsonObject();
            JsonObject t = s.trabajador(empresa, s(c, "trab_codigo"));
            JsonObject sup = s.trabajador(empresa, s(c, "super_codigo"));
            JsonObject proy = s.fila("proyectos", x -> s(x, "cod_empresa").equals(empresa) && s(x, "proy_codigo").equals(s(c, "proy_codigo")));
            String inicio = "";
            for (JsonObject r : registros) {
                String codigo = s(r, "txtActividad");
                if (s(r, "txtCodigoPerfil").equals(s(c, "trab_codigo")) && s(r, "registro_fecha").startsWith(fecha)
                        && s.fila("atc_actividades", a -> s(a, "cont_parametro").equals(codigo) && s(a, "inicio").equals("1")) != null
                        && (inicio.isEmpty() || s(r, "registro_fecha").compareTo(inicio) < 0)) inicio = s(r, "registro_fecha");
            }
            String[] nombre = s(t, "trab_nombre").split(" ", 3);
            int objetivo = minutos(s(c, "hora_objetivo"));
            int usuario = inicio.isEmpty() ? 0 : Integer.parseInt(inicio.substring(11, 13)) * 60 + Integer.parseInt(inicio.substring(14, 16));
            res.add(obj("codi_perfil", s(c, "trab_codigo"), "trab_documento", s(t, "trab_documento"), "trab_nombre", nombre[0],
                    "trab_apaterno", nombre.length > 1 ? nombre[1] : "", "trab_amaterno", nombre.length > 2 ? nombre[2] : "", "proyecto", s(proy, "proy_alias"),
                    "hora_inicio", inicio.isEmpty() ? ".00" : (usuario / 60) + "." + String.format("%02d", usuario % 60), "estado", inicio.isEmpty() ? "0" : "1",
                    "foto", s(c, "foto"), "minuto_usuario", String.valueOf(usuario), "minuto_objetivo", String.valueOf(objetivo),
                    "super_codigo", s(c, "super_codigo"), "super_nombre", sup == null ? "SIN SUPERVISOR" : s(sup, "trab_nombre"),
                    "situacion", inicio.isEmpty() ? "0" : usuario <= objetivo ? "1" : "2"));
        }
        return res;
    }

    /** "H.MM" (minutes after the dot) to minutes of the day. */
    private static int minutos(String hora) {
        String[] partes = hora.split("\\.");
        return Integer.parseInt(partes[0]) * 60 + (partes.length > 1 ? Integer.parseInt(partes[1]) : 0);
    }
}
