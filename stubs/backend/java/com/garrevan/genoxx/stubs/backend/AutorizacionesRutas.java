package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static com.garrevan.genoxx.stubs.backend.BackendServer.igual;
import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;
import static com.garrevan.genoxx.stubs.backend.BackendServer.arreglo;
import static com.garrevan.genoxx.stubs.backend.BackendServer.s;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the work authorization and municipal permit jobs.
 *
 * Its data is autorizaciones.json: who may request authorizations (autorizacion_perfiles), each worker's supervisor
 * (jefaturas), the combos of the authorization form (parametros_autorizacion, by cod_grupo), the authorizations, and the
 * municipal permits with their states. The app queues both saves (BackupRequest) and the queue posts them as JSON; the
 * answers are the queue's codes: "1" stored (a uniqKey already stored is not stored twice), "2" refused for good.
 *
 * An authorization's photos are kept as the slots that hold one ("1.1" ... "3.2") and answered as paths under the
 * stand-in's base. A seed row may give its dates as minutes before the moment it is read (registro_hace_min,
 * observado_hace_min): the observed authorization of the seed is thus always within the ten minutes the app allows to
 * fix it, while AT-0003, observed long ago, is past them.
 */
final class AutorizacionesRutas {

    /** The photo slots in the app's order, and the field of each. */
    private static final String[] SLOTS = {"1.1", "1.2", "2.1", "2.2", "3.1", "3.2"};
    private static final String[] CAMPOS_FOTO = {"ruta_archivo_foto1", "ruta_archivo_foto1_2", "ruta_archivo_foto2A", "ruta_archivo_foto2B",
            "ruta_archivo_foto3", "ruta_archivo_foto3_2"};
    private static final long DIEZ_MINUTOS = 10 * 60 * 1000L;

    private final BackendServer s;
    /** The authorizations: the seed's and those the app sends. */
    private final JsonArray autorizaciones;
    private int ultimo;

    private AutorizacionesRutas(BackendServer s) {
        this.s = s;
        autorizaciones = s.filas("autorizaciones", a -> true);
        ultimo = autorizaciones.size();
    }

    static void registrar(BackendServer s) {
        s.semilla("autorizaciones.json");
        AutorizacionesRutas r = new AutorizacionesRutas(s);
        s.ruta("app/obtener_perfil_usuario", r::perfil);
        s.ruta("app/get_parametros_autorizacion", r::parametros);
        s.ruta("app/get_proyecto_usuario", r::proyectoUsuario);
        s.ruta("app/obtener_supervisor", r::supervisor);
        s.ruta("app/listar_autorizacion_trabajos", r::listar);
        s.ruta("app/save_autorizacion_trabajos", r::guardar);
        s.ruta("app/update_autorizacion_observada", r::levantarObservacion);
        s.ruta("app/sincronizar_permisos_municipales", r::sincronizarPermisos);
        s.ruta("app/save_permisos_municipales", r::guardarPermiso);
    }

    // ---- utilidades ----

