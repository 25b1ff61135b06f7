/*
 * Displays the tilt calibration screen by binding the view, sending its three button presses to
 * SettingsTiltCalibrationViewModel and redrawing from each emitted state. States flow through
 * handleUiState, which sets the loading dialog, button enablement, status text and colour, and the
 * three offsets. From each state's events list it takes only the first event, acts on it, then
 * reports its uniqueId back through eventHandled. initView must run before the other setup calls
 * because they all read binding.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.tilt

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.selrivel.core.resources.R as CoreR
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsCalibrationTiltBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsTiltCalibrationFragment :
    BaseSettingsFragment(R.layout.fragment_selrivel_settings_calibration_tilt) {

    private val viewModel: SettingsTiltCalibrationViewModel by viewModels()

    private var _binding: FragmentSelrivelSettingsCalibrationTiltBinding? = null
    /**
     * Throws if read before initView or after onDestroyView, so binding is only valid while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Collection of uiState is launched in the view lifecycle scope, so it stops with the view
        // and never reaches the cleared binding.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsCalibrationTiltBinding.bind(view)
    }

    private fun setListeners() {
        binding.btnStep1.setOnClickListener { viewModel.startStep1() }
        binding.btnStep2.setOnClickListener { viewModel.startStep2() }
        binding.btnStop.setOnClickListener { viewModel.stopCalibration() }
    }

    private fun setObservables() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, its
        // default.
        viewModel.uiState.onEach { state ->
            handleUiState(state)
        }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsTiltCalibrationStates) {
        if (state.isLoading) showSyncDialog() else hideSyncDialog()

        binding.btnStep1.isEnabled = state.isButtonStep1Enable
        binding.btnStep2.isEnabled = state.isButtonStep2Enable
        binding.btnStop.isEnabled = state.isButtonStopEnable

        binding.tvCalibrationStatusValue.text = state.calibrationStatus.resolve(requireContext())
        // calibrationTextColor is a colour resource ID, resolved without a theme and applied as
        // the background of the status text.
        binding.tvCalibrationStatusValue.setBackgroundColor(
            ResourcesCompat.getColor(
                resources,
                state.calibrationTextColor,
                null
            )
        )

        // Each offset is formatted with the shared degree string resource.
        binding.tvOffsetPitchValue.text =
            getString(CoreR.string.dimension_degree_value, state.offsetPitchValue)
        binding.tvOffsetRollValue.text =
            getString(CoreR.string.dimension_degree_value, state.offsetRollValue)
        binding.tvOffsetYawValue.text =
            getString(CoreR.string.dimension_degree_value, state.offsetYawValue)

        // Handle one pending event per state update, then acknowledge it
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsTiltCalibrationEvent.Message -> {
                    Toast.makeText(
                        requireContext(),
                        event.message.resolve(requireContext()),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is SettingsTiltCalibrationEvent.DeviceNotResponse -> {
                    // A non-responding device ends the screen by navigating up.
                    navigateUp()
                }
            }

            // Only the first event is handled per state, so any further events wait for later
            // state emissions.
            viewModel.eventHandled(event.uniqueId)
        }
    }
}
