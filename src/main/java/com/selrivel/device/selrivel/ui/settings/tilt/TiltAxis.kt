/*
 * Names the three tilt axes whose chart lines can be toggled.
 */
package com.selrivel.device.selrivel.ui.settings.tilt

enum class TiltAxis {
    ROLL, PITCH, HEADING
}
