/*
 * Carries four text values that Jackson reads from the cont_campo02 to cont_campo05 keys of a JSON
 * object.
 */
package com.garrevan.genoxx.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

/**
 * Extra JSON keys are ignored, and absent ones stay empty strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VersionApp(
    @JsonProperty("cont_campo02") val cont_campo02: String = "",
    @JsonProperty("cont_campo03") val cont_campo03: String = "",
    @JsonProperty("cont_campo04") val cont_campo04: String = "",
    @JsonProperty("cont_campo05") val cont_campo05: String = ""
): Serializable
