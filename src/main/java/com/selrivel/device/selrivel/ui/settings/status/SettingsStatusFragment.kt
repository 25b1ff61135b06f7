/*
 * Screen that lists status entries and reacts to one-shot events from SettingsStatusViewModel. The
 * binding is created in onViewCreated and cleared in onDestroyView. The ui state flow is collected
 * only while the view lifecycle is at least STARTED. Each emission replaces the list and consumes
 * at most one event, which is then reported back by id.
 */
package com.selrivel.device.selrivel.ui.settings.status

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsStatusBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.google.android.material.divider.MaterialDividerItemDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsStatusFragment : BaseSettingsFragment(R.layout.fragment_selrivel_settings_status) {

    private var _binding: FragmentSelrivelSettingsStatusBinding? = null
    /**
     * Throws if it is read before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<SettingsStatusViewModel>()
    /**
     * The adapter belongs to the fragment rather than the view, so it outlives view recreation and
     * is attached again in initRecyclerView.
     */
    private val adapter = SettingsStatusAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsStatusBinding.bind(view)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(
            MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL).apply {
                isLastItemDecorated = false
                // This inset is in pixels, so 64 is not scaled by screen density.
                dividerInsetEnd = 64
            }
        )
    }

    private fun setObservables() {
        viewModel.uiState.onEach {
            handleUiState(it)
        }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(uiStates: SettingsStatusUiStates) {
        adapter.submitList(uiStates.states)

        // Only the head of the event list is handled here, and any later events wait for a later
        // state emission.
        uiStates.events.firstOrNull()?.let { event ->
            when(event) {
                is SettingsStatusEvent.Message -> Toast.makeText(requireContext(), event.message.resolve(requireContext()), Toast.LENGTH_LONG).show()
                is SettingsStatusEvent.DeviceNotResponse -> {
                    navigateUp()
                }
            }

            // Reported by uniqueId so the view model can remove this particular event, and it is
            // not acted on again.
            viewModel.eventHandled(event.uniqueId)
        }
    }

}
