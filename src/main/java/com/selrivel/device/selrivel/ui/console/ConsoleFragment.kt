/*
 * Shows a live list of raw NMEA lines with a switch for auto-scrolling and a button to start or
 * stop the stream. Switch, scroll and button events go to the view model, which holds a single
 * state. The fragment collects that state only while its view is at least started and redraws the
 * list, switch and button from each emission. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package com.selrivel.device.selrivel.ui.console

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelConsoleBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ConsoleFragment : Fragment(R.layout.fragment_selrivel_console) {

    private var _binding: FragmentSelrivelConsoleBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is non-null only from initView
     * until onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<ConsoleViewModel>()
    private val adapter = ConsoleAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first: the listener and observer setup below both read the binding that
        // initView creates.
        initView(view)
        setListeners()
        setObservables()
    }

    private fun setListeners() {
        // This also fires when handleUiState sets the switch from state, but it writes back the
        // same value, and the StateFlow does not emit an equal state again.
        binding.switchScrollDown.setOnCheckedChangeListener { _, isChecked ->
            viewModel.switchChange(isChecked)
        }
        binding.btnToggleLog.setOnClickListener {
            viewModel.toggleStream()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The configuration check keeps the stream running across a rotation, where the ViewModel
     * outlives this fragment instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stops the NMEA collection when the fragment itself goes away, not only when the
        // ViewModel is cleared.
        if (activity?.isChangingConfigurations != true) viewModel.cancelRequest()
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelConsoleBinding.bind(view)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            adapter = this@ConsoleFragment.adapter
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // dy is in pixels for this callback, so only a single upward move of more than 150
                // pixels counts; slow dragging may never trigger it.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // A noticeable upward scroll turns auto-scrolling off
                    if (dy < -150) {
                        viewModel.switchChange(false)
                    }
                }
            })
        }
    }

    private fun setObservables() {
        viewModel.uiState.onEach { state ->
            handleUiState(state)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: ConsoleUiState) {
        adapter.submitList(state.logs)
        // Only writes when the value differs, so the switch's listener is not re-fired on every
        // log line.
        if (binding.switchScrollDown.isChecked != state.isScrollDown) {
            binding.switchScrollDown.isChecked = state.isScrollDown
        }
        // Runs on every emission while auto-scroll is on, including emissions that only changed
        // the button state.
        if (state.isScrollDown) binding.recyclerView.smoothScrollToPosition(adapter.itemCount)

        if (state.isStreamPlaying) {
            binding.btnToggleLog.setText(com.selrivel.core.resources.R.string.stop)
        } else {
            binding.btnToggleLog.setText(com.selrivel.core.resources.R.string.start)
        }
    }
}
