/*
 * Holds a list of DocumentosFlota as LiveData behind a private mutable holder. setDocumentos
 * assigns it through value, which must run on the main thread, and observers of
 * documentosEquiposPoder receive each new list.
 */
package com.garrevan.genoxx.Fragments.ConsultarEquiposPoder.Documentos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrevan.genoxx.models.DocumentosFlota

class DocumentosEquiposPoderViewModel : ViewModel() {
    private val _documentosEquiposPoder = MutableLiveData<List<DocumentosFlota>>()
    val documentosEquiposPoder: LiveData<List<DocumentosFlota>> = _documentosEquiposPoder;

    fun setDocumentos(documentos: List<DocumentosFlota>) {
        _documentosEquiposPoder.value = documentos
    }
}
