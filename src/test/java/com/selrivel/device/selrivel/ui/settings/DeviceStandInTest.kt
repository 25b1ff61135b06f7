package com.selrivel.device.selrivel.ui.settings

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.selrivel.device.selrivel.DeviceHostRun
import com.selrivel.model.DeviceType
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.device.DeviceStub

/**
 * Opens the device host against the device stand-in on 127.0.0.1 as the search screen does, and
 * reaches a settings screen from its card on the device settings menu.
 */
@RunWith(RobolectricTestRunner::class)
abstract class DeviceStandInTest {

    private val run = DeviceHostRun()
    protected val app = run.app
    protected val stub get() = run.stub

    protected fun open(type: DeviceType, firmware: String = "1.6.9+REL", operator: Boolean = false) = run.open(type, firmware, operator)

    protected fun reopen() = run.reopen()

    @After
    fun tearDown() = run.close()

    protected fun idle() = run.idle()

    protected fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) = run.waitFor(what, timeoutMs, condition)

    protected fun AppCompatActivity.menuTags() = run.menuTags(window.decorView)

    /** Waits for the card with this tag on the device settings menu and taps it. */
    protected fun AppCompatActivity.openCard(tag: String) = run.openCard(window.decorView, tag)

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
