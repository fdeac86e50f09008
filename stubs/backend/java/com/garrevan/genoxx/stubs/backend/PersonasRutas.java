package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;
import static com.garrevan.genoxx.stubs.backend.BackendServer.s;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the people jobs: vacations, attendance, overtime
 * (alargues), documents. Data in personas.json; requests, punches, e-mail checks and alargue updates live in memory.
 */
final class PersonasRutas {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter HORA = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private PersonasRutas() {
    }

    static void registrar(BackendServer s) {
        s.semilla("personas.json");
        // Working tables: the seed rows (shared objects) plus what the app adds.
        JsonArray solicitudes = s.filas("solicitudes_vacaciones", x -> true);
        JsonArray asistencias = s.filas("asistencias", x -> true);
        Random azar = new Random();

        // ---- Vacaciones ----
        s.ruta("app/get_datos_vacaciones", p -> datosVacaciones(s, solicitudes, p));
        s.ruta("app/grabar_solicitud_vacaciones", p -> grabarVacaciones(s, solicitudes, p));
        s.ruta("app/listar_solicitud_vacaciones", p -> listarVacaciones(s, solicitudes, p));
        s.ruta("app/get_link_reporte_vacaciones", p -> linkVacaciones(s, solicitudes, p));

        // ---- Asistencia ----
        s.ruta("app/get_valida_correo_asistencia", p -> validaCorreoAsistencia(s, p));
        s.ruta("app/get_save_correo_asistencia", p -> guardaCorreoAsistencia(s, p, azar));
        s.ruta("app/grabar_asistencia", p -> grabarAsistencia(s, asistencias, p));
        s.ruta("app/get_horas_asistencias", p -> horasAsistencia(s, asistencias, p));

        // ---- Alargues ----
        s.ruta("app/listar_alargues", p -> listarAlargues(s, p));
        s.ruta("app/update_alargue", p -> updateAlargue(s, p));

        // ---- Documentos ----
        s.ruta("app/listar_documentos_prevencion_trabajador", p -> documentosPrevencion(s, p));
        s.ruta("rrhh/listar_documentos_sgi", p -> documentosSgi(s, p));
    }

    // ---- Vacaciones ----

    private static JsonObject datosTrabajador(BackendServer s, String empresa, String trabajador) {
        return s.fila("vacaciones_trabajadores", v -> s(v, "cod_empresa").equals(empresa) && !trabajador.isEmpty() && s(v, "trab_codigo").equals(trabajador));
    }

    /** The company's holidays (by its country) in this year and the next four, as {dia, mes, anno} without zero padding. */
    private static JsonArray feriados(BackendServer s, String empresa) {
        JsonObject e = s.empresa(empresa);
        JsonArray res = new JsonArray();
        int anno = LocalDate.now().getYear();
        for (int a = anno; a <= anno + 4; a++) {
            for (JsonElement f : s.filas("feriados", f -> e != null && s(f, "pais").equals(s(e, "pais")))) {
                res.add(obj("dia", s(f.getAsJsonObject(), "dia"), "mes", s(f.getAsJsonObject(), "mes"), "anno", String.valueOf(a)));
            }
        }
        return res;
    }

    private static boolean rechazada(JsonObject sol) { return s(sol, "estado").equals("4"); }

