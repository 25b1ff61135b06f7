/*
 * Hosts a device screen with two nested navigation hosts: one for connection status, and one for
 * device settings that is wired to the toolbar. Both graphs receive this fragment's arguments,
 * which carry the device bundled by getArguments. The settings host's controller is kept in
 * navController, and both the operator long click and the destination listener use it.
 * onDestroyView removes that listener and drops the binding, toast and repository. For POWERSTEER
 * devices, taps on the connection status area count toward toggling the simulation menu held by
 * SimulationMenuRepository.
 */
package com.selrivel.device.selrivel.ui.host

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.selrivel.core.ui.utils.UiUtils
import com.selrivel.core.utils.ToolboxType
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.data.SimulationMenuRepository
import com.selrivel.device.selrivel.databinding.FragmentSelrivelDeviceHostBinding
import com.selrivel.model.DeviceType
import com.selrivel.model.SelrivelDevice

class DeviceHostFragment : Fragment(R.layout.fragment_selrivel_device_host) {

    private var _binding: FragmentSelrivelDeviceHostBinding? = null
    /**
     * Throws if read before initView binds the view or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private lateinit var navController: NavController

    private var destinationListener: NavController.OnDestinationChangedListener? = null

    /**
     * Resolved once, on first use, from the bundle built by getArguments; requireArguments throws
     * if the fragment has no arguments.
     */
    private val _device by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(ARG_SELRIVEL_DEVICE, SelrivelDevice::class.java)
        } else {
            // The typed overload is only available from SDK 33
            @Suppress("DEPRECATION")
            (requireArguments().getSerializable(ARG_SELRIVEL_DEVICE) as SelrivelDevice)
        }
    }
    /**
     * Throws if the typed lookup found no device under the key.
     */
    private val device get() = _device!!

    private var toast: Toast? = null

    private var menuVisibility: SimulationMenuRepository? = null

    /**
     * clickCount and lastTimeMs hold the tap streak for activateSimulationMode; a lastTimeMs of 0
     * means no streak is running.
     */
    private var clickCount = 0
    private var lastTimeMs = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initView runs first because the listeners read binding, and the operator shortcut reads
        // navController, which initView assigns.
        initView(view)
        setListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        toast = null
        menuVisibility = null
        // destinationListener is only non-null after initDeviceSettingsNavHost has assigned
        // navController, so the lateinit is initialised whenever this runs.
        destinationListener?.let { navController.removeOnDestinationChangedListener(it) }
        destinationListener = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelDeviceHostBinding.bind(view)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)

        initConnectionStatusNavHost()
        initDeviceSettingsNavHost()
        initMenuRepository()
    }

    private fun setListeners() = with(binding) {
        if (ToolboxType(requireContext()).isOperatorType) {
            navHostConnectionStatus.setOnLongClickListener {
                navigateToOperatorSettings()
                true
            }
        }
        // Plain taps are handled only for POWERSTEER devices; the long press is registered only
        // for the operator toolbox type.
        if (device.type == DeviceType.POWERSTEER) {
            navHostConnectionStatus.setOnClickListener {
                activateSimulationMode()
            }
        }
    }

    private fun initConnectionStatusNavHost() {
        val host = childFragmentManager
            .findFragmentById(R.id.nav_host_connection_status) as NavHostFragment
        val ctrl = host.navController
        ctrl.setGraph(R.navigation.navigation_selrivel_connection_status, requireArguments())
    }

    private fun initDeviceSettingsNavHost() = with(binding) {
        val host = childFragmentManager
            .findFragmentById(R.id.nav_host_device_settings) as NavHostFragment
        val ctrl = host.navController
        // Only the settings controller is stored; the connection status controller stays local to
        // its host.
        navController = ctrl
        ctrl.setGraph(R.navigation.navigation_selrivel_settings, requireArguments())
        binding.toolbar.setupWithNavController(ctrl)

        val listener = NavController.OnDestinationChangedListener { _, dest, _ ->
            if (dest.id == R.id.deviceSettingsFragment) {
                val toolbar = binding.toolbar
                // The nested graph navigates up first; when it is already at its start, the host
                // itself is popped from the outer navigation.
                toolbar.setNavigationOnClickListener {
                    if (!navController.navigateUp()) {
                        findNavController().popBackStack()
                    }
                }
                // Posting with a delay lets the values below land after the toolbar's own
                // navigation-driven title and icon updates for this change.
                Handler(Looper.getMainLooper()).postDelayed({
                    toolbar.setNavigationIcon(com.selrivel.core.resources.R.drawable.ic_24_arrow_back)
                    toolbar.setNavigationContentDescription(com.selrivel.core.resources.R.string.back)
                    toolbar.setTitle(R.string.device_selrivel_device_settings_title)
                }, 100)
            }
        }
        destinationListener = listener
        ctrl.addOnDestinationChangedListener(listener)
    }

    private fun navigateToOperatorSettings() {
        val isDoubleColumn = UiUtils.isTabletAndLandscape(requireContext())
        // In two-column mode, the operator screen opens in the side settings container unless it
        // is already shown there; without that container it falls back to the outer action. In
        // single-column mode it opens only from deviceSettingsFragment.
        if (isDoubleColumn) {
            val navHost =
                childFragmentManager.findFragmentById(
                    R.id.sub_nav_container_settings
                ) as? NavHostFragment
            navHost?.navController?.apply {
                if (currentDestination?.id != R.id.subSettingsOperatorFragment) {
                    navigate(R.id.subSettingsOperatorFragment)
                }
            } ?: navController.navigate(R.id.action_deviceSettingsFragment_to_settingsOperatorFragment)
        } else if (navController.currentDestination?.id == R.id.deviceSettingsFragment) {
            navController.navigate(R.id.action_deviceSettingsFragment_to_settingsOperatorFragment)
        }
    }

    private fun initMenuRepository() {
        menuVisibility = SimulationMenuRepository(requireContext())
    }

    // Seven quick clicks toggle the simulation menu; a pause of a second or more resets the counter
    private fun activateSimulationMode() {
        val currentTime = System.currentTimeMillis()
        val doubleClickInterval = 1000 // ms

        // A tap that comes one second or more after the previous one only resets the streak and is
        // not counted. Example: taps at 0, 300 and 600 ms give counts 1, 2 and 3.
        if (lastTimeMs != 0L && currentTime - lastTimeMs >= doubleClickInterval) {
            lastTimeMs = 0L
            clickCount = 0
        } else {
            lastTimeMs = currentTime
            clickCount++
            if (clickCount < 7) {
                // Remaining taps: the third through sixth taps show 4, 3, 2 and 1; the first two
                // stay silent.
                val current = 7 - clickCount
                if (clickCount > 2) {
                    showToast(
                        getString(
                            R.string.device_selrivel_device_settings_click_counter,
                            current
                        )
                    )
                }
            } else {
                // On the seventh counted tap, the streak restarts and the stored visibility flips;
                // the message reflects the new state.
                menuVisibility?.let {
                    clickCount = 0
                    it.setVisible(!it.isVisible())
                    val message = if (it.isVisible()) {
                        getString(R.string.device_selrivel_device_settings_open_sm)
                    } else getString(R.string.device_selrivel_device_settings_hide_sm)
                    showToast(message)
                }
            }
        }
    }

    private fun showToast(message: String) {
        // Cancelling first makes a fast run of taps replace the message instead of queueing one
        // toast per tap.
        toast?.cancel()
        toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    companion object {
        private const val TAG = "DeviceHostFragment"
        private const val ARG_SELRIVEL_DEVICE = "arg_selrivel_device"

        /**
         * Builds the arguments this fragment expects. The device is passed on unchanged to both
         * nested graphs through requireArguments.
         */
        fun getArguments(device: SelrivelDevice): Bundle = Bundle().apply {
            putSerializable(ARG_SELRIVEL_DEVICE, device)
        }
    }
}
