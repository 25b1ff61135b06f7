/*
 * Shows a modal dialog where pitch, roll and yaw filter values are typed in and applied through
 * SettingsImuSelrivelViewModel, next to accelerometer and gyroscope quality text. The view binding
 * is inflated while the dialog is built. Once the dialog is shown, its button, listeners and state
 * collection are wired up in that order. Each edit goes to the view model as raw text, and each
 * SettingsImuSelrivelUiState that comes back refreshes the fields, field errors and status labels.
 * The first pending event in that state either shows a toast or dismisses the dialog.
 */
package com.selrivel.device.selrivel.ui.settings.imu_selrivel

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.selrivel.core.resources.R as Res
import com.selrivel.device.selrivel.R as DeviceR
import com.selrivel.device.selrivel.databinding.DialogSelrivelSettingsImuSelrivelBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SettingsImuSelrivelDialog : DialogFragment() {

    companion object {
        const val TAG = "SettingsImuSelrivelDialog"

        fun newInstance() = SettingsImuSelrivelDialog()
    }

    private val viewModel: SettingsImuSelrivelViewModel by viewModels()

    private var _binding: DialogSelrivelSettingsImuSelrivelBinding? = null
    /**
     * Non-null only between inflateView and onDestroy, so reading it outside that span throws.
     */
    private val binding get() = _binding!!

    @SuppressLint("CheckResult")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = MaterialAlertDialogBuilder(requireContext())
        .setTitle(DeviceR.string.device_selrivel_device_settings_imu_plan_a_title)
        .setView(inflateView())
        .setCancelable(false)
        .setNegativeButton(Res.string.cancel, null)
        .create()
        .apply {
            setCanceledOnTouchOutside(false)
            // Deferred to the show listener because AlertDialog.getButton returns null before the
            // dialog is shown, and initView, setListeners and the submit handler all need the
            // positive button.
            setOnShowListener { initView(); setListeners(); setObservables() }
            // Swallow the back key so the dialog can only be closed via its buttons
            setOnKeyListener { _, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP }
        }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun inflateView(): View {
        _binding = DialogSelrivelSettingsImuSelrivelBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    // The positive button is set up by hand so that a click does not dismiss the dialog automatically
    private fun initView() {
        (dialog as AlertDialog).getButton(BUTTON_POSITIVE).apply {
            setText(Res.string.set)
            isVisible = true
        }
    }

    private fun setListeners() {
        binding.etFilterPitch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Sends the whole current text, even when empty, so the view model always holds
            // exactly what the field shows.
            override fun afterTextChanged(s: Editable?) { viewModel.changePitch(s.toString()) }
        })
        binding.etFilterRoll.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { viewModel.changeRoll(s.toString()) }
        })
        binding.etFilterYaw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { viewModel.changeYaw(s.toString()) }
        })
        (dialog as AlertDialog).getButton(BUTTON_POSITIVE)
            .setOnClickListener { if (viewModel.checkFields()) { viewModel.setImuConfig() } }
    }

    private fun setObservables() {
        viewModel.uiState
            .onEach { handleUiState(it) }
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun handleUiState(state: SettingsImuSelrivelUiState) {
        // setText would fire the TextWatcher and echo the value back to the view model, and it
        // moves the cursor, so the text is replaced only when it actually differs.
        if (binding.etFilterPitch.text.toString() != state.pitchValue) { binding.etFilterPitch.setText(state.pitchValue) }
        if (binding.etFilterRoll.text.toString() != state.rollValue) { binding.etFilterRoll.setText(state.rollValue) }
        if (binding.etFilterYaw.text.toString() != state.yawValue) { binding.etFilterYaw.setText(state.yawValue) }

        binding.tilFilterPitch.error = state.pitchError.resolve(requireContext())
        binding.tilFilterRoll.error = state.rollError.resolve(requireContext())
        binding.tilFilterYaw.error = state.yawError.resolve(requireContext())
        binding.tvQualityAccelerometerValue.text = state.accelerometerStatus.resolve(requireContext())
        binding.tvQualityGyroscopeValue.text = state.gyroscopeStatus.resolve(requireContext())

        // Only the head of the event list is acted on per state, and its uniqueId goes to
        // eventHandled after the toast or dismiss has run.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsImuSelrivelEvent.Message -> { Toast.makeText(requireContext(), event.message.resolve(requireContext()), LENGTH_SHORT).show() }
                is SettingsImuSelrivelEvent.DismissDialog -> { dismiss() }
            }
            viewModel.eventHandled(event.uniqueId)
        }
    }
}