    /**
     * F vgCodEmp, txtCodigoPerfil: the worker's balance data, holidays, the notice days and the days already requested
     * (not rejected) since fecha_tope; the last two travel as JSON strings.
     */
    private static String datosVacaciones(BackendServer s, JsonArray solicitudes, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject v = datosTrabajador(s, empresa, p.p("txtCodigoPerfil"));
        JsonObject regla = s.fila("vacaciones_reglas", r -> s(r, "cod_empresa").equals(empresa));
        JsonArray datos = new JsonArray();
        int solicitados = 0;
        if (v != null) {
            JsonObject t = s.trabajador(empresa, s(v, "trab_codigo"));
            JsonObject proyecto = t == null ? null : s.fila("proyectos", x -> s(x, "cod_empresa").equals(empresa) && s(x, "proy_codigo").equals(s(t, "proy_codigo")));
            JsonObject d = v.deepCopy();
            d.remove("cod_empresa");
            d.addProperty("nom_trabajador", t == null ? "" : s(t, "trab_nombre"));
            d.addProperty("trab_documento", t == null ? "" : s(t, "trab_documento"));
            d.addProperty("nom_cargo", t == null ? "" : s(t, "cargo"));
            d.addProperty("usua_perfil", s(v, "trab_codigo"));
            d.addProperty("usua_proyecto1", t == null ? "" : s(t, "proy_codigo"));
            d.addProperty("proy_alias", proyecto == null ? "" : s(proyecto, "proy_alias"));
            d.addProperty("trab_encargado", s(v, "cod_responsable"));
            d.addProperty("fecha_actual", LocalDate.now().format(ISO));
            datos.add(d);
            LocalDateTime tope = LocalDateTime.parse(s(v, "fecha_tope"), HORA);
            for (JsonElement e : solicitudes) {
                JsonObject sol = e.getAsJsonObject();
                if (s(sol, "empr_codigo").equals(empresa) && s(sol, "trab_codigo").equals(s(v, "trab_codigo")) && !rechazada(sol)
                        && !LocalDateTime.parse(s(sol, "fecha_inicio"), HORA).isBefore(tope)) {
                    solicitados += Integer.parseInt(s(sol, "dias"));
                }
            }
        }
        JsonObject r = new JsonObject();
        r.add("datos", datos);
        r.add("dias_festivos", feriados(s, empresa));
        r.addProperty("dias_anticipacion", obj("grupo", regla == null ? "0" : s(regla, "dias_anticipacion")).toString());
        r.addProperty("dias_solicitados", obj("dias_soli", String.valueOf(solicitados)).toString());
        r.addProperty("show_dias_pendientes", regla != null && s(regla, "show_dias_pendientes").equals("1"));
        return r.toString();
    }

