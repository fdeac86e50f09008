package com.garrevan.genoxx.Sugars

import com.orm.SugarRecord

/**
 * Local parameter table of the commercial-job combos. tipo is the combo group (ACCION, DIVISION,
 * FASE, E, ...), negocio the work-type code the entry belongs to ("" = shared by all types);
 * DatosEjecucionViewModel maps them to SimpleCombo's cod_grupo and nom_recortado.
 */
class ParametrosTrabajosComerciales(
    var cod_para: String? = "",
    var nom_para: String? = "",
    var tipo: String? = "",
    var negocio: String? = ""
) : SugarRecord<ParametrosTrabajosComerciales>()
