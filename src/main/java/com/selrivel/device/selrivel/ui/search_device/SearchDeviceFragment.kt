package com.selrivel.device.selrivel.ui.search_device

/**
 * Column counts for the device list by orientation.
 */
private const val SPAN_COUNT_PORTRAIT = 1
private const val SPAN_COUNT_LANDSCAPE = 2
