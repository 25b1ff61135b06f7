/*
 * Shows the dashboard as a wrapping grid of status cards: onViewCreated binds the layout, sets up
 * the RecyclerView, then collects the view model's list of item states and hands each list to the
 * adapter. The binding exists only between onViewCreated and onDestroyView, while the adapter
 * lives as long as the fragment.
 */
package com.selrivel.device.selrivel.ui.dashboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelDeviceDashboardBinding
import com.selrivel.device.selrivel.ui.dashboard.adapter.DashboardAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DashboardFragment : Fragment(R.layout.fragment_selrivel_device_dashboard) {

    private var _binding: FragmentSelrivelDeviceDashboardBinding? = null
    /**
     * Throws if read before initView or after onDestroyView, so use it only while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: DashboardViewModel by viewModels()
    private val adapter = DashboardAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelDeviceDashboardBinding.bind(view)
        initRecyclerView()
    }

    private fun initRecyclerView() = with(binding.recyclerView) {
        adapter = this@DashboardFragment.adapter
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            justifyContent = JustifyContent.CENTER
            alignItems = AlignItems.CENTER
            // Items flow left to right in rows, wrap onto a new line when full, and each line is
            // centered.
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }

        layoutManager = flexboxLayoutManager

        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = true
    }

    private fun setObservables() {
        viewModel.uiState
            .onEach { handleUiState(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: List<DashboardItemUiState>) {
        adapter.submitList(state)
    }

}
