package com.selrivel.selrivel_sdk

import com.selrivel.selrivel_sdk.data.device.SelrivelClient
import com.selrivel.selrivel_sdk.data.device.SelrivelFirmwareClient
import com.selrivel.selrivel_sdk.data.nmea.DeviceImuRepository
import com.selrivel.selrivel_sdk.data.nmea.DeviceStatusRepository
import com.selrivel.selrivel_sdk.data.nmea.PositionRepository
import com.selrivel.selrivel_sdk.data.nmea.PositioningAccuracyRepository
import com.selrivel.selrivel_sdk.data.nmea.SectionControlRepository
import com.selrivel.selrivel_sdk.data.nmea.SteeringABCurveRepository
import com.selrivel.selrivel_sdk.data.nmea.SteeringHealthStateRepository
import com.selrivel.selrivel_sdk.data.nmea.SteeringStateRepository
import com.selrivel.selrivel_sdk.data.nmea.SurveyStateRepository
import com.selrivel.selrivel_sdk.data.nmea.TiltCompensationRepository
import com.selrivel.selrivel_sdk.data.nmea.TiltedPositionRepository
import com.selrivel.selrivel_sdk.data.repository.DeviceRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.engine.ConnectionState
import com.selrivel.selrivel_sdk.engine.NmeaReceiver
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import com.selrivel.nmea_parser.nmea.event.SentenceEvent
import com.selrivel.nmea_parser.nmea.io.SentenceReader
import com.selrivel.nmea_parser.provider.event.PositionEvent
import com.selrivel.nmea_parser.provider.event.efr.DeviceImuEvent
import com.selrivel.nmea_parser.provider.event.efr.DeviceStatusEvent
import com.selrivel.nmea_parser.provider.event.efr.PositioningAccuracyEvent
import com.selrivel.nmea_parser.provider.event.efr.SectionControlEvent
import com.selrivel.nmea_parser.provider.event.efr.SteeringAbCurveEvent
import com.selrivel.nmea_parser.provider.event.efr.SteeringHealthStateEvent
import com.selrivel.nmea_parser.provider.event.efr.SteeringStateEvent
import com.selrivel.nmea_parser.provider.event.efr.SurveyStateEvent
import com.selrivel.nmea_parser.provider.event.efr.TiltCompensationEvent
import com.selrivel.nmea_parser.provider.event.efr.TiltedPositionEvent

import java.util.logging.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Class for controlling SelriVel device, contains methods for managing
 * connection, logging, and provides access to data
 * flows from connected devices.
 *
 * @param deviceIp IP address of connected SelriVel device
 * @param deviceId ID of connected SelriVel device
 * @param deviceType Type of connected SelriVel device
 */
class SelrivelController(deviceIp: String, deviceId: String, deviceType: DeviceType) {

    var deviceIp: String = deviceIp
    var deviceId: String = deviceId
    var deviceType: DeviceType = deviceType

    /**
     * Only set through initHttpLogger and initNmeaLogger.
     */
    var httpLogger: com.selrivel.Logger? = null
        private set
    var nmeaLogger: com.selrivel.Logger? = null
        private set

    /**
     * A SupervisorJob with cancelChildren, rather than cancel, leaves connectionScope usable for
     * the next connect or reconnect.
     */
    private val connectionSupervisorJob = SupervisorJob()
    private val connectionScope = CoroutineScope(Dispatchers.Default + connectionSupervisorJob)
    private val scope = CoroutineScope(Dispatchers.Main)

    private var connectionAttempt = 0
    private var maxAttempts = DEFAULT_CONNECTION_ATTEMPTS

    private val nmeaReceiver = NmeaReceiver(deviceIp,
        {
            // Called with a reader for the stream, which starts a new set of collectors.
            initProviders(it)
        },
        {
            // Every state change is mirrored to state. Reaching CONNECTED clears the error count.
            _state.value = it
            if (it == ConnectionState.CONNECTED) {
                connectionAttempt = 0
            }
        },
        {
            // Errors are handled on the main dispatcher, which requires one to be present.
            scope.launch {
                // The flow has no replay or buffer, so emit suspends until every current
                // subscriber has taken the error. The reconnect decision therefore waits on slow
                // collectors. With no subscribers the error is dropped.
                _throwable.emit(it)
                // Counts consecutive errors. With maxAttempts 5, errors 1 to 5 each trigger a
                // reconnect and the sixth disconnects. The counter returns to 0 on CONNECTED or on
                // a successful restart.
                if (++connectionAttempt <= maxAttempts) {
                    LOGGER.info("reconnect, attempt $connectionAttempt")
                    reconnect()
                } else {
                    LOGGER.info("disconnect")
                    disconnect()
                }
            }
        })

