/*
 * Binds the ECU firmware update screen to its view model. Each emitted state is rendered into the
 * layout, and user taps (version pick, update, factory reset, web OTA, firmware info) go back to
 * the view model. The state flow is collected only while the view lifecycle is at least STARTED.
 * The binding exists only from onViewCreated to onDestroyView, so every binding access must happen
 * in that window. Events come from the state's events list: the first one is shown and then
 * reported back through eventHandled by its id.
 */
package com.selrivel.device.selrivel.ui.settings.update.ecu

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.selrivel.core.ToolboxApp
import com.selrivel.core.extensions.visibleIf
import com.selrivel.core.resources.R as CoreR
import com.selrivel.core.utils.asAndroidUri
import com.selrivel.data.model.FirmwarePack
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsUpdateEcuBinding
import com.selrivel.device.selrivel.ui.settings.firmware_info.SettingsUpdateInfoDialog
import com.selrivel.device.selrivel.ui.utils.viewModelCreator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsUpdateEcuFragment : Fragment(R.layout.fragment_selrivel_settings_update_ecu) {

    /**
     * Built lazily by viewModelCreator from the application instance and ToolboxApp's external
     * scope.
     */
    private val viewModel: SettingsUpdateEcuViewModel by viewModelCreator {
        SettingsUpdateEcuViewModel(
            ToolboxApp.instance as Application,
            ToolboxApp.externalScope,
        )
    }

    private var _binding: FragmentSelrivelSettingsUpdateEcuBinding? = null
    /**
     * Valid only between initView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Order matters: initView must set the binding before the listeners and observers touch it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsUpdateEcuBinding.bind(view)
    }

    private fun setListeners() = with(binding) {
        btnWebOta.setOnClickListener { redirectToOta() }
        btnUpdate.setOnClickListener { showFirmwareUpdateDialog() }
        btnBackFactory.setOnClickListener { showBackToFactoryDialog() }
        // Position indexes the adapter list, which handleUiState builds from versionPackList in
        // the same order.
        tvUpdateVersion.setOnItemClickListener { _, _, position, _ ->
            viewModel.onFirmwareSelected(position)
        }
        tilCurrentVersion.setEndIconOnClickListener {
            showDeviceFirmwareInfoDialog()
        }
    }

    private fun setObservables() {
        // onEach sits upstream of flowWithLifecycle, so handleUiState runs only for values
        // collected while the view is STARTED; collection ends with the view lifecycle scope.
        viewModel.uiState
            .onEach { state -> handleUiState(state) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Re-renders the whole screen from every state, and handles at most one event per call.
     */
    private fun handleUiState(state: SettingsUpdateEcuUiState) = with(binding) {
        etCurrentVersion.setText(state.deviceFirmwareVersionCode.resolve(requireContext()))

        // The dropdown's end icon becomes a spinner while the pack list loads and returns to the
        // arrow afterwards.
        tilUpdateVersion.endIconDrawable = if (state.isProgressFirmwarePackListVisible) {
            createIndeterminateDrawable()
        } else {
            ResourcesCompat.getDrawable(
                resources,
                CoreR.drawable.ic_24_arrow_drop_down,
                null
            )
        }
        // A fresh adapter is set on every state; items are version codes in versionPackList order,
        // which matches the position sent to onFirmwareSelected.
        tvUpdateVersion.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                state.versionPackList.map { it.versionCode }
            )
        )
        updateCurrentFirmware(state.currentFirmwarePack)
        btnUpdate.isEnabled = state.isButtonUpdateEnable
        btnWebOta.visibleIf(state.isButtonWebOtaVisible)
        btnBackFactory.visibleIf(state.isButtonFactoryVisible)

        // Flashing and progress
        progressIndicator.visibleIf(state.isProgressVisible)
        // Flashing progress and its status text share one flag, so they show and hide together.
        progressIndicatorFlashing.visibleIf(state.isProgressFlashingVisible)
        tvFlashingStatus.visibleIf(state.isProgressFlashingVisible)

        // Only the first pending event is handled here. For example, with [Message, UpdateFailed]
        // this call shows the toast and acknowledges Message; UpdateFailed waits for a later
        // state.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsUpdateEcuEvent.Message -> {
                    Toast.makeText(
                        requireContext(),
                        event.message.resolve(requireContext()),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                SettingsUpdateEcuEvent.UpdateSuccess -> showFirmwareUpdateSuccessDialog()
                SettingsUpdateEcuEvent.UpdateFailed -> showFirmwareUpdateFailedDialog()
            }
            // Without this acknowledgement, the same event would be shown again on every state
            // that still contains it.
            viewModel.eventHandled(event.uniqueId)
        }
    }

    /**
     * A null pack shows the no-updates text without the version prefix and clears the release
     * notes and version name.
     */
    private fun updateCurrentFirmware(firmwarePack: FirmwarePack?) = with(binding) {
        if (firmwarePack != null) {
            tilUpdateVersion.prefixText = getString(CoreR.string.version_short)
            // Passing false stops the AutoCompleteTextView from filtering its dropdown to the text
            // being set.
            tvUpdateVersion.setText(firmwarePack.versionCode.toString(), false)
            tvReleaseNotes.setText(firmwarePack.releaseNotes)
            tvFirmwareVersionNameValue.setText(firmwarePack.versionName)
        } else {
            tilUpdateVersion.prefixText = null
            tvUpdateVersion.setText(
                getString(R.string.device_selrivel_device_settings_update_no_updates),
                false
            )
            tvReleaseNotes.setText("")
            tvFirmwareVersionNameValue.setText("")
        }
    }

    /**
     * Does nothing when the view model returns no device URI; otherwise the URI opens in a Custom
     * Tab.
     */
    private fun redirectToOta() {
        val ota = viewModel.createDeviceUri()
        if (ota != null) {
            CustomTabsIntent.Builder().build()
                .launchUrl(requireContext(), ota.asAndroidUri())
        }
    }

    /**
     * The factory reset runs only after the user confirms; cancel closes the dialog without
     * calling the view model.
     */
    private fun showBackToFactoryDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(CoreR.string.firmware)
            .setMessage(R.string.device_selrivel_device_settings_update_factory_firmware_message)
            .setPositiveButton(CoreR.string.factory) { _, _ ->
                viewModel.backToFactory()
            }
            .setNegativeButton(CoreR.string.cancel, null)
            .show()
    }

    private fun showFirmwareUpdateDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(CoreR.string.firmware)
            .setMessage(R.string.device_selrivel_device_settings_update_new_firmware_message)
            .setPositiveButton(CoreR.string.update) { _, _ ->
                viewModel.updateFirmware()
            }
            .setNegativeButton(CoreR.string.cancel, null)
            .show()
    }

    private fun showFirmwareUpdateSuccessDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(CoreR.string.firmware)
            .setMessage(R.string.device_selrivel_device_settings_update_flashing_success)
            .setCancelable(false)
            .setPositiveButton(CoreR.string.ok, null)
            .show()
    }

    /**
     * Unlike the success dialog, OK here navigates to the reboot dialog while cancel skips that
     * step; setCancelable(false) prevents dismissal by back press or by tapping outside.
     */
    private fun showFirmwareUpdateFailedDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(CoreR.string.firmware)
            .setMessage(R.string.device_selrivel_device_settings_update_flashing_error)
            .setCancelable(false)
            .setPositiveButton(CoreR.string.ok) { _, _ ->
                findNavController().navigate(R.id.action_global_rebootDialog)
            }
            .setNegativeButton(CoreR.string.cancel, null)
            .show()
    }

    /**
     * Reads the latest state snapshot directly instead of waiting for collection, so the dialog
     * shows whatever name that state holds.
     */
    private fun showDeviceFirmwareInfoDialog() {
        val deviceFirmwareVersionName =
            viewModel.uiState.value.deviceFirmwareVersionName

        SettingsUpdateInfoDialog.newInstance(
            deviceFirmwareVersionName.resolve(requireContext()).toString()
        ).show(
            childFragmentManager,
            "SettingsFirmwareInfoDialog"
        )
    }

    /**
     * Builds an extra-small circular indeterminate spinner that fits the text field's end-icon
     * slot.
     */
    private fun createIndeterminateDrawable(): Drawable {
        val spec = CircularProgressIndicatorSpec(
            requireContext(), null,
            0,
            com.google.android.material.R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall
        )
        return IndeterminateDrawable.createCircularDrawable(requireContext(), spec)
    }
}
