/*
 * Holds a reduced order record with seven text fields that Jackson reads from JSON, ignoring any
 * extra keys. Only the no-argument constructor exists, so values arrive through Jackson or the
 * setters. Each field's annotated key matches the name Jackson derives from its getter, which
 * makes field and accessors one property.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Ordenes2 implements Serializable {

    /**
     * This is the only constructor. Every field starts null until Jackson or a setter fills it.
     */
    public Ordenes2() {
    }

    public String getNro_orden() {
        return nro_orden;
    }

    public void setNro_orden(String nro_orden) {
        this.nro_orden = nro_orden;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getNom_cliente() {
        return nom_cliente;
    }

    public void setNom_cliente(String nom_cliente) {
        this.nom_cliente = nom_cliente;
    }

    public String getRut_cliente() {
        return rut_cliente;
    }

    public void setRut_cliente(String rut_cliente) {
        this.rut_cliente = rut_cliente;
    }

    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    public String getFecha_liquidacion() {
        return fecha_liquidacion;
    }

    public void setFecha_liquidacion(String fecha_liquidacion) {
        this.fecha_liquidacion = fecha_liquidacion;
    }

    public String getComuna() {
        return comuna;
    }

    public void setComuna(String comuna) {
        this.comuna = comuna;
    }

    /**
     * The fields come after the accessors, and declaration order does not change how Jackson maps
     * them. Each key still pairs with the getter of the same name.
     */
    @JsonProperty("nro_orden")
    String nro_orden;

    @JsonProperty("direccion")
    String direccion;
    @JsonProperty("nom_cliente")
    String nom_cliente;
    @JsonProperty("rut_cliente")
    String rut_cliente;
    @JsonProperty("agencia")
    String agencia;
    @JsonProperty("fecha_liquidacion")
    String fecha_liquidacion;
    @JsonProperty("comuna")
    String comuna;
}
