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
import com.selrivel.selrivel_sdk.data.repository.FirmwareImuRepository
import com.selrivel.selrivel_sdk.data.repository.HeadingCalibrationRepository
import com.selrivel.selrivel_sdk.data.repository.ImuSelrivelRepository
import com.selrivel.selrivel_sdk.data.repository.ImuWitmotionRepository
import com.selrivel.selrivel_sdk.data.repository.NtripRepository
import com.selrivel.selrivel_sdk.data.repository.PowerSteerRepository
import com.selrivel.selrivel_sdk.data.repository.RawJsonRepository
import com.selrivel.selrivel_sdk.data.repository.RtcmSourceRepository
import com.selrivel.selrivel_sdk.data.repository.SimulationRepository
import com.selrivel.selrivel_sdk.data.repository.SteeringAdjustmentRepository
import com.selrivel.selrivel_sdk.data.repository.TiltRepository
import com.selrivel.selrivel_sdk.data.repository.WifiCredentialsRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.ActivationState
import com.selrivel.selrivel_sdk.model.Algorithm
import com.selrivel.selrivel_sdk.model.CalibrationQuality
import com.selrivel.selrivel_sdk.model.CalibrationStep
import com.selrivel.selrivel_sdk.model.Device
import com.selrivel.selrivel_sdk.model.DeviceLinearOffset
import com.selrivel.selrivel_sdk.model.HeadingCalibrationCommand
import com.selrivel.selrivel_sdk.model.HeadingCalibrationState
import com.selrivel.selrivel_sdk.model.ImuSelrivelConfig
import com.selrivel.selrivel_sdk.model.ImuType
import com.selrivel.selrivel_sdk.model.ImuWitmotionConfig
import com.selrivel.selrivel_sdk.model.PathPage
import com.selrivel.selrivel_sdk.model.Point
import com.selrivel.selrivel_sdk.model.Response
import com.selrivel.selrivel_sdk.model.RtcmSource
import com.selrivel.selrivel_sdk.model.TiltCalibrationState
import com.selrivel.selrivel_sdk.model.TiltState
import com.selrivel.selrivel_sdk.model.VehicleDimensions
import com.selrivel.selrivel_sdk.model.WifiCredentials
import com.selrivel.selrivel_sdk.model.WitmotionBand
import com.selrivel.selrivel_sdk.model.WitmotionFrequency
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.device.DeviceStub

