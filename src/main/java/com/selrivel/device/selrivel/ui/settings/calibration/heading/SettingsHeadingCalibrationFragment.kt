/*
 * Drives a heading calibration screen: it binds the layout, sends Start and Check button taps to
 * the view model, and renders each emitted state. Each state shows or hides the sync dialog,
 * writes the speed text and acts on at most one pending event. That event is then reported back by
 * its id. The binding exists only between onViewCreated and onDestroyView.
 */
package com.selrivel.device.selrivel.ui.settings.calibration.heading

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsCalibrationHeadingBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsHeadingCalibrationFragment :
    BaseSettingsFragment(R.layout.fragment_selrivel_settings_calibration_heading) {

    private var _binding: FragmentSelrivelSettingsCalibrationHeadingBinding? = null
    /**
     * Throws when read outside the view's lifetime, because _binding is null before initView and
     * after onDestroyView.
     */
    private val binding: FragmentSelrivelSettingsCalibrationHeadingBinding
        get() = _binding!!

    private val viewModel: SettingsHeadingCalibrationViewModel by viewModels()

    /**
     * initView must run first, since setListeners and setObservables both read binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view, because the
        // fragment can outlive it.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsCalibrationHeadingBinding.bind(view)
    }

    private fun setListeners() {
        binding.btnStart.setOnClickListener { viewModel.startCalibration() }
        binding.btnCheck.setOnClickListener { viewModel.checkCalibrationStatus() }
    }

    private fun setObservables() {
        // Collection pauses while the view lifecycle is below STARTED and is cancelled with the
        // view's lifecycleScope.
        viewModel.uiState.onEach(::handleUiState).flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsHeadingCalibrationStates) {
        if (state.isLoading) {
            showSyncDialog()
        } else {
            hideSyncDialog()
        }

        with(binding) {
            tvSpeedValue.text = state.speed
        }

        // Only the head of the event list is acted on per state, and any others wait for a later
        // emission.
        state.events.firstOrNull().let { event ->
            when (event) {
                is SettingsHeadingCalibrationEvent.Message -> {
                    Toast.makeText(
                        requireContext(), event.message.resolve(requireContext()),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is SettingsHeadingCalibrationEvent.DeviceNotResponse -> {
                    navigateUp()
                }

                null -> {}
            }

            // Acknowledging after acting means each shown event is reported once by its uniqueId.
            event?.also { viewModel.eventHandled(it.uniqueId) }
        }

    }
}
