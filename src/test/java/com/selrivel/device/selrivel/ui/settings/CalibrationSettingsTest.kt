package com.selrivel.device.selrivel.ui.settings

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 4: calibration of a MOVING_ROVER with a SelriVel IMU; the tilt calibration's state sequence. */
class CalibrationSettingsTest : DeviceStandInTest() {

    /**
     * Waiting for "Not calibrating" makes sure the page has read the device's state before any
     * button is used.
     */
    private fun openTiltPage() = open(DeviceType.MOVING_ROVER).apply {
        openCard("calibration")
        waitFor("idle calibration") { text(R.id.tv_calibration_status_value) == "Not calibrating" }
    }

    @Test
    fun tiltStepOneAndStopReachTheDeviceAndTheHeadingPageStartsItsCalibration() {
        val activity = openTiltPage()
        val tabs = activity.view<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Tilt", "Heading", "Wheel angle"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        activity.view<View>(R.id.btn_step_1).performClick()
        waitFor("step 1 done") { activity.text(R.id.tv_calibration_status_value).startsWith("Step 1 done") }
        activity.view<View>(R.id.btn_stop).performClick()
        waitFor("stopped") { activity.text(R.id.tv_calibration_status_value) == "Calibration stopped" }
        // Stopping leaves the device's tilt calibration stored as "disabled".
        assertEquals("disabled", stored("ECU", "tilt_cal").asString)

        tabs.getTabAt(1)!!.select()
        waitFor("heading page") { activity.findViewById<View?>(R.id.btn_start)?.isShown == true }
        activity.view<View>(R.id.btn_start).performClick()
        waitFor("heading calibration at the device") {
            stored("ECU", "heading_cal").asJsonObject["state"].asString == "in_progress"
        }
    }

    @Test
    fun tiltCalibrationGoesThroughEachStateAndRereadsTheOffsetsWhenDone() {
        val activity = openTiltPage()
        // A roll offset stored before the run is what the screen must show once the offsets are
        // read again after completion.
        store("ECU", """{"ant_roll":1.25}""")
        val step1 = activity.view<View>(R.id.btn_step_1)
        val step2 = activity.view<View>(R.id.btn_step_2)
        assertTrue(step1.isEnabled && !step2.isEnabled)
        val seen = mutableListOf(activity.text(R.id.tv_calibration_status_value))
        // Records each new status text while polling, so the full sequence of states can be
        // compared afterwards.
        fun follow(last: String) = waitFor(last) {
            activity.text(R.id.tv_calibration_status_value).also { if (it != seen.last()) seen += it } == last
        }
        step1.performClick()
        follow("Step 1 done: turn the vehicle around and start step 2")
        // Step 2 becomes usable only after step 1 is done, and step 1 is then locked.
        assertTrue(!step1.isEnabled && step2.isEnabled)
        step2.performClick()
        follow("Calibration done")
        assertEquals(
            listOf(
                "Not calibrating", "Step 1 in progress: keep the vehicle still",
                "Step 1 done: turn the vehicle around and start step 2", "Step 2 in progress: keep the vehicle still",
                "Calibration done"
            ), seen
        )
        waitFor("offsets read again") { activity.text(R.id.tv_offset_roll_value) == "1.25°" }
        assertTrue(step1.isEnabled)
        assertFalse(step2.isEnabled)
    }
}
