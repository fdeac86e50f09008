/*
 * Carries three String values that Jackson binds from the keys proy_codigo, proy_alias and
 * proy_tipo, skipping any other keys in the input.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Proyectos implements Serializable {
    /**
     * The fields are package-private, so Jackson finds them through these annotations and the
     * public accessors.
     */
    @JsonProperty("proy_codigo")
    String proy_codigo;
    @JsonProperty("proy_alias")
    String proy_alias;
    @JsonProperty("proy_tipo")
    String proy_tipo;
    /**
     * Jackson needs this no-argument form to create an instance before it fills the fields.
     */
    public Proyectos() {}

    /**
     * Sets all three fields in the order codigo, alias, tipo, without checks.
     */
    public Proyectos(String proy_codigo, String proy_alias, String proy_tipo) {
        this.proy_codigo = proy_codigo;
        this.proy_alias = proy_alias;
        this.proy_tipo = proy_tipo;
    }

    public String getProy_codigo() {
        return proy_codigo;
    }

    public void setProy_codigo(String proy_codigo) {
        this.proy_codigo = proy_codigo;
    }

    public String getProy_alias() {
        return proy_alias;
    }

    public void setProy_alias(String proy_alias) {
        this.proy_alias = proy_alias;
    }

    public String getProy_tipo() {
        return proy_tipo;
    }

    public void setProy_tipo(String proy_tipo) {
        this.proy_tipo = proy_tipo;
    }
}
