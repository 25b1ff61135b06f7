/*
 * Opens another app by its package name. If the app is installed, it is launched. Otherwise a
 * ".debug" package gets a warning dialog and any other package opens its store page.
 */
package com.selrivel.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object LaunchAnotherApp {
    fun launch(context: Context, packageName: String) {
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity, and that case falls through to the fallback below.
        context.packageManager.getLaunchIntentForPackage(packageName)?.let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // The NEW_TASK flag added above lets this call start from a context that is not an
            // activity.
            context.startActivity(intent)
        } ?: run {
            checkIfDebug(context, packageName)
        }
    }

    private fun checkIfDebug(context: Context, packageName: String) {
        if (packageName.endsWith(".debug")) showWarning(context) else downloadApp(
            context,
            packageName
        )
    }

    private fun downloadApp(context: Context, packageName: String) {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // This runs when nothing handles market: links, and the web store page is opened
            // instead. If nothing handles that either, the exception reaches the caller.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }


    private fun showWarning(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle("Тут может быть ваша реклама :)")
            .setMessage("На устройстве нет DEBUG версии приложения")
            .setPositiveButton("Ok", null)
            .show()
    }

}
