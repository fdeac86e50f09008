package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.garrevan.genoxx.stubs.backend.BackendServer.ahora;
import static com.garrevan.genoxx.stubs.backend.BackendServer.contiene;
import static com.garrevan.genoxx.stubs.backend.BackendServer.igual;
import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;
import static com.garrevan.genoxx.stubs.backend.BackendServer.s;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the works jobs: works execution and its query,
 * activities, civil works. Data in obras.json: the works assigned to each technician (obras_asignadas), the work activities
 * per project with their family and subfamily (obras_actividades; cont_campo06 "CIERRE" closes the work), the technician's
 * timesheet activities per country (obras_actividades_tecnico; una_vez_dia "1" = once a day) and situations, earlier
 * executions and timesheet records (obras_registros; an empty fecha is today), the civil works with their four tasks and who does each
 * (obras_trabajos_civiles) and the floor types. What the app saves is added to obras_registros' in-memory list.
 */
final class ObrasRutas {

    static final String EJECUCION = "app/save_obra_ejecutada", ACTIVIDAD = "app/save_actividad_tecnico",
            ACTUALIZAR = "app/update_actividad_tecnico", TRABAJO_CIVIL = "app/save_trabajo_civil";

    private ObrasRutas() {
    }

    static void registrar(BackendServer s) {
        s.semilla("obras.json");
        // Earlier records (seed) and those saved here: executions and timesheet activities, the rows the query lists.
        List<JsonObject> registros = new ArrayList<>();
        for (JsonElement e : s.filas("obras_registros", r -> true)) {
            if (s(e.getAsJsonObject(), "fecha").isEmpty()) e.getAsJsonObject().addProperty("fecha", dmy(ahora().substring(0, 10)));
            registros.add(e.getAsJsonObject());
        }

        s.ruta("app/get_obras_asignadas", p -> obrasAsignadas(s, p));
        s.ruta(EJECUCION, p -> saveEjecucion(s, p, registros));
        s.ruta("app/get_actividades_situacion_obras", p -> {
            JsonObject r = new JsonObject();
            r.add("actividades", actividadesTecnico(s, p.p("txtPais")));
            r.add("situacion", s.filas("obras_situaciones", x -> true));
            return r.toString();
        });
        s.ruta("app/get_actividades_combo", p -> s.lista("datos", actividadesTecnico(s, p.p("txtPais"))));
        s.ruta(ACTIVIDAD, p -> saveActividad(s, p, registros));
        // The app sends no fields: the tenant's own company and country answer.
        s.ruta("app/get_actividades_obras", p -> {
            JsonObject empresa = s.empresaPropia();
            JsonArray datos = new JsonArray();
            JsonArray datos2 = new JsonArray();
            for (JsonElement e : actividadesTecnico(s, s(empresa, "pais"))) {
                JsonObject a = e.getAsJsonObject();
                datos.add(obj("cod_para", s(a, "cont_parametro"), "nom_para", s(a, "cont_campo01")));
                datos2.add(obj("cont_parametro", s(a, "cont_parametro"), "cont_campo01", s(a, "cont_campo01")));
            }
            for (JsonElement e : s.filas("obras_actividades", a -> s(a, "cod_empresa").equals(s(empresa, "cod_empresa")))) datos2.add(e);
            JsonObject r = new JsonObject();
            r.add("datos", datos);
            r.add("datos2", datos2);
            return r.toString();
        });
        s.ruta("app/get_lista_ejecucion_obras", p -> s.lista("datos", listaEjecucion(s, p, registros)));
        // F vgCodEmp, txtCodigoPerfil, txtActividad, txtHoraFin: the end of the worker's open record of that activity today.
        s.ruta(ACTUALIZAR, p -> {
            for (JsonObject r : registros) {
                if (s(r, "cod_empresa").equals(p.p("vgCodEmp")) && s(r, "trab_codigo").equals(p.p("txtCodigoPerfil")) && s(r, "fecha").equals(dmy(ahora().substring(0, 10)))
                        && s(r, "cod_actividad").equals(p.p("txtActividad")) && s(r, "cod_registro_obra").isEmpty() && s(r, "hora_fin").equals("0")
                        && minutos(p.p("txtHoraFin")) > minutos(s(r, "hora_inicio"))) {
                    r.addProperty("hora_fin", p.p("txtHoraFin"));
                    s.guardar(ACTUALIZAR, p);
                    return "1";
                }
            }
            return "0";
        });
        s.ruta("app/get_trabajos_civiles_asignadas", p -> {
            JsonArray datos = new JsonArray();
            for (JsonElement e : s.filas("obras_trabajos_civiles", t -> s(t, "cod_empresa").equals(p.p("vgCodEmp"))
                    && !tareasPendientes(t, p.p("txtCodigoPerfil")).isEmpty())) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.remove("cod_empresa");
                t.addProperty("proy_alias", s(proyecto(s, p.p("vgCodEmp"), s(t, "proy_codigo")), "proy_alias"));
                datos.add(t);
            }
            JsonObject r = new JsonObject();
            r.add("datos", datos);
            r.add("tipo_piso", s.filas("obras_tipo_piso", x -> true));
            return r.toString();
        });
        s.ruta(TRABAJO_CIVIL, p -> saveTrabajoCivil(s, p));
    }

    private static JsonObject proyecto(BackendServer s, String empresa, String codigo) {
        return s.fila("proyectos", x -> s(x, "cod_empresa").equals(empresa) && s(x, "proy_codigo").equals(codigo));
    }

    // ---- Ejecución de obras ----

    private static JsonObject obra(BackendServer s, String empresa, String regiCodigo) {
        return s.fila("obras_asignadas", o -> s(o, "cod_empresa").equals(empresa) && s(o, "regi_codigo").equals(regiCodigo));
    }

    /**
     * F vgCodEmp, txtCodigoPerfil, txtPais: the technician's works (both states; the app filters), the activities of their
     * projects (actividades2) and those activities' families and subfamilies.
     */
    private static String obrasAsignadas(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonArray datos = new JsonArray();
        Set<String> proyectos = new LinkedHashSet<>();
        for (JsonElement e : s.filas("obras_asignadas", o -> s(o, "cod_empresa").equals(empresa) && !p.p("txtCodigoPerfil").isEmpty()
                && s(o, "trab_codigo").equals(p.p("txtCodigoPerfil")))) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("cod_empresa");
            o.remove("trab_codigo");
            o.addProperty("proy_alias", s(proyecto(s, empresa, s(o, "proy_codigo")), "proy_alias"));
            datos.add(o);
            proyectos.add(s(o, "proy_codigo"));
        }
        JsonArray actividades = new JsonArray();
        Set<String> familias = new LinkedHashSet<>();
        Set<String> subfamilias = new LinkedHashSet<>();
        JsonArray familia = new JsonArray();
        JsonArray subfamilia = new JsonArray();
        for (JsonElement e : s.filas("obras_actividades", a -> s(a, "cod_empresa").equals(empresa) && proyectos.contains(s(a, "cont_campo05")))) {
            JsonObject a = e.getAsJsonObject();
            actividades.add(a);
            if (familias.add(s(a, "familia"))) familia.add(obj("familia", s(a, "familia")));
            if (subfamilias.add(s(a, "familia") + "|" + s(a, "subfamilia"))) subfamilia.add(obj("subfamilia", s(a, "subfamilia"), "familia", s(a, "familia")));
        }
        JsonObject r = new JsonObject();
        r.add("datos", datos);
        r.add("actividades2", actividades);
        r.add("familia", familia);
        r.add("subfamilia", subfamilia);
        return r.toString();
    }

    /**
     * J vgCodEmp, txtCodigoPerfil, regi_codigo, cbo_elegido ("activity-cont_campo06"), obse_ejecutado, tramo, cantidad, coordx, coordy,
     * fotos: 1 stored, and a closing activity (CIERRE) marks the work executed; 2 (final, the offline queue keeps it as an error)
     * for a work not pending for this technician, an activity not of its project, no comment or no photo.
     */
    private static String saveEjecucion(BackendServer s, BackendServer.Peticion p, List<JsonObject> registros) {
        JsonObject o = obra(s, p.p("vgCodEmp"), p.p("regi_codigo"));
        String codigo = p.p("cbo_elegido").split("-")[0];
        JsonObject a = o == null ? null : s.fila("obras_actividades", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp"))
                && s(x, "cont_parametro").equals(codigo) && s(x, "cont_campo05").equals(s(o, "proy_codigo")));
        if (o == null || !s(o, "trab_codigo").equals(p.p("txtCodigoPerfil")) || !s(o, "estado_ejecucion").equals("0") || a == null
                || p.p("obse_ejecutado").trim().isEmpty() || fotos(p.p("fotos")).size() == 0) {
            return "2";
        }
        s.guardar(EJECUCION, p).put("registro_fecha", ahora());
        if (s(a, "cont_campo06").equals("CIERRE")) o.addProperty("estado_ejecucion", "1");
        String ahora = ahora();
        JsonObject r = obj("cod_empresa", p.p("vgCodEmp"), "trab_codigo", p.p("txtCodigoPerfil"), "cod_actividad", p.p("cbo_elegido"),
                "cod_registro_obra", p.p("regi_codigo"), "fecha", dmy(ahora.substring(0, 10)), "hora", ahora.substring(11, 16),
                "obse_ejecutado", p.p("obse_ejecutado"), "hora_inicio", "", "hora_fin", "");
        // The query's detail loads the photos as Glide models: data URLs of the JPEGs sent.
        List<String> fotos = fotos(p.p("fotos"));
        for (int i = 0; i < 3; i++) r.addProperty("foto" + (i + 1), i < fotos.size() ? "data:image/jpeg;base64," + fotos.get(i) : "");
        registros.add(r);
        return "1";
    }

    /** The base64 images of a "fotos" field (the app's list of {fotos, desc, codigo}, as text). */
    private static List<String> fotos(String fotos) {
        List<String> res = new ArrayList<>();
        try {
            for (JsonElement f : JsonParser.parseString(fotos).getAsJsonArray()) if (!s(f.getAsJsonObject(), "fotos").isEmpty()) res.add(s(f.getAsJsonObject(), "fotos"));
        } catch (RuntimeException e) {
            // not a list: no photos
        }
        return res;
    }

    // ---- Actividades del técnico ----

    private static JsonArray actividadesTecnico(BackendServer s, String pais) {
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("obras_actividades_tecnico", a -> igual(pais, s(a, "pais")))) {
            JsonObject a = e.getAsJsonObject();
            res.add(obj("cont_parametro", s(a, "cont_parametro"), "cont_campo01", s(a, "cont_campo01"), "obliga_horas", s(a, "obliga_horas"),
                    "descripcion", s(a, "descripcion")));
        }
        return res;
    }

    /**
     * Two callers. The timesheet tab and the automatic close send txtHoraInicio/txtHoraFin (HH:mm), txtSituacion, txtComentario,
     * turno... and read {"estado", "actividad":[the activity]}; the stand-alone send (EnvioDeActividades) sends only the activity
     * and the position, starts it now (end 0 = open) and reads the bare estado. Estado: 1 stored; 2 a once-a-day activity
     * already recorded today; 3 the same activity less than a minute after the last one; 0 an unknown activity or worker.
     */
    private static String saveActividad(BackendServer s, BackendServer.Peticion p, List<JsonObject> registros) {
        boolean hoja = p.datos.containsKey("txtHoraFin");
        String empresa = p.p("vgCodEmp"), perfil = p.p("txtCodigoPerfil");
        JsonObject e = s.empresa(empresa);
        JsonObject a = s.fila("obras_actividades_tecnico", x -> s(x, "cont_parametro").equals(p.p("txtActividad")) && e != null && s(x, "pais").equals(s(e, "pais")));
        String estado = "1";
        if (a == null || s.trabajador(empresa, perfil) == null) estado = "0";
        String hoy = dmy(ahora().substring(0, 10));
        for (Map<String, String> m : s.saved(ACTIVIDAD)) {
            if (!estado.equals("1") || !empresa.equals(m.get("vgCodEmp")) || !perfil.equals(m.get("txtCodigoPerfil")) || !p.p("txtActividad").equals(m.get("txtActividad"))) continue;
            if (s(a, "una_vez_dia").equals("1") && m.get("registro_fecha").startsWith(ahora().substring(0, 10))) estado = "2";
            else if (System.currentTimeMillis() - milis(m.get("registro_fecha")) < 60_000) estado = "3";
        }
        JsonObject r = null;
        if (estado.equals("1")) {
            s.guardar(ACTIVIDAD, p).put("registro_fecha", ahora());
            r = obj("cod_empresa", empresa, "trab_codigo", perfil, "cod_actividad", p.p("txtActividad"), "cod_registro_obra", "", "fecha", hoy, "hora", "",
                    "obse_ejecutado", p.p("txtComentario"), "hora_inicio", hoja ? p.p("txtHoraInicio").replace(":", ".") : ahora().substring(11, 16).replace(":", "."),
                    "hora_fin", hoja ? p.p("txtHoraFin").replace(":", ".") : "0", "cod_situacion", p.p("txtSituacion"), "foto1", "", "foto2", "", "foto3", "");
            registros.add(r);
        }
        if (!hoja) return estado;
        JsonArray actividad = new JsonArray();
        if (r != null) {
            JsonObject sit = s.fila("obras_situaciones", x -> s(x, "cont_parametro").equals(p.p("txtSituacion")));
            actividad.add(obj("cod_actividad", s(r, "cod_actividad"), "nom_actividad", s(a, "cont_campo01"), "cod_situacion", s(r, "cod_situacion"),
                    "nom_situacion", sit == null ? "" : s(sit, "cont_campo01"), "hora_inicio", s(r, "hora_inicio"), "obse_ejecutado", s(r, "obse_ejecutado")));
        }
        JsonObject res = obj("estado", estado);
        res.add("actividad", actividad);
        return res.toString();
    }

    // ---- Consulta de ejecución ----

    /**
     * F vgCodEmp, txtCodigoPerfil, fecha_inicio, fecha_final (dd/MM/yyyy), cbo_elegido with txtBuscar (NRO1, NRO2, OBS), txtActividad
     * (ACTI) or txtHora (HORA, HH.mm): the technician's executions and activities in those days, as EjecucionATC rows.
     */
    private static JsonArray listaEjecucion(BackendServer s, BackendServer.Peticion p, List<JsonObject> registros) {
        String desde = ymd(p.p("fecha_inicio")), hasta = ymd(p.p("fecha_final")), opcion = p.p("cbo_elegido"), buscar = p.p("txtBuscar");
        JsonArray res = new JsonArray();
        for (JsonObject r : registros) {
            String dia = ymd(s(r, "fecha"));
            if (!s(r, "cod_empresa").equals(p.p("vgCodEmp")) || p.p("txtCodigoPerfil").isEmpty() || !s(r, "trab_codigo").equals(p.p("txtCodigoPerfil"))
                    || dia.compareTo(desde) < 0 || dia.compareTo(hasta) > 0) continue;
            JsonObject o = obra(s, s(r, "cod_empresa"), s(r, "cod_registro_obra"));
            String codigo = s(r, "cod_actividad").split("-")[0];
            boolean pasa;
            switch (opcion) {
                case "NRO1": pasa = o != null && contiene(buscar, s(o, "nro_orden")); break;
                case "NRO2": pasa = o != null && contiene(buscar, s(o, "nro_orden2")); break;
                case "OBS": pasa = contiene(buscar, s(r, "obse_ejecutado")); break;
                case "ACTI": pasa = igual(p.p("txtActividad"), codigo); break;
                case "HORA": pasa = p.p("txtHora").isEmpty() || cubre(r, minutos(p.p("txtHora"))); break;
                default: pasa = true;
            }
            if (!pasa) continue;
            JsonObject a = s.fila("obras_actividades", x -> s(x, "cont_parametro").equals(codigo));
            if (a == null) a = s.fila("obras_actividades_tecnico", x -> s(x, "cont_parametro").equals(codigo));
            boolean abierta = o == null && s(r, "hora_fin").equals("0");
            res.add(obj("cod_actividad", s(r, "cod_actividad"), "nom_actividad", a == null ? "" : s(a, "cont_campo01"),
                    "color", o != null ? "#4ABD0B" : abierta ? "#E6C313" : "#1E88E5", "cod_registro_obra", s(r, "cod_registro_obra"),
                    "nro_orden", o == null ? "" : s(o, "nro_orden"), "nro_orden2", o == null ? "" : s(o, "nro_orden2"), "fecha", s(r, "fecha"),
                    "hora", s(r, "hora"), "obse_ejecutado", s(r, "obse_ejecutado"), "foto1", s(r, "foto1"), "foto2", s(r, "foto2"), "foto3", s(r, "foto3"),
                    "hora_inicio", s(r, "hora_inicio"), "hora_fin", s(r, "hora_fin"), "trab_codigo", s(r, "trab_codigo")));
        }
        return res;
    }

    /** An execution at that hour, or an activity running then (an open one from its start on). */
    private static boolean cubre(JsonObject r, int minuto) {
        if (!s(r, "cod_registro_obra").isEmpty()) return s(r, "hora").startsWith(String.format("%02d:", minuto / 60));
        int fin = s(r, "hora_fin").equals("0") ? 24 * 60 : minutos(s(r, "hora_fin"));
        return minutos(s(r, "hora_inicio")) <= minuto && minuto <= fin;
    }

    /** "HH.mm" or "HH:mm" to minutes of the day. */
    private static int minutos(String hora) {
        String[] partes = hora.split("[.:]");
        try {
            return Integer.parseInt(partes[0]) * 60 + (partes.length > 1 ? Integer.parseInt(partes[1]) : 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String ymd(String fecha) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd/MM/yyyy").parse(fecha));
        } catch (ParseException e) {
            return fecha;
        }
    }

    private static String dmy(String fecha) {
        try {
            return new SimpleDateFormat("dd/MM/yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(fecha));
        } catch (ParseException e) {
            return fecha;
        }
    }

    private static long milis(String fecha) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(fecha).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    // ---- Trabajos civiles ----

    /** The tasks of a civil work this worker may do now: electrical repair first, then the civil repair and the removals it requires. */
    private static List<String> tareasPendientes(JsonObject t, String perfil) {
        List<String> res = new ArrayList<>();
        if (perfil.isEmpty() || !s(t, "estado_ejecucion").equals("0")) return res;
        boolean electrica = s(t, "estado_electrica").equals("1");
        if (!electrica && s(t, "pers_cod_electrica").equals(perfil)) res.add("REP_ELECTRICO");
        if (electrica && s(t, "estado_civil").equals("0") && s(t, "req_repa_civil").equals("1") && s(t, "pers_cod_civil").equals(perfil)) res.add("REP_CIVIL");
        if (electrica && s(t, "estado_desm_electrico").equals("0") && s(t, "req_desm_electrico").equals("1") && s(t, "pers_cod_desm_electrico").equals(perfil)) res.add("DES_ELECTRICO");
        if (electrica && s(t, "estado_civil").equals("1") && s(t, "estado_desm_civil").equals("0") && s(t, "req_desm_civil").equals("1")
                && s(t, "pers_cod_desm_civil").equals(perfil)) res.add("DES_CIVIL");
        return res;
    }

    /**
     * J vgCodEmp, regi_codigo, regi_trabajo, txtCodigoPerfil, registro_usuario, tipo_asignacion, chk_requi_civil, chk_requi_desmonte,
     * txt_panno, cbo_tipo_piso, txt_volumen_desmonte, txtObservacion, coordx, coordy, fotos: 1 stored and the task done (a repair
     * records which further work it requires; the work is executed when nothing required is left); 2 (final) for a task not
     * pending for this worker, no photo, a required civil repair without floor type or a removal without volume.
     */
    private static String saveTrabajoCivil(BackendServer s, BackendServer.Peticion p) {
        String tipo = p.p("tipo_asignacion");
        JsonObject t = s.fila("obras_trabajos_civiles", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")) && s(x, "regi_codigo").equals(p.p("regi_codigo"))
                && s(x, "regi_trabajo").equals(p.p("regi_trabajo")));
        boolean requiere = p.p("chk_requi_civil").equals("1");
        boolean desmonte = tipo.startsWith("DES_");
        if (t == null || !tareasPendientes(t, p.p("txtCodigoPerfil")).contains(tipo) || fotos(p.p("fotos")).size() == 0
                || (requiere && (p.p("cbo_tipo_piso").isEmpty() || p.p("txt_panno").trim().isEmpty()))
                || ((desmonte || p.p("chk_requi_desmonte").equals("1")) && p.p("txt_volumen_desmonte").trim().isEmpty())) {
            return "2";
        }
        s.guardar(TRABAJO_CIVIL, p).put("registro_fecha", ahora());
        switch (tipo) {
            case "REP_ELECTRICO":
                t.addProperty("estado_electrica", "1");
                t.addProperty("req_repa_civil", requiere ? "1" : "0");
                t.addProperty("req_desm_electrico", p.p("chk_requi_desmonte").equals("1") ? "1" : "0");
                break;
            case "REP_CIVIL":
                t.addProperty("estado_civil", "1");
                t.addProperty("req_desm_civil", requiere ? "1" : "0");
                break;
            case "DES_ELECTRICO":
                t.addProperty("estado_desm_electrico", "1");
                break;
            default:
                t.addProperty("estado_desm_civil", "1");
        }
        boolean falta = (s(t, "req_repa_civil").equals("1") && !s(t, "estado_civil").equals("1"))
                || (s(t, "req_desm_electrico").equals("1") && !s(t, "estado_desm_electrico").equals("1"))
                || (s(t, "req_desm_civil").equals("1") && !s(t, "estado_desm_civil").equals("1"));
        if (!falta) t.addProperty("estado_ejecucion", "1");
        return "1";
    }
}
