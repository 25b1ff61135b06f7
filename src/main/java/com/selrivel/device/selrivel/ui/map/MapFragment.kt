/*
 * Shows the map screen, binds its layout view and collects the view model's state while the view
 * lifecycle is at least started. Each state emission handles only the first queued event, then
 * reports its id back so the view model drops it and emits again, draining the queue one event per
 * emission.
 */
package com.selrivel.device.selrivel.ui.map

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelMapBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MapFragment : Fragment(R.layout.fragment_selrivel_map) {
    private val viewModel: MapViewModel by viewModels()

    private var _binding: FragmentSelrivelMapBinding? = null
    /**
     * Non-null only between onViewCreated and onDestroyView; reading it outside that window
     * throws.
     */
    private val binding: FragmentSelrivelMapBinding get() = _binding!!


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    private fun initView(root: View) {
        _binding = FragmentSelrivelMapBinding.bind(root)
    }

    private fun setListeners() {
        with(binding) {
        }
    }

    private fun setObservables() {
        viewModel
            .uiState
            .onEach(::handleUiState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(uiState: MapUiStates): Unit = with(binding) {

        uiState.events.firstOrNull()?.let { event ->

            when (event) {
                is MapEvent.Message -> {
                    Toast.makeText(
                        requireContext(),
                        event.message.resolve(requireContext()),
                        Toast.LENGTH_LONG,
                    ).show()
                }
                is MapEvent.DeviceNotResponse -> {

                }
            }

            // Called for every event type, including ones with no visible action, so none blocks
            // the queue.
            viewModel.eventHandled(event.uniqueId)
        }
    }
}
