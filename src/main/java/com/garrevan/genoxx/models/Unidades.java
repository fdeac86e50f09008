/*
 * Holds one flat record as plain String values that Jackson fills from a JSON object and can write
 * back out, each field bound to its JSON key by @JsonProperty. Values pass through unchanged:
 * nothing is parsed, trimmed, validated or cross-checked, so numbers and dates arrive and leave as
 * text and callers must convert them. The getter and setter pairs only read or assign the field
 * they are named after. The fields are package-private, so classes in the same package can also
 * read and write them directly. Instances are mutable and unsynchronized, so sharing one across
 * threads needs outside coordination.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys are skipped instead of failing deserialization, so the source JSON may carry extra
 * keys. A key absent from the JSON leaves its field null, since no field has an initializer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Unidades  implements Serializable {
    @JsonProperty("anno_proceso")
    String anno_proceso;
    /**
     * ano_fabricacion is spelled differently from anno_proceso, and each must match its own key in
     * the JSON. Aligning the spelling inside the annotation would leave one of them unfilled.
     */
    @JsonProperty("ano_fabricacion")
    String ano_fabricacion;
    @JsonProperty("branding_movistar")
    String branding_movistar;
    @JsonProperty("codi_proyecto")
    String codi_proyecto;
    /**
     * color and nom_color, like marca/nom_marca, modelo/nom_modelo and the other nom_ pairs, are
     * independent fields read from separate keys. Nothing here ties one to its partner, so setting
     * one leaves the other as it was.
     */
    @JsonProperty("color")
    String color;
    @JsonProperty("condi_pago")
    String condi_pago;
    @JsonProperty("condi_personal")
    String condi_personal;
    @JsonProperty("condi_vehiculo")
    String condi_vehiculo;
    @JsonProperty("doc_conductor")
    String doc_conductor;
    @JsonProperty("doc_revicion_tec")
    String doc_revicion_tec;
    @JsonProperty("doc_soat")
    String doc_soat;
    @JsonProperty("doc_tarjeta_propiedad")
    String doc_tarjeta_propiedad;
    @JsonProperty("estado")
    String estado;
    @JsonProperty("estado_vehiculo")
    String estado_vehiculo;
    /**
     * Date-like fields such as fecha_culmi_contrato are plain strings in whatever format the
     * producer sent. Comparing them as strings orders them correctly only if that format is
     * fixed-width and year-first, such as yyyy-MM-dd. With dd/MM/yyyy the day would be compared
     * first.
     */
    @JsonProperty("fecha_culmi_contrato")
    String fecha_culmi_contrato;
    @JsonProperty("fecha_entrega")
    String fecha_entrega;
    /**
     * fecha_odometro is stored apart from odometro, and updating one through its setter does not
     * touch the other.
     */
    @JsonProperty("fecha_odometro")
    String fecha_odometro;
    @JsonProperty("fecha_prox_mant")
    String fecha_prox_mant;
    @JsonProperty("fecha_venci_emi_gases")
    String fecha_venci_emi_gases;
    @JsonProperty("fecha_venci_revicion_tec")
    String fecha_venci_revicion_tec;
    /**
     * The gps_ fields are separate keys with no shared logic, and each can be null on its own when
     * the JSON omits it.
     */
    @JsonProperty("gps_empresa")
    String gps_empresa;
    @JsonProperty("gps_gama")
    String gps_gama;
    @JsonProperty("gps_rym")
    String gps_rym;
    @JsonProperty("gps_salfa_rent")
    String gps_salfa_rent;
    @JsonProperty("gps_telefonica")
    String gps_telefonica;
    @JsonProperty("licencia_conducir")
    String licencia_conducir;
    /**
     * licencia_conducir_vencimiento and vencimiento_licencia are two distinct keys bound to two
     * fields. The class never copies one into the other, so a reader must know which key the
     * source actually fills.
     */
    @JsonProperty("licencia_conducir_vencimiento")
    String licencia_conducir_vencimiento;
    @JsonProperty("marca")
    String marca;
    @JsonProperty("mes_proceso")
    String mes_proceso;
    @JsonProperty("modelo")
    String modelo;
    @JsonProperty("nom_cargo")
    String nom_cargo;
    @JsonProperty("nom_color")
    String nom_color;
    @JsonProperty("nom_condipago")
    String nom_condipago;
    @JsonProperty("nom_condipersonal")
    String nom_condipersonal;
    @JsonProperty("nom_condivehiculo")
    String nom_condivehiculo;
    @JsonProperty("nom_conductor")
    String nom_conductor;
    @JsonProperty("nom_contrata")
    String nom_contrata;
    @JsonProperty("nom_estadovehiculo")
    String nom_estadovehiculo;
    @JsonProperty("nom_marca")
    String nom_marca;
    @JsonProperty("nom_modelo")
    String nom_modelo;
    @JsonProperty("nom_situacion")
    String nom_situacion;
    @JsonProperty("nom_tipo_sistema")
    String nom_tipo_sistema;
    /**
     * nom_tipo_vehiculo (key with an underscore) and nom_tipovehiculo (key without) are different
     * properties. Merging them would leave one JSON key unread, and because ignoreUnknown is set,
     * its value would be dropped silently rather than raising an error.
     */
    @JsonProperty("nom_tipo_vehiculo")
    String nom_tipo_vehiculo;
    @JsonProperty("nom_tipocombustible")
    String nom_tipocombustible;
    @JsonProperty("nom_tipovehiculo")
    String nom_tipovehiculo;
    @JsonProperty("nro_licencia_conducir")
    String nro_licencia_conducir;
    @JsonProperty("nro_motor")
    String nro_motor;
    /**
     * nro_placa has its getter among the field declarations, while its setter is further down.
     * Position has no effect in Java or in Jackson, so the pair still works as one property.
     */
    @JsonProperty("nro_placa")
    String nro_placa;
    @JsonProperty("nro_serie")
    String nro_serie;
    /**
     * odometro is text even when the JSON sends a number: Jackson's default String handling turns
     * a numeric token such as 12345 into "12345". Arithmetic therefore needs an explicit parse,
     * which can fail on empty or non-numeric text.
     */
    @JsonProperty("odometro")
    String odometro;
    @JsonProperty("prox_mant")
    String prox_mant;
    @JsonProperty("proy_alias")
    String proy_alias;
    @JsonProperty("proy_trabajador")
    String proy_trabajador;
    @JsonProperty("reg_saip")
    String reg_saip;
    @JsonProperty("sello_alto")
    String sello_alto;
    @JsonProperty("situacion")
    String situacion;
    @JsonProperty("situacion_fecha")
    String situacion_fecha;
    @JsonProperty("tipo_combustible")
    String tipo_combustible;
    @JsonProperty("tipo_sistema")
    String tipo_sistema;
    @JsonProperty("tipo_vehiculo")
    String tipo_vehiculo;
    @JsonProperty("trab_cargo")
    String trab_cargo;
    @JsonProperty("trab_celularpersonal")
    String trab_celularpersonal;
    @JsonProperty("trab_codigo")
    String trab_codigo;
    @JsonProperty("trab_documento")
    String trab_documento;
    @JsonProperty("trab_vencedocu")
    String trab_vencedocu;

    /**
     * Returns the field directly. Null means the key was either missing or explicitly null in the
     * JSON, and this getter does not tell the two apart.
     */
    public String getNro_placa() {
        return nro_placa;
    }

    /**
     * Although declared after a getter, this field is still read and written under the key
     * unidad_trab, like the fields above it.
     */
    @JsonProperty("unidad_trab")
    String unidad_trab;
    /**
     * valor_arriendo_mensual is kept as received, so any currency symbols, thousands separators or
     * decimal marks stay in the string and must be handled by whoever parses it.
     */
    @JsonProperty("valor_arriendo_mensual")
    String valor_arriendo_mensual;
    @JsonProperty("vencimiento_licencia")
    String vencimiento_licencia;

    public String getTrab_documento() {
        return trab_documento;
    }

    /**
     * Setters store the given reference with no null check, trimming or format check. Passing null
     * clears the value.
     */
    public void setTrab_documento(String trab_documento) {
        this.trab_documento = trab_documento;
    }

    public String getTrab_cargo() {
        return trab_cargo;
    }

    public void setTrab_cargo(String trab_cargo) {
        this.trab_cargo = trab_cargo;
    }

    public String getNom_contrata() {
        return nom_contrata;
    }

    public void setNom_contrata(String nom_contrata) {
        this.nom_contrata = nom_contrata;
    }

    public String getNom_cargo() {
        return nom_cargo;
    }

    public void setNom_cargo(String nom_cargo) {
        this.nom_cargo = nom_cargo;
    }

    public String getProy_trabajador() {
        return proy_trabajador;
    }

    public void setProy_trabajador(String proy_trabajador) {
        this.proy_trabajador = proy_trabajador;
    }

    public String getUnidad_trab() {
        return unidad_trab;
    }

    public void setUnidad_trab(String unidad_trab) {
        this.unidad_trab = unidad_trab;
    }

    /**
     * getNom_tipo_vehiculo reads the field bound to the underscored key, not nom_tipovehiculo. Use
     * the accessor that matches the key the source fills.
     */
    public String getNom_tipo_vehiculo() {
        return nom_tipo_vehiculo;
    }

    public void setNom_tipo_vehiculo(String nom_tipo_vehiculo) {
        this.nom_tipo_vehiculo = nom_tipo_vehiculo;
    }

    public String getSituacion_fecha() {
        return situacion_fecha;
    }

    public void setSituacion_fecha(String situacion_fecha) {
        this.situacion_fecha = situacion_fecha;
    }

    public String getProx_mant() {
        return prox_mant;
    }

    public void setProx_mant(String prox_mant) {
        this.prox_mant = prox_mant;
    }

    public String getOdometro() {
        return odometro;
    }

    /**
     * Takes the reading as a String, so values such as "" or "n/a" are accepted unchanged. Any
     * validation belongs to the caller.
     */
    public void setOdometro(String odometro) {
        this.odometro = odometro;
    }

    public String getFecha_odometro() {
        return fecha_odometro;
    }

    public void setFecha_odometro(String fecha_odometro) {
        this.fecha_odometro = fecha_odometro;
    }

    public String getSituacion() {
        return situacion;
    }

    public void setSituacion(String situacion) {
        this.situacion = situacion;
    }

    public String getNom_situacion() {
        return nom_situacion;
    }

    public void setNom_situacion(String nom_situacion) {
        this.nom_situacion = nom_situacion;
    }

    /**
     * Replaces the plate value. No other field is derived from it, so nothing else in the object
     * needs updating.
     */
    public void setNro_placa(String nro_placa) {
        this.nro_placa = nro_placa;
    }

    public String getTrab_codigo() {
        return trab_codigo;
    }

    public void setTrab_codigo(String trab_codigo) {
        this.trab_codigo = trab_codigo;
    }

    public String getNom_conductor() {
        return nom_conductor;
    }

    public void setNom_conductor(String nom_conductor) {
        this.nom_conductor = nom_conductor;
    }

    public String getAnno_proceso() {
        return anno_proceso;
    }

    public void setAnno_proceso(String anno_proceso) {
        this.anno_proceso = anno_proceso;
    }

    public String getMes_proceso() {
        return mes_proceso;
    }

    public void setMes_proceso(String mes_proceso) {
        this.mes_proceso = mes_proceso;
    }

    public String getCodi_proyecto() {
        return codi_proyecto;
    }

    public void setCodi_proyecto(String codi_proyecto) {
        this.codi_proyecto = codi_proyecto;
    }

    public String getProy_alias() {
        return proy_alias;
    }

    public void setProy_alias(String proy_alias) {
        this.proy_alias = proy_alias;
    }

    public String getTrab_celularpersonal() {
        return trab_celularpersonal;
    }

    public void setTrab_celularpersonal(String trab_celularpersonal) {
        this.trab_celularpersonal = trab_celularpersonal;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getNom_marca() {
        return nom_marca;
    }

    public void setNom_marca(String nom_marca) {
        this.nom_marca = nom_marca;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getNom_modelo() {
        return nom_modelo;
    }

    public void setNom_modelo(String nom_modelo) {
        this.nom_modelo = nom_modelo;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getNom_color() {
        return nom_color;
    }

    public void setNom_color(String nom_color) {
        this.nom_color = nom_color;
    }

    public String getTipo_vehiculo() {
        return tipo_vehiculo;
    }

    public void setTipo_vehiculo(String tipo_vehiculo) {
        this.tipo_vehiculo = tipo_vehiculo;
    }

    /**
     * Counterpart of getNom_tipo_vehiculo for the key without the underscore. The two getters can
     * return different values for the same object.
     */
    public String getNom_tipovehiculo() {
        return nom_tipovehiculo;
    }

    public void setNom_tipovehiculo(String nom_tipovehiculo) {
        this.nom_tipovehiculo = nom_tipovehiculo;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getNro_licencia_conducir() {
        return nro_licencia_conducir;
    }

    public void setNro_licencia_conducir(String nro_licencia_conducir) {
        this.nro_licencia_conducir = nro_licencia_conducir;
    }

    /**
     * Reads vencimiento_licencia only, with no fallback to licencia_conducir_vencimiento when this
     * field is null.
     */
    public String getVencimiento_licencia() {
        return vencimiento_licencia;
    }

    public void setVencimiento_licencia(String vencimiento_licencia) {
        this.vencimiento_licencia = vencimiento_licencia;
    }

    public String getValor_arriendo_mensual() {
        return valor_arriendo_mensual;
    }

    /**
     * Stores the amount as text, so both "1.500,00" and "1500.00" are accepted. The class does not
     * normalize them.
     */
    public void setValor_arriendo_mensual(String valor_arriendo_mensual) {
        this.valor_arriendo_mensual = valor_arriendo_mensual;
    }

    public String getFecha_entrega() {
        return fecha_entrega;
    }

    public void setFecha_entrega(String fecha_entrega) {
        this.fecha_entrega = fecha_entrega;
    }

    public String getFecha_culmi_contrato() {
        return fecha_culmi_contrato;
    }

    public void setFecha_culmi_contrato(String fecha_culmi_contrato) {
        this.fecha_culmi_contrato = fecha_culmi_contrato;
    }

    public String getFecha_prox_mant() {
        return fecha_prox_mant;
    }

    public void setFecha_prox_mant(String fecha_prox_mant) {
        this.fecha_prox_mant = fecha_prox_mant;
    }

    public String getCondi_personal() {
        return condi_personal;
    }

    public void setCondi_personal(String condi_personal) {
        this.condi_personal = condi_personal;
    }

    public String getNom_condipersonal() {
        return nom_condipersonal;
    }

    public void setNom_condipersonal(String nom_condipersonal) {
        this.nom_condipersonal = nom_condipersonal;
    }

    public String getCondi_pago() {
        return condi_pago;
    }

    public void setCondi_pago(String condi_pago) {
        this.condi_pago = condi_pago;
    }

    public String getNom_condipago() {
        return nom_condipago;
    }

    public void setNom_condipago(String nom_condipago) {
        this.nom_condipago = nom_condipago;
    }

    public String getFecha_venci_revicion_tec() {
        return fecha_venci_revicion_tec;
    }

    public void setFecha_venci_revicion_tec(String fecha_venci_revicion_tec) {
        this.fecha_venci_revicion_tec = fecha_venci_revicion_tec;
    }

    public String getFecha_venci_emi_gases() {
        return fecha_venci_emi_gases;
    }

    public void setFecha_venci_emi_gases(String fecha_venci_emi_gases) {
        this.fecha_venci_emi_gases = fecha_venci_emi_gases;
    }

    public String getGps_telefonica() {
        return gps_telefonica;
    }

    public void setGps_telefonica(String gps_telefonica) {
        this.gps_telefonica = gps_telefonica;
    }

    public String getGps_salfa_rent() {
        return gps_salfa_rent;
    }

    public void setGps_salfa_rent(String gps_salfa_rent) {
        this.gps_salfa_rent = gps_salfa_rent;
    }

    public String getGps_rym() {
        return gps_rym;
    }

    public void setGps_rym(String gps_rym) {
        this.gps_rym = gps_rym;
    }

    public String getGps_gama() {
        return gps_gama;
    }

    public void setGps_gama(String gps_gama) {
        this.gps_gama = gps_gama;
    }

    public String getGps_empresa() {
        return gps_empresa;
    }

    public void setGps_empresa(String gps_empresa) {
        this.gps_empresa = gps_empresa;
    }

    public String getSello_alto() {
        return sello_alto;
    }

    public void setSello_alto(String sello_alto) {
        this.sello_alto = sello_alto;
    }

    public String getReg_saip() {
        return reg_saip;
    }

    public void setReg_saip(String reg_saip) {
        this.reg_saip = reg_saip;
    }

    public String getBranding_movistar() {
        return branding_movistar;
    }

    public void setBranding_movistar(String branding_movistar) {
        this.branding_movistar = branding_movistar;
    }

    public String getCondi_vehiculo() {
        return condi_vehiculo;
    }

    public void setCondi_vehiculo(String condi_vehiculo) {
        this.condi_vehiculo = condi_vehiculo;
    }

    public String getNom_condivehiculo() {
        return nom_condivehiculo;
    }

    public void setNom_condivehiculo(String nom_condivehiculo) {
        this.nom_condivehiculo = nom_condivehiculo;
    }

    public String getNro_motor() {
        return nro_motor;
    }

    public void setNro_motor(String nro_motor) {
        this.nro_motor = nro_motor;
    }

    public String getNro_serie() {
        return nro_serie;
    }

    public void setNro_serie(String nro_serie) {
        this.nro_serie = nro_serie;
    }

    public String getTipo_sistema() {
        return tipo_sistema;
    }

    public void setTipo_sistema(String tipo_sistema) {
        this.tipo_sistema = tipo_sistema;
    }

    public String getNom_tipo_sistema() {
        return nom_tipo_sistema;
    }

    public void setNom_tipo_sistema(String nom_tipo_sistema) {
        this.nom_tipo_sistema = nom_tipo_sistema;
    }

    public String getEstado_vehiculo() {
        return estado_vehiculo;
    }

    public void setEstado_vehiculo(String estado_vehiculo) {
        this.estado_vehiculo = estado_vehiculo;
    }

    public String getNom_estadovehiculo() {
        return nom_estadovehiculo;
    }

    public void setNom_estadovehiculo(String nom_estadovehiculo) {
        this.nom_estadovehiculo = nom_estadovehiculo;
    }

    /**
     * Returns the value read from the ano_fabricacion key as received. A four-digit year is not
     * enforced.
     */
    public String getAno_fabricacion() {
        return ano_fabricacion;
    }

    public void setAno_fabricacion(String ano_fabricacion) {
        this.ano_fabricacion = ano_fabricacion;
    }

    public String getTipo_combustible() {
        return tipo_combustible;
    }

    public void setTipo_combustible(String tipo_combustible) {
        this.tipo_combustible = tipo_combustible;
    }

    public String getNom_tipocombustible() {
        return nom_tipocombustible;
    }

    public void setNom_tipocombustible(String nom_tipocombustible) {
        this.nom_tipocombustible = nom_tipocombustible;
    }

    public String getDoc_tarjeta_propiedad() {
        return doc_tarjeta_propiedad;
    }

    public void setDoc_tarjeta_propiedad(String doc_tarjeta_propiedad) {
        this.doc_tarjeta_propiedad = doc_tarjeta_propiedad;
    }

    public String getDoc_soat() {
        return doc_soat;
    }

    public void setDoc_soat(String doc_soat) {
        this.doc_soat = doc_soat;
    }

    public String getDoc_revicion_tec() {
        return doc_revicion_tec;
    }

    public void setDoc_revicion_tec(String doc_revicion_tec) {
        this.doc_revicion_tec = doc_revicion_tec;
    }

    public String getTrab_vencedocu() {
        return trab_vencedocu;
    }

    public void setTrab_vencedocu(String trab_vencedocu) {
        this.trab_vencedocu = trab_vencedocu;
    }

    public String getLicencia_conducir() {
        return licencia_conducir;
    }

    public void setLicencia_conducir(String licencia_conducir) {
        this.licencia_conducir = licencia_conducir;
    }

    public String getLicencia_conducir_vencimiento() {
        return licencia_conducir_vencimiento;
    }

    public void setLicencia_conducir_vencimiento(String licencia_conducir_vencimiento) {
        this.licencia_conducir_vencimiento = licencia_conducir_vencimiento;
    }

    public String getDoc_conductor() {
        return doc_conductor;
    }

    /**
     * Like the other accessors, this only assigns. Supporting a new JSON key needs a new annotated
     * field, plus a matching getter and setter if other code reads it through accessors.
     */
    public void setDoc_conductor(String doc_conductor) {
        this.doc_conductor = doc_conductor;
    }
}
