/*
 * Holds up to four string values as a Sugar ORM record, so each instance maps to a row and each
 * field to a column. Values go in through either constructor or the setters and come back
 * unchanged through the getters.
 */
package com.garrevan.genoxx.Sugars;

import com.orm.SugarRecord;

public class ComboActividades extends SugarRecord<ComboActividades>{

    String cont_parametro;
    String cont_campo01;
    String obliga_horas;
    String descripcion;

    public ComboActividades(){}

    /**
     * This two-argument form leaves obliga_horas and descripcion null, so a row saved from it has
     * null in those columns until a setter fills them.
     */
    public ComboActividades(String cont_parametro, String cont_campo01) {
        this.cont_parametro = cont_parametro;
        this.cont_campo01 = cont_campo01;
    }

    public ComboActividades(String cont_parametro, String cont_campo01,
                            String obliga_horas, String descripcion) {
        this.cont_parametro = cont_parametro;
        this.cont_campo01 = cont_campo01;
        this.obliga_horas = obliga_horas;
        this.descripcion = descripcion;
    }

    public String getCont_parametro() {
        return cont_parametro;
    }

    public void setCont_parametro(String cont_parametro) {
        this.cont_parametro = cont_parametro;
    }

    public String getCont_campo01() {
        return cont_campo01;
    }

    public void setCont_campo01(String cont_campo01) {
        this.cont_campo01 = cont_campo01;
    }

    public String getObliga_horas() {
        return obliga_horas;
    }

    public void setObliga_horas(String obliga_horas) {
        this.obliga_horas = obliga_horas;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }
}
