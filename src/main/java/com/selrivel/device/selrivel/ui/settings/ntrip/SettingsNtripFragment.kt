/*
 * Shows NTRIP settings as a two-column grid of items and drives it from the view model's UI state.
 * Binding, listeners and state collection are set up in that order when the view is created. Each
 * state shows or hides the sync dialog, hands the list to the adapter and acts on at most one
 * pending event, whose id then goes to eventHandled. The binding exists only between view creation
 * and onDestroyView.
 */
package com.selrivel.device.selrivel.ui.settings.ntrip

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrivel.core.ui.utils.SpaceItemDecoration
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsNtripBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.utils.ViewModelFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private const val SPAN_COUNT = 2

class SettingsNtripFragment :
    BaseSettingsFragment(R.layout.fragment_selrivel_settings_ntrip) {
    private val viewModel: SettingsNtripViewModel by viewModels { ViewModelFactory() }
    private val adapter = SettingsNtripAdapter()

    private var _binding: FragmentSelrivelSettingsNtripBinding? = null
    /**
     * Throws if read before initView or after onDestroyView, so only use it while the view exists.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first, because setListeners reads binding.
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsNtripBinding.bind(view)

        binding.recyclerView.apply {
            adapter = this@SettingsNtripFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
            addItemDecoration(SpaceItemDecoration(16, SPAN_COUNT))
            setHasFixedSize(true)
        }
    }

    private fun setListeners() {
        binding.fab.setOnClickListener {
        }
    }

    /**
     * Collection is tied to the view lifecycle: it pauses below STARTED and is cancelled with the
     * view.
     */
    private fun setObservables() {
        viewModel.uiState
            .onEach(::handleUiState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsNtripUiStates) = with(state) {
        if (state.isLoading) showSyncDialog() else hideSyncDialog()
        adapter.submitList(state.list)
        // Only the first queued event is handled per state, so a burst of events is worked through
        // one emission at a time.
        events.firstOrNull()?.let {
            when (it) {
                is SettingsNtripEvent.Message -> Toast.makeText(
                    requireContext(),
                    it.message.resolve(requireContext()),
                    Toast.LENGTH_LONG
                ).show()
                is SettingsNtripEvent.DeviceNotResponse -> {
                    navigateUp()
                }
                is SettingsNtripEvent.RebootDevice -> {
                    findNavController()
                        .navigate(R.id.action_global_rebootDialog)
                }
            }
            // Runs after every branch, including navigation, so the same event is not handled
            // again.
            viewModel.eventHandled(it.uniqueId)
        }
    }
}
