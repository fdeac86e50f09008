package com.garrevan.genoxx.models;

/**
 * Spinner item: valor is the code that is sent, texto the label shown. toString returns the label,
 * because ArrayAdapter shows items through toString.
 */
public class Opciones {

    private String valor;
    private String texto;
    private String obliga_horas;
    private String descripcion;

    public Opciones(String valor, String texto) {
        this.valor = valor;
        this.texto = texto;
    }

    /** DetalleObraFragment passes the activity's unit here and reads it back with getObliga_horas. */
    public Opciones(String valor, String texto, String obliga_horas) {
        this(valor, texto);
        this.obliga_horas = obliga_horas;
    }

    public Opciones(String valor, String texto, String obliga_horas, String descripcion) {
        this(valor, texto);
        this.obliga_horas = obliga_horas;
        this.descripcion = descripcion;
    }

    public String getValor() {
        return valor;
    }

    public String getObliga_horas() {
        return obliga_horas;
    }

    public String getDescripcion() {
        return descripcion;
    }

    @Override
    public String toString() {
        return texto;
    }
}
