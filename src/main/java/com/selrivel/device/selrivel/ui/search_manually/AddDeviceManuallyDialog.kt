/*
 * Shows a dialog where the user types an IP address and, on Add, either publishes it as a fragment
 * result or keeps the dialog open with an error on the field. The view binding is inflated while
 * the dialog is built and cleared in onDestroy. The Add button's real click handler is attached
 * only after the dialog is shown. Typing in the field clears any error shown. Input is checked for
 * emptiness first, then against an IP pattern, and only input that passes both is sent.
 */
package com.selrivel.device.selrivel.ui.search_manually

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.selrivel.SelrivelRegEx
import com.selrivel.core.filters.InputFilters
import com.selrivel.core.resources.R
import com.selrivel.device.selrivel.databinding.DialogSelrivelAddDeviceManuallyBinding
import com.selrivel.device.selrivel.ui.search_device.SearchDeviceFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AddDeviceManuallyDialog : DialogFragment() {
    /**
     * Throws if read before inflateView or after onDestroy, since both depend on _binding being
     * set.
     */
    private val binding get() = _binding!!
    private var _binding: DialogSelrivelAddDeviceManuallyBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val addDeviceDialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(com.selrivel.device.selrivel.R.string.device_selrivel_add_device_manually_find_device_by_ip)
            .setView(inflateView())
            .setPositiveButton(getString(R.string.add), null)
            .setNegativeButton(getString(R.string.cancel), null)
            .create()
        // Dialog buttons exist only once shown, and swapping the listener here stops the default
        // dismiss-on-click, so invalid input leaves the dialog open.
        addDeviceDialog.setOnShowListener { setListeners() }
        return addDeviceDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun inflateView(): View {
        _binding = DialogSelrivelAddDeviceManuallyBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    private fun setListeners() {
        val positiveButton = (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener { addDeviceByIp() }
        binding.etAddManualDevice.apply {
            // Assigning the array replaces any filters already on the field, leaving only the IP
            // filter.
            filters = arrayOf(InputFilters.ip)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any edit clears the error that isDeviceIpValid set, so it is shown only
                    // until the user types again.
                    if (binding.tilAddManualDevice.isErrorEnabled) {
                        binding.tilAddManualDevice.isErrorEnabled = false
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
        }
    }

    private fun addDeviceByIp() {
        val deviceIp = binding.etAddManualDevice.text.toString()
        if (isDeviceIpValid(deviceIp)) {
            // The receiver must listen on exactly this key string to get the address bundle.
            setFragmentResult(
                "request_key.device_ip",
                SearchDeviceFragment.getBundleForResult(deviceIp)
            )
            dismiss()
        }
    }

    /**
     * Checks run in order, so empty text gets its own message rather than the pattern one; each
     * failure sets the field error as a side effect.
     */
    private fun isDeviceIpValid(deviceIp: String): Boolean =
        when {
            deviceIp.isEmpty() -> {
                binding.tilAddManualDevice.error =
                    getString(com.selrivel.device.selrivel.R.string.device_selrivel_add_device_manually_input_empty)
                false
            }

            !SelrivelRegEx.IP_PATTERN.matches(deviceIp) -> {
                binding.tilAddManualDevice.error =
                    getString(com.selrivel.device.selrivel.R.string.device_selrivel_add_device_manually_ip_wrong)
                false
            }

            else -> {
                true
            }
        }

    companion object {
        const val TAG = "AddDeviceManualDialog"

        fun getInstance(): AddDeviceManuallyDialog = AddDeviceManuallyDialog()
    }
}
