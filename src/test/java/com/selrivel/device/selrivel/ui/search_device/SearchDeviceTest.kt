package com.selrivel.device.selrivel.ui.search_device

import android.Manifest
import android.app.AlertDialog as FrameworkAlertDialog
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.android.material.textfield.TextInputLayout
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice
import com.selrivel.selrivel_sdk.SelrivelScanner
import com.selrivel.toolbox.AppRun
import com.selrivel.toolbox.AppRun.innerNav
import com.selrivel.toolbox.AppRun.tap
import com.selrivel.toolbox.AppRun.texts
import com.selrivel.toolbox.RootActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.device.DeviceStub

/** From the device families to a found device, against the device stand-in on 127.0.0.1 (a PowerSteer). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SearchDeviceTest {
    private lateinit var activity: RootActivity

    @Before
    fun setUp() {
        // Location permission is granted before the app starts, so the search screen opens with it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        activity = AppRun.start()
    }

    @Test
    fun aScanListsTheStandIn() {
        tap(activity, "PowerSteer")
        assertEquals(R.id.searchDeviceFragment, innerNav(activity).currentDestination?.id)
        AppRun.waitUntil { stub.deviceId in texts(activity) }
        assertTrue("127.0.0.1" in texts(activity))
    }

    @Test
    fun addByIpFindsTheStandInAndOpensItsHost() {
        tap(activity, "PowerSteer")
        // the host screen comes with the connect issue: an empty fragment stands in for it here
        AppRun.innerHost(activity).childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.endsWith(".DeviceHostFragment")) Fragment() else super.instantiate(classLoader, className)
        }
        // the device answers once the dialog has closed, as over Wi-Fi; on a busy machine it could answer first
        stub.holdReplies(true)
        try {
            addByIp("127.0.0.1").getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()
            // While replies are held, this confirms that the dialog closed and the app is still on
            // the search screen before the device answers.
            AppRun.waitUntil { innerNav(activity).currentDestination?.id == R.id.searchDeviceFragment }
        } finally {
            stub.holdReplies(false)
        }
        AppRun.waitUntil { innerNav(activity).currentDestination?.id == R.id.deviceHostFragment }
        // The host receives the found device as a serializable argument under this key.
        val device = innerNav(activity).currentBackStackEntry?.arguments?.getSerializable("arg_selrivel_device") as SelrivelDevice
        assertEquals(listOf("127.0.0.1", stub.deviceId), listOf(device.deviceIp, device.deviceId))
        assertEquals(DeviceType.POWERSTEER, device.type)
    }

    @Test
    fun anEmptyOrMalformedIpIsRefused() {
        tap(activity, "PowerSteer")
        // Each pair is an input and the error the field must show: an empty address, and one with
        // only three parts.
        for ((ip, error) in listOf("" to "Enter an IP address", "1.2.3" to "Wrong IP address")) {
            val dialog = addByIp(ip)
            dialog.getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()
            AppRun.idle()
            // A refused address keeps the dialog open instead of starting a search.
            assertTrue(dialog.isShowing)
            assertEquals(error, dialog.findViewById<TextInputLayout>(R.id.til_add_manual_device)!!.error)
            // Dismissed so that the next addByIp call gets the new dialog from getLatestDialog.
            dialog.dismiss()
            AppRun.idle()
        }
        assertEquals(R.id.searchDeviceFragment, innerNav(activity).currentDestination?.id)
    }

    @Test
    fun aTypeFilterDropsOtherDeviceTypes() {
        tap(activity, "L2 Rover")
        addByIp("127.0.0.1").getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for any toast and then checks its exact text, so a wrong message fails the
        // assertion instead of timing out.
        AppRun.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No device found at 127.0.0.1", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.searchDeviceFragment, innerNav(activity).currentDestination?.id)
        assertTrue(stub.deviceId !in texts(activity))
    }

    companion object {
        // one stand-in for the class: the app's HTTP probe keeps its connections a while and never retries
        private val stub = DeviceStub("POWERSTEER", "1.8.0")

        @BeforeClass @JvmStatic
        fun startStandIn() {
            System.setProperty(SelrivelScanner.BROADCAST_IP_PROPERTY, "127.255.255.255")
            stub.start()
        }

        @AfterClass @JvmStatic
        fun stopStandIn() {
            stub.close()
            // Cleared so the loopback broadcast address does not carry over into other test
            // classes.
            System.clearProperty(SelrivelScanner.BROADCAST_IP_PROPERTY)
        }
    }

    /** Opens the search menu's add-by-IP dialog and types [ip]. */
    private fun addByIp(ip: String): AlertDialog {
        shadowOf(activity).clickMenuItem(R.id.action_add_device_by_ip)
        AppRun.idle()
        // The latest dialog is the one the menu item just opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_add_manual_device)!!.setText(ip)
        return dialog
    }
}
