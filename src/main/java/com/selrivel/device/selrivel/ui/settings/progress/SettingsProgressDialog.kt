/*
 * Shows a non-cancelable Material alert dialog with a spinning progress image while device
 * settings synchronize. The view binding is inflated while the dialog is built. The rotation
 * starts only once the dialog is shown, through the show listener. Outside touches do not cancel
 * the dialog, and the binding is cleared in onDestroy.
 */
package com.selrivel.device.selrivel.ui.settings.progress

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import com.selrivel.core.resources.R
import com.selrivel.device.selrivel.databinding.DialogSelrivelSettingsProgressBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SettingsProgressDialog : DialogFragment() {

    companion object {
        const val TAG = "SettingsProgressDialog"
        fun newInstance(): SettingsProgressDialog {
            return SettingsProgressDialog()
        }
    }

    private var _binding: DialogSelrivelSettingsProgressBinding? = null
    /**
     * Throws if read before inflateView runs or after onDestroy clears _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(com.selrivel.device.selrivel.R.string.device_selrivel_device_settings_synchronize_title)
            .setView(inflateView())
            .setCancelable(false)
            .setNegativeButton(R.string.cancel, null)
            .create().also {
                it.setCanceledOnTouchOutside(false)
                // Deferring the animation to the show listener starts it only when the dialog is
                // actually displayed.
                it.setOnShowListener { initView() }
                // Returning true for the back key's ACTION_UP consumes it so back does not close
                // the dialog, while other keys and ACTION_DOWN pass through.
                it.setOnKeyListener { _, keyCode, event ->
                    (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun inflateView(): View {
        // Sets _binding as a side effect, so this must run before initView reads binding.
        _binding = DialogSelrivelSettingsProgressBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    private fun initView() {
        val rotation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_rotate_infinity)
        binding.ivProgress.startAnimation(rotation)
    }
}
