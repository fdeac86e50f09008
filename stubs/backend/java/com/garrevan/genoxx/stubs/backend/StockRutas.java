package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the stock jobs: physical inventory, stock report, materials to return, kardex. */
final class StockRutas {

    private StockRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
