/*
 * Carries worker data built directly by app code rather than by Jackson, since no mapping
 * annotations are present. Its color field holds an Android color resource id. The two
 * argument-taking constructors fill the identity fields and default color and firmaBase64, while
 * the no-argument constructor leaves them unset. Being Serializable, it can be passed whole
 * between components that accept serialized objects.
 */
package com.garrevan.genoxx.models;

import com.garrevan.genoxx.R;

import java.io.Serializable;

public class Trabajador implements Serializable {

    String codigo;
    String nombre;
    String nom_recortado;
    String trab_documento;
    /**
     * An R.color resource id, not an ARGB value, when set by the constructors; it must be resolved
     * through the app's resources before it is used as a drawable color.
     */
    int color;
    String firmaBase64;
    String cargo;

    /**
     * Leaves color at 0 and firmaBase64 null, unlike the other constructors, which set the
     * orange color and an empty signature.
     */
    public Trabajador() {

    }

    /**
     * Leaves cargo null; the five-argument overload is the one that sets it.
     */
    public Trabajador(String codigo, String nombre, String nom_recortado, String trab_documento) {
        this.codigo = codigo;
        this.nombre = nombre;
        this.nom_recortado = nom_recortado;
        this.trab_documento = trab_documento;
        this.color = R.color.main_orange_light_color;
        this.firmaBase64 = "";
    }

    public Trabajador(String codigo, String nombre, String nom_recortado, String trab_documento, String cargo) {
        this.codigo = codigo;
        this.nombre = nombre;
        this.nom_recortado = nom_recortado;
        this.trab_documento = trab_documento;
        this.cargo = cargo;
        this.color = R.color.main_orange_light_color;
        this.firmaBase64 = "";
    }

    public int getColor() {
        return color;
    }

    /**
     * Stores any int unchanged, so callers must agree on whether it holds a resource id, as the
     * constructors store, or an already resolved color.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String cargo) {
        this.cargo = cargo;
    }

    public String getFirmaBase64() {
        return firmaBase64;
    }

    /**
     * Overwrites the default "" from the argument-taking constructors; passing null makes
     * getFirmaBase64 return null, as with the no-argument constructor.
     */
    public void setFirmaBase64(String firmaBase64) {
        this.firmaBase64 = firmaBase64;
    }

    public String getTrab_documento() {
        return trab_documento;
    }

    public void setTrab_documento(String trab_documento) {
        this.trab_documento = trab_documento;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getNom_recortado() {
        return nom_recortado;
    }


    public void setNom_recortado(String nom_recortado) {
        this.nom_recortado = nom_recortado;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }
}
