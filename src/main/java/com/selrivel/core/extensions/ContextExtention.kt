/*
 * Context and fragment helpers for system services, display size, theme colors and density
 * conversion; getDisplaySize feeds the activity keyboard check.
 */
package com.selrivel.core.extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.location.LocationManager
import android.util.TypedValue
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment

fun Fragment.checkGeolocation(): Boolean {
    val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
}

fun Context.getWindowManager() = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Context.getDisplaySize() = Point().also {
    this.getWindowManager().defaultDisplay.getSize(it)
}

fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    // The boolean result is ignored, so an unresolved attribute returns whatever data the passed
    // TypedValue already held.
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * Uses system density and truncates: at density 2.75, 100.getDp() gives 36 while 100.getPx() gives
 * 275.
 */
fun Int.getDp() = (this / Resources.getSystem().displayMetrics.density).toInt()

fun Int.getPx() = (this * Resources.getSystem().displayMetrics.density).toInt()
