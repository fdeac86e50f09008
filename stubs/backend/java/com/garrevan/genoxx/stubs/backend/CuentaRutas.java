package com.garrevan.genoxx.stubs.backend;

/**
 * Part of the backend stand-in (see BackendServer): the account jobs before login. The access request
 * (setup.FormularioContactoActivity through VolleyReturns.wsEnviarCorreoRegistro) goes to the registration
 * address fixed in the code, which runs and tests here point at this stand-in with the preference
 * "url_registro" of "contacto_prefs" (= baseUrl() + "master/enviar_correo_registro").
 */
final class CuentaRutas {

    private CuentaRutas() {
    }

    static void registrar(BackendServer s) {
        // F empresa, ruc, contacto, correo, telefono, email (the address the request is mailed to): "1" stored, "0" a field missing.
        s.ruta("master/enviar_correo_registro", p -> {
            for (String campo : new String[]{"empresa", "ruc", "contacto", "correo", "telefono", "email"}) {
                if (p.p(campo).trim().isEmpty()) return "0";
            }
            s.guardar("master/enviar_correo_registro", p);
            return "1";
        });
    }
}
