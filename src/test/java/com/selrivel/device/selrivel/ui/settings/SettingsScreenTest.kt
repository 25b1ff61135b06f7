package com.selrivel.device.selrivel.ui.settings

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.selrivel.core.utils.ToolboxType
import com.selrivel.device.controller.SelrivelControllerService
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.device_settings.adapter.DeviceSettingsAdapter
import com.selrivel.device.selrivel.ui.host.DeviceHostFragment
import com.selrivel.model.ApiVersion
import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice
import com.selrivel.model.VersionRest
import java.net.URL
import java.time.Duration
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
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

    protected val app = ApplicationProvider.getApplicationContext<Application>()
    protected var stub: DeviceStub? = null
    private var type = DeviceType.ROVER
    private var service: ServiceController<SelrivelControllerService>? = null
    private var host: ActivityController<AppCompatActivity>? = null
    protected lateinit var activity: AppCompatActivity

    protected fun open(type: DeviceType, operator: Boolean = false, firmware: String = "1.6.9+REL") {
        this.type = type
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
        activity = host.get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DeviceHostFragment::class.java, DeviceHostFragment.getArguments(device))
            .commitNow()
        waitFor("CONNECTED") { text(R.id.tv_device_connection_status) == "CONNECTED" }
    }

    /** Taps the settings card with this tag and waits for its screen. */
    protected fun openCard(tag: String, destination: Int) {
        waitFor("card $tag") {
            // cards arrive while the device answers: the position is taken again after each layout
            val list = views().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is DeviceSettingsAdapter }
            val position = menu()?.currentList?.indexOfFirst { it.tag == tag } ?: -1
            if (position >= 0) list!!.scrollToPosition(position)
            idle()
            val holder = list?.findViewHolderForAdapterPosition(menu()!!.currentList.indexOfFirst { it.tag == tag })
            holder?.itemView?.performClick() != null
        }
        waitFor("screen $tag") { destination() == destination }
    }

    private fun menu() = views().filterIsInstance<RecyclerView>().mapNotNull { it.adapter as? DeviceSettingsAdapter }.firstOrNull()

    protected fun destination() =
        Navigation.findNavController(activity.findViewById(R.id.nav_host_device_settings)).currentDestination?.id

    @After
    fun tearDown() {
        try {
            host?.pause()?.stop()?.destroy()
            service?.destroy()
            // the controller stops before its device goes away, so no reconnect outlives the test
            repeat(10) { idle(); Thread.sleep(20) }
        } finally {
            stub?.close()
            host = null
            service = null
        }
    }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    protected fun waitFor(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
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
