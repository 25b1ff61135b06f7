/*
 * Radio settings screen that binds its layout and renders SettingsRadioViewModel's state flow.
 * Each emitted state toggles the sync dialog and then handles the first pending event, either
 * showing a toast or navigating up. It reports that event back by id so the view model drops it.
 * Collection follows the view lifecycle, and the binding exists only between onViewCreated and
 * onDestroyView.
 */
package com.selrivel.device.selrivel.ui.settings.radio

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsRadioBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsRadioFragment : BaseSettingsFragment(R.layout.fragment_selrivel_settings_radio) {

    private var _binding: FragmentSelrivelSettingsRadioBinding? = null
    private val binding get() = _binding!!

    private val viewModel: SettingsRadioViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must run first because the later steps read binding.
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsRadioBinding.bind(view)
    }

    private fun setListeners() {
        binding.btnSet.setOnClickListener {

        }
    }

    private fun setObservables() {
        viewModel.uiState
            .onEach { (handleUiState(it)) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsRadioUiStates) {
        if (state.isLoading) showSyncDialog() else hideSyncDialog()

        binding.run {

        }

        // Only one event is handled per emission; eventHandled changes the state, which emits
        // again with the next event.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsRadioEvent.Message -> {
                    Toast.makeText(requireContext(), event.message.resolve(requireContext()), Toast.LENGTH_LONG).show()
                }
                is SettingsRadioEvent.DeviceNotResponse -> {
                    navigateUp()
                }
            }
            viewModel.eventHandled(event.uniqueId)
        }

    }
}
