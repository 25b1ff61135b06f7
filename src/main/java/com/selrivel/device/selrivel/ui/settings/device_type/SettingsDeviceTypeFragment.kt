/*
 * Lets the user pick one of two device types with a toggle group and, after a warning dialog is
 * confirmed, asks the view model to apply it. Button checks go to changeDeviceType. The view
 * model's uiState is collected while the view lifecycle is active, and each state drives the sync
 * dialog, the checked button and at most one pending event. After an event is acted on, its id
 * goes back through eventHandled. The binding exists only between onViewCreated and onDestroyView.
 */
package com.selrivel.device.selrivel.ui.settings.device_type

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selrivel.core.extensions.hideKeyboard
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsDeviceTypeBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.model.DeviceType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsDeviceTypeFragment : BaseSettingsFragment(R.layout.fragment_selrivel_settings_device_type) {

    private var _binding: FragmentSelrivelSettingsDeviceTypeBinding? = null
    /**
     * Throws if read before initView or after onDestroyView, so only view-lifecycle code may use
     * it.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<SettingsDeviceTypeViewModel>()

    /**
     * The binding must be set before listeners and observers touch it, so initView runs first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsDeviceTypeBinding.bind(view)
    }

    private fun setListeners() {
        with(binding) {
            btnSet.setOnClickListener {
                requireActivity().hideKeyboard()
                approveSetupDialog()
            }
            // Only the newly checked button is acted on, and unchecks are ignored.
            tbDeviceType.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    when (checkedId) {
                        btnTypeDualKit.id -> viewModel.changeDeviceType(DeviceType.MOVING_ROVER)
                        btnTypePowersteer.id -> viewModel.changeDeviceType(DeviceType.POWERSTEER)
                    }
                }
            }
        }
    }

    /**
     * Because onEach comes before flowWithLifecycle, states are handled only while the view
     * lifecycle is at least STARTED.
     */
    private fun setObservables() {
        viewModel.uiState
            .onEach { handleUiState(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsDeviceTypeUiStates) {
        if (state.isLoading) showSyncDialog()
        else hideSyncDialog()

        // Any other type, such as the default ROVER, leaves no button checked.
        when (state.deviceType) {
            DeviceType.MOVING_ROVER -> binding.tbDeviceType.check(binding.btnTypeDualKit.id)
            DeviceType.POWERSTEER -> binding.tbDeviceType.check(binding.btnTypePowersteer.id)
            else -> binding.tbDeviceType.clearChecked()
        }

        // Only the oldest queued event is handled per state, and later ones wait for a following
        // emission.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsDeviceTypeEvent.Message -> Toast.makeText(requireContext(), event.message.resolve(requireContext()), Toast.LENGTH_SHORT).show()
                is SettingsDeviceTypeEvent.DeviceNotResponse -> navigateUp()
                is SettingsDeviceTypeEvent.RebootDevice -> findNavController().navigate(R.id.action_global_rebootDialog)
            }
            // Passes the id back so the view model can remove this event from the queue.
            viewModel.eventHandled(event.uniqueId)
        }
    }

    /**
     * Cancel only closes the dialog, and parameters are sent only on OK.
     */
    private fun approveSetupDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.device_selrivel_device_settings_operator_approve_dialog_title)
            .setIcon(com.selrivel.core.resources.R.drawable.ic_24_warning_amber)
            .setMessage(R.string.device_selrivel_device_settings_operator_approve_dialog_message)
            .setPositiveButton(com.selrivel.core.resources.R.string.ok) { _, _ -> viewModel.setDeviceParameters() }
            .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
            .show()
    }
}
