/*
 * Holds one entry of three strings plus a list of SubMenu objects, which Jackson reads from a JSON
 * object whose nested array sits under the key subMenus; any other keys are ignored.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Menu implements Serializable {

    @JsonProperty("menu_codigo")
    String menu_codigo;
    @JsonProperty("menu_nombre")
    String menu_nombre;
    @JsonProperty("menu_icoapp")
    String menu_icoapp;
    /**
     * The JSON key subMenus differs from the field name. The getter and setter share the field's
     * implicit name, so Jackson treats all three as one property and writes it back under
     * subMenus.
     */
    @JsonProperty("subMenus")
    List<SubMenu> listSubmenu;

    /**
     * Jackson needs this no-argument constructor to create the object before filling its fields.
     */
    public Menu() {
    }

    /**
     * Stores the list reference it is given, not a copy, so later changes to that list show
     * through getListSubmenu.
     */
    public Menu(String menu_codigo, String menu_nombre, String menu_icoapp, List<SubMenu> listSubmenu) {
        this.menu_codigo = menu_codigo;
        this.menu_nombre = menu_nombre;
        this.menu_icoapp = menu_icoapp;
        this.listSubmenu = listSubmenu;
    }

    public String getMenu_codigo() {
        return menu_codigo;
    }

    public void setMenu_codigo(String menu_codigo) {
        this.menu_codigo = menu_codigo;
    }

    public String getMenu_nombre() {
        return menu_nombre;
    }

    public void setMenu_nombre(String menu_nombre) {
        this.menu_nombre = menu_nombre;
    }

    public String getMenu_icoapp() {
        return menu_icoapp;
    }

    public void setMenu_icoapp(String menu_icoapp) {
        this.menu_icoapp = menu_icoapp;
    }

    public List<SubMenu> getListSubmenu() {
        return listSubmenu;
    }

    public void setListSubmenu(List<SubMenu> listSubmenu) {
        this.listSubmenu = listSubmenu;
    }
}
