package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Inspection type header ("cabecera" / "datos" rows). Its questions are InspeccionHijo rows.
 * fotos and firma_inspector are kept as text; callers give them their meaning.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InspeccionPadre implements Serializable {

    @JsonProperty("codigo")
    private String codigo;

    @JsonProperty("nombre")
    private String nombre;

    @JsonProperty("fotos")
    private String fotos;

    @JsonProperty("firma_inspector")
    private String firma_inspector;

    public String getCodigo() {
        return codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public String getFotos() {
        return fotos;
    }

    public String getFirma_inspector() {
        return firma_inspector;
    }
}
