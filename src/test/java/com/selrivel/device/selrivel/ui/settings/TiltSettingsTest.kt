package com.selrivel.device.selrivel.ui.settings

import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.tilt.TiltAxis
import com.selrivel.model.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 1: tilt compensation and its dialogs, from the tilt card of a POWERSTEER. */
class TiltSettingsTest : DeviceStandInTest() {

    @Test
    fun tiltShowsTheDeviceValuesSavesTheSwitchDimensionsAndImuFiltersAndChartsTheLiveAngles() {
        val activity = open(DeviceType.POWERSTEER, operator = true)
        activity.openCard("tilt")
        waitFor("IMU type") { activity.text(R.id.tv_imu_module_value) == "SelriVel IMU" }
        val switch = activity.view<SwitchMaterial>(R.id.switch_tilt)
        waitFor("tilt on") { switch.isChecked }
        // Pressed is set around the click as a user's touch would do.
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
        waitFor("tilt off at the device") { stored("ECU", "tilt_comp").asString == "off" }

        activity.view<View>(R.id.btn_toggle_chart).performClick()
        val chart = activity.view<LineChart>(R.id.chart)
        // The roll data set is found by its TiltAxis ordinal; two or more points show that live
        // angles arrive.
        waitFor("live roll points") { chart.data.getDataSetByIndex(TiltAxis.ROLL.ordinal).entryCount >= 2 }
        assertEquals(View.VISIBLE, chart.visibility)

        activity.view<View>(R.id.btn_edit_vehicle).performClick()
        idle()
        val vehicle = dialog(R.id.et_wheelbase)
        waitFor("dimensions read") { vehicle.findViewById<TextView>(R.id.et_wheelbase).text.isNotEmpty() }
        vehicle.type(R.id.et_wheelbase, "0.2")
        vehicle.type(R.id.et_track_width, "1.8")
        vehicle.positive()
        idle()
        // 0.2 m is below 0.5 m; the track width typed together with it stays in the dialog and is
        // saved with the retyped wheelbase.
        assertEquals("From 0.5 to 30 m", vehicle.findViewById<TextInputLayout>(R.id.til_wheelbase).error)
        vehicle.type(R.id.et_wheelbase, "2.5")
        vehicle.positive()
        // The dialog closes only once the valid values have been saved.
        waitFor("dimensions at the device") { stored("ECU", "wheel_base").asDouble == 2.5 && !vehicle.isShowing }
        assertEquals(1.8, stored("ECU", "wheel_width").asDouble, 1e-9)

        activity.view<View>(R.id.btn_settings).performClick()
        idle()
        val imu = dialog(R.id.et_filter_roll)
        waitFor("IMU quality") { imu.findViewById<TextView>(R.id.tv_quality_accelerometer_value).text == "Best" }
        imu.type(R.id.et_filter_roll, "0.25")
        imu.positive()
        waitFor("roll filter at the device") { stored("ECU", "imu_fb_roll_filt").asDouble == 0.25 }
    }

    @Test
    fun linearOffsetAndWitmotionDialogsCheckTheirRangesAndSave() {
        val activity = open(DeviceType.POWERSTEER, operator = true)
        // Stored before the card opens, so the screen reads the WitMotion type and its settings
        // button opens the WitMotion dialog.
        store("ECU", """{"imu_type":"WM"}""")
        activity.openCard("tilt")
        waitFor("IMU type") { activity.text(R.id.tv_imu_module_value) == "WitMotion IMU" }

        activity.view<View>(R.id.btn_edit_linear_offset).performClick()
        idle()
        val offsets = dialog(R.id.et_left_to_right)
        waitFor("offsets read") { offsets.findViewById<TextView>(R.id.et_height).text.isNotEmpty() }
        offsets.type(R.id.et_left_to_right, "31")
        offsets.positive()
        idle()
        // 31 is outside ±30, so the dialog stays open and 0.3 is retyped.
        assertEquals("From -30 to 30 m", offsets.findViewById<TextInputLayout>(R.id.til_left_to_right).error)
        offsets.type(R.id.et_left_to_right, "0.3")
        offsets.positive()
        waitFor("offset at the device") { stored("ECU", "ant_lr_offs").asDouble == 0.3 && !offsets.isShowing }

        activity.view<View>(R.id.btn_settings).performClick()
        idle()
        val witmotion = dialog(R.id.et_k_filter)
        waitFor("k filter read") { witmotion.findViewById<TextView>(R.id.et_k_filter).text.toString() == "30" }
        witmotion.findViewById<View>(R.id.btn_show_more).performClick()
        witmotion.type(R.id.et_k_filter, "0")
        witmotion.positive()
        idle()
        // 0 is below 1, so the error shows; 40 is then saved as an integer.
        assertEquals("From 1 to 10000", witmotion.findViewById<TextInputLayout>(R.id.til_k_filter).error)
        witmotion.type(R.id.et_k_filter, "40")
        witmotion.positive()
        waitFor("k filter at the device") { stored("ECU", "imu_wm_k_filter").asInt == 40 }
    }
}
