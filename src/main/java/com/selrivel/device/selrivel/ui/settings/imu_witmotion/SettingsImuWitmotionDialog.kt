/*
 * Shows a non-cancelable dialog for choosing an IMU band and data frequency and editing two filter
 * values, backed by SettingsImuWitmotionViewModel. The view is inflated while the dialog is built,
 * but adapters, listeners and the state collector are attached only once the dialog is shown, when
 * its positive button can be fetched. User edits flow into the view model, and each emitted
 * uiState is written back into the fields, error texts and extra-settings visibility. For each
 * state, at most one pending event is acted on and then reported handled.
 */
package com.selrivel.device.selrivel.ui.settings.imu_witmotion

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.DialogSelrivelSettingsImuWitmotionBinding
import com.selrivel.selrivel_sdk.model.WitmotionBand
import com.selrivel.selrivel_sdk.model.WitmotionFrequency
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.selrivel.core.resources.R.string as coreString

class SettingsImuWitmotionDialog : DialogFragment() {

    private var _binding: DialogSelrivelSettingsImuWitmotionBinding? = null
    /**
     * Valid only from inflateView until onDestroy; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel: SettingsImuWitmotionViewModel by viewModels()

    private fun getBandAdapter(): ArrayAdapter<WitmotionBand> {
        // Bands are listed in reverse of the enum's declaration order.
        val bands = WitmotionBand.values().reversed()
        return ArrayAdapter(requireContext(), android.R.layout.simple_expandable_list_item_1, bands)
    }

    private fun getFrequencyAdapter(): ArrayAdapter<WitmotionFrequency> {
        val frequencies = WitmotionFrequency.values()
        return ArrayAdapter(
            requireContext(),
            android.R.layout.simple_expandable_list_item_1,
            frequencies,
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.device_selrivel_device_settings_imu_plan_c_title)
            .setView(inflateView())
            .setCancelable(false)
            .setNegativeButton(coreString.cancel, null)
            .create()
        dialog.setCanceledOnTouchOutside(false)

        // Deferred to show time because getButton on an AlertDialog only returns the button after
        // the dialog is shown.
        dialog.setOnShowListener {
            initView()
            setListeners()
            setObservables()
        }
        // Consume the release of the back key
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }

        return dialog
    }

    private fun initView() {
        // The builder sets no positive button, so it is made visible and labelled here by hand.
        val btnOk = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        btnOk.setText(coreString.set)

        btnOk.visibility = View.VISIBLE

        binding.etBand.setAdapter(getBandAdapter())
        binding.etDataFrequency.setAdapter(getFrequencyAdapter())
    }

    private fun setListeners() {
        binding.etBand.setOnItemClickListener { parent, _, position, _ ->
            val selectedValue = parent.getItemAtPosition(position)
            // The type check skips any item that is not a band, so only real enum values reach the
            // view model.
            if (selectedValue is WitmotionBand) {
                viewModel.changeBand(selectedValue)
            }
        }

        binding.etDataFrequency.setOnItemClickListener { parent, _, position, _ ->
            val selectedValue = parent.getItemAtPosition(position)
            if (selectedValue is WitmotionFrequency) {
                viewModel.changeFrequency(selectedValue)
            }
        }

        binding.etKFilter.addTextChangedListener(
            afterTextChanged = { text ->
                viewModel.changeKFilter(text.toString())
            },
        )

        // The accelerometer filter text is forwarded through changeRoll.
        binding.etAccelerometerFilter.addTextChangedListener(
            afterTextChanged = { text ->
                viewModel.changeRoll(text.toString())
            },
        )

        binding.btnShowMore.setOnClickListener {
            viewModel.toggleVisibilityExtraSettings()
        }

        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (viewModel.checkFields()) {
                viewModel.setImuConfig()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view reference so the binding is not held past the fragment's life.
        _binding = null
    }

    private fun inflateView(): View {
        _binding = DialogSelrivelSettingsImuWitmotionBinding.inflate(requireActivity().layoutInflater)

        return binding.root
    }

    private fun setObservables() {
        viewModel.uiState
            .onEach(::handleUiState)
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun handleUiState(state: SettingsImuWitmotionUiState) {
        // Each field is set only when its text differs, so the cursor is not reset and text
        // watchers do not loop back into the view model. The false flag stops the dropdown from
        // filtering or opening.
        if (binding.etBand.text.toString() != state.band.description) {
            binding.etBand.setText(state.band.description, false)
        }
        if (binding.etDataFrequency.text.toString() != state.frequency.description) {
            binding.etDataFrequency.setText(state.frequency.description, false)
        }
        if (binding.etKFilter.text.toString() != state.kFilterValue) {
            binding.etKFilter.setText(state.kFilterValue)
        }
        if (binding.etAccelerometerFilter.text.toString() != state.accelerometerFilterValue) {
            binding.etAccelerometerFilter.setText(state.accelerometerFilterValue)
        }
        // A null resolved text clears the error shown on the input layout.
        binding.tilKFilter.error = state.kFilterError.resolve(requireContext())
        binding.tilAccelerometerFilter.error = state.accelerometerFilterError.resolve(requireContext())

        if (state.isExtraSettingsVisible) {
            binding.tilKFilter.visibility = View.VISIBLE
            binding.tilAccelerometerFilter.visibility = View.VISIBLE
            binding.btnShowMore.setText(R.string.device_selrivel_device_settings_imu_plan_c_btn_hide)
        } else {
            binding.tilKFilter.visibility = View.GONE
            binding.tilAccelerometerFilter.visibility = View.GONE
            binding.btnShowMore.setText(R.string.device_selrivel_device_settings_imu_plan_c_btn_show)
        }

        // Only the first queued event is handled per state, then acknowledged by its uniqueId.
        val event = state.events.firstOrNull()
        if (event != null) {
            when (event) {
                is SettingsImuWitmotionEvent.DismissDialog -> {
                    dismiss()
                }

                is SettingsImuWitmotionEvent.Message -> {
                    Toast.makeText(
                        requireContext(),
                        event.message.resolve(context = requireContext()),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }

            viewModel.eventHandled(event.uniqueId)
        }
    }

    companion object {
        const val TAG = "SettingsImuWitmotionDialog"

        fun newInstance() = SettingsImuWitmotionDialog()
    }
}
