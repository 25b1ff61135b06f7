package com.selrivel.device.selrivel.ui.settings

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.selrivel.device.selrivel.DeviceHostRun
import com.selrivel.device.selrivel.R
import com.selrivel.model.DeviceType
import java.net.URL
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.device.DeviceStub

/**
 * The settings screens as the app reaches them: the device host opened on a found device (the
 * device stand-in on 127.0.0.1), connected, then a card of its settings menu tapped. A phone-sized
 * screen, so the lists below the screens' headers get room.
 */
@Config(qualifiers = "w411dp-h891dp")
abstract class SettingsScreenTest {

    private val run = DeviceHostRun()
    protected val app = run.app
    protected val stub get() = run.stub
    private var type = DeviceType.ROVER
    protected lateinit var activity: AppCompatActivity

    protected fun open(type: DeviceType, operator: Boolean = false, firmware: String = "1.6.9+REL") {
        this.type = type
        activity = run.open(type, firmware, operator)
        waitFor("CONNECTED") { text(R.id.tv_device_connection_status) == "CONNECTED" }
    }

    /** Taps the settings card with this tag and waits for its screen. */
    protected fun openCard(tag: String, destination: Int) {
        run.openCard(activity.window.decorView, tag)
        waitFor("screen $tag") { destination() == destination }
    }

    protected fun destination() = run.settingsScreen(activity.window.decorView)

    @After
    fun tearDown() = run.close()

    protected fun idle() = run.idle()

    protected fun waitFor(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) = run.waitFor(what, timeoutMs, condition)

    private fun views(view: View) = run.views(view)

    /** Every view of the activity and of the dialogs and popups shown over it. */
    protected fun views(): List<View> = views(activity.window.decorView) +
            (ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { views(it.window!!.decorView) })

    protected fun view(id: Int): View = views().last { it.id == id }
    protected fun text(id: Int) = (view(id) as TextView).text.toString()
    protected fun type(id: Int, text: String) = (view(id) as EditText).setText(text)
    protected fun click(id: Int) = view(id).performClick()
    protected fun error(id: Int) = (view(id) as TextInputLayout).error?.toString().orEmpty()
    protected fun clickEndIcon(id: Int) = view(id).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()

    protected fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    protected fun confirm() = dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** Picks the row with this text in the popup list shown last. */
    protected fun pickInPopup(text: String) {
        var list: ListView? = null
        waitFor("popup with $text") {
            list = shadowOf(app).latestPopupWindow?.contentView?.let { views(it) }?.filterIsInstance<ListView>()?.firstOrNull()
            list?.adapter?.let { a -> (0 until a.count).any { a.getItem(it).toString().contains(text) } } == true
        }
        val adapter = list!!.adapter
        val position = (0 until adapter.count).first { adapter.getItem(it).toString().contains(text) }
        list!!.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position))
        idle()
    }

    /** The values the stand-in holds for these keys, as its config API returns them. */
    protected fun held(vararg keys: String): String {
        val page = if (type == DeviceType.ROVER || type == DeviceType.BASE) "" else "ECU/"
        return URL("http://127.0.0.1:${DeviceStub.HTTP_PORT}/api/v1.0/${page}config?${keys.joinToString("&")}").readText()
    }
}
