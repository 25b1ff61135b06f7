/*
 * Binds the wheel calibration layout when the view is created, then collects the view model's UI
 * state during the view lifecycle. Each state shows or hides the sync dialog according to
 * isLoading. It then takes the first pending event, shows a toast or navigates up, and reports
 * that event as handled. The binding exists only between onViewCreated and onDestroyView.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.wheel

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsCalibrationWheelBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// todo: implement
class SettingsWheelCalibrationFragment :
    BaseSettingsFragment(R.layout.fragment_selrivel_settings_calibration_wheel) {

    private var _binding: FragmentSelrivelSettingsCalibrationWheelBinding? = null
    /**
     * Reading this before initView or after onDestroyView throws, so use it only while the view
     * exists.
     */
    private val binding: FragmentSelrivelSettingsCalibrationWheelBinding
        get() = _binding!!

    private val viewModel: SettingsWheelCalibrationViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; collection ends with the view lifecycle scope.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsCalibrationWheelBinding.bind(view)
    }

    private fun setListeners() = binding.run {
        btnLeftAngle.setOnClickListener {

        }
        btnRightAngle.setOnClickListener {

        }
        btnCalibrate.setOnClickListener {

        }
    }

    private fun setObservables() {
        // flowWithLifecycle defaults to STARTED, so states are not handled while the view is
        // stopped.
        viewModel.uiState
            .onEach { handleUiState(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsWheelCalibrationStates) {
        when {
            state.isLoading -> showSyncDialog()
            else -> hideSyncDialog()
        }

        binding.run {

        }

        // Handle events
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsWheelCalibrationEvent.Message -> Toast.makeText(
                    requireContext(),
                    event.message.resolve(requireContext()),
                    Toast.LENGTH_SHORT
                ).show()

                is SettingsWheelCalibrationEvent.DeviceNotResponse -> {
                    navigateUp()
                }
            }

            // Only one event is handled per state; acknowledging it by uniqueId lets a later state
            // expose the next one.
            viewModel.eventHandled(event.uniqueId)
        }
    }
}
