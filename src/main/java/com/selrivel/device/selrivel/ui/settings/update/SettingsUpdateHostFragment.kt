/*
 * Hosts a pager of update pages with tabs, driven by the view model's showImuPage state flow.
 * onViewCreated binds the layout and then collects that flow while the view lifecycle is at least
 * started. Each emission either shows a progress indicator or shows the pager. The adapter and tab
 * mediator are rebuilt only when the IMU flag changes. onDestroyView detaches the mediator and
 * clears the binding and the cached flag, so a recreated view builds everything again.
 */
package com.selrivel.device.selrivel.ui.settings.update

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.core.extensions.invisible
import com.selrivel.core.extensions.visibleIf
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsUpdateHostBinding
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsUpdateHostFragment : Fragment(R.layout.fragment_selrivel_settings_update_host) {

    private val viewModel: SettingsUpdateHostViewModel by viewModels()

    private var _binding: FragmentSelrivelSettingsUpdateHostBinding? = null
    /**
     * Throws if read before initView binds the layout or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Holds the IMU flag the current adapter was built with; it is null whenever the view has no
     * adapter yet.
     */
    private var shownImu: Boolean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first stops the mediator from keeping listeners on the tab layout and pager of
        // the destroyed view.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        shownImu = null
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsUpdateHostBinding.bind(view)
    }

    private fun setObservables() {
        viewModel.showImuPage.onEach {
            updateViewPager(it)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateViewPager(state: SettingsUpdateHostUiState) {
        with(binding) {
            viewPager.visibleIf(!state.isLoading)
            progressIndicator.visibleIf(state.isLoading)

            if (state.isLoading) {
                tabLayout.invisible()
            } else {
                // A new adapter is built when there is none yet or isShowImu changes, so the page
                // count always matches isShowImu.
                if (viewPager.adapter == null || shownImu != state.isShowImu) {
                    // The old mediator is tied to the previous adapter, so it is dropped here and
                    // recreated below for the new one.
                    tabLayoutMediator?.detach()
                    tabLayoutMediator = null
                    shownImu = state.isShowImu
                    viewPager.adapter = SettingsUpdateHostFragmentStateAdapter(
                        this@SettingsUpdateHostFragment,
                        state.isShowImu
                    )
                }
                tabLayout.visibleIf(state.isShowImu)
                // Swiping is off, so pages change only when a tab is tapped.
                viewPager.isUserInputEnabled = false

                // The Elvis operator keeps the attached mediator while the flag is unchanged; a
                // new one is built and attached only after the reset above.
                tabLayoutMediator = tabLayoutMediator ?: TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                    if (position == FIRST_PAGE_INDEX) {
                        tab.text =
                            getString(R.string.device_selrivel_device_settings_update_tab_main_controller)

                    } else if (position == SECOND_PAGE_INDEX) {
                        tab.text =
                            getString(R.string.device_selrivel_device_settings_update_tab_tilt_sensor)
                    }
                }.also { it.attach() }
            }
        }
    }

    companion object {
        private const val FIRST_PAGE_INDEX = 0
        private const val SECOND_PAGE_INDEX = 1
    }
}
