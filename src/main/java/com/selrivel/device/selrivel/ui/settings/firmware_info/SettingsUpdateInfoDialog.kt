/*
 * Builds a Material alert dialog that shows firmware version details and the device ID and type
 * name. The version string comes from the fragment arguments and is parsed with FirmwareVersion.
 * The device values come from SettingsUpdateInfoViewModel LiveData. The view is inflated while the
 * dialog is built, but it is filled and observed only when the dialog is first shown.
 */
package com.selrivel.device.selrivel.ui.settings.firmware_info

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.DialogSelrivelSettingsFirmwareInfoBinding
import com.selrivel.model.FirmwareVersion
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SettingsUpdateInfoDialog : DialogFragment() {

    private val viewModel : SettingsUpdateInfoViewModel by viewModels()

    private var _binding: DialogSelrivelSettingsFirmwareInfoBinding? = null
    /**
     * Throws if read before inflateView runs or after onDestroy clears the backing field.
     */
    private val binding get() = _binding!!

    /**
     * If the argument is missing, an empty string is passed on to FirmwareVersion.parse.
     */
    private val firmwareVersion get() = requireArguments().getString(ARG_FIRMWARE_VERSION) ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.device_selrivel_device_settings_update_dialog_title)
            .setIcon(com.selrivel.core.resources.R.drawable.ic_24_firmware)
            .setView(inflateView())
            .setPositiveButton(android.R.string.ok, null)
            .create()

        // Filling the view and subscribing wait until the dialog is shown, which is after setView
        // has inflated the binding.
        dialog.setOnShowListener {
            initView()
            setObservables()
        }

        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the view reference; any binding access after this throws.
        _binding = null
    }

    private fun inflateView(): View {
        _binding = DialogSelrivelSettingsFirmwareInfoBinding.inflate(requireActivity().layoutInflater)

        return binding.root
    }

    private fun initView() {
        val version = FirmwareVersion.parse(firmwareVersion)
        binding.tvEsp32VersionCode.text = getString(R.string.device_selrivel_device_settings_update_dialog_version_code, version.toString())
        binding.tvEsp32VersionName.text = getString(R.string.device_selrivel_device_settings_update_dialog_version_name, "${version.versionName} ")
        binding.tvEsp32BuildType.text = getString(R.string.device_selrivel_device_settings_update_dialog_build_type, "${version.buildType.description} ")
    }

    private fun setObservables() {
        // Observers use the fragment as lifecycle owner, so they stop when the fragment is
        // destroyed.
        viewModel.deviceId.observe(this) {
            binding.tvDeviceId.text = it
        }

        viewModel.deviceTypeName.observe(this) {
            binding.tvDevice.text = getString(R.string.device_selrivel_device_settings_update_dialog_device_name, it)
        }
    }

    companion object {
        const val TAG = "SettingsFirmwareInfoDialog"

        private const val ARG_FIRMWARE_VERSION = "arg_firmware_info.esp32"

        /**
         * The version is put in the arguments Bundle so that it survives fragment recreation.
         */
        fun newInstance(firmwareVersion: String) =
            SettingsUpdateInfoDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_FIRMWARE_VERSION, firmwareVersion)
                }
            }
    }
}
