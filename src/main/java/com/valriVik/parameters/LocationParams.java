/*
 * Shared location values: the device itself or any location.
 */
package com.valriVik.parameters;

public interface LocationParams {
	public static final String LOCATION_SELF = "self";
	public static final String LOCATION_ANY = "any";
}
