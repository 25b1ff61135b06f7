package com.selrivel.core.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Context.ACTIVITY_SERVICE
import android.os.Build.VERSION.SDK_INT
import androidx.annotation.IntDef
import java.io.RandomAccessFile
import java.util.Locale
import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.math.ceil

/**
 * Rates the device as LOW, AVERAGE or HIGH from core count, per-app heap size and average maximum
 * CPU clock.
 */
object Performance {

    const val PERFORMANCE_CLASS_LOW = 0
    const val PERFORMANCE_CLASS_AVERAGE = 1
    const val PERFORMANCE_CLASS_HIGH = 2

    /**
     * This method is used to find out the performance of the device.
     *
     *
     * It considers multiple parameters such as Android SDK version, number of cores, memory class
     * and clock speed of the CPU
     *
     *
     * @param context context to get the information from system.
     * @return int which represents the performance of the processor.
     */
    fun getDevicePerformanceClass(context: Context): Int {
        var performanceClass: Int = PERFORMANCE_CLASS_LOW
        val androidVersion = SDK_INT
        val cpuCount = Runtime.getRuntime().availableProcessors()
        var clockSpeed = 0
        var cpuFreqAvg = 0
        // Per-app heap limit in MB.
        val am =
            (context.getSystemService(ACTIVITY_SERVICE) as ActivityManager).memoryClass
        // These sysfs files hold frequencies in kHz, so dividing by 1000 gives MHz. Cores whose
        // file is missing or unreadable are skipped and left out of the average.
        for (i in 0 until cpuCount) {
            try {
                val reader = RandomAccessFile(
                    String.format(
                        Locale.ENGLISH,
                        "/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq",
                        i
                    ), "r"
                )
                val line = reader.readLine()
                if (line != null) {
                    clockSpeed += line.toInt() / 1000
                    cpuFreqAvg++
                }
                reader.close()
            } catch (e: Throwable) {
            }
        }
        // -1 means no core could be read. Example: 1800, 1800, 2400 and 2400 MHz average to 2100.
        val cpuFreq = if (cpuFreqAvg == 0) -1 else ceil(clockSpeed.toFloat() / cpuFreqAvg).toInt()
        // LOW when any one holds: two cores or fewer, heap of 100 MB or less, four cores or fewer
        // at 1250 MHz or less, or four cores or fewer at 1300 MHz or less with 128 MB or less on
        // API 24 or lower. An unknown clock of -1 counts as slow in the last test.
        if (cpuCount <= 2 || am <= 100 || cpuCount <= 4 && cpuFreq != -1 && cpuFreq <= 1250 || cpuCount <= 4 && cpuFreq <= 1300 && am <= 128 && androidVersion <= 24) {
            performanceClass = PERFORMANCE_CLASS_LOW
        } else {
            performanceClass =
                if (cpuCount >= 8 && am > 160 && (cpuFreq == -1 || cpuFreq > 2050)) {
                    PERFORMANCE_CLASS_HIGH
                } else {
                    PERFORMANCE_CLASS_AVERAGE
                }
        }
        return performanceClass
    }

    /**
     * Lets lint check that Int values marked with this annotation are one of the three constants.
     */
    @Retention(SOURCE)
    @IntDef(PERFORMANCE_CLASS_LOW, PERFORMANCE_CLASS_AVERAGE, PERFORMANCE_CLASS_HIGH)
    annotation class PerformanceClass
}
