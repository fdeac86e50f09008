package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static com.garrevan.genoxx.stubs.backend.BackendServer.ahora;
import static com.garrevan.genoxx.stubs.backend.BackendServer.igual;
import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the stock jobs: physical inventory, stock report,
 * materials to return, kardex. Its data is stock.json: stock per holder (tipo_perfil ALMA warehouse, PERS worker,
 * SCON contractor) and lot, serials per holder, prices, inventories with their lines, serials and attachments,
 * return guides, materials to return and the kardex of dispatch guides. A return guide moves the missing quantity
 * (system minus counted) and the serials not counted from the holder to the chosen warehouse.
 */
final class StockRutas {

    private StockRutas() {
    }

    /** The tables these jobs change, one copy per server, made from its data on first use. */
    private static final Map<BackendServer, Map<String, JsonArray>> TABLAS = new WeakHashMap<>();

    static JsonArray tabla(BackendServer s, String nombre) {
        return TABLAS.computeIfAbsent(s, k -> new HashMap<>()).computeIfAbsent(nombre, n -> s.filas(n, x -> true));
    }

    static void registrar(BackendServer s) {
        s.semilla("stock.json");
        s.ruta("app/listado_tipo_de_materiales", p -> tiposMaterial(s, p));
        s.ruta("logistica/listar_reportestock", p -> reporteStock(s, p));
        s.ruta("app/generar_inventario_almacen", p -> generarInventario(s, p));
        s.ruta("app/get_inventarios_generados", p -> inventariosGenerados(s, p));
        s.ruta("app/get_inventario_fisico_stock", p -> inventarioStock(s, p));
        s.ruta("app/save_stock_fisico_individual", p -> saveStockFisico(s, p));
        s.ruta("app/save_nuevo_material_inventario_fisico", p -> nuevoMaterial(s, p));
        s.ruta("app/get_inventario_fisico_series_matertial", p -> seriesMaterial(s, p));
        s.ruta("app/save_series_fisico", p -> saveSerie(s, p));
        s.ruta("app/delete_series_fisico", p -> deleteSerie(s, p));
        s.ruta("logistica/get_consultar_serie_sistema", p -> consultarSerie(s, p));
        s.ruta("app/save_finaliza_invetario", p -> finalizar(s, p));
        s.ruta("app/eliminar_inventario_fisico", p -> eliminarInventario(s, p));
        s.ruta("app/save_fotos_inventario_fisico", p -> saveFotos(s, p));
        s.ruta("app/grabar_adjunto_inventario_fisico", p -> grabarAdjuntos(s, p));
        s.ruta("app/listado_adjunto_inventario_fisico", p -> listarAdjuntos(s, p));
        s.ruta("app/eliminar_documentos_inventario_fisico", p -> eliminarAdjunto(s, p));
        s.ruta("app/get_datos_guia_devolucion", p -> datosGuia(s, p));
        s.ruta("app/generar_guia_inventario_fisico", p -> generarGuia(s, p));
        s.ruta("logistica/listar_reporterecuperos", p -> recuperos(s, p));
        s.ruta("app/listar_reportekardexguia", p -> kardex(s, p));
        // The print path ends in the inventory code: one route per inventory, added when it is generated.
        for (JsonElement e : tabla(s, "inventarios")) imprimible(s, BackendServer.s(e.getAsJsonObject(), "regi_codigo"));
    }

    // ---- utilidades compartidas con PedidosRutas ----

    static String num(BigDecimal n) {
        return n.stripTrailingZeros().toPlainString();
    }

