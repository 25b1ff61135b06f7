/*
 * Shows and edits a device's tilt settings. It renders SettingsTiltViewModel's state into text
 * fields, switches and a live three-line chart, and sends user actions back to the view model.
 * onViewCreated binds the view and builds the chart before it attaches the listeners and the state
 * collector, because both read binding. handleUiState renders each state emission whole: it
 * appends the newest pitch, roll and heading samples to the chart and acts on at most one pending
 * event, then acknowledges it through eventHandled. The chart keeps one data set per TiltAxis at
 * the index equal to the axis ordinal, and both initChart and resetChartData must keep that order.
 */
package com.selrivel.device.selrivel.ui.settings.tilt

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.core.extensions.visibleIf
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsTiltBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.settings.imu_selrivel.SettingsImuSelrivelDialog
import com.selrivel.device.selrivel.ui.settings.imu_witmotion.SettingsImuWitmotionDialog
import com.selrivel.device.selrivel.ui.settings.tilt_offset.SettingsTiltLinearOffsetDialog
import com.selrivel.device.selrivel.ui.settings.tilt_vehicle.SettingsTiltVehicleDimensDialog
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Bounds, in x-axis units, of the window drawChart keeps visible: the chart shows at least 60 and
 * at most 80 x units of the newest data.
 */
private const val MAX_RANGE_POINT = 80f

private const val MIN_RANGE_POINT = 60f

class SettingsTiltFragment : BaseSettingsFragment(R.layout.fragment_selrivel_settings_tilt) {

    private val viewModel: SettingsTiltViewModel by viewModels()

