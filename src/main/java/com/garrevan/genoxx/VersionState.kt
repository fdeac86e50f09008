package com.garrevan.genoxx

// Estados posibles para la validación de la versión
enum class VersionState {
    REQUIERE_ACTUALIZACION,
    VERSION_OK,
    SDK_OBSOLETO,
    ERROR,
    /**
     * Set at start, and set again by onNavegacionRealizada once a result has been handled.
     */
    IDLE // Estado inicial
}
