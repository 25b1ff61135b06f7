package com.selrivel.device.selrivel.ui.settings

import android.view.View
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 6: the hidden simulation menu of a POWERSTEER running simulation firmware. */
class SimulationSettingsTest : DeviceStandInTest() {

    @Test
    fun sevenTapsShowTheSimulationWhichSavesSpeedPositionUTurnAndStarts() {
        val activity = open(DeviceType.POWERSTEER, "1.6.9+SIM")
        // The taps begin only once the menu shows the powerwheel card, that is after the firmware
        // has been read.
        waitFor("firmware read") { "powerwheel" in activity.menuTags() }
        repeat(7) { activity.view<View>(R.id.nav_host_connection_status).performClick() }
        activity.openCard("simulation")
        waitFor("simulation read") { activity.text(R.id.tv_default_position_value) == "52.5, 13.4" }

        activity.view<TextView>(R.id.et_speed).text = "45"
        activity.view<View>(R.id.btn_set_speed).performClick()
        idle()
        // 45 is above 30 km/h, so the error shows; only the retyped 12 is then awaited at the
        // device.
        assertEquals("Must be range from 0.3 to 30 km/h", activity.view<TextInputLayout>(R.id.til_speed).error)
        activity.view<TextView>(R.id.et_speed).text = "12"
        activity.view<View>(R.id.btn_set_speed).performClick()
        waitFor("speed at the device") { stored("SIM", "speed").asDouble == 12.0 }

        // One field holds "lat, lon"; it is stored as the two keys default_lat and default_lon.
        activity.view<TextView>(R.id.et_position).text = "52.6, 13.5"
        activity.view<View>(R.id.btn_default_position).performClick()
        waitFor("position at the device") { stored("SIM", "default_lat").asDouble == 52.6 }
        assertEquals(13.5, stored("SIM", "default_lon").asDouble, 1e-9)

        // Pressed is set around the click as a user's touch would do.
        activity.view<SwitchMaterial>(R.id.switch_u_turn).apply { isPressed = true; performClick(); isPressed = false }
        waitFor("U-turn at the device") { stored("SIM", "u_turn").asString == "on" }

        activity.view<View>(R.id.btn_sim_toggle).performClick()
        // The toggle's label spans two lines, so the compared text holds a newline.
        waitFor("running") { stored("SIM", "run").asString == "on" && activity.text(R.id.btn_sim_toggle) == "Stop\nsimulation" }

        // the menu stays unlocked: the host opened again on the device shows the card without new taps
        val again = reopen()
        again.openCard("simulation")
        waitFor("simulation shown again") { again.text(R.id.tv_default_position_value) == "52.6, 13.5" }
    }
}
