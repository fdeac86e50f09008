/*
 * Bundles a VersionState with the server's VersionApp, which defaults to null.
 */
package com.garrevan.genoxx

import com.garrevan.genoxx.models.VersionApp

data class VersionInfo(
    val estado: VersionState,
    val versionApp: VersionApp? = null
)
