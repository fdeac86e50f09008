/*
 * Acts both as a Sugar ORM record and as a Jackson binding target: JSON objects whose keys match
 * the @JsonProperty names are read into instances, which the inherited SugarRecord methods can
 * then save as rows. Its text form is the cont_campo01 value alone.
 */
package com.garrevan.genoxx.Sugars;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.orm.SugarRecord;

/**
 * Unknown JSON keys are skipped instead of making Jackson throw, so extra keys in the input do not
 * break parsing; keys that are absent leave their fields null.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ComboActividadesConOrden extends SugarRecord<ComboActividadesConOrden> {

    @JsonProperty("cont_parametro")
    String cont_parametro;

    @JsonProperty("cont_campo01")
    String cont_campo01;

    @JsonProperty("cont_campo06")
    String cont_campo06;

    @JsonProperty("cont_campo05")
    String cont_campo05;

    @JsonProperty("familia")
    String familia;

    @JsonProperty("subfamilia")
    String subfamilia;

    @JsonProperty("medida")
    String medida;

    /**
     * Jackson creates instances through this constructor before it sets the annotated fields, and
     * Sugar ORM uses it when rebuilding rows.
     */
    public ComboActividadesConOrden(){}

    public ComboActividadesConOrden(String cont_parametro, String cont_campo01,
                                    String cont_campo06, String cont_campo05, String familia,
                                    String subfamilia, String medida) {
        this.cont_parametro = cont_parametro;
        this.cont_campo01 = cont_campo01;
        this.cont_campo06 = cont_campo06;
        this.cont_campo05 = cont_campo05;
        this.familia = familia;
        this.subfamilia = subfamilia;
        this.medida = medida;
    }

    public String getCont_campo05() {
        return cont_campo05;
    }

    public void setCont_campo05(String cont_campo05) {
        this.cont_campo05 = cont_campo05;
    }

    public String getCont_parametro() {
        return cont_parametro;
    }

    public void setCont_parametro(String cont_parametro) {
        this.cont_parametro = cont_parametro;
    }

    public String getCont_campo01() {
        return cont_campo01;
    }

    public void setCont_campo01(String cont_campo01) {
        this.cont_campo01 = cont_campo01;
    }

    public String getCont_campo06() {
        return cont_campo06;
    }

    public void setCont_campo06(String cont_campo06) {
        this.cont_campo06 = cont_campo06;
    }

    public String getFamilia() {
        return familia;
    }

    public void setFamilia(String familia) {
        this.familia = familia;
    }

    public String getSubfamilia() {
        return subfamilia;
    }

    public void setSubfamilia(String subfamilia) {
        this.subfamilia = subfamilia;
    }

    /**
     * Returns only cont_campo01, so any code that turns the object into text with toString shows
     * that value; it returns null when the field is unset.
     */
    @Override
    public String toString() {
        return cont_campo01;
    }

    public String getMedida() {
        return medida;
    }

    public void setMedida(String medida) {
        this.medida = medida;
    }
}
