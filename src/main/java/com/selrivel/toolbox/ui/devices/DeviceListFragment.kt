/*
 * Shows a grid of device entries and turns a tap into navigation toward a device screen.
 * onViewCreated binds the view and sets up the RecyclerView with a column count chosen by
 * orientation. It then registers the adapter click handler and collects uiState from the view
 * model, which fills the version label and the adapter items. Taps map a DeviceNavType to the
 * DeviceType values passed as arguments to the search destination, with a time debounce, while L1
 * goes through ToolboxL1Launcher instead. The binding exists only between onViewCreated and
 * onDestroyView.
 */
package com.selrivel.toolbox.ui.devices

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrivel.core.ui.utils.SpaceItemDecoration
import com.selrivel.core.ui.utils.UiUtils
import com.selrivel.device.selrivel.ui.search_device.SearchDeviceFragment
import com.selrivel.model.DeviceType
import com.selrivel.toolbox.R
import com.selrivel.toolbox.databinding.FragmentDeviceListBinding
import com.selrivel.toolbox.ui.devices.adapter.DeviceListAdapter
import com.selrivel.toolbox.ui.devices.adapter.DeviceListContent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Minimum gap in milliseconds between two navigations that startDeviceSelrivel accepts.
 */
private const val DEBOUNCE_TIME: Long = 500
private const val SPAN_COUNT_PORTRAIT = 1
private const val SPAN_COUNT_LANDSCAPE = 2

class DeviceListFragment : Fragment(R.layout.fragment_device_list) {

    private val viewModel: DeviceListViewModel by viewModels { DeviceListModelFactory() }
    private var _binding: FragmentDeviceListBinding? = null
    /**
     * Valid only from initView until onDestroyView, and throws NullPointerException if read
     * outside that window.
     */
    private val binding get() = _binding!!
    private val adapter = DeviceListAdapter()

    /**
     * Time of the last accepted navigation, starting at 0 so the first tap always passes the
     * debounce.
     */
    private var lastClickTime: Long = 0

    /**
     * initView must run first because both the click handler and the uiState handler read binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached from the
        // RecyclerView before the binding is released.
        binding.recyclerView.adapter = null
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentDeviceListBinding.bind(view)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Landscape gives 2 columns and portrait 1, and the same count goes to SpaceItemDecoration
        // so spacing follows the columns.
        val spanCount =
            if (UiUtils.isLandscape(requireContext())) SPAN_COUNT_LANDSCAPE else SPAN_COUNT_PORTRAIT
        with(binding.recyclerView) {
            adapter = this@DeviceListFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), spanCount)
            addItemDecoration(SpaceItemDecoration(16, spanCount))
            setHasFixedSize(true)
        }
    }

    private fun setListeners() {
        // POWERSTEER_DUAL passes both moving types, and ALL_DEVICES passes every DeviceType value;
        // any other type does nothing.
        adapter.setOnItemClickListener {
            when (it) {
                DeviceListContent.DeviceNavType.POWERSTEER -> startDeviceSelrivel(DeviceType.POWERSTEER)
                DeviceListContent.DeviceNavType.POWERSTEER_DUAL -> startDeviceSelrivel(
                    DeviceType.MOVING_ROVER,
                    DeviceType.MOVING_BASE
                )

                DeviceListContent.DeviceNavType.L2_ROVER -> startDeviceSelrivel(DeviceType.ROVER)
                DeviceListContent.DeviceNavType.L2_BASE -> startDeviceSelrivel(DeviceType.BASE)
                DeviceListContent.DeviceNavType.L1 -> startDeviceL1()
                DeviceListContent.DeviceNavType.ALL_DEVICES -> startDeviceSelrivel(*DeviceType.values())
                else -> {}
            }
        }
    }

    private fun setObservables() {
        // flowWithLifecycle ties collection to the view lifecycle, so the onEach handler runs only
        // while the view is at least STARTED and stops before the binding is cleared.
        viewModel.uiState
            .onEach { handleWifiStatusUiState(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleWifiStatusUiState(uiState: DeviceListUiState) {
        binding.tvCodeVersion.text = uiState.appVersion.resolve(requireContext())
        adapter.setItems(uiState.deviceList)
    }

    private fun startDeviceSelrivel(vararg deviceTypes: DeviceType) {
        // With lastClickTime 10000, a tap at 10400 or exactly 10500 is ignored, and a tap at 10501
        // navigates and becomes the new lastClickTime.
        if (System.currentTimeMillis() > lastClickTime + DEBOUNCE_TIME) {
            lastClickTime = System.currentTimeMillis()
            val args = SearchDeviceFragment.getArguments(*deviceTypes)
            findNavController().navigate(
                R.id.action_deviceListFragment_to_navigation_selrivel,
                args
            )
        }
    }

    /**
     * This path skips both the debounce and the navigation graph.
     */
    private fun startDeviceL1() {
        ToolboxL1Launcher.startDeviceL1(requireContext())
    }
}
