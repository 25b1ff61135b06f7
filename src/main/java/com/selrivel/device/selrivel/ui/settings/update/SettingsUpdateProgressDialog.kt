/*
 * Shows a progress dialog titled "Update firmware" that the user cannot dismiss. onCreateDialog
 * inflates the view binding, wraps it in a Material alert dialog and blocks cancelling by outside
 * touch and by the back key. The binding lives from inflateView until onDestroy clears it.
 */
package com.selrivel.device.selrivel.ui.settings.update

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.selrivel.device.selrivel.databinding.DialogSelrivelSettingsUpdateProgressBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SettingsUpdateProgressDialog : DialogFragment() {
    companion object {
        const val TAG = "SettingsUpdateProgressDialog"

        fun newInstance() = SettingsUpdateProgressDialog()
    }

    private var _binding: DialogSelrivelSettingsUpdateProgressBinding? = null
    /**
     * Throws if read before inflateView runs or after onDestroy.
     */
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle("Update firmware")
            .setView(inflateView())
            .setCancelable(false)
            .create().apply {
                setCanceledOnTouchOutside(false)
                // Runs on every show, after the binding was inflated.
                setOnShowListener {
                    initView()
                }
                // Returns true for the back key's release, consuming it so the dialog stays open;
                // the press and all other keys pass through.
                setOnKeyListener { _, keyCode, event ->
                    keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
                }
            }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the fragment does not keep the inflated views after it is destroyed.
        _binding = null
    }

    private fun inflateView(): View {
        // Uses the activity's inflater and must run before binding is read.
        _binding = DialogSelrivelSettingsUpdateProgressBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    private fun initView() {

    }
}
