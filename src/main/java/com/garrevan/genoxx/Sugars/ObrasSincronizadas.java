/*
 * Stores one record as a Sugar ORM row: thirteen string fields plus the two boolean flags
 * sincronizado and error. The full constructor starts both flags at false, and callers change them
 * through the setters. Nothing in the class checks or derives values, so whatever the constructor
 * or setters receive is what the getters return and what Sugar ORM stores.
 */
package com.garrevan.genoxx.Sugars;

import com.orm.SugarRecord;

public class ObrasSincronizadas extends SugarRecord<ObrasSincronizadas>{

    String regi_codigo;
    String nro_orden;
    String nro_orden2;
    String proy_codigo;
    String proy_alias;
    String unid_nombre;
    String tipo_obra;
    String nombre;
    String distrito;
    String direccion;
    /**
     * Coordinates are strings, so any numeric use needs parsing, and the caller must handle null
     * or malformed text.
     */
    String coordenada_x;
    String coordenada_y;
    String estado_ejecucion;
    boolean sincronizado;
    boolean error;

    /**
     * Sugar ORM needs this constructor to create instances when reading rows. It assigns nothing,
     * unlike the full constructor, but both boolean flags still start false by Java's default for
     * primitive fields.
     */
    public ObrasSincronizadas() {}

    public ObrasSincronizadas(String regi_codigo, String nro_orden, String nro_orden2, String proy_codigo, String proy_alias, String unid_nombre, String tipo_obra, String nombre, String distrito, String direccion, String coordenada_x, String coordenada_y, String estado_ejecucion) {
        this.regi_codigo = regi_codigo;
        this.nro_orden = nro_orden;
        this.nro_orden2 = nro_orden2;
        this.proy_codigo = proy_codigo;
        this.proy_alias = proy_alias;
        this.unid_nombre = unid_nombre;
        this.tipo_obra = tipo_obra;
        this.nombre = nombre;
        this.distrito = distrito;
        this.direccion = direccion;
        this.coordenada_x = coordenada_x;
        this.coordenada_y = coordenada_y;
        this.estado_ejecucion = estado_ejecucion;
        // Setting false explicitly matches the Java default, so a newly built record counts as not
        // marked sincronizado and not in error until the setters change that.
        this.sincronizado = false;
        this.error = false;
    }

    /**
     * isError and isSincronizado follow the JavaBeans "is" naming for primitive booleans, so
     * bean-based tools see the properties as error and sincronizado.
     */
    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getRegi_codigo() {
        return regi_codigo;
    }

    public void setRegi_codigo(String regi_codigo) {
        this.regi_codigo = regi_codigo;
    }

    public String getNro_orden() {
        return nro_orden;
    }

    public void setNro_orden(String nro_orden) {
        this.nro_orden = nro_orden;
    }

    public String getNro_orden2() {
        return nro_orden2;
    }

    public void setNro_orden2(String nro_orden2) {
        this.nro_orden2 = nro_orden2;
    }

    public String getProy_codigo() {
        return proy_codigo;
    }

    public void setProy_codigo(String proy_codigo) {
        this.proy_codigo = proy_codigo;
    }

    public String getProy_alias() {
        return proy_alias;
    }

    public void setProy_alias(String proy_alias) {
        this.proy_alias = proy_alias;
    }

    public String getUnid_nombre() {
        return unid_nombre;
    }

    public void setUnid_nombre(String unid_nombre) {
        this.unid_nombre = unid_nombre;
    }

    public String getTipo_obra() {
        return tipo_obra;
    }

    public void setTipo_obra(String tipo_obra) {
        this.tipo_obra = tipo_obra;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDistrito() {
        return distrito;
    }

    public void setDistrito(String distrito) {
        this.distrito = distrito;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public String getCoordenada_x() {
        return coordenada_x;
    }

    public void setCoordenada_x(String coordenada_x) {
        this.coordenada_x = coordenada_x;
    }

    public String getCoordenada_y() {
        return coordenada_y;
    }

    public void setCoordenada_y(String coordenada_y) {
        this.coordenada_y = coordenada_y;
    }

    public String getEstado_ejecucion() {
        return estado_ejecucion;
    }

    public void setEstado_ejecucion(String estado_ejecucion) {
        this.estado_ejecucion = estado_ejecucion;
    }

    public boolean isSincronizado() {
        return sincronizado;
    }

    public void setSincronizado(boolean sincronizado) {
        this.sincronizado = sincronizado;
    }
}
