package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the fleet jobs: vehicle checklist, delivery and return, odometer, history, units. */
final class FlotaRutas {

    private FlotaRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
