package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.garrevan.genoxx.stubs.backend.BackendServer.ahora;
import static com.garrevan.genoxx.stubs.backend.BackendServer.contiene;
import static com.garrevan.genoxx.stubs.backend.BackendServer.igual;
import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;
import static com.garrevan.genoxx.stubs.backend.BackendServer.s;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the works liquidation jobs: work items, materials,
 * my liquidations, field reception. Data in liquidacion.json: work orders (liq_ordenes), the work-item catalogue with its
 * budget per order (liq_partidas, ATC items too), projected quantities
 * (liq_proyectado), closed periods and material records (liq_periodos_cerrados, liq_actas_cerradas), earlier
 * liquidations and photos, and the energy business lines (liq_negocios_energia). What is saved is listed back from the
 * stored requests. The stock each worker holds is the one stock of StockRutas (stock.json): a liquidation takes from it, so
 * the stock report shows it.
 */
final class LiquidacionRutas {

    static final String PARTIDAS = "app/save_partidas_obras", PARTIDAS_ENERGIA = "app/save_partidas_obras_energia",
            MATERIALES = "Obras/grabar_materiales_obras", FOTOS_MATERIALES = "app/saveFotosObraMateriales",
            FOTOS_PARTIDAS = "app/save_fotos_obra_partidas";

    private LiquidacionRutas() {
    }

    static void registrar(BackendServer s) {
        s.semilla("liquidacion.json");
        int[] correlativo = {1000};
        // The business lines the code knows (PrincipalActivity.COD_NEGOCIO_*: EN01, P001 EMT, P002 EBT, P003 AP, P004 ULE).
        s.ruta("app/get_params_energia_tecnica", p -> s.lista("datos", s.filas("liq_negocios_energia", n -> igual(p.p("txtPais"), s(n, "cod_grupo")))));
        s.ruta("app/consultar_documento_orden", p -> s.lista("cabecera", ordenes(s, p, false)));
        s.ruta("app/consultar_documento_orden_mis_liquidaciones", p -> s.lista("cabecera", ordenes(s, p, true)));
        s.ruta("app/get_valida_cierre_obra", p -> {
            JsonObject o = s.fila("liq_ordenes", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")) && s(x, "nro_orden").equals(p.p("txtNroOrden")));
            return obj("est_cierre_material", o == null ? "0" : s(o, "est_cierre_material"), "est_cierre", o == null ? "0" : s(o, "est_cierre")).toString();
        });
        s.ruta("app/get_actividades_partidas", p -> s.lista("datos", actividades(s, p)));
        s.ruta(PARTIDAS, p -> savePartida(s, p, orden(s, p.p("vgCodEmp"), p.p("txtCodRegPartInd")), PARTIDAS, correlativo));
        s.ruta(PARTIDAS_ENERGIA, p -> savePartida(s, p, orden(s, p.p("vgCodEmp"), p.p("txtCodRegPartInd")), PARTIDAS_ENERGIA, correlativo));
        s.ruta("app/listar_liquidacion_enviadas_partidas_obras", p -> {
            JsonArray res = new JsonArray();
            for (JsonObject x : partidasLiquidadas(s, p.p("vgCodEmp"))) {
                if (s(x, "regi_codigo").equals(p.p("txtRegCodigo")) && s(x, "codi_perfil").equals(p.p("txtCodDestinatario"))) res.add(x);
            }
            return s.lista("datos", res);
        });
        s.ruta("logistica/listar_stock_almacen", p -> s.lista("datos", stock(s, p)));
        s.ruta("app/validar_cuadro_materiales", p -> s.fila("liq_actas_cerradas", a -> s(a, "cod_empresa").equals(p.p("vgCodEmp"))
                && s(a, "codi_perfil").equals(p.p("txtCodigoPerfil")) && s(a, "fecha").equals(p.p("txtFechaLiqInd"))) == null ? "0" : "1");
        s.ruta(MATERIALES, p -> saveMaterial(s, p, orden(s, p.p("vgCodEmp"), p.p("txtCodRegInd")), MATERIALES, correlativo));
        s.ruta("app/listar_liquidacion_enviadas_obras", p -> {
            JsonArray res = new JsonArray();
            for (JsonObject x : materialesLiquidados(s, p.p("vgCodEmp"))) {
                if (s(x, "regi_codigo").equals(p.p("txtRegCodigo")) && s(x, "codi_perfil").equals(p.p("txtCodDestinatario"))) res.add(x);
            }
            return s.lista("datos", res);
        });
        s.ruta(FOTOS_MATERIALES, p -> saveFotos(s, p, orden(s, p.p("vgCodEmp"), p.p("regi_codigo")), FOTOS_MATERIALES, correlativo));
        s.ruta(FOTOS_PARTIDAS, p -> saveFotos(s, p, orden(s, p.p("vgCodEmp"), p.p("regi_codigo")), FOTOS_PARTIDAS, correlativo));
        s.ruta("app/get_fotos_obras_materiales", p -> {
            JsonArray res = new JsonArray();
            for (JsonObject f : fotos(s, p.p("vgCodEmp"))) {
                if (s(f, "regi_codigo").equals(p.p("regi_codigo")) && s(f, "registro_usuario").equalsIgnoreCase(p.p("vgCodUse"))) res.add(f);
            }
            return s.lista("datos", res);
        });
    }

    // ---- Órdenes ----

    /** F vgCodEmp, txtProyecto, cboTipoBuscarDoc (which number the text searches), txtNroBuscarDoc, txtParametro (business line; EN01 = all). */
    private static JsonArray ordenes(BackendServer s, BackendServer.Peticion p, boolean soloMias) {
        String campo = campoBusqueda(p.p("cboTipoBuscarDoc"));
        String negocio = p.p("txtParametro");
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("liq_ordenes", o -> s(o, "cod_empresa").equals(p.p("vgCodEmp")) && igual(p.p("txtProyecto"), s(o, "proy_codigo"))
                && (negocio.isEmpty() || negocio.equals("EN01") || negocio.equals(s(o, "cod_negocio"))) && contiene(p.p("txtNroBuscarDoc"), s(o, campo)))) {
            JsonObject o = e.getAsJsonObject();
            if (soloMias && !tieneLiquidaciones(s, o, p.p("txtCodigoPerfil"), p.p("vgCodUse"))) continue;
            res.add(o);
        }
        return res;
    }

