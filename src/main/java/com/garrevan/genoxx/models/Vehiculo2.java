/*
 * Holds one vehicle record as plain String fields that Jackson fills from JSON and writes back
 * out, grouped as vehicle data, status and maintenance, driver, odometer, supplier, profile and
 * location. Values are stored exactly as received, so dates, the odometer reading and codes are
 * never parsed or checked here. Each field is read and written through its own getter and setter,
 * which share no state with any other field. The one derived value is the driver code and name
 * joined by getCodigoNombreConductor.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped instead of failing the whole read, so a payload with extra columns
 * still maps onto the fields below and the extra data is dropped.
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class Vehiculo2 implements Serializable {

    //Datos Principales

    @JsonProperty( "proy_codigo" )
    String proy_codigo;

    @JsonProperty( "unid_codigo" )
    String unid_codigo;

    @JsonProperty( "tipo_vehiculo" )
    String tipo_vehiculo;

    @JsonProperty( "nro_placa" )
    String nro_placa;

    @JsonProperty( "est_parabrisas" )
    String est_parabrisas;

    @JsonProperty( "modelo" )
    String modelo;

    @JsonProperty( "nom_modelo" )
    String nom_modelo;

    @JsonProperty( "contratista" )
    String contratista;

    /**
     * All dates in this class are kept as raw text, so comparing or sorting them depends on
     * whatever format the sender uses, not on a date type.
     */
    @JsonProperty( "vencimiento_licencia" )
    String vencimiento_licencia;
    //Situacion

    @JsonProperty( "est_mante" )
    String est_mante;

    @JsonProperty( "situacion" )
    String situacion;

    @JsonProperty( "situacion_fecha" )
    String situacion_fecha;

    @JsonProperty( "nom_situacion" )
    String nom_situacion;

    @JsonProperty( "tipo_situacion" )
    String tipo_situacion;



    /**
     * This key and fecha_prox_mantenimiento below bind to two separate fields, each filled only
     * from its own JSON key; setting one never updates the other.
     */
    @JsonProperty( "fecha_prox_mant" )
    String fecha_prox_mant;

    /**
     * Independent of fecha_prox_mant: the two are filled and read separately and nothing keeps
     * them consistent.
     */
    @JsonProperty( "prox_mant" )
    String prox_mant;


    //Datos Conductor
    @JsonProperty( "nom_conductor" )
   String  nom_conductor;

    @JsonProperty( "codi_conductor" )
    String codi_conductor;

    @JsonProperty( "fecha_venci_emi_gases" )
    String fecha_venci_emi_gases;

    @JsonProperty( "fecha_venci_revicion_tec" )
    String fecha_venci_revicion_tec;


    //DatosOdometro

    @JsonProperty( "odometro" )
    String odometro;

    /**
     * Stored apart from odometro with no link between them, so a new reading does not refresh this
     * date unless both setters are called.
     */
    @JsonProperty( "fecha_odometro" )
    String fecha_odometro;

    //Datos proveedor

    @JsonProperty( "prov_codigo" )
    String   prov_codigo;

    @JsonProperty( "prov_nombre" )
   String  prov_nombre;

    //Tipo Perfil
    @JsonProperty( "tipo_perfil" )
    String  tipo_perfil;

    String mtipo_perfil;

    //Cod Perfil
    String  mcodi_perfil;

    /**
     * Set and read only through its accessor pair; nothing in this class derives it from other
     * fields.
     */
    String  mspelegido;

    @JsonProperty( "region" )
    String region;

    @JsonProperty( "comuna" )
    String comuna;


    /**
     * Its accessors are getmFecha and setmFecha, with a lowercase m after get or set, so renaming
     * them changes the property name that bean-style tools derive.
     */
    String mFecha;


    @JsonProperty( "comentario_mante" )
    String comentario_mante;

    @JsonProperty( "nom_taller" )
    String nom_taller;

    @JsonProperty( "direc_taller" )
    String direc_taller;


    /**
     * Separate from fecha_prox_mant: an incoming key is matched exactly, so each spelling lands
     * only in its own field.
     */
    @JsonProperty( "fecha_prox_mantenimiento" )
    String fecha_prox_mantenimiento;

    /**
     * Unlike the other keys, this one is camelCase, and the incoming JSON must use exactly this
     * spelling for the value to be bound.
     */
    @JsonProperty( "txtPlacaReemplazo" )
    String txtPlacaReemplazo;

    public String getFecha_prox_mantenimiento() {
        return fecha_prox_mantenimiento;
    }

    public void setFecha_prox_mantenimiento(String fecha_prox_mantenimiento) {
        this.fecha_prox_mantenimiento = fecha_prox_mantenimiento;
    }

    public String getTipo_perfil() {
        return tipo_perfil;
    }

    public String getMcodi_perfil() {
        return mcodi_perfil;
    }

    public String getEst_mante() {
        return est_mante;
    }

    public void setEst_mante(String est_mante) {
        this.est_mante = est_mante;
    }

    public String getDirec_taller() {
        return direc_taller;
    }

    public void setDirec_taller(String direc_taller) {
        this.direc_taller = direc_taller;
    }

    public String getTxtPlacaReemplazo() {
        return txtPlacaReemplazo;
    }

    public void setTxtPlacaReemplazo(String txtPlacaReemplazo) {
        this.txtPlacaReemplazo = txtPlacaReemplazo;
    }

    public String getComentario_mante() {
        return comentario_mante;
    }

    public void setComentario_mante(String comentario_mante) {
        this.comentario_mante = comentario_mante;
    }

    public String getNom_taller() {
        return nom_taller;
    }

    public void setNom_taller(String nom_taller) {
        this.nom_taller = nom_taller;
    }

    /**
     * Returns mFecha unchanged; paired with setmFecha further down rather than next to it.
     */
    public String getmFecha() {
        return mFecha;
    }

    public String getContratista() {
        return contratista;
    }

    public void setContratista(String contratista) {
        this.contratista = contratista;
    }

    public void setmFecha(String mFecha) {
        this.mFecha = mFecha;
    }

    public String getMspelegido() {
        return mspelegido;
    }

    public void setMspelegido(String mspelegido) {
        this.mspelegido = mspelegido;
    }

    public String getMtipo_perfil() {
        return mtipo_perfil;
    }

    public void setMtipo_perfil(String mtipo_perfil) {
        this.mtipo_perfil = mtipo_perfil;
    }

    public void setMcodi_perfil(String mcodi_perfil) {
        this.mcodi_perfil = mcodi_perfil;
    }

    public String getTipo_situacion() {
        return tipo_situacion;
    }

    public String getEst_parabrisas() {
        return est_parabrisas;
    }

    public String getProx_mant() {
        return prox_mant;
    }

    public String getOdometro() {
        return odometro;
    }

    public void setOdometro(String odometro) {
        this.odometro = odometro;
    }

    public String getFecha_odometro() {
        return fecha_odometro;
    }

    public void setFecha_odometro(String fecha_odometro) {
        this.fecha_odometro = fecha_odometro;
    }

    public void setProx_mant(String prox_mant) {
        this.prox_mant = prox_mant;
    }

    public void setEst_parabrisas(String est_parabrisas) {
        this.est_parabrisas = est_parabrisas;
    }

    public void setTipo_situacion(String tipo_situacion) {
        this.tipo_situacion = tipo_situacion;
    }

    public void setTipo_perfil(String tipo_perfil) {
        this.tipo_perfil = tipo_perfil;
    }

    /**
     * Joins the driver code and name with " - ", for example code "7" and name "X" give "7 - X".
     * As a public getter, Jackson also writes it out as an extra property; when that key is read
     * back there is no setter, and ignoreUnknown lets it be skipped.
     */
    public String getCodigoNombreConductor(){

        // String concatenation turns a null part into the text "null", so a missing name with code
        // "7" gives "7 - null" rather than failing.
        return codi_conductor+" - "+nom_conductor;
    }

    public String getSituacion() {
        return situacion;
    }

    public String getProy_codigo() {
        return proy_codigo;
    }

    public void setProy_codigo(String proy_codigo) {
        this.proy_codigo = proy_codigo;
    }

    public String getUnid_codigo() {
        return unid_codigo;
    }

    public void setUnid_codigo(String unid_codigo) {
        this.unid_codigo = unid_codigo;
    }

    public String getSituacion_fecha() {
        return situacion_fecha;
    }

    public void setSituacion_fecha(String situacion_fecha) {
        this.situacion_fecha = situacion_fecha;
    }

    public void setSituacion(String situacion) {
        this.situacion = situacion;
    }

    public String getNom_situacion() {
        return nom_situacion;
    }

    public void setNom_situacion(String nom_situacion) {
        this.nom_situacion = nom_situacion;
    }

    public String getVencimiento_licencia() {
        return vencimiento_licencia;
    }

    public void setVencimiento_licencia(String vencimiento_licencia) {
        this.vencimiento_licencia = vencimiento_licencia;
    }

    public String getNro_placa() {
        return nro_placa;
    }

    public void setNro_placa(String nro_placa) {
        this.nro_placa = nro_placa;
    }

    public String getProv_codigo() {
        return prov_codigo;
    }

    public void setProv_codigo(String prov_codigo) {
        this.prov_codigo = prov_codigo;
    }

    public String getProv_nombre() {
        return prov_nombre;
    }

    public void setProv_nombre(String prov_nombre) {
        this.prov_nombre = prov_nombre;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getNom_modelo() {
        return nom_modelo;
    }

    public void setNom_modelo(String nom_modelo) {
        this.nom_modelo = nom_modelo;
    }

    public String getCodi_conductor() {
        return codi_conductor;
    }

    public void setCodi_conductor(String codi_conductor) {
        this.codi_conductor = codi_conductor;
    }

    public String getNom_conductor() {
        return nom_conductor;
    }

    public void setNom_conductor(String nom_conductor) {
        this.nom_conductor = nom_conductor;
    }

    public String getFecha_prox_mant() {
        return fecha_prox_mant;
    }

    public void setFecha_prox_mant(String fecha_prox_mant) {
        this.fecha_prox_mant = fecha_prox_mant;
    }

    public String getFecha_venci_revicion_tec() {
        return fecha_venci_revicion_tec;
    }

    public void setFecha_venci_revicion_tec(String fecha_venci_revicion_tec) {
        this.fecha_venci_revicion_tec = fecha_venci_revicion_tec;
    }

    public String getFecha_venci_emi_gases() {
        return fecha_venci_emi_gases;
    }

    public void setFecha_venci_emi_gases(String fecha_venci_emi_gases) {
        this.fecha_venci_emi_gases = fecha_venci_emi_gases;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getComuna() {
        return comuna;
    }

    public void setComuna(String comuna) {
        this.comuna = comuna;
    }

    public String getTipo_vehiculo() {
        return tipo_vehiculo;
    }

    public void setTipo_vehiculo(String tipo_vehiculo) {
        this.tipo_vehiculo = tipo_vehiculo;
    }
}
