package com.selrivel.toolbox

import android.Manifest
import android.widget.TextView
import com.selrivel.device.selrivel.DeviceHostRun
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import com.selrivel.selrivel_sdk.SelrivelScanner
import com.selrivel.toolbox.AppRun.innerNav
import com.selrivel.toolbox.AppRun.tap
import com.selrivel.toolbox.AppRun.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.device.DeviceStub

/** The user's way from the app's start to a found PowerSteer's Wi-Fi settings, against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppJourneyTest {

    private val run = DeviceHostRun()

    @After
    fun tearDown() {
        run.close()
        System.clearProperty(SelrivelScanner.BROADCAST_IP_PROPERTY)
    }

    @Test
    fun fromTheDeviceFamiliesToTheWifiSettingsOfTheFoundStandIn() {
        // Granted before the activity starts, so the app finds the permission in place from its
        // first screen.
        shadowOf(run.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        System.setProperty(SelrivelScanner.BROADCAST_IP_PROPERTY, "127.255.255.255")
        val stub = DeviceStub("POWERSTEER", "1.6.9+REL").start().also { run.stub = it }
        val activity = AppRun.start()
        val screen = activity.window.decorView
        tap(activity, "PowerSteer")
        // The broadcast answer arrives in the background, so the test waits until the device id
        // shows in the list before tapping it.
        run.waitFor("the stand-in found") { stub.deviceId in texts(activity) }
        run.serve(stub.deviceId, DeviceType.POWERSTEER)
        tap(activity, stub.deviceId)
        assertEquals(R.id.deviceHostFragment, innerNav(activity).currentDestination?.id)
        run.waitFor("CONNECTED") { activity.findViewById<TextView>(R.id.tv_device_connection_status).text == "CONNECTED" }
        run.waitFor("the settings cards") { run.menuTags(screen).containsAll(listOf("wifi", "steering_adjustment")) }
        run.openCard(screen, "wifi")
        run.waitFor("the Wi-Fi screen") { run.settingsScreen(screen) == R.id.settingsWifiFragment }
        run.waitFor("the SSID") { activity.findViewById<TextView>(R.id.et_ssid).text.toString() == "SelriVel-${stub.deviceId}" }
    }
}
