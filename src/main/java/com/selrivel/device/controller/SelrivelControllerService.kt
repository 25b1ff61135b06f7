/*
 * Keeps one controller per serial number in a StateFlow map and redraws a single ongoing
 * notification whenever that map or any controller's state changes. Controllers enter or leave the
 * map through bound callers (addDevice, removeDevice) or start intents that carry IP, serial and
 * type, while connect and disconnect intents act on an existing entry. The init block observes the
 * map; for each new map it cancels the previous per-controller collectors and launches one combine
 * over every current controller's state. onDestroy cancels both scopes before disconnecting each
 * controller. Companion helpers build the start intent and start or bind the service.
 */
package com.selrivel.device.controller

import android.app.ActivityManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.selrivel.device.controller.notification.NotificationUtils
import com.selrivel.logger.SelriVelLogger
import com.selrivel.selrivel_sdk.SelrivelController
import com.selrivel.model.DeviceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Foreground service that keeps one SelrivelController per serial number and mirrors their states
 * in one notification.
 */
class SelrivelControllerService : Service() {

    /**
     * Runs the one observer of controllersStateFlow and is cancelled only in onDestroy.
     */
    private val internalStateScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Parent of the per-controller state collectors, kept apart so cancelChildren can drop old
     * collectors while the scope stays usable for new ones.
     */
    private val controllersStateJob = SupervisorJob()
    private val controllersStateScope = CoroutineScope(Dispatchers.Main + controllersStateJob)

