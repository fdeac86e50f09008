/*
 * Holds one item that Jackson reads from JSON, with each annotated field taking the key of the
 * same name. The class declares no constructor, so Jackson creates it through the implicit
 * no-argument constructor and then fills it through the fields or setters. Every value except
 * cantidad is kept as raw text, so any numeric or flag meaning is left to the code that reads it.
 * rspuser carries no key annotation, and its accessors are the only thing that ties it to a JSON
 * name.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys in the incoming JSON are skipped instead of raising an error, so the source may add
 * keys without breaking parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InspeccionHijo implements Serializable {
    @JsonProperty("codigo")
    private String codigo;

    @JsonProperty("nombre")
    private String nombre;

    @JsonProperty("orden")
    private String orden;

    @JsonProperty("grupo")
    private String grupo;

    @JsonProperty("tipo")
    private String tipo;

    @JsonProperty("rpta")
    private String rpta;

    @JsonProperty("maxinput")
    private String maxinput;

    @JsonProperty("minmax")
    private String minmax;

    @JsonProperty("isfoto")
    private String isfoto;

    @JsonProperty("texto_complemento")
    private String texto_complemento;

    @JsonProperty("relacion")
    private String relacion;

    @JsonProperty("cod_tipo_inspeccion")
    private String cod_tipo_inspeccion;

    @JsonProperty("nom_tipo_inspeccion")
    private String nom_tipo_inspeccion;

    @JsonProperty("valor_default")
    private String valor_default;

    @JsonProperty("texto_complemento_default")
    private String texto_complemento_default;

    /**
     * This is the only primitive field. When its key is missing it stays at 0.0f, while an absent
     * text field stays null, so callers cannot tell a missing cantidad from a real zero.
     */
    @JsonProperty("cantidad")
    private float cantidad;

    @JsonProperty("medida")
    private String medida;

    private String rspuser;

    public String getRspuser() {return rspuser;}
    public void setRspuser(String rspuser) {this.rspuser = rspuser;}

        public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getGrupo() {
        return grupo;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getRpta() {
        return rpta;
    }

    public void setRpta(String rpta) {
        this.rpta = rpta;
    }

    public String getMaxinput() {
        return maxinput;
    }

    public String getIsfoto() {
        return isfoto;
    }


    public void setIsfoto(String isfoto) {
        this.isfoto = isfoto;
    }

    public String getMinmax() { return minmax; }
    public void setMinmax(String minmax) { this.minmax = minmax; }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }

    public void setMaxinput(String maxinput) {
        this.maxinput = maxinput;
    }

    /**
     * The accessor names keep the underscore, so Jackson derives the same name as the field's key,
     * and the accessors and the field describe one property.
     */
    public String getTexto_complemento() { return texto_complemento; }

    public void setTexto_complemento(String texto_complemento) { this.texto_complemento = texto_complemento; }

    public String getRelacion() { return relacion; }

    public void setRelacion(String relacion) { this.relacion = relacion; }

    public String getCod_tipo_inspeccion() {
        return cod_tipo_inspeccion;
    }
    public void setCod_tipo_inspeccion(String cod_tipo_inspeccion) {
        this.cod_tipo_inspeccion = cod_tipo_inspeccion;
    }

    public String getNom_tipo_inspeccion() { return nom_tipo_inspeccion; }
    public void setNom_tipo_inspeccion(String nom_tipo_inspeccion) {
        this.nom_tipo_inspeccion = nom_tipo_inspeccion;
    }

    public String getValor_default() { return valor_default; }
    public void setValor_default(String valor_default) { this.valor_default = valor_default; }

    public String getTexto_complemento_default() { return texto_complemento_default; }
    public void setTexto_complemento_default(String texto_complemento_default) { this.texto_complemento_default = texto_complemento_default; }

    public float getCantidad() {
        return cantidad;
    }

    public void setCantidad(float cantidad) {
        this.cantidad = cantidad;
    }

    public String getMedida() {
        return medida;
    }

    public void setMedida(String medida) {
        this.medida = medida;
    }


}
