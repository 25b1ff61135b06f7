package com.selrivel.device.selrivel.ui.settings.calibration.tilt

import kotlin.time.Duration.Companion.milliseconds

private val REQUEST_DELAY = 500.milliseconds
/**
 * Twice REQUEST_DELAY (1000 ms vs 500 ms).
 */
private val REQUEST_STATUS_DELAY = 1000.milliseconds
