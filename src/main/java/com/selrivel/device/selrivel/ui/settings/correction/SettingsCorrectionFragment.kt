/*
 * Lets the user choose where correction data comes from and applies the choice through the view
 * model. Button taps are forwarded to the view model, and each emitted state is fully re-rendered:
 * the sync dialog, whether the mixed option is shown, the checked button and the info text. After
 * a pending event is acted on, it is acknowledged by id.
 */
package com.selrivel.device.selrivel.ui.settings.correction

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsCorrectionBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.utils.ViewModelFactory
import com.selrivel.selrivel_sdk.model.RtcmSource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsCorrectionFragment :
    BaseSettingsFragment(R.layout.fragment_selrivel_settings_correction) {

    private var _binding: FragmentSelrivelSettingsCorrectionBinding? = null
    /**
     * Valid only between initView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentSelrivelSettingsCorrectionBinding get() = _binding!!

    private val viewModel: SettingsCorrectionViewModel by viewModels { ViewModelFactory() }

    /**
     * initView must run first, because the listeners and the observers both read binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; collection in the view
        // lifecycle scope is cancelled as well.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsCorrectionBinding.bind(view)
    }

    private fun setListeners() {
        binding.btnSet.setOnClickListener {
            // Only triggers the apply step; the selected source is already held by the view model
            // through changeRtcmSource.
            viewModel.setCorrectionSource()
        }

        // Fires on both check and uncheck, and also on the programmatic check() in handleUiState,
        // so the state's source can be echoed back to the view model.
        binding.tbCorrectionSource.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // Unknown ids are ignored.
                if (checkedId == binding.btnInternetSource.id) {
                    viewModel.changeRtcmSource(RtcmSource.NTRIP)
                } else if (checkedId == binding.btnRadioSource.id) {
                    viewModel.changeRtcmSource(RtcmSource.RADIO)
                } else if (checkedId == binding.btnMixedSource.id) {
                    viewModel.changeRtcmSource(RtcmSource.MIXED)
                }
            }
        }
    }

    /**
     * flowWithLifecycle pauses collection while the view is below STARTED and resumes it when the
     * view returns.
     */
    private fun setObservables() {
        // handle UiStates
        viewModel.uiState.onEach { handleUiState(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(uiStates: SettingsCorrectionUiStates) {
        uiStates.apply {
            if (isLoading) {
                showSyncDialog()
            } else {
                hideSyncDialog()
            }

            // The mixed option is hidden with GONE, so it takes no layout space.
            binding.btnMixedSource.visibility =  if (isShowMixedSource) View.VISIBLE else View.GONE

            // The when is an expression, so it must cover every RtcmSource value; adding a source
            // requires a new branch here.
            val checkedButtonId = when(correctionSource) {
                RtcmSource.NTRIP -> binding.btnInternetSource.id
                RtcmSource.RADIO -> binding.btnRadioSource.id
                RtcmSource.MIXED -> binding.btnMixedSource.id
            }

            // Checking only on a mismatch keeps the listener from firing again on every emission.
            if (binding.tbCorrectionSource.checkedButtonId != checkedButtonId) {
                binding.tbCorrectionSource.check(checkedButtonId)
            }

            // Holds a string resource id, which defaults to an empty string resource.
            binding.tvInfo.setText(correctionSourceInfo)

            // handle event
            events.firstOrNull()?.let { event ->
                when (event) {
                    is SettingsCorrectionEvent.Message -> {
                        // Only the first queued event is handled per emitted state; any others
                        // wait for later emissions.
                        Toast.makeText(
                            requireContext(),
                            event.message.resolve(requireContext()),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    SettingsCorrectionEvent.DeviceNotResponse -> {
                        // Leaves the screen when the device does not respond.
                        navigateUp()
                    }
                    SettingsCorrectionEvent.RebootDevice -> {
                        findNavController().navigate(
                            R.id.action_global_rebootDialog
                        )
                    }
                }
                // notify view model about handled event
                viewModel.eventHandled(event.uniqueId)
            }
        }
    }
}
