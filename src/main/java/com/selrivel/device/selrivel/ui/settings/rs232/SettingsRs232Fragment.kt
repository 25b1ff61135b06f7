/*
 * Renders a baud-rate settings screen and passes the user's actions to SettingsRs232ViewModel.
 * onViewCreated binds the view, wires the listeners, then starts collecting uiState. Each emitted
 * state sets the sync dialog, the Set button and the baud-rate field. It then handles at most one
 * pending event and acknowledges that event with eventHandled. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package com.selrivel.device.selrivel.ui.settings.rs232

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.core.extensions.hideKeyboard
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsRs232Binding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.utils.ViewModelFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsRs232Fragment :
    BaseSettingsFragment(R.layout.fragment_selrivel_settings_rs232) {

    private var _binding: FragmentSelrivelSettingsRs232Binding? = null
    private val viewModel by viewModels<SettingsRs232ViewModel> { ViewModelFactory() }
    /**
     * The !! throws if this is read before initView or after onDestroyView.
     */
    private val binding: FragmentSelrivelSettingsRs232Binding
        get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must run first, because both later calls read binding.
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any later read of binding throws.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsRs232Binding.bind(view)
    }

    private fun setListeners() = with(binding) {
        btnSet.setOnClickListener {
            requireActivity().hideKeyboard()
            viewModel.setRs232Settings()
        }
        // The position indexes the adapter list that getPopupAdapter builds from baudRateList, so
        // it follows that list's order.
        actvBaudRate.setOnItemClickListener { _, _, position, _ ->
            viewModel.changeBaudRate(position)
        }
    }

    private fun setObservables() {
        // flowWithLifecycle collects only while the view is at least STARTED. launchIn on the
        // view's scope cancels collection when the view is destroyed.
        viewModel.uiState
            .onEach { handleUiState(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(uiState: SettingsRs232UiStates) = uiState.run {
        if (isLoading) showSyncDialog() else hideSyncDialog()
        binding.btnSet.isEnabled = isButtonSetEnabled
        // The text and adapter are replaced on every emission, even when they have not changed.
        binding.actvBaudRate.setText(uiState.currentBaudRate)
        binding.actvBaudRate.setAdapter(getPopupAdapter(baudRateList))
        // Only the first queued event is handled per emission, and its uniqueId is passed to
        // eventHandled. With an empty list, nothing happens.
        events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsRs232Event.Message -> {
                    Toast.makeText(requireContext(), event.message.resolve(requireContext()), Toast.LENGTH_SHORT).show()
                }
                is SettingsRs232Event.DeviceNotResponse -> {
                    this@SettingsRs232Fragment.navigateUp()
                }
                is SettingsRs232Event.SetupSuccess -> {
                    showSuccessfulDialog()
                }
            }
            viewModel.eventHandled(event.uniqueId)
        }
    }

    private fun getPopupAdapter(items: List<String>): ArrayAdapter<String> =
        ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items)
}
