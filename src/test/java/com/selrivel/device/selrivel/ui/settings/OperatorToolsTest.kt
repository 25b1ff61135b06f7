package com.selrivel.device.selrivel.ui.settings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.console.ConsoleAdapter
import com.selrivel.device.selrivel.ui.settings.raw_json.get.SettingsRawJsonGetFragment
import com.selrivel.device.selrivel.ui.settings.raw_json.put.SettingsRawJsonPutFragment
import com.selrivel.model.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The operator build's tools: serial number and type, status flags, raw JSON and the NMEA console. */
@RunWith(RobolectricTestRunner::class)
class OperatorToolsTest : SettingsScreenTest() {

    @Test
    fun aLongPressOnTheStatusPaneOpensSerialNumberAndTypeWhichAreSaved() {
        open(DeviceType.POWERSTEER, operator = true)
        // The operator screen is reached without any settings card, through a long press on the
        // connection status pane.
        activity.findViewById<View>(R.id.nav_host_connection_status).performLongClick()
        waitFor("operator screen") { destination() == R.id.settingsOperatorFragment }
        waitFor("serial") { text(R.id.et_device_id) == stub!!.deviceId }
        assertTrue((view(R.id.btn_type_asb_powersteer) as MaterialButton).isChecked)
        // For this device the base type button is hidden.
        assertEquals(View.GONE, view(R.id.btn_type_base).visibility)

        // "1A2B" is too short: the confirmation dialog still comes after Set, the error only shows
        // after confirming, and device_id stays unchanged.
        type(R.id.et_device_id, "1A2B")
        click(R.id.btn_set)
        idle()
        confirm()
        idle()
        assertEquals("The serial number has 8 hexadecimal digits", error(R.id.til_device_id))
        assertTrue(held("device_id").contains(stub!!.deviceId))

        // Lower-case input is held upper-cased as 0A0B0C0D, and choosing the moving base button
        // makes device_mode hold "03".
        type(R.id.et_device_id, "0a0b0c0d")
        click(R.id.btn_type_asb_moving_base)
        click(R.id.btn_set)
        idle()
        confirm()
        waitFor("reboot dialog") { destination() == R.id.rebootDialog }
        val held = held("device_id", "device_mode")
        assertTrue(held, held.contains("0A0B0C0D") && held.contains("03"))
    }

    @Test
    fun statusFlagsAndTheNmeaConsole() {
        open(DeviceType.POWERSTEER, operator = true)
        openCard("status", R.id.settingsStatusFragment)
        waitFor("flags") { views().any { it.id == R.id.tv_name && (it as TextView).text == "Radio module" } }

        // Going back to the menu makes the console card reachable again.
        androidx.navigation.Navigation.findNavController(activity.findViewById(R.id.nav_host_device_settings)).popBackStack()
        openCard("console", R.id.consoleFragment)
        // The console list is picked out by its adapter type, not by an id.
        val console = views().filterIsInstance<RecyclerView>().first { it.adapter is ConsoleAdapter }
        // Every line must start with $, and logging is already running on entry, so the toggle
        // reads Stop until tapped.
        waitFor("NMEA lines") { (console.adapter as ConsoleAdapter).currentList.let { it.isNotEmpty() && it.all { line -> line.startsWith("\$") } } }
        assertEquals("Stop", text(R.id.btn_toggle_log))
        click(R.id.btn_toggle_log)
        idle()
        assertEquals("Start", text(R.id.btn_toggle_log))
    }

    /**
     * Goes from the activity's first fragment through the nav host to its primary navigation
     * fragment, then takes that fragment's first child of type F; requireView() throws while that
     * page has no view yet.
     */
    private inline fun <reified F : Fragment> page(): View {
        val navHost = activity.supportFragmentManager.fragments.first().childFragmentManager
            .findFragmentById(R.id.nav_host_device_settings) as NavHostFragment
        return navHost.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<F>().first().requireView()
    }

    /**
     * Searches only below this view, unlike the base class's text(id), which looks through every
     * view on screen.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun rawJsonGetReadsAndPutWritesAtTheDevice() {
        open(DeviceType.POWERSTEER, operator = true)
        openCard("raw_json", R.id.settingsRawJsonFragment)
        waitFor("GET page") { views().any { it.id == R.id.tv_page } }
        page<SettingsRawJsonGetFragment>().findViewById<TextView>(R.id.et_request).text = "device_id"
        page<SettingsRawJsonGetFragment>().findViewById<View>(R.id.btn_send).performClick()
        waitFor("GET response") { page<SettingsRawJsonGetFragment>().text(R.id.et_response).contains(stub!!.deviceId) }

        (view(R.id.view_pager) as ViewPager2).currentItem = 1
        waitFor("PUT page") { runCatching { page<SettingsRawJsonPutFragment>() }.isSuccess }
        page<SettingsRawJsonPutFragment>().findViewById<TextView>(R.id.et_request).text = "{\"ECU\":{\"wifi_ssid\":\"PutNet\"}}"
        page<SettingsRawJsonPutFragment>().findViewById<View>(R.id.btn_send).performClick()
        waitFor("PUT response") { page<SettingsRawJsonPutFragment>().text(R.id.et_response).contains("PutNet") }
        assertTrue(held("wifi_ssid").contains("PutNet"))
    }
}
