/*
 * Carries one position fix: location, speed and course, date and time, fix mode and quality, DOP,
 * satellite count, geoidal height and RTK age. Most of these are nullable, since a source may lack
 * them. The init block derives a has flag for several nullable fields once, at construction. All
 * properties are val, so the flags always match their values.
 */
package com.selrivel.selrivel_sdk.stream.event

import com.selrivel.nmea_parser.nmea.model.Date
import com.selrivel.nmea_parser.nmea.model.FaaMode
import com.selrivel.nmea_parser.nmea.model.GpsFixQuality
import com.selrivel.nmea_parser.nmea.model.Position
import com.selrivel.nmea_parser.nmea.model.Time

/**
 * The internal constructor means code outside the module cannot create instances directly. mode,
 * fixQuality and geoidalHeight are non-null and have no has flag; rtkAge is nullable but also has
 * none.
 */
class PositionEvent internal constructor(
    val position: Position?,
    private val speed: Double?,
    val course: Double?,
    val date: Date?,
    val time: Time?,
    val mode: FaaMode,
    val fixQuality: GpsFixQuality,
    val horizontalDOP: Double?,
    val satelliteCount: Int?,
    val geoidalHeight: Double,
    val rtkAge: Double?
) {
    val hasCourse: Boolean
    val hasDate: Boolean
    val hasPosition: Boolean
    val hasSpeed: Boolean
    /**
     * speed is private, so this property is the only public way to read it.
     */
    val getSpeed: Double?
    val hasTime: Boolean
    val hasHorizontalDOP: Boolean
    val hasSatelliteCount: Boolean


    init {
        hasCourse = course != null
        hasDate = date != null
        hasPosition = position != null
        hasSpeed = speed != null
        getSpeed = speed
        hasTime = time != null
        hasHorizontalDOP = horizontalDOP != null
        hasSatelliteCount = satelliteCount != null
    }

    /**
     * With String.format, null fields print as the text null, and the decimal separator follows
     * the default locale. Mode, fix quality, DOP, geoidal height and RTK age are left out.
     */
    override fun toString(): String {
        return String.format(
            "t[%s %s] p%s v[%.01f, %.01f] satellites: %d",
            date, time,
            position, speed, course, satelliteCount
        )
    }
}
