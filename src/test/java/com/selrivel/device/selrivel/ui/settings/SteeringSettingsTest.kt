/*
 * Covers the steering screens of a POWERSTEER and the firmware versions that gate them. The tests
 * save the steering algorithm and the fuzzy parameters, and they set and restore the powerwheel
 * overcurrent. Dialogs are found through dialog(id) by a view they hold. Values at the device are
 * read through stored() from the ECU and kySDU pages. Where the code checks that a view is absent
 * or hidden, it idles for a fixed time before asserting, since it has no event to wait for.
 */
package com.selrivel.device.selrivel.ui.settings

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import com.selrivel.selrivel_sdk.utils.FuzzyConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Jobs 2 and 3: steering algorithm and response, the fuzzy parameters, the powerwheel; the firmware gates. */
class SteeringSettingsTest : DeviceStandInTest() {

    @Test
    fun algorithmShowsTheDeviceChoiceSavesANewOneAndTheOperatorTunesItsFuzzyParameters() {
        // The operator flag gives the fuzzy settings button, and 1.8.0 shows the ahead time value.
        val activity = open(DeviceType.POWERSTEER, "1.8.0+REL", operator = true)
        activity.openCard("steering_adjustment")
        waitFor("current algorithm") { activity.text(R.id.tv_current_algorithm_value) == "Pure pursuit" }
        waitFor("ahead time") { activity.text(R.id.tv_current_ahead_time_value) == "30" }
        assertEquals("50", activity.text(R.id.tv_steering_response_value))

        activity.view<View>(R.id.btn_fuzzy_2).performClick()
        activity.view<View>(R.id.btn_set).performClick()
        waitFor("saved") { message("The settings were saved") != null }
        assertEquals(6, stored("ECU", "steer_algo_act").asInt)
        assertEquals(FuzzyConstants.getFuzzyV2().oLow, stored("ECU", "fuzzy_o_low").asDouble, 1e-9)

        activity.view<View>(R.id.btn_settings).performClick()
        idle()
        val fuzzy = dialog(R.id.et_o_low)
        waitFor("parameters read") { fuzzy.findViewById<TextView>(R.id.et_o_low).text.toString() == "${FuzzyConstants.getFuzzyV2().oLow}" }
        // In this dialog the s_min field is hidden.
        assertEquals(View.GONE, fuzzy.findViewById<View>(R.id.til_s_min).visibility)
        // An empty field is refused and the dialog stays open; after 0.9 is saved the dialog
        // closes.
        fuzzy.type(R.id.et_o_low, "")
        fuzzy.positive()
        idle()
        assertEquals("Enter a parameter", fuzzy.findViewById<TextInputLayout>(R.id.til_o_low).error)
        fuzzy.type(R.id.et_o_low, "0.9")
        fuzzy.positive()
        waitFor("o low at the device") { stored("ECU", "fuzzy_o_low").asDouble == 0.9 && !fuzzy.isShowing }
    }

    @Test
    fun steeringCardsComeWithFirmware169AndTheAheadTimeWith180() {
        // Firmware 1.6.8 lacks the steering and powerwheel cards; the code idles about one second
        // (50 × 20 ms) after the tilt card appears, then checks that they are missing.
        val old = open(DeviceType.POWERSTEER, "1.6.8+REL")
        waitFor("tilt card") { "tilt" in old.menuTags() }
        repeat(50) { idle(); Thread.sleep(20) }
        assertFalse(old.menuTags().any { it == "steering_adjustment" || it == "powerwheel" })
        // Closes the first host so the second open() runs with other firmware.
        tearDown()

        val activity = open(DeviceType.POWERSTEER, "1.6.9+REL")
        waitFor("powerwheel card") { "powerwheel" in activity.menuTags() }
        activity.openCard("steering_adjustment")
        waitFor("current algorithm") { activity.text(R.id.tv_current_algorithm_value) == "Pure pursuit" }
        repeat(25) { idle(); Thread.sleep(20) }
        // At 1.6.9 the ahead time slider and value stay hidden after about half a second of
        // idling.
        assertEquals(View.GONE, activity.view<View>(R.id.s_ahead_time).visibility)
        assertEquals(View.GONE, activity.view<View>(R.id.tv_current_ahead_time_value).visibility)
    }

    @Test
    fun powerwheelReadsSetsAndRestoresTheOvercurrentThroughTheMotorsConfigCycle() {
        val activity = open(DeviceType.POWERSTEER)
        activity.openCard("powerwheel")
        // The 30 s timeouts cover the motors config cycle that the powerwheel's read, set and
        // restore go through.
        waitFor("overcurrent read", 30_000) { activity.text(R.id.tv_steering_override_value) == "10" }
        val slider = activity.view<Slider>(R.id.s_steering_override)
        // Touches the slider at 80 % along its track, down and up at the same point, so the value
        // moves away from the 10 read.
        val x = slider.trackSidePadding + 0.8f * slider.trackWidth
        val time = SystemClock.uptimeMillis()
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, slider.height / 2f, 0))
        val chosen = slider.value.toInt()
        assertNotEquals(10, chosen)

        activity.view<View>(R.id.btn_set).performClick()
        waitFor("overcurrent applied", 30_000) { activity.view<View>(R.id.btn_set).isEnabled }
        assertEquals(chosen, stored("kySDU", "overcurrent").asInt)
        activity.view<View>(R.id.btn_set_default).performClick()
        waitFor("defaults restored", 30_000) { ShadowToast.getTextOfLatestToast() == "Default settings restored" }
        assertEquals(1, stub!!.reboots)
    }
}
