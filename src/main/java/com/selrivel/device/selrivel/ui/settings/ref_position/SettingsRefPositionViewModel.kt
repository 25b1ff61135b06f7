package com.selrivel.device.selrivel.ui.settings.ref_position

/**
 * 24-hour clock with seconds and no date, e.g. 14:05:09.
 */
private const val TIME_FORMAT = "HH:mm:ss"
