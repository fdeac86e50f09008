package com.garrevan.genoxx.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.garrevan.genoxx.stubs.backend.BackendServer.ahora;
import static com.garrevan.genoxx.stubs.backend.BackendServer.contiene;
import static com.garrevan.genoxx.stubs.backend.BackendServer.obj;
import static com.garrevan.genoxx.stubs.backend.BackendServer.s;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the fleet jobs: vehicle checklist, delivery and return, odometer, history, units.
 *
 * Data (flota.json): flota_vehiculos (the fleet record of each plate), flota_situaciones (every delivery, return, workshop
 * entry... of a plate, oldest first; a vehicle's situation and holder are those of its last row, a holder only while that
 * row's tipo_situacion is ASIGNADO), flota_actividades (the registration types; relacion = the situations they are offered
 * in), flota_conductores (licence data of the drivers), flota_tipos_inspeccion + flota_preguntas (checklists per vehicle
 * type and menu), flota_config (photo limits of the odometer reading). Deliveries and returns add rows to the situations,
 * odometer readings update the vehicle's odometer.
 */
final class FlotaRutas {

    private final BackendServer s;
    /** flota_situaciones, growing with each delivery or return. */
    private final JsonArray situaciones;

    private FlotaRutas(BackendServer s) {
        this.s = s;
        this.situaciones = s.filas("flota_situaciones", x -> true);
    }

    static void registrar(BackendServer s) {
        s.semilla("flota.json");
        FlotaRutas f = new FlotaRutas(s);
        s.ruta("app/get_validar_placa", f::validarPlaca);
        s.ruta("app/get_datos_tipo_inspeccion", f::datosTipoInspeccion);
        s.ruta("app/get_placa_reemplazo", f::placaReemplazo);
        s.ruta("app/save_inspecciones_vehicular", f::saveInspeccion);
        s.ruta("app/get_placa_conductor", f::placaConductor);
        s.ruta("app/listar_conductor_placa", f::conductorPlaca);
        s.ruta("app/save_odometraje", f::saveOdometraje);
        s.ruta("flota/listar_consultaunidades", f::consultaUnidades);
        s.ruta("flota/listar_situacion_vehiculo", f::situacionVehiculo);
    }

    // ---- datos ----

    private JsonObject ficha(String empresa, String placa) {
        return s.fila("flota_vehiculos", v -> s(v, "cod_empresa").equals(empresa) && s(v, "nro_placa").equalsIgnoreCase(placa.trim()));
    }

    /** The plate's last situation row, null when it has none. */
    private JsonObject situacion(String empresa, String placa) {
        JsonObject ultima = null;
        for (JsonElement e : situaciones) {
            JsonObject x = e.getAsJsonObject();
            if (s(x, "cod_empresa").equals(empresa) && s(x, "nro_placa").equals(placa)) ultima = x;
        }
        return ultima;
    }

    private static boolean asignado(JsonObject sit) {
        return tipo(sit).equals("ASIGNADO");
    }

    /** The situation's type, "" for a vehicle without any. */
    private static String tipo(JsonObject sit) {
        return sit == null ? "" : s(sit, "tipo_situacion");
    }

    /** Name and document of a worker (PERS) or a contractor (SCON, PROV), empty when unknown. */
    private String[] perfil(String empresa, String tipo, String codigo) {
        if (codigo.isEmpty()) return new String[]{"", ""};
        if (tipo.equals("PERS")) {
            JsonObject t = s.trabajador(empresa, codigo);
            return t == null ? new String[]{"", ""} : new String[]{s(t, "trab_nombre"), s(t, "trab_documento")};
        }
        JsonObject p = s.fila("proveedores", x -> s(x, "cod_empresa").equals(empresa) && s(x, "prov_codigo").equals(codigo));
        return p == null ? new String[]{"", ""} : new String[]{s(p, "prov_nombre"), s(p, "prov_codigo")};
    }

