package com.selrivel.toolbox

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.selrivel.toolbox.ui.toolbox.ToolboxHostFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Drives the app as a user does, for the tests and the start command: RootActivity started the way the launcher
 * starts it, taps on what the screen shows, and the main looper run until something appears.
 */
object AppRun {

    fun start(): RootActivity = Robolectric.buildActivity(RootActivity::class.java).setup().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds; background work (sockets, HTTP) goes on meanwhile. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }

    /** The texts shown on screen, in drawing order. */
    fun texts(activity: RootActivity): List<String> =
        views(activity.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    private fun views(v: View): List<View> = if (!v.isShown) emptyList() else
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Taps the clickable view that holds the shown [text]. */
    fun tap(activity: RootActivity, text: String) {
        var v: View? = views(activity.window.decorView).first { it is TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        checkNotNull(v) { "nothing clickable holds $text" }.performClick()
        idle()
    }

    /** The NavHost inside the drawer screen (nav_toolbox_host). */
    fun innerHost(activity: RootActivity): NavHostFragment =
        FragmentManager.findFragment<ToolboxHostFragment>(activity.findViewById(R.id.nav_host_fragment))
            .childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    fun innerNav(activity: RootActivity): NavController = innerHost(activity).navController
}
