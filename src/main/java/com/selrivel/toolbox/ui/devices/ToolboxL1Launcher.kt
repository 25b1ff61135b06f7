/*
 * Opens the L1 device app by naming its package and activity class directly. When no matching
 * activity is installed, it shows a dialog that offers to open a download page in a Custom Tab. A
 * call to startDeviceL1 flows on failure through checkIfDebug to the deviceL1NotFound dialog, and
 * from that dialog's Download button to downloadL1App.
 */
package com.selrivel.toolbox.ui.devices

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.selrivel.toolbox.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object ToolboxL1Launcher {

    /**
     * The package and the activity class name together form an explicit component target, so the
     * system does not resolve the intent by its action.
     */
    private const val SELRIVEL_L1_PACKAGE_NAME = "mobi.lanvilin.device.toolkit_l1"
    private const val SELRIVEL_L1_PACKAGE_NAME_DEBUG =
        "mobi.lanvilin.device.toolkit_l1.debug"
    private const val SELRIVEL_L1_ACTIVITY_CLASS_NAME =
        "mobi.lanvilin.device.toolkit_l1.activities.L1Activity"

    private const val SELRIVEL_L1_DOWNLOAD_URL =
        "https://l1-app.example/download/"

    /**
     * Only ActivityNotFoundException is caught, so any other failure from startActivity reaches
     * the caller.
     */
    fun startDeviceL1(context: Context) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.putExtra("back", true)
        intent.setClassName(SELRIVEL_L1_PACKAGE_NAME, SELRIVEL_L1_ACTIVITY_CLASS_NAME)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // checkIfDebug goes straight to the not-found dialog and makes no check of its own.
            checkIfDebug(context)
        }
    }

    private fun checkIfDebug(context: Context) {
        deviceL1NotFound(context)
    }

    private fun showDebugWarning(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle("Тут может быть ваша реклама :)")
            .setMessage("На устройстве нет DEBUG версии приложения")
            .setPositiveButton("Ok", null)
            .show()
    }

    /**
     * Cancel only dismisses the dialog. Download passes the same context on to downloadL1App.
     */
    private fun deviceL1NotFound(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.dialog_l1_not_found_title)
            .setMessage(R.string.dialog_l1_not_found_message)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(R.string.download) { _, _ ->
                downloadL1App(context)
            }
            .show()
    }

    /**
     * setShowTitle makes the tab's toolbar show the page title instead of only the URL.
     */
    private fun downloadL1App(context: Context) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setShowTitle(true)
            .build()
        customTabsIntent.launchUrl(context, Uri.parse(SELRIVEL_L1_DOWNLOAD_URL))
    }
}
