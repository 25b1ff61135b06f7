/*
 * Single-method callback, usable as a lambda, that receives an AccessPointResult.
 */
package com.selrivel.core.wifi

fun interface AccessPointChangeListener {

  fun accessPointChanged(accessPointResult: AccessPointResult)
}
