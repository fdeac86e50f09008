/*
 * Holds up to ten String values that Jackson binds from keys of the same names, skipping unknown
 * keys, and shows its nom_para value when converted to text. The constructors always fill cod_para
 * and nom_para, then progressively more of cod_grupo, nom_recortado and nom_cargo. Every field a
 * constructor does not set stays null until a setter or Jackson assigns it.
 */
package com.garrevan.genoxx.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown=true)

public class SimpleCombo implements Serializable {

	@JsonProperty("estado")
	String estado;
	@JsonProperty("proy_alias")
	String proy_alias;
	@JsonProperty("proy_codigo")
	String proy_codigo;
	@JsonProperty("unid_codigo")
	String unid_codigo;
	@JsonProperty("unid_nombre")
	String unid_nombre;
	@JsonProperty("cod_para")
	String cod_para;
	@JsonProperty("nom_para")
	String nom_para;
	@JsonProperty("cod_grupo")
	String cod_grupo;
	@JsonProperty("nom_recortado")
	String nom_recortado;
	@JsonProperty("nom_cargo")
	String nom_cargo;

	/**
	 * Jackson needs this no-argument constructor to create instances before assigning fields.
	 */
	public SimpleCombo() {}

	public SimpleCombo(String cod_para, String nom_para, String cod_grupo) {
		this.cod_para = cod_para;
		this.nom_para = nom_para;
		this.cod_grupo = cod_grupo;
	}

	/**
	 * The two-argument form leaves cod_grupo, nom_recortado and nom_cargo null, so their getters
	 * return null for objects built this way.
	 */
	public SimpleCombo(String cod_para, String nom_para) {
		this.cod_para = cod_para;
		this.nom_para = nom_para;
	}

	public SimpleCombo(String cod_para, String nom_para, String cod_grupo, String nom_recortado) {
		this.cod_para = cod_para;
		this.nom_para = nom_para;
		this.cod_grupo = cod_grupo;
		this.nom_recortado = nom_recortado;
	}

	/**
	 * The five-argument form is the only constructor that sets nom_cargo; estado, the proy and the
	 * unid fields are never set by any constructor.
	 */
	public SimpleCombo(String cod_para, String nom_para, String cod_grupo, String nom_recortado, String nom_cargo) {
		this.cod_para = cod_para;
		this.nom_para = nom_para;
		this.cod_grupo = cod_grupo;
		this.nom_recortado = nom_recortado;
		this.nom_cargo= nom_cargo;
	}

	public String getNom_recortado() {
		return nom_recortado;
	}

	public void setNom_recortado(String nom_recortado) {
		this.nom_recortado = nom_recortado;
	}

	public String getCod_para() {
		return cod_para;
	}

	public void setCod_para(String cod_para) {
		this.cod_para = cod_para;
	}

	public String getEstado() {
		return estado;
	}

	public String getNom_cargo() {
		return nom_cargo;
	}

	public void setNom_cargo(String nom_cargo) {
		this.nom_cargo = nom_cargo;
	}

	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getNom_para() {
		return nom_para;
	}

	public String getCod_grupo() {
		return cod_grupo;
	}

	public void setCod_grupo(String cod_grupo) {
		this.cod_grupo = cod_grupo;
	}

	public void setNom_para(String nom_para) {
		this.nom_para = nom_para;
	}

	public String getProy_alias() {
		return proy_alias;
	}

	public void setProy_alias(String proy_alias) {
		this.proy_alias = proy_alias;
	}

	public String getProy_codigo() {
		return proy_codigo;
	}

	public void setProy_codigo(String proy_codigo) {
		this.proy_codigo = proy_codigo;
	}

	/**
	 * Returns nom_para unchanged, so anything that formats this object through toString shows that
	 * value, and string concatenation prints "null" when nom_para was never set.
	 */
	@Override
	public String toString(){
		return nom_para;
	}

	public String getUnid_nombre() {
		return unid_nombre;
	}

	public void setUnid_nombre(String unid_nombre) {
		this.unid_nombre = unid_nombre;
	}

	public String getUnid_codigo() {
		return unid_codigo;
	}

	public void setUnid_codigo(String unid_codigo) {
		this.unid_codigo = unid_codigo;
	}
}