    /** The vehicle as Vehiculo2 reads it: its record, its situation and its holder (the driver). */
    private JsonObject vehiculo(JsonObject ficha) {
        String empresa = s(ficha, "cod_empresa");
        JsonObject v = ficha.deepCopy();
        v.remove("cod_empresa");
        JsonObject sit = situacion(empresa, s(ficha, "nro_placa"));
        String tipoPerfil = asignado(sit) ? s(sit, "tipo_perfil") : "";
        String codigo = asignado(sit) ? s(sit, "cod_perfil") : "";
        JsonObject licencia = s.fila("flota_conductores", c -> s(c, "cod_empresa").equals(empresa) && s(c, "trab_codigo").equals(codigo));
        v.addProperty("situacion", sit == null ? "" : s(sit, "situacion"));
        v.addProperty("nom_situacion", sit == null ? "" : s(sit, "nom_situacion"));
        v.addProperty("tipo_situacion", tipo(sit));
        v.addProperty("situacion_fecha", sit == null ? "" : s(sit, "fecha"));
        v.addProperty("tipo_perfil", tipoPerfil);
        v.addProperty("codi_conductor", codigo);
        v.addProperty("nom_conductor", perfil(empresa, tipoPerfil, codigo)[0]);
        v.addProperty("contratista", tipoPerfil.equals("PERS") || tipoPerfil.isEmpty() ? "" : perfil(empresa, tipoPerfil, codigo)[0]);
        v.addProperty("vencimiento_licencia", licencia == null ? "1900-01-01" : s(licencia, "licencia_conducir_vencimiento"));
        v.addProperty("fecha_prox_mant", s(ficha, "fecha_prox_mantenimiento"));
        return v;
    }

    /** The registration types offered for the vehicle's situation. */
    private JsonArray actividades(JsonObject sit) {
        String actual = sit == null ? "DISPONIBLE" : tipo(sit);
        JsonArray res = new JsonArray();
        for (JsonElement e : s.filas("flota_actividades", a -> Arrays.asList(s(a, "relacion").split(",")).contains(actual))) {
            JsonObject a = e.getAsJsonObject();
            // A return (input UPD) is made by the holder: it is offered only for a holder of its profile.
            if (s(a, "input").equals("UPD") && (sit == null || !s(a, "perfil").equals(s(sit, "tipo_perfil")))) continue;
            res.add(a.deepCopy());
        }
        return res;
    }

