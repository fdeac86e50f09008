package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.garrevan.genoxx.stubs.backend.BackendServer.ahora;
import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;
import static com.garrevan.genoxx.stubs.backend.BackendServer.s;
import static com.garrevan.genoxx.stubs.backend.StockRutas.dec;
import static com.garrevan.genoxx.stubs.backend.StockRutas.num;
import static com.garrevan.genoxx.stubs.backend.StockRutas.tabla;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the material order jobs: order, query, approval.
 * Its data is pedidos.json: orders with their lines, the approvers of each level and the documents attached to orders;
 * the stock they draw on is StockRutas' (stock.json). An order waits at level n1 (estado "0") and every level that has
 * approvers in the company approves it in turn; the last one leaves it approved (estado "1"), a rejection at any level
 * leaves it rejected (estado "8"). A warehouse's available stock is its stock minus the lines of its pending orders.
 */
final class PedidosRutas {

    private PedidosRutas() {
    }

    /** The keys of an order as PedidosMaterial reads them. */
    private static final String[] CAMPOS = {"regi_codigo", "regi_tipo", "nom_regi_tipo", "proy_alias", "docu_fecha", "registro_usuario", "registro_fecha",
            "tipo_perfil", "codi_perfil", "nom_perfil", "codi_perfil2", "nom_perfil2", "alma_codigo", "alma_nombre", "obra_codigo", "nro_orden", "nom_orden",
            "vale_reserva", "docu_contable", "docu_estado", "docu_folio", "oper_tipo", "nom_oper_tipo", "anotaciones", "estado", "fecha_despacho",
            "aprueba_usuario", "aprueba_fecha", "aprueba2_usuario", "aprueba2_fecha", "aprueba3_usuario", "aprueba3_fecha", "aprueba4_usuario",
            "aprueba4_fecha", "desde", "hasta", "n1", "n2", "n3", "n4", "total"};

    static void registrar(BackendServer s) {
        s.semilla("pedidos.json");
        s.ruta("logistica/listar_stock_almacen", p -> stockAlmacen(s, p));
        s.ruta("logistica/grabar_cabecera_pedidos_materiales", p -> grabarCabecera(s, p));
        s.ruta("app/grabar_detalle_pedidos_materiales", p -> grabarDetalle(s, p));
        s.ruta("app/listar_reportepedidos", p -> listarPedidos(s, p, pedido -> s(pedido, "codi_perfil").equals(p.p("txtCodDestinatario"))
                && !p.p("txtCodDestinatario").isEmpty()));
        s.ruta("logistica/listar_detalle_pedidos_materiales", p -> detallePedido(s, p));
        s.ruta("logistica/listar_aprobacionpedidos", p -> listarAprobacion(s, p));
        s.ruta("logistica/procesar_pedidos_materiales", p -> procesar(s, p));
        s.ruta("logistica/actualizar_cantidad_pedidos", p -> actualizarCantidad(s, p));
        s.ruta("logistica/eliminar_material_item_pedido", p -> eliminarLinea(s, p));
        s.ruta("app/listar_documentos", p -> documentos(s, p));
    }

    private static String estado(String valor) {
        return obj("estado", valor).toString();
    }

