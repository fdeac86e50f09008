/*
 * Holds one menu entry that Jackson reads from JSON, with every field a String bound to the key of
 * the same name. The fields are package-private, so other classes in this package can read them
 * without the getters. The three-argument constructor leaves nive_app, menu_fileapp and
 * menu_icoapp null until a setter or Jackson fills them.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys in a menu object are skipped rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubMenu implements Serializable {

    @JsonProperty("nive_app")
    String nive_app;

    @JsonProperty("menu_codigo")
    String menu_codigo;

    @JsonProperty("menu_relacion")
    String menu_relacion;

    @JsonProperty("menu_nombre")
    String menu_nombre;

    @JsonProperty("menu_fileapp")
    String menu_fileapp;

    @JsonProperty("menu_icoapp")
    String menu_icoapp;

    /**
     * Jackson uses this constructor, then assigns the annotated fields.
     */
    public SubMenu(){}

    /**
     * Only code, relation and name are set here; the other three fields remain null.
     */
    public SubMenu(String menu_codigo, String menu_relacion, String menu_nombre) {
        this.menu_codigo= menu_codigo;
        this.menu_relacion=menu_relacion;
        this.menu_nombre=menu_nombre;
    }

    public String getNive_app() {
        return nive_app;
    }

    public void setNive_app(String nive_app) {
        this.nive_app = nive_app;
    }

    public String getMenu_codigo() {
        return menu_codigo;
    }

    public void setMenu_codigo(String menu_codigo) {
        this.menu_codigo = menu_codigo;
    }

    public String getMenu_relacion() {
        return menu_relacion;
    }

    public void setMenu_relacion(String menu_relacion) {
        this.menu_relacion = menu_relacion;
    }

    public String getMenu_nombre() {
        return menu_nombre;
    }

    public String getMenu_fileapp() {
        return menu_fileapp;
    }

    public void setMenu_fileapp(String menu_fileapp) {
        this.menu_fileapp = menu_fileapp;
    }

    public String getMenu_icoapp() {
        return menu_icoapp;
    }

    public void setMenu_icoapp(String menu_icoapp) {
        this.menu_icoapp = menu_icoapp;
    }

    public void setMenu_nombre(String menu_nombre) {
        this.menu_nombre = menu_nombre;
    }
}
