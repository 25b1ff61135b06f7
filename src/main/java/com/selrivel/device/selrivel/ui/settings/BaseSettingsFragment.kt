/*
 * Base for settings fragments, giving a delayed progress dialog, back navigation and a success
 * dialog. showSyncDialog posts the dialog 500 ms ahead. If hideSyncDialog runs before then, the
 * post is cancelled and nothing appears. isShowing lives in the companion, so it is shared by
 * every instance. While one screen has a dialog pending or visible, showSyncDialog on another
 * screen does nothing. navigateUp pops a nested nav host's back stack on tablets in landscape, and
 * its own otherwise.
 */
package com.selrivel.device.selrivel.ui.settings

import android.os.Handler
import android.os.Looper
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.selrivel.core.ui.utils.UiUtils
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.progress.SettingsProgressDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrivel.core.resources.R as UtilsRes

open class BaseSettingsFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    companion object {
        private const val DIALOG_SHOW_DELAY = 500L
        private var isShowing = false
    }

    private val handler = Handler(Looper.getMainLooper())
    private val showSyncDialog = Runnable {
        SettingsProgressDialog.newInstance().show(childFragmentManager, "SettingsProgressDialog")
    }

    fun showSyncDialog() {
        // Repeated calls while a show is pending or visible are ignored; for example, two calls
        // within 500 ms post only one runnable.
        if (!isShowing) {
            isShowing = true
            handler.postDelayed(showSyncDialog, DIALOG_SHOW_DELAY)
        }
    }

    fun hideSyncDialog() {
        // Removing the callback covers the not-yet-shown case, and the tag lookup covers a dialog
        // already on screen.
        handler.removeCallbacks(showSyncDialog)
        isShowing = false

        childFragmentManager.findFragmentByTag("SettingsProgressDialog")?.let {
            (it as DialogFragment).dismiss()
        }
    }

    override fun onDestroyView() {
        // Drops a show that has not fired yet and frees the shared flag for other screens.
        handler.removeCallbacks(showSyncDialog)
        isShowing = false
        super.onDestroyView()
    }

    protected fun navigateUp() {
        val context = requireContext()
        // On tablets in landscape the settings screens live in a nested nav host.
        if (UiUtils.isTabletAndLandscape(context)) {
            // Looks for the nested container two levels up; if it is not there, falls back to this
            // fragment's own nearest controller.
            val nestedManager = parentFragment?.parentFragmentManager
            val nestedNavHost =
                nestedManager?.findFragmentById(R.id.sub_nav_container_settings) as NavHostFragment?
            val nestedController = if (nestedNavHost != null) {
                nestedNavHost.navController
            } else {
                findNavController()
            }

            nestedController.popBackStack()
        } else {
            findNavController().popBackStack()
        }
    }

    fun showSuccessfulDialog() {
        // The OK button has no listener, so it only closes the message.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.device_selrivel_device_settings_success_message)
            .setPositiveButton(UtilsRes.string.ok, null)
            .create()
            .show()
    }

}
