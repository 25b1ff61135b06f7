package com.selrivel.selrivel_sdk

import com.selrivel.model.DeviceType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.DeviceStub

/** Discovery of the device stand-in, with the broadcast pointed at loopback. */
@RunWith(RobolectricTestRunner::class)
class SelrivelScannerTest {

    private lateinit var stub: DeviceStub

    @Before
    fun startDevice() {
        System.setProperty(SelrivelScanner.BROADCAST_IP_PROPERTY, "127.255.255.255")
        stub = DeviceStub("MOVING_BASE", "1.6.9").start()
    }

    @After
    fun stopDevice() {
        stub.close()
        // Cleared so that later tests in the same JVM do not inherit the loopback broadcast
        // address.
        System.clearProperty(SelrivelScanner.BROADCAST_IP_PROPERTY)
    }

    @Test
    fun broadcastFindsTheDeviceOfASearchedType() = runBlocking {
        val scanner = SelrivelScanner(DeviceType.POWERSTEER, DeviceType.MOVING_BASE)
        // The 10 s timeout fails the test instead of letting first() wait forever.
        val devices = withTimeout(10_000) { scanner.startScanFlow("").first() }
        scanner.stopScan()
        assertEquals(listOf("1A2B3C4D" to DeviceType.MOVING_BASE), devices.map { it.deviceId to it.type })
        assertEquals("127.0.0.1", devices.single().deviceIp)
        val other = SelrivelScanner(DeviceType.BASE, DeviceType.ROVER)
        assertNull(withTimeoutOrNull(3_000) { other.startScanFlow("").first() })
        other.stopScan()
    }

    @Test
    fun scanByIpProbesHttpAndChecksTheType() = runBlocking {
        val device = SelrivelScanner(DeviceType.MOVING_BASE).scanDeviceByIp("127.0.0.1").getOrThrow()
        assertEquals(DeviceType.MOVING_BASE to false, device.type to device.isServiceMode)
        // The device answers, but as a MOVING_BASE, so a scanner searching for ROVER must fail.
        assertTrue(SelrivelScanner(DeviceType.ROVER).scanDeviceByIp("127.0.0.1").isFailure)
        assertTrue(SelrivelScanner(DeviceType.MOVING_BASE).scanDeviceByIp("127.0.0.2").isFailure)
    }
}