    static BigDecimal dec(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject material(BackendServer s, String empresa, String codigo) {
        return s.fila("materiales", m -> BackendServer.s(m, "cod_empresa").equals(empresa) && BackendServer.s(m, "mate_codigo").equals(codigo));
    }

    static String precio(BackendServer s, String empresa, String codigo) {
        JsonObject f = s.fila("precios_materiales", m -> BackendServer.s(m, "cod_empresa").equals(empresa) && BackendServer.s(m, "mate_codigo").equals(codigo));
        return f == null ? "0" : BackendServer.s(f, "precio");
    }

    /** The holder's stock of a material; a null lot adds up every lot. */
    static BigDecimal stock(BackendServer s, String empresa, String tipo, String codigo, String mate, String lote) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : tabla(s, "stock")) {
            JsonObject f = e.getAsJsonObject();
            if (BackendServer.s(f, "cod_empresa").equals(empresa) && BackendServer.s(f, "tipo_perfil").equals(tipo) && BackendServer.s(f, "codi_perfil").equals(codigo)
                    && BackendServer.s(f, "mate_codigo").equals(mate) && (lote == null || BackendServer.s(f, "mate_lote").equals(lote))) {
                total = total.add(dec(BackendServer.s(f, "cantidad")));
            }
        }
        return total;
    }

    /** Adds a quantity (negative to take it out) to the holder's stock of a material and lot. */
    static void sumarStock(BackendServer s, String empresa, String tipo, String codigo, String mate, String lote, BigDecimal cantidad) {
        for (JsonElement e : tabla(s, "stock")) {
            JsonObject f = e.getAsJsonObject();
            if (BackendServer.s(f, "cod_empresa").equals(empresa) && BackendServer.s(f, "tipo_perfil").equals(tipo) && BackendServer.s(f, "codi_perfil").equals(codigo)
                    && BackendServer.s(f, "mate_codigo").equals(mate) && BackendServer.s(f, "mate_lote").equals(lote)) {
                f.addProperty("cantidad", num(dec(BackendServer.s(f, "cantidad")).add(cantidad)));
                return;
            }
        }
        tabla(s, "stock").add(obj("cod_empresa", empresa, "tipo_perfil", tipo, "codi_perfil", codigo, "mate_codigo", mate, "mate_lote", lote,
                "cantidad", num(cantidad)));
    }

    /** The name of a holder: warehouse, worker or contractor. */
    static String nombrePerfil(BackendServer s, String empresa, String tipo, String codigo) {
        JsonObject f;
        switch (tipo) {
            case "ALMA":
                f = s.fila("almacenes", a -> BackendServer.s(a, "cod_empresa").equals(empresa) && BackendServer.s(a, "alma_codigo").equals(codigo));
                return f == null ? "" : BackendServer.s(f, "alma_nombre");
            case "SCON":
                f = s.fila("proveedores", a -> BackendServer.s(a, "cod_empresa").equals(empresa) && BackendServer.s(a, "prov_codigo").equals(codigo));
                return f == null ? "" : BackendServer.s(f, "prov_nombre");
            default:
                f = s.trabajador(empresa, codigo);
                return f == null ? "" : BackendServer.s(f, "trab_nombre");
        }
    }

    // ---- tipos y reporte de stock ----

    /** F vgCodEmp: {"datos":[material types SC], "datos2":[inventory types SC]}. */
    private static String tiposMaterial(BackendServer s, BackendServer.Peticion p) {
        JsonObject r = new JsonObject();
        r.add("datos", combos(s, "tipos_material", p.p("vgCodEmp")));
        r.add("datos2", combos(s, "tipos_inventario", p.p("vgCodEmp")));
        return r.toString();
    }

    private static JsonArray combos(BackendServer s, String tabla, String empresa) {
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas(tabla, t -> BackendServer.s(t, "cod_empresa").equals(empresa))) {
            res.add(obj("cod_para", BackendServer.s(e.getAsJsonObject(), "cod_para"), "nom_para", BackendServer.s(e.getAsJsonObject(), "nom_para")));
        }
        return res;
    }

    /** Whether a material belongs to a material type ("" = every type). */
    private static boolean deTipo(BackendServer s, String empresa, JsonObject material, String tipoMaterial) {
        if (tipoMaterial.isEmpty()) return true;
        JsonObject t = s.fila("tipos_material", x -> BackendServer.s(x, "cod_empresa").equals(empresa) && BackendServer.s(x, "cod_para").equals(tipoMaterial));
        return t != null && List.of(BackendServer.s(t, "categorias").split(",")).contains(BackendServer.s(material, "mate_categoria"));
    }

    /**
     * F vgCodEmp, cboBusTipo, txtCodDestinatario, [chkSinSaldo "1" keeps materials without balance], [cboTipoMaterial]:
     * {"datos":[the holder's stock per material], "detalle":[its serials]}.
     */
    private static String reporteStock(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp"), tipo = p.p("cboBusTipo"), codigo = p.p("txtCodDestinatario");
        JsonArray datos = new JsonArray();
        List<String> vistos = new ArrayList<>();
        for (JsonElement e : tabla(s, "stock")) {
            JsonObject f = e.getAsJsonObject();
            String mate = BackendServer.s(f, "mate_codigo");
            if (!BackendServer.s(f, "cod_empresa").equals(empresa) || !BackendServer.s(f, "tipo_perfil").equals(tipo)
                    || !BackendServer.s(f, "codi_perfil").equals(codigo) || codigo.isEmpty() || vistos.contains(mate)) continue;
            JsonObject m = material(s, empresa, mate);
            BigDecimal cantidad = stock(s, empresa, tipo, codigo, mate, null);
            if (m == null || !deTipo(s, empresa, m, p.p("cboTipoMaterial")) || (cantidad.signum() == 0 && !p.p("chkSinSaldo").equals("1"))) continue;
            vistos.add(mate);
            JsonObject r = obj("codi_perfil", codigo, "tipo_perfil", tipo, "nom_perfil", nombrePerfil(s, empresa, tipo, codigo), "empr_codigo", empresa,
                    "mate_codigo", mate, "mate_nombre", BackendServer.s(m, "mate_nombre"), "mate_medida", BackendServer.s(m, "mate_medida"),
                    "mate_categoria", BackendServer.s(m, "mate_categoria"), "mate_controlserie", BackendServer.s(m, "mate_controlserie"),
                    "alma_stock", num(cantidad), "stock_contable", num(cantidad), "reserva", "0");
            datos.add(r);
        }
        JsonArray detalle = new JsonArray();
        for (JsonElement e : s.filas("series", x -> true)) {
            JsonObject f = e.getAsJsonObject();
            if (!BackendServer.s(f, "cod_empresa").equals(empresa) || !BackendServer.s(f, "tipo_perfil").equals(tipo) || !BackendServer.s(f, "codi_perfil").equals(codigo)) continue;
            JsonObject m = material(s, empresa, BackendServer.s(f, "mate_codigo"));
            if (m == null || !vistos.contains(BackendServer.s(f, "mate_codigo")) || !enSeries(s, f)) continue;
            detalle.add(obj("codi_perfil", codigo, "nom_perfil", nombrePerfil(s, empresa, tipo, codigo), "mate_codigo", BackendServer.s(f, "mate_codigo"),
                    "mate_nombre", BackendServer.s(m, "mate_nombre"), "mate_categoria", BackendServer.s(m, "mate_categoria"),
                    "mate_serie", BackendServer.s(f, "serie"), "mate_cantidad", "1"));
        }
        JsonObject r = new JsonObject();
        r.add("datos", datos);
        r.add("detalle", detalle);
        return r.toString();
    }

    /** A serial of the data that no return guide moved away from its holder. */
    private static boolean enSeries(BackendServer s, JsonObject serie) {
        for (JsonElement e : tabla(s, "series_movidas")) {
            JsonObject m = e.getAsJsonObject();
            if (BackendServer.s(m, "serie").equals(BackendServer.s(serie, "serie")) && BackendServer.s(m, "codi_perfil").equals(BackendServer.s(serie, "codi_perfil"))) return false;
        }
        return true;
    }

    // ---- inventario físico ----

    private static JsonObject inventario(BackendServer s, String empresa, String codigo) {
        for (JsonElement e : tabla(s, "inventarios")) {
            JsonObject i = e.getAsJsonObject();
            if (BackendServer.s(i, "cod_empresa").equals(empresa) && BackendServer.s(i, "regi_codigo").equals(codigo)) return i;
        }
        return null;
    }

    private static List<JsonObject> lineas(BackendServer s, String empresa, String codigo) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : tabla(s, "inventarios_detalle")) {
            JsonObject l = e.getAsJsonObject();
            if (BackendServer.s(l, "cod_empresa").equals(empresa) && BackendServer.s(l, "regi_codigo").equals(codigo)) res.add(l);
        }
        return res;
    }

    private static JsonObject linea(BackendServer s, String empresa, String correlativo) {
        for (JsonElement e : tabla(s, "inventarios_detalle")) {
            JsonObject l = e.getAsJsonObject();
            if (BackendServer.s(l, "cod_empresa").equals(empresa) && BackendServer.s(l, "cont_correlativo").equals(correlativo)) return l;
        }
        return null;
    }

    private static int siguiente(JsonArray filas, String clave, String prefijo, int minimo) {
        int n = minimo;
        for (JsonElement e : filas) {
            String v = BackendServer.s(e.getAsJsonObject(), clave).replace(prefijo, "");
            try {
                n = Math.max(n, Integer.parseInt(v));
            } catch (NumberFormatException ignored) {
                // other numbering
            }
        }
        return n + 1;
    }

    /** The print of a count: a page that sends the viewer to its PDF, made from the count's lines when it is opened. */
    private static void imprimible(BackendServer s, String regiCodigo) {
        s.ruta("logistica/imprimir_inventario_fisico/" + regiCodigo, p -> inventario(s, p.p("vgCodEmp"), regiCodigo) == null ? ""
                : "<script> location.href='" + s.archivo("archivos/inventarios/" + regiCodigo + ".pdf", "application/pdf",
                () -> impreso(s, p.p("vgCodEmp"), regiCodigo)) + "'; </script>");
    }

    /** A one-page PDF of a count: its holder and, per line, the material with its system and counted stock. */
    private static byte[] impreso(BackendServer s, String empresa, String regi) {
        JsonObject inv = inventario(s, empresa, regi);
        List<String> lineas = new ArrayList<>(List.of("Inventario " + regi));
        if (inv != null) lineas.add(nombrePerfil(s, empresa, BackendServer.s(inv, "tipo_perfil"), BackendServer.s(inv, "codi_perfil")));
        for (JsonObject l : lineas(s, empresa, regi)) {
            lineas.add(BackendServer.s(l, "mate_codigo") + " " + BackendServer.s(material(s, empresa, BackendServer.s(l, "mate_codigo")), "mate_nombre")
                    + " sistema " + BackendServer.s(l, "stock_sistema") + " fisico " + BackendServer.s(l, "stock_fisico"));
        }
        return BackendServer.pdf(lineas);
    }

    /**
     * F vgCodEmp, vgCodUse, cboBusTipo, txtCodDestinatario, cboBusTipoOrigen (material type), cboTipoInventario,
     * arr_materiales, arr_materiales_series (JSON texts): text "1*regi_codigo"; "2*..." while the holder has an open count
     * of that material type, "0*..." for missing data.
     */
    private static String generarInventario(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp"), tipo = p.p("cboBusTipo"), codigo = p.p("txtCodDestinatario");
        JsonArray materiales = p.p("arr_materiales").isEmpty() ? new JsonArray() : JsonParser.parseString(p.p("arr_materiales")).getAsJsonArray();
        if (s.usuario(p.p("vgCodUse"), empresa) == null || codigo.isEmpty() || p.p("cboBusTipoOrigen").isEmpty()
                || p.p("cboTipoInventario").isEmpty() || materiales.size() == 0) return "0*Datos incompletos";
        for (JsonElement e : tabla(s, "inventarios")) {
            JsonObject i = e.getAsJsonObject();
            if (BackendServer.s(i, "cod_empresa").equals(empresa) && BackendServer.s(i, "tipo_perfil").equals(tipo) && BackendServer.s(i, "codi_perfil").equals(codigo)
                    && BackendServer.s(i, "tipo_material").equals(p.p("cboBusTipoOrigen")) && BackendServer.s(i, "estado").equals("0")) {
                return "2*Ya existe el inventario " + BackendServer.s(i, "regi_codigo") + " en ejecucion";
            }
        }
        s.guardar("app/generar_inventario_almacen", p);
        String regi = String.format("INV-%06d", siguiente(tabla(s, "inventarios"), "regi_codigo", "INV-", 0));
        tabla(s, "inventarios").add(obj("cod_empresa", empresa, "regi_codigo", regi, "tipo_perfil", tipo, "codi_perfil", codigo,
                "tipo_material", p.p("cboBusTipoOrigen"), "tipo_inventario", p.p("cboTipoInventario"), "registro_usuario", p.p("vgCodUse"),
                "registro_fecha", ahora(), "cierre_fecha", "1900-01-01 00:00:00", "estado", "0", "ref_regi_guia", ""));
        for (JsonElement e : materiales) {
            JsonObject m = e.getAsJsonObject();
            tabla(s, "inventarios_detalle").add(obj("cod_empresa", empresa, "regi_codigo", regi,
                    "cont_correlativo", String.valueOf(siguiente(tabla(s, "inventarios_detalle"), "cont_correlativo", "", 6000)),
                    "mate_codigo", BackendServer.s(m, "mate_codigo"), "stock_sistema", BackendServer.s(m, "stock_sistema"), "stock_fisico", "0",
                    "mate_controlserie", BackendServer.s(m, "mate_controlserie")));
        }
        if (!p.p("arr_materiales_series").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(p.p("arr_materiales_series")).getAsJsonArray()) {
                JsonObject m = e.getAsJsonObject();
                tabla(s, "inventarios_series").add(obj("cod_empresa", empresa, "regi_codigo", regi, "mate_codigo", BackendServer.s(m, "mate_codigo"),
                        "serie", BackendServer.s(m, "serie"), "tipo", "SISTEMA"));
            }
        }
        imprimible(s, regi);
        return "1*" + regi;
    }

    /** F vgCodEmp, vgCodUse: {"datos":[InventarioGenerado]} of the counts this user generated, newest first. */
    private static String inventariosGenerados(BackendServer s, BackendServer.Peticion p) {
        JsonArray res = new JsonArray();
        for (JsonElement e : tabla(s, "inventarios")) {
            JsonObject i = e.getAsJsonObject();
            if (!BackendServer.s(i, "cod_empresa").equals(p.p("vgCodEmp")) || !BackendServer.s(i, "registro_usuario").equals(p.p("vgCodUse"))) continue;
            JsonObject t = s.fila("tipos_material", x -> BackendServer.s(x, "cod_empresa").equals(p.p("vgCodEmp")) && BackendServer.s(x, "cod_para").equals(BackendServer.s(i, "tipo_material")));
            res.add(obj("regi_codigo", BackendServer.s(i, "regi_codigo"), "tipo_perfil", BackendServer.s(i, "tipo_perfil"), "codi_perfil", BackendServer.s(i, "codi_perfil"),
                    "alma_nombre", nombrePerfil(s, p.p("vgCodEmp"), BackendServer.s(i, "tipo_perfil"), BackendServer.s(i, "codi_perfil")),
                    "registro_fecha", BackendServer.s(i, "registro_fecha"), "cierre_fecha", BackendServer.s(i, "cierre_fecha"), "estado", BackendServer.s(i, "estado"),
                    "nom_mate_tipo_material", t == null ? "" : BackendServer.s(t, "nom_para"), "ref_regi_guia", BackendServer.s(i, "ref_regi_guia")));
        }
        JsonArray invertida = new JsonArray();
        for (int k = res.size() - 1; k >= 0; k--) invertida.add(res.get(k));
        return s.lista("datos", invertida);
    }

    /** F vgCodEmp, regi_codigo: {"datos":[StockFisico], "datos2":[system serials], "datos3":[counted serials]}. */
    private static String inventarioStock(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp"), regi = p.p("regi_codigo");
        JsonObject inv = inventario(s, empresa, regi);
        JsonArray datos = new JsonArray();
        if (inv != null) {
            String nombre = nombrePerfil(s, empresa, BackendServer.s(inv, "tipo_perfil"), BackendServer.s(inv, "codi_perfil"));
            for (JsonObject l : lineas(s, empresa, regi)) {
                JsonObject m = material(s, empresa, BackendServer.s(l, "mate_codigo"));
                BigDecimal sistema = dec(BackendServer.s(l, "stock_sistema")), fisico = dec(BackendServer.s(l, "stock_fisico"));
                BigDecimal precio = dec(precio(s, empresa, BackendServer.s(l, "mate_codigo")));
                datos.add(obj("regi_codigo", regi, "cont_correlativo", BackendServer.s(l, "cont_correlativo"), "mate_codigo", BackendServer.s(l, "mate_codigo"),
                        "mate_nombre", BackendServer.s(m, "mate_nombre"), "mate_skucliente", BackendServer.s(m, "mate_skucliente"), "mate_medida", BackendServer.s(m, "mate_medida"),
                        "codi_perfil", BackendServer.s(inv, "codi_perfil"), "alma_nombre", nombre, "mate_controlserie", BackendServer.s(m, "mate_controlserie"),
                        "stock_sistema", num(sistema), "stock_fisico", num(fisico), "diferencia", num(sistema.subtract(fisico)),
                        "mate_preciomaterial", num(precio), "total_sistema", num(sistema.multiply(precio)), "total_fisico", num(fisico.multiply(precio)),
                        "total_diferencia", num(sistema.subtract(fisico).multiply(precio))));
            }
        }
        JsonObject r = new JsonObject();
        r.add("datos", datos);
        r.add("datos2", seriesDe(s, empresa, regi, null, "SISTEMA"));
        r.add("datos3", seriesDe(s, empresa, regi, null, "FISICO"));
        return r.toString();
    }

    private static JsonArray seriesDe(BackendServer s, String empresa, String regi, String mate, String tipo) {
        JsonArray res = new JsonArray();
        for (JsonElement e : tabla(s, "inventarios_series")) {
            JsonObject x = e.getAsJsonObject();
            if (BackendServer.s(x, "cod_empresa").equals(empresa) && BackendServer.s(x, "regi_codigo").equals(regi) && BackendServer.s(x, "tipo").equals(tipo)
                    && (mate == null || BackendServer.s(x, "mate_codigo").equals(mate))) {
                res.add(obj("mate_codigo", BackendServer.s(x, "mate_codigo"), "serie", BackendServer.s(x, "serie"), "tipo", tipo));
            }
        }
        return res;
    }

    private static boolean abierto(JsonObject inventario) {
        return inventario != null && BackendServer.s(inventario, "estado").equals("0");
    }

    /** F vgCodEmp, txtCorrelativo, stock_fisico: "1" counted quantity stored on an open count's line, else "0". */
    private static String saveStockFisico(BackendServer s, BackendServer.Peticion p) {
        JsonObject l = linea(s, p.p("vgCodEmp"), p.p("txtCorrelativo"));
        BigDecimal cantidad = dec(p.p("stock_fisico"));
        if (l == null || !abierto(inventario(s, p.p("vgCodEmp"), BackendServer.s(l, "regi_codigo"))) || cantidad == null || cantidad.signum() < 0) return "0";
        s.guardar("app/save_stock_fisico_individual", p);
        l.addProperty("stock_fisico", num(cantidad));
        return "1";
    }

    /** F vgCodEmp, regi_codigo, txtCodMaterial, stock_fisico: "1" new line (system stock 0), "2" already in the count, "0" refused. */
    private static String nuevoMaterial(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp"), regi = p.p("regi_codigo");
        JsonObject m = material(s, empresa, p.p("txtCodMaterial"));
        BigDecimal cantidad = dec(p.p("stock_fisico"));
        if (m == null || !abierto(inventario(s, empresa, regi)) || cantidad == null || cantidad.signum() <= 0) return "0";
        for (JsonObject l : lineas(s, empresa, regi)) if (BackendServer.s(l, "mate_codigo").equals(p.p("txtCodMaterial"))) return "2";
        s.guardar("app/save_nuevo_material_inventario_fisico", p);
        tabla(s, "inventarios_detalle").add(obj("cod_empresa", empresa, "regi_codigo", regi,
                "cont_correlativo", String.valueOf(siguiente(tabla(s, "inventarios_detalle"), "cont_correlativo", "", 6000)),
                "mate_codigo", p.p("txtCodMaterial"), "stock_sistema", "0", "stock_fisico", num(cantidad),
                "mate_controlserie", BackendServer.s(m, "mate_controlserie")));
        return "1";
    }

    /** F vgCodEmp, regi_codigo, txtCodMaterial: {"datos":[{tipo SISTEMA or FISICO, serie}]}. */
    private static String seriesMaterial(BackendServer s, BackendServer.Peticion p) {
        JsonArray res = seriesDe(s, p.p("vgCodEmp"), p.p("regi_codigo"), p.p("txtCodMaterial"), "SISTEMA");
        res.addAll(seriesDe(s, p.p("vgCodEmp"), p.p("regi_codigo"), p.p("txtCodMaterial"), "FISICO"));
        return s.lista("datos", res);
    }

    /** The counted quantity of a serial-controlled line is its number of counted serials. */
    private static void recontar(BackendServer s, String empresa, String regi, String mate, String correlativo) {
        JsonObject l = linea(s, empresa, correlativo);
        if (l != null) l.addProperty("stock_fisico", String.valueOf(seriesDe(s, empresa, regi, mate, "FISICO").size()));
    }

    /** F vgCodEmp, regi_codigo, txtCodMaterial, txtCorrelativo, serie: "1" counted serial stored, "0" refused (closed count, repeated). */
    private static String saveSerie(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp"), regi = p.p("regi_codigo"), serie = p.p("serie").trim().toUpperCase();
        if (serie.isEmpty() || !abierto(inventario(s, empresa, regi)) || linea(s, empresa, p.p("txtCorrelativo")) == null) return "0";
        for (JsonElement e : seriesDe(s, empresa, regi, null, "FISICO")) if (BackendServer.s(e.getAsJsonObject(), "serie").equals(serie)) return "0";
        s.guardar("app/save_series_fisico", p);
        tabla(s, "inventarios_series").add(obj("cod_empresa", empresa, "regi_codigo", regi, "mate_codigo", p.p("txtCodMaterial"), "serie", serie, "tipo", "FISICO"));
        recontar(s, empresa, regi, p.p("txtCodMaterial"), p.p("txtCorrelativo"));
        return "1";
    }

    /** Same fields as save_series_fisico: "1" counted serial removed, "0" not found or closed count. */
    private static String deleteSerie(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp"), regi = p.p("regi_codigo");
        if (!abierto(inventario(s, empresa, regi))) return "0";
        JsonArray series = tabla(s, "inventarios_series");
        for (int k = 0; k < series.size(); k++) {
            JsonObject x = series.get(k).getAsJsonObject();
            if (BackendServer.s(x, "cod_empresa").equals(empresa) && BackendServer.s(x, "regi_codigo").equals(regi) && BackendServer.s(x, "tipo").equals("FISICO")
                    && BackendServer.s(x, "mate_codigo").equals(p.p("txtCodMaterial")) && BackendServer.s(x, "serie").equals(p.p("serie"))) {
                series.remove(k);
                s.guardar("app/delete_series_fisico", p);
                recontar(s, empresa, regi, p.p("txtCodMaterial"), p.p("txtCorrelativo"));
                return "1";
            }
        }
        return "0";
    }

    /** F vgCodEmp, nro_serie: {"datos":[{mate_codigo, mate_nombre, serie, tipo_perfil, codi_perfil}]} of the holder of that serial. */
    private static String consultarSerie(BackendServer s, BackendServer.Peticion p) {
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("series", x -> BackendServer.s(x, "cod_empresa").equals(p.p("vgCodEmp"))
                && BackendServer.s(x, "serie").equalsIgnoreCase(p.p("nro_serie").trim()))) {
            JsonObject x = e.getAsJsonObject();
            res.add(obj("mate_codigo", BackendServer.s(x, "mate_codigo"), "mate_nombre", BackendServer.s(material(s, p.p("vgCodEmp"), BackendServer.s(x, "mate_codigo")), "mate_nombre"),
                    "serie", BackendServer.s(x, "serie"), "tipo_perfil", BackendServer.s(x, "tipo_perfil"), "codi_perfil", BackendServer.s(x, "codi_perfil")));
        }
        return s.lista("datos", res);
    }

    /** F vgCodEmp, regi_codigo, vgCodUse: "1" the count is closed, "0" unknown or already closed. */
    private static String finalizar(BackendServer s, BackendServer.Peticion p) {
        JsonObject inv = inventario(s, p.p("vgCodEmp"), p.p("regi_codigo"));
        if (!abierto(inv) || s.usuario(p.p("vgCodUse"), p.p("vgCodEmp")) == null) return "0";
        s.guardar("app/save_finaliza_invetario", p);
        inv.addProperty("estado", "1");
        inv.addProperty("cierre_fecha", ahora());
        return "1";
    }

    /** F vgCodEmp, codreg: "1" an open count deleted with its lines, "2" a closed count can't be deleted, "0" unknown. */
    private static String eliminarInventario(BackendServer s, BackendServer.Peticion p) {
        JsonObject inv = inventario(s, p.p("vgCodEmp"), p.p("codreg"));
        if (inv == null) return "0";
        if (!abierto(inv)) return "2";
        s.guardar("app/eliminar_inventario_fisico", p);
        tabla(s, "inventarios").remove(inv);
        for (JsonObject l : lineas(s, p.p("vgCodEmp"), p.p("codreg"))) tabla(s, "inventarios_detalle").remove(l);
        return "1";
    }

    /** J regi_codigo, vgCodEmp, registro_usuario, coordx, coordy, fotos (text of a list): 1 stored, 2 no photos or unknown count. */
    private static String saveFotos(BackendServer s, BackendServer.Peticion p) {
        if (inventario(s, p.p("vgCodEmp"), p.p("regi_codigo")) == null || fotos(p).size() == 0) return "2";
        s.guardar("app/save_fotos_inventario_fisico", p);
        return "1";
    }

    private static JsonArray fotos(BackendServer.Peticion p) {
        try {
            return JsonParser.parseString(p.p("fotos")).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /** J vgCodEmp, regi_codigo, registro_usuario, fotos: each photo becomes an attachment of the count; 1 stored, 2 refused. */
    private static String grabarAdjuntos(BackendServer s, BackendServer.Peticion p) {
        JsonArray fotos = fotos(p);
        if (inventario(s, p.p("vgCodEmp"), p.p("regi_codigo")) == null || fotos.size() == 0) return "2";
        s.guardar("app/grabar_adjunto_inventario_fisico", p);
        for (JsonElement e : fotos) {
            String corr = String.valueOf(siguiente(tabla(s, "inventarios_adjuntos"), "cont_correlativo", "", 9000));
            String archivo = p.p("regi_codigo") + "_" + corr + ".jpg";
            String ruta = "archivos/inventarios/" + p.p("regi_codigo") + "/" + archivo;
            s.foto(ruta, BackendServer.s(e.getAsJsonObject(), "fotos"));
            tabla(s, "inventarios_adjuntos").add(obj("cod_empresa", p.p("vgCodEmp"), "regi_codigo", p.p("regi_codigo"), "cont_correlativo", corr,
                    "comentario", BackendServer.s(e.getAsJsonObject(), "desc"), "archivo", archivo, "ruta", ruta));
        }
        return "1";
    }

    /** F vgCodEmp, codreg: {"datos":[{comentario, archivo, archivo_url, cont_correlativo}]}; a PDF of the data (the count record) is the count's print. */
    private static String listarAdjuntos(BackendServer s, BackendServer.Peticion p) {
        JsonArray res = new JsonArray();
        for (JsonElement e : tabla(s, "inventarios_adjuntos")) {
            JsonObject a = e.getAsJsonObject();
            if (BackendServer.s(a, "cod_empresa").equals(p.p("vgCodEmp")) && BackendServer.s(a, "regi_codigo").equals(p.p("codreg"))) {
                res.add(obj("comentario", BackendServer.s(a, "comentario"), "archivo", BackendServer.s(a, "archivo"),
                        "archivo_url", BackendServer.s(a, "ruta").endsWith(".pdf") ? s.archivo(BackendServer.s(a, "ruta"), "application/pdf",
                                () -> impreso(s, p.p("vgCodEmp"), p.p("codreg"))) : s.foto(BackendServer.s(a, "ruta")),
                        "cont_correlativo", BackendServer.s(a, "cont_correlativo")));
            }
        }
        return s.lista("datos", res);
    }

    /** F vgCodEmp, vgCodUse, codsec: {"estado":"1"} attachment deleted, "0" not found. */
    private static String eliminarAdjunto(BackendServer s, BackendServer.Peticion p) {
        for (JsonElement e : tabla(s, "inventarios_adjuntos")) {
            JsonObject a = e.getAsJsonObject();
            if (BackendServer.s(a, "cod_empresa").equals(p.p("vgCodEmp")) && BackendServer.s(a, "cont_correlativo").equals(p.p("codsec"))) {
                tabla(s, "inventarios_adjuntos").remove(a);
                s.guardar("app/eliminar_documentos_inventario_fisico", p);
                return obj("estado", "1").toString();
            }
        }
        return obj("estado", "0").toString();
    }

    // ---- guía de devolución ----

    private static JsonArray parametros(BackendServer s, String empresa, String tabla) {
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("guia_parametros", x -> BackendServer.s(x, "cod_empresa").equals(empresa) && BackendServer.s(x, "tabla").equals(tabla))) {
            res.add(obj("cod_para", BackendServer.s(e.getAsJsonObject(), "cod_para"), "nom_para", BackendServer.s(e.getAsJsonObject(), "nom_para")));
        }
        return res;
    }

    /** F vgCodEmp, vgCodUse, tipo "GINT", tipoPerfil: the return guide's combos, the local currency and the company as provider. */
    private static String datosGuia(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject r = new JsonObject();
        r.add("arrSeries", parametros(s, empresa, "SERIE_" + p.p("tipo")));
        JsonArray proyectos = new JsonArray();
        for (JsonElement e : s.filas("proyectos", x -> BackendServer.s(x, "cod_empresa").equals(empresa) && BackendServer.s(x, "proy_estado").equals("0"))) {
            proyectos.add(obj("cod_para", BackendServer.s(e.getAsJsonObject(), "proy_codigo"), "nom_para", BackendServer.s(e.getAsJsonObject(), "proy_alias")));
        }
        r.add("arrProyectos", proyectos);
        r.add("arrTipoMoneda", parametros(s, empresa, "MONEDA"));
        r.add("arrTipoOperacion", parametros(s, empresa, "OPERACION_" + p.p("tipo")));
        r.add("arrRequiereObra", parametros(s, empresa, "REQUIERE_OBRA"));
        JsonArray local = parametros(s, empresa, "MONEDA_LOCAL");
        r.addProperty("empr_monedalocal", local.size() == 0 ? "" : BackendServer.s(local.get(0).getAsJsonObject(), "cod_para"));
        r.add("arrEmpresaAlmacen", p.p("tipoPerfil").equals("ALMA") ? parametros(s, empresa, "EMPRESA_ALMACEN") : new JsonArray());
        return r.toString();
    }

    /**
     * J the guide's header fields and arrMateriales / arrMaterialesSeries (JSON texts): "1|guide code"; "100|..." missing
     * fields, "2|..." the count already has its guide, "3|..." unknown or open count. The missing quantity of each line
     * and the serials not counted go from the holder to the warehouse txtCodAlmacen.
     */
    private static String generarGuia(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        for (String campo : new String[]{"txtRegiCodigo", "cboSerie", "cboTipoReg", "txtFecha", "cboTipoMoneda", "cboTipoOpera", "txtCodAlmacen", "cboReqObra", "txtCodDestinatario"}) {
            if (p.p(campo).isEmpty()) return "100|Falta " + campo;
        }
        if (p.p("cboReqObra").equals("SI") && p.p("txtCodNroOrden").isEmpty()) return "100|Falta txtCodNroOrden";
        JsonObject inv = inventario(s, empresa, p.p("txtRegiCodigo"));
        if (inv == null || abierto(inv)) return "3|Inventario no cerrado";
        if (!BackendServer.s(inv, "ref_regi_guia").isEmpty()) return "2|Guia ya generada";
        JsonObject almacen = s.fila("almacenes", a -> BackendServer.s(a, "cod_empresa").equals(empresa) && BackendServer.s(a, "alma_codigo").equals(p.p("txtCodAlmacen")));
        if (almacen == null) return "100|Almacen no existe";
        Map<String, String> guia = s.guardar("app/generar_guia_inventario_fisico", p);
        String tipo = BackendServer.s(inv, "tipo_perfil"), codigo = BackendServer.s(inv, "codi_perfil");
        for (JsonObject l : lineas(s, empresa, p.p("txtRegiCodigo"))) {
            BigDecimal diferencia = dec(BackendServer.s(l, "stock_sistema")).subtract(dec(BackendServer.s(l, "stock_fisico")));
            if (diferencia.signum() <= 0) continue;
            sumarStock(s, empresa, tipo, codigo, BackendServer.s(l, "mate_codigo"), "", diferencia.negate());
            sumarStock(s, empresa, "ALMA", p.p("txtCodAlmacen"), BackendServer.s(l, "mate_codigo"), "", diferencia);
        }
        if (!p.p("arrMaterialesSeries").isEmpty()) {
            for (JsonElement e : JsonParser.parseString(p.p("arrMaterialesSeries")).getAsJsonArray()) {
                tabla(s, "series_movidas").add(obj("serie", BackendServer.s(e.getAsJsonObject(), "serie"), "codi_perfil", codigo, "almacen", p.p("txtCodAlmacen")));
            }
        }
        String codigoGuia = String.format("GINT-%s-%06d", p.p("cboSerie"), siguiente(tabla(s, "guias_devolucion"), "numero", "", 0));
        tabla(s, "guias_devolucion").add(obj("cod_empresa", empresa, "guia_codigo", codigoGuia, "numero", codigoGuia.substring(codigoGuia.length() - 6),
                "regi_codigo", p.p("txtRegiCodigo"), "alma_codigo", p.p("txtCodAlmacen")));
        guia.put("guia_codigo", codigoGuia);
        inv.addProperty("ref_regi_guia", codigoGuia);
        return "1|" + codigoGuia;
    }

    // ---- materiales por devolver y kardex ----

    /**
     * F vgCodEmp, cboBusTipo, txtCodDestinatario, cboBusReqDevolucion ("SI": only materials that must be returned):
     * {"datos":[MaterialesPorDevolver]}, the REGISTRO (taken from the field) and DEVUELTO (returned) rows of the holder.
     */
    private static String recuperos(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("recuperos", r -> BackendServer.s(r, "cod_empresa").equals(empresa) && igual(p.p("cboBusTipo"), BackendServer.s(r, "tipo_perfil"))
                && !p.p("txtCodDestinatario").isEmpty() && BackendServer.s(r, "codi_perfil").equals(p.p("txtCodDestinatario")))) {
            JsonObject r = e.getAsJsonObject();
            JsonObject m = material(s, empresa, BackendServer.s(r, "mate_codigo"));
            if (m == null || (p.p("cboBusReqDevolucion").equals("SI") && !BackendServer.s(m, "mate_recupero").equals("1"))) continue;
            JsonObject proyecto = s.fila("proyectos", x -> BackendServer.s(x, "cod_empresa").equals(empresa) && BackendServer.s(x, "proy_codigo").equals(BackendServer.s(r, "proyecto")));
            res.add(obj("cantidad", BackendServer.s(r, "cantidad"), "codi_perfil", BackendServer.s(r, "codi_perfil"), "tipo_perfil", BackendServer.s(r, "tipo_perfil"),
                    "nom_perfil", nombrePerfil(s, empresa, "PERS", BackendServer.s(r, "codi_perfil")), "fecha", BackendServer.s(r, "fecha"),
                    "mate_codigo", BackendServer.s(m, "mate_codigo"), "mate_nombre", BackendServer.s(m, "mate_nombre"), "mate_skucliente", BackendServer.s(m, "mate_skucliente"),
                    "mate_serie", BackendServer.s(r, "mate_serie"), "nro_ots", BackendServer.s(r, "nro_ots"), "proyecto", BackendServer.s(r, "proyecto"),
                    "proy_alias", proyecto == null ? "" : BackendServer.s(proyecto, "proy_alias"), "tipo", BackendServer.s(r, "tipo")));
        }
        return s.lista("datos", res);
    }

    /** F vgCodEmp, txtCodDestinatario: {"datos":[KardexPorGuias with arr_material]}; stock = dispatched - returned - liquidated. */
    private static String kardex(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("kardex_guias", g -> BackendServer.s(g, "cod_empresa").equals(empresa) && !p.p("txtCodDestinatario").isEmpty()
                && BackendServer.s(g, "codi_perfil").equals(p.p("txtCodDestinatario")))) {
            JsonObject g = e.getAsJsonObject();
            JsonObject guia = obj("guia_codigo", BackendServer.s(g, "guia_codigo"), "guia_numero", BackendServer.s(g, "guia_numero"),
                    "obra_codigo", BackendServer.s(g, "obra_codigo"), "nro_orden", BackendServer.s(g, "nro_orden"));
            JsonArray materiales = new JsonArray();
            for (JsonElement d : s.filas("kardex_detalle", x -> BackendServer.s(x, "cod_empresa").equals(empresa) && BackendServer.s(x, "guia_codigo").equals(BackendServer.s(g, "guia_codigo")))) {
                JsonObject x = d.getAsJsonObject();
                JsonObject m = material(s, empresa, BackendServer.s(x, "mate_codigo"));
                JsonObject fila = obj("mate_codigo", BackendServer.s(x, "mate_codigo"), "mate_nombre", BackendServer.s(m, "mate_nombre"), "mate_medida", BackendServer.s(m, "mate_medida"));
                BigDecimal despachado = dec(BackendServer.s(x, "despachado")), devolucion = dec(BackendServer.s(x, "devolucion")), liquidado = dec(BackendServer.s(x, "liquidado"));
                fila.addProperty("despachado", despachado);
                fila.addProperty("devolucion", devolucion);
                fila.addProperty("liquidado", liquidado);
                fila.addProperty("stock", despachado.subtract(devolucion).subtract(liquidado));
                materiales.add(fila);
            }
            guia.add("arr_material", materiales);
            res.add(guia);
        }
        return s.lista("datos", res);
    }
}
