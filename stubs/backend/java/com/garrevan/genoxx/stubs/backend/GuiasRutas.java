package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.garrevan.genoxx.stubs.backend.BackendServer.contiene;
import static com.garrevan.genoxx.stubs.backend.BackendServer.igual;
import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;
import static com.garrevan.genoxx.stubs.backend.BackendServer.s;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the guide jobs: sign received guides, guard
 * control. Data in guias.json (guides with their receiver, carrier and lines); signatures and controls live in memory.
 */
final class GuiasRutas {

    private GuiasRutas() {
    }

    static void registrar(BackendServer s) {
        s.semilla("guias.json");

        // ---- Firmar guías ----
        s.ruta("app/listar_guias_movimientos", p -> guiasPorFirmar(s, p));
        s.ruta("app/listar_detalle_movimiento_almacen", p -> materialesGuia(s, p));
        s.ruta("app/grabar_firma_guia", p -> firmarGuia(s, p));

        // ---- Control de vigilancia ----
        s.ruta("app/get_almacen_tipo_perfil", p -> s.lista("datos", s.filas("tipos_perfil_almacen", x -> true)));
        s.ruta("app/get_guia_movimientos", p -> buscarGuias(s, p));
        s.ruta("app/get_guia_detalle_movimiento", p -> detalleGuia(s, p));
        s.ruta("app/grabar_control_vigilancia", p -> grabarControl(s, p));
    }

    private static String comprobante(JsonObject g) { return s(g, "docu_serie") + "-" + s(g, "docu_numero"); }

    private static JsonObject guia(BackendServer s, String empresa, String codigo) {
        return s.fila("guias", g -> s(g, "cod_empresa").equals(empresa) && !codigo.isEmpty() && s(g, "regi_codigo").equals(codigo));
    }

    private static JsonArray lineas(BackendServer s, String empresa, String codigo) {
        return s.filas("guias_detalle", d -> s(d, "cod_empresa").equals(empresa) && s(d, "regi_codigo").equals(codigo));
    }

    private static JsonObject material(BackendServer s, String empresa, String codigo) {
        JsonObject m = s.fila("materiales", x -> s(x, "cod_empresa").equals(empresa) && s(x, "mate_codigo").equals(codigo));
        return m == null ? new JsonObject() : m;
    }

    private static boolean critico(BackendServer s, String empresa, String codigo) {
        return s.fila("materiales_criticos", x -> s(x, "cod_empresa").equals(empresa) && s(x, "mate_codigo").equals(codigo)) != null;
    }

    private static String nombre(BackendServer s, String tabla, String clave, String valor, String campo) {
        JsonObject x = s.fila(tabla, f -> s(f, clave).equals(valor));
        return x == null ? "" : s(x, campo);
    }

    /** F vgCodEmp, txtCodigoPerfil (the receiver), txtNroComprobante ("serie-numero", part of it, or ""): unsigned guides as GuiasKts. */
    private static String guiasPorFirmar(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonArray datos = new JsonArray();
        for (JsonElement e : s.filas("guias", g -> s(g, "cod_empresa").equals(empresa) && !p.p("txtCodigoPerfil").isEmpty()
                && s(g, "receptor").equals(p.p("txtCodigoPerfil")) && s(g, "firmado").equals("0")
                && contiene(p.p("txtNroComprobante"), comprobante(g), s(g, "regi_codigo")))) {
            JsonObject g = e.getAsJsonObject();
            JsonObject proyecto = s.fila("proyectos", x -> s(x, "cod_empresa").equals(empresa) && s(x, "proy_codigo").equals(s(g, "proy_codigo")));
            JsonObject almacen = s.fila("almacenes", x -> s(x, "cod_empresa").equals(empresa) && s(x, "alma_codigo").equals(s(g, "alma_codigo")));
            datos.add(obj("regi_codigo", s(g, "regi_codigo"), "docu_tipo", s(g, "docu_tipo"),
                    "nom_docu_tipo", nombre(s, "tipos_documento", "docu_tipo", s(g, "docu_tipo"), "nom_docu_tipo"),
                    "docu_serie", s(g, "docu_serie"), "docu_numero", s(g, "docu_numero"), "docu_fecha", s(g, "docu_fecha"), "regi_tipo", s(g, "regi_tipo"),
                    "proy_alias", proyecto == null ? "" : s(proyecto, "proy_alias"), "oper_tipo", s(g, "oper_tipo"),
                    "nom_oper_tipo", nombre(s, "tipos_operacion", "oper_tipo", s(g, "oper_tipo"), "nom_oper_tipo"),
                    "alma_codigo", s(g, "alma_codigo"), "alma_nombre", almacen == null ? "" : s(almacen, "alma_nombre"),
                    "requiere_obra", s(g, "requiere_obra"), "obra_codigo", s(g, "obra_codigo"), "anotaciones", s(g, "anotaciones")));
        }
        return s.lista("datos", datos);
    }

    /** F vgCodEmp, codreg: the guide's lines as MaterialGuias. */
    private static String materialesGuia(BackendServer s, BackendServer.Peticion p) {
        JsonArray datos = new JsonArray();
        for (JsonElement e : lineas(s, p.p("vgCodEmp"), p.p("codreg"))) {
            JsonObject d = e.getAsJsonObject();
            JsonObject m = material(s, p.p("vgCodEmp"), s(d, "mate_codigo"));
            datos.add(obj("mate_codigo", s(d, "mate_codigo"), "mate_nombre", s(m, "mate_nombre"), "mate_medida", s(m, "mate_medida"),
                    "mate_cantidad", s(d, "cantidad"), "mate_series", s(d, "series"), "mate_lote", s(d, "lote")));
        }
        return s.lista("datos", datos);
    }

