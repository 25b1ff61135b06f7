package com.selrivel.device.selrivel.ui.settings

import androidx.navigation.Navigation
import com.selrivel.Constants
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import java.nio.file.Path
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ntripcaster.NtripCasterStub

/** The NTRIP screen and the pairing with a base, against the device and the caster stand-ins. */
@RunWith(RobolectricTestRunner::class)
class NtripSettingsTest : SettingsScreenTest() {

    /**
     * Built anew for each test instance from the sourcetable.txt and base.rtcm3 resources; start()
     * returns the port it listens on, which the tests hand to the app.
     */
    private val caster = NtripCasterStub(0, resource("sourcetable.txt"), Constants.MOUNT_POINT, "42C2", "0000", resource("base.rtcm3"))

    /**
     * Runs after every test so that neither the caster nor the feeder address property outlives
     * it.
     */
    @After
    fun stopCaster() {
        caster.stop()
        System.clearProperty(Constants.FEEDER_ADDRESS_PROPERTY)
    }

    /**
     * The !! fails the test at once if the resource is missing from the classpath.
     */
    private fun resource(name: String): Path = Paths.get(javaClass.getResource("/ntrip/$name")!!.toURI())

    @Test
    fun baseReadsPicksAMountpointOfTheCasterSavesAndRestoresTheDefault() {
        val port = caster.start()
        open(DeviceType.BASE)
        openCard("ntrip", R.id.settingsNtripFragment)
        // Waiting on the mountpoint ensures the config read has finished before the address, port
        // and login are compared.
        waitFor("NTRIP config") { text(R.id.et_mountpoint) == "MOUNT0" }
        assertEquals("127.0.0.1", text(R.id.et_address))
        assertEquals("2101", text(R.id.et_port))
        assertEquals("user", text(R.id.et_login))

        // The port must point at the caster before the end icon fetches its sourcetable, from
        // which the 42C20000 row is picked.
        type(R.id.et_port, "$port")
        clickEndIcon(R.id.til_mountpoint)
        pickInPopup("42C20000")
        assertEquals("42C20000", text(R.id.et_mountpoint))

        type(R.id.et_port, "")
        click(R.id.btn_set)
        idle()
        assertEquals("Enter the port", error(R.id.til_port))
        assertTrue(held("ntrip_srv_port").contains("2101"))

        type(R.id.et_port, "2102")
        click(R.id.btn_set)
        waitFor("reboot dialog") { destination() == R.id.rebootDialog }
        var held = held("ntrip_srv_port", "ntrip_srv_mp")
        assertTrue(held, held.contains("2102") && held.contains("42C20000"))

        // Cancelling the reboot dialog returns to the NTRIP screen, where the default button can
        // be tapped.
        dialog().cancel()
        waitFor("back on NTRIP") { destination() == R.id.settingsNtripFragment }
        click(R.id.btn_set_default)
        waitFor("reboot dialog") { destination() == R.id.rebootDialog }
        held = held("ntrip_srv_ip", "ntrip_srv_port", "ntrip_srv_mp")
        // The defaults are the caster IP constant, port 60008 and the device's own serial as
        // mountpoint.
        assertTrue(held, held.contains(Constants.CASTER_IP) && held.contains("60008") && held.contains(stub!!.deviceId))
    }

    @Test
    fun roverPairsWithABaseAndShowsItsCorrectionStream() {
        System.setProperty(Constants.FEEDER_ADDRESS_PROPERTY, "127.0.0.1:${caster.start()}")
        open(DeviceType.ROVER)
        openCard("pair_base", R.id.settingsPairBaseFragment)

        type(R.id.et_base_station_device_id, "42C2")
        click(R.id.btn_set)
        idle()
        // "42C2" has four digits instead of eight, so nothing is sent and MOUNT0 stays held.
        assertEquals("The serial number has 8 hexadecimal digits", error(R.id.til_base_station_device_id))
        assertTrue(held("ntrip_cl_mp").contains("MOUNT0"))

        type(R.id.et_base_station_device_id, "42c20000")
        click(R.id.btn_set)
        waitFor("success dialog") { views().any { (it as? android.widget.TextView)?.text == "The settings were saved" } }
        val held = held("ntrip_cl_ip", "ntrip_cl_port", "ntrip_cl_mp")
        assertTrue(held, held.contains(Constants.FEEDER_IP) && held.contains("60001") && held.contains("42C20000"))
        // the paired state is read back on the next visit
        Navigation.findNavController(activity.findViewById(R.id.nav_host_device_settings)).popBackStack()
        openCard("pair_base", R.id.settingsPairBaseFragment)
        // Both values come from the stream the rover gets once paired, so this wait also covers
        // the connection being made.
        waitFor("stream status") { text(R.id.tv_connection_status_value) == "Connected" && text(R.id.tv_traffic_value) == "true" }
        assertEquals("Paired base: 42C20000", text(R.id.tv_pair_device_id))

        // The QR scan needs Google Play services: without them its failure listener tells the user.
        click(R.id.btn_qr_scanner)
        // Only the appearance of some toast is checked, not its text.
        waitFor("scanner failure toast") { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
    }
}
