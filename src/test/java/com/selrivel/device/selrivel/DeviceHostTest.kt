package com.selrivel.device.selrivel

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selrivel.device.controller.SelrivelControllerService
import com.selrivel.device.selrivel.ui.device_settings.adapter.DeviceSettingsAdapter
import com.selrivel.device.selrivel.ui.host.DeviceHostFragment
import com.selrivel.model.ApiVersion
import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice
import com.selrivel.model.VersionRest
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import stubs.device.DeviceStub

/**
 * The device host as the search screen opens it (the found device in its arguments) against the
 * device stand-in on 127.0.0.1: connection status, live dashboard, settings menu, reboot, saved logs.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceHostTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var stub: DeviceStub? = null
    private var service: ServiceController<SelrivelControllerService>? = null
    private var host: ActivityController<AppCompatActivity>? = null

    private fun open(type: DeviceType, firmware: String = "1.6.9+REL"): AppCompatActivity {
        val stub = DeviceStub(type.name, firmware).start().also { stub = it }
        stub.nmea.setSatellites(9)
        val device = SelrivelDevice("127.0.0.1", stub.deviceId, type, false, ApiVersion(VersionRest.V1_0))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric runs no service by itself: the controller service gets the start intent the
        // status pane sends, and every bind reaches its binder.
        val service = Robolectric.buildService(SelrivelControllerService::class.java).create().also { service = it }
        service.get().onStartCommand(
            SelrivelControllerService.getIntentForStartController(app, device.deviceIp, device.deviceId, type), 0, 1
        )
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SelrivelControllerService::class.java), service.get().onBind(Intent())
        )
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { host = it }
        host.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        host.setup()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DeviceHostFragment::class.java, DeviceHostFragment.getArguments(device))
            .commitNow()
        return host.get()
    }

    @After
    fun tearDown() {
        stub?.close()
        try {
            host?.pause()?.stop()?.destroy()
            service?.destroy()
            idle()
        } finally {
            host = null
            service = null
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private fun waitFor(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun AppCompatActivity.status() = findViewById<TextView>(R.id.tv_device_connection_status).text.toString()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun AppCompatActivity.allViews() = views(window.decorView)

    private fun AppCompatActivity.tile(title: String): String? = allViews()
        .firstOrNull { it.id == R.id.tv_title && (it as TextView).text == title && it.parent is ViewGroup
                && (it.parent as View).findViewById<View>(R.id.tv_status_value) != null }
        ?.let { ((it.parent as View).findViewById<TextView>(R.id.tv_status_value)).text.toString() }

    private fun AppCompatActivity.menuTags(): List<String> = allViews().filterIsInstance<RecyclerView>()
        .mapNotNull { it.adapter as? DeviceSettingsAdapter }.single().currentList.map { it.tag }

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
        activity.findViewById<View>(R.id.btn_connect_action).performClick()
        waitFor("DISCONNECTED") { activity.status() == "DISCONNECTED" }

        shadowOf(activity).clickMenuItem(R.id.action_save_log)
        var message = ""
        waitFor("snackbar") {
            message = activity.allViews().filterIsInstance<TextView>()
                .firstOrNull { it.id == com.google.android.material.R.id.snackbar_text }?.text?.toString().orEmpty()
            message.isNotEmpty()
        }
        val folder = File(message.removePrefix("Logs saved to "))
        val text = folder.walk().filter { it.isFile && it.name.endsWith(".nmea") }.joinToString("") { it.readText() }
        assertTrue(text, text.contains("\$GPGGA,") && text.contains("\$PEFR0000,"))
    }
}
