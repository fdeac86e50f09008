/*
 * Binds four JSON keys to package-private String fields with getters and setters. Unknown keys are
 * ignored, absent keys leave null, and no value is checked. Other classes in this package can also
 * reach the fields directly.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DetalleNotificacion implements Serializable {

    /**
     * This and archivo are separate keys, and neither is derived from the other here, so a caller
     * that needs both must read both.
     */
    @JsonProperty("ruta_completa")
    String ruta_completa;

    @JsonProperty("archivo")
    String archivo;

    @JsonProperty("cont_correlativo")
    String cont_correlativo;

    @JsonProperty("comentario")
    String comentario;

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getArchivo() {
        return archivo;
    }

    public void setArchivo(String archivo) {
        this.archivo = archivo;
    }

    public String getCont_correlativo() {
        return cont_correlativo;
    }

    public void setCont_correlativo(String cont_correlativo) {
        this.cont_correlativo = cont_correlativo;
    }

    public String getRuta_completa() {
        return ruta_completa;
    }

    public void setRuta_completa(String ruta_completa) {
        this.ruta_completa = ruta_completa;
    }
}
