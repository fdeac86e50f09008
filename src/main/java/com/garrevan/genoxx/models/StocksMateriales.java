/*
 * Models one material line that Jackson fills from JSON and that screens can also build directly
 * through one of four constructors. Each constructor sets a longer run of the same leading fields,
 * from the basic five up to mate_saldo. Several Java names differ from their JSON keys: codigo,
 * descripcion, umed and mate_preciomaterial read mate_codigo, mate_nombre, mate_medida and
 * mate_precio. All fields are public and also have accessors, so code may touch them either way.
 * select and tipo carry no annotation; Jackson still detects them from the public field and
 * accessor, under the names select and tipo.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys are ignored, so the payload can carry more columns than this class declares.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StocksMateriales implements Serializable {

    /**
     * Renaming this Java field leaves the JSON untouched; changing the annotation value changes
     * which key feeds it.
     */
    @JsonProperty("mate_codigo")
    public String codigo;

    @JsonProperty("mate_nombre")
    public String descripcion;

    @JsonProperty("mate_skucliente")
    public String mate_skucliente;

    @JsonProperty("mate_medida")
    public String umed;

    @JsonProperty("stock")
    public String stock;

    /**
     * Field initializers run for every constructor, so cantidad starts as "" rather than null
     * whichever constructor is used. It becomes null only if the payload sends null for the key or
     * a setter passes null.
     */
    @JsonProperty("cantidad")
    public String cantidad = "";

    @JsonProperty("mate_grupofamilia")
    public String mate_grupofamilia;

    /**
     * Bound to the key mate_precio, unlike StockFisico, whose field of the same name reads
     * mate_preciomaterial.
     */
    @JsonProperty("mate_precio")
    public String mate_preciomaterial;

    @JsonProperty("movimiento")
    public String movimiento;

    @JsonProperty("mate_controllote")
    public String mate_controllote;

    @JsonProperty("mate_lote")
    public String mate_lote;

    @JsonProperty("guia_codigo")
    public String guia_codigo;

    @JsonProperty("guia_numero")
    public String guia_numero;

    /**
     * Defaults to false under every constructor, since that is the boolean default; the
     * no-argument constructor only sets it again explicitly.
     */
    public boolean select;

    @JsonProperty("mate_saldo")
    public String mate_saldo;

    /**
     * saldo and mate_saldo are separate fields under separate keys; the ten-argument constructor
     * fills mate_saldo only, and saldo is set only by Jackson or setSaldo.
     */
    @JsonProperty("saldo")
    public String saldo;

    @JsonProperty("stock_almacen")
    public String stock_almacen;

    @JsonProperty("disponible")
    public String disponible;

    @JsonProperty("tope_tecnico")
    public String tope_tecnico;

    @JsonProperty("stock_tecnico")
    public String stock_tecnico;

    /**
     * Like cantidad, it starts as "" under every constructor.
     */
    @JsonProperty("observacion")
    public String observacion="";

    /**
     * The only field with no JSON annotation apart from select. It is set through setTipo or by a
     * key named tipo.
     */
    public String tipo;

    /**
     * Used by Jackson; every field without an initializer stays null until the payload or a setter
     * fills it.
     */
    public StocksMateriales() {
        this.select = false;
    }

    /**
     * Sets the five basic fields; lot, guide, group, saldo and the rest stay null, and cantidad
     * and observacion stay "".
     */
    public StocksMateriales(String codigo, String descripcion, String mate_skucliente, String umed, String stock) {
        this.codigo=codigo;
        this.descripcion=descripcion;
        this.mate_skucliente=mate_skucliente;
        this.umed = umed;
        this.stock=stock;
    }

    /**
     * Same as the five-argument form plus mate_grupofamilia; the lot and guide fields stay null.
     */
    public StocksMateriales(String codigo, String descripcion, String mate_skucliente, String umed, String stock,
                            String mate_grupofamilia) {
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.mate_skucliente = mate_skucliente;
        this.umed = umed;
        this.stock = stock;
        this.mate_grupofamilia = mate_grupofamilia;
    }

    /**
     * Adds the lot and guide fields but not mate_grupofamilia, which stays null here even though
     * the six-argument form sets it.
     */
    public StocksMateriales(String codigo, String descripcion, String mate_skucliente, String umed, String stock,
                            String mate_controllote, String mate_lote, String guia_codigo, String guia_numero) {
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.mate_skucliente = mate_skucliente;
        this.umed = umed;
        this.stock = stock;
        this.mate_controllote = mate_controllote;
        this.mate_lote = mate_lote;
        this.guia_codigo = guia_codigo;
        this.guia_numero = guia_numero;
    }

    /**
     * The nine-argument form plus mate_saldo; arguments are positional Strings, so swapping two of
     * them compiles silently.
     */
    public StocksMateriales(String codigo, String descripcion, String mate_skucliente, String umed, String stock,
                            String mate_controllote, String mate_lote, String guia_codigo, String guia_numero,
                            String mate_saldo) {
        this.codigo = codigo;
        this.descripcion = descripcion;
        this.mate_skucliente = mate_skucliente;
        this.umed = umed;
        this.stock = stock;
        this.mate_controllote = mate_controllote;
        this.mate_lote = mate_lote;
        this.guia_codigo = guia_codigo;
        this.guia_numero = guia_numero;
        this.mate_saldo = mate_saldo;
    }

    public String getTope_tecnico() {
        return tope_tecnico;
    }

    public void setTope_tecnico(String tope_tecnico) {
        this.tope_tecnico = tope_tecnico;
    }

    public String getStock_tecnico() {
        return stock_tecnico;
    }

    public void setStock_tecnico(String stock_tecnico) {
        this.stock_tecnico = stock_tecnico;
    }

    public String getObservacion() {
        return observacion;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public String getDisponible() {
        return disponible;
    }

    public void setDisponible(String disponible) {
        this.disponible = disponible;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }


    public String getMovimiento() {
        return movimiento;
    }


    public String getStock_almacen() {
        return stock_almacen;
    }

    public void setStock_almacen(String stock_almacen) {
        this.stock_almacen = stock_almacen;
    }

    public String getMate_preciomaterial() {
        return mate_preciomaterial;
    }

    public void setMate_preciomaterial(String mate_preciomaterial) {
        this.mate_preciomaterial = mate_preciomaterial;
    }

    public boolean isSelect() {
        return select;
    }

    public String getMate_skucliente() {
        return mate_skucliente;
    }

    public String getSaldo() {
        return saldo;
    }

    public void setSaldo(String saldo) {
        this.saldo = saldo;
    }

    public void setMate_skucliente(String mate_skucliente) {
        this.mate_skucliente = mate_skucliente;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getMate_grupofamilia() {
        return mate_grupofamilia;
    }

    public void setMate_grupofamilia(String mate_grupofamilia) {
        this.mate_grupofamilia = mate_grupofamilia;
    }

    public void setMovimiento(String movimiento) {
        this.movimiento = movimiento;
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getUmed() {
        return umed;
    }

    public void setUmed(String umed) {
        this.umed = umed;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getMate_controllote() {
        return mate_controllote;
    }

    public void setMate_controllote(String mate_controllote) {
        this.mate_controllote = mate_controllote;
    }

    public String getMate_lote() {
        return mate_lote;
    }

    public void setMate_lote(String mate_lote) {
        this.mate_lote = mate_lote;
    }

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

    public String getMate_saldo() {
        return mate_saldo;
    }

    public void setMate_saldo(String mate_saldo) {
        this.mate_saldo = mate_saldo;
    }
}