    //Providers
    private val positionRepository = PositionRepository()
    private val tiltedPositionRepository = TiltedPositionRepository()
    private val accuracyRepository = PositioningAccuracyRepository()
    private val deviceStatusRepository = DeviceStatusRepository()
    private val deviceImuRepository = DeviceImuRepository()
    private val steeringStateRepository = SteeringStateRepository()
    private val steeringABCurveRepository = SteeringABCurveRepository()
    private val sectionControlRepository = SectionControlRepository()
    private val steeringHealthStateRepository = SteeringHealthStateRepository()
    private val surveyStateRepository = SurveyStateRepository()
    private val tiltCompensationRepository = TiltCompensationRepository()

    private val _state = MutableStateFlow(ConnectionState.IDLE)

    /**
     * A [StateFlow] that emits the current [ConnectionState],
     * representing the current connection status with the SelriVel device.
     */
    val state: StateFlow<ConnectionState> = _state.asStateFlow()

    private val _throwable = MutableSharedFlow<Throwable>()

    /**
     * A [SharedFlow] that emits any [Throwable] instances encountered during
     * NMEA data processing.
     */
    val throwable: SharedFlow<Throwable> = _throwable

    /**
     * These flows have no replay or buffer. A late subscriber misses earlier events, events with
     * no subscriber are dropped, and a slow subscriber holds up the collector feeding it.
     */
    private val position = MutableSharedFlow<PositionEvent>()
    private val tiltedPosition = MutableSharedFlow<TiltedPositionEvent>()
    private val positioningAccuracy = MutableSharedFlow<PositioningAccuracyEvent>()
    private val deviceStatus = MutableSharedFlow<DeviceStatusEvent>()
    private val deviceImu = MutableSharedFlow<DeviceImuEvent>()
    private val steeringState = MutableSharedFlow<SteeringStateEvent>()
    private val steeringABCurveEventsFlow = MutableSharedFlow<SteeringAbCurveEvent>()
    private val sectionControl = MutableSharedFlow<SectionControlEvent>()
    private val steeringHealthState = MutableSharedFlow<SteeringHealthStateEvent>()
    private val surveyState = MutableSharedFlow<SurveyStateEvent>()
    private val tiltCompensation = MutableSharedFlow<TiltCompensationEvent>()

    /**
     * Runs once per reader the receiver hands over. Each repository gets its own coroutine under
     * the supervisor, so one failing collector leaves the others running. disconnect and reconnect
     * cancel them all.
     */
    private fun initProviders(reader: SentenceReader) {
        connectionScope.launch {
            positionRepository(reader).collect {
                position.emit(it)
            }
        }

        connectionScope.launch {
            tiltedPositionRepository(reader).collect {
                tiltedPosition.emit(it)
            }
        }

        connectionScope.launch {
            accuracyRepository(reader).collect {
                positioningAccuracy.emit(it)
            }
        }

        connectionScope.launch {
            deviceStatusRepository(reader).collect {
                deviceStatus.emit(it)
            }
        }

        connectionScope.launch {
            deviceImuRepository(reader).collect {
                deviceImu.emit(it)
            }
        }

        connectionScope.launch {
            steeringStateRepository(reader).collect {
                steeringState.emit(it)
            }
        }

        connectionScope.launch {
            steeringABCurveRepository(reader).collect {
                steeringABCurveEventsFlow.emit(it)
            }
        }

        connectionScope.launch {
            sectionControlRepository(reader).collect {
                sectionControl.emit(it)
            }
        }

        connectionScope.launch {
            steeringHealthStateRepository(reader).collect {
                steeringHealthState.emit(it)
            }
        }

        connectionScope.launch {
            surveyStateRepository(reader).collect {
                surveyState.emit(it)
            }
        }

        connectionScope.launch {
            tiltCompensationRepository(reader).collect {
                tiltCompensation.emit(it)
            }
        }
    }

