/*
 * Shows an operator settings screen where the user types or scans a device identifier, picks a
 * device type, and confirms sending these settings to the device. Text edits, toggle selections
 * and scan results go to SettingsOperatorViewModel. Each emitted uiState is drawn back onto the
 * views: the sync dialog while loading, the field error, which group of type buttons is visible,
 * and at most one pending event per emission. The binding exists only between onViewCreated and
 * onDestroyView, so listeners and the state collector are attached after initView binds the view.
 */
package com.selrivel.device.selrivel.ui.settings.operator

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selrivel.core.extensions.gone
import com.selrivel.core.extensions.hideKeyboard
import com.selrivel.core.extensions.visible
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsOperatorBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.utils.ViewModelFactory
import com.selrivel.model.DeviceType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.selrivel.core.resources.R as CoreR

class SettingsOperatorFragment : BaseSettingsFragment(
    R.layout.fragment_selrivel_settings_operator,
) {
    /**
     * Nulled in onDestroyView so no views are held after the view is destroyed; the binding getter
     * throws if used outside that window.
     */
    private var _binding: FragmentSelrivelSettingsOperatorBinding? = null
    private val binding
        get() = _binding!!

    private val viewModel: SettingsOperatorViewModel by viewModels { ViewModelFactory() }

    /**
     * Order matters: setListeners and setObservables both read binding, which initView must assign
     * first.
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
        _binding = FragmentSelrivelSettingsOperatorBinding.bind(view)
    }

    private fun setListeners() = with(binding) {
        btnSet.setOnClickListener {
            requireActivity().hideKeyboard()
            approveSetupDialog()
        }
        // Every change reaches changeDeviceId, including text set by handleUiState, which sets
        // text only when it differs from the state to avoid an update loop.
        etDeviceId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.changeDeviceId(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        btnQrScanner.setOnClickListener {
            initQrScanner()
        }
        // The listener fires for both checks and unchecks, so only the newly checked button is
        // forwarded. Programmatic check calls in handleUiState also land here and send the same
        // type back.
        tbDeviceType.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    btnTypeBase.id -> viewModel.changeDeviceType(DeviceType.BASE)
                    btnTypeRover.id -> viewModel.changeDeviceType(DeviceType.ROVER)
                    btnTypeAsbPowersteer.id -> viewModel.changeDeviceType(DeviceType.POWERSTEER)
                    btnTypeAsbMovingBase.id -> viewModel.changeDeviceType(DeviceType.MOVING_BASE)
                    btnTypeAsbMovingRover.id -> viewModel.changeDeviceType(DeviceType.MOVING_ROVER)
                }
            }
        }
    }

    /**
     * flowWithLifecycle collects only while the view lifecycle is at least STARTED, and collection
     * ends with the view's lifecycleScope.
     */
    private fun setObservables() {
        viewModel
            .uiState
            .onEach { handleUiState(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initQrScanner() {
        val options = GmsBarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC)
            .build()
        // A result with no displayValue sends an empty id, and the view model can then report its
        // error through deviceIdError.
        GmsBarcodeScanning.getClient(requireContext(), options)
            .startScan()
            .addOnSuccessListener { barcode ->
                viewModel.changeDeviceId(barcode.displayValue ?: "")
            }
            .addOnFailureListener { exception ->
                val ctx = context ?: return@addOnFailureListener
                // The early return above skips the toast if the fragment has detached before the
                // scan fails.
                Toast.makeText(ctx, exception.localizedMessage, Toast.LENGTH_LONG)
                    .show()
            }
    }

    private fun handleUiState(uiState: SettingsOperatorUiStates) {
        if (uiState.isLoading) showSyncDialog() else hideSyncDialog()

        // Without this guard every emission would reset the text and cursor. For example, typing
        // "ab" emits deviceId "ab", which matches the field, so nothing is set.
        if (binding.etDeviceId.text.toString() != uiState.deviceId) {
            binding.etDeviceId.setText(uiState.deviceId)
        }

        binding.tilDeviceId.error = uiState.deviceIdError.resolve(requireContext())

        // BASE and ROVER show one pair of buttons, and the other three types show the other group.
        // Any other type leaves visibility as it was.
        when (uiState.deviceType) {
            DeviceType.BASE, DeviceType.ROVER -> with(binding) {
                btnTypeBase.visible()
                btnTypeRover.visible()
                btnTypeAsbPowersteer.gone()
                btnTypeAsbMovingBase.gone()
                btnTypeAsbMovingRover.gone()
            }

            DeviceType.POWERSTEER, DeviceType.MOVING_BASE, DeviceType.MOVING_ROVER -> with(binding) {
                btnTypeBase.gone()
                btnTypeRover.gone()
                btnTypeAsbPowersteer.visible()
                btnTypeAsbMovingBase.visible()
                btnTypeAsbMovingRover.visible()
            }

            else -> {}
        }

        when (uiState.deviceType) {
            DeviceType.BASE -> binding.tbDeviceType.check(binding.btnTypeBase.id)
            DeviceType.ROVER -> binding.tbDeviceType.check(binding.btnTypeRover.id)
            DeviceType.POWERSTEER -> binding.tbDeviceType.check(binding.btnTypeAsbPowersteer.id)
            DeviceType.MOVING_BASE -> binding.tbDeviceType.check(binding.btnTypeAsbMovingBase.id)
            DeviceType.MOVING_ROVER -> binding.tbDeviceType.check(binding.btnTypeAsbMovingRover.id)
            else -> {}
        }

        // Only the first queued event is handled per emission. Its uniqueId goes back through
        // eventHandled so the view model can drop it, and later events wait for later states.
        uiState.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsOperatorEvent.Message -> {
                    Toast.makeText(
                        requireContext(),
                        event.message.resolve(requireContext()),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is SettingsOperatorEvent.DeviceNotResponse -> {
                    navigateUp()
                }

                is SettingsOperatorEvent.RebootDevice -> {
                    findNavController().navigate(R.id.action_global_rebootDialog)
                }
            }
            viewModel.eventHandled(event.uniqueId)
        }
    }

    /**
     * setDeviceParameters runs only on the positive button; Cancel passes no listener and just
     * dismisses the dialog.
     */
    private fun approveSetupDialog() {
        MaterialAlertDialogBuilder(
            requireContext(),
        ).setTitle(
            R.string.device_selrivel_device_settings_operator_approve_dialog_title
        ).setIcon(
            CoreR.drawable.ic_24_warning_amber
        ).setMessage(
            R.string.device_selrivel_device_settings_operator_approve_dialog_message
        ).setPositiveButton(
            CoreR.string.ok
        ) { _, _ ->
            viewModel.setDeviceParameters()
        }.setNegativeButton(
            CoreR.string.cancel,
            null
        ).show()
    }
}
