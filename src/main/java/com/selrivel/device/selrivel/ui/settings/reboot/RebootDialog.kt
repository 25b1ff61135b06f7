/*
 * Shows a confirmation dialog whose positive button asks RebootViewModel to reboot the device.
 * Once the dialog is shown, it sets up that button and then observes the view model state. The
 * state enables or disables the button and delivers queued events, and each event is acknowledged
 * by its id after it is handled.
 */
package com.selrivel.device.selrivel.ui.settings.reboot

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.device.selrivel.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RebootDialog: DialogFragment() {

    private val viewModel: RebootViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.device_selrivel_device_settings_reboot_title)
            .setMessage(R.string.device_selrivel_device_settings_reboot_message)
            .setNegativeButton(android.R.string.cancel, null)

        // The dialog buttons can be looked up only after the dialog is shown, so all setup waits
        // for the show listener.
        return builder.create().also { alertDialog ->
            alertDialog.setOnShowListener {
                initView()
                setListeners()
                setObservables()
            }
        }
    }

    private fun initView() {
        val alertDialog = dialog as AlertDialog
        // The builder set no positive button, so the button gets its text here and is made
        // visible.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).apply {
            setText(com.selrivel.core.resources.R.string.reboot)
            visibility = View.VISIBLE
        }
    }

    private fun setListeners() {
        val alertDialog = dialog as AlertDialog
        // The listener is set on the button itself, so a click does not close the dialog; the
        // dialog closes only on Cancel or a DismissDialog event.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            viewModel.rebootDevice()
        }
    }

    private fun setObservables() {
        viewModel.uiState
            .onEach(::handleUiState)
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun handleUiState(state: RebootUiState) {
        val alertDialog = dialog as AlertDialog
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = state.isControllerEnable

        // Handle one pending event at a time and report it as consumed
        state.events.firstOrNull()?.let { event ->
            when(event) {
                is RebootEvent.Message -> Toast.makeText(requireContext(), event.message.resolve(requireContext()), Toast.LENGTH_SHORT).show()
                RebootEvent.DismissDialog -> dismiss()
            }

            // The event is reported by its uniqueId after it has been acted on, including after
            // dismiss().
            viewModel.eventHandled(event.uniqueId)
        }
    }
}