    private static String campoBusqueda(String tipo) {
        switch (tipo) {
            case "OREF": return "nro_orden2";
            case "NINT": return "nro_orden3";
            case "CREG": return "regi_codigo";
            case "NOMB": return "nombre";
            case "CONT": return "contrato";
            case "CAUS": return "causa";
            default: return "nro_orden";
        }
    }

    private static boolean tieneLiquidaciones(BackendServer s, JsonObject orden, String perfil, String usuario) {
        String regi = s(orden, "regi_codigo"), empresa = s(orden, "cod_empresa");
        for (JsonObject x : partidasLiquidadas(s, empresa)) if (s(x, "regi_codigo").equals(regi) && s(x, "codi_perfil").equals(perfil)) return true;
        for (JsonObject x : materialesLiquidados(s, empresa)) if (s(x, "regi_codigo").equals(regi) && s(x, "codi_perfil").equals(perfil)) return true;
        for (JsonObject x : fotos(s, empresa)) if (s(x, "regi_codigo").equals(regi) && s(x, "registro_usuario").equalsIgnoreCase(usuario)) return true;
        return false;
    }

    static JsonObject orden(BackendServer s, String empresa, String regi) {
        return s.fila("liq_ordenes", o -> s(o, "cod_empresa").equals(empresa) && s(o, "regi_codigo").equals(regi));
    }

    // ---- Partidas ----

