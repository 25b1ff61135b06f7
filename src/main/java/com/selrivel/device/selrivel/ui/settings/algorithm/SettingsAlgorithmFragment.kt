/*
 * Renders the settings screen for picking a steering algorithm and tuning the steering response
 * and ahead time, and forwards each user change to SettingsAlgorithmViewModel. The view model's
 * uiState flow is collected while the view is at least started, and every emission is drawn in
 * full by handleUiState, including one-shot events that are acknowledged by id. The binding exists
 * only between onViewCreated and onDestroyView. Rendering sets widgets programmatically, so the
 * listeners filter on isChecked and fromUser, and render skips unchanged values. This keeps drawn
 * state from being echoed back to the view model.
 */
package com.selrivel.device.selrivel.ui.settings.algorithm

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.core.extensions.hideKeyboard
import com.selrivel.core.extensions.visibleIf
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsAlgorithmBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.settings.steering_adjustment.SettingsSteeringAdjustmentDialog
import com.selrivel.device.selrivel.ui.utils.ViewModelFactory
import com.selrivel.selrivel_sdk.model.Algorithm
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsAlgorithmFragment :
    BaseSettingsFragment(R.layout.fragment_selrivel_settings_algorithm) {

    private val viewModel: SettingsAlgorithmViewModel by viewModels { ViewModelFactory() }

    private var _binding: FragmentSelrivelSettingsAlgorithmBinding? = null
    /**
     * Throws a NullPointerException if read before initView or after onDestroyView, so only use it
     * while the view exists.
     */
    private val binding: FragmentSelrivelSettingsAlgorithmBinding
        get() = _binding!!

    /**
     * initView must come first because the listeners and the observer both read binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the destroyed
        // view hierarchy.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsAlgorithmBinding.bind(view)
    }

    private fun setListeners() {
        binding.btnSet.setOnClickListener {
            requireActivity().hideKeyboard()
            viewModel.setParams()
        }

        binding.btnSettings.setOnClickListener {
            showFuzzyParamsDialog()
        }

        // The toggle group reports both checks and unchecks, and only the newly checked button
        // matters. A check made by handleUiState also arrives here, which is why render avoids
        // re-checking a button that is already selected. Any id not listed maps to AB_LINE_PID.
        binding.tbAlgorithm.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                val algorithm = when (checkedId) {
                    binding.btnAbLinePid.id -> Algorithm.AB_LINE_PID
                    binding.btnAbLineStanley.id -> Algorithm.AB_LINE_STANLEY
                    binding.btnAbLineFuzzy.id -> Algorithm.AB_LINE_FUZZY
                    binding.btnSduPid.id -> Algorithm.AB_SDU_PID
                    binding.btnFuzzy1.id -> Algorithm.AB_SDU_FUZZY_1
                    binding.btnFuzzy1Speed.id -> Algorithm.AB_SDU_FUZZY_1_SPEED
                    binding.btnFuzzy2.id -> Algorithm.AB_SDU_FUZZY_2
                    binding.btnFuzzy2Speed.id -> Algorithm.AB_SDU_FUZZY_2_SPEED
                    binding.btnPurePursuit.id -> Algorithm.PURE_PURSUIT_3
                    else -> Algorithm.AB_LINE_PID
                }
                viewModel.changeAlgorithm(algorithm)
            }
        }

        // fromUser is false when handleUiState assigns the value, so programmatic updates are not
        // sent back to the view model.
        binding.sSteeringResponse.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                viewModel.changeSteeringResponse(value)
            }
        }

        // Same fromUser filter as the steering response slider.
        binding.sAheadTime.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                viewModel.changeAheadTime(value)
            }
        }
    }

    private fun setObservables() {
        // Collection stops when the view drops below started, restarts when it returns, and is
        // cancelled with the view lifecycle scope.
        viewModel.uiState
            .onEach(::handleUiState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsAlgorithmUiStates) {
        if (state.isLoading) {
            showSyncDialog()
        } else {
            hideSyncDialog()
        }

        binding.btnSet.isEnabled = state.isButtonSetEnabled
        binding.btnSettings.visibleIf(state.isAdjustmentParamsVisible)
        binding.btnPurePursuit.visibleIf(state.isAlgorithmV3Available)
        binding.groupAheadTime.visibleIf(state.isAlgorithmV3Available)
        binding.groupCurrentAheadTime.visibleIf(state.isAlgorithmV3Available)

        // The label shows currentAlgorithm, while the toggle group below follows state.algorithm,
        // so the two can differ until new settings are applied.
        binding.tvCurrentAlgorithmValue.text = getAlgorithmName(state.currentAlgorithm)
        binding.tvCurrentMotorAggressivenessValue.text = state.currentMotorAggressiveness
        binding.tvCurrentAheadTimeValue.text = state.currentAheadTime

        // Zero marks "no button": UNKNOWN and any other value without a button clear the selection
        // instead of checking something.
        val checkedId = when (state.algorithm) {
            Algorithm.AB_LINE_PID -> binding.btnAbLinePid.id
            Algorithm.AB_LINE_STANLEY -> binding.btnAbLineStanley.id
            Algorithm.AB_LINE_FUZZY -> binding.btnAbLineFuzzy.id

            Algorithm.AB_SDU_PID -> binding.btnSduPid.id
            Algorithm.AB_SDU_FUZZY_1 -> binding.btnFuzzy1.id
            Algorithm.AB_SDU_FUZZY_1_SPEED -> binding.btnFuzzy1Speed.id
            Algorithm.AB_SDU_FUZZY_2 -> binding.btnFuzzy2.id
            Algorithm.AB_SDU_FUZZY_2_SPEED -> binding.btnFuzzy2Speed.id

            Algorithm.PURE_PURSUIT_3 -> binding.btnPurePursuit.id
            else -> 0
        }
        // Only touch the toggle group when the selection actually changes
        if (checkedId == 0) {
            binding.tbAlgorithm.clearChecked()
        } else if (binding.tbAlgorithm.checkedButtonId != checkedId) {
            binding.tbAlgorithm.check(checkedId)
        }

        // Assigning only on change avoids needless slider updates. For example, slider 42.0 and
        // state 42.0 leaves the slider untouched.
        if (binding.sSteeringResponse.value != state.steeringResponse) {
            binding.sSteeringResponse.value = state.steeringResponse
        }
        // toInt truncates, so a value of 42.7 is shown as "42".
        binding.tvSteeringResponseValue.text = state.steeringResponse.toInt().toString()

        if (binding.sAheadTime.value != state.aheadTime) {
            binding.sAheadTime.value = state.aheadTime
        }
        binding.tvAheadTimeValue.text = state.aheadTime.toInt().toString()

        // Only one event is handled per emission. Its uniqueId goes to eventHandled, and any
        // remaining events wait for a later emission.
        state
            .events
            .firstOrNull()
            ?.let { event ->
                when (event) {
                    is SettingsAlgorithmEvent.Message -> {
                        Toast.makeText(
                            requireContext(),
                            event.message.resolve(requireContext()),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is SettingsAlgorithmEvent.DeviceNotResponse -> {
                        // When the device does not answer, the screen closes instead of staying on
                        // stale settings.
                        navigateUp()
                    }

                    is SettingsAlgorithmEvent.SetupSuccess -> {
                        showSuccessfulDialog()
                    }
                }

                viewModel.eventHandled(event.uniqueId)
            }
    }

    /**
     * Maps each algorithm to its display string. A null or unlisted value gives an empty label.
     */
    private fun getAlgorithmName(algorithm: Algorithm?): String {
        return when (algorithm) {
            Algorithm.UNKNOWN -> getString(R.string.device_selrivel_device_settings_algorithm_unknown)

            Algorithm.AB_LINE_PID -> getString(R.string.device_selrivel_device_settings_algorithm_v1)
            Algorithm.AB_LINE_STANLEY -> getString(R.string.device_selrivel_device_settings_algorithm_v2)
            Algorithm.AB_LINE_FUZZY -> getString(R.string.device_selrivel_device_settings_algorithm_v3)

            Algorithm.AB_SDU_PID -> getString(R.string.device_selrivel_device_settings_algorithm_v4)
            Algorithm.AB_SDU_FUZZY_1 -> getString(R.string.device_selrivel_device_settings_algorithm_v5)
            Algorithm.AB_SDU_FUZZY_1_SPEED -> getString(R.string.device_selrivel_device_settings_algorithm_v6)
            Algorithm.AB_SDU_FUZZY_2 -> getString(R.string.device_selrivel_device_settings_algorithm_v7)
            Algorithm.AB_SDU_FUZZY_2_SPEED -> getString(R.string.device_selrivel_device_settings_algorithm_v8)

            Algorithm.PURE_PURSUIT_3 -> getString(R.string.device_selrivel_device_settings_algorithm_v9)
            else -> ""
        }
    }

    private fun showFuzzyParamsDialog() {
        // Reads the current uiState snapshot and uses currentAlgorithm, not the toggle selection.
        // When it is null, the dialog is not opened and the unknown-algorithm toast is shown
        // instead.
        viewModel.uiState.value.currentAlgorithm?.let {
            SettingsSteeringAdjustmentDialog.newInstance(
                algorithm = it
            ).show(
                childFragmentManager,
                "SettingsSteeringAdjustmentDialog"
            )
        } ?: run {
            Toast.makeText(
                requireContext(),
                R.string.device_selrivel_device_settings_algorithm_unknown,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
