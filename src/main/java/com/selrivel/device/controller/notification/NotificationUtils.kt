/*
 * Builds and refreshes a low-priority, ongoing notification listing controllers.
 * createNotificationManager registers the channel, createNotification gives a base builder on that
 * channel, and getContentText fills the builder from the current controller list. Each controller
 * gets one summary line and one action whose intent targets SelrivelControllerService, carrying a
 * connect or disconnect action and the controller's deviceId as an extra. On Android 8 and later
 * the channel has to exist before the notification is posted, so the manager should be created
 * first.
 */
package com.selrivel.device.controller.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.selrivel.device.controller.R
import com.selrivel.device.controller.SelrivelControllerService
import com.selrivel.selrivel_sdk.SelrivelController
import com.selrivel.selrivel_sdk.engine.ConnectionState

/**
 * Builds the foreground notification of SelrivelControllerService: one line per controller with
 * its state, and a Connect or Disconnect action per controller that goes back to the service.
 */
object NotificationUtils {

    /**
     * The same ID names the channel and every builder, so both must change together.
     */
    private const val CHANNEL_ID = "com.selrivel.device.controller:Controllers"
    /**
     * The action names and the extra key are set on the intents sent to SelrivelControllerService,
     * so whatever reads those intents has to compare against these exact strings.
     */
    private const val ACTION_CONNECT = "com.selrivel.device.controller:Connect"
    private const val ACTION_DISCONNECT = "com.selrivel.device.controller:Disconnect"
    private const val EXTRA_SERIAL_NUMBER = "com.selrivel.device.controller:SerialNumber"

    fun createNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context).apply {
            // Creating a channel that already exists only updates its name, so this can run on
            // every start without duplicating the channel.
            createNotificationChannel(
                NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(context.getString(R.string.selrivel_controller_channel_description))
                    .build()
            )
        }
    }

    /**
     * setOnlyAlertOnce keeps repeated updates of this notification from alerting again, and
     * setOngoing keeps the user from swiping it away.
     */
    fun createNotification(context: Context): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
    }

    /**
     * Fills title, text and actions of the builder from the controllers' current states. The
     * caller clears the previous actions first.
     */
    fun getContentText(
        context: Context,
        builder: NotificationCompat.Builder,
        controllers: List<SelrivelController>
    ): NotificationCompat.Builder {
        // With no controllers, the text and the inbox style are cleared so no line from an earlier
        // call remains. Actions are left to the caller.
        if (controllers.isEmpty()) {
            return builder
                .setContentTitle(context.getString(R.string.selrivel_controller_no_devices))
                .setContentText(null)
                .setStyle(null)
        }
        // Each line combines type name, deviceId and a localized state. The first line doubles as
        // the collapsed text, and all lines fill the InboxStyle.
        val lines = controllers.map {
            context.getString(
                R.string.selrivel_controller_device,
                it.deviceType.typeName, it.deviceId, getStateText(context, it.state.value)
            )
        }
        builder
            .setContentTitle(context.getString(R.string.selrivel_controller_devices, controllers.size))
            .setContentText(lines.first())
            .setStyle(NotificationCompat.InboxStyle().also { style -> lines.forEach(style::addLine) })

        controllers.forEachIndexed { index, controller ->
            val isActive = when (controller.state.value) {
                // A controller that is connecting, connected or reconnecting offers Disconnect.
                // DISCONNECTING, IDLE and DISCONNECTED offer Connect.
                ConnectionState.CONNECTING, ConnectionState.CONNECTED, ConnectionState.RECONNECTING -> true
                else -> false
            }
            val action = if (isActive) ACTION_DISCONNECT else ACTION_CONNECT
            val intent = Intent(context, SelrivelControllerService::class.java)
                .setAction(action)
                .putExtra(EXTRA_SERIAL_NUMBER, controller.deviceId)
            // The request code index*2, plus 1 when the controller is active, gives each slot and
            // action its own PendingIntent. For example, index 0 uses 0 or 1 and index 2 uses 4 or
            // 5. FLAG_UPDATE_CURRENT swaps in the current deviceId when the list order changes,
            // and FLAG_IMMUTABLE is required on Android 12 and later.
            val pendingIntent = PendingIntent.getService(
                context, index * 2 + (if (isActive) 1 else 0), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(
                if (isActive) R.drawable.ic_stop_24 else R.drawable.ic_play_24,
                context.getString(
                    R.string.selrivel_controller_device_simple,
                    context.getString(
                        if (isActive) R.string.selrivel_controller_disconnect else R.string.selrivel_controller_connect
                    ),
                    controller.deviceId
                ),
                pendingIntent
            )
        }
        return builder
    }

    /**
     * This when is exhaustive over ConnectionState, so a new state will not compile until it gets
     * a text. IDLE shares the disconnected text.
     */
    private fun getStateText(context: Context, state: ConnectionState): String {
        return context.getString(
            when (state) {
                ConnectionState.CONNECTING -> R.string.selrivel_controller_connecting
                ConnectionState.CONNECTED -> R.string.selrivel_controller_connected
                ConnectionState.RECONNECTING -> R.string.selrivel_controller_reconnecting
                ConnectionState.DISCONNECTING -> R.string.selrivel_controller_disconnecting
                ConnectionState.IDLE, ConnectionState.DISCONNECTED -> R.string.selrivel_controller_disconnected
            }
        )
    }
}
