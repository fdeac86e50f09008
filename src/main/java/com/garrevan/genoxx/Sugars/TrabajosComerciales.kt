package com.garrevan.genoxx.Sugars

import com.orm.SugarRecord
import java.io.Serializable

/**
 * Commercial job row, listed by TrabajosComercialesFragment (ESTADOEJECUCION = 0 and
 * FECHAEJECUCION = today) and edited by DatosEjecucionFragment. Some columns carry form values
 * under other names: cluster, clasificacion and causa hold the R, S and T phase loads;
 * codi_ejecuta2..4 and codi_asignado1..3 the RS/RT/ST and R/S/T readings; cumple_sla, estado_actividad
 * and estado_orden the difficulty, action and division combos; codi_ejecuta1 the client type and
 * codi_asignado12 the partida type. trabajo_finalizado must not be null when a job is opened.
 *
 * Every parameter has a default, so Kotlin also makes the no-argument constructor that Sugar ORM
 * and the Java callers use.
 */
class TrabajosComerciales(
    var regi_codigo: String? = "",
    var proy_codigo: String? = "",
    var proy_nombre: String? = "",
    var cod_negocio: String? = "",
    var gpro_codigo: String? = "",
    var valida_proyectado: String? = "",
    var contrato: String? = "",
    var sucursal: String? = "",
    var tipo_obra: String? = "",
    var nombre: String? = "",
    var orden_compra: String? = "",
    var fecha_inicioprog: String? = "",
    var fecha_emision: String? = "",
    var hora_asignacion: String? = "",
    var fecha_ejecucion: String? = "",
    var estado_ejecucion: String? = "",
    var trabajo_finalizado: Int? = 0,
    var nro_orden: String? = "",
    var nro_orden2: String? = "",
    var nro_orden3: String? = "",
    var sed: String? = "",
    var cliente: String? = "",
    var distrito: String? = "",
    var direccion: String? = "",
    var medidor_retirado: String? = "",
    var marca_retirado: String? = "",
    var lectura_retirado: String? = "",
    var modelo_retirado: String? = "",
    var medidor_instalado: String? = "",
    var marca_instalado: String? = "",
    var lectura_instalado: String? = "",
    var modelo_instalado: String? = "",
    var cluster: String? = "",
    var clasificacion: String? = "",
    var causa: String? = "",
    var precinto: String? = "",
    var fimware: String? = "",
    var codi_ejecuta1: String? = "",
    var codi_ejecuta2: String? = "",
    var codi_ejecuta3: String? = "",
    var codi_ejecuta4: String? = "",
    var codi_asignado1: String? = "",
    var codi_asignado2: String? = "",
    var codi_asignado3: String? = "",
    var codi_asignado4: String? = "",
    var codi_asignado5: String? = "",
    var codi_asignado12: String? = "",
    var observacion: String? = "",
    var obse_ejecutado: String? = "",
    var cumple_sla: String? = "",
    var estado_actividad: String? = "",
    var estado_orden: String? = "",
    var fase_retirado: String? = "",
    var fase_instalado: String? = "",
    var e: String? = "",
    var e2: String? = "",
    var aislamiento: String? = "",
    var idapoyo: String? = "",
    var codigoapoyo: String? = "",
    var nombreramo: String? = "",
    var extremo1: String? = "",
    var extremo2: String? = ""
) : SugarRecord<TrabajosComerciales>(), Serializable