    private static JsonObject pedido(BackendServer s, String empresa, String codigo) {
        for (JsonElement e : tabla(s, "pedidos")) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "cod_empresa").equals(empresa) && s(x, "regi_codigo").equals(codigo)) return x;
        }
        return null;
    }

    private static List<JsonObject> lineas(BackendServer s, String empresa, String codigo) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : tabla(s, "pedidos_detalle")) {
            JsonObject l = e.getAsJsonObject();
            if (s(l, "cod_empresa").equals(empresa) && s(l, "regi_codigo").equals(codigo)) res.add(l);
        }
        return res;
    }

    private static JsonObject linea(BackendServer s, String empresa, String correlativo) {
        for (JsonElement e : tabla(s, "pedidos_detalle")) {
            JsonObject l = e.getAsJsonObject();
            if (s(l, "cod_empresa").equals(empresa) && s(l, "cont_correlativo").equals(correlativo)) return l;
        }
        return null;
    }

    /** The quantity of a material (and lot, null = any) that pending orders hold in a warehouse. */
    private static BigDecimal reservado(BackendServer s, String empresa, String almacen, String mate, String lote) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : tabla(s, "pedidos")) {
            JsonObject x = e.getAsJsonObject();
            if (!s(x, "cod_empresa").equals(empresa) || !s(x, "alma_codigo").equals(almacen) || !s(x, "estado").equals("0")) continue;
            for (JsonObject l : lineas(s, empresa, s(x, "regi_codigo"))) {
                if (s(l, "mate_codigo").equals(mate) && (lote == null || s(l, "lote").equals(lote))) total = total.add(dec(s(l, "cantidad")));
            }
        }
        return total;
    }

    /**
     * F tipoanexo (ALMA: one row per material; LOTE: one row per lot of the lot-controlled materials), codanexo (warehouse),
     * proyectos, tipoperfil, codiperfil (the worker: his stock and cap), vgCodEmp, ...: {"datos":[StocksMateriales]} with
     * disponible = stock minus pending orders. Another tipoanexo (PERS: a worker's own stock, as the liquidation screens ask for it)
     * is LiquidacionRutas' answer, since this class registers the path after it.
     */
    private static String stockAlmacen(BackendServer s, BackendServer.Peticion p) {
        if (!p.p("tipoanexo").equals("ALMA") && !p.p("tipoanexo").equals("LOTE")) return s.lista("datos", LiquidacionRutas.stock(s, p));
        String empresa = p.p("vgCodEmp"), almacen = p.p("codanexo");
        boolean porLote = p.p("tipoanexo").equals("LOTE");
        JsonObject alma = s.fila("almacenes", a -> s(a, "cod_empresa").equals(empresa) && s(a, "alma_codigo").equals(almacen));
        JsonArray res = new JsonArray();
        List<String> vistos = new ArrayList<>();
        for (JsonElement e : tabla(s, "stock")) {
            JsonObject f = e.getAsJsonObject();
            if (alma == null || !s(f, "cod_empresa").equals(empresa) || !s(f, "tipo_perfil").equals("ALMA") || !s(f, "codi_perfil").equals(almacen)) continue;
            String mate = s(f, "mate_codigo"), lote = porLote ? s(f, "mate_lote") : null;
            JsonObject m = StockRutas.material(s, empresa, mate);
            if (m == null || vistos.contains(mate + "|" + lote) || (porLote && !s(m, "mate_controllote").equals("1"))) continue;
            vistos.add(mate + "|" + lote);
            BigDecimal stock = StockRutas.stock(s, empresa, "ALMA", almacen, mate, lote);
            BigDecimal disponible = stock.subtract(reservado(s, empresa, almacen, mate, lote)).max(BigDecimal.ZERO);
            JsonObject tope = s.fila("topes_tecnico", t -> s(t, "cod_empresa").equals(empresa) && s(t, "trab_codigo").equals(p.p("codiperfil")) && s(t, "mate_codigo").equals(mate));
            String precio = StockRutas.precio(s, empresa, mate);
            res.add(obj("mate_codigo", mate, "mate_nombre", s(m, "mate_nombre"), "mate_skucliente", s(m, "mate_skucliente"), "mate_medida", s(m, "mate_medida"),
                    "mate_grupofamilia", s(m, "mate_categoria"), "mate_controllote", s(m, "mate_controllote"), "mate_lote", porLote ? lote : "",
                    "mate_precio", precio, "stock", num(stock), "stock_almacen", num(stock), "disponible", num(disponible),
                    "mate_saldo", num(disponible), "saldo", num(disponible), "guia_codigo", "", "guia_numero", "", "movimiento", p.p("tipomovi"),
                    "tope_tecnico", tope == null ? "0" : s(tope, "tope"),
                    "stock_tecnico", num(StockRutas.stock(s, empresa, "PERS", p.p("codiperfil"), mate, null)), "cantidad", "0"));
        }
        return s.lista("datos", res);
    }

    /**
     * F vgCodEmp, vgCodUse, cboTipoReg (project), cboTipoOpera, txtCodAlmacen, cboReqObra, txtCodNroOrden, txtCodDestinatario,
     * txtTipoPerfil...: {"estado":"1|regi_codigo"} of the new order (no lines yet), "0|reason" refused.
     */
    private static String grabarCabecera(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        if (s.usuario(p.p("vgCodUse"), empresa) == null) return estado("0|Usuario no valido");
        JsonObject proyecto = s.fila("proyectos", x -> s(x, "cod_empresa").equals(empresa) && s(x, "proy_codigo").equals(p.p("cboTipoReg")) && s(x, "proy_estado").equals("0"));
        if (proyecto == null) return estado("0|Proyecto no valido");
        JsonObject almacen = s.fila("almacenes", a -> s(a, "cod_empresa").equals(empresa) && s(a, "alma_codigo").equals(p.p("txtCodAlmacen"))
                && s(a, "estado").equals("0") && s(a, "proy_codigo").equals(p.p("cboTipoReg")));
        if (almacen == null) return estado("0|Almacen no valido para el proyecto");
        if (s.trabajador(empresa, p.p("txtCodDestinatario")) == null) return estado("0|El personal no puede realizar pedidos");
        if (p.p("cboReqObra").equals("SI") && p.p("txtCodNroOrden").isEmpty()) return estado("0|Falta la orden");
        s.guardar("logistica/grabar_cabecera_pedidos_materiales", p);
        int n = 0;
        for (JsonElement e : tabla(s, "pedidos")) n = Math.max(n, Integer.parseInt(s(e.getAsJsonObject(), "regi_codigo").replace("PED-", "")));
        String regi = String.format("PED-%06d", n + 1);
        tabla(s, "pedidos").add(obj("cod_empresa", empresa, "regi_codigo", regi, "proy_codigo", p.p("cboTipoReg"), "alma_codigo", p.p("txtCodAlmacen"),
                "tipo_perfil", p.p("txtTipoPerfil"), "codi_perfil", p.p("txtCodDestinatario"), "oper_tipo", p.p("cboTipoOpera"), "req_obra", p.p("cboReqObra"),
                "nro_orden", p.p("txtCodNroOrden"), "registro_usuario", p.p("vgCodUse"), "registro_fecha", ahora(), "estado", "0", "n1", "1"));
        return estado("1|" + regi);
    }

    /**
     * F vgCodEmp, vgCodUse, txtCodRegGuia (the order), txtNroItemDetalle (JSON text [{txtCodMate, txtCantidad, txtMatePrecio, txtLote}]):
     * text "1" lines stored; "0" none stored (unknown order or material, quantity not above 0 or above what the warehouse has available).
     */
    private static String grabarDetalle(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject pedido = pedido(s, empresa, p.p("txtCodRegGuia"));
        if (pedido == null || !s(pedido, "estado").equals("0") || !lineas(s, empresa, s(pedido, "regi_codigo")).isEmpty()) return "0";
        JsonArray items;
        try {
            items = JsonParser.parseString(p.p("txtNroItemDetalle")).getAsJsonArray();
        } catch (RuntimeException e) {
            return "0";
        }
        if (items.size() == 0) return "0";
        String almacen = s(pedido, "alma_codigo");
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            String mate = s(i, "txtCodMate"), lote = s(i, "txtLote");
            BigDecimal cantidad = dec(s(i, "txtCantidad"));
            JsonObject m = StockRutas.material(s, empresa, mate);
            if (m == null || cantidad == null || cantidad.signum() <= 0) return "0";
            if (s(m, "mate_controllote").equals("1") && lote.isEmpty()) return "0";
            String l = s(m, "mate_controllote").equals("1") ? lote : null;
            BigDecimal disponible = StockRutas.stock(s, empresa, "ALMA", almacen, mate, l).subtract(reservado(s, empresa, almacen, mate, l));
            if (cantidad.compareTo(disponible) > 0) return "0";
        }
        s.guardar("app/grabar_detalle_pedidos_materiales", p);
        int n = 0;
        for (JsonElement e : tabla(s, "pedidos_detalle")) n = Math.max(n, Integer.parseInt(s(e.getAsJsonObject(), "cont_correlativo")));
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            tabla(s, "pedidos_detalle").add(obj("cod_empresa", empresa, "regi_codigo", s(pedido, "regi_codigo"), "cont_correlativo", String.valueOf(++n),
                    "mate_codigo", s(i, "txtCodMate"), "cantidad", num(dec(s(i, "txtCantidad"))), "lote", s(i, "txtLote")));
        }
        return "1";
    }

    /** An order as PedidosMaterial, its names and total filled from the data. */
    private static JsonObject fila(BackendServer s, JsonObject x) {
        String empresa = s(x, "cod_empresa");
        JsonObject proyecto = s.fila("proyectos", y -> s(y, "cod_empresa").equals(empresa) && s(y, "proy_codigo").equals(s(x, "proy_codigo")));
        JsonObject almacen = s.fila("almacenes", y -> s(y, "cod_empresa").equals(empresa) && s(y, "alma_codigo").equals(s(x, "alma_codigo")));
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject l : lineas(s, empresa, s(x, "regi_codigo"))) {
            total = total.add(dec(s(l, "cantidad")).multiply(dec(StockRutas.precio(s, empresa, s(l, "mate_codigo")))));
        }
        String estado = s(x, "estado");
        JsonObject r = new JsonObject();
        for (String campo : CAMPOS) r.addProperty(campo, s(x, campo));
        r.addProperty("regi_tipo", s(x, "proy_codigo"));
        r.addProperty("nom_regi_tipo", proyecto == null ? "" : s(proyecto, "proy_nombre"));
        r.addProperty("proy_alias", proyecto == null ? "" : s(proyecto, "proy_alias"));
        r.addProperty("alma_nombre", almacen == null ? "" : s(almacen, "alma_nombre"));
        r.addProperty("nom_perfil", StockRutas.nombrePerfil(s, empresa, s(x, "tipo_perfil"), s(x, "codi_perfil")));
        r.addProperty("docu_fecha", fecha(s(x, "registro_fecha")));
        r.addProperty("docu_estado", estado.equals("1") ? "APROBADO" : estado.equals("8") ? "RECHAZADO" : "PENDIENTE NIVEL " + s(x, "n1"));
        r.addProperty("nom_oper_tipo", s(x, "oper_tipo").equals("SPER") ? "SALIDA A PERSONAL" : s(x, "oper_tipo"));
        r.addProperty("fecha_despacho", s(x, "fecha_despacho").isEmpty() ? "01/01/1900" : s(x, "fecha_despacho"));
        r.addProperty("total", num(total));
        return r;
    }

    private static String fecha(String registro) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(registro));
        } catch (Exception e) {
            return registro;
        }
    }

    private static JsonArray aprobadores(BackendServer s, String empresa) {
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("aprobadores_pedido", a -> s(a, "cod_empresa").equals(empresa))) {
            JsonObject a = e.getAsJsonObject();
            res.add(obj("cod_para", s(a, "usuario"), "nom_para", s(a, "nom_usuario"), "nivel", s(a, "nivel")));
        }
        return res;
    }

    private static String listarPedidos(BackendServer s, BackendServer.Peticion p, Predicate<JsonObject> filtro) {
        JsonArray datos = new JsonArray();
        for (JsonElement e : tabla(s, "pedidos")) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "cod_empresa").equals(p.p("vgCodEmp")) && filtro.test(x)) datos.add(fila(s, x));
        }
        JsonObject r = new JsonObject();
        r.add("datos", datos);
        r.add("aprobadores", aprobadores(s, p.p("vgCodEmp")));
        return r.toString();
    }

    /** Whether the user approves orders at that level. */
    private static boolean aprueba(BackendServer s, String empresa, String usuario, String nivel) {
        return s.fila("aprobadores_pedido", a -> s(a, "cod_empresa").equals(empresa) && s(a, "usuario").equals(usuario) && s(a, "nivel").equals(nivel)) != null;
    }

    /**
     * F vgCodEmp, vgCodUse, txtEstadoProceso ("0" pending), txtNivelAprobacion (1-4), txtNivAcceso: {"datos":[orders waiting
     * at that level], "aprobadores":[...]}; empty for a user who is not an approver of that level.
     */
    private static String listarAprobacion(BackendServer s, BackendServer.Peticion p) {
        boolean aprobador = aprueba(s, p.p("vgCodEmp"), p.p("vgCodUse"), p.p("txtNivelAprobacion")) && !p.p("txtNivAcceso").equals("0");
        return listarPedidos(s, p, x -> aprobador && s(x, "estado").equals(p.p("txtEstadoProceso")) && s(x, "n1").equals(p.p("txtNivelAprobacion")));
    }

    /** F vgCodEmp, codreg, tipo_perfil, codi_perfil: {"datos":[MatePedido]}; alma_stock is what the requester holds of it. */
    private static String detallePedido(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonArray res = new JsonArray();
        for (JsonObject l : lineas(s, empresa, p.p("codreg"))) {
            JsonObject m = StockRutas.material(s, empresa, s(l, "mate_codigo"));
            res.add(obj("cont_correlativo", s(l, "cont_correlativo"), "mate_codigo", s(l, "mate_codigo"), "mate_nombre", s(m, "mate_nombre"),
                    "mate_medida", s(m, "mate_medida"), "mate_skucliente", s(m, "mate_skucliente"), "mate_cantidad", s(l, "cantidad"),
                    "mate_precio", StockRutas.precio(s, empresa, s(l, "mate_codigo")), "mate_lote", s(l, "lote"),
                    "alma_stock", num(StockRutas.stock(s, empresa, p.p("tipo_perfil"), p.p("codi_perfil"), s(l, "mate_codigo"), null))));
        }
        return s.lista("datos", res);
    }

    /**
     * F codigo, opc (A approve, R reject), actual, txtNivelAprobacion, vgCodEmp, vgCodUse: {"estado":"1"} done,
     * "4" the order no longer waits at that level, "0" the user is not an approver of that level.
     */
    private static String procesar(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp"), nivel = p.p("txtNivelAprobacion");
        JsonObject x = pedido(s, empresa, p.p("codigo"));
        if (x == null || !aprueba(s, empresa, p.p("vgCodUse"), nivel)) return estado("0");
        if (!s(x, "estado").equals("0") || !s(x, "n1").equals(nivel)) return estado("4");
        Map<String, String> registro = s.guardar("logistica/procesar_pedidos_materiales", p);
        String sufijo = nivel.equals("1") ? "" : nivel;
        x.addProperty("aprueba" + sufijo + "_usuario", p.p("vgCodUse"));
        x.addProperty("aprueba" + sufijo + "_fecha", ahora());
        int ultimo = 0;
        for (JsonElement e : aprobadores(s, empresa)) ultimo = Math.max(ultimo, Integer.parseInt(s(e.getAsJsonObject(), "nivel")));
        if (p.p("opc").equals("R")) {
            x.addProperty("estado", "8");
        } else if (Integer.parseInt(nivel) >= ultimo) {
            x.addProperty("estado", "1");
        } else {
            x.addProperty("n1", String.valueOf(Integer.parseInt(nivel) + 1));
        }
        registro.put("estado_pedido", s(x, "estado"));
        registro.put("nivel_pedido", s(x, "n1"));
        return estado("1");
    }

    /** A line of an order that still waits for approval. */
    private static JsonObject lineaPendiente(BackendServer s, String empresa, String correlativo) {
        JsonObject l = linea(s, empresa, correlativo);
        JsonObject x = l == null ? null : pedido(s, empresa, s(l, "regi_codigo"));
        return x != null && s(x, "estado").equals("0") ? l : null;
    }

    /** F vgCodEmp, codsec, cantidad: {"estado":"1"} the line's quantity lowered; "0" above the ordered one, not above 0 or not pending. */
    private static String actualizarCantidad(BackendServer s, BackendServer.Peticion p) {
        JsonObject l = lineaPendiente(s, p.p("vgCodEmp"), p.p("codsec"));
        BigDecimal cantidad = dec(p.p("cantidad"));
        if (l == null || cantidad == null || cantidad.signum() <= 0 || cantidad.compareTo(dec(s(l, "cantidad"))) > 0) return estado("0");
        s.guardar("logistica/actualizar_cantidad_pedidos", p);
        l.addProperty("cantidad", num(cantidad));
        return estado("1");
    }

    /** F codsec, vgCodEmp: {"estado":"1"} the line is removed from its pending order, "0" otherwise. */
    private static String eliminarLinea(BackendServer s, BackendServer.Peticion p) {
        JsonObject l = lineaPendiente(s, p.p("vgCodEmp"), p.p("codsec"));
        if (l == null) return estado("0");
        s.guardar("logistica/eliminar_material_item_pedido", p);
        tabla(s, "pedidos_detalle").remove(l);
        return estado("1");
    }

    /** F vgCodEmp, codreg, tipo: {"datos":[DocumentosAdjuntos]} attached to that record. */
    private static String documentos(BackendServer s, BackendServer.Peticion p) {
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("documentos_adjuntos", d -> s(d, "cod_empresa").equals(p.p("vgCodEmp")) && s(d, "tipo").equals(p.p("tipo"))
                && s(d, "codreg").equals(p.p("codreg")))) {
            JsonObject d = e.getAsJsonObject();
            res.add(obj("comentario", s(d, "comentario"), "archivo", s(d, "archivo"), "registro_usuario", s(d, "registro_usuario"),
                    "registro_fecha", s(d, "registro_fecha"), "link", s.documento(s(d, "link"), "Pedido " + s(d, "codreg"), s(d, "comentario"))));
        }
        return s.lista("datos", res);
    }
}
