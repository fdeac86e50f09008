package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the power equipment jobs: assign or return, look up with documents. */
final class EquiposPoderRutas {

    private EquiposPoderRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