    private static LocalDate fecha(String texto, DateTimeFormatter formato) {
        try {
            return LocalDate.parse(texto.trim().length() > 10 ? texto.trim().substring(0, 10) : texto.trim(), formato);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * F vgCodEmp, vgCodUse, txtCodigoPerfil, txtFechaInicio, txtFechaFin (yyyy-MM-dd), txtDiasVacaciones, firma:
     * "1" stored (estado 1, pending), "2" no direct boss, "4" no project lead, "3" overlaps a request not rejected, "0" bad data.
     */
    private static String grabarVacaciones(BackendServer s, JsonArray solicitudes, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject v = datosTrabajador(s, empresa, p.p("txtCodigoPerfil"));
        LocalDate inicio = fecha(p.p("txtFechaInicio"), ISO);
        LocalDate fin = fecha(p.p("txtFechaFin"), ISO);
        if (v == null || inicio == null || fin == null || fin.isBefore(inicio) || p.p("firma").isEmpty()
                || !p.p("txtDiasVacaciones").matches("[1-9][0-9]*")) return "0";
        if (s(v, "cod_responsable").isEmpty()) return "2";
        if (s(v, "cod_jefeproyecto").isEmpty()) return "4";
        for (JsonElement e : solicitudes) {
            JsonObject sol = e.getAsJsonObject();
            if (s(sol, "empr_codigo").equals(empresa) && s(sol, "trab_codigo").equals(s(v, "trab_codigo")) && !rechazada(sol)
                    && !inicio.isAfter(fecha(s(sol, "fecha_final"), ISO)) && !fin.isBefore(fecha(s(sol, "fecha_inicio"), ISO))) return "3";
        }
        Map<String, String> registro = s.guardar("app/grabar_solicitud_vacaciones", p);
        String codigo = String.format("V%07d", 101 + solicitudes.size());
        registro.put("regi_codigo", codigo);
        JsonObject sol = obj("regi_codigo", codigo, "empr_codigo", empresa, "trab_codigo", s(v, "trab_codigo"), "dias", p.p("txtDiasVacaciones"),
                "fecha_inicio", inicio.atStartOfDay().format(HORA), "fecha_final", fin.atStartOfDay().format(HORA), "estado", "1",
                "registro_usuario", p.p("vgCodUse"), "registro_fecha", LocalDateTime.now().format(HORA), "comentario", "");
        sol.addProperty("firma", p.p("firma"));
        solicitudes.add(sol);
        return "1";
    }

    /**
     * F vgCodEmp, vgCodTrab, txtBusFechas ("dd/MM/yyyy - dd/MM/yyyy", on the request's registration date), txtNroSolicitud
     * (when given, that request whatever its date): {"datos":[ListVacaciones], "dias_festivos":[Feriados]}.
     */
    private static String listarVacaciones(BackendServer s, JsonArray solicitudes, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        String[] rango = p.p("txtBusFechas").split(" - ");
        LocalDate desde = rango.length == 2 ? fecha(rango[0], DMY) : null;
        LocalDate hasta = rango.length == 2 ? fecha(rango[1], DMY) : null;
        String numero = p.p("txtNroSolicitud").trim();
        JsonObject t = s.trabajador(empresa, p.p("vgCodTrab"));
        JsonObject v = datosTrabajador(s, empresa, p.p("vgCodTrab"));
        JsonArray datos = new JsonArray();
        for (JsonElement e : solicitudes) {
            JsonObject sol = e.getAsJsonObject();
            if (t == null || !s(sol, "empr_codigo").equals(empresa) || !s(sol, "trab_codigo").equals(p.p("vgCodTrab"))) continue;
            if (!numero.isEmpty() ? !s(sol, "regi_codigo").equalsIgnoreCase(numero)
                    : desde == null || hasta == null || fecha(s(sol, "registro_fecha"), ISO).isBefore(desde) || fecha(s(sol, "registro_fecha"), ISO).isAfter(hasta)) continue;
            JsonObject d = sol.deepCopy();
            d.remove("firma");
            JsonObject estado = s.fila("estados_vacaciones", x -> s(x, "estado").equals(s(sol, "estado")));
            d.addProperty("nom_estado", estado == null ? "" : s(estado, "nom_estado"));
            d.addProperty("nombre_trab", s(t, "trab_nombre"));
            d.addProperty("cod_responsable", v == null ? "" : s(v, "cod_responsable"));
            d.addProperty("nom_responsable", v == null ? "" : s(v, "nom_responsable"));
            d.addProperty("cod_jefeproyecto", v == null ? "" : s(v, "cod_jefeproyecto"));
            d.addProperty("nom_jefeproyecto", v == null ? "" : s(v, "nom_jefeproyecto"));
            datos.add(d);
        }
        JsonObject r = new JsonObject();
        r.add("datos", datos);
        r.add("dias_festivos", feriados(s, empresa));
        return r.toString();
    }

    /**
     * F regi_codigo, empr_codigo, trab_codigo (+ the dates the app shows): the raw URL of an approved request's PDF on this server
     * (under the company's url_reporte), made from the stored request; "" otherwise.
     */
    private static String linkVacaciones(BackendServer s, JsonArray solicitudes, BackendServer.Peticion p) {
        JsonObject regla = s.fila("vacaciones_reglas", r -> s(r, "cod_empresa").equals(p.p("empr_codigo")));
        for (JsonElement e : solicitudes) {
            JsonObject sol = e.getAsJsonObject();
            if (regla != null && s(sol, "regi_codigo").equals(p.p("regi_codigo")) && s(sol, "empr_codigo").equals(p.p("empr_codigo"))
                    && s(sol, "trab_codigo").equals(p.p("trab_codigo")) && s(sol, "estado").equals("3")) {
                JsonObject t = s.trabajador(s(sol, "empr_codigo"), s(sol, "trab_codigo"));
                return s.archivo(s(regla, "url_reporte") + s(sol, "regi_codigo") + ".pdf", "application/pdf", () -> BackendServer.pdf(List.of(
                        "Solicitud de vacaciones " + s(sol, "regi_codigo"), t == null ? s(sol, "trab_codigo") : s(t, "trab_nombre"),
                        "Desde " + s(sol, "fecha_inicio") + " hasta " + s(sol, "fecha_final") + ", " + s(sol, "dias") + " dias", "APROBADO")));
            }
        }
        return "";
    }

    // ---- Asistencia ----

    private static JsonObject correoAsistencia(BackendServer s, String empresa, String trabajador) {
        return s.fila("correos_asistencia", c -> s(c, "cod_empresa").equals(empresa) && !trabajador.isEmpty() && s(c, "trab_codigo").equals(trabajador));
    }

    /**
     * F vgCodEmp, txtCodigoPerfil (cod_auxiliar): est "2" unknown worker, "1" e-mail not yet verified (first use), "0" ready;
     * est_asistencia "0" no e-mail, "1" code sent, "2" verified; correo_asistencia; turno [the worker's shift].
     */
    private static String validaCorreoAsistencia(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject t = s.trabajador(empresa, p.p("txtCodigoPerfil"));
        JsonObject c = t == null ? null : correoAsistencia(s, empresa, p.p("txtCodigoPerfil"));
        String estAsistencia = c == null ? "0" : s(c, "est_asistencia");
        JsonObject r = obj("est", t == null ? "2" : estAsistencia.equals("2") ? "0" : "1", "est_asistencia", estAsistencia,
                "correo_asistencia", c == null ? "" : s(c, "correo_asistencia"));
        JsonArray turno = new JsonArray();
        for (JsonElement e : s.filas("turnos", x -> t != null && s(x, "cod_empresa").equals(empresa) && s(x, "trab_codigo").equals(p.p("txtCodigoPerfil")))) {
            JsonObject x = e.getAsJsonObject();
            turno.add(obj("cod_turno", s(x, "cod_turno"), "nom_turno", s(x, "nom_turno"), "horario", s(x, "horario"), "feriado", s(x, "feriado")));
        }
        r.add("turno", turno);
        return r.toString();
    }

    /**
     * F vgCodEmp, txtCodigoPerfil, txtCorreo, txtCodigo, txtEstadoLocal. State "0"/"2": stores the e-mail and a new
     * 5-character code (the real server e-mails it; here it is kept with the stored request as codigo_enviado), answers
     * "1". State "1": "1" when txtCodigo is the code sent (the e-mail is verified), "3" when not. "0" unknown worker or data.
     */
    private static String guardaCorreoAsistencia(BackendServer s, BackendServer.Peticion p, Random azar) {
        String empresa = p.p("vgCodEmp");
        String trabajador = p.p("txtCodigoPerfil");
        if (s.trabajador(empresa, trabajador) == null) return "0";
        JsonObject c = correoAsistencia(s, empresa, trabajador);
        Map<String, String> registro = s.guardar("app/get_save_correo_asistencia", p);
        if (p.p("txtEstadoLocal").equals("1")) {
            if (c == null || !s(c, "est_asistencia").equals("1")) return "0";
            if (!p.p("txtCodigo").trim().equalsIgnoreCase(s(c, "codigo"))) return "3";
            c.addProperty("est_asistencia", "2");
            c.addProperty("codigo", "");
            return "1";
        }
        if (!p.p("txtCorreo").trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || c == null) return "0";
        String letras = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder codigo = new StringBuilder();
        for (int i = 0; i < 5; i++) codigo.append(letras.charAt(azar.nextInt(letras.length())));
        c.addProperty("correo_asistencia", p.p("txtCorreo").trim());
        c.addProperty("codigo", codigo.toString());
        c.addProperty("est_asistencia", "1");
        registro.put("codigo_enviado", codigo.toString());
        return "1";
    }

    private static final String[] MARCAS = {"hor_ingreso", "hor_ingreso_refri", "hor_salida_refri", "hor_salida"};

    /**
     * F vgCodEmp, coordx, coordy, txtTrabajador, vgCodUse, firma, isConexion "1" (the offline queue resends it as a JSON
     * body with isConexion "0" and txtFecha "yyyy-MM-dd HH:mm:ss", the time of the punch): fills the day's next punch
     * (ingreso, ingreso refri, salida refri, salida) with the hour as "H.mm". "1" stored, "2" the exit is already
     * recorded, "3" no shift configured, "0" unknown worker or no signature.
     */
    private static String grabarAsistencia(BackendServer s, JsonArray asistencias, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        String trabajador = p.p("txtTrabajador");
        if (s.trabajador(empresa, trabajador) == null || p.p("firma").isEmpty()) return "0";
        if (s.fila("turnos", x -> s(x, "cod_empresa").equals(empresa) && s(x, "trab_codigo").equals(trabajador)) == null) return "3";
        LocalDateTime momento;
        try {
            momento = p.p("txtFecha").isEmpty() ? LocalDateTime.now() : LocalDateTime.parse(p.p("txtFecha"), HORA);
        } catch (DateTimeParseException e) {
            return "0";
        }
        String dia = momento.toLocalDate().format(ISO);
        JsonObject fila = null;
        for (JsonElement e : asistencias) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "cod_empresa").equals(empresa) && s(a, "trab_codigo").equals(trabajador) && s(a, "fecha").equals(dia)) fila = a;
        }
        if (fila == null) {
            fila = obj("cod_empresa", empresa, "trab_codigo", trabajador, "fecha", dia);
            for (String m : MARCAS) fila.addProperty(m, ".00");
            asistencias.add(fila);
        }
        String siguiente = null;
        for (String m : MARCAS) if (siguiente == null && s(fila, m).equals(".00")) siguiente = m;
        if (siguiente == null) return "2";
        String hora = momento.getHour() + "." + String.format("%02d", momento.getMinute());
        fila.addProperty(siguiente, hora);
        fila.addProperty("coordx", p.p("coordx"));
        fila.addProperty("coordy", p.p("coordy"));
        fila.addProperty("isConexion", p.p("isConexion"));
        Map<String, String> registro = s.guardar("app/grabar_asistencia", p);
        registro.put("marca", siguiente);
        registro.put("hora", hora);
        return "1";
    }

    /** F vgCodEmp, txtTrabajador, txtFecha ("" = today, else dd/MM/yyyy): {"datos":[the day's punches]} or an empty list. */
    private static String horasAsistencia(BackendServer s, JsonArray asistencias, BackendServer.Peticion p) {
        LocalDate dia = p.p("txtFecha").isEmpty() ? LocalDate.now() : fecha(p.p("txtFecha"), DMY);
        JsonArray datos = new JsonArray();
        for (JsonElement e : asistencias) {
            JsonObject a = e.getAsJsonObject();
            if (dia != null && s(a, "cod_empresa").equals(p.p("vgCodEmp")) && s(a, "trab_codigo").equals(p.p("txtTrabajador"))
                    && s(a, "fecha").equals(dia.format(ISO))) {
                JsonObject d = obj("fecha", s(a, "fecha"));
                for (String m : MARCAS) d.addProperty(m, s(a, m));
                datos.add(d);
            }
        }
        return s.lista("datos", datos);
    }

    // ---- Alargues ----

    /** F txtCodigoPerfil (usua_perfil), vgCodEmp: the worker's alargues still to be filled in (estado 0). */
    private static String listarAlargues(BackendServer s, BackendServer.Peticion p) {
        JsonArray datos = new JsonArray();
        for (JsonElement e : s.filas("alargues", a -> s(a, "empr_codigo").equals(p.p("vgCodEmp")) && !p.p("txtCodigoPerfil").isEmpty()
                && s(a, "cod_tecnico").equals(p.p("txtCodigoPerfil")) && s(a, "estado").equals("0"))) {
            JsonObject a = e.getAsJsonObject();
            JsonObject proyecto = s.fila("proyectos", x -> s(x, "cod_empresa").equals(s(a, "empr_codigo")) && s(x, "proy_codigo").equals(s(a, "proy_codigo")));
            JsonObject d = a.deepCopy();
            d.remove("proy_codigo");
            d.addProperty("proy_alias", proyecto == null ? "" : s(proyecto, "proy_alias"));
            datos.add(d);
        }
        return s.lista("datos", datos);
    }

    /** F txtHora, txtNroOrden2 (the remedy number), txtComentario, txtContCorrelativo: fills in a pending alargue; "1" done, "0" refused. */
    private static String updateAlargue(BackendServer s, BackendServer.Peticion p) {
        JsonObject a = s.fila("alargues", x -> s(x, "cont_correlativo").equals(p.p("txtContCorrelativo")));
        if (a == null || !s(a, "estado").equals("0") || !p.p("txtHora").trim().matches("[0-9]+([.,][0-9]+)?")
                || p.p("txtNroOrden2").trim().isEmpty() || p.p("txtComentario").trim().isEmpty()) return "0";
        a.addProperty("horas", p.p("txtHora").trim().replace(',', '.'));
        a.addProperty("nro_remedy", p.p("txtNroOrden2").trim());
        a.addProperty("comentario", p.p("txtComentario").trim());
        a.addProperty("estado", "1");
        s.guardar("app/update_alargue", p);
        return "1";
    }

    // ---- Documentos ----

    /** F vgCodEmp, txtCodigoTrabajador: {"datos":[{nom_grupo, arrHijos:[Documentos]}]}, grouped in seed order. */
    private static String documentosPrevencion(BackendServer s, BackendServer.Peticion p) {
        Map<String, JsonArray> grupos = new LinkedHashMap<>();
        for (JsonElement e : s.filas("documentos_prevencion", d -> s(d, "cod_empresa").equals(p.p("vgCodEmp")) && !p.p("txtCodigoTrabajador").isEmpty()
                && s(d, "trab_codigo").equals(p.p("txtCodigoTrabajador")))) {
            JsonObject d = e.getAsJsonObject();
            grupos.computeIfAbsent(s(d, "grupo"), k -> new JsonArray()).add(obj("cod_documento", s(d, "cod_documento"), "nom_documento", s(d, "nom_documento"),
                    "fecha_vencimiento", s(d, "fecha_vencimiento"), "nom_archivo", s.documento(s(d, "nom_archivo"), s(d, "grupo"), s(d, "nom_documento"))));
        }
        JsonArray datos = new JsonArray();
        for (Map.Entry<String, JsonArray> g : grupos.entrySet()) {
            JsonObject grupo = obj("nom_grupo", g.getKey());
            grupo.add("arrHijos", g.getValue());
            datos.add(grupo);
        }
        return s.lista("datos", datos);
    }

    /**
     * F vgCodEmp, cod_trab: every SGI folder (tipo CAR) and document of the company with its depth (nivel, 1 at the root)
     * and its path ("|name|name" in ruta, "|code|code" in rutacode, "" at the root), plus the worker's profile the app
     * filters the root by: {"datos":[DocumentosSGI], "trabajador":{codi_proyecto, codi_unidad, trab_tipo, trab_cargo, trab_codigo}}.
     */
    private static String documentosSgi(BackendServer s, BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonArray docs = s.filas("documentos_sgi", d -> s(d, "cod_empresa").equals(empresa));
        JsonArray datos = new JsonArray();
        for (JsonElement e : docs) {
            JsonObject d = e.getAsJsonObject().deepCopy();
            d.remove("cod_empresa");
            d.addProperty("url", s.documento(s(d, "url"), s(d, "nombre")));
            StringBuilder ruta = new StringBuilder();
            StringBuilder rutacode = new StringBuilder();
            int nivel = 1;
            String padre = s(d, "referencia");
            while (!padre.isEmpty() && nivel < 20) {
                String codigo = padre;
                JsonObject carpeta = s.fila("documentos_sgi", c -> s(c, "cod_empresa").equals(empresa) && s(c, "codigo").equals(codigo));
                if (carpeta == null) break;
                ruta.insert(0, "|" + s(carpeta, "nombre"));
                rutacode.insert(0, "|" + codigo);
                nivel++;
                padre = s(carpeta, "referencia");
            }
            d.addProperty("nivel", String.valueOf(nivel));
            d.addProperty("ruta", ruta.toString());
            d.addProperty("rutacode", rutacode.toString());
            datos.add(d);
        }
        JsonObject t = s.trabajador(empresa, p.p("cod_trab"));
        JsonObject rrhh = s.fila("trabajadores_rrhh", x -> s(x, "cod_empresa").equals(empresa) && s(x, "trab_codigo").equals(p.p("cod_trab")));
        JsonObject r = new JsonObject();
        r.add("datos", datos);
        r.add("trabajador", t == null ? new JsonObject() : obj("codi_proyecto", s(t, "proy_codigo"), "codi_unidad", rrhh == null ? "" : s(rrhh, "codi_unidad"),
                "trab_tipo", rrhh == null ? "" : s(rrhh, "trab_tipo"), "trab_cargo", s(t, "cargo"), "trab_codigo", s(t, "trab_codigo")));
        return r.toString();
    }
}
