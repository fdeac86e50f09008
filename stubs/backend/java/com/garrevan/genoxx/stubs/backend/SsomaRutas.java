package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.garrevan.genoxx.stubs.backend.BackendServer.contiene;
import static com.garrevan.genoxx.stubs.backend.BackendServer.igual;
import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;
import static com.garrevan.genoxx.stubs.backend.BackendServer.arreglo;
import static com.garrevan.genoxx.stubs.backend.BackendServer.s;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the safety inspection jobs (SSOMA): assigned
 * inspections, query, history, discharges, and the prevention and quality inspections started from the menu.
 *
 * Its data is ssoma.json: the inspection catalog with its question groups and questions (a question's "hallazgo" is
 * the answer that makes it a finding), the operative supervisors, the areas, the work orders, the executed inspections
 * and the vehicle inspections of the history. The assignments are seed.json's inspecciones_asignadas, the same rows
 * login's validaciones_depuesde_login reads: a saved inspection that names its assignment (txtCorrelativo) counts one
 * more done there, so the pending obligatory inspections of a user shrink as they are done.
 * Dates go and come as the app writes them, dd/MM/yyyy.
 */
final class SsomaRutas {

    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final BackendServer s;
    /** The executed inspections: the seed's and those the app saves. */
    private final JsonArray inspecciones;
    private int ultimoNumero;

    private SsomaRutas(BackendServer s) {
        this.s = s;
        inspecciones = s.filas("inspecciones", i -> true);
        for (JsonElement e : inspecciones) ultimoNumero = Math.max(ultimoNumero, Integer.parseInt(s(e.getAsJsonObject(), "numero_inspeccion")));
    }

    static void registrar(BackendServer s) {
        s.semilla("ssoma.json");
        SsomaRutas r = new SsomaRutas(s);
        r.agregarMenu();
        s.ruta("app/get_inspecciones_tipo", r::tipos);
        s.ruta("app/get_inspecciones_ssoma", r::inspeccionesDeMenu);
        s.ruta("app/get_inspecciones_asignadas", r::asignadas);
        s.ruta("app/get_inspecciones_ejecutadas", r::ejecutadas);
        s.ruta("app/save_autogenera_inspeccion", r::autogenera);
        s.ruta("app/get_supervisores_inspecciones_operativos", r::supervisores);
        s.ruta("app/get_consultar_ordenes", r::ordenes);
        s.ruta("app/get_preguntas_inspecciones_ssoma", r::preguntas);
        s.ruta("app/save_inspecciones_ssoma", r::guardarInspeccion);
        s.ruta("app/get_link_inspeccion", r::link);
        s.ruta("app/get_consultas_de_inspecciones", r::consulta);
        s.ruta("app/get_descargos_inspecciones", r::descargos);
        s.ruta("app/obtener_preguntas_requieren_descargo", r::preguntasDescargo);
        s.ruta("app/save_descargo_inspecciones", r::guardarDescargo);
        s.ruta("app/get_inspecciones_historial", r::historial);
    }

    /** The menu options of the inspections started from the menu (menu_ssoma) join their group of seed.json's menu once. */
    private void agregarMenu() {
        for (JsonElement e : s.filas("menu_ssoma", m -> true)) {
            JsonObject m = e.getAsJsonObject();
            JsonObject grupo = s.fila("menu", g -> s(g, "menu_codigo").equals(s(m, "grupo")));
            if (grupo == null) continue;
            boolean esta = false;
            for (JsonElement sub : grupo.getAsJsonArray("subMenus")) esta |= s(sub.getAsJsonObject(), "menu_fileapp").equals(s(m, "menu_fileapp"));
            if (!esta) grupo.getAsJsonArray("subMenus").add(obj("menu_codigo", s(m, "menu_codigo"), "menu_nombre", s(m, "menu_nombre"),
                    "menu_fileapp", s(m, "menu_fileapp"), "menu_icoapp", s(m, "menu_icoapp")));
        }
    }

    // ---- utilidades ----

