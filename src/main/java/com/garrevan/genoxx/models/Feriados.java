package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One holiday from the "dias_festivos" array. Day, month and year arrive as text, without zero
 * padding; the vacation screens pad day and month to build dd/MM/yyyy.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Feriados {

    @JsonProperty("dia")
    String dia;

    @JsonProperty("mes")
    String mes;

    @JsonProperty("anno")
    String anno;

    public String getDia() {
        return dia;
    }

    public String getMes() {
        return mes;
    }

    public String getAnno() {
        return anno;
    }
}
