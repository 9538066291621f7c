/*
 * Describes a map area by the coordinates of its bottom-left and top-right corners.
 */
package com.zaltalia.models

data class InitialCameraPosition(
    val bottomLeft: com.zaltalia.models.LatLng,
    val topRight: com.zaltalia.models.LatLng)
