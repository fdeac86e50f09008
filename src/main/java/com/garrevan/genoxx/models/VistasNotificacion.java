/*
 * Carries one notification-view entry, a reference code, an origin, a worker code and a
 * registration date, as Strings that Jackson binds by the listed JSON keys. Unknown keys are
 * ignored, and all values are stored unparsed.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties( ignoreUnknown = true )
public class VistasNotificacion implements Serializable {

    @JsonProperty( "cod_ref" )
    String cod_ref;

    @JsonProperty( "registro_desde" )
    String registro_desde;

    @JsonProperty( "trab_codigo" )
    String trab_codigo;

    /**
     * Kept as raw text; any date format or ordering depends on the sender.
     */
    @JsonProperty( "registro_fecha" )
    String registro_fecha;

    public String getCod_ref() {
        return cod_ref;
    }

    public void setCod_ref(String cod_ref) {
        this.cod_ref = cod_ref;
    }

    public String getRegistro_desde() {
        return registro_desde;
    }

    public void setRegistro_desde(String registro_desde) {
        this.registro_desde = registro_desde;
    }

    public String getTrab_codigo() {
        return trab_codigo;
    }

    public void setTrab_codigo(String trab_codigo) {
        this.trab_codigo = trab_codigo;
    }

    public String getRegistro_fecha() {
        return registro_fecha;
    }

    public void setRegistro_fecha(String registro_fecha) {
        this.registro_fecha = registro_fecha;
    }
}
