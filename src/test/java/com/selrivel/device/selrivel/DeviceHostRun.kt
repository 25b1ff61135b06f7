package com.selrivel.device.selrivel

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selrivel.core.utils.ToolboxType
import com.selrivel.device.controller.SelrivelControllerService
import com.selrivel.device.selrivel.ui.device_settings.adapter.DeviceSettingsAdapter
import com.selrivel.device.selrivel.ui.host.DeviceHostFragment
import com.selrivel.model.ApiVersion
import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice
import com.selrivel.model.VersionRest
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import stubs.device.DeviceStub

/**
 * The device host as the search screen opens it (the found device in its arguments) against the device stand-in
 * on 127.0.0.1, for the tests: one per test, [close] after it. Robolectric runs no service by itself: the controller
 * service gets the start intent the status pane sends, and every bind reaches its binder.
 */
class DeviceHostRun {

    val app = ApplicationProvider.getApplicationContext<Application>()
    var stub: DeviceStub? = null
    private var service: ServiceController<SelrivelControllerService>? = null
    private var host: ActivityController<AppCompatActivity>? = null
    private var device: SelrivelDevice? = null

    /** Starts the controller service for the stand-in [deviceId] as the status pane does, before its bind. */
    fun serve(deviceId: String, type: DeviceType) {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(SelrivelControllerService::class.java).create().also { service = it }
        service.get().onStartCommand(SelrivelControllerService.getIntentForStartController(app, "127.0.0.1", deviceId, type), 0, 1)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SelrivelControllerService::class.java), service.get().onBind(Intent())
        )
    }

    /** Starts a stand-in of [type] ([prepare] sets it up) and opens the host on it in a plain activity. */
    fun open(type: DeviceType, firmware: String = "1.6.9+REL", operator: Boolean = false, prepare: (DeviceStub) -> Unit = {}): AppCompatActivity {
        ToolboxType(app).setBuildType(if (operator) "operator" else "release")
        val stub = DeviceStub(type.name, firmware).start().also { stub = it }
        prepare(stub)
        serve(stub.deviceId, type)
        return host(SelrivelDevice("127.0.0.1", stub.deviceId, type, false, ApiVersion(VersionRest.V1_0)))
    }

    /** Closes the host and opens it again on the same device, its controller still running, as going back to it does. */
    fun reopen(): AppCompatActivity {
        host!!.pause().stop().destroy()
        return host(device!!)
    }

    private fun host(device: SelrivelDevice): AppCompatActivity {
        this.device = device
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { host = it }
        host.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        host.setup()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DeviceHostFragment::class.java, DeviceHostFragment.getArguments(device))
            .commitNow()
        return host.get()
    }

    /** Stops the host and the controller before the stand-in goes away, so no reconnect outlives the test. */
    fun close() {
        try {
            host?.pause()?.stop()?.destroy()
            service?.destroy()
            repeat(10) { idle(); Thread.sleep(20) }
        } finally {
            stub?.close()
            host = null
            service = null
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun menu(root: View) = views(root).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is DeviceSettingsAdapter }

    /** The tags of the cards on the device settings menu under [root]. */
    fun menuTags(root: View): List<String> = (menu(root)?.adapter as? DeviceSettingsAdapter)?.currentList?.map { it.tag }.orEmpty()

    /** Waits for the card with this tag on the device settings menu under [root] and taps it. */
    fun openCard(root: View, tag: String) {
        var card: View? = null
        waitFor("card $tag") {
            // cards arrive while the device answers: the position is taken again after each layout
            val list = menu(root)
            val position = menuTags(root).indexOf(tag)
            if (position >= 0) list!!.scrollToPosition(position)
            idle()
            card = list?.findViewHolderForAdapterPosition(menuTags(root).indexOf(tag))?.itemView
            card != null
        }
        card!!.performClick()
        idle()
    }

    /** The screen the host's settings pane under [root] shows. */
    fun settingsScreen(root: View) = Navigation.findNavController(root.findViewById(R.id.nav_host_device_settings)).currentDestination?.id
}
