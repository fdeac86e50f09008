/*
 * Binds three JSON keys to private String fields with getters and setters. Unknown keys are
 * ignored, missing ones stay null, and no value is parsed or checked.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DatosNotificacion implements Serializable {

    @JsonProperty("cont_parametro")
    private String cont_parametro;

    @JsonProperty("fecha_inicio")
    private String fecha_inicio;

    /**
     * Stored as given, with no check that it is well formed, so callers that use it must handle a
     * null or malformed value.
     */
    @JsonProperty("link")
    private String link;

    public String getCont_parametro() {
        return cont_parametro;
    }

    public void setCont_parametro(String cont_parametro) {
        this.cont_parametro = cont_parametro;
    }

    public String getFecha_inicio() {
        return fecha_inicio;
    }

    public void setFecha_inicio(String fecha_inicio) {
        this.fecha_inicio = fecha_inicio;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
