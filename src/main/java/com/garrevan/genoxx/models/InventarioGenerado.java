/*
 * Holds one record that Jackson reads from JSON, with each field filled from the key in its
 * annotation, unknown keys ignored, and every value kept as a String. Jackson uses the explicit
 * empty constructor to create the object before it fills the fields. If another constructor is
 * ever added, keeping this one is what lets Jackson still create instances.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InventarioGenerado implements Serializable {

    @JsonProperty("regi_codigo")
    private String regi_codigo;

    @JsonProperty("tipo_perfil")
    private String tipo_perfil;

    @JsonProperty("codi_perfil")
    private String codi_perfil;

    /**
     * Both dates arrive as raw strings in whatever format the JSON uses, and either may be null
     * when its key is absent. No parsing or ordering check happens here.
     */
    @JsonProperty("registro_fecha")
    private String registro_fecha;

    @JsonProperty("cierre_fecha")
    private String cierre_fecha;

    @JsonProperty("alma_nombre")
    private String alma_nombre;

    /**
     * This is plain text, and no fixed set of values is enforced here, so comparisons against it
     * depend on the exact spelling the JSON sends.
     */
    @JsonProperty("estado")
    private String estado;

    @JsonProperty("nom_mate_tipo_material")
    private String nom_mate_tipo_material;

    @JsonProperty("ref_regi_guia")
    private String ref_regi_guia;

    public InventarioGenerado() {}


    public String getRegi_codigo() {
        return regi_codigo;
    }

    public void setRegi_codigo(String regi_codigo) {
        this.regi_codigo = regi_codigo;
    }

    public String getTipo_perfil() {
        return tipo_perfil;
    }

    public void setTipo_perfil(String tipo_perfil) {
        this.tipo_perfil = tipo_perfil;
    }

    public String getCodi_perfil() {
        return codi_perfil;
    }

    public void setCodi_perfil(String codi_perfil) {
        this.codi_perfil = codi_perfil;
    }

    public String getRegistro_fecha() {
        return registro_fecha;
    }

    public void setRegistro_fecha(String registro_fecha) {
        this.registro_fecha = registro_fecha;
    }

    public String getCierre_fecha() {
        return cierre_fecha;
    }

    public void setCierre_fecha(String cierre_fecha) {
        this.cierre_fecha = cierre_fecha;
    }

    public String getAlma_nombre() {
        return alma_nombre;
    }

    public void setAlma_nombre(String alma_nombre) {
        this.alma_nombre = alma_nombre;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getNom_mate_tipo_material() {
        return nom_mate_tipo_material;
    }

    public void setNom_mate_tipo_material(String nom_mate_tipo_material) {
        this.nom_mate_tipo_material = nom_mate_tipo_material;
    }

    public String getRef_regi_guia() {
        return ref_regi_guia;
    }

    public void setRef_regi_guia(String ref_regi_guia) {
        this.ref_regi_guia = ref_regi_guia;
    }
}
