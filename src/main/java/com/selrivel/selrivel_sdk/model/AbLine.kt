/*
 * Holds the latitude and longitude of the two endpoints, A and B, of a line.
 */
package com.selrivel.selrivel_sdk.model

data class AbLine(
    val aLatitude: Double,
    val aLongitude: Double,
    val bLatitude: Double,
    val bLongitude: Double
) {
    /**
     * Prints each point as {latitude; longitude}, with point A before point B.
     */
    override fun toString(): String {
        return "pointA = {" + aLatitude + "; " + aLongitude + "}, pointB = {" + bLatitude + "; " + bLongitude + "}";
    }
}
