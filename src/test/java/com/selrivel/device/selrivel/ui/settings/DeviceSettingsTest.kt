package com.selrivel.device.selrivel.ui.settings

import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Correction source, RS-232 baud rate and device type, each read, changed and saved at the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsTest : SettingsScreenTest() {

    /**
     * The option buttons are MaterialButtons, so the selected option is read from isChecked.
     */
    private fun checked(id: Int) = (view(id) as MaterialButton).isChecked

    @Test
    fun correctionSourceSwitchesToRadio() {
        open(DeviceType.ROVER)
        openCard("correction_source", R.id.settingsCorrectionFragment)
        waitFor("source") { checked(R.id.btn_internet_source) && text(R.id.tv_info).isNotEmpty() }
        assertEquals("The receiver takes its corrections from the NTRIP caster.", text(R.id.tv_info))
        // The mixed source option is hidden for a ROVER.
        assertEquals(android.view.View.GONE, view(R.id.btn_mixed_source).visibility)

        click(R.id.btn_radio_source)
        assertEquals("The receiver takes its corrections from the radio module.", text(R.id.tv_info))
        click(R.id.btn_set)
        waitFor("reboot dialog") { destination() == R.id.rebootDialog }
        assertTrue(held("rtcm_src").contains("Radio"))
    }

    @Test
    fun rs232BaudRateIsSet() {
        open(DeviceType.ROVER)
        openCard("rs232", R.id.settingsRs232Fragment)
        waitFor("baud rate") { text(R.id.actv_baud_rate) == "115200" && view(R.id.btn_set).isEnabled }
        val field = view(R.id.actv_baud_rate) as AutoCompleteTextView
        // Calls the dropdown's item listener directly with position 1, which the test expects to
        // be 38400.
        field.onItemClickListener.onItemClick(null, field, 1, 1)
        click(R.id.btn_set)
        waitFor("success dialog") { views().any { (it as? TextView)?.text == "The settings were saved" } }
        assertTrue(held("rs232_a_baud").contains("38400"))
        assertEquals("38400", text(R.id.actv_baud_rate))
    }

    @Test
    fun powerSteerBecomesADualKitAfterTheWarning() {
        open(DeviceType.POWERSTEER)
        openCard("device_type", R.id.settingsDeviceTypeFragment)
        waitFor("type") { checked(R.id.btn_type_powersteer) }
        click(R.id.btn_type_dual_kit)
        click(R.id.btn_set)
        idle()
        // Accepts the warning that is shown before the type change is saved.
        confirm()
        waitFor("reboot dialog") { destination() == R.id.rebootDialog }
        assertTrue(held("device_mode").contains("04"))
    }
}