    private static String fechaIso(String ddMMyyyy) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy));
        } catch (ParseException e) {
            return "";
        }
    }

    private static void cambia(JsonObject ficha, String campo, String valor) {
        if (!valor.isEmpty()) ficha.addProperty(campo, valor);
    }

    // ---- checklist, entrega y devolución ----

    /**
     * F vgCodEmp, nro_placa, txtCodigoPerfil, txtTipoRegistro: {"est", "datos":[Vehiculo2], "combo":[ActividadVehiculo]};
     * est 1 found, 2 retired (BAJA), 3 reserved, 0 not found. datos and combo are always there (the app reads them first).
     */
    private String validarPlaca(BackendServer.Peticion p) {
        JsonObject ficha = ficha(p.p("vgCodEmp"), p.p("nro_placa"));
        JsonObject sit = ficha == null ? null : situacion(p.p("vgCodEmp"), s(ficha, "nro_placa"));
        String est = ficha == null ? "0" : tipo(sit).equals("BAJA") ? "2" : tipo(sit).equals("RESERVADO") ? "3" : "1";
        JsonArray datos = new JsonArray();
        JsonArray combo = new JsonArray();
        if (est.equals("1")) {
            datos.add(vehiculo(ficha));
            combo = actividades(sit);
        }
        JsonObject r = obj("est", est);
        r.add("datos", datos);
        r.add("combo", combo);
        return r.toString();
    }

    /** F vgCodEmp, txtCodigoPerfil, tipoVehiculo, id_menu: {"cabecera":[InspeccionPadre], "preguntas":[InspeccionHijo]}. */
    private String datosTipoInspeccion(BackendServer.Peticion p) {
        JsonArray cabecera = new JsonArray();
        JsonArray preguntas = new JsonArray();
        for (JsonElement e : s.filas("flota_tipos_inspeccion", t -> s(t, "cod_empresa").equals(p.p("vgCodEmp"))
                && s(t, "tipo_vehiculo").equals(p.p("tipoVehiculo")) && s(t, "id_menu").equals(p.p("id_menu")))) {
            JsonObject t = e.getAsJsonObject();
            cabecera.add(obj("codigo", s(t, "codigo"), "nombre", s(t, "nombre"), "fotos", s(t, "fotos"), "firma_inspector", s(t, "firma_inspector")));
            for (JsonElement q : s.filas("flota_preguntas", x -> s(x, "cod_empresa").equals(s(t, "cod_empresa")) && s(x, "tipo_inspeccion").equals(s(t, "codigo")))) {
                JsonObject pregunta = q.getAsJsonObject().deepCopy();
                pregunta.remove("cod_empresa");
                pregunta.remove("tipo_inspeccion");
                pregunta.addProperty("cod_tipo_inspeccion", s(t, "codigo"));
                pregunta.addProperty("nom_tipo_inspeccion", s(t, "nombre"));
                preguntas.add(pregunta);
            }
        }
        JsonObject r = new JsonObject();
        r.add("cabecera", cabecera);
        r.add("preguntas", preguntas);
        return r.toString();
    }

    /** F vgCodEmp, nro_placa: {"est","patente","msg"}; 1 the plate is free to replace another, 2 it is not, 3 unknown plate. */
    private String placaReemplazo(BackendServer.Peticion p) {
        String placa = p.p("nro_placa").trim().toUpperCase();
        JsonObject ficha = ficha(p.p("vgCodEmp"), placa);
        if (ficha == null) return obj("est", "3", "patente", "", "msg", "No se encontro la patente " + placa).toString();
        JsonObject sit = situacion(p.p("vgCodEmp"), s(ficha, "nro_placa"));
        if (sit != null && !tipo(sit).equals("DISPONIBLE"))
            return obj("est", "2", "patente", "", "msg", "La patente " + placa + " no esta disponible: " + s(sit, "nom_situacion")).toString();
        return obj("est", "1", "patente", s(ficha, "nro_placa"), "msg", "").toString();
    }

    /**
     * J vgCodEmp, placa, txtTipoRegistro, txtTipoPerfil, txtCodigoPerfil, tipo_inspeccion, respuestas, fotos, firma...:
     * "1" stored, "0" refused. CHECKLIST stores the inspection of a known checklist type; any other type is a delivery,
     * return or workshop entry offered for the vehicle's situation: it adds the new situation and updates the vehicle's
     * record with the form (project, unit, region, comuna, review dates, windscreen, next maintenance).
     */
    private String saveInspeccion(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonObject ficha = ficha(empresa, p.p("placa"));
        if (ficha == null) return "0";
        String registro = p.p("txtTipoRegistro");
        if (registro.equals("CHECKLIST")) {
            if (s.fila("flota_tipos_inspeccion", t -> s(t, "cod_empresa").equals(empresa) && s(t, "codigo").equals(p.p("tipo_inspeccion"))) == null) return "0";
            s.guardar("app/save_inspecciones_vehicular", p);
            return "1";
        }
        JsonObject sit = situacion(empresa, s(ficha, "nro_placa"));
        JsonObject actividad = null;
        for (JsonElement e : actividades(sit)) if (s(e.getAsJsonObject(), "cod_para").equals(registro)) actividad = e.getAsJsonObject();
        if (actividad == null) return "0";
        if (!s(actividad, "perfil").isEmpty() && perfil(empresa, s(actividad, "perfil"), p.p("txtCodigoPerfil"))[0].isEmpty()) return "0";
        String fecha = fechaIso(p.p("txtFecha"));
        situaciones.add(obj("cod_empresa", empresa, "nro_placa", s(ficha, "nro_placa"),
                "fecha", fecha.isEmpty() ? ahora() : fecha + ahora().substring(10),
                "situacion", s(actividad, "cod_para"), "nom_situacion", s(actividad, "nom_para"), "tipo_situacion", s(actividad, "tipo"),
                "tipo_perfil", p.p("txtTipoPerfil"), "cod_perfil", p.p("txtCodigoPerfil"), "placa_reemplazo", p.p("txtNroPlacaReemplazo")));
        cambia(ficha, "proy_codigo", p.p("txtProyecto"));
        cambia(ficha, "unid_codigo", p.p("txtUnidadNegocio"));
        cambia(ficha, "region", p.p("txtRegion"));
        cambia(ficha, "comuna", p.p("txtComuna"));
        cambia(ficha, "fecha_venci_revicion_tec", fechaIso(p.p("txtFecRevTecnica")));
        cambia(ficha, "fecha_venci_emi_gases", fechaIso(p.p("txtFecEmGases")));
        cambia(ficha, "est_parabrisas", p.p("txtEstParabrisas"));
        cambia(ficha, "prox_mant", p.p("txtProxMantenimiento"));
        s.guardar("app/save_inspecciones_vehicular", p);
        return "1";
    }

    // ---- odómetro ----

    /**
     * F vgCodEmp, txtCodigoPerfil: {"datos":[Vehiculo2 + cod_para (plate), nom_para, dir_coment] of the vehicles this
     * worker or contractor holds, "min","max": photos of a reading}.
     */
    private String placaConductor(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonArray datos = new JsonArray();
        for (JsonElement e : s.filas("flota_vehiculos", v -> s(v, "cod_empresa").equals(empresa))) {
            JsonObject ficha = e.getAsJsonObject();
            JsonObject sit = situacion(empresa, s(ficha, "nro_placa"));
            if (!asignado(sit) || p.p("txtCodigoPerfil").isEmpty() || !s(sit, "cod_perfil").equals(p.p("txtCodigoPerfil"))) continue;
            JsonObject v = vehiculo(ficha);
            v.addProperty("cod_para", s(ficha, "nro_placa"));
            v.addProperty("nom_para", s(ficha, "nom_modelo"));
            v.addProperty("dir_coment", s(ficha, "nom_taller").isEmpty() ? "" : s(ficha, "nom_taller") + ", " + s(ficha, "direc_taller") + ": " + s(ficha, "comentario_mante"));
            datos.add(v);
        }
        JsonObject config = s.fila("flota_config", c -> s(c, "cod_empresa").equals(empresa));
        JsonObject r = obj("min", config == null ? "1" : s(config, "fotos_odometro_min"), "max", config == null ? "1" : s(config, "fotos_odometro_max"));
        r.add("datos", datos);
        return r.toString();
    }

    /** F vgCodEmp, txtNroplaca: {"datos":[SimpleCombo of the plate's current holder]}. */
    private String conductorPlaca(BackendServer.Peticion p) {
        JsonArray datos = new JsonArray();
        JsonObject ficha = ficha(p.p("vgCodEmp"), p.p("txtNroplaca"));
        JsonObject sit = ficha == null ? null : situacion(p.p("vgCodEmp"), s(ficha, "nro_placa"));
        if (asignado(sit)) {
            datos.add(obj("cod_para", s(sit, "cod_perfil"), "nom_para", perfil(p.p("vgCodEmp"), s(sit, "tipo_perfil"), s(sit, "cod_perfil"))[0],
                    "cod_grupo", s(sit, "tipo_perfil")));
        }
        return s.lista("datos", datos);
    }

    /**
     * J vgCodEmp, placa, txtCodigoPerfil, txtUser, coordx, coordy, txtKilometraje, txtComentario, fotos: "1" stored (the
     * vehicle's odometer moves on; get_valida_login_odometro then stops asking this driver), "2" lower than the last
     * reading, "0" unknown plate or no number.
     */
    private String saveOdometraje(BackendServer.Peticion p) {
        JsonObject ficha = ficha(p.p("vgCodEmp"), p.p("placa"));
        long km;
        try {
            km = Long.parseLong(p.p("txtKilometraje").trim());
        } catch (NumberFormatException e) {
            return "0";
        }
        if (ficha == null) return "0";
        if (km < Long.parseLong(s(ficha, "odometro"))) return "2";
        ficha.addProperty("odometro", String.valueOf(km));
        ficha.addProperty("fecha_odometro", ahora().substring(0, 10));
        s.guardar("app/save_odometraje", p);
        return "1";
    }

    // ---- consultas ----

    /** F vgCodEmp, txtNroPlaca: {"datos":[Unidades]}, the fleet vehicles whose plate contains the text, with their driver. */
    private String consultaUnidades(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        JsonArray datos = new JsonArray();
        for (JsonElement e : s.filas("flota_vehiculos", v -> s(v, "cod_empresa").equals(empresa) && contiene(p.p("txtNroPlaca"), s(v, "nro_placa")))) {
            JsonObject u = vehiculo(e.getAsJsonObject());
            String codigo = s(u, "codi_conductor");
            JsonObject t = s(u, "tipo_perfil").equals("PERS") ? s.trabajador(empresa, codigo) : null;
            JsonObject licencia = s.fila("flota_conductores", c -> s(c, "cod_empresa").equals(empresa) && s(c, "trab_codigo").equals(codigo));
            JsonObject proyecto = t == null ? null : s.fila("proyectos", x -> s(x, "cod_empresa").equals(empresa) && s(x, "proy_codigo").equals(s(t, "proy_codigo")));
            JsonObject proyVehiculo = s.fila("proyectos", x -> s(x, "cod_empresa").equals(empresa) && s(x, "proy_codigo").equals(s(u, "proy_codigo")));
            u.addProperty("codi_proyecto", s(u, "proy_codigo"));
            u.addProperty("proy_alias", proyVehiculo == null ? "" : s(proyVehiculo, "proy_alias"));
            u.addProperty("trab_codigo", codigo);
            u.addProperty("doc_conductor", t == null ? "" : s(t, "trab_documento"));
            u.addProperty("nom_cargo", t == null ? "" : s(t, "cargo"));
            u.addProperty("trab_cargo", t == null ? "" : s(t, "cargo"));
            u.addProperty("proy_trabajador", proyecto == null ? "" : s(proyecto, "proy_alias"));
            u.addProperty("unidad_trab", "");
            u.addProperty("nom_contrata", s(u, "contratista"));
            u.addProperty("trab_documento", t == null ? "" : s(t, "trab_documento"));
            u.addProperty("trab_celularpersonal", licencia == null ? "" : s(licencia, "trab_celularpersonal"));
            u.addProperty("licencia_conducir", licencia == null ? "" : s(licencia, "licencia_conducir"));
            u.addProperty("nro_licencia_conducir", licencia == null ? "" : s(licencia, "nro_licencia_conducir"));
            u.addProperty("licencia_conducir_vencimiento", licencia == null ? "1900-01-01" : s(licencia, "licencia_conducir_vencimiento"));
            u.addProperty("trab_vencedocu", licencia == null ? "1900-01-01" : s(licencia, "trab_vencedocu"));
            u.addProperty("estado", s(u, "tipo_situacion"));
            datos.add(u);
        }
        return s.lista("datos", datos);
    }

    /** F vgCodEmp, cboBusTipo (PLACA | PERS), txtCodDestinatario: {"datos":[ConsultaHistorica]}, newest first. */
    private String situacionVehiculo(BackendServer.Peticion p) {
        String empresa = p.p("vgCodEmp");
        String codigo = p.p("txtCodDestinatario");
        boolean porPlaca = p.p("cboBusTipo").equals("PLACA");
        List<JsonObject> filas = new ArrayList<>();
        for (JsonElement e : situaciones) {
            JsonObject x = e.getAsJsonObject();
            if (!codigo.isEmpty() && s(x, "cod_empresa").equals(empresa)
                    && (porPlaca ? s(x, "nro_placa").equals(codigo) : s(x, "tipo_perfil").equals("PERS") && s(x, "cod_perfil").equals(codigo))) filas.add(x);
        }
        filas.sort(Comparator.comparing((JsonObject x) -> s(x, "fecha")).reversed());
        JsonArray datos = new JsonArray();
        for (JsonObject x : filas) {
            String[] perfil = perfil(empresa, s(x, "tipo_perfil"), s(x, "cod_perfil"));
            datos.add(obj("fecha", s(x, "fecha"), "nro_placa", s(x, "nro_placa"), "tipo_perfil", s(x, "tipo_perfil"),
                    "cod_perfil", s(x, "cod_perfil"), "nom_perfil", perfil[0], "nro_documento", perfil[1],
                    "cod_contrata", "", "nom_contrata", "", "nom_situacion", s(x, "nom_situacion")));
        }
        return s.lista("datos", datos);
    }
}
