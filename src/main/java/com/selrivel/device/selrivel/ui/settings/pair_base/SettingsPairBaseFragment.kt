/*
 * Runs the base-station pairing settings screen by sending user input to SettingsPairBaseViewModel
 * and drawing each emitted SettingsPairBaseUiStates back into the views. The device id can be
 * typed, or scanned from a QR or Aztec code, and both paths end in changeDeviceId. The Set and
 * Refresh buttons trigger setNtripSettings and initNtripStream. The binding is valid only between
 * onViewCreated and onDestroyView, and state is collected only while the view lifecycle is at
 * least STARTED. One-shot events arrive inside the state's events list, and each one handled is
 * acknowledged through eventHandled with its id.
 */
package com.selrivel.device.selrivel.ui.settings.pair_base

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.core.extensions.hideKeyboard
import com.selrivel.core.extensions.visibleIf
import com.selrivel.data.model.NtripConnectionStatus
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsPairBaseBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.utils.ViewModelFactory
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.selrivel.core.resources.R as ResourcesR
import com.selrivel.core.ui.R as UiR

class SettingsPairBaseFragment : BaseSettingsFragment(R.layout.fragment_selrivel_settings_pair_base) {
    private val viewModel: SettingsPairBaseViewModel by viewModels { ViewModelFactory() }
    private var _binding: FragmentSelrivelSettingsPairBaseBinding? = null
    /**
     * Throws if read before initView or after onDestroyView, so it must only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView must come first because setListeners and setObservables both read binding.
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to release the destroyed
        // views.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsPairBaseBinding.bind(view)
    }

    private fun setListeners() {
        binding.btnSet.setOnClickListener {
            requireActivity().hideKeyboard()
            viewModel.setNtripSettings()
        }
        binding.btnQrScanner.setOnClickListener {
            initQrScanner()
        }
        binding.etBaseStationDeviceId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Nothing to do here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Nothing to do here
            }

            // This also fires when handleUiState calls setText, which is why that call is guarded.
            override fun afterTextChanged(s: Editable?) {
                viewModel.changeDeviceId(s.toString())
            }

        })
        binding.btnRefreshBaseDevice.setOnClickListener {
            // This button is shown only while the NTRIP client is DISCONNECTED (see
            // handleUiState).
            viewModel.initNtripStream()
        }
    }

    private fun initQrScanner() {
        // Only QR and Aztec formats are accepted, and other barcode types are not decoded.
        val options = GmsBarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_AZTEC
            )
            .build()

        val scanner = GmsBarcodeScanning.getClient(requireContext(), options)
        // A successful scan sends displayValue, or "" when it is null, to the view model; the text
        // field then picks it up from the next state. A failure shows the exception's message as a
        // long toast.
        scanner.startScan()
            .addOnSuccessListener { barcode ->
                viewModel.changeDeviceId(barcode.displayValue ?: "")
            }
            .addOnFailureListener { exception ->
                Toast.makeText(requireContext(), exception.localizedMessage, Toast.LENGTH_LONG)
                    .show()
            }
    }

    private fun setObservables() {
        // The flow is bound to the view lifecycle scope, so collection stops when the view is
        // destroyed.
        viewModel.uiState
            .onEach(::handleUiState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(uiStates: SettingsPairBaseUiStates) = with(binding) {
        if (uiStates.isLoading) {
            showSyncDialog()
        } else {
            hideSyncDialog()
        }
        // setText runs only when the text differs, so the TextWatcher does not call changeDeviceId
        // again for text the field already shows.
        if (etBaseStationDeviceId.text.toString() != uiStates.baseDeviceId) {
            etBaseStationDeviceId.setText(uiStates.baseDeviceId)
        }
        tilBaseStationDeviceId.error = uiStates.baseDeviceIdError.resolve(requireContext())

        // Status rows apply only to the Selrivel server; otherwise they stay hidden and are not
        // updated.
        group.visibleIf(uiStates.isSelrivelServer)
        if (uiStates.isSelrivelServer) {
            tvPairDeviceId.text = getString(
                R.string.device_selrivel_device_settings_pair_base_pair_device_id,
                uiStates.connectedBaseDeviceId
            )
            // CONNECTING gives a yellow icon, DISCONNECTED shows the error label in red, and
            // CONNECTED is green only when the stream is enabled (otherwise yellow). IDLE leaves
            // the previous text and tint as they were.
            when (uiStates.ntripClientStatus) {
                NtripConnectionStatus.CONNECTING -> {
                    tvConnectionStatusValue.text = getString(ResourcesR.string.connecting)
                    ivBaseIcon.setColorFilter(
                        ContextCompat.getColor(requireContext(), UiR.color.yellow),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                NtripConnectionStatus.DISCONNECTED -> {
                    tvConnectionStatusValue.text = getString(ResourcesR.string.error)
                    ivBaseIcon.setColorFilter(
                        ContextCompat.getColor(requireContext(), UiR.color.red),
                        PorterDuff.Mode.SRC_IN
                    )
                }

                NtripConnectionStatus.CONNECTED -> {
                    tvConnectionStatusValue.text = getString(ResourcesR.string.connected)
                    ivBaseIcon.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            if (uiStates.isNtripStreamEnable) UiR.color.green else UiR.color.yellow
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                NtripConnectionStatus.IDLE -> {}
            }

            if (uiStates.ntripClientStatus == NtripConnectionStatus.DISCONNECTED) {
                btnRefreshBaseDevice.visibility = View.VISIBLE
            } else {
                btnRefreshBaseDevice.visibility = View.GONE
            }

            // Shows the boolean as the literal text "true" or "false".
            tvTrafficValue.text = uiStates.isNtripStreamEnable.toString()
        }
        // Only the first queued event is acted on per state, and any others wait for later states.
        uiStates.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsPairBaseEvent.Message -> {
                    Toast.makeText(
                        requireContext(),
                        event.message.resolve(requireContext()),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is SettingsPairBaseEvent.DeviceNotResponse -> {
                    navigateUp()
                }

                is SettingsPairBaseEvent.SetupSuccess -> {
                    showSuccessfulDialog()
                }
            }
            // The event is acknowledged after it has been acted on, whichever branch ran.
            viewModel.eventHandled(event.uniqueId)
        }
    }
}
