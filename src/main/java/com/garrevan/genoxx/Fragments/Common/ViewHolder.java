/*
 * Declares an empty interface with no methods, separate from the adapters' nested ViewHolder
 * classes.
 */
package com.garrevan.genoxx.Fragments.Common;

public interface ViewHolder {
}
