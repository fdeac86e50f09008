package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the material order jobs: order, query, approval. */
final class PedidosRutas {

    private PedidosRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
