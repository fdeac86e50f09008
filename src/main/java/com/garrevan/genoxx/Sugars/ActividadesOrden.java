/*
 * Stores three string values as one Sugar ORM record: the class maps to a table and each instance
 * field to a column, and the inherited SugarRecord methods save and query it.
 */
package com.garrevan.genoxx.Sugars;

import com.orm.SugarRecord;

public class ActividadesOrden extends SugarRecord<ActividadesOrden> {

    String cod_actividad;
    String fecha;

    String codi_registro;

    /**
     * Sugar ORM needs this no-argument constructor to create instances when it reads rows back.
     */
    public ActividadesOrden() {
    }

    public ActividadesOrden(String cod_actividad, String fecha, String codi_registro) {
        this.cod_actividad = cod_actividad;
        this.fecha = fecha;
        this.codi_registro = codi_registro;
    }

    public String getCodi_registro() {
        return codi_registro;
    }

    public void setCodi_registro(String codi_registro) {
        this.codi_registro = codi_registro;
    }

    public String getCod_actividad() {
        return cod_actividad;
    }

    public void setCod_actividad(String cod_actividad) {
        this.cod_actividad = cod_actividad;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }
}
