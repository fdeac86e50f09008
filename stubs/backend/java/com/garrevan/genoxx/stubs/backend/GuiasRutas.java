package com.garrevan.genoxx.stubs.backend;

/** Part of the backend stand-in (see BackendServer): the endpoints of the guide jobs: sign received guides, guard control. */
final class GuiasRutas {

    private GuiasRutas() {
    }

    static void registrar(BackendServer s) {
    }
}
