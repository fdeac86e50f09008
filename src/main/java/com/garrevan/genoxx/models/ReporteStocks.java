/*
 * Holds four String values that are set together by the class's only constructor, with a plain
 * getter and setter for each.
 */
package com.garrevan.genoxx.models;

import java.io.Serializable;

/**
 * No Jackson annotations or no-argument constructor are declared, so instances come from the
 * four-argument constructor.
 */
public class ReporteStocks implements Serializable {
   String cod_material;
   String descripcion;
    String umed;
   String stock_contable;

    /**
     * The argument order is cod_material, descripcion, umed, stock_contable; because all four are
     * String, a swapped pair compiles and is not detected.
     */
    public ReporteStocks(String cod_material, String descripcion, String umed, String stock_contable) {
        this.cod_material = cod_material;
        this.descripcion = descripcion;
        this.umed = umed;
        this.stock_contable = stock_contable;
    }

    public String getCod_material() {
        return cod_material;
    }

    public void setCod_material(String cod_material) {
        this.cod_material = cod_material;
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

    public String getStock_contable() {
        return stock_contable;
    }

    public void setStock_contable(String stock_contable) {
        this.stock_contable = stock_contable;
    }
}
