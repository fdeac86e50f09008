/*
 * Holds one record as a Sugar ORM row: fourteen string fields, the two Boolean flags isRecorded
 * and service, and the three _gps numbers. The full constructor copies the strings and resets the
 * flags and _gps values to false and zero; later changes go through the setters. getTipoOpera is
 * the only method that derives a value, mapping tipo to one of two fixed codes.
 */
package com.garrevan.genoxx.Sugars;

import com.orm.SugarRecord;

/**
 * Extends the raw SugarRecord type with no type argument, unlike the other records here, so
 * inherited methods that use the type parameter work on the erased type and may need casts.
 */
public class Usuario extends SugarRecord{

    /**
     * This is a boxed Boolean, so it is null after the no-argument constructor and getRecorded can
     * return null; the same holds for service.
     */
    Boolean isRecorded;
    String cod_empresa, nom_empresa, pais, tipo, usuario, nom_usuario, estado, cod_auxiliar, usua_clave, usua_resetea, pass, usua_perfil, fecha_naci, trabTipo;
    Boolean service;
    double inicio_gps;
    double fin_gps;
    int intervalo_gps;

    public Usuario() {
    }

    /**
     * Sets only isRecorded. Every string and service stay null, and the _gps values stay zero.
     */
    public Usuario(Boolean isRecorded) {
        this.isRecorded = isRecorded;
    }

    public Usuario(String cod_empresa, String nom_empresa, String pais, String tipo, String usuario, String nom_usuario, String estado, String cod_auxiliar, String usua_clave, String usua_resetea, String pass, String usua_perfil, String fecha_naci, String trabTipo) {
        this.cod_empresa = cod_empresa;
        this.nom_empresa = nom_empresa;
        this.pais = pais;
        this.tipo = tipo;
        this.usuario = usuario;
        this.nom_usuario = nom_usuario;
        this.estado = estado;
        this.cod_auxiliar = cod_auxiliar;
        this.usua_clave = usua_clave;
        this.usua_resetea = usua_resetea;
        this.pass = pass;
        this.usua_perfil = usua_perfil;
        // Resetting these here means a record built from these arguments starts with service and
        // isRecorded false and all three _gps values at zero; for the primitives, zero is also the
        // Java default.
        this.service = false;
        this.isRecorded = false;
        this.fecha_naci = fecha_naci;
        this.inicio_gps = 0d;
        this.fin_gps = 0d;
        this.intervalo_gps = 0;
        this.trabTipo = trabTipo;
    }

    public Boolean getService() {
        return service;
    }

    public String getPais() {
        return pais;
    }

    public void setPais(String pais) {
        this.pais = pais;
    }

    public String getCod_empresa() {
        return cod_empresa;
    }

    public void setCod_empresa(String cod_empresa) {
        this.cod_empresa = cod_empresa;
    }

    public String getNom_empresa() {
        return nom_empresa;
    }

    public void setNom_empresa(String nom_empresa) {
        this.nom_empresa = nom_empresa;
    }

    public void setService(Boolean service) {
        this.service = service;
    }

    public double getInicio_gps() {
        return inicio_gps;
    }

    public void setInicio_gps(double inicio_gps) {
        this.inicio_gps = inicio_gps;
    }

    public double getFin_gps() {
        return fin_gps;
    }

    public void setFin_gps(double fin_gps) {
        this.fin_gps = fin_gps;
    }

    public int getIntervalo_gps() {
        return intervalo_gps;
    }

    public void setIntervalo_gps(int intervalo_gps) {
        this.intervalo_gps = intervalo_gps;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getUsuario() {
        return usuario;
    }

    public String getFecha_naci() {
        return fecha_naci;
    }

    public void setFecha_naci(String fecha_naci) {
        this.fecha_naci = fecha_naci;
    }


    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }


    public String getNom_usuario() {
        return nom_usuario;
    }

    public void setNom_usuario(String nom_usuario) {
        this.nom_usuario = nom_usuario;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getUsua_perfil() {
        return usua_perfil;
    }

    public void setUsua_perfil(String usua_perfil) {
        this.usua_perfil = usua_perfil;
    }

    public String getCod_auxiliar() {
        return cod_auxiliar;
    }

    public void setCod_auxiliar(String cod_auxiliar) {
        this.cod_auxiliar = cod_auxiliar;
    }

    public String getUsua_clave() {
        return usua_clave;
    }

    public void setUsua_clave(String usua_clave) {
        this.usua_clave = usua_clave;
    }

    public String getUsua_resetea() {
        return usua_resetea;
    }

    public void setUsua_resetea(String usua_resetea) {
        this.usua_resetea = usua_resetea;
    }

    public Boolean getRecorded() {
        return isRecorded;
    }

    public void setRecorded(Boolean isRecorded) {
        this.isRecorded = isRecorded;
    }

    public String getTrabTipo() {
        return trabTipo;
    }

    public void setTrabTipo(String trabTipo) {
        this.trabTipo = trabTipo;
    }

    /**
     * Compares tipo case-sensitively: "PERS" gives "IPER", and any other value, such as "pers" or
     * "PER", gives "ISCO". A null tipo, as after either shorter constructor, throws
     * NullPointerException because equals is called on it.
     */
    public String getTipoOpera(){
        return tipo.equals("PERS") ? "IPER" : "ISCO";
    }
}
