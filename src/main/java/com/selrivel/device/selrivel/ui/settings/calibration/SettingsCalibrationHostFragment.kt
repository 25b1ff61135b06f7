/*
 * Hosts the calibration pages in a tabbed ViewPager2 and swaps between a loading indicator and the
 * pages based on view-model state. onViewCreated binds the layout first, then collects showImuPage
 * only while the view lifecycle is active. Each state either shows progress or rebuilds the
 * adapter and tab titles, passing the IMU flag to the adapter. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package com.selrivel.device.selrivel.ui.settings.calibration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.core.extensions.invisible
import com.selrivel.core.extensions.visibleIf
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsCalibrationHostBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SettingsCalibrationHostFragment :
    Fragment(R.layout.fragment_selrivel_settings_calibration_host) {

    private val viewModel by viewModels<SettingsCalibrationHostViewModel>()

    private var _binding: FragmentSelrivelSettingsCalibrationHostBinding? = null
    /**
     * Throws if read before initView binds it or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * initView must run first, because state emissions touch the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being retained.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsCalibrationHostBinding.bind(view)
    }

    private fun setObservables() {
        // Tied to viewLifecycleOwner, so collection stops when the view is destroyed rather than
        // the fragment.
        viewModel.showImuPage.onEach { state ->
            updateViewPager(state)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateViewPager(state: SettingsCalibrationHostUiState) = binding.apply {
        viewPager.visibleIf(!state.isLoading)
        progressIndicator.visibleIf(state.isLoading)
        if (state.isLoading) {
            tabLayout.invisible()
        } else {
            // A fresh adapter is set on every non-loading emission, so the pages are recreated
            // each time.
            viewPager.adapter =
                SettingsCalibrationHostFragmentStateAdapter(this@SettingsCalibrationHostFragment, state.isShowImu)
            tabLayout.visibleIf(state.isShowImu)
            // Swiping is off, so pages change only through tab taps.
            viewPager.isUserInputEnabled = false
            // Titles exist only for positions 0 to 2; any other position keeps a blank tab.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> {
                        tab.text = getString(R.string.device_selrivel_device_settings_calibration_tab_tilt)
                    }
                    1 -> {
                        tab.text = getString(R.string.device_selrivel_device_settings_calibration_tab_heading)
                    }
                    2 -> {
                        tab.text = getString(R.string.device_selrivel_device_settings_calibration_tab_wheel_angle)
                    }
                }
            }.attach()
        }
    }
}
