package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the safety inspection jobs (SSOMA): assigned inspections, query, history, discharges. */
final class SsomaRutas {

    private SsomaRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
