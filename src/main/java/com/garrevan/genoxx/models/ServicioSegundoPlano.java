/*
 * Pairs a codigo string with a list of BackupRequest objects as one Serializable value.
 */
package com.garrevan.genoxx.models;

import com.garrevan.genoxx.Sugars.BackupRequest;

import java.io.Serializable;
import java.util.List;

public class ServicioSegundoPlano implements Serializable {
    private String codigo;
    private List<BackupRequest> listaBackup;

    /**
     * The constructor and setListaBackup keep the caller's list reference itself, so later changes
     * to that list show through getListaBackup.
     */
    public ServicioSegundoPlano(String codigo, List<BackupRequest> listaBackup) {
        this.codigo = codigo;
        this.listaBackup = listaBackup;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public List<BackupRequest> getListaBackup() {
        return listaBackup;
    }

    public void setListaBackup(List<BackupRequest> listaBackup) {
        this.listaBackup = listaBackup;
    }
}