/** ASB controllers (ECU/kySDU/SIM pages) through RepositoryFactory, against the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class AsbRepositoriesTest {

    /**
     * Null until device() runs; a second device() call replaces it without closing the first.
     */
    private var stub: DeviceStub? = null

    private fun device(type: DeviceType = DeviceType.POWERSTEER, firmware: String = "1.6.9") {
        stub = DeviceStub(type.name, firmware).start()
    }

    @After
    fun stopDevice() {
        stub?.close()
    }

    /**
     * A test that starts a different device type passes the same type here, as the heading check
     * does.
     */
    private fun <T : DeviceRepository> repo(cls: Class<T>, type: DeviceType = DeviceType.POWERSTEER): T =
        RepositoryFactory.create("127.0.0.1", type, VersionRest.V1_0, cls, Dispatchers.IO)

    @Test
    fun deviceConfigWifiNtripAndRtcmGoThroughTheEcuPage() = runBlocking {
        device()
        val config = repo(DeviceConfigRepository::class.java)
        // The stub's id is 1A2B3C4D; setting the type to MOVING_ROVER returns the new config.
        assertEquals(Device("1A2B3C4D", DeviceType.POWERSTEER), config.getDeviceConfig().getOrThrow())
        assertEquals(Device("1A2B3C4D", DeviceType.MOVING_ROVER), config.setDeviceConfig(Device("1A2B3C4D", DeviceType.MOVING_ROVER)).getOrThrow())
        assertTrue(config.getStatusFlags().getOrThrow().Asb().hasRadioModule())
        config.reboot().getOrThrow()
        // The stub counts reboot requests, so exactly one arrived.
        assertEquals(1, stub!!.reboots)
        val wifi = repo(WifiCredentialsRepository::class.java)
        wifi.setWifiCredentials(WifiCredentials("tractor", "pw123456")).getOrThrow()
        assertEquals(WifiCredentials("tractor", "pw123456"), wifi.getWifiCredentials().getOrThrow())
        val ntrip = repo(NtripRepository::class.java)
        ntrip.setNtripConfig(NtripConfig(NtripAddress("127.0.0.7", "", AddressType.IP), 2105, "M1", NtripAuth("l", "p"))).getOrThrow()
        // Address, port and mountpoint come back as sent, joined here as ip:port/mountpoint.
        assertEquals("127.0.0.7:2105/M1", ntrip.getNtripConfig().getOrThrow().run { "${address.ip}:$port/$mountpoint" })
        val rtcm = repo(RtcmSourceRepository::class.java)
        assertEquals(RtcmSource.RADIO, rtcm.setRtcmSource(RtcmSource.RADIO).getOrThrow())
        assertEquals(RtcmSource.RADIO, rtcm.getRtcmSource().getOrThrow())
    }

    @Test
    fun tiltSettingsAndCalibrationSteps() = runBlocking {
        device()
        val tilt = repo(TiltRepository::class.java)
        assertEquals(VehicleDimensions(2.7, 1.9), tilt.setVehicleDimensions(VehicleDimensions(2.7, 1.9)).getOrThrow())
        tilt.setDeviceLinearOffset(DeviceLinearOffset(0.1, 0.2, 2.3)).getOrThrow()
        assertEquals(DeviceLinearOffset(0.1, 0.2, 2.3), tilt.getDeviceLinearOffset().getOrThrow())
        assertEquals(2.5, tilt.setMagneticDeclination(2.5).getOrThrow(), 0.0)
        assertEquals(TiltState.DISABLED, tilt.setTiltState(TiltState.DISABLED).getOrThrow())
        assertEquals(ImuType.FB, tilt.getImuModuleType().getOrThrow())
        // The device reports step1/step2 while a step runs; success depends on the step started.
        tilt.setCalibrationStep(CalibrationStep.STEP_1).getOrThrow()
        assertEquals(TiltCalibrationState.STEP_1_IN_PROGRESS, tilt.getCalibrationState().getOrThrow())
        // The second read after step 1 reports that step's success; after step 2 it reports the
        // whole calibration as successful.
        assertEquals(TiltCalibrationState.STEP_1_SUCCESS, tilt.getCalibrationState().getOrThrow())
        tilt.setCalibrationStep(CalibrationStep.STEP_2).getOrThrow()
        assertEquals(TiltCalibrationState.STEP_2_IN_PROGRESS, tilt.getCalibrationState().getOrThrow())
        assertEquals(TiltCalibrationState.CALIBRATION_SUCCESS, tilt.getCalibrationState().getOrThrow())
    }

    @Test
    fun imuOfBothKindsAndHeadingCalibration() = runBlocking {
        device()
        val selrivel = repo(ImuSelrivelRepository::class.java)
        assertEquals(ImuSelrivelConfig(0.25f, 0.5f, 0.75f), selrivel.setImuConfig(ImuSelrivelConfig(0.25f, 0.5f, 0.75f)).getOrThrow())
        assertEquals(CalibrationQuality.BEST, selrivel.getImuQuality().getOrThrow().accelerometerQuality)
        val witmotion = repo(ImuWitmotionRepository::class.java)
        val config = ImuWitmotionConfig(20, WitmotionBand.BAND_2, WitmotionFrequency.FREQUENCY_8, 300)
        witmotion.setImuConfig(config).getOrThrow()
        assertEquals(config, witmotion.getImuConfig().getOrThrow())
        // stopDevice closes only the current stub, so this one is closed here before a
        // MOVING_ROVER stub replaces it.
        stub!!.close()
        device(DeviceType.MOVING_ROVER)
        val heading = repo(HeadingCalibrationRepository::class.java, DeviceType.MOVING_ROVER)
        assertEquals(Response.SUCCESS, heading.setHeadingCalibration(HeadingCalibrationCommand.START).getOrThrow())
        assertEquals(HeadingCalibrationState.IN_PROGRESS, heading.getHeadingCalibrationState().getOrThrow().state)
    }

    @Test
    fun steeringAdjustmentConvertsTheAheadTime() = runBlocking {
        device()
        val steering = repo(SteeringAdjustmentRepository::class.java)
        assertEquals(Algorithm.PURE_PURSUIT_3, steering.getSteeringAlgorithm().getOrThrow())
        assertEquals(Algorithm.AB_SDU_FUZZY_2, steering.setSteeringAlgorithm(Algorithm.AB_SDU_FUZZY_2).getOrThrow())
        // Shown as 40, the device holds 40 / 20 = 2 s.
        assertEquals(40, steering.setAheadTime(40).getOrThrow())
        // The raw ECU value of pp_aheadtime must contain 2.0, the seconds held after dividing 40
        // by 20.
        assertTrue(repo(RawJsonRepository::class.java).getRawJson(PathPage.ECU, listOf("pp_aheadtime")).getOrThrow().contains("2.0"))
        assertEquals(70, steering.setSteeringResponse(70).getOrThrow())
        // Only oLow is changed, and the set must return the whole fuzzy config as sent.
        val fuzzy = steering.getFuzzy().getOrThrow().copy(oLow = 0.3)
        assertEquals(fuzzy, steering.setFuzzy(fuzzy).getOrThrow())
    }

    @Test
    fun powersteerOvercurrentWaitsForReadAndApply() = runTest {
        device()
        val powersteer = repo(PowerSteerRepository::class.java)
        // Before the write the stub reports 10.
        assertEquals(10, powersteer.getSteeringOverride().getOrThrow())
        assertEquals(15, powersteer.setSteeringOvercurrent(15).getOrThrow())
        // read_cfg loads the motor's value again: it is the applied one.
        assertEquals(15, powersteer.getSteeringOverride().getOrThrow())
        // The status reports firmware 1.0.3, not the 1.6.9 the stub was started with.
        assertEquals("1.0.3", powersteer.getStatus().getOrThrow().firmwareVersion)
    }

    @Test
    fun firmwareOfEcuAndImu() = runBlocking {
        device()
        val ecu = repo(FirmwareEcuRepository::class.java)
        assertEquals("ota_0", ecu.getFirmwareInfo().getOrThrow().partitionName)
        // The image's first line is the version; its +SIM suffix makes the updated version report
        // simulation mode.
        val image = File.createTempFile("firmware", ".bin").apply { writeText("1.9.1+SIM\n\u0002"); deleteOnExit() }
        assertTrue(ecu.updateFirmware(image).getOrThrow().version.isSimulationMode)
        val imu = repo(FirmwareImuRepository::class.java)
        // The IMU reports 1.6.2 whatever ECU firmware the stub was started with.
        assertEquals("1.6.2", imu.getFirmwareInfo().getOrThrow().getVersionCode())
        // Rewriting the same file with 1.7.4 makes the IMU update report that version.
        image.writeText("1.7.4\n")
        assertEquals("1.7.4", imu.updateFirmware(image).getOrThrow().getVersionCode())
    }

    @Test
    fun simulationPage() = runBlocking {
        device(firmware = "1.9.1+SIM")
        val simulation = repo(SimulationRepository::class.java)
        assertEquals(ActivationState.ENABLE, simulation.startSimulation().getOrThrow())
        assertEquals(7.5, simulation.setSpeed(7.5).getOrThrow(), 0.0)
        assertEquals(Point(48.1, 11.5), simulation.setDefaultPosition(Point(48.1, 11.5)).getOrThrow())
        // After resetPosition the status still shows the speed and default latitude set before.
        simulation.resetPosition().getOrThrow()
        val state = simulation.getStatus().getOrThrow()
        assertEquals(listOf(ActivationState.ENABLE, 7.5, 48.1), listOf(state.state, state.speed, state.defaultLatitude))
    }

    @Test
    fun rawJsonNeedsAPageOnAsb() = runBlocking {
        device()
        val raw = repo(RawJsonRepository::class.java)
        // With the SDU page and one key, only that key comes back.
        assertEquals("""{"fw_ver":"1.0.3"}""", raw.getRawJson(PathPage.SDU, listOf("fw_ver")).getOrThrow())
        // A null page gives a failed Result on this device.
        assertTrue(raw.getRawJson(null, listOf("fw_ver")).isFailure)
        // The sent JSON comes back unchanged as the response.
        assertEquals("""{"SIM":{"speed":3.0}}""", raw.sendRawJson("""{"SIM":{"speed":3.0}}""").getOrThrow())
    }
}
