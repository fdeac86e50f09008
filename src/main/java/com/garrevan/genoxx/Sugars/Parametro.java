/*
 * Binds a record of six strings from JSON through Jackson's @JsonProperty names and persists it as
 * a Sugar ORM row. Because it is Serializable, whole instances can also go through Java
 * serialization. Values are stored and returned as given, with no validation here.
 */
package com.garrevan.genoxx.Sugars;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.orm.SugarRecord;

import java.io.Serializable;

public class Parametro extends SugarRecord<Parametro> implements Serializable {

    @JsonProperty("cod_para")
    String cod_para;

    @JsonProperty("nom_para")
    String nom_para;

    @JsonProperty("proceso_para")
    String proceso_para;

    @JsonProperty("pais_para")
    String pais_para;

    @JsonProperty("referencia_para")
    String referencia_para;

    @JsonProperty("validacion_para")
    String validacion_para;

    /**
     * Jackson and Sugar ORM both create instances through this no-argument constructor before they
     * fill the fields.
     */
    public Parametro(){}

    public Parametro(String cod_para, String nom_para, String proceso_para, String pais_para, String referencia_para, String validacion_para) {
        this.cod_para = cod_para;
        this.nom_para = nom_para;
        this.proceso_para = proceso_para;
        this.pais_para = pais_para;
        this.referencia_para = referencia_para;
        this.validacion_para = validacion_para;
    }

    public String getCod_para() {
        return cod_para;
    }

    public void setCod_para(String cod_para) {
        this.cod_para = cod_para;
    }

    public String getNom_para() {
        return nom_para;
    }

    public void setNom_para(String nom_para) {
        this.nom_para = nom_para;
    }

    public String getProceso_para() {
        return proceso_para;
    }

    public void setProceso_para(String proceso_para) {
        this.proceso_para = proceso_para;
    }

    public String getPais_para() {
        return pais_para;
    }

    public void setPais_para(String pais_para) {
        this.pais_para = pais_para;
    }

    public String getReferencia_para() {
        return referencia_para;
    }

    public void setReferencia_para(String referencia_para) {
        this.referencia_para = referencia_para;
    }

    public String getValidacion_para() {
        return validacion_para;
    }

    public void setValidacion_para(String validacion_para) {
        this.validacion_para = validacion_para;
    }
}