    /**
     * F vgCodEmp, vgCodUse, txtCodigoPerfil, firma (base64), codreg: the receiver signs an unsigned guide, which then
     * leaves the list. "1" signed, "2" no signature, "0" not this user's guide or already signed.
     */
    private static String firmarGuia(BackendServer s, BackendServer.Peticion p) {
        if (p.p("firma").isEmpty()) return "2";
        JsonObject g = guia(s, p.p("vgCodEmp"), p.p("codreg"));
        if (g == null || s.usuario(p.p("vgCodUse"), p.p("vgCodEmp")) == null || p.p("txtCodigoPerfil").isEmpty()
                || !s(g, "receptor").equals(p.p("txtCodigoPerfil")) || !s(g, "firmado").equals("0")) return "0";
        g.addProperty("firmado", "1");
        g.addProperty("firma_usuario", p.p("vgCodUse"));
        g.addProperty("firma_fecha", BackendServer.ahora());
        s.guardar("app/grabar_firma_guia", p);
        return "1";
    }

    /**
     * F vgCodEmp, txtSearch, [txtFecha yyyy-MM-dd: guides of that day], [txtCodigoPerfil: the carrier]: guides as Guias
     * (the scan sends only the company and the text). mate_critico "1" when a line carries a critical material.
     */
    private static String buscarGuias(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonArray datos = new JsonArray();
        for (JsonElement e : s.filas("guias", g -> s(g, "cod_empresa").equals(empresa) && igual(p.p("txtFecha"), s(g, "docu_fecha"))
                && igual(p.p("txtCodigoPerfil"), s(g, "transportista")) && contiene(p.p("txtSearch"), comprobante(g), s(g, "regi_codigo")))) {
            JsonObject g = e.getAsJsonObject();
            boolean critica = false;
            for (JsonElement d : lineas(s, empresa, s(g, "regi_codigo"))) critica |= critico(s, empresa, s(d.getAsJsonObject(), "mate_codigo"));
            datos.add(obj("regi_codigo", s(g, "regi_codigo"), "docu_tipo_para", nombre(s, "tipos_documento", "docu_tipo", s(g, "docu_tipo"), "nom_docu_tipo"),
                    "docu_serie", s(g, "docu_serie"), "docu_numero", s(g, "docu_numero"), "docu_fecha", s(g, "docu_fecha"), "mate_critico", critica ? "1" : "0"));
        }
        return s.lista("datos", datos);
    }

    /** F vgCodEmp, txtCodGuia (regi_codigo): the guide's lines as Movimientos, critical ones with mate_critico "1". */
    private static String detalleGuia(BackendServer s, BackendServer.Peticion p) {
        JsonArray datos = new JsonArray();
        for (JsonElement e : lineas(s, p.p("vgCodEmp"), p.p("txtCodGuia"))) {
            JsonObject d = e.getAsJsonObject();
            datos.add(obj("mate_codigo", s(d, "mate_codigo"), "mate_nombre", s(material(s, p.p("vgCodEmp"), s(d, "mate_codigo")), "mate_nombre"),
                    "mate_cantidad", s(d, "cantidad"), "mate_critico", critico(s, p.p("vgCodEmp"), s(d, "mate_codigo")) ? "1" : "0"));
        }
        return s.lista("datos", datos);
    }

    /**
     * J vgCodEmp, txtCodGuia ("A, B": regi_codigo or the typed "serie-numero"), txtTipoPerfil, txtTipoRegistro (I/S),
     * txtCodigoPerfil, registro_usuario, txtComentario, txtTipoArchivo, coordx, coordy, fotos (the photo list as text):
     * stores the control with the guides it names (a guide named twice, chosen and typed, counts once); "1" stored, "2"
     * refused (unknown guide, type or user, no photo).
     */
    private static String grabarControl(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        List<String> codigos = new ArrayList<>();
        for (String texto : p.p("txtCodGuia").split(",")) {
            String t = texto.trim();
            JsonObject g = s.fila("guias", x -> s(x, "cod_empresa").equals(empresa) && !t.isEmpty()
                    && (s(x, "regi_codigo").equalsIgnoreCase(t) || comprobante(x).equalsIgnoreCase(t)));
            if (g == null) return "2";
            if (!codigos.contains(s(g, "regi_codigo"))) codigos.add(s(g, "regi_codigo"));
        }
        if (!p.p("txtTipoRegistro").matches("[IS]") || p.p("txtCodigoPerfil").isEmpty() || !p.p("fotos").contains("fotos")
                || s.fila("tipos_perfil_almacen", x -> s(x, "cod_para").equals(p.p("txtTipoPerfil"))) == null
                || s.usuario(p.p("registro_usuario"), empresa) == null) return "2";
        Map<String, String> registro = s.guardar("app/grabar_control_vigilancia", p);
        registro.put("guias", String.join(",", codigos));
        registro.put("fecha", BackendServer.ahora());
        return "1";
    }
}
