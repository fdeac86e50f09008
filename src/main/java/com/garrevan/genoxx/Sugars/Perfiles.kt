package com.garrevan.genoxx.Sugars

import com.orm.SugarRecord

/**
 * Local profile table searched by BuscarPerfilFragment. Sugar drops the underscores from the
 * column names: TIPOPERFIL, CODPARA, NOMPARA.
 */
class Perfiles(
    var tipo_perfil: String? = "",
    var cod_para: String? = "",
    var nom_para: String? = ""
) : SugarRecord<Perfiles>()
