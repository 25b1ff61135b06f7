package com.selrivel.device.selrivel.ui.settings.tilt

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Sets a 500 ms delay between requests. It is private, so only this file can use it.
 */
private val REQUEST_DELAY = 500.toDuration(DurationUnit.MILLISECONDS)
