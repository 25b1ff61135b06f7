/*
 * Shows the IMU firmware update screen by drawing one state object from SettingsUpdateImuViewModel
 * and sending user actions back to it. The view binding is created in onViewCreated and cleared in
 * onDestroyView, so the binding can only be used between those two callbacks. Each state emission
 * redraws all widgets and handles at most one pending event, which is then reported back through
 * eventHandled. Choosing a firmware version, flashing it and building the web OTA link are all
 * done by the view model. The fragment itself only shows toasts and dialogs and navigates to the
 * reboot dialog.
 */
package com.selrivel.device.selrivel.ui.settings.update.imu

import android.app.Application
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
import com.selrivel.core.utils.asAndroidUri
import com.selrivel.data.model.FirmwarePack
import com.selrivel.device.selrivel.R
import com.selrivel.core.resources.R as CoreR
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsUpdateImuBinding
import com.selrivel.device.selrivel.ui.settings.firmware_info.SettingsUpdateInfoDialog
import com.selrivel.device.selrivel.ui.utils.viewModelCreator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsUpdateImuFragment : Fragment(R.layout.fragment_selrivel_settings_update_imu) {

    /**
     * Created lazily through viewModelCreator, with the ToolboxApp application and its
     * externalScope passed to the constructor.
     */
    private val viewModel: SettingsUpdateImuViewModel by viewModelCreator {
        SettingsUpdateImuViewModel(ToolboxApp.instance as Application, ToolboxApp.externalScope)
    }

    private var _binding: FragmentSelrivelSettingsUpdateImuBinding? = null
    /**
     * Non-null accessor. It throws if used before initView runs or after onDestroyView clears the
     * backing field.
     */
    private val binding get() = _binding!!

    /**
     * The order matters: initView must create the binding first, because setListeners and
     * setObservables both read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the field drops the reference to the destroyed views, because the fragment
        // instance can outlive its view, for example while it sits on the back stack.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsUpdateImuBinding.bind(view)
    }

    private fun setListeners() {
        binding.btnWebOta.setOnClickListener { redirectToOta() }
        binding.btnUpdate.setOnClickListener { showFirmwareUpdateDialog() }
        // The position indexes the adapter list, which is built from state.versionPackList in the
        // same order, so the view model gets an index into that list.
        binding.tvUpdateVersion.setOnItemClickListener { _, _, position, _ ->
            viewModel.onFirmwareSelected(position)
        }
        binding.tilCurrentVersion.setEndIconOnClickListener { showDeviceFirmwareInfoDialog() }
    }

    private fun setObservables() {
        // flowWithLifecycle is tied to the view lifecycle, so collection stops when the view falls
        // below STARTED and starts again on return. This keeps handleUiState from running after
        // the binding is cleared.
        viewModel.uiState
            .onEach { handleUiState(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsUpdateImuUiState) {
        binding.etCurrentVersion.setText(state.deviceFirmwareVersionCode.resolve(requireContext()))

        // While the pack list is loading, a small spinner replaces the dropdown arrow in the
        // end-icon slot.
        binding.tilUpdateVersion.endIconDrawable = if (state.isProgressFirmwarePackListVisible) {
            createIndeterminateDrawable()
        } else {
            ResourcesCompat.getDrawable(resources, CoreR.drawable.ic_24_arrow_drop_down, null)
        }

        // The adapter is rebuilt on every emission and lists only the version codes, in
        // versionPackList order.
        binding.tvUpdateVersion.setAdapter(
            ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                state.versionPackList.map { it.versionCode }
            )
        )

        updateCurrentFirmware(state.currentFirmwarePack)

        binding.btnUpdate.isEnabled = state.isButtonUpdateEnable
        binding.btnWebOta.visibleIf(state.isButtonWebOtaVisible)

        binding.progressIndicator.visibleIf(state.isProgressVisible)
        binding.progressIndicatorFlashing.visibleIf(state.isProgressFlashingVisible)
        binding.tvFlashingStatus.visibleIf(state.isProgressFlashingVisible)

        // Only the first event in the list is acted on per emission. Its uniqueId goes back
        // through eventHandled, and any later events wait for a following emission.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsUpdateImuEvent.Message -> {
                    Toast.makeText(requireContext(), event.message.resolve(requireContext()), Toast.LENGTH_SHORT).show()
                }
                is SettingsUpdateImuEvent.UpdateSuccess -> {
                    showFirmwareUpdateSuccessDialog()
                }
                is SettingsUpdateImuEvent.UpdateFailed -> {
                    showFirmwareUpdateFailedDialog()
                }
            }
            viewModel.eventHandled(event.uniqueId)
        }
    }

    private fun updateCurrentFirmware(firmwarePack: FirmwarePack?) {
        if (firmwarePack != null) {
            binding.tilUpdateVersion.prefixText = getString(CoreR.string.version_short)
            // Passing false as the filter argument keeps the dropdown from filtering, so the full
            // version list stays available after the text is set.
            binding.tvUpdateVersion.setText(firmwarePack.versionCode.toString(), false)
            binding.tvReleaseNotes.setText(firmwarePack.releaseNotes)
            binding.tvFirmwareVersionNameValue.setText(firmwarePack.versionName)
        } else {
            // The prefix is removed so that the no-updates message is not shown with a version
            // prefix in front of it.
            binding.tilUpdateVersion.prefixText = null
            binding.tvUpdateVersion.setText(
                getString(R.string.device_selrivel_device_settings_update_no_updates),
                false
            )
            binding.tvReleaseNotes.setText("")
            binding.tvFirmwareVersionNameValue.setText("")
        }
    }

    private fun redirectToOta() {
        // If createDeviceImuUri returns null, the tap does nothing.
        viewModel.createDeviceImuUri()?.let { imuUri ->
            CustomTabsIntent.Builder()
                .build()
                .launchUrl(requireContext(), imuUri.asAndroidUri())
        }
    }

    private fun showFirmwareUpdateDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(CoreR.string.firmware)
            .setMessage(R.string.device_selrivel_device_settings_update_new_firmware_message)
            .setPositiveButton(CoreR.string.update) { _, _ -> viewModel.updateFirmware() }
            .setNegativeButton(CoreR.string.cancel, null)
            .show()
    }

    private fun showFirmwareUpdateSuccessDialog() {
        // The dialog cannot be cancelled, so the user has to press OK, which opens the reboot
        // dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(CoreR.string.firmware)
            .setMessage(R.string.device_selrivel_device_settings_update_flashing_success_and_reboot)
            .setCancelable(false)
            .setPositiveButton(CoreR.string.ok) { _, _ ->
                findNavController().navigate(R.id.action_global_rebootDialog)
            }
            .show()
    }

    private fun showFirmwareUpdateFailedDialog() {
        // A failed flash also leads to the reboot dialog on OK. Cancel just closes the dialog
        // without navigating.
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

    private fun showDeviceFirmwareInfoDialog() {
        // The current value is read directly from uiState, so the dialog shows whatever version
        // name the last state held.
        val firmwareInfo = viewModel.uiState.value.deviceFirmwareVersionName.resolve(
            requireContext()
        )

        val dialog = SettingsUpdateInfoDialog.newInstance(firmwareInfo.toString())

        dialog.show(childFragmentManager, "SettingsFirmwareInfoDialog")
    }

    private fun createIndeterminateDrawable(): Drawable {
        // The extra-small style makes the spinner fit the text field's end-icon slot. With null
        // attributes and a defStyleAttr of 0, its look comes only from the given style resource.
        val spec = CircularProgressIndicatorSpec(
            requireContext(),
            null,
            0,
            com.google.android.material.R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall
        )

        return IndeterminateDrawable.createCircularDrawable(requireContext(), spec)
    }
}
