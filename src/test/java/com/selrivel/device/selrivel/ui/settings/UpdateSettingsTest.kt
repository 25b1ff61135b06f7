/*
 * Drives the firmware update screen for a POWERSTEER device, with firmware packs and files read
 * from resources on the test classpath. Before each test the Firestore and Storage sources are
 * pointed at those resources, and after it they are cleared, so a test may swap one in between.
 * Each test opens the update card, waits for the device version 1.6.9 and the offered pack 1.7.0,
 * then confirms dialogs and checks versions, messages and stored values.
 */
package com.selrivel.device.selrivel.ui.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Job 5: firmware update of a POWERSTEER with a SelriVel IMU, packs from the Firestore stand-in and
 * files from the Storage stand-in (src/test/resources/firmware).
 */
class UpdateSettingsTest : DeviceStandInTest() {

    /**
     * Resolves a path under firmware/ on the test classpath; a missing resource makes getResource
     * return null, so the call fails with a NullPointerException.
     */
    private fun resource(name: String) = javaClass.classLoader!!.getResource("firmware/$name").path

    @Before
    fun packs() {
        // Runs before each test body, so a test can set a property again to replace these sources,
        // as the refusal test does with storage-bad.
        System.setProperty(FirebaseFirestore.SOURCE_PROPERTY, resource("firestore.json"))
        System.setProperty(FirebaseStorage.SOURCE_PROPERTY, resource("storage"))
    }

    @After
    fun noPacks() {
        // Cleared so that a source set by one test, including the storage-bad override, does not
        // carry into the next.
        System.clearProperty(FirebaseFirestore.SOURCE_PROPERTY)
        System.clearProperty(FirebaseStorage.SOURCE_PROPERTY)
    }

    private fun openEcuPage() = open(DeviceType.POWERSTEER).apply {
        openCard("update")
        // Callers click only after both fields show their values.
        waitFor("device version and pack") {
            text(R.id.et_current_version) == "1.6.9" && text(R.id.tv_update_version) == "1.7.0"
        }
    }

    @Test
    fun ecuPageFlashesThePackSendsItsJsonRevertsToFactoryAndShowsInfoAndWebOta() {
        val activity = openEcuPage()
        assertEquals("Smoother steering", activity.text(R.id.tv_release_notes))

        activity.view<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        idle()
        val info = dialog(R.id.tv_device_id)
        waitFor("device id") { info.findViewById<TextView>(R.id.tv_device_id).text == stub!!.deviceId }
        assertEquals("Version: 1.6.9", info.findViewById<TextView>(R.id.tv_esp32_version_code).text.toString())
        info.dismiss()

        assertEquals(View.VISIBLE, activity.view<View>(R.id.btn_web_ota).visibility)
        activity.view<View>(R.id.btn_web_ota).performClick()
        // nextStartedActivity returns the intent the web OTA button started, so its action and
        // address can be checked.
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("http://127.0.0.1:8888", web.dataString)

        activity.view<View>(R.id.btn_update).performClick()
        idle()
        message("Flash the selected firmware to the device?")!!.positive()
        waitFor("flashed", 30_000) { message("The firmware was flashed") != null }
        assertEquals("1.7.0", activity.text(R.id.et_current_version))
        // The declination reads 2.5 only after the pack's JSON is sent on a successful flash; the
        // refusal test expects 0.0 for the same key.
        assertEquals(2.5, stored("ECU", "magn_declin").asDouble, 1e-9)

        activity.view<View>(R.id.btn_back_factory).performClick()
        idle()
        message("Go back to the factory firmware?")!!.positive()
        waitFor("factory firmware") { activity.text(R.id.et_current_version) == "1.6.9" }
        assertEquals(View.GONE, activity.view<View>(R.id.btn_back_factory).visibility)
    }

    @Test
    fun anUploadTheDeviceRefusesEndsInTheFailureDialogAndKeepsTheVersion() {
        // Set after packs() has run, so only this test uploads from storage-bad.
        System.setProperty(FirebaseStorage.SOURCE_PROPERTY, resource("storage-bad"))
        val activity = openEcuPage()
        activity.view<View>(R.id.btn_update).performClick()
        idle()
        message("Flash the selected firmware to the device?")!!.positive()
        waitFor("failure", 30_000) { message("Flashing failed. Reboot the device and try again?") != null }
        assertEquals("1.6.9", activity.text(R.id.et_current_version))
        assertEquals(0.0, stored("ECU", "magn_declin").asDouble, 1e-9)
    }

    @Test
    fun imuPageFlashesTheImuPack() {
        val activity = openEcuPage()
        val tabs = activity.view<TabLayout>(R.id.tab_layout)
        assertEquals(View.VISIBLE, tabs.visibility)
        // Tab index 1 switches the page to the IMU, whose current version is 1.6.2 while the
        // offered pack is still 1.7.0.
        tabs.getTabAt(1)!!.select()
        waitFor("IMU version and pack") {
            activity.text(R.id.et_current_version) == "1.6.2" && activity.text(R.id.tv_update_version) == "1.7.0"
        }
        activity.view<View>(R.id.btn_update).performClick()
        idle()
        message("Flash the selected firmware to the device?")!!.positive()
        // The IMU success message also asks for a reboot.
        waitFor("flashed", 30_000) { message("The firmware was flashed. Reboot the device now?") != null }
        assertEquals("1.7.0", activity.text(R.id.et_current_version))
    }
}
