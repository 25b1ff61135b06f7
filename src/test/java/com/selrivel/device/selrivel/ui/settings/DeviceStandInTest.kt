package com.selrivel.device.selrivel.ui.settings

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.selrivel.core.utils.ToolboxType
import com.selrivel.device.controller.SelrivelControllerService
import com.selrivel.device.selrivel.ui.device_settings.adapter.DeviceSettingsAdapter
import com.selrivel.device.selrivel.ui.host.DeviceHostFragment
import com.selrivel.model.ApiVersion
import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice
import com.selrivel.model.VersionRest
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import stubs.device.DeviceStub

/**
 * Opens the device host against the device stand-in on 127.0.0.1 as the search screen does, and
 * reaches a settings screen from its card on the device settings menu.
 */
@RunWith(RobolectricTestRunner::class)
abstract class DeviceStandInTest {

    protected val app = ApplicationProvider.getApplicationContext<Application>()
    protected var stub: DeviceStub? = null
    private var service: ServiceController<SelrivelControllerService>? = null
    private var host: ActivityController<AppCompatActivity>? = null

    protected fun open(type: DeviceType, firmware: String = "1.6.9+REL", operator: Boolean = false): AppCompatActivity {
        ToolboxType(app).setBuildType(if (operator) "operator" else "release")
        val stub = DeviceStub(type.name, firmware).start().also { stub = it }
        val device = SelrivelDevice("127.0.0.1", stub.deviceId, type, false, ApiVersion(VersionRest.V1_0))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(SelrivelControllerService::class.java).create().also { service = it }
        service.get().onStartCommand(
            SelrivelControllerService.getIntentForStartController(app, device.deviceIp, device.deviceId, type), 0, 1
        )
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SelrivelControllerService::class.java), service.get().onBind(Intent())
        )
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { host = it }
        host.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        host.setup()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DeviceHostFragment::class.java, DeviceHostFragment.getArguments(device))
            .commitNow()
        return host.get()
    }

    @After
    fun tearDown() {
        stub?.close()
        try {
            host?.pause()?.stop()?.destroy()
            service?.destroy()
            idle()
        } finally {
            host = null
            service = null
        }
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    protected fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    protected fun AppCompatActivity.menuTags(): List<String> = views(window.decorView).filterIsInstance<RecyclerView>()
        .mapNotNull { it.adapter as? DeviceSettingsAdapter }.singleOrNull()?.currentList?.map { it.tag }.orEmpty()

    /** Waits for the card with this tag on the device settings menu and taps it. */
    protected fun AppCompatActivity.openCard(tag: String) {
        var card: View? = null
        waitFor("card $tag") {
            val list = views(window.decorView).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is DeviceSettingsAdapter }
            val position = menuTags().indexOf(tag)
            if (position >= 0) list!!.scrollToPosition(position)
            card = list?.findViewHolderForAdapterPosition(position)?.itemView
            card != null
        }
        card!!.performClick()
        idle()
    }

    protected fun <T : View> AppCompatActivity.view(id: Int): T = findViewById(id)

    protected fun AppCompatActivity.text(id: Int) = findViewById<TextView?>(id)?.text?.toString().orEmpty()

    /** The newest showing dialog holding a view with this id (or showing this message). */
    protected fun dialog(id: Int): Dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
        ?: error("no dialog with ${app.resources.getResourceEntryName(id)}")

    protected fun message(text: String): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.toString() == text }

    protected fun Dialog.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    protected fun Dialog.positive() = (this as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** What the stand-in holds: GET [page/]config?key on its HTTP API. */
    protected fun stored(page: String, key: String): JsonElement {
        val connection = URL("http://127.0.0.1:${DeviceStub.HTTP_PORT}/api/v1.0/$page/config?$key").openConnection() as HttpURLConnection
        return connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject[key] }
    }

    /** Sets values at the stand-in as the device itself would have them: PUT config {"page":{...}}. */
    protected fun store(page: String, json: String) {
        val connection = URL("http://127.0.0.1:${DeviceStub.HTTP_PORT}/api/v1.0/config").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write("{\"$page\":$json}".toByteArray()) }
        check(connection.responseCode == 200)
    }
}
