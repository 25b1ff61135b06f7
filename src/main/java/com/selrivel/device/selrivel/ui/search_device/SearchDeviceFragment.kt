/*
 * Shows the devices found by the view model's scan, limited to the device types taken from the
 * arguments, above a card describing the current Wi-Fi. Fine location permission is checked before
 * the current access point is read, and a missing grant launches a request whose result decides
 * the next step. Two view model flows are collected while the view is started, and one-shot events
 * in the search state are acknowledged by `uniqueId`. Picking a device or receiving a redirect
 * stops the scan and navigates to the device host. An IP entered manually comes back as a fragment
 * result under `REQUEST_KEY_DEVICE_IP`.
 */
package com.selrivel.device.selrivel.ui.search_device

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.selrivel.core.ui.utils.SpaceItemDecoration
import com.selrivel.core.ui.utils.UiUtils
import com.selrivel.core.utils.PermissionStatus
import com.selrivel.core.utils.requestPermissionLauncher
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSearchDeviceBinding
import com.selrivel.device.selrivel.ui.host.DeviceHostFragment
import com.selrivel.device.selrivel.ui.search_device.state.SearchDeviceUiState
import com.selrivel.device.selrivel.ui.search_device.state.WifiStatusUiState
import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Grid columns: one in portrait, two in landscape.
 */
private const val SPAN_COUNT_PORTRAIT = 1
private const val SPAN_COUNT_LANDSCAPE = 2

@SuppressLint("MissingPermission")
internal class SearchDeviceFragment : Fragment(R.layout.fragment_selrivel_search_device) {

    private var _binding: FragmentSelrivelSearchDeviceBinding? = null
    /**
     * Throws if used before `initView` or after `onDestroyView`.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * The factory lambda runs on first access of `viewModel`, so the scanner is built with the
     * types resolved from the arguments at that moment.
     */
    private val viewModel: SearchDeviceViewModel by viewModels { SearchDeviceViewModelFactory(*getDeviceTypes()) }

    private var snackbar: Snackbar? = null

    /**
     * A deep-link string wins over the type array and becomes a one-element array. Null means no
     * filter, and `getDeviceTypes` then falls back to every type.
     */
    private val type: Array<String>? by lazy {
        when {
            arguments?.getString(ARG_DEEP_LINK_DEVICE_TYPE) != null -> {
                arrayOf(checkNotNull(arguments?.getString(ARG_DEEP_LINK_DEVICE_TYPE)))
            }

            arguments?.getStringArray(ARG_DEVICE_TYPE) != null -> {
                arguments?.getStringArray(ARG_DEVICE_TYPE)
            }

            else -> {
                null
            }
        }
    }
    private val adapter = SearchDeviceAdapter()

    /**
     * Granted reads the access point. Denied shows a settings snackbar, and rationale shows a
     * dialog that asks again.
     */
    private val locationPermissionsLauncher by requestPermissionLauncher { status ->
        when (status) {
            PermissionStatus.Granted -> getCurrentAccessPoint()
            PermissionStatus.Denied -> showLocationPermissionDeniedMessage()
            PermissionStatus.ShowRationale -> showLocationPermissionRationaleMessage()
        }
    }


