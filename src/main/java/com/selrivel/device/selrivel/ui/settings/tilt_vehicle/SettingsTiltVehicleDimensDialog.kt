/*
 * Shows a non-cancelable Material alert dialog for editing wheelbase and track width, driven one
 * way by its view model. Each keystroke goes to the view model, which publishes a UI state.
 * handleUiState renders that state back into the fields, error labels and one-shot events.
 * Listeners and observers are attached in the show listener, after the dialog and its buttons
 * exist. The dialog closes only on Cancel or when the view model emits a dismiss event.
 */
package com.selrivel.device.selrivel.ui.settings.tilt_vehicle

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.DialogSelrivelSettingsTiltVehicleDimensBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsTiltVehicleDimensDialog : DialogFragment() {

    companion object {
        const val TAG = "SettingsTiltVehicleDimensDialog"

        fun newInstance(): SettingsTiltVehicleDimensDialog {
            return SettingsTiltVehicleDimensDialog()
        }
    }

    private var _binding: DialogSelrivelSettingsTiltVehicleDimensBinding? = null
    /**
     * Throws if read before inflateView runs or after onDestroy clears the backing field.
     */
    private val binding get() = _binding!!
    private val viewModel: SettingsTiltVehicleDimensViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.device_selrivel_device_settings_vehicle_dimens_title)
            .setView(inflateView())
            .setCancelable(false)
            .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
            .create()
            .apply {
                setCanceledOnTouchOutside(false)
                // Runs on every show, after the AlertDialog has built its buttons, so getButton
                // below does not return null.
                setOnShowListener {
                    initView()
                    setListeners()
                    setObservables()
                }
                // Swallow the back key release so the dialog is closed only through its buttons
                setOnKeyListener { _, keyCode, event ->
                    keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
                }
            }
    }

    /**
     * The builder sets no positive button, so it starts hidden and without text; this gives it a
     * label and makes it visible.
     */
    private fun initView() {
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).apply {
            setText(com.selrivel.core.resources.R.string.set)
            visibility = View.VISIBLE
        }
    }

    private fun setListeners() {
        binding.etWheelbase.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.changeWheelbase(s.toString())
            }
        })

        binding.etTrackWidth.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.changeTrackWidth(s.toString())
            }
        })

        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Replacing the button's click listener stops the automatic dismiss, so invalid input
            // keeps the dialog open; closing waits for a DismissDialog event.
            if (viewModel.checkFields()) {
                viewModel.setVehicleDimensions()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog's view is gone at this point, so dropping the binding stops it from being
        // held.
        _binding = null
    }

    private fun inflateView(): View {
        _binding = DialogSelrivelSettingsTiltVehicleDimensBinding.inflate(
            requireActivity().layoutInflater
        )
        return binding.root
    }

    private fun setObservables() {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, so no state is
        // rendered into a hidden dialog.
        viewModel.uiState
            .onEach(::handleUiState)
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun handleUiState(state: SettingsTiltVehicleDimensUiState) {
        // Only writes when the text differs, because setText fires the TextWatcher, which would
        // send the same value back in a loop and reset the cursor.
        if (binding.etWheelbase.text.toString() != state.wheelbaseValue) {
            binding.etWheelbase.setText(state.wheelbaseValue)
        }

        if (binding.etTrackWidth.text.toString() != state.trackWidthValue) {
            binding.etTrackWidth.setText(state.trackWidthValue)
        }

        // A null result from resolve clears the error shown on the input layout.
        binding.tilWheelbase.error = state.wheelbaseError.resolve(requireContext())
        binding.tilTrackWidth.error = state.trackWidthError.resolve(requireContext())

        // Handles only the head of the event queue per state. Its uniqueId is then passed to
        // eventHandled so the view model can remove it.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsTiltVehicleDimensEvent.Message -> {
                    Toast.makeText(
                        requireContext(),
                        event.message.resolve(requireContext()),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is SettingsTiltVehicleDimensEvent.DismissDialog -> dismiss()
            }
            viewModel.eventHandled(event.uniqueId)
        }
    }
}
