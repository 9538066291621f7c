/*
 * Holds one geographic point as latitude and longitude, each a Double.
 */
package com.zaltalia.models

data class LatLng(val latitude: Double, val longitude: Double)
