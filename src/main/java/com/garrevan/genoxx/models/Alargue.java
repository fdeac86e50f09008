/*
 * Carries eleven text values set through a single positional constructor, then read or replaced
 * through getters and setters. It declares no JSON key mapping and no no-arg constructor, so code
 * creates it only through the eleven-argument constructor. Java serialization can carry it whole
 * because every field is a String.
 */
package com.garrevan.genoxx.models;

import java.io.Serializable;

public class Alargue implements Serializable{

    /**
     * Fields are package-private, so classes in this package can read or write them directly,
     * bypassing the setters.
     */
    String empr_codigo;
    String fecha;
    String cod_supervisor;
    String cod_tecnico;
    String horas;
    String nro_orden1;
    String nro_orden2;
    String comentario;
    String estado;
    String cont_correlativo;
    String proyecto;

    /**
     * Arguments are positional and all Strings. Here proyecto comes before cont_correlativo,
     * although the fields are declared the other way round, so swapping those two at a call site
     * compiles and silently stores each in the other's field. No argument is checked, so null or
     * empty values are kept as given.
     */
    public Alargue(String empr_codigo, String fecha, String cod_supervisor, String cod_tecnico, String horas,
                   String nro_orden1, String nro_orden2, String comentario, String estado, String proyecto,
                   String cont_correlativo) {
        this.empr_codigo = empr_codigo;
        this.fecha = fecha;
        this.cod_supervisor = cod_supervisor;
        this.cod_tecnico = cod_tecnico;
        this.horas = horas;
        this.nro_orden1 = nro_orden1;
        this.nro_orden2 = nro_orden2;
        this.comentario = comentario;
        this.estado = estado;
        this.cont_correlativo = cont_correlativo;
        this.proyecto = proyecto;
    }

    public String getProyecto() {
        return proyecto;
    }

    public void setProyecto(String proyecto) {
        this.proyecto = proyecto;
    }

    public String getEmpr_codigo() {
        return empr_codigo;
    }

    public void setEmpr_codigo(String empr_codigo) {
        this.empr_codigo = empr_codigo;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public String getCod_supervisor() {
        return cod_supervisor;
    }

    public void setCod_supervisor(String cod_supervisor) {
        this.cod_supervisor = cod_supervisor;
    }

    public String getCod_tecnico() {
        return cod_tecnico;
    }

    public void setCod_tecnico(String cod_tecnico) {
        this.cod_tecnico = cod_tecnico;
    }

    public String getHoras() {
        return horas;
    }

    public void setHoras(String horas) {
        this.horas = horas;
    }

    public String getNro_orden1() {
        return nro_orden1;
    }

    public void setNro_orden1(String nro_orden1) {
        this.nro_orden1 = nro_orden1;
    }

    public String getNro_orden2() {
        return nro_orden2;
    }

    public void setNro_orden2(String nro_orden2) {
        this.nro_orden2 = nro_orden2;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getCont_correlativo() {
        return cont_correlativo;
    }

    public void setCont_correlativo(String cont_correlativo) {
        this.cont_correlativo = cont_correlativo;
    }
}
