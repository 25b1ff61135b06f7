/*
 * Maps a requested repository interface plus a device's address and type to a concrete repository.
 * Callers use one of the reified create overloads, which turn the type argument into a Class and
 * pass it, with the other arguments, to the non-inline create. That method matches the class
 * against each known interface and hands off to the matching creator extension function, which
 * then picks an implementation by device type. No state is kept between calls, so each call builds
 * a new repository.
 */
package com.selrivel.selrivel_sdk.data.repository.factory

import com.selrivel.selrivel_sdk.data.repository.DeviceConfigRepository
import com.selrivel.selrivel_sdk.data.repository.DeviceRepository
import com.selrivel.selrivel_sdk.data.repository.FirmwareEcuRepository
import com.selrivel.selrivel_sdk.data.repository.FirmwareImuRepository
import com.selrivel.selrivel_sdk.data.repository.HeadingCalibrationRepository
import com.selrivel.selrivel_sdk.data.repository.ImuSelrivelRepository
import com.selrivel.selrivel_sdk.data.repository.ImuWitmotionRepository
import com.selrivel.selrivel_sdk.data.repository.LogServerRepository
import com.selrivel.selrivel_sdk.data.repository.LoggingRepository
import com.selrivel.selrivel_sdk.data.repository.NtripRepository
import com.selrivel.selrivel_sdk.data.repository.PowerSteerRepository
import com.selrivel.selrivel_sdk.data.repository.RawJsonRepository
import com.selrivel.selrivel_sdk.data.repository.ReferencePositionRepository
import com.selrivel.selrivel_sdk.data.repository.Rs232Repository
import com.selrivel.selrivel_sdk.data.repository.RtcmSourceRepository
import com.selrivel.selrivel_sdk.data.repository.SimulationRepository
import com.selrivel.selrivel_sdk.data.repository.SteeringAdjustmentRepository
import com.selrivel.selrivel_sdk.data.repository.SteeringRepository
import com.selrivel.selrivel_sdk.data.repository.TiltRepository
import com.selrivel.selrivel_sdk.data.repository.WheelCalibrationRepository
import com.selrivel.selrivel_sdk.data.repository.WifiCredentialsRepository
import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice
import com.selrivel.model.VersionRest

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object RepositoryFactory {

    /**
     * Reads the address, type and REST version from the device itself, so the caller need not
     * unpack them; the version comes from device.apiVersion.versionRest.
     */
    inline fun <reified T: DeviceRepository> create(
        device: SelrivelDevice,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): T {
        return create(
            deviceIp = device.deviceIp,
            deviceType = device.type,
            versionRest = device.apiVersion.versionRest,
            modelClass = T::class.java,
            ioDispatcher = ioDispatcher
        )
    }

    /**
     * For callers without a SelrivelDevice; versionRest defaults to V1_0, which only reaches the
     * steering and wheel calibration creators, the only branches that receive it.
     */
    inline fun <reified T: DeviceRepository> create(
        deviceIp: String,
        deviceType: DeviceType,
        versionRest: VersionRest = VersionRest.V1_0,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): T {
        return create(
            deviceIp = deviceIp,
            deviceType = deviceType,
            versionRest = versionRest,
            modelClass = T::class.java,
            ioDispatcher = ioDispatcher
        )
    }

    /**
     * The suppression covers the final cast to T; each branch returns the repository for the
     * interface whose Class it just matched, so the result matches what modelClass names.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: DeviceRepository> create(
        deviceIp: String,
        deviceType: DeviceType,
        versionRest: VersionRest,
        modelClass: Class<T>,
        ioDispatcher: CoroutineDispatcher,
    ): T {
        // Matching is by exact Class equality, so only the interfaces listed here work: asking for
        // an implementation class or for DeviceRepository itself falls to the else branch. For
        // example, create<NtripRepository>(ip, DeviceType.ROVER) matches the NtripRepository
        // branch and returns an L2NtripRoverConfigRepository.
        return when {
            modelClass == TiltRepository::class.java -> {
                createTiltRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == NtripRepository::class.java -> {
                createNtripRepository(deviceIp, deviceType, ioDispatcher)
            }

            // The RS232 and reference position creators throw NonExistentRepositoryException for
            // MOVING_ROVER, MOVING_BASE and POWERSTEER devices, and create lets that exception
            // reach the caller.
            modelClass == Rs232Repository::class.java -> {
                createRs232Repository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == LoggingRepository::class.java -> {
                createLoggingRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == RawJsonRepository::class.java -> {
                createRawJsonRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == SteeringRepository::class.java -> {
                // Steering receives versionRest, as does the wheel calibration creator; every
                // other creator is called without the version.
                createSteeringRepository(deviceIp, deviceType, versionRest, ioDispatcher)
            }

            modelClass == LogServerRepository::class.java -> {
                createLogServerRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == SimulationRepository::class.java -> {
                createSimulationRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == PowerSteerRepository::class.java -> {
                createPowerSteerRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == RtcmSourceRepository::class.java -> {
                createRtcmSourceRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == FirmwareEcuRepository::class.java -> {
                createFirmwareEcuRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == FirmwareImuRepository::class.java -> {
                createFirmwareImuRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == ImuSelrivelRepository::class.java -> {
                createImuSelrivelRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == ImuWitmotionRepository::class.java -> {
                createImuWitmotionRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == DeviceConfigRepository::class.java -> {
                createDeviceConfigRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == WifiCredentialsRepository::class.java -> {
                createWifiCredentialsRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == WheelCalibrationRepository::class.java -> {
                createWheelCalibrationRepository(deviceIp, deviceType, versionRest, ioDispatcher)
            }

            modelClass == ReferencePositionRepository::class.java -> {
                createReferencePositionRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == SteeringAdjustmentRepository::class.java -> {
                createSteeringAdjustmentRepository(deviceIp, deviceType, ioDispatcher)
            }

            modelClass == HeadingCalibrationRepository::class.java -> {
                createHeadingCalibrationRepository(deviceIp, deviceType, ioDispatcher)
            }

            else -> {
                // Reached for any interface not listed above, so adding a new repository type
                // needs both a creator function and a branch here.
                throw IllegalStateException("Unknown selrivel device repository class: $modelClass")
            }
        } as T
    }
}
