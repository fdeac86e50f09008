/*
 * Holds one record of thirty-one text fields that Jackson fills from a JSON object, one field per
 * key of the same name, and that the rest of the program reads and changes through plain getters
 * and setters. Every value is kept as a String exactly as received, including counts such as dias
 * and the *_fecha values, so callers must parse numbers and dates themselves. Keys the class does
 * not declare are skipped instead of failing the read. Any declared key that is absent leaves its
 * field null. Since every field is a String, a whole instance can be written with Java
 * serialization.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * ignoreUnknown makes Jackson drop JSON keys that have no matching property; without it, the
 * default ObjectMapper setting would throw on the first extra key the source sends.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ListVacaciones implements Serializable {

    @JsonProperty("empr_codigo")
    private String empr_codigo;
    @JsonProperty("trab_codigo")
    private String trab_codigo;
    @JsonProperty("nombre_trab")
    private String nombre_trab;
    /**
     * dias is text, not a number: a value such as "15" has to be parsed by the caller before any
     * arithmetic or comparison.
     */
    @JsonProperty("dias")
    private String dias;
    /**
     * fecha_inicio and fecha_final keep whatever date format the JSON carries. No parsing or
     * ordering check happens here, so an end date before the start date is stored as given.
     */
    @JsonProperty("fecha_inicio")
    private String fecha_inicio;
    @JsonProperty("fecha_final")
    private String fecha_final;
    /**
     * estado and nom_estado are separate fields with no link enforced between them; setting one
     * never updates the other.
     */
    @JsonProperty("estado")
    private String estado;
    @JsonProperty("nom_estado")
    private String nom_estado;
    /**
     * The usuario/fecha pairs for responsable, jefeproyecto, rrhh, registro and rechaza are
     * independent fields. A user may be present with a null date, or the reverse, so callers must
     * check each one on its own.
     */
    @JsonProperty("responsable_usuario")
    private String responsable_usuario;
    @JsonProperty("responsable_fecha")
    private String responsable_fecha;
    @JsonProperty("jefeproyecto_usuario")
    private String jefeproyecto_usuario;
    @JsonProperty("jefeproyecto_fecha")
    private String jefeproyecto_fecha;
    @JsonProperty("rrhh_usuario")
    private String rrhh_usuario;
    @JsonProperty("rrhh_fecha")
    private String rrhh_fecha;
    @JsonProperty("registro_usuario")
    private String registro_usuario;
    @JsonProperty("registro_fecha")
    private String registro_fecha;
    @JsonProperty("regi_codigo")
    private String regi_codigo;
    @JsonProperty("rechaza_motivo")
    private String rechaza_motivo;
    @JsonProperty("rechaza_fecha")
    private String rechaza_fecha;
    @JsonProperty("rechaza_usuario")
    private String rechaza_usuario;
    @JsonProperty("cod_jefeproyecto")
    private String cod_jefeproyecto;
    @JsonProperty("correo_usuario")
    private String correo_usuario;
    /**
     * fecha_actual and fecha_tope are stored as given; nothing here compares them or checks
     * fecha_inicio against fecha_tope.
     */
    @JsonProperty("fecha_actual")
    private String fecha_actual;
    @JsonProperty("fecha_tope")
    private String fecha_tope;
    @JsonProperty("vaca_pendiente")
    private String vaca_pendiente;
    /**
     * The cod_* and nom_* values for responsable and jefeproyecto are filled separately; nothing
     * here checks that a code matches its name.
     */
    @JsonProperty("cod_responsable")
    private String cod_responsable;
    @JsonProperty("nom_responsable")
    private String nom_responsable;
    @JsonProperty("nom_jefeproyecto")
    private String nom_jefeproyecto;
    /**
     * dias_soli is stored apart from dias and vaca_pendiente. No value here is computed from
     * another, so each must be set or read on its own.
     */
    @JsonProperty("dias_soli")
    private String dias_soli;
    @JsonProperty("proy_alias")
    private String proy_alias;
    @JsonProperty("comentario")
    private String comentario;

    /**
     * Jackson creates instances through this no-argument constructor and then fills the fields,
     * all of which start null. Removing it while adding only an argument constructor would stop
     * deserialization unless another creator is declared.
     */
    public ListVacaciones() {
    }

    /**
     * Getters return the stored reference directly, which is null whenever the key was missing
     * from the JSON or the setter was never called.
     */
    public String getEmpr_codigo() {
        return empr_codigo;
    }

    /**
     * Setters store the argument as is, with no trimming, validation or null check, so an empty
     * string and null stay distinct.
     */
    public void setEmpr_codigo(String empr_codigo) {
        this.empr_codigo = empr_codigo;
    }

    public String getTrab_codigo() {
        return trab_codigo;
    }

    public void setTrab_codigo(String trab_codigo) {
        this.trab_codigo = trab_codigo;
    }

    public String getNombre_trab() {
        return nombre_trab;
    }

    public void setNombre_trab(String nombre_trab) {
        this.nombre_trab = nombre_trab;
    }

    public String getDias() {
        return dias;
    }

    public void setDias(String dias) {
        this.dias = dias;
    }

    public String getFecha_inicio() {
        return fecha_inicio;
    }

    public void setFecha_inicio(String fecha_inicio) {
        this.fecha_inicio = fecha_inicio;
    }

    public String getFecha_final() {
        return fecha_final;
    }

    public void setFecha_final(String fecha_final) {
        this.fecha_final = fecha_final;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getNom_estado() {
        return nom_estado;
    }

    public void setNom_estado(String nom_estado) {
        this.nom_estado = nom_estado;
    }

    public String getResponsable_usuario() {
        return responsable_usuario;
    }

    public void setResponsable_usuario(String responsable_usuario) {
        this.responsable_usuario = responsable_usuario;
    }

    public String getResponsable_fecha() {
        return responsable_fecha;
    }

    public void setResponsable_fecha(String responsable_fecha) {
        this.responsable_fecha = responsable_fecha;
    }

    public String getJefeproyecto_usuario() {
        return jefeproyecto_usuario;
    }

    public void setJefeproyecto_usuario(String jefeproyecto_usuario) {
        this.jefeproyecto_usuario = jefeproyecto_usuario;
    }

    public String getJefeproyecto_fecha() {
        return jefeproyecto_fecha;
    }

    public void setJefeproyecto_fecha(String jefeproyecto_fecha) {
        this.jefeproyecto_fecha = jefeproyecto_fecha;
    }

    public String getRrhh_usuario() {
        return rrhh_usuario;
    }

    public void setRrhh_usuario(String rrhh_usuario) {
        this.rrhh_usuario = rrhh_usuario;
    }

    public String getRrhh_fecha() {
        return rrhh_fecha;
    }

    public void setRrhh_fecha(String rrhh_fecha) {
        this.rrhh_fecha = rrhh_fecha;
    }

    public String getRegistro_usuario() {
        return registro_usuario;
    }

    public void setRegistro_usuario(String registro_usuario) {
        this.registro_usuario = registro_usuario;
    }

    public String getRegistro_fecha() {
        return registro_fecha;
    }

    public void setRegistro_fecha(String registro_fecha) {
        this.registro_fecha = registro_fecha;
    }

    public String getRegi_codigo() {
        return regi_codigo;
    }

    public void setRegi_codigo(String regi_codigo) {
        this.regi_codigo = regi_codigo;
    }

    public String getRechaza_motivo() {
        return rechaza_motivo;
    }

    public void setRechaza_motivo(String rechaza_motivo) {
        this.rechaza_motivo = rechaza_motivo;
    }

    public String getRechaza_fecha() {
        return rechaza_fecha;
    }

    public void setRechaza_fecha(String rechaza_fecha) {
        this.rechaza_fecha = rechaza_fecha;
    }

    public String getRechaza_usuario() {
        return rechaza_usuario;
    }

    public void setRechaza_usuario(String rechaza_usuario) {
        this.rechaza_usuario = rechaza_usuario;
    }

    public String getCod_jefeproyecto() {
        return cod_jefeproyecto;
    }

    public void setCod_jefeproyecto(String cod_jefeproyecto) {
        this.cod_jefeproyecto = cod_jefeproyecto;
    }

    public String getCorreo_usuario() {
        return correo_usuario;
    }

    public void setCorreo_usuario(String correo_usuario) {
        this.correo_usuario = correo_usuario;
    }

    public String getFecha_actual() {
        return fecha_actual;
    }

    public void setFecha_actual(String fecha_actual) {
        this.fecha_actual = fecha_actual;
    }

    public String getFecha_tope() {
        return fecha_tope;
    }

    public void setFecha_tope(String fecha_tope) {
        this.fecha_tope = fecha_tope;
    }

    public String getVaca_pendiente() {
        return vaca_pendiente;
    }

    public void setVaca_pendiente(String vaca_pendiente) {
        this.vaca_pendiente = vaca_pendiente;
    }

    public String getCod_responsable() {
        return cod_responsable;
    }

    public void setCod_responsable(String cod_responsable) {
        this.cod_responsable = cod_responsable;
    }

    public String getNom_responsable() {
        return nom_responsable;
    }

    public void setNom_responsable(String nom_responsable) {
        this.nom_responsable = nom_responsable;
    }

    public String getNom_jefeproyecto() {
        return nom_jefeproyecto;
    }

    public void setNom_jefeproyecto(String nom_jefeproyecto) {
        this.nom_jefeproyecto = nom_jefeproyecto;
    }

    public String getDias_soli() {
        return dias_soli;
    }

    public void setDias_soli(String dias_soli) {
        this.dias_soli = dias_soli;
    }

    public String getProy_alias() {
        return proy_alias;
    }

    public void setProy_alias(String proy_alias) {
        this.proy_alias = proy_alias;
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }
}
