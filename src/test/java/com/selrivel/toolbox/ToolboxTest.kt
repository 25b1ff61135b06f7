/*
 * Checks the app's navigation with no device present. Each test starts RootActivity through
 * AppRun, then checks the current destination of the drawer screen's inner NavController and the
 * texts on screen. The tests cover the start screen, every drawer entry, the profile avatar and
 * two buttons that lead to other apps. For those buttons the outgoing intents are read from
 * Robolectric's record of started activities.
 */
package com.selrivel.toolbox

import android.app.AlertDialog as FrameworkAlertDialog
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.selrivel.toolbox.AppRun.innerNav
import com.selrivel.toolbox.AppRun.start
import com.selrivel.toolbox.AppRun.tap
import com.selrivel.toolbox.AppRun.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ToolboxTest {

    @Test
    fun startsToTheDeviceFamiliesWithTheVersion() {
        val activity = start()
        assertEquals(R.id.deviceListFragment, innerNav(activity).currentDestination?.id)
        assertEquals(
            listOf("Device types", "PowerSteer", "PowerSteer Dual kit", "L2 Rover", "L2 Base", "L1", "Version 6.6.3"),
            texts(activity).drop(1) // the toolbar title
        )
        assertEquals("Version 6.6.3", activity.findViewById<NavigationView>(R.id.nav_view)
            .findViewById<TextView>(R.id.tv_code_version).text)
    }

    @Test
    fun eachDrawerDestinationOpens() {
        val activity = start()
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        // Each entry gives a drawer item id, the destination it must open and a text that screen
        // shows. The list ends on the device list, so the avatar click starts from that screen.
        for ((item, screen, text) in listOf(
            Triple(R.id.nav_tutorials, R.id.tutorialsFragment, "Tutorials"),
            Triple(R.id.nav_store, R.id.storeFragment, "SelriVel store"),
            Triple(R.id.nav_settings, R.id.settingsFragment, "Settings"),
            Triple(R.id.nav_feedback, R.id.feedbackFragment, "Feedback"),
            Triple(R.id.nav_devices, R.id.deviceListFragment, "Device types"),
        )) {
            // Fires the item's handler as a tap would; AppRun.idle then runs whatever work it left
            // on the main looper.
            menu.performIdentifierAction(item, 0)
            AppRun.idle()
            assertEquals(screen, innerNav(activity).currentDestination?.id)
            assertTrue(text, text in texts(activity))
        }
        // The avatar sits in the drawer's header view rather than in its menu, so it is clicked
        // directly.
        activity.findViewById<NavigationView>(R.id.nav_view).getHeaderView(0).findViewById<android.view.View>(R.id.img_avatar)
            .performClick()
        AppRun.idle()
        assertEquals(R.id.profileFragment, innerNav(activity).currentDestination?.id)
        assertTrue("Profile" in texts(activity))
    }

    @Test
    fun theL1ItemWithoutTheL1AppOffersItsDownload() {
        val activity = start()
        // With activity checking on, Robolectric fails any start whose intent no activity handles,
        // which happens when the L1 app is missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tap(activity, "L1")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue("L1 app not found" in (dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text ?: ""))
        // Switched off so that the download intent can start although nothing handles it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        dialog.getButton(FrameworkAlertDialog.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(Uri.parse("https://l1-app.example/download/"), tab.data)
        // The session extra marks the intent as a Custom Tabs launch rather than a plain view
        // intent.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun theNavigationAppButtonOpensItsStorePageWhenItIsMissing() {
        val activity = start()
        activity.findViewById<android.view.View>(R.id.btn_move_to_navigation_app).performClick()
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The market URI names the navigation app's package, opened when the button finds no such
        // app.
        assertEquals(Uri.parse("market://details?id=com.kmware.lanvilin"), store.data)
    }
}
