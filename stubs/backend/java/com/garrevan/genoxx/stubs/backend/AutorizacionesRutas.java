package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the work authorization and municipal permit jobs. */
final class AutorizacionesRutas {

    private AutorizacionesRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
