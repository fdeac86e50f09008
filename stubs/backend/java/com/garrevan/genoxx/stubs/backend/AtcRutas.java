package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the ATC jobs: execution, materials and work-item liquidation, start of activities. */
final class AtcRutas {

    private AtcRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
