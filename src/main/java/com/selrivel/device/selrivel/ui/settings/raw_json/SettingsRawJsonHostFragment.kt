/*
 * Hosts a two-tab pager, labelling the tabs GET and PUT by position. The binding exists only
 * between onViewCreated and onDestroyView. The pages themselves come from the state adapter, which
 * is given this fragment.
 */
package com.selrivel.device.selrivel.ui.settings.raw_json

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsRawJsonHostBinding
import com.google.android.material.tabs.TabLayoutMediator

class SettingsRawJsonHostFragment : Fragment(R.layout.fragment_selrivel_settings_raw_json_host) {

    private var binding: FragmentSelrivelSettingsRawJsonHostBinding? = null
    /**
     * Throws IllegalStateException if it is read before initView or after onDestroyView.
     */
    private val bind get() = checkNotNull(binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the binding does not hold the destroyed view.
        binding = null
    }

    private fun initView(view: View) {
        binding = FragmentSelrivelSettingsRawJsonHostBinding.bind(view)

        with(bind) {
            viewPager.adapter = SettingsRawJsonHostFragmentStateAdapter(this@SettingsRawJsonHostFragment)

            // Positions other than 0 and 1 are left without a label.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                when (position) {
                    0 -> tab.text = "GET"
                    1 -> tab.text = "PUT"
                }
            }.attach()
        }
    }
}