    private static int numero(String valor) {
        try {
            return Integer.parseInt(valor.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static LocalDate fecha(String dmy) {
        try {
            return LocalDate.parse(dmy.trim(), DMY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The inspections of the catalog a user of that access level may run. */
    private List<JsonObject> catalogo(String empresa, String nivel) {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : s.filas("inspecciones_catalogo", c -> s(c, "cod_empresa").equals(empresa) && numero(s(c, "nivel_minimo")) <= numero(nivel))) {
            res.add(e.getAsJsonObject());
        }
        return res;
    }

    private JsonObject inspeccion(String empresa, String codigo) {
        return s.fila("inspecciones_catalogo", c -> s(c, "cod_empresa").equals(empresa) && s(c, "cod_inspeccion").equals(codigo));
    }

    private JsonObject proyecto(String empresa, String codigo) {
        return s.fila("proyectos", x -> s(x, "cod_empresa").equals(empresa) && s(x, "proy_codigo").equals(codigo));
    }

    /** An inspection of the catalog as TipoInspeccion: tipo_inspeccion carries its registry type, as the app reads it. */
    private static JsonObject tipoInspeccion(JsonObject c) {
        return obj("cod_inspeccion", s(c, "cod_inspeccion"), "nom_inspeccion", s(c, "nom_inspeccion"), "proy_codigo", "", "fecha", "",
                "tipo_inspeccion", s(c, "tipo_registro"), "firma_tecnico", s(c, "firma_tecnico"), "firma_supervisor", s(c, "firma_supervisor"),
                "inc_proyecto", s(c, "inc_proyecto"), "inc_trabajador", s(c, "inc_trabajador"), "trab_escaner", s(c, "trab_escaner"),
                "obliga_preguntas", s(c, "obliga_preguntas"));
    }

    /** An executed inspection as the app's Descargos row. */
    private JsonObject descargo(JsonObject i) {
        String empresa = s(i, "cod_empresa");
        JsonObject c = inspeccion(empresa, s(i, "tipo_inspeccion"));
        JsonObject p = proyecto(empresa, s(i, "proy_codigo"));
        return obj("empr_codigo", empresa, "tipo_inspeccion", s(i, "tipo_inspeccion"), "nom_inspeccion", c == null ? "" : s(c, "nom_inspeccion"),
                "numero_inspeccion", s(i, "numero_inspeccion"), "tipo_registro", s(i, "tipo_registro"), "fecha", s(i, "fecha"),
                "proy_alias", p == null ? "" : s(p, "proy_alias"), "estado", s(i, "estado"),
                "firma_tecnico", c == null ? "0" : s(c, "firma_tecnico"), "firma_supervisor", c == null ? "0" : s(c, "firma_supervisor"),
                "inc_proyecto", c == null ? "0" : s(c, "inc_proyecto"), "inc_trabajador", c == null ? "0" : s(c, "inc_trabajador"),
                "trab_escaner", c == null ? "0" : s(c, "trab_escaner"), "proy_codigo", s(i, "proy_codigo"),
                "cont_correlativo", s(i, "cont_correlativo"), "obliga_preguntas", c == null ? "0" : s(c, "obliga_preguntas"));
    }

    private JsonObject ejecutada(String empresa, String numero) {
        for (JsonElement e : inspecciones) {
            JsonObject i = e.getAsJsonObject();
            if (s(i, "cod_empresa").equals(empresa) && s(i, "numero_inspeccion").equals(numero)) return i;
        }
        return null;
    }

    // ---- combos y listas ----

    /** F vgCodEmp, txtNivelAcceso, vgCodUse: {"datos":[inspections SC, cod_grupo = registry type], "datos2":[registry types SC]} for that level. */
    private String tipos(BackendServer.Peticion p) {
        JsonArray datos = new JsonArray();
        Set<String> registros = new LinkedHashSet<>();
        for (JsonObject c : catalogo(p.p("vgCodEmp"), p.p("txtNivelAcceso"))) {
            datos.add(obj("cod_para", s(c, "cod_inspeccion"), "nom_para", s(c, "nom_inspeccion"), "cod_grupo", s(c, "tipo_registro")));
            registros.add(s(c, "tipo_registro"));
        }
        JsonArray datos2 = new JsonArray();
        for (String r : registros) datos2.add(obj("cod_para", r, "nom_para", r));
        JsonObject res = new JsonObject();
        res.add("datos", datos);
        res.add("datos2", datos2);
        return res.toString();
    }

    /** F vgCodEmp, tipo_inspeccion (registry type), txtNivelAcceso, vgCodUse: {"datos":[TipoInspeccion]}, the inspections run from the menu. */
    private String inspeccionesDeMenu(BackendServer.Peticion p) {
        JsonArray datos = new JsonArray();
        for (JsonObject c : catalogo(p.p("vgCodEmp"), p.p("txtNivelAcceso"))) {
            if (s(c, "de_menu").equals("1") && s(c, "tipo_registro").equals(p.p("tipo_inspeccion"))) datos.add(tipoInspeccion(c));
        }
        return s.lista("datos", datos);
    }

    /** F vgCodEmp, txtCodigoSupervisor, txtFechaActividad: {"datos":[InspeccioneAsignada]}, the supervisor's assignments in force that day. */
    private String asignadas(BackendServer.Peticion p) {
        LocalDate dia = fecha(p.p("txtFechaActividad"));
        JsonArray datos = new JsonArray();
        for (JsonElement e : s.filas("inspecciones_asignadas", a -> s(a, "cod_empresa").equals(p.p("vgCodEmp")) && !p.p("txtCodigoSupervisor").isEmpty()
                && s(a, "codi_supervisor").equals(p.p("txtCodigoSupervisor")) && dia != null
                && !dia.isBefore(LocalDate.parse(s(a, "fecha_desde"))) && !dia.isAfter(LocalDate.parse(s(a, "fecha_hasta"))))) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("cod_empresa");
            a.remove("obligatoria");
            datos.add(a);
        }
        return s.lista("datos", datos);
    }

    /** F vgCodEmp, txtCodigoSupervisor, txtFechaActividad: {"datos":[Descargos] the supervisor made that day, "combo":[areas SC]}. */
    private String ejecutadas(BackendServer.Peticion p) {
        JsonArray datos = new JsonArray();
        for (JsonElement e : inspecciones) {
            JsonObject i = e.getAsJsonObject();
            if (s(i, "cod_empresa").equals(p.p("vgCodEmp")) && !p.p("txtCodigoSupervisor").isEmpty() && s(i, "codi_supervisor").equals(p.p("txtCodigoSupervisor"))
                    && s(i, "fecha").equals(p.p("txtFechaActividad"))) datos.add(descargo(i));
        }
        JsonArray combo = new JsonArray();
        for (JsonElement e : s.filas("areas_inspeccion", a -> s(a, "cod_empresa").equals(p.p("vgCodEmp")))) {
            combo.add(obj("cod_para", s(e.getAsJsonObject(), "cod_para"), "nom_para", s(e.getAsJsonObject(), "nom_para")));
        }
        JsonObject res = new JsonObject();
        res.add("datos", datos);
        res.add("combo", combo);
        return res.toString();
    }

    /**
     * F vgCodEmp, [cboInspecciones, cboTipo, cod_usuario, vgCodUse]: {"datos":[the chosen inspection's set-up], "ruc"}. The app
     * also calls it with the company alone, for the RUC: datos is then empty. An inspection that is not of the chosen type
     * gives an empty datos. An inspection chosen to be auto-generated is recorded.
     */
    private String autogenera(BackendServer.Peticion p) {
        JsonObject empresa = s.empresa(p.p("vgCodEmp"));
        JsonArray datos = new JsonArray();
        JsonObject c = inspeccion(p.p("vgCodEmp"), p.p("cboInspecciones"));
        if (c != null && igual(p.p("cboTipo"), s(c, "tipo_registro"))) {
            datos.add(tipoInspeccion(c));
            s.guardar("app/save_autogenera_inspeccion", p);
        }
        JsonObject res = new JsonObject();
        res.add("datos", datos);
        res.addProperty("ruc", empresa == null ? "" : s(empresa, "ruc"));
        return res.toString();
    }

    /** F vgCodEmp: {"datos":[SC]} the operative supervisors of the company. */
    private String supervisores(BackendServer.Peticion p) {
        JsonArray datos = new JsonArray();
        for (JsonElement e : s.filas("supervisores_operativos", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")))) {
            JsonObject t = s.trabajador(p.p("vgCodEmp"), s(e.getAsJsonObject(), "trab_codigo"));
            if (t != null) datos.add(obj("cod_para", s(t, "trab_codigo"), "nom_para", s(t, "trab_nombre"), "nom_recortado", s(t, "nom_recortado"), "nom_cargo", s(t, "cargo")));
        }
        return s.lista("datos", datos);
    }

    /**
     * F vgCodEmp, txtSearch, txtTipoOrden, [txtProyecto]: {"datos":[Ordenes2]} whose number or client holds the text. The
     * inspection form sends the project's type as txtTipoOrden, the return guide (GuiaDevolucionFragment) the project's code.
     */
    private String ordenes(BackendServer.Peticion p) {
        JsonArray datos = new JsonArray();
        if (p.p("txtSearch").trim().isEmpty()) return s.lista("datos", datos);
        for (JsonElement e : s.filas("ordenes_trabajo", o -> s(o, "cod_empresa").equals(p.p("vgCodEmp"))
                && (igual(p.p("txtTipoOrden"), s(o, "tipo_orden")) || p.p("txtTipoOrden").equals(s(o, "proy_codigo")))
                && igual(p.p("txtProyecto"), s(o, "proy_codigo")) && contiene(p.p("txtSearch"), s(o, "nro_orden"), s(o, "nom_cliente")))) {
            JsonObject o = e.getAsJsonObject();
            datos.add(obj("nro_orden", s(o, "nro_orden"), "direccion", s(o, "direccion"), "nom_cliente", s(o, "nom_cliente"), "rut_cliente", s(o, "rut_cliente"),
                    "agencia", s(o, "agencia"), "fecha_liquidacion", s(o, "fecha_liquidacion"), "comuna", s(o, "comuna")));
        }
        return s.lista("datos", datos);
    }

    /** F vgCodEmp, cod_inspeccion, tipo_inspeccion: {"datos":[GrupoInspeccion], "datos2":[PreguntasInspecciones]} of that inspection. */
    private String preguntas(BackendServer.Peticion p) {
        JsonObject c = inspeccion(p.p("vgCodEmp"), p.p("cod_inspeccion"));
        JsonArray grupos = new JsonArray();
        JsonArray preguntas = new JsonArray();
        if (c != null) {
            grupos = s.filas("inspecciones_grupos", g -> s(g, "cod_inspeccion").equals(s(c, "cod_inspeccion")));
            for (JsonElement e : s.filas("inspecciones_preguntas", q -> s(q, "cod_inspeccion").equals(s(c, "cod_inspeccion")))) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.remove("hallazgo");
                preguntas.add(q);
            }
        }
        JsonObject res = new JsonObject();
        res.add("datos", grupos);
        res.add("datos2", preguntas);
        return res.toString();
    }

    // ---- grabar inspección ----

    /**
     * J vgCodEmp, tipo_inspeccion (the inspection code), txtTipoRegistro, txtCodigoSupervisor, vgCodUse, txtProyecto,
     * txtFechaActividad, txtCorrelativo (the assignment, "" otherwise), txtArea, txtNroOrden, respuestas[], fotos[],
     * firmaSupervisor, txtTrabajadores[{codigo,nombre,firma}], ...: "1" stored, with the answers that are findings; "0" for an
     * unknown inspection, no date, no project where the inspection asks for one, a signature it asks for missing, or an
     * assignment already complete.
     */
    private String guardarInspeccion(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject c = inspeccion(empresa, p.p("tipo_inspeccion"));
        if (c == null || fecha(p.p("txtFechaActividad")) == null) return "0";
        if (s(c, "inc_proyecto").equals("1") && proyecto(empresa, p.p("txtProyecto")) == null) return "0";
        if (s(c, "firma_supervisor").equals("1") && p.p("firmaSupervisor").isEmpty()) return "0";
        if (s(c, "firma_tecnico").equals("1")) {
            for (JsonElement t : arreglo(p.p("txtTrabajadores"))) if (s(t.getAsJsonObject(), "firma").isEmpty()) return "0";
        }
        JsonObject asignacion = p.p("txtCorrelativo").isEmpty() ? null : s.fila("inspecciones_asignadas", a -> s(a, "cod_empresa").equals(empresa)
                && s(a, "codi_asignacion").equals(p.p("txtCorrelativo")) && s(a, "codi_supervisor").equals(p.p("txtCodigoSupervisor")));
        if (asignacion != null && numero(s(asignacion, "cant_ejecutada")) >= numero(s(asignacion, "cant_inspeccion"))) return "0";

        JsonArray hallazgos = new JsonArray();
        for (JsonElement e : arreglo(p.p("respuestas"))) {
            JsonObject r = e.getAsJsonObject();
            JsonObject q = s.fila("inspecciones_preguntas", x -> s(x, "cod_inspeccion").equals(s(c, "cod_inspeccion")) && s(x, "cod_pregunta").equals(s(r, "cod_pregunta")));
            if (q != null && !s(q, "hallazgo").isEmpty() && s(q, "hallazgo").equals(s(r, "resp_pregunta"))) {
                hallazgos.add(obj("cod_grupo", s(q, "cod_grupo"), "cod_pregunta", s(q, "cod_pregunta"), "pregunta", s(q, "pregunta"),
                        "respuesta", s(r, "resp_pregunta"), "trab_codigo", s(r, "trab_codigo")));
            }
        }
        String nro = String.valueOf(++ultimoNumero);
        JsonObject fila = obj("cod_empresa", empresa, "numero_inspeccion", nro, "tipo_inspeccion", s(c, "cod_inspeccion"), "tipo_registro", s(c, "tipo_registro"),
                "fecha", p.p("txtFechaActividad"), "proy_codigo", p.p("txtProyecto"), "estado", hallazgos.size() > 0 ? "CON HALLAZGOS" : "EJECUTADO",
                "codi_supervisor", p.p("txtCodigoSupervisor"), "registro_usuario", p.p("vgCodUse"), "cont_correlativo", nro,
                "area", p.p("txtArea"), "nro_orden", p.p("txtNroOrden"), "codi_asignacion", p.p("txtCorrelativo"));
        fila.add("hallazgos", hallazgos);
        inspecciones.add(fila);
        if (asignacion != null) asignacion.addProperty("cant_ejecutada", String.valueOf(numero(s(asignacion, "cant_ejecutada")) + 1));
        s.guardar("app/save_inspecciones_ssoma", p).put("numero_inspeccion", nro);
        return "1";
    }

    /**
     * F encodeEmpresa, encodeNroInpeccion, encodeTipoRegistro, encodeTipoInspeccion, vgPatchServer: the report's address as raw text,
     * "" when there is no such inspection; the report is a plain page made from the stored inspection when it is opened.
     */
    private String link(BackendServer.Peticion p) {
        JsonObject i = ejecutada(p.p("encodeEmpresa"), p.p("encodeNroInpeccion"));
        if (i == null || !s(i, "tipo_inspeccion").equals(p.p("encodeTipoInspeccion"))) return "";
        return s.archivo("ssoma/reporte_inspeccion/" + s(i, "cod_empresa") + "/" + s(i, "numero_inspeccion"), "text/html; charset=utf-8",
                () -> reporte(i).getBytes(StandardCharsets.UTF_8));
    }

    private String reporte(JsonObject i) {
        JsonObject d = descargo(i);
        JsonObject supervisor = s.trabajador(s(i, "cod_empresa"), s(i, "codi_supervisor"));
        StringBuilder html = new StringBuilder("<html><body><h1>" + s(d, "nom_inspeccion") + " N° " + s(i, "numero_inspeccion") + "</h1>"
                + "<p>Fecha: " + s(i, "fecha") + "</p><p>Proyecto: " + s(d, "proy_alias") + "</p><p>Orden: " + s(i, "nro_orden") + "</p>"
                + "<p>Supervisor: " + (supervisor == null ? s(i, "codi_supervisor") : s(supervisor, "trab_nombre")) + "</p><p>Estado: " + s(i, "estado") + "</p><ul>");
        for (JsonElement h : i.has("hallazgos") ? i.getAsJsonArray("hallazgos") : new JsonArray()) {
            html.append("<li>").append(s(h.getAsJsonObject(), "pregunta")).append(": ").append(s(h.getAsJsonObject(), "respuesta")).append("</li>");
        }
        html.append("</ul>");
        if (i.has("descargo")) html.append("<p>Descargo: ").append(s(i.getAsJsonObject("descargo"), "observacion")).append("</p>");
        return html.append("</body></html>").toString();
    }

    /**
     * F vgCodEmp, fecha_inicio, fecha_final, registro_usuario, txtNivelAcceso, cod_inspeccion, txtCadenaWhere: {"datos":[Descargos]}
     * made in those days, of the chosen inspection or else of the inspections the list names (the codes quoted in
     * txtCadenaWhere); below level 3 only those the user registered.
     */
    private String consulta(BackendServer.Peticion p) {
        LocalDate desde = fecha(p.p("fecha_inicio")), hasta = fecha(p.p("fecha_final"));
        Set<String> codigos = new LinkedHashSet<>();
        if (!p.p("cod_inspeccion").isEmpty()) codigos.add(p.p("cod_inspeccion"));
        else for (Matcher m = Pattern.compile("'([^']*)'").matcher(p.p("txtCadenaWhere")); m.find(); ) codigos.add(m.group(1));
        JsonArray datos = new JsonArray();
        if (desde == null || hasta == null) return s.lista("datos", datos);
        for (JsonElement e : inspecciones) {
            JsonObject i = e.getAsJsonObject();
            LocalDate dia = fecha(s(i, "fecha"));
            if (s(i, "cod_empresa").equals(p.p("vgCodEmp")) && dia != null && !dia.isBefore(desde) && !dia.isAfter(hasta)
                    && (codigos.isEmpty() || codigos.contains(s(i, "tipo_inspeccion")))
                    && (numero(p.p("txtNivelAcceso")) >= 3 || s(i, "registro_usuario").equals(p.p("registro_usuario")))) datos.add(descargo(i));
        }
        return s.lista("datos", datos);
    }

    // ---- descargos ----

    /**
     * F vgCodEmp, txtBuscar, txtCodigoSupervisor, txtNivelAcceso: {"datos":[Descargos], "ruc"}, the inspections with findings
     * still waiting for their discharge; level 3 and up sees the company's, lower levels those the supervisor made.
     */
    private String descargos(BackendServer.Peticion p) {
        JsonArray datos = new JsonArray();
        for (JsonElement e : inspecciones) {
            JsonObject i = e.getAsJsonObject();
            if (!s(i, "cod_empresa").equals(p.p("vgCodEmp")) || !s(i, "estado").equals("CON HALLAZGOS")) continue;
            if (numero(p.p("txtNivelAcceso")) < 3 && !s(i, "codi_supervisor").equals(p.p("txtCodigoSupervisor"))) continue;
            JsonObject d = descargo(i);
            if (contiene(p.p("txtBuscar"), s(d, "numero_inspeccion"), s(d, "nom_inspeccion"), s(d, "proy_alias"))) datos.add(d);
        }
        JsonObject empresa = s.empresa(p.p("vgCodEmp"));
        JsonObject res = new JsonObject();
        res.add("datos", datos);
        res.addProperty("ruc", empresa == null ? "" : s(empresa, "ruc"));
        return res.toString();
    }

    /** A finding as the group the discharge needs a photo of: its question, and the worker when the finding is of one. */
    private JsonObject grupoHallazgo(JsonObject i, JsonObject h, int orden) {
        JsonObject t = s.trabajador(s(i, "cod_empresa"), s(h, "trab_codigo"));
        return obj("cod_inspeccion", s(i, "tipo_inspeccion"), "cod_grupo", s(h, "cod_pregunta") + (t == null ? "" : "-" + s(t, "trab_codigo")),
                "nom_grupo", s(h, "pregunta") + (t == null ? "" : " (" + s(t, "nom_recortado") + ")"), "fotos", "SI", "min", "1", "max", "3",
                "galeria", "1", "orden", String.valueOf(orden));
    }

    /** F vgCodEmp, txtNroInspeccion, tipo_inspeccion, txtTipoRegistro: {"datos":[GrupoInspeccion]}, one per finding still to discharge. */
    private String preguntasDescargo(BackendServer.Peticion p) {
        JsonObject i = ejecutada(p.p("vgCodEmp"), p.p("txtNroInspeccion"));
        JsonArray datos = new JsonArray();
        if (i != null && s(i, "tipo_inspeccion").equals(p.p("tipo_inspeccion")) && s(i, "estado").equals("CON HALLAZGOS")) {
            int orden = 0;
            for (JsonElement h : i.getAsJsonArray("hallazgos")) datos.add(grupoHallazgo(i, h.getAsJsonObject(), ++orden));
        }
        return s.lista("datos", datos);
    }

    /**
     * J vgCodEmp, tipo_inspeccion, txtCodigoSupervisor, txtNroInspeccion, txtTipoRegistro, txtObservacion, fotos (the text of a
     * list of {fotos,desc,codigo}), coordx, coordy: "1" the discharge is stored and the inspection leaves the list; "0" for no
     * such inspection waiting for one, no comment, or a finding without a photo named after it.
     */
    private String guardarDescargo(BackendServer.Peticion p) {
        JsonObject i = ejecutada(p.p("vgCodEmp"), p.p("txtNroInspeccion"));
        if (i == null || !s(i, "tipo_inspeccion").equals(p.p("tipo_inspeccion")) || !s(i, "estado").equals("CON HALLAZGOS")) return "0";
        if (p.p("txtObservacion").trim().isEmpty()) return "0";
        Set<String> descripciones = new LinkedHashSet<>();
        JsonArray fotos = arreglo(p.p("fotos"));
        for (JsonElement f : fotos) if (!s(f.getAsJsonObject(), "fotos").isEmpty()) descripciones.add(s(f.getAsJsonObject(), "desc"));
        int orden = 0;
        for (JsonElement h : i.getAsJsonArray("hallazgos")) {
            if (!descripciones.contains(s(grupoHallazgo(i, h.getAsJsonObject(), ++orden), "nom_grupo"))) return "0";
        }
        i.addProperty("estado", "DESCARGADO");
        i.add("descargo", obj("observacion", p.p("txtObservacion"), "usuario", p.p("txtCodigoSupervisor"), "fotos", String.valueOf(fotos.size()),
                "fecha", BackendServer.ahora()));
        s.guardar("app/save_descargo_inspecciones", p);
        return "1";
    }

    // ---- historial de inspecciones vehiculares ----

    /**
     * The vehicle inspections: the seed's, and the checklists saved through save_inspecciones_vehicular; a saved one is
     * observed when one of its answers is the last option its question offers (MALO, NO).
     */
    private List<JsonObject> vehiculares() {
        List<JsonObject> res = new ArrayList<>();
        for (JsonElement e : s.filas("inspecciones_vehiculares", v -> true)) res.add(e.getAsJsonObject());
        List<Map<String, String>> guardadas = s.saved("app/save_inspecciones_vehicular");
        for (int k = 0; k < guardadas.size(); k++) {
            Map<String, String> m = guardadas.get(k);
            String nro = m.getOrDefault("numero_inspeccion", String.valueOf(9001 + k));
            JsonObject sup = s.trabajador(m.getOrDefault("vgCodEmp", ""), m.getOrDefault("txtCodigoSupervisor", ""));
            String dia = m.getOrDefault("txtFecha", "");
            if (dia.matches("\\d{4}-\\d{2}-\\d{2}.*")) dia = dia.substring(8, 10) + "/" + dia.substring(5, 7) + "/" + dia.substring(0, 4);
            String registro = m.getOrDefault("txtTipoRegistro", "");
            res.add(obj("cod_empresa", m.getOrDefault("vgCodEmp", ""), "placa", m.getOrDefault("placa", ""), "tipo_inspeccion", m.getOrDefault("tipo_inspeccion", ""),
                    "nombre_inspeccion", registro.equals("CHECKLIST") ? "CHECKLIST VEHICULAR" : registro, "numero_inspeccion", nro,
                    "fecha", dia.length() >= 10 ? dia.substring(0, 10) : dia,
                    "codi_inspector", m.getOrDefault("txtCodigoSupervisor", ""), "tipo_perfil_inspector", m.getOrDefault("txtTipoPerfil", ""),
                    "conductor", m.getOrDefault("txtCodigoPerfil", ""), "tipo_registro", registro,
                    "codi_supervisor", m.getOrDefault("txtCodigoSupervisor", ""), "supervisor", sup == null ? "" : s(sup, "trab_nombre"), "observado", observado(m),
                    "coordenada_x", m.getOrDefault("coordx", ""), "coordenada_y", m.getOrDefault("coordy", ""),
                    "nom_situacion", registro, "tipo_situacion", registro, "cod_registro", nro,
                    "proy_codigo", m.getOrDefault("txtProyecto", ""), "unid_codigo", m.getOrDefault("txtUnidadNegocio", ""), "cont_correlativo", nro));
        }
        return res;
    }

    private String observado(Map<String, String> m) {
        JsonArray respuestas = new JsonArray();
        for (JsonElement e : arreglo(m.getOrDefault("respuestas", ""))) if (e.isJsonArray()) respuestas.addAll(e.getAsJsonArray()); else respuestas.add(e);
        for (JsonElement e : respuestas) {
            JsonObject r = e.getAsJsonObject();
            JsonObject q = s.fila("flota_preguntas", x -> s(x, "cod_empresa").equals(m.getOrDefault("vgCodEmp", "")) && s(x, "codigo").equals(s(r, "cod_pregunta"))
                    && s(x, "tipo_inspeccion").equals(m.getOrDefault("tipo_inspeccion", "")));
            String[] opciones = q == null ? new String[0] : s(q, "rpta").split(",");
            if (opciones.length > 1 && opciones[opciones.length - 1].equals(s(r, "resp_pregunta"))) return "1";
        }
        return "0";
    }

    /**
     * F vgCodEmp, nro_placa, txtBusFechasDesde, txtBusFechasHasta: {"datos":[InspeccionesHistorial] of that plate in those
     * days, "rut" of the company, "existe_placa" "NO" for a plate the company does not have}. Each row listed gets its
     * printable page at flota/imprimir_inspeccion_vehicular/{base64 of its number}.
     */
    private String historial(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        boolean existe = s.fila("vehiculos", v -> s(v, "cod_empresa").equals(empresa) && s(v, "placa").equalsIgnoreCase(p.p("nro_placa").trim())) != null;
        LocalDate desde = fecha(p.p("txtBusFechasDesde")), hasta = fecha(p.p("txtBusFechasHasta"));
        JsonArray datos = new JsonArray();
        for (JsonObject v : existe ? vehiculares() : new ArrayList<JsonObject>()) {
            LocalDate dia = fecha(s(v, "fecha"));
            if (!s(v, "cod_empresa").equals(empresa) || !s(v, "placa").equalsIgnoreCase(p.p("nro_placa").trim())) continue;
            if (dia == null || (desde != null && dia.isBefore(desde)) || (hasta != null && dia.isAfter(hasta))) continue;
            JsonObject fila = v.deepCopy();
            fila.remove("cod_empresa");
            datos.add(fila);
            String clave = Base64.getEncoder().encodeToString(s(v, "numero_inspeccion").getBytes(StandardCharsets.UTF_8));
            s.ruta("flota/imprimir_inspeccion_vehicular/" + clave, q -> imprimir(v, q));
        }
        JsonObject e = s.empresa(empresa);
        JsonObject res = new JsonObject();
        res.add("datos", datos);
        res.addProperty("rut", e == null ? "" : s(e, "ruc"));
        res.addProperty("existe_placa", existe ? "SI" : "NO");
        return res.toString();
    }

    /** POST vgCodUse, vgCodEmp, vgEmpRuc, vgPais: the printable page of one vehicle inspection, for a user of its company. */
    private String imprimir(JsonObject v, BackendServer.Peticion p) {
        if (!p.p("vgCodEmp").equals(s(v, "cod_empresa")) || s.usuario(p.p("vgCodUse"), p.p("vgCodEmp")) == null) return "<html><body>No autorizado</body></html>";
        JsonObject e = s.empresa(s(v, "cod_empresa"));
        return "<html><body><h1>" + s(v, "nombre_inspeccion") + " N° " + s(v, "numero_inspeccion") + "</h1>"
                + "<p>" + (e == null ? "" : s(e, "nom_empresa")) + " - " + p.p("vgEmpRuc") + "</p>"
                + "<p>Placa: " + s(v, "placa") + "</p><p>Fecha: " + s(v, "fecha") + "</p>"
                + "<p>Inspector: " + s(v, "supervisor") + "</p><p>Conductor: " + s(v, "conductor") + "</p>"
                + "<p>Estado: " + (s(v, "observado").equals("0") ? "CONFORME" : "OBSERVADO") + "</p></body></html>";
    }
}