    /**
     * Starts the connection process to the SelriVel device with a specified number of reconnection attempts.
     * @param reconnectionAttempts The number of attempts to reconnect after a disconnection occurs.
     */
    fun connect(reconnectionAttempts: Int = DEFAULT_CONNECTION_ATTEMPTS) {
        LOGGER.info("connect, attempts: $reconnectionAttempts")
        // Resets the error counter, so a fresh connect gets the full number of attempts.
        maxAttempts = reconnectionAttempts
        connectionAttempt = 0
        nmeaLogger?.enable()
        httpLogger?.enable()
        // Launched in connectionScope, so a disconnect or reconnect also cancels a start that is
        // still running.
        connectionScope.launch {
            nmeaReceiver.startNmea()
        }
    }

    /**
     * Disconnects the NMEA receiver and cancels all child coroutines of the connection supervisor job.
     */
    fun disconnect() {
        LOGGER.info("disconnect")
        connectionScope.launch {
            // stopNmea runs before cancelChildren, so the receiver is stopped before its
            // collectors go away. cancelChildren also cancels this coroutine, but only after its
            // last step.
            nmeaReceiver.stopNmea()
            connectionSupervisorJob.cancelChildren()
        }
        // Loggers are disabled at once, without waiting for stopNmea in the coroutine above.
        nmeaLogger?.disable()
        httpLogger?.disable()
    }

    /**
     * Reconnects the controller with the provided device IP, device ID, and device type.
     * @param deviceIp The IP address of the new SelriVel device to reconnect to.
     * @param deviceId The ID of the new SelriVel device to reconnect to.
     * @param deviceType The type of the new SelriVel device to reconnect to.
     */
    fun reconnect(deviceIp: String, deviceId: String, deviceType: DeviceType) {
        LOGGER.info("reconnect, deviceIp: $deviceIp, deviceId: $deviceId")
        // Later createRepository calls pick up these values. Repositories created earlier keep the
        // old device.
        this.deviceIp = deviceIp
        this.deviceId = deviceId
        this.deviceType = deviceType
        // The receiver was built with the constructor IP. It has to be pointed at the new address
        // before the restart below.
        nmeaReceiver.deviceAddress = deviceIp
        reconnect()
    }

    /**
     * Reconnects to the SelriVel device using the existing device IP, device ID, and device type.
     */
    private fun reconnect() {
        LOGGER.info("reconnect")
        // Cancels the current collectors and any pending start or reconnect first. The new
        // coroutine is launched after this call, so it is not cancelled by it.
        connectionSupervisorJob.cancelChildren()
        connectionScope.launch {
            // Stops the current stream before the pause, so the old and new connections never run
            // together.
            nmeaReceiver.internalStop(true)
            // Pause of RECONNECT_DELAY, 2000 ms, between stopping and restarting.
            delay(RECONNECT_DELAY)
            // Stops here if a disconnect or another reconnect cancelled this coroutine during the
            // wait, so no start follows.
            ensureActive()
            val success = nmeaReceiver.startNmea(true)
            // Only a successful start resets the counter. A failed one leaves it for the error
            // handler to keep counting.
            if (success) {
                scope.launch {
                    connectionAttempt = 0
                }
            }
        }
        // Loggers are re-enabled right away, before the delayed restart finishes.
        nmeaLogger?.enable()
        httpLogger?.enable()
    }

    /**
     * Set an NMEA logger to enable logging of incoming NMEA data.
     * @param logger An instance of [com.selrivel.Logger] for logging NMEA data.
     */
    fun initNmeaLogger(logger: com.selrivel.Logger) {
        nmeaLogger = logger
        nmeaReceiver.setNmeaLogger(logger)
        // When not yet connected, the logger is enabled by the next connect or reconnect instead.
        if (state.value == ConnectionState.CONNECTED) {
            nmeaLogger?.enable()
        }
    }

    /**
     * Set an HTTP logger to monitor HTTP interactions with SelriVel device.
     * @param logger An instance of [com.selrivel.Logger] for logging HTTP traffic.
     */
    fun initHttpLogger(logger: com.selrivel.Logger) {
        httpLogger = logger
        SelrivelClient.setHttpFileLogger(logger)
        SelrivelFirmwareClient.setHttpFileLogger(logger)
        // Both HTTP clients get the same logger. It is enabled now only when already connected.
        if (state.value == ConnectionState.CONNECTED) {
            httpLogger?.enable()
        }
    }

    /**
     * Creates and returns an instance of a specified repository type [R] that implements the [DeviceRepository] interface.
     * The repository is created using the provided device IP address, device type, and a default repository version.
     */
    inline fun <reified R : DeviceRepository> createRepository(): R {
        // Public inline function, so it can only touch public members, which is why deviceIp and
        // deviceType are public. It always uses V1_0 and Dispatchers.IO. A repository keeps the IP
        // and type current at the moment it is created.
        return RepositoryFactory.create(deviceIp, deviceType, VersionRest.V1_0, R::class.java, Dispatchers.IO)
    }

