/*
 * Property delegate that gives a Fragment a launcher for requesting several permissions at once.
 * It folds the result for each permission into one PermissionStatus for the listener. A lifecycle
 * observer creates the launcher on ON_CREATE and drops it on ON_DESTROY, so reading the property
 * outside that window throws.
 */
package com.selrivel.core.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PermissionResultDelegate(
    private val fragment: Fragment,
    private val listener: (status: PermissionStatus) -> Unit
) :
    ReadOnlyProperty<Fragment, ActivityResultLauncher<Array<String>>> {

    private var permissionResult: ActivityResultLauncher<Array<String>>? = null

    init {
        fragment.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // A new launcher is registered on each fragment creation, and its callback
                        // turns the map of granted flags into statuses.
                        permissionResult = fragment.registerForActivityResult(
                            ActivityResultContracts.RequestMultiplePermissions()
                        ) {
                            checkPermissions(fragment, it.toMutableMap())
                        }
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        fragment.lifecycle.removeObserver(this)
                        permissionResult = null
                    }
                    else -> {

                    }
                }
            }

            private fun checkPermissions(
                fragment: Fragment,
                permissions: MutableMap<String, Boolean>
            ) {
                // Each permission becomes Granted, or ShowRationale when it is refused but a
                // rationale may be shown, or Denied otherwise.
                val permissionState = permissions.map {
                    when {
                        it.value -> PermissionStatus.Granted
                        fragment.shouldShowRequestPermissionRationale(it.key) -> PermissionStatus.ShowRationale
                        else -> PermissionStatus.Denied
                    }
                }

                when {
                    // All granted gives Granted, and an empty map also counts as all granted.
                    // Otherwise any Denied wins over ShowRationale. For example, Granted,
                    // ShowRationale and Denied together give Denied.
                    permissionState.all { it == PermissionStatus.Granted } -> listener(PermissionStatus.Granted)
                    permissionState.any { it == PermissionStatus.Denied } -> listener(PermissionStatus.Denied)
                    permissionState.any { it == PermissionStatus.ShowRationale } -> listener(
                        PermissionStatus.ShowRationale
                    )
                    else -> listener(PermissionStatus.Denied)
                }
            }
        })

    }

    override fun getValue(
        thisRef: Fragment,
        property: KProperty<*>
    ): ActivityResultLauncher<Array<String>> {
        return permissionResult
            ?: error("Failed to Initialize Permission")
    }

}
