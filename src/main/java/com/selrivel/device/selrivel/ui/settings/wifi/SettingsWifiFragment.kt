/*
 * Lets the user enter a Wi-Fi SSID and password for the device, or pick the SSID from a scan of
 * nearby access points. Each text edit is forwarded to the view model, and its uiState flow is
 * rendered back in handleUiState, which also shows the scan popup and swaps the SSID end icon.
 * One-shot events ride on the state and are consumed one per emission, then reported back with
 * eventHandled. Scanning needs fine location permission: checkPermissions requests it, and the
 * launcher callback resumes the scan, shows a rationale dialog or offers the app settings screen.
 */
package com.selrivel.device.selrivel.ui.settings.wifi

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selrivel.core.extensions.hideKeyboard
import com.selrivel.core.utils.PermissionStatus
import com.selrivel.core.utils.requestPermissionLauncher
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsWifiBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.utils.ViewModelFactory
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class SettingsWifiFragment :
    BaseSettingsFragment(R.layout.fragment_selrivel_settings_wifi) {

    /**
     * Valid only between initView and onDestroyView; reading it outside that window throws because
     * of the non-null assertion.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentSelrivelSettingsWifiBinding? = null
    private val viewModel: SettingsWifiViewModel by viewModels { ViewModelFactory() }
    /**
     * Created in initView, so setListeners and handleUiState must not run before it.
     */
    private lateinit var listPopupWindow: ListPopupWindow

    /**
     * The result arrives asynchronously after launch. Only Granted restarts the scan; the other
     * two outcomes only inform the user.
     */
    private val locationPermissionsLauncher by
        requestPermissionLauncher {
            when (it) {
                PermissionStatus.Granted -> {
                    startSearchWifi()
                }

                PermissionStatus.Denied -> {
                    showLocationPermissionDeniedMessage()
                }

                PermissionStatus.ShowRationale -> {
                    showLocationPermissionRationaleMessage()
                }
            }
        }

    /** Lifecycle. */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: initView creates the binding and popup that the listeners and the state
        // observer both use.
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference when the view is destroyed, so the fragment does not keep
        // the old view hierarchy.
        _binding = null
    }

    /** Init. */

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsWifiBinding.bind(view)
        listPopupWindow =
            ListPopupWindow(requireContext(), null, androidx.appcompat.R.attr.listPopupWindowStyle)
                .apply {
                    // Any dismissal, whether by picking an item or tapping outside, ends the scan
                    // in the view model.
                    setOnDismissListener { viewModel.stopSearchWifi() }
                    anchorView = binding.etSsid
                }
    }

    private fun setListeners() {
        listPopupWindow.setOnItemClickListener { parent, _, position, _ ->
            val wifi = parent.getItemAtPosition(position) as WifiModel
            viewModel.chooseSsidFromPopup(wifi.ssid)
            binding.etPassword.requestFocus()
            listPopupWindow.dismiss()
        }

        binding.btnSet.setOnClickListener {
            requireActivity().hideKeyboard()
            viewModel.setWifiSettings()
        }

        binding.tilSsid.setEndIconOnClickListener {
            requireActivity().hideKeyboard()
            startSearchWifi()
        }

        binding.etSsid.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    /* Empty */
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    /* Empty */
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit goes to the view model, which echoes it back through uiState;
                    // handleUiState skips setText when the text already matches, so this does not
                    // loop.
                    viewModel.changeSsis(s.toString())
                }
            }
        )

        binding.etPassword.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    /* Empty */
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    /* Empty */
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.changePassword(s.toString())
                }
            }
        )
    }

    private fun startSearchWifi() {
        // If permission is missing, no scan starts here; the launcher callback calls this method
        // again on Granted.
        if (checkPermissions()) {
            viewModel.searchAvailableWifi()
        }
    }

    private fun setObservables() {
        viewModel
            .uiState
            .onEach { handleUiState(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsWifiUiStates) {
        if (state.isLoading) {
            showSyncDialog()
        } else {
            hideSyncDialog()
        }

        // Compares first so that an echo of the user's own typing does not reset the text and
        // cursor. For example, typing "ab" yields state "ab", equal to the field, so setText is
        // skipped.
        if (binding.etSsid.text.toString() != state.ssid) {
            binding.etSsid.setText(state.ssid)
        }
        if (binding.etPassword.text.toString() != state.password) {
            binding.etPassword.setText(state.password)
        }
        binding.tilSsid.error = state.ssidError.resolve(requireContext())
        binding.tilPassword.error = state.passwordError.resolve(requireContext())

        val endIconDrawable: Drawable?
        if (state.isWifiScannerAvailable) {
            if (state.accessPointList.isNotEmpty()) {
                listPopupWindow.setAdapter(
                    SettingsWifiPopupAdapter(
                        requireContext(),
                        state.accessPointList.toMutableList(),
                    )
                )
                listPopupWindow.show()
            }
            endIconDrawable = createIndeterminateDrawable()
        } else {
            endIconDrawable =
                ResourcesCompat.getDrawable(
                    resources,
                    com.selrivel.core.resources.R.drawable.ic_24_arrow_drop_down,
                    null,
                )
        }
        binding.tilSsid.endIconDrawable = endIconDrawable

        // Only the first pending event is handled per emission; the rest wait for a later state.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsWifiEvent.Message -> {
                    Toast.makeText(
                            requireContext(),
                            event.message.resolve(requireContext()),
                            Toast.LENGTH_SHORT,
                        )
                        .show()
                }

                is SettingsWifiEvent.DeviceNotResponse -> {
                    navigateUp()
                }

                is SettingsWifiEvent.RebootDevice -> {
                    // A global action, so the reboot dialog can be reached from this destination.
                    findNavController()
                        .navigate(R.id.action_global_rebootDialog)
                }
            }
            // Reports the event by its id so it is not handled again when the next state arrives.
            viewModel.eventHandled(event.uniqueId)
        }
    }

    private fun createIndeterminateDrawable(): Drawable {
        // The extra-small style keeps the spinner sized to fit the text field's end icon slot.
        val spec =
            CircularProgressIndicatorSpec(
                requireContext(),
                null,
                0,
                com.google.android.material.R.style
                    .Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall,
            )
        return IndeterminateDrawable.createCircularDrawable(requireContext(), spec)
    }

    /** Permissions. */

    private fun checkPermissions(): Boolean {
        if (
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Returns false at once; the scan continues only through the launcher callback.
            locationPermissionsLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))

            return false
        }
        return true
    }

    private fun showLocationPermissionRationaleMessage() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(com.selrivel.core.resources.R.string.permission_rationale_dialog_title)
            .setMessage(
                com.selrivel.core.resources.R.string.permission_location_wifi_rationale_message
            )
            .setPositiveButton(android.R.string.ok) { _, _ ->
                locationPermissionsLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            }
            .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
            .show()
    }

    private fun showLocationPermissionDeniedMessage() {
        Snackbar.make(
                binding.root,
                com.selrivel.core.resources.R.string.permission_location_wifi_denied_message,
                Snackbar.LENGTH_INDEFINITE,
            )
            .setAction(com.selrivel.core.resources.R.string.settings) {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .apply {
                        // A package URI with this app's name opens its own details screen, where
                        // the permission can be granted by hand once the system dialog is no
                        // longer shown.
                        data = Uri.fromParts("package", requireActivity().packageName, null)
                    }
                    .also { intent -> startActivity(intent) }
            }
            .show()
    }
}
