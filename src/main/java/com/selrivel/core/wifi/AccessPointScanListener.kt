/*
 * Single-method callback, usable as a lambda, receiving a list of scan results.
 */
package com.selrivel.core.wifi

import android.net.wifi.ScanResult

fun interface AccessPointScanListener {

  fun updateAccessPointList(scanResultList: List<ScanResult>)
}
