package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the commercial jobs: book sync, field registration, commercial works. */
final class ComercialRutas {

    private ComercialRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
