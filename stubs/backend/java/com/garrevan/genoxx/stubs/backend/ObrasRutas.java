package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the works jobs: works execution and its query, activities, civil works. */
final class ObrasRutas {

    private ObrasRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