    private val binder = ControllerBinder()

    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationUtils.createNotificationManager(this)
    }
    private val notificationBuilder by lazy {
        NotificationUtils.createNotification(this)
    }

    /**
     * Writers always publish a fresh copy rather than mutating in place, so StateFlow sees a new,
     * unequal value and emits.
     */
    private val controllersStateFlow: MutableStateFlow<Map<String, SelrivelController>> =
        MutableStateFlow(mapOf())

    private val controllersMap: Map<String, SelrivelController>
        get() {
            return controllersStateFlow.value
        }

    /**
     * Returns the first controller in insertion order, or null when the map is empty; with several
     * devices the result depends on which was added first.
     */
    @Deprecated("Use method getControllerById()")
    val deviceController: SelrivelController?
        get() {
            return controllersMap.values.firstOrNull()
        }

    fun getControllerById(serialNumber: String): SelrivelController? {
        return controllersMap[serialNumber]
    }

    /**
     * A known serial returns the existing controller untouched, ignoring deviceIp and deviceType;
     * otherwise a new controller is published in a copied map. Unlike createController, no loggers
     * are attached here.
     */
    fun addDevice(deviceIp: String, serialNumber: String, deviceType: DeviceType): SelrivelController {
        return controllersMap[serialNumber] ?: SelrivelController(deviceIp, serialNumber, deviceType)
            .also {
                controllersStateFlow.value = controllersMap.toMutableMap().apply {
                    put(serialNumber, it)
                }
            }
    }

    /**
     * Disconnects before removal so the controller is not left connected outside the map; an
     * unknown serial yields an equal map, so the flow does not emit.
     */
    fun removeDevice(serialNumber: String) {
        controllersMap[serialNumber]?.disconnect()

        controllersStateFlow.value = controllersMap.toMutableMap().apply {
            remove(serialNumber)
        }
    }

    init {
        // Every change of the controllers set restarts the state observing
        controllersStateFlow
            .onEach {
                // Stops the collectors for the previous map, so removed controllers no longer
                // redraw the notification and kept ones are not collected twice.
                controllersStateJob.cancelChildren()
                it.values.toList().also { list ->
                    notifyControllersChanged(list)
                    startControllersStateObserving(list)
                }
            }
            .launchIn(internalStateScope)
    }

    /**
     * Builds the notification from the current map and enters the foreground under id 2187, the
     * same id every later update reuses.
     */
    override fun onCreate() {
        val notification = NotificationUtils.getContentText(
            baseContext,
            notificationBuilder,
            controllersMap.values.toList()
        ).build()
        notificationManager.notify(2187, notification)
        startForeground(2187, notification)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = intent?.getStringExtra("com.selrivel.device.controller:SerialNumber")

        when (intent?.action) {
            // Creating or reconnecting needs the IP, ID and type extras, which the
            // start-controller branch reads from the whole intent.
            ACTION_START_CONTROLLER -> intent?.let { createController(it) }

            "com.selrivel.device.controller:Connect" -> id?.let { controllersMap[it]?.connect() }

            "com.selrivel.device.controller:Disconnect" -> id?.let { controllersMap[it]?.disconnect() }
        }

        // The system does not restart the service after killing it, so controllers exist again
        // only after new start intents.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    /**
     * Scopes are cancelled first so state changes caused by the disconnects below cannot repost
     * the notification after cancelAll.
     */
    override fun onDestroy() {
        internalStateScope.cancel()
        controllersStateScope.cancel()

        controllersMap.forEach {
            it.value.disconnect()
        }
        notificationManager.cancelAll()
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

    private fun createController(intent: Intent) {
        if (intent.hasExtra(ARG_SELRIVEL_DEVICE_IP) &&
                intent.hasExtra(ARG_SELRIVEL_DEVICE_ID)) {
            val ip = intent.getStringExtra(ARG_SELRIVEL_DEVICE_IP)
            val id = intent.getStringExtra(ARG_SELRIVEL_DEVICE_ID)
            // A missing type extra falls back to POWERSTEER.
            val deviceType = DeviceType.valueOf(
                    intent.getIntExtra(
                        ARG_SELRIVEL_DEVICE_TYPE, DeviceType.POWERSTEER.toInt()
                    )
            )

            if (!ip.isNullOrBlank() && !id.isNullOrBlank()) {
                // A serial already present is reconnected in place; for example, a second start
                // intent for the same ID with a new IP calls reconnect(newIp, id, type), and the
                // map stays unchanged, so observing is not restarted.
                if (controllersMap[id] != null) {
                    controllersMap[id]?.reconnect(ip, id, deviceType)
                } else {
                    controllersStateFlow.value = controllersMap.toMutableMap().apply {
                        put(
                            key = id,
                            value = SelrivelController(
                                ip,
                                id,
                                deviceType
                            ).apply {
                                // The device's NMEA and HTTP traffic goes to its log folder,
                                // which "save logs" copies out.
                                initNmeaLogger(SelriVelLogger.getInstance(id).getNmeaLogger())
                                initHttpLogger(SelriVelLogger.getInstance(id).getHttpLogger())
                            }
                        )
                    }
                }
            }
        }

        intent.extras?.clear()
    }

    /**
     * The builder is shared across calls, so its actions are cleared before the content is rebuilt
     * on it.
     */
    private fun notifyControllersChanged(controllers: List<SelrivelController>) {
        notificationBuilder.clearActions()
        NotificationUtils.getContentText(baseContext, notificationBuilder, controllers)
        notificationManager.notify(2187, notificationBuilder.build())
    }

    private fun startControllersStateObserving(controllers: List<SelrivelController>) {
        // combine emits once every listed controller's state has a value, then again on any change
        // to any of them.
        combine(controllers.map { it.state }) { it }
            .onEach {
                // yield checks for cancellation, so an emission arriving just after cancelChildren
                // is dropped instead of updating the notification.
                yield()
                notifyControllersChanged(controllers)
            }
            .launchIn(controllersStateScope)
    }

    private fun isServiceRunning(): Boolean {
        val manager = getSystemService(Service.ACTIVITY_SERVICE) as ActivityManager?
        for (service in manager?.getRunningServices(Int.MAX_VALUE).orEmpty()) {
            if (javaClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the service instance itself, so bound clients call its public methods directly.
     */
    inner class ControllerBinder : Binder() {
        val service: SelrivelControllerService
            get() = this@SelrivelControllerService
    }

    companion object {
        /**
         * Builds the intent that onStartCommand routes to createController.
         */
        fun getIntentForStartController(
            context: Context,
            deviceIp: String,
            deviceId: String,
            deviceType: DeviceType = DeviceType.POWERSTEER
        ): Intent {
            return Intent(context, SelrivelControllerService::class.java).apply {
                action = ACTION_START_CONTROLLER
                putExtra(ARG_SELRIVEL_DEVICE_IP, deviceIp)
                putExtra(ARG_SELRIVEL_DEVICE_ID, deviceId)
                putExtra(ARG_SELRIVEL_DEVICE_TYPE, deviceType.toInt())
            }
        }

        fun startService(
            context: Context,
            intent: Intent = Intent(
                context, SelrivelControllerService::class.java
            )
        ): ComponentName? {
            // From Android O, a background start must use startForegroundService, which onCreate's
            // startForeground call then satisfies.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun bindService(
            context: Context,
            connection: ServiceConnection,
            intent: Intent = Intent(context, SelrivelControllerService::class.java)
        ) {
            context.bindService(intent, connection, BIND_AUTO_CREATE)
        }

        fun startAndBindService(
            context: Context,
            connection: ServiceConnection,
            intent: Intent = Intent(context, SelrivelControllerService::class.java)
        ) {
            // Starts with a plain intent that has no action, so the passed intent is used only for
            // binding; the started state keeps the service alive after clients unbind.
            ContextCompat.startForegroundService(
                context, Intent(context, SelrivelControllerService::class.java)
            )
            context.bindService(intent, connection, BIND_AUTO_CREATE)
        }

        private const val ACTION_START_CONTROLLER = "action_selrivel.start_controller"
        private const val ARG_SELRIVEL_DEVICE_IP = "arg_selrivel.device_ip"
        private const val ARG_SELRIVEL_DEVICE_ID = "arg_selrivel.device_id"
        private const val ARG_SELRIVEL_DEVICE_TYPE = "arg_selrivel.device_type"
    }
}
