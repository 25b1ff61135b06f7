package com.selrivel.device.selrivel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.selrivel.file_provider.LogFolder
import com.selrivel.model.DeviceType
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The device host as the search screen opens it (the found device in its arguments) against the
 * device stand-in on 127.0.0.1: connection status, live dashboard, settings menu, reboot, saved logs.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceHostTest {

    private val run = DeviceHostRun()
    /**
     * Read on each use, because run.stub changes when a test closes one device and opens a second.
     */
    private val stub get() = run.stub

    private fun open(type: DeviceType, firmware: String = "1.6.9+REL") = run.open(type, firmware) { it.nmea.setSatellites(9) }

    @After
    fun tearDown() = run.close()

    private fun idle() = run.idle()

    private fun waitFor(what: String, condition: () -> Boolean) = run.waitFor(what, 15_000, condition)

    private fun AppCompatActivity.status() = findViewById<TextView>(R.id.tv_device_connection_status).text.toString()

    private fun AppCompatActivity.allViews() = run.views(window.decorView)

    /**
     * Finds the tile whose title view has this text and whose parent also holds a status value
     * view, and returns that value. It stays null until such a tile is laid out, so waitFor keeps
     * polling.
     */
    private fun AppCompatActivity.tile(title: String): String? = allViews()
        .firstOrNull { it.id == R.id.tv_title && (it as TextView).text == title && it.parent is ViewGroup
                && (it.parent as View).findViewById<View>(R.id.tv_status_value) != null }
        ?.let { ((it.parent as View).findViewById<TextView>(R.id.tv_status_value)).text.toString() }

    private fun AppCompatActivity.menuTags() = run.menuTags(window.decorView)

    @Test
    fun connectShowsConnectedAndTheDashboardTheStandInsSatellites() {
        val activity = open(DeviceType.POWERSTEER)
        waitFor("CONNECTED") { activity.status() == "CONNECTED" }
        waitFor("satellites tile") { activity.tile("Satellites") == "9" }
    }

    @Test
    fun aDroppedStreamReconnectsAndTheButtonDisconnects() {
        val activity = open(DeviceType.POWERSTEER)
        waitFor("CONNECTED") { activity.status() == "CONNECTED" }
        // Counting connections before the drop lets the test prove that a new connection was made,
        // not just that the status changed.
        val connections = stub!!.nmea.connections
        stub!!.nmea.dropConnections()
        waitFor("RECONNECTING") { activity.status() == "RECONNECTING" }
        waitFor("CONNECTED again") { activity.status() == "CONNECTED" }
        assertTrue(stub!!.nmea.connections > connections)

        val button = activity.findViewById<TextView>(R.id.btn_connect_action)
        assertEquals("Disconnect", button.text.toString())
        button.performClick()
        waitFor("DISCONNECTED") { activity.status() == "DISCONNECTED" }
        assertEquals("Connect", button.text.toString())
    }

    @Test
    fun powerSteerWithFirmware169ShowsSteeringAdjustmentAndPowerwheelAndL2BaseDoesNot() {
        val activity = open(DeviceType.POWERSTEER, "1.6.9+REL")
        waitFor("version cards") { activity.menuTags().containsAll(listOf("steering_adjustment", "powerwheel")) }
        tearDown()

        val base = open(DeviceType.BASE, "1.6.9+REL")
        waitFor("CONNECTED") { base.status() == "CONNECTED" }
        waitFor("base menu") { "reference_position" in base.menuTags() }
        // About 25 rounds of 20 ms idling plus a 20 ms sleep give late cards time to arrive before
        // their absence is asserted.
        repeat(25) { idle(); Thread.sleep(20) }
        assertFalse(base.menuTags().any { it == "steering_adjustment" || it == "powerwheel" })
    }

    @Test
    fun rebootFromTheToolbarReachesTheDevice() {
        val activity = open(DeviceType.POWERSTEER)
        waitFor("CONNECTED") { activity.status() == "CONNECTED" }
        shadowOf(activity).clickMenuItem(R.id.action_reboot)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val reboot = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // The positive button can start disabled, so it is polled until enabled before the click.
        waitFor("reboot enabled") { reboot.isEnabled }
        reboot.performClick()
        waitFor("reboot at the device") { stub!!.reboots == 1 }
        waitFor("dialog closed") { !dialog.isShowing }
    }

    @Test
    fun savedLogsHoldTheReceivedNmeaLines() {
        val activity = open(DeviceType.POWERSTEER)
        waitFor("CONNECTED") { activity.status() == "CONNECTED" }
        waitFor("satellites tile") { activity.tile("Satellites") == "9" }
        // a later round: the whole earlier one (GGA ... PEFR0000 ...) has been received
        stub!!.nmea.setSatellites(10)
        waitFor("next round") { activity.tile("Satellites") == "10" }

        // saved while still connected, as a user does
        shadowOf(activity).clickMenuItem(R.id.action_save_log)
        var message = ""
        waitFor("snackbar") {
            message = activity.allViews().filterIsInstance<TextView>()
                .firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString().orEmpty()
            message.isNotEmpty()
        }
        // The snackbar text ends with the log folder path, which is recovered by removing the
        // fixed prefix.
        val folder = File(message.removePrefix("Logs saved to "))
        // All .nmea files anywhere under the folder are joined, so the check passes whichever file
        // holds the lines.
        val text = folder.walk().filter { it.isFile && it.name.endsWith(".nmea") }.joinToString("") { it.readText() }
        // The joined text is used as the failure message, so a failed run shows what was saved.
        assertTrue(text, text.contains("\$GPGGA,") && text.contains("\$PEFR0000,"))
    }

    @Test
    fun aLogCopyThatFailsIsReportedAsNotSaved() {
        val activity = open(DeviceType.POWERSTEER)
        waitFor("satellites tile") { activity.tile("Satellites") == "9" }
        // a file left where the export's nmea folder goes
        File(LogFolder.getDeviceLogExternalFolder(stub!!.deviceId), "nmea").writeText("")

        shadowOf(activity).clickMenuItem(R.id.action_save_log)
        // The failure shows up as a toast rather than the snackbar, and the test polls until that
        // toast text appears.
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "Logs could not be saved" }
    }
}