    /** F vgCodEmp, txt_part_negocio2 (project), txtCodReg (order), txtTipo, txtBuscarTabla, [txtZona, txtTipoPartida, txtClasePartida] ("*" = all). */
    static JsonArray actividades(BackendServer s, BackendServer.Peticion p) {
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("liq_partidas", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")) && s(x, "proy_codigo").equals(p.p("txt_part_negocio2"))
                && s(x, "tipo").equals(p.p("txtTipo")) && contiene(p.p("txtBuscarTabla"), s(x, "part_codigo"), s(x, "part_nombre"))
                && (s(x, "zona").isEmpty() || igual(p.p("txtZona"), s(x, "zona")))
                && todos(p.p("txtTipoPartida"), s(x, "part_tipo")) && todos(p.p("txtClasePartida"), s(x, "part_clase")))) {
            JsonObject x = e.getAsJsonObject();
            double usado = liquidado(s, p.p("vgCodEmp"), p.p("txtCodReg"), s(x, "part_codigo"));
            res.add(obj("cod_para", s(x, "part_codigo"), "nom_para", s(x, "part_nombre"), "part_tipo", s(x, "part_tipo"), "part_clase", s(x, "part_clase"),
                    "part_medida", s(x, "part_medida"), "part_codigo2", s(x, "part_codigo2"), "dificultad", s(x, "dificultad"),
                    "can_trabajo", numero(Double.parseDouble(s(x, "presupuesto")) - usado)));
        }
        return res;
    }

    private static boolean todos(String filtro, String valor) { return filtro.isEmpty() || filtro.equals("*") || filtro.equals(valor); }

    static JsonObject partida(BackendServer s, String empresa, String proyecto, String codigo) {
        return s.fila("liq_partidas", x -> s(x, "cod_empresa").equals(empresa) && s(x, "proy_codigo").equals(proyecto) && s(x, "part_codigo").equals(codigo));
    }

    /** Quantity of a work item already liquidated on an order (works and ATC alike). */
    static double liquidado(BackendServer s, String empresa, String regi, String codigo) {
        double total = 0;
        for (JsonObject x : partidasLiquidadas(s, empresa)) if (s(x, "regi_codigo").equals(regi) && s(x, "cod_trabajo").equals(codigo)) total += Double.parseDouble(s(x, "can_trabajo"));
        for (Map<String, String> m : s.saved(AtcRutas.PARTIDAS)) {
            if (empresa.equals(m.get("vgCodEmp")) && regi.equals(m.get("txtCodRegPartInd")) && codigo.equals(m.get("txtCodActividad"))) total += Double.parseDouble(m.get("txtCantidadPartInd"));
        }
        return total;
    }

    /**
     * The checks of a work-item save, shared with ATC: "4" no worker code, "0" unknown order or item, "9" closed period,
     * "3" the quantity goes over the item's budget for the order; "" when it may be stored.
     */
    static String validarPartida(BackendServer s, String empresa, String trabajador, String regi, String proyecto, String codigo, String cantidad, String anio, String mes) {
        if (trabajador.isEmpty()) return "4";
        JsonObject x = partida(s, empresa, proyecto, codigo);
        if (x == null || regi.isEmpty()) return "0";
        if (s.fila("liq_periodos_cerrados", c -> s(c, "cod_empresa").equals(empresa) && s(c, "anio").equals(anio) && s(c, "mes").equals(mes)) != null) return "9";
        double pedida;
        try {
            pedida = Double.parseDouble(cantidad);
        } catch (NumberFormatException e) {
            return "0";
        }
        if (pedida <= 0) return "0";
        if (liquidado(s, empresa, regi, codigo) + pedida > Double.parseDouble(s(x, "presupuesto"))) return "3";
        return "";
    }

    /** F vgCodEmp, vgCodUse, txtCodRegPartInd, txtFechaProdInd, cboMesProcesoInd, txtAnoProcesoInd, cboBusTipoPart, txtCodDestinatarioPart, txtCodActividad, txtCantidadPartInd, txtObservacionPartInd, txtProyInd, txtUniInd, spDificultad.
     *  o: the order (or commercial work, see ComercialRutas) txtCodRegPartInd names, null when there is none. */
    static String savePartida(BackendServer s, BackendServer.Peticion p, JsonObject o, String endpoint, int[] correlativo) {
        String error = validarPartida(s, p.p("vgCodEmp"), p.p("txtCodDestinatarioPart"), o == null ? "" : p.p("txtCodRegPartInd"), p.p("txtProyInd"),
                p.p("txtCodActividad"), p.p("txtCantidadPartInd"), p.p("txtAnoProcesoInd"), p.p("cboMesProcesoInd"));
        if (!error.isEmpty()) return error;
        if (s(o, "est_cierre").equals("1")) return "0";
        Map<String, String> r = s.guardar(endpoint, p);
        r.put("cont_correlativo", String.valueOf(++correlativo[0]));
        return "1";
    }

    /** Earlier work items (seed) and the saved ones, as the Partidas rows the lists read. */
    static List<JsonObject> partidasLiquidadas(BackendServer s, String empresa) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : s.filas("liq_partidas_liquidadas", x -> s(x, "cod_empresa").equals(empresa))) res.add(e.getAsJsonObject());
        for (String ep : new String[]{PARTIDAS, PARTIDAS_ENERGIA, ComercialRutas.PARTIDAS}) {
            for (Map<String, String> m : s.saved(ep)) {
                if (!empresa.equals(m.get("vgCodEmp")) || ComercialRutas.borrado(s, ComercialRutas.PARTIDAS_BORRADAS, empresa, m.get("cont_correlativo"))
                        && ep.equals(ComercialRutas.PARTIDAS)) continue;
                JsonObject x = partida(s, empresa, m.get("txtProyInd"), m.get("txtCodActividad"));
                res.add(obj("cod_empresa", empresa, "regi_codigo", m.get("txtCodRegPartInd"), "codi_perfil", m.get("txtCodDestinatarioPart"),
                        "cod_trabajo", m.get("txtCodActividad"), "part_nombre", s(x, "part_nombre"), "part_codigo2", s(x, "part_codigo2"), "part_clase", s(x, "part_clase"),
                        "can_trabajo", m.get("txtCantidadPartInd"), "dificultad", m.getOrDefault("spDificultad", ""), "fecha_produccion", m.get("txtFechaProdInd"),
                        "cont_correlativo", m.get("cont_correlativo")));
            }
        }
        return res;
    }

    // ---- Materiales ----

    /**
     * F vgCodEmp, codanexo (who holds the stock: the worker's code here), [txtNroOrden: the order whose projected balance is shown
     * as mate_saldo]. PedidosRutas also answers logistica/listar_stock_almacen (warehouses) and registers after this class.
     */
    static JsonArray stock(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonArray res = new JsonArray();
        for (JsonElement e : StockRutas.tabla(s, "stock")) {
            JsonObject x = e.getAsJsonObject();
            if (!s(x, "cod_empresa").equals(empresa) || p.p("codanexo").isEmpty() || s(x, "tipo_perfil").equals("ALMA") || !s(x, "codi_perfil").equals(p.p("codanexo"))) continue;
            JsonObject m = s.fila("materiales", y -> s(y, "cod_empresa").equals(empresa) && s(y, "mate_codigo").equals(s(x, "mate_codigo")));
            if (m == null) continue;
            res.add(obj("mate_codigo", s(m, "mate_codigo"), "mate_nombre", s(m, "mate_nombre"), "mate_skucliente", s(m, "mate_skucliente"),
                    "mate_medida", s(m, "mate_medida"), "mate_controlserie", s(m, "mate_controlserie"), "mate_controllote", s(m, "mate_controllote"),
                    "mate_categoria", s(m, "mate_categoria"), "mate_grupofamilia", s(m, "mate_categoria"), "mate_lote", s(x, "mate_lote"),
                    "guia_codigo", s(x, "guia_codigo"), "guia_numero", s(x, "guia_numero"), "stock", s(x, "cantidad"), "mate_cantidad", s(x, "cantidad"),
                    "mate_saldo", numero(saldo(s, empresa, p.p("txtNroOrden"), s(m, "mate_codigo")))));
        }
        return res;
    }

    /** The row of the one stock a worker (or contractor) holds of a material, lot and guide (null: any lot and guide); null when none. */
    static JsonObject stockDe(BackendServer s, String empresa, String codigo, String material, String lote, String guia) {
        for (JsonElement e : StockRutas.tabla(s, "stock")) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "cod_empresa").equals(empresa) && !s(x, "tipo_perfil").equals("ALMA") && s(x, "codi_perfil").equals(codigo) && s(x, "mate_codigo").equals(material)
                    && (lote == null || s(x, "mate_lote").equals(lote) && s(x, "guia_codigo").equals(guia))) return x;
        }
        return null;
    }

    /** Adds a quantity (negative to take it out) to a row of the one stock. */
    static void sumar(JsonObject fila, double cantidad) {
        fila.addProperty("cantidad", numero(Double.parseDouble(s(fila, "cantidad")) + cantidad));
    }

    /** What is left of an order's projected quantity of a material (0 when the order projects none). */
    private static double saldo(BackendServer s, String empresa, String regi, String material) {
        JsonObject pr = s.fila("liq_proyectado", x -> s(x, "cod_empresa").equals(empresa) && s(x, "regi_codigo").equals(regi) && s(x, "mate_codigo").equals(material));
        if (pr == null) return 0;
        double usado = 0;
        for (JsonObject x : materialesLiquidados(s, empresa)) if (s(x, "regi_codigo").equals(regi) && s(x, "codigo_mate").equals(material)) usado += Double.parseDouble(s(x, "can_material"));
        return Double.parseDouble(s(pr, "cantidad")) - usado;
    }

    /**
     * F vgCodEmp, vgCodUse, txtFechaLiqInd (yyyy/MM/dd), cboBusTipo, txtCodDestinatario, txtCodMaterial, txtCantidadInd, txtObservacion,
     * txtGuiaCodigo, txtGuiaNumero, txtStockGuia, txtLote, txtCodRegInd: {"estado":"1"} and the holder's stock goes down; "0" for an
     * unknown or closed order, a quantity over the stock or over the projected balance. o is the order (or commercial work, see
     * ComercialRutas) txtCodRegInd names, null when there is none; the request is stored under endpoint.
     */
    static String saveMaterial(BackendServer s, BackendServer.Peticion p, JsonObject o, String endpoint, int[] correlativo) {
        String empresa = p.p("vgCodEmp");
        JsonObject st = stockDe(s, empresa, p.p("txtCodDestinatario"), p.p("txtCodMaterial"), p.p("txtLote"), p.p("txtGuiaCodigo"));
        double cantidad;
        try {
            cantidad = Double.parseDouble(p.p("txtCantidadInd"));
        } catch (NumberFormatException e) {
            return obj("estado", "0").toString();
        }
        if (o == null || s(o, "est_cierre_material").equals("1") || st == null || cantidad <= 0 || cantidad > Double.parseDouble(s(st, "cantidad"))
                || s(o, "valida_proyectado").equals("1") && cantidad > saldo(s, empresa, p.p("txtCodRegInd"), p.p("txtCodMaterial"))) {
            return obj("estado", "0").toString();
        }
        sumar(st, -cantidad);
        Map<String, String> r = s.guardar(endpoint, p);
        r.put("cont_correlativo", String.valueOf(++correlativo[0]));
        return obj("estado", "1").toString();
    }

    /** Earlier material liquidations (seed) and the saved ones, as the rows listar_liquidacion_enviadas_obras answers. */
    static List<JsonObject> materialesLiquidados(BackendServer s, String empresa) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : s.filas("liq_materiales_liquidados", x -> s(x, "cod_empresa").equals(empresa))) res.add(e.getAsJsonObject());
        res.addAll(materialesGuardados(s, empresa, MATERIALES));
        return res;
    }

    /** The materials saved through one endpoint (saveMaterial), as listed rows. */
    static List<JsonObject> materialesGuardados(BackendServer s, String empresa, String endpoint) {
        List<JsonObject> res = new ArrayList<>();
        for (Map<String, String> m : s.saved(endpoint)) {
            if (!empresa.equals(m.get("vgCodEmp"))) continue;
            JsonObject mat = s.fila("materiales", y -> s(y, "cod_empresa").equals(empresa) && s(y, "mate_codigo").equals(m.get("txtCodMaterial")));
            JsonObject t = s.trabajador(empresa, m.get("txtCodDestinatario"));
            res.add(obj("cod_empresa", empresa, "regi_codigo", m.get("txtCodRegInd"), "mate_codigo", s(mat, "mate_nombre"), "codigo_mate", m.get("txtCodMaterial"),
                    "can_material", m.get("txtCantidadInd"), "fecha_liquidacion", m.get("txtFechaLiqInd"), "tipo_perfil", m.get("cboBusTipo"),
                    "guia_codigo", m.get("txtGuiaCodigo"), "guia_numero", m.get("txtGuiaNumero"), "codi_perfil", m.get("txtCodDestinatario"),
                    "nom_perfil", t == null ? "" : s(t, "trab_nombre"), "cont_correlativo", m.get("cont_correlativo")));
        }
        return res;
    }

    // ---- Fotos ----

    /**
     * J regi_codigo, vgCodEmp, desc_archivo, registro_usuario, coordx, coordy, fotos (the text of a JSON array of {fotos: base64}),
     * [txtTipoArchivo, txtNroGuia]: 1 stored; 0 for an unknown order (o null; a commercial work for ComercialRutas), no photo,
     * or a guide photo (TD06) without its guide number.
     */
    static String saveFotos(BackendServer s, BackendServer.Peticion p, JsonObject o, String endpoint, int[] correlativo) {
        int cantidad = contarFotos(p.p("fotos"));
        if (o == null || cantidad == 0
                || p.p("txtTipoArchivo").equals("TD06") && p.p("txtNroGuia").trim().isEmpty()) return "0";
        Map<String, String> r = s.guardar(endpoint, p);
        r.put("cantidad_fotos", String.valueOf(cantidad));
        r.put("cont_correlativo", String.valueOf(++correlativo[0]));
        r.put("registro_fecha", ahora());
        int i = 0;
        for (JsonElement f : JsonParser.parseString(p.p("fotos")).getAsJsonArray()) {
            String imagen = s(f.getAsJsonObject(), "fotos");
            if (!imagen.isEmpty()) s.foto("archivos/" + p.p("regi_codigo") + "_" + r.get("cont_correlativo") + "_" + ++i + ".jpg", imagen);
        }
        return "1";
    }

    /** Photos with an image in a "fotos" text; 0 when it is not such an array. */
    static int contarFotos(String fotos) {
        try {
            int n = 0;
            for (JsonElement f : JsonParser.parseString(fotos).getAsJsonArray()) if (!s(f.getAsJsonObject(), "fotos").isEmpty()) n++;
            return n;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Stored photos of works (seed and saves of both photo endpoints), one row per photo. */
    private static List<JsonObject> fotos(BackendServer s, String empresa) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : s.filas("liq_fotos", x -> s(x, "cod_empresa").equals(empresa))) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            f.addProperty("foto_url", s.foto("archivos/" + s(f, "nombre_archivo")));
            res.add(f);
        }
        for (String ep : new String[]{FOTOS_MATERIALES, FOTOS_PARTIDAS}) {
            for (Map<String, String> m : s.saved(ep)) {
                if (!empresa.equals(m.get("vgCodEmp"))) continue;
                for (int i = 1; i <= Integer.parseInt(m.get("cantidad_fotos")); i++) {
                    String nombre = m.get("regi_codigo") + "_" + m.get("cont_correlativo") + "_" + i + ".jpg";
                    res.add(obj("regi_codigo", m.get("regi_codigo"), "desc_archivo", m.getOrDefault("txtTipoArchivo", "PARTIDAS"), "nombre_archivo", nombre,
                            "foto_url", s.foto("archivos/" + nombre), "cont_correlativo", m.get("cont_correlativo"),
                            "registro_usuario", m.get("registro_usuario"), "registro_fecha", m.get("registro_fecha")));
                }
            }
        }
        return res;
    }

    static String numero(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
