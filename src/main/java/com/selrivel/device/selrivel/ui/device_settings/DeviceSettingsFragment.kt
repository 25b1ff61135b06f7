/*
 * Shows a list of device setting entries, which come from a view model built for the passed
 * device's type, and reacts to taps by navigating or showing an info dialog. The device arrives
 * serialized in the bundle made by getArguments and is read lazily on first use. View-model state
 * is collected only while the view lifecycle is started. Each emission replaces the adapter list
 * and consumes at most one pending event, which is then acknowledged back by id. The toolbar menu
 * offers reboot and log saving, and saving logs asks for storage permission only on Android Q and
 * below.
 */
package com.selrivel.device.selrivel.ui.device_settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import com.selrivel.core.ToolboxApp
import com.selrivel.core.ui.utils.SpaceItemDecoration
import com.selrivel.core.ui.utils.UiUtils
import com.selrivel.core.utils.PermissionStatus
import com.selrivel.core.utils.Text
import com.selrivel.core.utils.requestPermissionLauncher
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelDeviceSettingsBinding
import com.selrivel.device.selrivel.ui.device_settings.adapter.DeviceSettingItemUiState
import com.selrivel.device.selrivel.ui.device_settings.adapter.DeviceSettingsAdapter
import com.selrivel.device.selrivel.ui.utils.viewModelCreator
import com.selrivel.model.SelrivelDevice
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DeviceSettingsFragment : Fragment(R.layout.fragment_selrivel_device_settings) {

    companion object {
        private const val ARG_SELRIVEL_DEVICE = "arg_selrivel_device"

        /**
         * Builds the bundle this fragment expects; pass it as arguments when navigating here so
         * _device can read the device back.
         */
        fun getArguments(device: SelrivelDevice): Bundle {
            return Bundle().apply {
                putSerializable(ARG_SELRIVEL_DEVICE, device)
            }
        }
    }

    /**
     * Created on first access, which reads device, so the arguments must already hold the device
     * at that point.
     */
    private val viewModel: DeviceSettingsViewModel by viewModelCreator {
        DeviceSettingsViewModel(ToolboxApp.instance, device.type)
    }

    /**
     * On API 33 and later this uses the typed getSerializable overload; the older path casts the
     * raw value directly.
     */
    private val _device: SelrivelDevice? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(ARG_SELRIVEL_DEVICE, SelrivelDevice::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(ARG_SELRIVEL_DEVICE) as SelrivelDevice
        }
    }

    /**
     * Non-null access to _device; throws if the lazy read produced null.
     */
    private val device: SelrivelDevice get() = _device!!

    /**
     * Set in initView and cleared in onDestroyView; binding throws if used outside that window.
     */
    private var _binding: FragmentSelrivelDeviceSettingsBinding? = null

    private val binding: FragmentSelrivelDeviceSettingsBinding get() = _binding!!

    private val adapter = DeviceSettingsAdapter()

    /**
     * Held so the permission-denied snackbar can be dismissed when the view is destroyed.
     */
    private var snackbar: Snackbar? = null

    /**
     * initView must run first because it sets the binding and attaches the adapter; observing
     * comes last so the first state lands on a configured list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        initToolbarMenu()
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
        snackbar?.let {
            it.dismiss()
        }
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelDeviceSettingsBinding.bind(view)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(UiUtils.dpToPixel(12).toInt()))
        (binding.recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
    }

    private fun initToolbarMenu() {
        // Tied to viewLifecycleOwner at RESUMED, so these items show only while the fragment is
        // resumed and are removed along with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_selrivel_device, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_reboot -> {
                        findNavController().navigate(R.id.action_global_rebootDialog)
                        true
                    }

                    R.id.action_save_log -> {
                        saveLogs()
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun setListeners() {
        adapter.setOnItemClickListener {
            navigateToSettings(it)
        }

        adapter.setOnItemInfoClickListener {
            showSettingsInfoDialog(it.info)
        }
    }

    private fun navigateToSettings(settings: DeviceSettingItemUiState) {
        // On a tablet in landscape, settings open in a side NavHostFragment found through the
        // parent's fragment manager; if that host is missing, control falls through to normal
        // navigation.
        if (UiUtils.isTabletAndLandscape(requireContext())) {
            val navController =
                (parentFragment
                    ?.parentFragmentManager
                    ?.findFragmentById(R.id.sub_nav_container_settings) as? NavHostFragment)
                    ?.navController
            if (navController != null) {
                val destinationId = navController.currentDestination?.id
                // Skips navigating when the sub-destination is already shown, so the back stack
                // gets no duplicate entry.
                if (destinationId != settings.subDestination) {
                    navController.navigate(settings.subDestination)
                }
                return
            }
        }

        // Used in portrait, on phones, or when no side host exists: navigates within this
        // fragment's own graph.
        findNavController().navigate(settings.destination)
    }

    private fun showSettingsInfoDialog(@StringRes message: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(com.selrivel.core.resources.R.string.info)
            .setMessage(message)
            .setPositiveButton(com.selrivel.core.resources.R.string.got_it, null)
            .setIcon(com.selrivel.core.resources.R.drawable.ic_24_info_outline)
            .show()
    }

    private fun setObservables() {
        // flowWithLifecycle defaults to STARTED, so the upstream onEach handler runs only while
        // the view is at least started, and collection ends with the view's scope.
        viewModel.uiState
            .onEach {
                handleUiState(it)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(uiState: DeviceSettingsUiStates) {
        adapter.submitList(uiState.menuItemList)

        // Only the first queued event is handled per emission; any remaining events wait for a
        // later emission.
        uiState.events.firstOrNull()?.let {event->
            when (event) {
                is DeviceSettingsEvent.OpenLogFolder -> showLogInfo(event.path.toString())
                is DeviceSettingsEvent.Message -> showMessage(event.message)
            }
            // Reports the event's uniqueId so the view model can remove it from the queue.
            viewModel.eventHandled(event.uniqueId)
        }
    }

    /**
     * Handles the storage permission result: Granted retries saveLogs, which now passes the check;
     * Denied shows a snackbar linking to app settings; ShowRationale explains the need and offers
     * to ask again.
     */
    private val storagePermissionLauncher by requestPermissionLauncher { status ->
        when (status) {
            PermissionStatus.Granted -> {
                saveLogs()
            }

            PermissionStatus.Denied -> {
                showLocationPermissionDeniedMessage()
            }

            PermissionStatus.ShowRationale -> {
                showLocationPermissionRationaleMessage()
            }
        }
    }

    private fun saveLogs() {
        when {
            // Above Android Q, logs are saved with no WRITE_EXTERNAL_STORAGE check. On Q and
            // below, saving waits for the permission: if it is missing, the request is launched
            // and the Granted branch calls back into saveLogs.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q -> {
                viewModel.saveLogs()
            }

            checkStoragePermission() -> {
                viewModel.saveLogs()
            }
        }
    }

    private fun showLogInfo(filePath: String) {
        // Puts the log path into the message; the indefinite snackbar stays until OK is tapped and
        // allows three lines for a long path.
        val message = getString(R.string.device_selrivel_device_settings_log_info, filePath)
        Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(com.selrivel.core.resources.R.string.ok) { }
            .setTextMaxLines(3)
            .show()
    }

    private fun showMessage(message: Text) {
        // Text is resolved against the current context before it is shown.
        Toast.makeText(requireContext(), message.resolve(requireContext()), Toast.LENGTH_LONG).show()
    }

    private fun checkStoragePermission(): Boolean {
        // Returns true only when the permission is already held; otherwise launches the request
        // and returns false so the caller does not save yet.
        return if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            storagePermissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            false
        } else {
            true
        }
    }

    private fun showLocationPermissionRationaleMessage() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(com.selrivel.core.resources.R.string.permission_rationale_dialog_title)
            .setMessage(com.selrivel.core.resources.R.string.permission_write_storage_rationale_message)
            .setPositiveButton(com.selrivel.core.resources.R.string.ok) { _, _ ->
                storagePermissionLauncher.launch(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            }
            .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
            .show()
    }

    private fun showLocationPermissionDeniedMessage() {
        // Stored in snackbar so onDestroyView can dismiss it; the Settings action opens this app's
        // system details page, where the permission can be granted by hand.
        snackbar = Snackbar.make(
            binding.root,
            com.selrivel.core.resources.R.string.permission_write_storage_denied_message,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(com.selrivel.core.resources.R.string.settings) {
                // Cleared because the snackbar dismisses itself when its action is tapped.
                snackbar = null
                startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                    }
                )
            }
            .setTextMaxLines(3)
            .apply { show() }
    }
}
