/*
 * Binds a settings screen with one slider and two buttons to SettingsPowerwheelViewModel. Button
 * clicks and slider moves made by the user call view-model methods. Each uiState emission,
 * collected only while the view lifecycle is at least started, is rendered by handleUiState. That
 * method also shows pending events as toasts and acknowledges them by id.
 */
package com.selrivel.device.selrivel.ui.settings.powerwheel

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.selrivel.core.extensions.visibleIf
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsPowerwheelBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsPowerwheelFragment : BaseSettingsFragment(R.layout.fragment_selrivel_settings_powerwheel) {

    private var _binding: FragmentSelrivelSettingsPowerwheelBinding? = null
    /**
     * Non-null only between initView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: SettingsPowerwheelViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first, since the listeners and observers below read binding.
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cancelRequest()
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsPowerwheelBinding.bind(view)
    }

    private fun setListeners() = with(binding) {
        btnSet.setOnClickListener { viewModel.setParams() }
        btnSetDefault.setOnClickListener { viewModel.restoreDefaultSettings() }
        // Writes from handleUiState arrive with fromUser false and are skipped, so they do not
        // loop back to the view model.
        sSteeringOverride.addOnChangeListener { _, value, fromUser ->
            if (!fromUser) return@addOnChangeListener
            viewModel.changeSteeringOverride(value)
        }
    }

    private fun setObservables() {
        viewModel.uiState
            .onEach(::handleUiState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsPowerwheelUiStates) = with(binding) {
        sSteeringOverride.isEnabled = state.isViewsEnabled

        btnSet.isEnabled = state.isViewsEnabled
        btnSetDefault.isEnabled = state.isViewsEnabled

        groupValues.visibleIf(state.isValuesVisible)

        progressCircular.visibleIf(state.isLoading)

        // Skips redundant writes, so a state that echoes the user's drag leaves the slider
        // untouched.
        if (sSteeringOverride.value != state.steeringOverride) {
            sSteeringOverride.value = state.steeringOverride
        }
        // Truncates toward zero, so 5.9f shows as 5.
        tvSteeringOverrideValue.text = state.steeringOverride.toInt().toString()

        // Only the first event is shown per state; its uniqueId goes back through eventHandled so
        // the view model knows which one was consumed.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsPowerwheelEvent.Message -> Toast.makeText(
                    requireContext(), event.message.resolve(requireContext()), Toast.LENGTH_LONG
                ).show()
            }
            viewModel.eventHandled(event.uniqueId)
        }
    }
}
