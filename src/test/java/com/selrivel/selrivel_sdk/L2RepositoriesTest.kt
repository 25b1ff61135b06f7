package com.selrivel.selrivel_sdk

import com.selrivel.model.AddressType
import com.selrivel.model.DeviceType
import com.selrivel.model.NtripAddress
import com.selrivel.model.NtripAuth
import com.selrivel.model.NtripConfig
import com.selrivel.model.VersionRest
import com.selrivel.selrivel_sdk.data.repository.DeviceConfigRepository
import com.selrivel.selrivel_sdk.data.repository.DeviceRepository
import com.selrivel.selrivel_sdk.data.repository.FirmwareEcuRepository
import com.selrivel.selrivel_sdk.data.repository.NtripRepository
import com.selrivel.selrivel_sdk.data.repository.RawJsonRepository
import com.selrivel.selrivel_sdk.data.repository.ReferencePositionRepository
import com.selrivel.selrivel_sdk.data.repository.Rs232Repository
import com.selrivel.selrivel_sdk.data.repository.RtcmSourceRepository
import com.selrivel.selrivel_sdk.data.repository.WifiCredentialsRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.Device
import com.selrivel.selrivel_sdk.model.ReferencePosition
import com.selrivel.selrivel_sdk.model.RtcmSource
import com.selrivel.selrivel_sdk.model.RtkMode
import com.selrivel.selrivel_sdk.model.SurveyParamsConfig
import com.selrivel.selrivel_sdk.model.WifiCredentials
import java.io.File
import java.net.ConnectException
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.DeviceStub