    /**
     * `initView` must run first because the listeners and observers below read `binding`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        initToolbarMenu()
        setListeners()
        setObservables()
        getCurrentAccessPoint()
    }

    /**
     * Only refreshes when permission is already held and never prompts, so returning from system
     * settings after granting updates the Wi-Fi card.
     */
    override fun onResume() {
        super.onResume()
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getCurrentAccessPoint()
        }
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSearchDeviceBinding.bind(view)
        setTitle()
        initRecyclerView()
    }

    private fun setTitle() {
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.supportActionBar?.title =
            if (getDeviceTypes().isNotEmpty() && getDeviceTypes().size == 1) {
                getString(
                    R.string.device_selrivel_search_device_title_specific,
                    getDeviceTypes().first().typeName
                )
            } else {
                getString(R.string.device_selrivel_search_device_title)
            }
    }


    private fun initRecyclerView() = with(binding) {
        val isLandscape = UiUtils.isLandscape(requireContext())
        val spanCount = if (isLandscape) SPAN_COUNT_LANDSCAPE else SPAN_COUNT_PORTRAIT
        with(recyclerView) {
            adapter = this@SearchDeviceFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            addItemDecoration(SpaceItemDecoration(16, spanCount))
            setHasFixedSize(true)
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped here, and an indefinite permission snackbar is dismissed so it
        // does not outlive the view.
        _binding = null
        snackbar?.dismiss()
    }

    private fun initToolbarMenu() {
        // Bound to `viewLifecycleOwner` at `RESUMED`, so the items show only while this screen is
        // resumed and are removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_selrivel_search_device, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_add_device_by_ip -> {
                        findNavController().navigate(R.id.action_searchDeviceFragment_to_addDeviceManuallyDialog)
                        true
                    }

                    R.id.action_send_logs -> {
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setListeners() {
        // The manual-add result is passed on, and a bundle without the key yields an empty string.
        setFragmentResultListener(REQUEST_KEY_DEVICE_IP) { _, bundle ->
            val deviceIP = bundle.getString(ARG_REQUEST_DEVICE_IP, "")
            viewModel.checkAvailableDevice(deviceIP)
        }

        adapter.setOnItemClickListener { navigateToDeviceSettings(it) }

        with(binding) {
            swipeRefreshLayout.setOnRefreshListener {
                // The pull spinner is hidden at once because scan progress is shown by
                // `progressIndicator`, and a pull during a scan only shows a toast.
                swipeRefreshLayout.isRefreshing = false
                if (viewModel.searchDeviceUiState.value.isScanInProgress) {
                    Toast.makeText(
                        requireContext(),
                        R.string.device_selrivel_search_device_wifi_already_scanning,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    viewModel.startSearchDevices()
                }
            }

            btnHeaderRefresh.setOnClickListener {
                viewModel.startSearchDevices()
            }

            btnConnectionMethod.setOnClickListener { }
        }
    }

    private fun setObservables() {
        // `flowWithLifecycle` collects only while the view is at least started and resumes
        // collecting after a return to the foreground.
        viewModel.wifiStatusUiState.onEach(::handleWifiStatusUiState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.searchDeviceUiState.onEach(::handleSearchDeviceUiState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleWifiStatusUiState(uiState: WifiStatusUiState) = with(binding) {
        ivWifi.setImageResource(uiState.icon)
        tvCurrentWifi.text = uiState.status.resolve(requireContext())
        // A null `isSupported` hides the support line, while true or false shows the matching
        // text.
        uiState.isSupported?.let { isSupported ->
            tvCurrentWifiSupport.isVisible = true
            tvCurrentWifiSupport.setText(
                if (isSupported) {
                    R.string.device_selrivel_search_device_wifi_frequency_supported
                } else {
                    R.string.device_selrivel_search_device_wifi_frequency_not_supported
                }
            )
        } ?: run {
            tvCurrentWifiSupport.isVisible = false
        }
        // The listener is replaced on every emission, so a tap runs the latest state's
        // `clickAction`.
        cvWifiStatus.setOnClickListener {
            uiState.clickAction.invoke(requireContext())
        }
        uiState.isWifiEnable
    }

    private fun handleSearchDeviceUiState(uiState: SearchDeviceUiState) = with(binding) {
        // The empty text appears only when idle with no devices; during a scan the list stays
        // visible, and a new list is submitted only in that branch.
        if (uiState.showEmptySearchResult) {
            tvSearchEmpty.isVisible = true
            recyclerView.isVisible = false
        } else {
            tvSearchEmpty.isVisible = false
            recyclerView.isVisible = true
            adapter.submitList(uiState.deviceList)
        }
        tvHeaderTitle.setText(uiState.title)
        if (uiState.isScanInProgress) {
            progressIndicator.isVisible = true
            btnHeaderRefresh.isVisible = false
        } else {
            progressIndicator.isVisible = false
            btnHeaderRefresh.isVisible = true
        }
        // At most one event is handled per emission, and it is reported back by `uniqueId` so the
        // view model can drop it.
        uiState.events.firstOrNull()?.let { event ->
            when (event) {
                is SearchDeviceEvent.Message -> {
                    Toast.makeText(
                        requireContext(),
                        event.message.resolve(requireContext()),
                        Toast.LENGTH_LONG
                    ).show()
                }

                is SearchDeviceEvent.RedirectToSettings -> {
                    navigateToDeviceSettings(event.device)
                }

                else -> {}
            }
            viewModel.eventHandled(event.uniqueId)
        }
    }

    /**
     * When permission is missing nothing is read here; the launcher callback retries after a
     * grant.
     */
    private fun getCurrentAccessPoint() {
        if (checkPermissions()) {
            viewModel.getCurrentAccessPoint()
        }
    }

    /**
     * Besides returning the check result, this launches the permission request when the permission
     * is not granted.
     */
    private fun checkPermissions(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            locationPermissionsLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
            false
        } else {
            true
        }
    }

    private fun showLocationPermissionRationaleMessage() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder
            .setTitle(com.selrivel.core.resources.R.string.permission_rationale_dialog_title)
            .setMessage(com.selrivel.core.resources.R.string.permission_location_wifi_rationale_message)
            .setPositiveButton(com.selrivel.core.resources.R.string.ok) { _, _ ->
                locationPermissionsLauncher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                )
            }
            .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
            .show()
    }

    private fun showLocationPermissionDeniedMessage() {
        // Kept in a field so `onDestroyView` can dismiss it, and cleared when its action is used.
        snackbar = Snackbar.make(
            binding.root,
            com.selrivel.core.resources.R.string.permission_location_wifi_denied_message,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(com.selrivel.core.resources.R.string.settings) {
            snackbar = null
            // Opens this app's details page in system settings, where the permission can be
            // granted by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            startActivity(intent)
        }.apply {
            setTextMaxLines(3)
            show()
        }
    }

    /**
     * The scan is stopped before leaving so it does not keep running under the device host.
     */
    private fun navigateToDeviceSettings(device: SelrivelDevice) {
        viewModel.stopSearchDevices()
        findNavController().navigate(
            R.id.action_searchDeviceFragment_to_deviceHostFragment,
            DeviceHostFragment.getArguments(device)
        )
    }
    private fun getDeviceTypes(): Array<DeviceType> {
        // Each stored string is converted with `DeviceType.valueOfString`, and with no stored
        // types every `DeviceType` is returned.
        return type?.map { item -> DeviceType.valueOfString(item) }?.toTypedArray() ?: DeviceType.values()
    }


    companion object {
        private const val ARG_REQUEST_DEVICE_IP = "request_arg.device_ip"
        private const val ARG_DEVICE_TYPE = "arg.device_type"
        /**
         * Read as a single string, unlike the array stored under `ARG_DEVICE_TYPE`.
         */
        private const val ARG_DEEP_LINK_DEVICE_TYPE = "device_mode"

        const val REQUEST_KEY_DEVICE_IP = "request_key.device_ip"

        /**
         * Types are stored with `toString` and read back through `DeviceType.valueOfString`, so
         * those two must stay in agreement.
         */
        fun getArguments(
            vararg deviceType: DeviceType
        ): Bundle {
            return bundleOf(
                ARG_DEVICE_TYPE to deviceType.map { item -> item.toString() }.toTypedArray(),
            )
        }

        /**
         * Uses the key that `setListeners` reads, and is meant to be sent with
         * `REQUEST_KEY_DEVICE_IP`.
         */
        fun getBundleForResult(deviceIp: String): Bundle {
            return bundleOf(
                ARG_REQUEST_DEVICE_IP to deviceIp
            )
        }

        const val TAG = "DeviceListFragment"

    }

}
