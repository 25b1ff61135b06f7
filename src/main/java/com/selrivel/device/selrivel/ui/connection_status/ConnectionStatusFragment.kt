/*
 * Shows the connection status of one device, taken from the fragment arguments, and renders each
 * state emitted by its view model. View-model state is collected only while the view lifecycle is
 * at least started. From each state, the fragment acts on the first pending event and then reports
 * that event as handled. A permission-request event checks the notification permission, and every
 * outcome ends in bindToService. The binding is valid only between onViewCreated and
 * onDestroyView.
 */
package com.selrivel.device.selrivel.ui.connection_status

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.core.utils.PermissionStatus
import com.selrivel.core.utils.requestPermissionLauncher
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelConnectionStatusBinding
import com.selrivel.model.SelrivelDevice
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ConnectionStatusFragment : Fragment(R.layout.fragment_selrivel_connection_status) {

    /**
     * Read lazily from the arguments set by newInstance; requireArguments throws if the fragment
     * was created without them.
     */
    private val device: SelrivelDevice? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(
                ARG_SELRIVEL_DEVICE,
                SelrivelDevice::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(ARG_SELRIVEL_DEVICE) as SelrivelDevice
        }
    }

    // The service is bound whatever the user answers.
    private val notificationPermissionsLauncher by requestPermissionLauncher { resultStatus ->
        when (resultStatus) {
            PermissionStatus.Granted -> {
                viewModel.bindToService()
            }

            PermissionStatus.Denied -> {
                viewModel.bindToService()
            }

            PermissionStatus.ShowRationale -> {
                viewModel.bindToService()
            }
        }
    }

    private var _binding: FragmentSelrivelConnectionStatusBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, so only view-lifecycle code may
     * read it.
     */
    private val binding get() = _binding!!

    /**
     * The view model is created on first access, and the factory dereferences device, so a device
     * argument must be present by then.
     */
    private val viewModel: ConnectionStatusViewModel by viewModels {
        ConnectionStatusViewModelFactory(device!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from holding a destroyed view while it stays
        // alive on the back stack.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelConnectionStatusBinding.bind(view)
    }

    private fun setObservables() {
        // Because flowWithLifecycle sits after onEach, handleUiState runs only while the view is
        // started and stops when it falls below that.
        viewModel.uiState
            .onEach { uiState -> handleUiState(uiState) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(uiState: ConnectionStatusUiState) {
        // Only the head of the event list is acted on per state, and its uniqueId is sent back
        // through eventHandled so the view model can mark it as consumed.
        uiState.events.firstOrNull()?.let { event ->
            when (event) {
                is ConnectionStatusEvent.PermissionRequest -> checkPermissions()
            }
            viewModel.eventHandled(event.uniqueId)
        }

        with(binding) {
            tvDeviceConnectionStatus.setText(uiState.status)
            ivDeviceType.setImageResource(uiState.icon)
            ivDeviceTypeBackground.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    uiState.iconColor
                ), PorterDuff.Mode.SRC_IN
            )
            tvDeviceIp.text = uiState.deviceIp.resolve(requireContext())
            tvDeviceId.text = uiState.deviceId.resolve(requireContext())
            tvDeviceType.text = uiState.deviceType.resolve(requireContext())
            btnConnectAction.visibility = uiState.buttonVisibility
            btnConnectAction.setText(uiState.btnConnectionText)
            // The listener is replaced on each state, so a click always runs the action of the
            // latest state rendered.
            btnConnectAction.setOnClickListener {
                uiState.btnConnectionAction.invoke()
            }
            progressIndicator.visibility = uiState.progressVisibility
            tvConnectionException.text = uiState.exception
        }
    }

    private fun checkPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices bind at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val granted = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
            if (granted) {
                viewModel.bindToService()
            } else {
                notificationPermissionsLauncher.launch(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                )
            }
        } else {
            viewModel.bindToService()
        }
    }

    companion object {
        private const val ARG_SELRIVEL_DEVICE = "arg_selrivel_device"
        const val TAG = "ConnectionStatusFragment"
        /**
         * Putting the device in the arguments bundle lets it survive fragment recreation, where a
         * constructor field would not.
         */
        fun newInstance(device: SelrivelDevice) = ConnectionStatusFragment()
            .apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_SELRIVEL_DEVICE, device)
                }
            }
    }
}