/** L2 receivers (flat JSON) through RepositoryFactory, against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class L2RepositoriesTest {

    private var stub: DeviceStub? = null

    private fun device(type: DeviceType) {
        stub = DeviceStub(type.name, "1.6.9").start()
    }

    @After
    fun stopDevice() {
        stub?.close()
    }

    private fun <T : DeviceRepository> repo(type: DeviceType, cls: Class<T>, ip: String = "127.0.0.1"): T =
        RepositoryFactory.create(ip, type, VersionRest.V1_0, cls, Dispatchers.IO)

    @Test
    fun deviceConfigReadsWritesIdentityFlagsAndReboots() = runBlocking {
        device(DeviceType.ROVER)
        val repository = repo(DeviceType.ROVER, DeviceConfigRepository::class.java)
        assertEquals(Device("1A2B3C4D", DeviceType.ROVER), repository.getDeviceConfig().getOrThrow())
        assertEquals(Device("1A2B3C4E", DeviceType.BASE), repository.setDeviceConfig(Device("1A2B3C4E", DeviceType.BASE)).getOrThrow())
        assertEquals(Device("1A2B3C4E", DeviceType.BASE), repository.getDeviceConfig().getOrThrow())
        assertTrue(repository.getStatusFlags().getOrThrow().L2().isBatterySupport)
        assertEquals(500.milliseconds, repository.reboot().getOrThrow())
        assertEquals(1, stub!!.reboots)
    }

    @Test
    fun wifiRtcmAndRs232AreStoredOnTheDevice() = runBlocking {
        device(DeviceType.ROVER)
        val wifi = repo(DeviceType.ROVER, WifiCredentialsRepository::class.java)
        assertEquals(WifiCredentials("field", "secret99"), wifi.setWifiCredentials(WifiCredentials("field", "secret99")).getOrThrow())
        assertEquals(WifiCredentials("field", "secret99"), wifi.getWifiCredentials().getOrThrow())
        val rtcm = repo(DeviceType.ROVER, RtcmSourceRepository::class.java)
        assertEquals(RtcmSource.MIXED, rtcm.setRtcmSource(RtcmSource.MIXED).getOrThrow())
        assertEquals(RtcmSource.MIXED, rtcm.getRtcmSource().getOrThrow())
        val rs232 = repo(DeviceType.ROVER, Rs232Repository::class.java)
        // The ROVER starts with rs232_a_baud at 115200, so reading 38400 shows that the write was
        // stored.
        assertEquals(38400, rs232.setRs232(38400).getOrThrow())
        assertEquals(38400, rs232.getRs232().getOrThrow())
    }

    @Test
    fun ntripRoverByIpAndBaseByUrl() = runBlocking {
        device(DeviceType.ROVER)
        val rover = repo(DeviceType.ROVER, NtripRepository::class.java)
        rover.setNtripConfig(NtripConfig(NtripAddress("127.0.0.9", "", AddressType.IP), 2102, "ROV1", NtripAuth("a", "b"))).getOrThrow()
        val read = rover.getNtripConfig().getOrThrow()
        assertEquals(listOf("127.0.0.9", 2102, "ROV1", "a:b"), listOf(read.address.ip, read.port, read.mountpoint, read.auth.toString()))
        // Closed by hand because device() replaces stub, so the @After step would close only the
        // base.
        stub!!.close()
        device(DeviceType.BASE)
        // A caster given by name keeps its address type: the base reads ntrip_srv_ep back.
        val base = repo(DeviceType.BASE, NtripRepository::class.java)
        base.setNtripConfig(NtripConfig(NtripAddress("", "localhost", AddressType.URL), 2101, "BASE1", NtripAuth("u", "p"))).getOrThrow()
        assertEquals(NtripAddress("127.0.0.1", "localhost", AddressType.URL), base.getNtripConfig().getOrThrow().address)
    }

    @Test
    fun referencePositionSurveyThenFixed() = runBlocking {
        device(DeviceType.BASE)
        val repository = repo(DeviceType.BASE, ReferencePositionRepository::class.java)
        val survey = SurveyParamsConfig(90.seconds, 20_000)
        assertEquals(survey, repository.startSurvey(survey).getOrThrow())
        assertEquals(RtkMode.SURVEY, repository.getRtkMode().getOrThrow())
        val position = ReferencePosition(52.1234567, 13.7654321, 45.67)
        assertEquals(position, repository.putReferencePosition(position).getOrThrow())
        // Putting a fixed position must take the base out of survey mode.
        assertEquals(RtkMode.FIXED, repository.getRtkMode().getOrThrow())
        assertEquals(survey, repository.restartSurvey(survey).getOrThrow())
    }

    @Test
    fun firmwareOnTheLegacyPortUploadsAndRefusesABadImage() = runBlocking {
        device(DeviceType.BASE)
        val repository = repo(DeviceType.BASE, FirmwareEcuRepository::class.java)
        assertEquals("1.6.9", repository.getFirmwareInfo().getOrThrow().version.getVersionCode())
        val image = File.createTempFile("firmware", ".bin").apply { writeText("1.8.0+REL\n\u0000\u0001"); deleteOnExit() }
        val updated = repository.updateFirmware(image).getOrThrow()
        // Each accepted image flips the partition between ota_0 and ota_1, so the first update
        // lands on ota_1. The +REL suffix is expected not to appear in the version code.
        assertEquals(listOf("1.8.0", "ota_1"), listOf(updated.version.getVersionCode(), updated.partitionName))
        assertEquals("factory", repository.revertToFactoryFirmware().getOrThrow().partitionName)
        image.writeText("not an image")
        assertTrue(repository.updateFirmware(image).isFailure)
    }

    @Test
    fun rawJsonPutsAndGetsText() = runBlocking {
        device(DeviceType.ROVER)
        val repository = repo(DeviceType.ROVER, RawJsonRepository::class.java)
        assertEquals("""{"wifi_ssid":"raw"}""", repository.sendRawJson("""{"wifi_ssid":"raw"}""").getOrThrow())
        // The null page means the flat L2 page. Values come back in the order the keys were asked
        // for, and wifi_ssid already holds the value from the put above.
        assertEquals("""{"wifi_ssid":"raw","rs232_a_baud":115200}""", repository.getRawJson(null, listOf("wifi_ssid", "rs232_a_baud")).getOrThrow())
    }

    @Test
    fun missingKeyAndUnreachableDeviceGiveFailures() = runBlocking {
        device(DeviceType.BASE)
        // A BASE has no RS-232 port: the device answers 404.
        val error = repo(DeviceType.BASE, Rs232Repository::class.java).getRs232().exceptionOrNull()
        assertEquals("HTTP 404 Not Found", error?.message)
        val unreachable = repo(DeviceType.BASE, DeviceConfigRepository::class.java, ip = "127.0.0.2").getDeviceConfig()
        assertTrue(unreachable.exceptionOrNull() is ConnectException)
    }
}
