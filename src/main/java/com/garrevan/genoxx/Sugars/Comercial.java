/*
 * Carries one record of twenty-one string fields plus the completado flag, both as a Sugar ORM row
 * and as a Jackson binding target through the @JsonProperty names. It also implements
 * Serializable, so whole instances can go through Java serialization. Instances are filled by
 * Jackson, by the long constructor or by setters, and nothing here checks or converts the values.
 * completado is the only field without a JSON key annotation and the only one given a default.
 */
package com.garrevan.genoxx.Sugars;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.orm.SugarRecord;

import java.io.Serializable;

public class Comercial extends SugarRecord<Comercial> implements Serializable{

    @JsonProperty("nom_sucursal")
    String nom_sucursal;

    @JsonProperty("nom_tipo_registro")
    String nom_tipo_registro;

    Boolean completado;

    @JsonProperty("nro_suministro")
    String nro_suministro;

    @JsonProperty("nro_medidor")
    String nro_medidor;

    @JsonProperty("sector")
    String sector;

    @JsonProperty("zona")
    String zona;

    @JsonProperty("correlativo")
    String correlativo;

    @JsonProperty("sucursal")
    String sucursal;

    @JsonProperty("cliente")
    String cliente;

    @JsonProperty("direccion")
    String direccion;

    @JsonProperty("distrito")
    String distrito;

    @JsonProperty("trab_codigo")
    String trab_codigo;

    @JsonProperty("tipo_registro")
    String tipo_registro;

    /**
     * Coordinates are kept as strings, so any caller that needs numbers must parse them and handle
     * null or non-numeric text itself.
     */
    @JsonProperty("latitud")
    String latitud;

    @JsonProperty("longitud")
    String longitud;

    @JsonProperty("punto")
    String punto;

    /**
     * lectura_min and lectura_max are strings too, and comparing them as strings goes by
     * characters rather than by value: "9" sorts after "10". Numeric checks therefore need parsing
     * first.
     */
    @JsonProperty("lectura_min")
    String lectura_min;

    @JsonProperty("lectura_max")
    String lectura_max;

    @JsonProperty("cont_correlativo")
    String cont_correlativo;

    @JsonProperty("opcion")
    String opcion;

    @JsonProperty("fecha_programacion")
    String fecha_programacion;

    /**
     * Starts completado at false, so an instance that Jackson builds through this constructor
     * keeps false when the JSON has no completado key.
     */
    public Comercial(){
        completado = false;
    }

    public Comercial(String nro_suministro, String nro_medidor, String sector, String zona, String correlativo, String sucursal, String cliente, String direccion, String distrito, String trab_codigo, String tipo_registro, String latitud, String longitud, String punto, String lectura_min, String lectura_max, String cont_correlativo, String opcion, String fecha_programacion) {
        this.nro_suministro = nro_suministro;
        this.nro_medidor = nro_medidor;
        this.sector = sector;
        this.zona = zona;
        this.correlativo = correlativo;
        this.sucursal = sucursal;
        this.cliente = cliente;
        this.direccion = direccion;
        this.distrito = distrito;
        this.trab_codigo = trab_codigo;
        this.tipo_registro = tipo_registro;
        this.latitud = latitud;
        this.longitud = longitud;
        this.punto = punto;
        this.lectura_min = lectura_min;
        this.lectura_max = lectura_max;
        this.cont_correlativo = cont_correlativo;
        this.opcion = opcion;
        this.fecha_programacion = fecha_programacion;
    }

    public String getNro_suministro() {
        return nro_suministro;
    }

    public void setNro_suministro(String nro_suministro) {
        this.nro_suministro = nro_suministro;
    }

    public String getNro_medidor() {
        return nro_medidor;
    }

    public void setNro_medidor(String nro_medidor) {
        this.nro_medidor = nro_medidor;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getZona() {
        return zona;
    }

    public void setZona(String zona) {
        this.zona = zona;
    }

    public String getCorrelativo() {
        return correlativo;
    }

    public void setCorrelativo(String correlativo) {
        this.correlativo = correlativo;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getDistrito() {
        return distrito;
    }

    public void setDistrito(String distrito) {
        this.distrito = distrito;
    }

    public String getTrab_codigo() {
        return trab_codigo;
    }

    public void setTrab_codigo(String trab_codigo) {
        this.trab_codigo = trab_codigo;
    }

    public String getTipo_registro() {
        return tipo_registro;
    }

    public void setTipo_registro(String tipo_registro) {
        this.tipo_registro = tipo_registro;
    }

    public String getLatitud() {
        return latitud;
    }

    public void setLatitud(String latitud) {
        this.latitud = latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public String getOpcion() {
        return opcion;
    }

    public void setOpcion(String opcion) {
        this.opcion = opcion;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public String getPunto() {
        return punto;
    }

    public void setPunto(String punto) {
        this.punto = punto;
    }

    public String getLectura_min() {
        return lectura_min;
    }

    public void setLectura_min(String lectura_min) {
        this.lectura_min = lectura_min;
    }

    public String getLectura_max() {
        return lectura_max;
    }

    public void setLectura_max(String lectura_max) {
        this.lectura_max = lectura_max;
    }

    public String getCont_correlativo() {
        return cont_correlativo;
    }

    public void setCont_correlativo(String cont_correlativo) {
        this.cont_correlativo = cont_correlativo;
    }

    public String getFecha_programacion() {
        return fecha_programacion;
    }

    public void setFecha_programacion(String fecha_programacion) {
        this.fecha_programacion = fecha_programacion;
    }

    /**
     * nom_tipo_registro and nom_sucursal are set only by JSON binding or by their setters, because
     * neither constructor assigns them.
     */
    public String getNom_tipo_registro() {
        return nom_tipo_registro;
    }

    public void setNom_tipo_registro(String nom_tipo_registro) {
        this.nom_tipo_registro = nom_tipo_registro;
    }

    public Boolean getCompletado() {
        return completado;
    }

    public void setCompletado(Boolean completado) {
        this.completado = completado;
    }

    public String getNom_sucursal() {
        return nom_sucursal;
    }

    public void setNom_sucursal(String nom_sucursal) {
        this.nom_sucursal = nom_sucursal;
    }
}
