package com.selrivel.core.ui.utils

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.util.TypedValue

object UiUtils {
    /**
     * Width in dp measured on the shorter side, so the result does not change when the device
     * rotates.
     */
    private const val TABLET_MIN_WIDTH = 600

    /**
     * Если устройство планшет, то ориентация фиксируется в текущем положении.
     * Если смартфон, то включается портретная ориентация
     */
    fun setScreenOrientation(activity: Activity) {
        // LOCKED keeps a tablet in whatever orientation it is in when this is called.
        activity.requestedOrientation =
            if (isTablet(activity)) ActivityInfo.SCREEN_ORIENTATION_LOCKED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Проверка на то является ли устройство планшетом
     */
    fun isTablet(context: Context) =
        context.resources.configuration.smallestScreenWidthDp >= TABLET_MIN_WIDTH

    /**
     * Проверка на то, что экран в альбомной ориентации
     */
    fun isLandscape(context: Context) =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * True only when both checks hold, so a phone in landscape gives false.
     */
    fun isTabletAndLandscape(context: Context) = isTablet(context) && isLandscape(context)


    /**
     * Конвертация DP в PX
     */
    fun dpToPixel(dp: Int) = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        Resources.getSystem().displayMetrics
    )
}