    /**
     * Set in initView and cleared in onDestroyView. Reading binding outside that window throws a
     * NullPointerException, for example from a callback that runs after the view is gone.
     */
    private var _binding: FragmentSelrivelSettingsTiltBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Order matters: initView creates the binding and the chart data sets that setListeners
        // and setObservables then use.
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment, which can outlive its view, does not keep the
        // destroyed view hierarchy alive.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsTiltBinding.bind(view)
        initChart()
    }

    private fun initChart() {
        binding.chart.apply {
            description.isEnabled = true
            setTouchEnabled(true)
            isDragEnabled = true
            setScaleEnabled(true)
            setDrawGridBackground(false)
            setPinchZoom(true)

            xAxis.apply {
                setDrawGridLines(false)
                setAvoidFirstLastClipping(true)
                // The x axis is hidden, so x values only drive scrolling and the size of the
                // visible window.
                isEnabled = false
            }

            // Adds one empty set per axis in TiltAxis.entries order, so each set's index equals
            // its axis ordinal, which drawChart relies on for lookup.
            data = LineData().apply {
                TiltAxis.entries.forEach { axis ->
                    addDataSet(createSet(axis))
                }
            }
        }
    }

    private fun setListeners() {
        // Only react to user presses, not to programmatic state changes
        binding.switchTilt.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView?.let {
                if (buttonView.isPressed) {
                    viewModel.setTiltState(isChecked)
                }
            }
        }

        binding.btnToggleChart.setOnClickListener {
            viewModel.toggleChartVisibility()
        }
        binding.btnReset.setOnClickListener {
            resetChartData()
        }

        binding.btnEditVehicle.setOnClickListener {
            SettingsTiltVehicleDimensDialog
                .newInstance()
                .show(childFragmentManager, "SettingsTiltVehicleDimensDialog")
        }
        binding.btnEditLinearOffset.setOnClickListener {
            SettingsTiltLinearOffsetDialog
                .newInstance()
                .show(childFragmentManager, "SettingsTiltLinearOffsetDialog")
        }

        // Unlike the tilt switch, these listeners have no isPressed check. When handleUiState
        // changes isChecked, the new value is also passed to toggleChartData, and it is the value
        // the state already holds.
        binding.cbRoll.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleChartData(TiltAxis.ROLL, isChecked)
        }
        binding.cbPitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleChartData(TiltAxis.PITCH, isChecked)
        }
        binding.cbHeading.setOnCheckedChangeListener { _, isChecked ->
            viewModel.toggleChartData(TiltAxis.HEADING, isChecked)
        }
    }

    private fun setObservables() {
        // onEach runs inside the flowWithLifecycle collection, so handleUiState is called only
        // while the view lifecycle is at least STARTED. The view scope is cancelled before
        // onDestroyView clears binding.
        viewModel.uiState
            .onEach { state -> handleUiState(state) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsTiltUiState) {
        if (state.isLoading) {
            showSyncDialog()
        } else {
            hideSyncDialog()
        }

        binding.apply {
            // lastOrNull leaves the previous text in place when a list is empty. Only the newest
            // sample of each list is shown.
            state.charDataPitch.lastOrNull()?.let {
                tvPitchValue.text = getString(
                    com.selrivel.core.resources.R.string.dimension_degree_value,
                    it.y.toString()
                )
            }
            state.charDataRoll.lastOrNull()?.let {
                tvRollValue.text = getString(
                    com.selrivel.core.resources.R.string.dimension_degree_value,
                    it.y.toString()
                )
            }
            state.charDataYaw.lastOrNull()?.let {
                tvHeadingValue.text = getString(
                    com.selrivel.core.resources.R.string.dimension_degree_value,
                    it.y.toString()
                )
            }

            tvWheelBaseValue.text =
                getString(
                    com.selrivel.core.resources.R.string.dimension_meter_value,
                    state.wheelBaseValue
                )
            tvTrackWidthValue.text =
                getString(
                    com.selrivel.core.resources.R.string.dimension_meter_value,
                    state.trackWidthValue
                )

            tvOffsetLeftToRightValue.text =
                getString(
                    com.selrivel.core.resources.R.string.dimension_meter_value,
                    state.offsetLeftToRightValue
                )
            tvOffsetBackToFrontValue.text =
                getString(
                    com.selrivel.core.resources.R.string.dimension_meter_value,
                    state.offsetBackToFrontValue
                )
            tvOffsetHeightValue.text =
                getString(
                    com.selrivel.core.resources.R.string.dimension_meter_value,
                    state.offsetHeightValue
                )
            tvOffsetPitchValue.text =
                getString(
                    com.selrivel.core.resources.R.string.dimension_degree_value,
                    state.offsetPitchValue
                )
            tvOffsetRollValue.text =
                getString(
                    com.selrivel.core.resources.R.string.dimension_degree_value,
                    state.offsetRollValue
                )
            tvOffsetYawValue.text =
                getString(
                    com.selrivel.core.resources.R.string.dimension_degree_value,
                    state.offsetYawValue
                )

            tvImuModuleValue.text = state.imuTypeName.resolve(requireContext())

            btnSettings.isEnabled = state.isSettingButtonEnable
            // The listener is replaced on every state, so a click always runs the action of the
            // most recently rendered state.
            btnSettings.setOnClickListener {
                state.settingButtonAction()
            }

            cbPitch.isChecked = state.isShowChartPitch
            cbRoll.isChecked = state.isShowChartRoll
            cbHeading.isChecked = state.isShowChartYaw

            if (state.isShowChart) {
                groupChart.visibility = View.VISIBLE
                btnToggleChart.setText(R.string.device_selrivel_device_settings_tilt_btn_hide_chart)
            } else {
                groupChart.visibility = View.GONE
                btnToggleChart.setText(R.string.device_selrivel_device_settings_tilt_btn_show_chart)
            }

            // drawChart reads the visibility flags from state, not from the checkboxes set just
            // above.
            drawChart(state)

            switchTilt.isChecked = state.isTiltEnabled
            btnEditVehicle.visibleIf(state.isEditButtonEnabled)
            btnEditLinearOffset.visibleIf(state.isEditButtonEnabled)
        }

        // Only the first queued event is acted on per state. Later events in the list are not
        // touched in this call.
        state.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsTiltEvent.Message -> Toast.makeText(
                    requireContext(),
                    event.message.resolve(requireContext()),
                    Toast.LENGTH_LONG
                ).show()

                is SettingsTiltEvent.DeviceNotResponse -> navigateUp()

                is SettingsTiltEvent.OpenSelrivelSettings -> {
                    SettingsImuSelrivelDialog
                        .newInstance()
                        .show(childFragmentManager, "SettingsImuSelrivelDialog")
                }

                is SettingsTiltEvent.OpenWitmotionSettings -> {
                    SettingsImuWitmotionDialog
                        .newInstance()
                        .show(childFragmentManager, "SettingsImuWitmotionDialog")
                }

                else -> Unit
            }
            // Called for every event type, including those in the else branch, so kinds with no
            // action here are still acknowledged by uniqueId.
            viewModel.eventHandled(event.uniqueId)
        }
    }


    private fun drawChart(state: SettingsTiltUiState) {
        // Each emission appends at most one point per visible axis, the last one in that axis's
        // list. An empty list passes null, which the data set ignores.
        binding.chart.data?.let { data ->
            data.getDataSetByIndex(TiltAxis.PITCH.ordinal).let { set ->
                if (state.isShowChartPitch) {
                    set.addEntry(state.charDataPitch.lastOrNull())
                } else {
                    // Emptying a hidden axis discards its history, so turning it back on starts a
                    // new line.
                    set.clear()
                }
            }
            data.getDataSetByIndex(TiltAxis.ROLL.ordinal).let { set ->
                if (state.isShowChartRoll) {
                    set.addEntry(state.charDataRoll.lastOrNull())
                } else {
                    set.clear()
                }
            }
            data.getDataSetByIndex(TiltAxis.HEADING.ordinal).let { set ->
                if (state.isShowChartYaw) {
                    set.addEntry(state.charDataYaw.lastOrNull())
                } else {
                    set.clear()
                }
            }

            // With every axis hidden the chart is redrawn empty but not scrolled.
            if (state.isShowChartPitch || state.isShowChartRoll || state.isShowChartYaw) {
                // data.notifyDataChanged recomputes the data bounds and the chart call recomputes
                // the axes. The range limits are then applied, and moveViewToX with
                // Float.MAX_VALUE scrolls to the newest point. For example, with points up to x =
                // 200 the window ends at 200 and begins between 120 and 140.
                data.notifyDataChanged()
                binding.chart.apply {
                    notifyDataSetChanged()
                    setVisibleXRangeMaximum(MAX_RANGE_POINT)
                    setVisibleXRangeMinimum(MIN_RANGE_POINT)
                    moveViewToX(Float.MAX_VALUE)
                }
            } else {
                data.notifyDataChanged()
                binding.chart.notifyDataSetChanged()
                // Redraws the now empty chart without changing its viewport.
                binding.chart.invalidate()
            }
        }
    }

    private fun createSet(axis: TiltAxis): LineDataSet {
        // A null entry list gives an empty set, labelled with the enum name.
        val set = LineDataSet(null, axis.name).apply {
            axisDependency = YAxis.AxisDependency.LEFT
            // The when has no else branch, so it must cover every TiltAxis entry, and each of the
            // three axes gets its own color.
            color = when (axis) {
                TiltAxis.PITCH -> Color.RED
                TiltAxis.ROLL -> Color.BLUE
                TiltAxis.HEADING -> Color.GREEN
            }
            setDrawCircles(false)
            setDrawValues(false)
            lineWidth = 2f
        }
        return set
    }

    private fun resetChartData() {
        binding.chart.apply {
            // clearValues removes the data sets themselves, not just their points. They are
            // re-created in TiltAxis.entries order to keep index equal to ordinal for drawChart.
            // data is non-null here because initChart always sets it.
            data.clearValues()
            TiltAxis.entries.forEach { axis ->
                data.addDataSet(createSet(axis))
            }
            // Resets any zoom or pan the user applied.
            fitScreen()
        }
    }

}
