/*
 * Outcome of a permission request as reported by PermissionResultDelegate.
 */
package com.selrivel.core.utils

sealed class PermissionStatus {
    object Denied : PermissionStatus()
    object ShowRationale : PermissionStatus()
    object Granted : PermissionStatus()
}
