/*
 * Shortcut for declaring a permission launcher property, for example "val launcher by
 * requestPermissionLauncher { status -> }".
 */
package com.selrivel.core.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

fun Fragment.requestPermissionLauncher(listener: (status: PermissionStatus) -> Unit):
        ReadOnlyProperty<Fragment, ActivityResultLauncher<Array<String>>> =
    PermissionResultDelegate(this, listener)
