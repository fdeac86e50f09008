/*
 * Wraps the list of InspeccionPadre objects that Jackson reads from the JSON key datos, ignoring
 * any other keys.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Inspecciones implements Serializable {
    @JsonProperty("datos")
    private List<InspeccionPadre> padreList;

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getPadreList.
     */
    public Inspecciones(List<InspeccionPadre> padreList) {
        this.padreList = padreList;
    }

    public Inspecciones() {
    }

    public List<InspeccionPadre> getPadreList() {
        return padreList;
    }

    public void setPadreList(List<InspeccionPadre> padreList) {
        this.padreList = padreList;
    }

}
