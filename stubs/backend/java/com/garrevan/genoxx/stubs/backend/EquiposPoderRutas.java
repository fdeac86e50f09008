package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.garrevan.genoxx.stubs.backend.BackendServer.ahora;
import static com.garrevan.genoxx.stubs.backend.BackendServer.contiene;
import static com.garrevan.genoxx.stubs.backend.BackendServer.igual;
import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;
import static com.garrevan.genoxx.stubs.backend.BackendServer.s;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the power equipment jobs: assign or return, look up with documents.
 *
 * Data (equipospoder.json): equipos_poder (each piece of equipment), equipos_poder_tipos / equipos_poder_modelos (the
 * search combos; a model's cod_grupo is its type's name), equipos_poder_actividades (assign, return, workshop; relacion =
 * the situations they are offered in), equipos_poder_situaciones (every movement, oldest first; the last one is the
 * equipment's situation, and its holder while tipo_situacion is ASIGNADO), equipos_poder_documentos (attached files).
 * An assignment or return adds a movement.
 */
final class EquiposPoderRutas {

    private final BackendServer s;
    /** equipos_poder_situaciones, growing with each assignment or return. */
    private final JsonArray situaciones;

    private EquiposPoderRutas(BackendServer s) {
        this.s = s;
        this.situaciones = s.filas("equipos_poder_situaciones", x -> true);
    }

    static void registrar(BackendServer s) {
        s.semilla("equipospoder.json");
        EquiposPoderRutas e = new EquiposPoderRutas(s);
        s.ruta("app/listar_equipos_poder", e::listarEquipos);
        s.ruta("app/combo_datos_equipos_poder", e::comboDatos);
        s.ruta("app/listar_documentos_adjuntos_equipos_poder", e::documentos);
        s.ruta("app/combo_situacion_equipos_poder", e::comboSituacion);
        s.ruta("app/grabar_asignacion_devolucion_equipos_poder", e::grabar);
    }

    /** The equipment's last movement, null when it has none. */
    private JsonObject situacion(String empresa, String regiCodigo) {
        JsonObject ultima = null;
        for (JsonElement e : situaciones) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "cod_empresa").equals(empresa) && s(x, "regi_codigo").equals(regiCodigo)) ultima = x;
        }
        return ultima;
    }

    private static boolean asignado(JsonObject sit) {
        return sit != null && s(sit, "tipo_situacion").equals("ASIGNADO");
    }

    /** Name of a worker (PERS) or a contractor (SCON, PROV), empty when unknown. */
    private String nombre(String empresa, String tipo, String codigo) {
        if (codigo.isEmpty()) return "";
        if (tipo.equals("PERS")) {
            JsonObject t = s.trabajador(empresa, codigo);
            return t == null ? "" : s(t, "trab_nombre");
        }
        JsonObject p = s.fila("proveedores", x -> s(x, "cod_empresa").equals(empresa) && s(x, "prov_codigo").equals(codigo));
        return p == null ? "" : s(p, "prov_nombre");
    }

    /** The equipment with the fields of ConsultaEquiposPoder and EquiposPoder: its situation and holder. */
    private JsonObject equipo(JsonObject eq) {
        JsonObject r = eq.deepCopy();
        r.remove("cod_empresa");
        JsonObject sit = situacion(s(eq, "cod_empresa"), s(eq, "regi_codigo"));
        String tipoPerfil = asignado(sit) ? s(sit, "tipo_perfil") : "";
        String codigo = asignado(sit) ? s(sit, "cod_perfil") : "";
        r.addProperty("situacion", sit == null ? "" : s(sit, "situacion"));
        r.addProperty("nom_situacion", sit == null ? "" : s(sit, "nom_situacion"));
        r.addProperty("tipo_situacion", sit == null ? "" : s(sit, "tipo_situacion"));
        r.addProperty("situacion_fecha", sit == null ? "" : s(sit, "fecha"));
        r.addProperty("tipo_perfil", tipoPerfil);
        r.addProperty("cod_perfil", codigo);
        r.addProperty("nom_responsable", nombre(s(eq, "cod_empresa"), tipoPerfil, codigo));
        r.addProperty("registro_usuario", sit == null ? "" : s(sit, "registro_usuario"));
        r.addProperty("registro_fecha", sit == null ? "" : s(sit, "registro_fecha"));
        return r;
    }

    /**
     * The movements offered for the equipment's situation. One made by the holder (input UPD) is offered only to a holder
     * of its profile; without a profile of its own it takes the holder's.
     */
    private JsonArray actividades(JsonObject sit) {
        String actual = sit == null ? "DISPONIBLE" : s(sit, "tipo_situacion");
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("equipos_poder_actividades", a -> Arrays.asList(s(a, "relacion").split(",")).contains(actual))) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            if (s(a, "input").equals("UPD")) {
                if (!asignado(sit) || !(s(a, "perfil").isEmpty() || s(a, "perfil").equals(s(sit, "tipo_perfil")))) continue;
                a.addProperty("perfil", s(sit, "tipo_perfil"));
            }
            res.add(a);
        }
        return res;
    }

    /** F vgCodEmp, txtSerieBus, [cboTipoEquipoBus], [cboEquipoBus], [txtNivelAcceso]: {"datos":[equipment]} by serial or code. */
    private String listarEquipos(BackendServer.Peticion p) {
        JsonArray datos = new JsonArray();
        for (JsonElement e : s.filas("equipos_poder", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")) && contiene(p.p("txtSerieBus"), s(x, "serie"), s(x, "equipo_codigo"))
                && igual(p.p("cboTipoEquipoBus"), s(x, "tipo_equipo")) && igual(p.p("cboEquipoBus"), s(x, "equipo")))) {
            datos.add(equipo(e.getAsJsonObject()));
        }
        return s.lista("datos", datos);
    }

    /** The app sends no fields: {"datos":{"tipo_equipo":[SC], "equipos":[SC, cod_grupo = type name]}} of this server's own company. */
    private String comboDatos(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp").isEmpty() ? s(s.empresaPropia(), "cod_empresa") : p.p("vgCodEmp");
        JsonArray tipos = new JsonArray();
        for (JsonElement e : s.filas("equipos_poder_tipos", x -> s(x, "cod_empresa").equals(empresa)))
            tipos.add(obj("cod_para", s(e.getAsJsonObject(), "cod_para"), "nom_para", s(e.getAsJsonObject(), "nom_para")));
        JsonArray modelos = new JsonArray();
        for (JsonElement e : s.filas("equipos_poder_modelos", x -> s(x, "cod_empresa").equals(empresa))) {
            JsonObject m = e.getAsJsonObject();
            modelos.add(obj("cod_para", s(m, "cod_para"), "nom_para", s(m, "nom_para"), "cod_grupo", s(m, "cod_grupo")));
        }
        JsonObject datos = new JsonObject();
        datos.add("tipo_equipo", tipos);
        datos.add("equipos", modelos);
        JsonObject r = new JsonObject();
        r.add("datos", datos);
        return r.toString();
    }

    /** F vgCodEmp, arr_regi_codigo (JSON array text): {"datos":[DocumentosFlota]} of those pieces of equipment. */
    private String documentos(BackendServer.Peticion p) {
        List<String> codigos = new ArrayList<>();
        if (!p.p("arr_regi_codigo").isEmpty())
            for (JsonElement c : JsonParser.parseString(p.p("arr_regi_codigo")).getAsJsonArray()) codigos.add(c.getAsString());
        JsonArray datos = new JsonArray();
        for (JsonElement e : s.filas("equipos_poder_documentos", d -> s(d, "cod_empresa").equals(p.p("vgCodEmp")) && codigos.contains(s(d, "regi_codigo")))) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.remove("cod_empresa");
            d.addProperty("ruta_archivo", s.documento(s(d, "ruta_archivo"), s(d, "nom_tipo_archivo"), s(d, "desc_archivo")));
            datos.add(d);
        }
        return s.lista("datos", datos);
    }

    /** F vgCodEmp, txtCodInternoBus (regi_codigo): {"combo":[ActividadVehiculo], "datos":{EquiposPoder}} ({} and [] when unknown). */
    private String comboSituacion(BackendServer.Peticion p) {
        JsonObject eq = s.fila("equipos_poder", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")) && s(x, "regi_codigo").equals(p.p("txtCodInternoBus")));
        JsonObject r = new JsonObject();
        r.add("combo", eq == null ? new JsonArray() : actividades(situacion(s(eq, "cod_empresa"), s(eq, "regi_codigo"))));
        r.add("datos", eq == null ? new JsonObject() : equipo(eq));
        return r.toString();
    }

    /**
     * F vgCodEmp, txtUser, fecha, horaInicio, horaFin, codPerfil, actividad, serie, tipoPerfil, horasUso: "1" when the
     * movement is offered for the equipment's situation and the worker or contractor exists (a return must come from the
     * holder; an assignment needs its hours); the movement becomes the equipment's situation. "0" otherwise.
     */
    private String grabar(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject eq = s.fila("equipos_poder", x -> s(x, "cod_empresa").equals(empresa) && !p.p("serie").isEmpty() && s(x, "serie").equals(p.p("serie")));
        if (eq == null) return "0";
        JsonObject sit = situacion(empresa, s(eq, "regi_codigo"));
        JsonObject actividad = null;
        for (JsonElement e : actividades(sit)) if (s(e.getAsJsonObject(), "cod_para").equals(p.p("actividad"))) actividad = e.getAsJsonObject();
        if (actividad == null || nombre(empresa, s(actividad, "perfil"), p.p("codPerfil")).isEmpty()) return "0";
        if (s(actividad, "input").equals("UPD") && !p.p("codPerfil").equals(s(sit, "cod_perfil"))) return "0";
        if (s(actividad, "ischecklist").equals("SI") && (p.p("horaInicio").isEmpty() || p.p("horaFin").isEmpty())) return "0";
        String fecha;
        try {
            fecha = new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd/MM/yyyy").parse(p.p("fecha")));
        } catch (ParseException e) {
            return "0";
        }
        situaciones.add(obj("cod_empresa", empresa, "regi_codigo", s(eq, "regi_codigo"), "fecha", fecha, "hora_inicio", p.p("horaInicio"),
                "hora_fin", p.p("horaFin"), "situacion", s(actividad, "cod_para"), "nom_situacion", s(actividad, "nom_para"),
                "tipo_situacion", s(actividad, "tipo"), "tipo_perfil", s(actividad, "perfil"), "cod_perfil", p.p("codPerfil"),
                "hora_uso", p.p("horasUso"), "registro_usuario", p.p("txtUser"), "registro_fecha", ahora()));
        s.guardar("app/grabar_asignacion_devolucion_equipos_poder", p);
        return "1";
    }
}
