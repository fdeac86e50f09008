/*
 * Groups a list of Documentos under a nom_grupo name, with Jackson building each list element from
 * the JSON array under arrHijos.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GrupoDocumentos implements Serializable{

    @JsonProperty("nom_grupo")
    private String nom_grupo;

    /**
     * A missing arrHijos key leaves the list null, not empty, so callers need a null check before
     * iterating.
     */
    @JsonProperty("arrHijos")
    private List<Documentos> arrHijos;

    public String getNom_grupo() {
        return nom_grupo;
    }

    public void setNom_grupo(String nom_grupo) {
        this.nom_grupo = nom_grupo;
    }

    public List<Documentos> getArrHijos() {
        return arrHijos;
    }

    public void setArrHijos(List<Documentos> arrHijos) {
        this.arrHijos = arrHijos;
    }
}
