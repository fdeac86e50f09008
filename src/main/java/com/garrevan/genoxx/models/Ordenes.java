/*
 * Holds one order record that Jackson reads from JSON or the code builds through one of its
 * overloaded constructors. Each constructor takes a longer list of leading fields than the one
 * before it, and any field it does not take keeps its default value. The last six fields declared
 * start null, while valida_proyectado, contrato, causa, the two coordinates and maneja_stock_guia
 * start as "". All fields are public and also have getters and setters, so callers may read them
 * either way, and Jackson treats each field and its accessors as one property.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown JSON keys are ignored rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Ordenes implements Serializable {

    /**
     * These six fields start as "" rather than null. Constructors that do not take them, and JSON
     * that leaves them out, therefore leave an empty string here.
     */
    @JsonProperty("valida_proyectado")
    public String valida_proyectado ="";

    @JsonProperty("contrato")
    public  String contrato = "";

    @JsonProperty("causa")
    public String causa = "";

    @JsonProperty("coordenada_x")
    public String coordenada_x = "";
    @JsonProperty("coordenada_y")
    public String coordenada_y = "";
    @JsonProperty("maneja_stock_guia")
    public String maneja_stock_guia = "";


    /**
     * From here on the fields have no initializer, so each stays null unless a constructor, a
     * setter or the JSON supplies it.
     */
    @JsonProperty("codRegistro")
    public String codRegistro;

    @JsonProperty("proyecto")
    public String proyecto;

    @JsonProperty("nroOrden")
    public String nroOrden;

    @JsonProperty("nroOrden2")
    public String nroOrden2;

    @JsonProperty("tipoObra")
    public String tipoObra;

    @JsonProperty("nombreObra")
    public String nombreObra;

    @JsonProperty("distrito")
    public String distrito;

    @JsonProperty("direccion")
    public String direccion;

    /**
     * This key is snake_case while its neighbours are camelCase. The JSON must carry "nro_orden3"
     * exactly for the field to be filled.
     */
    @JsonProperty("nro_orden3")
    public String nro_orden3;

    @JsonProperty("unidad")
    public String unidad;

    @JsonProperty("proy_nombre")
    public String proy_nombre;

    /**
     * Jackson uses this constructor, then fills the fields from the JSON keys.
     */
    public Ordenes() {
    }

    /**
     * With these 9 arguments, unidad and proy_nombre stay null and the six defaulted fields stay
     * "".
     */
    public Ordenes(String codRegistro, String proyecto, String nroOrden, String nroOrden2, String tipoObra, String nombreObra, String distrito, String direccion, String nro_orden3) {
        this.codRegistro = codRegistro;
        this.proyecto = proyecto;
        this.nroOrden = nroOrden;
        this.nroOrden2 = nroOrden2;
        this.tipoObra = tipoObra;
        this.nombreObra = nombreObra;
        this.distrito = distrito;
        this.direccion = direccion;
        this.nro_orden3 = nro_orden3;
    }

    /**
     * Adds unidad to the 9-argument form. proy_nombre stays null.
     */
    public Ordenes(String codRegistro, String proyecto, String nroOrden, String nroOrden2, String tipoObra, String nombreObra, String distrito, String direccion, String nro_orden3, String unidad) {
        this.codRegistro = codRegistro;
        this.proyecto = proyecto;
        this.nroOrden = nroOrden;
        this.nroOrden2 = nroOrden2;
        this.tipoObra = tipoObra;
        this.nombreObra = nombreObra;
        this.distrito = distrito;
        this.direccion = direccion;
        this.nro_orden3 = nro_orden3;
        this.unidad = unidad;
    }

    /**
     * Adds proy_nombre, so only the six "" defaulted fields are left untouched.
     */
    public Ordenes(String codRegistro, String proyecto, String nroOrden, String nroOrden2, String tipoObra, String nombreObra, String distrito, String direccion, String nro_orden3, String unidad, String proy_nombre) {
        this.codRegistro = codRegistro;
        this.proyecto = proyecto;
        this.nroOrden = nroOrden;
        this.nroOrden2 = nroOrden2;
        this.tipoObra = tipoObra;
        this.nombreObra = nombreObra;
        this.distrito = distrito;
        this.direccion = direccion;
        this.nro_orden3 = nro_orden3;
        this.unidad = unidad;
        this.proy_nombre = proy_nombre;
    }

    /**
     * Field initializers run before this body, so passing null for valida_proyectado replaces its
     * "" default with null.
     */
    public Ordenes(String codRegistro, String proyecto, String nroOrden, String nroOrden2, String tipoObra, String nombreObra,
                   String distrito, String direccion, String nro_orden3, String unidad, String proy_nombre,
                    String valida_proyectado) {
        this.codRegistro = codRegistro;
        this.proyecto = proyecto;
        this.nroOrden = nroOrden;
        this.nroOrden2 = nroOrden2;
        this.tipoObra = tipoObra;
        this.nombreObra = nombreObra;
        this.distrito = distrito;
        this.direccion = direccion;
        this.nro_orden3 = nro_orden3;
        this.unidad = unidad;
        this.proy_nombre = proy_nombre;
        this.valida_proyectado = valida_proyectado;
    }

    /**
     * Also sets contrato and causa. The coordinates and maneja_stock_guia keep "".
     */
    public Ordenes(String codRegistro, String proyecto, String nroOrden, String nroOrden2, String tipoObra, String nombreObra,
                   String distrito, String direccion, String nro_orden3, String unidad, String proy_nombre, String valida_proyectado,
                    String contrato,  String causa) {
        this.codRegistro = codRegistro;
        this.proyecto = proyecto;
        this.nroOrden = nroOrden;
        this.nroOrden2 = nroOrden2;
        this.tipoObra = tipoObra;
        this.nombreObra = nombreObra;
        this.distrito = distrito;
        this.direccion = direccion;
        this.nro_orden3 = nro_orden3;
        this.unidad = unidad;
        this.proy_nombre = proy_nombre;
        this.valida_proyectado = valida_proyectado;
        this.contrato = contrato;
        this.causa = causa;
    }


    /**
     * Sets all 17 fields. Here too, a null argument overrides the "" default of a defaulted field.
     */
    public Ordenes(String codRegistro, String proyecto, String nroOrden, String nroOrden2, String tipoObra, String nombreObra,
                   String distrito, String direccion, String nro_orden3, String unidad, String proy_nombre, String valida_proyectado,
                    String contrato, String causa, String coordenada_x, String coordenada_y, String maneja_stock_guia) {
        this.codRegistro = codRegistro;
        this.proyecto = proyecto;
        this.nroOrden = nroOrden;
        this.nroOrden2 = nroOrden2;
        this.tipoObra = tipoObra;
        this.nombreObra = nombreObra;
        this.distrito = distrito;
        this.direccion = direccion;
        this.nro_orden3 = nro_orden3;
        this.unidad = unidad;
        this.proy_nombre = proy_nombre;
        this.valida_proyectado = valida_proyectado;
        this.contrato = contrato;
        this.causa = causa;
        this.coordenada_x = coordenada_x;
        this.coordenada_y = coordenada_y;
        this.maneja_stock_guia = maneja_stock_guia;
    }

    /**
     * Jackson derives the property name "nro_orden3" from this getter, which matches the field
     * annotation, so the field and its accessors form one property rather than two.
     */
    public String getNro_orden3() {
        return nro_orden3;
    }

    public void setNro_orden3(String nro_orden3) {
        this.nro_orden3 = nro_orden3;
    }

    public String getCodRegistro() {
        return codRegistro;
    }

    public String getProy_nombre() {
        return proy_nombre;
    }

    public void setProy_nombre(String proy_nombre) {
        this.proy_nombre = proy_nombre;
    }

    public void setCodRegistro(String codRegistro) {
        this.codRegistro = codRegistro;
    }

    public String getProyecto() {
        return proyecto;
    }

    public void setProyecto(String proyecto) {
        this.proyecto = proyecto;
    }

    public String getNroOrden() {
        return nroOrden;
    }

    public void setNroOrden(String nroOrden) {
        this.nroOrden = nroOrden;
    }

    /**
     * The getter-derived name "nroOrden2" matches the annotated key.
     */
    public String getNroOrden2() {
        return nroOrden2;
    }

    public String getUnidad() {
        return unidad;
    }

    public void setUnidad(String unidad) {
        this.unidad = unidad;
    }
    public void setNroOrden2(String nroOrden2) {
        this.nroOrden2 = nroOrden2;
    }

    public String getValida_proyectado() {
        return valida_proyectado;
    }

    public void setValida_proyectado(String valida_proyectado) {
        this.valida_proyectado = valida_proyectado;
    }

    public String getTipoObra() {
        return tipoObra;
    }

    public void setTipoObra(String tipoObra) {
        this.tipoObra = tipoObra;
    }

    public String getNombreObra() {
        return nombreObra;
    }

    public void setNombreObra(String nombreObra) {
        this.nombreObra = nombreObra;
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

    public String getContrato() {
        return contrato;
    }

    public String getCausa() {
        return causa;
    }

    public void setCausa(String causa) {
        this.causa = causa;
    }

    public void setContrato(String contrato) {
        this.contrato = contrato;
    }
    /**
     * Coordinates are kept as text and no parsing happens here. Unless set, the value is "".
     */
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

    public String getManeja_stock_guia() {
        return maneja_stock_guia;
    }

    public void setManeja_stock_guia(String maneja_stock_guia) {
        this.maneja_stock_guia = maneja_stock_guia;
    }
}
