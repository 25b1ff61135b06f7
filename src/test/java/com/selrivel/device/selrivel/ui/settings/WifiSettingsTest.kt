/*
 * Exercises the Wi-Fi settings page, which shows the device's credentials, lets the user pick a
 * scanned network, checks the fields and sends new values before moving to the reboot dialog. Each
 * test opens a device, navigates to the Wi-Fi card and waits for the credentials to appear before
 * editing them.
 */
package com.selrivel.device.selrivel.ui.settings

import android.Manifest
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WifiSettingsTest : SettingsScreenTest() {

    @Test
    fun readsEditsAndSavesTheCredentialsThenAsksForAReboot() {
        open(DeviceType.ROVER)
        openCard("wifi", R.id.settingsWifiFragment)
        // The default network name is SelriVel- followed by the device id.
        waitFor("credentials") { text(R.id.et_ssid) == "SelriVel-${stub!!.deviceId}" }
        assertEquals("12345678", text(R.id.et_password))

        // the nearby access points the phone's scan finds
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val wifi = shadowOf(app.getSystemService(WifiManager::class.java))
        wifi.setScanResults(mutableListOf(ScanResult().apply { SSID = "FieldNet"; BSSID = "00:11:22:33:44:55"; frequency = 2412; level = -40; capabilities = "[WPA2-PSK]" }))
        // startScan returns false, yet FieldNet still appears in the popup, so the list comes from
        // the preset scan results.
        wifi.setStartScanSucceeds(false)
        clickEndIcon(R.id.til_ssid)
        pickInPopup("FieldNet")
        assertEquals("FieldNet", text(R.id.et_ssid))
        // Picking a network clears the password field.
        assertEquals("", text(R.id.et_password))

        type(R.id.et_password, "secret99")
        click(R.id.btn_set)
        waitFor("reboot dialog") { destination() == R.id.rebootDialog }
        val held = held("wifi_ssid", "wifi_password")
        assertTrue(held, held.contains("FieldNet") && held.contains("secret99"))
    }

    @Test
    fun anEmptyFieldShowsItsErrorAndSendsNothing() {
        open(DeviceType.POWERSTEER)
        openCard("wifi", R.id.settingsWifiFragment)
        waitFor("credentials") { text(R.id.et_password) == "12345678" }
        type(R.id.et_ssid, "")
        click(R.id.btn_set)
        idle()
        assertEquals("Enter the network name", error(R.id.til_ssid))
        assertEquals(R.id.settingsWifiFragment, destination())
        // The device still holds its default name, so nothing was sent.
        assertTrue(held("wifi_ssid").contains("SelriVel-"))
    }
}
