/*
 * Holds one JSON record as forty-one String properties that Jackson binds by key and that Java
 * serialization can carry between components. No value is parsed or validated: every value, total
 * included, stays in the text form it arrived in. Any key absent from the input leaves its field
 * null. Each property is reachable as a public field and, for all but fecha_despacho, through a
 * plain getter and setter pair. Neither path has side effects, so callers can mix them freely. No
 * constructor is declared, so the compiler's public no-argument one is what Jackson uses before
 * filling the fields.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * ignoreUnknown makes Jackson skip input keys that match no property here instead of throwing, so
 * a payload carrying extra keys still binds; the reverse case, a listed key missing from the
 * payload, just leaves that field null.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class PedidosMaterial implements Serializable{

    @JsonProperty("regi_tipo")
    public String regi_tipo;
    @JsonProperty("nom_regi_tipo")
    public String nom_regi_tipo;
    @JsonProperty("docu_fecha")
    public String docu_fecha;
    @JsonProperty("registro_usuario")
    public String registro_usuario;
    @JsonProperty("registro_fecha")
    public String registro_fecha;
    @JsonProperty("regi_codigo")
    public String regi_codigo;
    /**
     * total is kept as text; a caller that needs a number must parse it and handle null or
     * non-numeric content itself, because nothing here checks it.
     */
    @JsonProperty("total")
    public String total;
    @JsonProperty("tipo_perfil")
    public String tipo_perfil;
    @JsonProperty("codi_perfil")
    public String codi_perfil;
    @JsonProperty("nom_perfil")
    public String nom_perfil;
    @JsonProperty("codi_perfil2")
    public String codi_perfil2;
    @JsonProperty("nom_perfil2")
    public String nom_perfil2;
    @JsonProperty("alma_codigo")
    public String alma_codigo;
    @JsonProperty("alma_nombre")
    public String alma_nombre;
    @JsonProperty("obra_codigo")
    public String obra_codigo;
    @JsonProperty("nro_orden")
    public String nro_orden;
    @JsonProperty("nom_orden")
    public String nom_orden;
    @JsonProperty("vale_reserva")
    public String vale_reserva;
    @JsonProperty("docu_contable")
    public String docu_contable;
    /**
     * docu_estado and estado are separate properties bound from separate keys, so setting one
     * never changes the other.
     */
    @JsonProperty("docu_estado")
    public  String docu_estado;
    @JsonProperty("docu_folio")
    public String docu_folio;
    @JsonProperty("oper_tipo")
    public String oper_tipo;
    /**
     * The four aprueba user and fecha pairs are independent fields; their declaration order
     * (aprueba3 before aprueba2_fecha) has no effect because Jackson matches keys by name, not by
     * position.
     */
    @JsonProperty("aprueba_usuario")
    public String aprueba_usuario;
    @JsonProperty("aprueba_fecha")
    public String aprueba_fecha;
    @JsonProperty("aprueba2_usuario")
    public String aprueba2_usuario;
    @JsonProperty("aprueba3_usuario")
    public String aprueba3_usuario;
    @JsonProperty("aprueba3_fecha")
    public String aprueba3_fecha;
    @JsonProperty("aprueba4_usuario")
    public String aprueba4_usuario;
    @JsonProperty("aprueba2_fecha")
    public String aprueba2_fecha;
    @JsonProperty("aprueba4_fecha")
    public String aprueba4_fecha;
    @JsonProperty("desde")
    public String desde;
    @JsonProperty("hasta")
    public String hasta;
    /**
     * n1 to n4 bind like every other property, by their literal key.
     */
    @JsonProperty("n1")
    public String n1;
    @JsonProperty("n2")
    public String n2;
    @JsonProperty("n3")
    public String n3;
    @JsonProperty("n4")
    public String n4;
    @JsonProperty("proy_alias")
    public String proy_alias;
    @JsonProperty("nom_oper_tipo")
    public String nom_oper_tipo;
    @JsonProperty("anotaciones")
    public String anotaciones;
    @JsonProperty("estado")
    public String estado;
    /**
     * fecha_despacho has no getter or setter, so code reads and writes it through this public
     * field; Jackson still binds it through the field annotation.
     */
    @JsonProperty("fecha_despacho")
    public String fecha_despacho;




    /**
     * Getters return the stored reference unchanged, which is null when the key was absent or null
     * in the input, so callers that compare or format these values must allow for null.
     */
    public String getRegi_tipo() {
        return regi_tipo;
    }

    /**
     * Setters assign without checks, so null or an empty string is stored as given and is what the
     * matching getter and public field show afterwards.
     */
    public void setRegi_tipo(String regi_tipo) {
        this.regi_tipo = regi_tipo;
    }

    public String getNom_regi_tipo() {
        return nom_regi_tipo;
    }

    public void setNom_regi_tipo(String nom_regi_tipo) {
        this.nom_regi_tipo = nom_regi_tipo;
    }

    public String getDocu_fecha() {
        return docu_fecha;
    }

    public void setDocu_fecha(String docu_fecha) {
        this.docu_fecha = docu_fecha;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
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

    public String getNom_perfil() {
        return nom_perfil;
    }

    public void setNom_perfil(String nom_perfil) {
        this.nom_perfil = nom_perfil;
    }

    public String getCodi_perfil2() {
        return codi_perfil2;
    }

    public void setCodi_perfil2(String codi_perfil2) {
        this.codi_perfil2 = codi_perfil2;
    }

    public String getNom_perfil2() {
        return nom_perfil2;
    }

    public void setNom_perfil2(String nom_perfil2) {
        this.nom_perfil2 = nom_perfil2;
    }

    public String getAlma_codigo() {
        return alma_codigo;
    }

    public void setAlma_codigo(String alma_codigo) {
        this.alma_codigo = alma_codigo;
    }

    public String getAlma_nombre() {
        return alma_nombre;
    }

    public void setAlma_nombre(String alma_nombre) {
        this.alma_nombre = alma_nombre;
    }

    public String getObra_codigo() {
        return obra_codigo;
    }

    public void setObra_codigo(String obra_codigo) {
        this.obra_codigo = obra_codigo;
    }

    public String getNro_orden() {
        return nro_orden;
    }

    public void setNro_orden(String nro_orden) {
        this.nro_orden = nro_orden;
    }

    public String getNom_orden() {
        return nom_orden;
    }

    public void setNom_orden(String nom_orden) {
        this.nom_orden = nom_orden;
    }

    public String getVale_reserva() {
        return vale_reserva;
    }

    public void setVale_reserva(String vale_reserva) {
        this.vale_reserva = vale_reserva;
    }

    public String getDocu_contable() {
        return docu_contable;
    }

    public void setDocu_contable(String docu_contable) {
        this.docu_contable = docu_contable;
    }

    public String getDocu_folio() {
        return docu_folio;
    }

    public void setDocu_folio(String docu_folio) {
        this.docu_folio = docu_folio;
    }

    public String getOper_tipo() {
        return oper_tipo;
    }

    public void setOper_tipo(String oper_tipo) {
        this.oper_tipo = oper_tipo;
    }

    public String getAprueba_usuario() {
        return aprueba_usuario;
    }

    public void setAprueba_usuario(String aprueba_usuario) {
        this.aprueba_usuario = aprueba_usuario;
    }

    public String getAprueba_fecha() {
        return aprueba_fecha;
    }

    public void setAprueba_fecha(String aprueba_fecha) {
        this.aprueba_fecha = aprueba_fecha;
    }

    public String getAprueba2_usuario() {
        return aprueba2_usuario;
    }

    public void setAprueba2_usuario(String aprueba2_usuario) {
        this.aprueba2_usuario = aprueba2_usuario;
    }

    public String getAprueba3_usuario() {
        return aprueba3_usuario;
    }

    public void setAprueba3_usuario(String aprueba3_usuario) {
        this.aprueba3_usuario = aprueba3_usuario;
    }

    public String getAprueba4_usuario() {
        return aprueba4_usuario;
    }

    public void setAprueba4_usuario(String aprueba4_usuario) {
        this.aprueba4_usuario = aprueba4_usuario;
    }

    /**
     * No ordering between desde and hasta is checked, and either may be null independently of the
     * other.
     */
    public String getDesde() {
        return desde;
    }

    public void setDesde(String desde) {
        this.desde = desde;
    }

    public String getHasta() {
        return hasta;
    }

    public void setHasta(String hasta) {
        this.hasta = hasta;
    }

    public String getN1() {
        return n1;
    }

    public void setN1(String n1) {
        this.n1 = n1;
    }

    public String getN2() {
        return n2;
    }

    public void setN2(String n2) {
        this.n2 = n2;
    }

    public String getN3() {
        return n3;
    }

    public void setN3(String n3) {
        this.n3 = n3;
    }

    public String getN4() {
        return n4;
    }

    public void setN4(String n4) {
        this.n4 = n4;
    }

    public String getProy_alias() {
        return proy_alias;
    }

    public void setProy_alias(String proy_alias) {
        this.proy_alias = proy_alias;
    }

    public String getNom_oper_tipo() {
        return nom_oper_tipo;
    }

    public void setNom_oper_tipo(String nom_oper_tipo) {
        this.nom_oper_tipo = nom_oper_tipo;
    }

    public String getAnotaciones() {
        return anotaciones;
    }

    public void setAnotaciones(String anotaciones) {
        this.anotaciones = anotaciones;
    }

    public String getDocu_estado() {

        return docu_estado;
    }

    public void setDocu_estado(String docu_estado) {
        this.docu_estado = docu_estado;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    /**
     * These approval-fecha accessors sit after the others in the class, but they behave the same
     * way and their position does not affect binding.
     */
    public String getAprueba2_fecha() {
        return aprueba2_fecha;
    }

    public void setAprueba2_fecha(String aprueba2_fecha) {
        this.aprueba2_fecha = aprueba2_fecha;
    }

    public String getAprueba3_fecha() {
        return aprueba3_fecha;
    }

    public void setAprueba3_fecha(String aprueba3_fecha) {
        this.aprueba3_fecha = aprueba3_fecha;
    }

    public String getAprueba4_fecha() {
        return aprueba4_fecha;
    }

    public void setAprueba4_fecha(String aprueba4_fecha) {
        this.aprueba4_fecha = aprueba4_fecha;
    }
}
