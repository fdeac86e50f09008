/*
 * Maps a JSON record through Jackson and adds two values with no annotation, a checked flag and a
 * guia string. toString reports the annotated fields and the flag but leaves out guia and
 * mate_critico.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class Guias implements Serializable {

    @JsonProperty("docu_tipo_para")
    private String docu_tipo_para;

    @JsonProperty("docu_serie")
    private String docu_serie;

    @JsonProperty("docu_numero")
    private String docu_numero;

    @JsonProperty("docu_fecha")
    private String docu_fecha;

    @JsonProperty("regi_codigo")
    private String regi_codigo;

    @JsonProperty("mate_critico")
    private String mate_critico;


    /**
     * Although this field and guia carry no annotation, Jackson still finds them through their
     * public accessors, as the properties checked and guia.
     */
    private boolean isChecked = false;

    private String guia;

    /**
     * Jackson uses this constructor, so guia starts as an empty string unless the JSON has a guia
     * key; the other constructor stores its argument as given, null included.
     */
    public Guias() {
        this.guia = "";
    }
    public Guias(String guia){
        this.guia = guia;
    }
    public String getGuia() {
        return guia;
    }

    public void setGuia(String guia) {
        this.guia = guia;
    }

    public String getRegi_codigo() {
        return regi_codigo;
    }

    public void setRegi_codigo(String regi_codigo) {
        this.regi_codigo = regi_codigo;
    }

    public String getDocu_numero() {
        return docu_numero;
    }

    public void setDocu_numero(String docu_numero) {
        this.docu_numero = docu_numero;
    }

    public String getDocu_serie() {
        return docu_serie;
    }

    public void setDocu_serie(String docu_serie) {
        this.docu_serie = docu_serie;
    }

    public String getDocu_tipo_para() {
        return docu_tipo_para;
    }

    public void setDocu_tipo_para(String docu_tipo_para) {
        this.docu_tipo_para = docu_tipo_para;
    }

    public String getDocu_fecha() {
        return docu_fecha;
    }

    public void setDocu_fecha(String docu_fecha) {
        this.docu_fecha = docu_fecha;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Fields are joined as they are, so a null value shows as null inside single quotes.
     */
    @Override
    public String toString() {
        return "Guias{" +
                "regi_codigo='" + regi_codigo + '\'' +
                ", docu_tipo_para='" + docu_tipo_para + '\'' +
                ", docu_numero='" + docu_numero + '\'' +
                ", docu_serie='" + docu_serie + '\'' +
                ", docu_fecha='" + docu_fecha + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }

    public String getMate_critico() {
        return mate_critico;
    }

    public void setMate_critico(String mate_critico) {
        this.mate_critico = mate_critico;
    }
}
