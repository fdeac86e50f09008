/*
 * Holds one material line in memory, built through one of three constructors that each fill a
 * different subset of fields and leave the rest null. Every field is public and also has a getter
 * and setter, so code can change the same state either way. All values, quantities and dates
 * included, are Strings. The class has no no-argument constructor and no JSON annotations, so
 * every instance comes from one of these constructors.
 */
package com.garrevan.genoxx.models;

import java.io.Serializable;

public class LiquidadoATC implements Serializable {
    public String cod_registro;
    public String cod_material;
    /**
     * The quantity is kept as text, so summing quantities means parsing each one. That parsing
     * happens in the caller, which is where a null or non-numeric value surfaces.
     */
    public String cantidad;
    public String mate_skucliente;
    public String tipo;
    public String tipo_atc;
    public String mate_code;
    public String mate_codigo;
    public String mate_grupofamilia;
    public String fecha_liqui;
    public String cont_correlativo;
    public String cod_perfil;
    public String guia_codigo;
    public String guia_numero;
    public String nom_perfil;


    /**
     * The parameter named skucliente fills mate_skucliente, while fecha_liqui, cont_correlativo,
     * cod_perfil, guia_codigo, guia_numero and nom_perfil stay null. The parameter order puts
     * mate_code before tipo, unlike the field order. Since every parameter is a String, a swapped
     * argument compiles without complaint.
     */
    public LiquidadoATC(String cod_registro, String cod_material, String cantidad, String skucliente, String mate_code, String tipo, String tipo_atc, String mate_codigo, String mate_grupofamilia) {
        this.cod_registro = cod_registro;
        this.cod_material = cod_material;
        this.cantidad = cantidad;
        this.mate_skucliente = skucliente;
        this.tipo = tipo;
        this.tipo_atc = tipo_atc;
        this.mate_code = mate_code;
        this.mate_codigo = mate_codigo;
        this.mate_grupofamilia = mate_grupofamilia;
    }

    /**
     * Adds the date, the correlative and the profile code, but leaves mate_skucliente,
     * guia_codigo, guia_numero and nom_perfil null.
     */
    public LiquidadoATC(String cod_registro, String cod_material, String cantidad, String fecha_liquidacion, String mate_code, String tipo, String tipo_atc, String mate_codigo, String mate_grupofamilia, String cont_correlativo, String cod_perfil)
    {
        this.cod_registro = cod_registro;
        this.cod_material = cod_material;
        this.cantidad = cantidad;
        this.fecha_liqui = fecha_liquidacion;
        this.tipo = tipo;
        this.tipo_atc = tipo_atc;
        this.mate_code = mate_code;
        this.mate_codigo = mate_codigo;
        this.mate_grupofamilia = mate_grupofamilia;
        this.cont_correlativo = cont_correlativo;
        this.cod_perfil = cod_perfil;
    }

    /**
     * Fills the guide code and number and the profile name. tipo, tipo_atc, mate_codigo,
     * mate_grupofamilia, mate_skucliente and cont_correlativo stay null.
     */
    public LiquidadoATC(String cod_registro, String cod_material, String cantidad, String fecha_liquidacion,String mate_code,String guia_codigo,String guia_numero, String cod_perfil, String nom_perfil, boolean isAlmacen)
    {
        this.cod_registro = cod_registro;
        this.cod_material = cod_material;
        this.cantidad = cantidad;
        this.fecha_liqui = fecha_liquidacion;
        this.mate_code = mate_code;
        this.guia_codigo = guia_codigo;
        this.guia_numero = guia_numero;
        this.cod_perfil = cod_perfil;
        this.nom_perfil = nom_perfil;
    }

    public String getMate_codigo() {
        return mate_codigo;
    }

    public void setMate_codigo(String mate_codigo) {
        this.mate_codigo = mate_codigo;
    }

    public String getMate_code() {
        return mate_code;
    }

    public String getMate_skucliente() {
        return mate_skucliente;
    }

    public void setMate_skucliente(String mate_skucliente) {
        this.mate_skucliente = mate_skucliente;
    }

    public void setMate_code(String mate_code) {
        this.mate_code = mate_code;
    }

    public String getMate_grupofamilia() {
        return mate_grupofamilia;
    }

    public void setMate_grupofamilia(String mate_grupofamilia) {
        this.mate_grupofamilia = mate_grupofamilia;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getTipo_atc() {
        return tipo_atc;
    }

    public void setTipo_atc(String tipo_atc) {
        this.tipo_atc = tipo_atc;
    }

    public String getCod_registro() {
        return cod_registro;
    }

    public void setCod_registro(String cod_registro) {
        this.cod_registro = cod_registro;
    }

    public String getCod_material() {
        return cod_material;
    }

    public void setCod_material(String cod_material) {
        this.cod_material = cod_material;
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getFecha_liqui() {
        return fecha_liqui;
    }

    public void setFecha_liqui(String fecha_liqui) {
        this.fecha_liqui = fecha_liqui;
    }

    public String getCont_correlativo() {
        return cont_correlativo;
    }

    public void setCont_correlativo(String cont_correlativo) {
        this.cont_correlativo = cont_correlativo;
    }

    public String getCod_perfil() {
        return cod_perfil;
    }

    public void setCod_perfil(String cod_perfil) {
        this.cod_perfil = cod_perfil;
    }

    public String getNom_perfil() { return nom_perfil; }

    public void setNom_perfil(String nom_perfil) { this.nom_perfil = nom_perfil; }

    public String getGuia_codigo() {
        return guia_codigo;
    }

    public void setGuia_codigo(String guia_codigo) {
        this.guia_codigo = guia_codigo;
    }

    public String getGuia_numero() {
        return guia_numero;
    }

    public void setGuia_numero(String guia_numero) {
        this.guia_numero = guia_numero;
    }
}
