package com.garrevan.genoxx.models;

/**
 * The same vehicle as Vehiculo2, under the name PreguntasChecklistFragment's
 * newInstance(Vehiculo, onSendListener) uses. Every field and accessor is Vehiculo2's.
 */
public class Vehiculo extends Vehiculo2 {
}
