package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the people jobs: vacations, attendance, overtime (alargues), documents. */
final class PersonasRutas {

    private PersonasRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