    private static Date leer(String formato, String valor) {
        try {
            return new SimpleDateFormat(formato).parse(valor.trim());
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** A date of a row: its own field, or "minutes before now" when the seed gives it so. */
    private static String fechaDe(JsonObject a, String campo, String haceMin, String formato) {
        if (!s(a, haceMin).isEmpty()) return new SimpleDateFormat(formato).format(new Date(System.currentTimeMillis() - Long.parseLong(s(a, haceMin)) * 60_000L));
        return s(a, campo);
    }

    private JsonObject proyecto(String empresa, String codigo) {
        return s.fila("proyectos", x -> s(x, "cod_empresa").equals(empresa) && s(x, "proy_codigo").equals(codigo));
    }

    private JsonObject parametro(String empresa, String grupo, String codigo) {
        return s.fila("parametros_autorizacion", x -> s(x, "cod_empresa").equals(empresa) && s(x, "cod_grupo").equals(grupo) && s(x, "cod_para").equals(codigo));
    }

    /** The worker's supervisor (jefaturas), or null. */
    private JsonObject jefe(String empresa, String trabajador) {
        JsonObject j = s.fila("jefaturas", x -> s(x, "cod_empresa").equals(empresa) && s(x, "trab_codigo").equals(trabajador));
        return j == null ? null : s.trabajador(empresa, s(j, "super_codigo"));
    }

    private JsonObject autorizacion(String empresa, String codigo) {
        for (JsonElement e : autorizaciones) {
            JsonObject a = e.getAsJsonObject();
            if (s(a, "cod_empresa").equals(empresa) && s(a, "regi_codigo").equals(codigo)) return a;
        }
        return null;
    }

    /** The slots of a posted photo list (one entry per slot, in order) that hold a photo. */
    private static JsonArray slotsConFoto(String fotos) {
        JsonArray res = new JsonArray();
        JsonArray lista = arreglo(fotos);
        for (int k = 0; k < lista.size() && k < SLOTS.length; k++) {
            if (!s(lista.get(k).getAsJsonObject(), "fotos").trim().isEmpty()) res.add(SLOTS[k]);
        }
        return res;
    }

    /** Serves each posted photo of an authorization at its slot's address. */
    private void servirFotos(String codigo, String fotos) {
        JsonArray lista = arreglo(fotos);
        for (int k = 0; k < lista.size() && k < SLOTS.length; k++) {
            String imagen = s(lista.get(k).getAsJsonObject(), "fotos").trim();
            if (!imagen.isEmpty()) s.foto("archivos/autorizaciones/" + codigo + "/" + SLOTS[k] + ".jpg", imagen);
        }
    }

    private static boolean tiene(JsonArray lista, String valor) {
        for (JsonElement e : lista) if (e.getAsString().equals(valor)) return true;
        return false;
    }

    /** An authorization as the app's AutorizacionTrabajos. */
    private JsonObject comoApp(JsonObject a) {
        String empresa = s(a, "cod_empresa");
        JsonObject p = proyecto(empresa, s(a, "proy_codigo"));
        JsonObject etapa = parametro(empresa, "ETAPAS_TRABAJO", s(a, "etapa"));
        JsonObject jefe = jefe(empresa, s(a, "trab_codigo"));
        String leyenda = etapa == null ? "" : s(etapa, "nom_recortado");
        JsonObject r = obj("regi_codigo", s(a, "regi_codigo"), "nro_orden", s(a, "nro_orden"), "proy_codigo", s(a, "proy_codigo"),
                "proy_nombre", p == null ? "" : s(p, "proy_alias"), "super_cod", jefe == null ? "" : s(jefe, "trab_codigo"),
                "nom_supervisor", jefe == null ? "" : s(jefe, "trab_nombre"), "jefe_cuadrilla_cod", s(a, "trab_codigo"),
                "coordenada_x", s(a, "coordenada_x"), "coordenada_y", s(a, "coordenada_y"), "registro_usuario", s(a, "registro_usuario"),
                "registro_fecha", fechaDe(a, "registro_fecha", "registro_hace_min", "yyyy-MM-dd HH:mm:ss"),
                "motivo_rechazo", s(a, "motivo_rechazo"), "rechazo_usuario", s(a, "rechazo_usuario"), "rechazo_fecha", s(a, "rechazo_fecha"),
                "aprueba_usuario", s(a, "aprueba_usuario"), "aprueba_fecha", s(a, "aprueba_fecha"), "pregunta1", s(a, "pregunta1"),
                "pregunta2", s(a, "pregunta2"), "nom_etapa", etapa == null ? "" : s(etapa, "nom_para"),
                "detalle_etapa", leyenda.contains(":") ? leyenda.substring(leyenda.indexOf(':') + 1).trim() : leyenda, "estado", s(a, "estado"),
                "pregunta_poste", s(a, "pregunta_poste"), "pierrat", s(a, "pierrat"), "escalera_pierrat", s(a, "escalera_pierrat"),
                "riesgo", s(a, "riesgo"), "fotos_obs", s(a, "fotos_obs"), "comentario_obs", s(a, "comentario_obs"), "usuario_obs", s(a, "usuario_obs"),
                "fecha_obs", fechaDe(a, "fecha_obs", "observado_hace_min", "yyyy-MM-dd HH:mm:ss.SSS"), "ruta_archivo_foto2", "");
        JsonArray fotos = a.has("fotos") ? a.getAsJsonArray("fotos") : new JsonArray();
        for (int k = 0; k < SLOTS.length; k++) {
            r.addProperty(CAMPOS_FOTO[k], tiene(fotos, SLOTS[k]) ? s.foto("archivos/autorizaciones/" + s(a, "regi_codigo") + "/" + SLOTS[k] + ".jpg") : "");
        }
        return r;
    }

    // ---- autorización de trabajos ----

    /** F cod_trabajador (the app sends the login name): {"perfil"} of the module, "" for a user not enabled. */
    private String perfil(BackendServer.Peticion p) {
        JsonObject f = s.fila("autorizacion_perfiles", x -> s(x, "usuario").equalsIgnoreCase(p.p("cod_trabajador")));
        return obj("perfil", f == null ? "" : s(f, "perfil")).toString();
    }

    /** F txtTipoProyecto, vgCodEmp, txtEstado: {"proyectos":[Proyectos], "parametros_autorizacion":[SC, cod_grupo = the form's combo]}. */
    private String parametros(BackendServer.Peticion p) {
        JsonArray proyectos = new JsonArray();
        for (JsonElement e : s.filas("proyectos", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")) && igual(p.p("txtTipoProyecto"), s(x, "proy_tipo"))
                && igual(p.p("txtEstado"), s(x, "proy_estado")))) {
            JsonObject x = e.getAsJsonObject();
            proyectos.add(obj("proy_codigo", s(x, "proy_codigo"), "proy_alias", s(x, "proy_alias"), "proy_tipo", s(x, "proy_tipo")));
        }
        JsonArray combos = new JsonArray();
        for (JsonElement e : s.filas("parametros_autorizacion", x -> s(x, "cod_empresa").equals(p.p("vgCodEmp")))) {
            JsonObject x = e.getAsJsonObject();
            combos.add(obj("cod_para", s(x, "cod_para"), "nom_para", s(x, "nom_para"), "cod_grupo", s(x, "cod_grupo"),
                    "nom_recortado", s(x, "nom_recortado"), "nom_cargo", s(x, "nom_cargo")));
        }
        JsonObject res = new JsonObject();
        res.add("proyectos", proyectos);
        res.add("parametros_autorizacion", combos);
        return res.toString();
    }

    /** F vgCodTrab, vgCodEmp: {"datos":[{"proy_nombre"}]} the worker's project, named as the projects combo shows it (its alias). */
    private String proyectoUsuario(BackendServer.Peticion p) {
        JsonObject t = s.trabajador(p.p("vgCodEmp"), p.p("vgCodTrab"));
        JsonObject x = t == null ? null : proyecto(p.p("vgCodEmp"), s(t, "proy_codigo"));
        JsonArray datos = new JsonArray();
        if (x != null) datos.add(obj("proy_codigo", s(x, "proy_codigo"), "proy_nombre", s(x, "proy_alias")));
        return s.lista("datos", datos);
    }

    /** F vgCodEmp, vgCodTrab: {"datos":{"super_codigo","nom_supervisor"}}, empty values for a worker with no supervisor. */
    private String supervisor(BackendServer.Peticion p) {
        JsonObject j = jefe(p.p("vgCodEmp"), p.p("vgCodTrab"));
        JsonObject res = new JsonObject();
        res.add("datos", obj("super_codigo", j == null ? "" : s(j, "trab_codigo"), "nom_supervisor", j == null ? "" : s(j, "trab_nombre")));
        return res.toString();
    }

    /**
     * F vgCodEmp, vgCodUse, fecha_inicio, fecha_final (dd/MM/yyyy), txtEstado, txtProyCodigo: {"datos":[AutorizacionTrabajos]}
     * the user registered in those days, newest first; the first row also carries cantidad_observados, how many of the
     * user's authorizations are observed (estado "3") whatever their date.
     */
    private String listar(BackendServer.Peticion p) {
        Date desde = leer("dd/MM/yyyy", p.p("fecha_inicio"));
        Date hasta = leer("dd/MM/yyyy", p.p("fecha_final"));
        JsonArray datos = new JsonArray();
        int observados = 0;
        for (int k = autorizaciones.size() - 1; k >= 0; k--) {
            JsonObject a = autorizaciones.get(k).getAsJsonObject();
            if (!s(a, "cod_empresa").equals(p.p("vgCodEmp")) || !s(a, "registro_usuario").equalsIgnoreCase(p.p("vgCodUse"))) continue;
            if (s(a, "estado").equals("3")) observados++;
            JsonObject r = comoApp(a);
            Date dia = leer("yyyy-MM-dd", s(r, "registro_fecha"));
            if (desde == null || hasta == null || dia == null || dia.before(desde) || dia.after(hasta)) continue;
            if (igual(p.p("txtEstado"), s(a, "estado")) && igual(p.p("txtProyCodigo"), s(a, "proy_codigo"))) datos.add(r);
        }
        if (datos.size() > 0) datos.get(0).getAsJsonObject().addProperty("cantidad_observados", observados);
        return s.lista("datos", datos);
    }

    /**
     * J (queued) vgCodEmp, vgCodTrab, vgCodUse, txtNroOrden, txtProyCodigo, txtEtapa, txtPostes, txtPierrat, txtEscaleraPierrat,
     * fotos_pierrat, txtRiesgo, fotos (six slots), cantidadFotosPermitidas, txtPregunta1, txtPregunta2, coordx, coordy, uniqKey,
     * txtFecha: "1" stored as PENDIENTE, "2" for an unknown project or stage, no order number, or fewer photos than the stage
     * asks for. Work on poles that are not concrete, or with the ladder on a Pierrat, is stored already rejected.
     */
    private String guardar(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        for (JsonElement e : autorizaciones) {
            if (!p.p("uniqKey").isEmpty() && s(e.getAsJsonObject(), "uniqKey").equals(p.p("uniqKey"))) return "1";
        }
        if (proyecto(empresa, p.p("txtProyCodigo")) == null || parametro(empresa, "ETAPAS_TRABAJO", p.p("txtEtapa")) == null
                || p.p("txtNroOrden").trim().isEmpty()) return "2";
        JsonArray fotos = slotsConFoto(p.p("fotos"));
        int pedidas = p.p("cantidadFotosPermitidas").isEmpty() ? 0 : Integer.parseInt(p.p("cantidadFotosPermitidas"));
        if (fotos.size() < pedidas) return "2";
        Date cuando = leer("yyyy-MM-dd HH:mm:ss", p.p("txtFecha"));
        String fecha = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cuando == null ? new Date() : cuando);
        String codigo = String.format("AT-%04d", ++ultimo);
        JsonObject a = obj("cod_empresa", empresa, "regi_codigo", codigo, "estado", "0", "registro_usuario", p.p("vgCodUse"), "registro_fecha", fecha,
                "nro_orden", p.p("txtNroOrden").trim(), "proy_codigo", p.p("txtProyCodigo"), "trab_codigo", p.p("vgCodTrab"), "etapa", p.p("txtEtapa"),
                "pregunta_poste", p.p("txtPostes"), "pierrat", p.p("txtPierrat"), "escalera_pierrat", p.p("txtEscaleraPierrat"), "riesgo", p.p("txtRiesgo"),
                "pregunta1", p.p("txtPregunta1"), "pregunta2", p.p("txtPregunta2"), "coordenada_x", p.p("coordx"), "coordenada_y", p.p("coordy"),
                "uniqKey", p.p("uniqKey"));
        a.add("fotos", fotos);
        if (p.p("txtPostes").equals("NO") || p.p("txtEscaleraPierrat").equals("SI")) {
            a.addProperty("estado", "2");
            a.addProperty("motivo_rechazo", p.p("txtPostes").equals("NO") ? "Los postes no son de hormigón: trabajo en altura no autorizado"
                    : "No se autoriza apoyar la escalera en el Pierrat");
            a.addProperty("rechazo_usuario", "SISTEMA");
            a.addProperty("rechazo_fecha", fecha);
        }
        autorizaciones.add(a);
        servirFotos(codigo, p.p("fotos"));
        s.guardar("app/save_autorizacion_trabajos", p).put("regi_codigo", codigo);
        return "1";
    }

    /**
     * J (queued) vgCodEmp, regi_codigo, vgCodUse, txtFecha (when the user fixed it), fotos (six slots): "1" the observed photos
     * are replaced and the authorization becomes OBS. LEVANTADA ("4"); "2" when it is not the user's observed authorization or
     * an observed photo is missing; fixed more than ten minutes after the observation, it is rejected and answers "2".
     */
    private String levantarObservacion(BackendServer.Peticion p) {
        JsonObject a = autorizacion(p.p("vgCodEmp"), p.p("regi_codigo"));
        if (a == null || !s(a, "estado").equals("3") || !s(a, "registro_usuario").equalsIgnoreCase(p.p("vgCodUse"))) return "2";
        Date observada = leer("yyyy-MM-dd HH:mm:ss.SSS", fechaDe(a, "fecha_obs", "observado_hace_min", "yyyy-MM-dd HH:mm:ss.SSS"));
        Date corregida = leer("yyyy-MM-dd HH:mm:ss.SSS", p.p("txtFecha"));
        if (corregida == null) corregida = new Date();
        if (observada != null && corregida.getTime() - observada.getTime() > DIEZ_MINUTOS) {
            a.addProperty("estado", "2");
            a.addProperty("motivo_rechazo", "No se levantaron las observaciones dentro de 10 minutos");
            a.addProperty("rechazo_usuario", "SISTEMA");
            a.addProperty("rechazo_fecha", BackendServer.ahora());
            s.guardar("app/update_autorizacion_observada", p);
            return "2";
        }
        JsonArray nuevas = slotsConFoto(p.p("fotos"));
        for (String obs : s(a, "fotos_obs").split("\\*")) {
            if (!obs.trim().isEmpty() && !tiene(nuevas, obs.trim())) return "2";
        }
        JsonArray fotos = a.has("fotos") ? a.getAsJsonArray("fotos") : new JsonArray();
        for (JsonElement n : nuevas) if (!tiene(fotos, n.getAsString())) fotos.add(n);
        a.add("fotos", fotos);
        a.addProperty("estado", "4");
        servirFotos(s(a, "regi_codigo"), p.p("fotos"));
        s.guardar("app/update_autorizacion_observada", p);
        return "1";
    }

    // ---- permisos municipales ----

    /**
     * F vgCodEmp, txtCodigoTrabajador, vgCodUse, codanexo: {"datos":[PermisosMunicipales] the worker's permits still open,
     * "estados":[SC] the states the worker may give a permit}.
     */
    private String sincronizarPermisos(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonArray datos = new JsonArray();
        for (JsonElement e : s.filas("permisos_municipales", x -> s(x, "cod_empresa").equals(empresa) && !p.p("txtCodigoTrabajador").isEmpty()
                && s(x, "trab_codigo").equals(p.p("txtCodigoTrabajador")))) {
            JsonObject x = e.getAsJsonObject();
            JsonObject estado = s.fila("estados_permiso", t -> s(t, "cod_empresa").equals(empresa) && s(t, "cod_para").equals(s(x, "estado")));
            if (estado != null && s(estado, "final").equals("1")) continue;
            datos.add(obj("regi_codigo", s(x, "regi_codigo"), "nro_orden", s(x, "nro_orden"), "nombre", s(x, "nombre"), "proy_codigo", s(x, "proy_codigo"),
                    "proy_nombre", s(x, "proy_nombre"), "unid_nombre", s(x, "unid_nombre"), "gpro_codigo", s(x, "gpro_codigo"),
                    "direccion", s(x, "direccion"), "distrito", s(x, "distrito"), "estado", s(x, "estado")));
        }
        JsonArray estados = new JsonArray();
        for (JsonElement e : s.filas("estados_permiso", t -> s(t, "cod_empresa").equals(empresa) && s(t, "seleccionable").equals("1"))) {
            estados.add(obj("cod_para", s(e.getAsJsonObject(), "cod_para"), "nom_para", s(e.getAsJsonObject(), "nom_para")));
        }
        JsonObject res = new JsonObject();
        res.add("datos", datos);
        res.add("estados", estados);
        return res.toString();
    }

    /**
     * J (queued) vgCodEmp, vgCodTrab, vgCodUse, regi_codigo, uniqKey, txtFecha, coordx, coordy, txtNombreContacto,
     * txtTelefonoContacto, txtCorreoContacto, cboEstado, txtObservacion, fotos: "1" the permit takes the new state (a final
     * one takes it off the worker's next sync); "2" for an unknown permit, a state the worker may not give, or no photo.
     */
    private String guardarPermiso(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        for (Map<String, String> m : s.saved("app/save_permisos_municipales")) if (!p.p("uniqKey").isEmpty() && p.p("uniqKey").equals(m.get("uniqKey"))) return "1";
        JsonObject permiso = s.fila("permisos_municipales", x -> s(x, "cod_empresa").equals(empresa) && s(x, "regi_codigo").equals(p.p("regi_codigo")));
        JsonObject estado = s.fila("estados_permiso", t -> s(t, "cod_empresa").equals(empresa) && s(t, "cod_para").equals(p.p("cboEstado"))
                && s(t, "seleccionable").equals("1"));
        if (permiso == null || estado == null) return "2";
        boolean conFoto = false;
        for (JsonElement f : arreglo(p.p("fotos"))) conFoto |= !s(f.getAsJsonObject(), "fotos").trim().isEmpty();
        if (!conFoto) return "2";
        permiso.addProperty("estado", p.p("cboEstado"));
        permiso.addProperty("contacto", p.p("txtNombreContacto"));
        permiso.addProperty("observacion", p.p("txtObservacion"));
        s.guardar("app/save_permisos_municipales", p);
        return "1";
    }
}
