package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the works liquidation jobs: work items, materials, my liquidations, field reception. */
final class LiquidacionRutas {

    private LiquidacionRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