    /**
     * Get [Flow] of raw NMEA sentences received from the device.
     * @return A [Flow] of raw NMEA sentence data.
     */
    val nmeaRawFlow: Flow<String> get() {
        return nmeaReceiver.nmeaEventFlow
    }

    /**
     * Get [Flow] of parsed NMEA sentences, represented as [SentenceEvent] objects.
     * @return A [Flow] of parsed NMEA sentence objects.
     */
    fun getNmeaSentenceFlow(): Flow<SentenceEvent> {
        return nmeaReceiver.nmeaSentenceFlow
    }

    /**
     * Get [SharedFlow] of position data events from the device.
     * @return A [SharedFlow] of [PositionEvent] objects containing device position data.
     */
    val positionFlow: SharedFlow<PositionEvent> get() {
        return position
    }

    /**
     * Get [SharedFlow] of tilted position data events from the device.
     * @return A [SharedFlow] of [TiltedPositionEvent] objects containing tilted position data.
     */
    fun getTiltedPositionFlow(): SharedFlow<TiltedPositionEvent> {
        return tiltedPosition
    }

    /**
     * Get [SharedFlow] of positioning accuracy data events from the device.
     * @return A [SharedFlow] of [PositioningAccuracyEvent] objects containing positioning accuracy data.
     */
    fun getPositioningAccuracyFlow(): SharedFlow<PositioningAccuracyEvent> {
        return positioningAccuracy
    }

    /**
     * Get [SharedFlow] of device status events from the device.
     * @return A [SharedFlow] of [DeviceStatusEvent] objects containing device status information.
     */
    val deviceStatusFlow: SharedFlow<DeviceStatusEvent> get() {
        return deviceStatus
    }

    /**
     * Get [SharedFlow] of device IMU (Inertial Measurement Unit) data events from the device.
     * @return A [SharedFlow] of [DeviceImuEvent] objects containing IMU data.
     */
    fun getDeviceImuFlow(): SharedFlow<DeviceImuEvent> {
        return deviceImu
    }

    /**
     * Get [SharedFlow] of steering state events from the device.
     * @return A [SharedFlow] of [SteeringStateEvent] objects containing steering state information.
     */
    fun getSteeringStateFlow(): SharedFlow<SteeringStateEvent> {
        return steeringState
    }

    /**
     * Get [SharedFlow] of steering AB curve events from the device.
     * @return A [SharedFlow] of [SteeringAbCurveEvent] objects containing steering AB curve information.
     */
    fun getSteeringABCurveEventsFlow(): SharedFlow<SteeringAbCurveEvent> {
        return steeringABCurveEventsFlow
    }

    /**
     * Get [SharedFlow] of section control events from the device.
     * @return A [SharedFlow] of [SectionControlEvent] objects containing section control information.
     */
    fun getSectionControlFlow(): SharedFlow<SectionControlEvent> {
        return sectionControl
    }

    /**
     * Get [SharedFlow] of steering health state events from the device.
     * @return A [SharedFlow] of [SteeringHealthStateEvent] objects containing steering health state information.
     */
    val steeringHealthStateFlow: SharedFlow<SteeringHealthStateEvent> get() {
        return steeringHealthState
    }

    /**
     * Get [SharedFlow] of tilt compensation events from the device.
     * @return A [SharedFlow] of [TiltCompensationEvent] objects containing tilt compensation information.
     */
    val tiltCompensationFlow: SharedFlow<TiltCompensationEvent> get() {
        return tiltCompensation
    }

    /**
     * Get [SharedFlow] of survey state events from the device.
     * @return A [SharedFlow] of [SurveyStateEvent] objects containing survey state information.
     */
    val surveyStateFlow: SharedFlow<SurveyStateEvent> get() {
        return surveyState
    }

    companion object {
        /**
         * TAG is a const, so its value is inlined and reading it here before its declaration still
         * yields the string.
         */
        private val LOGGER by lazy { Logger.getLogger(TAG) }
        private const val TAG = "SelrivelController"
        /**
         * Milliseconds waited between stop and restart in reconnect.
         */
        private const val RECONNECT_DELAY = 2000L
        /**
         * Reconnects allowed after errors before giving up, when connect is called without an
         * argument.
         */
        private const val DEFAULT_CONNECTION_ATTEMPTS = 5
    }

}
