/*
 * Maps one JSON object with fifteen String properties onto a plain bean through Jackson, reading
 * and writing each field under the key named in its annotation. The fields carry no access
 * modifier, so classes in this package can read or assign them directly, bypassing the accessors,
 * while Jackson still binds them through the annotations. No constructor is declared, which leaves
 * the implicit no-arg constructor that deserialization needs. Dates, times, order numbers and
 * photos are all held as text, with no parsing or checks here.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unrecognised keys in the payload are dropped rather than failing the whole object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EjecucionATC implements Serializable{

    @JsonProperty("cod_actividad")
    String cod_actividad;

    @JsonProperty("nom_actividad")
    String nom_actividad;

    @JsonProperty("color")
    String color;

    @JsonProperty("cod_registro_obra")
    String cod_registro_obra;
    /**
     * nro_orden and nro_orden2 are independent Strings, so setting one never touches the other,
     * and a numeric JSON value is stored as its text form.
     */
    @JsonProperty("nro_orden")
    String nro_orden;

    @JsonProperty("nro_orden2")
    String nro_orden2;

    @JsonProperty("fecha")
    String fecha;

    @JsonProperty("hora")
    String hora;
    @JsonProperty("obse_ejecutado")
    String obse_ejecutado;

    /**
     * The three photo slots are separate fields, so the count is fixed at three, and an unset slot
     * stays null.
     */
    @JsonProperty("foto1")
    String foto1;
    @JsonProperty("foto2")
    String foto2;
    @JsonProperty("foto3")
    String foto3;
    /**
     * hora_inicio and hora_fin are plain text, so nothing here checks that one precedes the other
     * or that either is a valid time.
     */
    @JsonProperty("hora_inicio")
    String hora_inicio;
    @JsonProperty("hora_fin")
    String hora_fin;

    @JsonProperty("trab_codigo")
    String trab_codigo;

    public String getTrab_codigo() {
        return trab_codigo;
    }

    public void setTrab_codigo(String trab_codigo) {
        this.trab_codigo = trab_codigo;
    }

    public String getCod_actividad() {
        return cod_actividad;
    }

    public void setCod_actividad(String cod_actividad) {
        this.cod_actividad = cod_actividad;
    }

    public String getNom_actividad() {
        return nom_actividad;
    }

    public void setNom_actividad(String nom_actividad) {
        this.nom_actividad = nom_actividad;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getCod_registro_obra() {
        return cod_registro_obra;
    }

    public void setCod_registro_obra(String cod_registro_obra) {
        this.cod_registro_obra = cod_registro_obra;
    }

    public String getNro_orden() {
        return nro_orden;
    }

    public void setNro_orden(String nro_orden) {
        this.nro_orden = nro_orden;
    }

    public String getNro_orden2() {
        return nro_orden2;
    }

    public void setNro_orden2(String nro_orden2) {
        this.nro_orden2 = nro_orden2;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getObse_ejecutado() {
        return obse_ejecutado;
    }

    public void setObse_ejecutado(String obse_ejecutado) {
        this.obse_ejecutado = obse_ejecutado;
    }

    public String getFoto1() {
        return foto1;
    }

    public void setFoto1(String foto1) {
        this.foto1 = foto1;
    }

    public String getFoto2() {
        return foto2;
    }

    public void setFoto2(String foto2) {
        this.foto2 = foto2;
    }

    public String getFoto3() {
        return foto3;
    }

    public void setFoto3(String foto3) {
        this.foto3 = foto3;
    }

    public String getHora_inicio() {
        return hora_inicio;
    }

    public void setHora_inicio(String hora_inicio) {
        this.hora_inicio = hora_inicio;
    }

    public String getHora_fin() {
        return hora_fin;
    }

    public void setHora_fin(String hora_fin) {
        this.hora_fin = hora_fin;
    }
}
