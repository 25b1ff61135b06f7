/*
 * Binds the simulation screen: button clicks and text edits go to SimulationViewModel, and every
 * emitted uiState is written back onto the views by handleUiState. Data moves one way, from
 * listeners to view-model calls to a new state to redrawn views. The binding exists only between
 * onViewCreated and onDestroyView. So initView must run before the listeners and the state
 * collection touch any view. Pending events carried in the state are shown one per emission and
 * reported back by id through eventHandled.
 */
package com.selrivel.device.selrivel.ui.simulation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.core.extensions.hideSoftKeyboard
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSimulationBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SimulationFragment : Fragment(R.layout.fragment_selrivel_simulation) {

    private var _binding: FragmentSelrivelSimulationBinding? = null
    /**
     * Non-null accessor over _binding; it throws NullPointerException if used before initView or
     * after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: SimulationViewModel by viewModels()

    /**
     * Order matters: setListeners and handleUiState both read binding, which initView creates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped to release the destroyed
        // view hierarchy.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSimulationBinding.bind(view)
    }

    private fun setListeners() {
        with(binding) {
            btnSimToggle.setOnClickListener {
                viewModel.toggleSimulation()
            }
            btnSetSpeed.setOnClickListener {
                // Buttons that commit a typed value hide the keyboard first; the toggle and reset
                // buttons do not.
                hideSoftKeyboard()
                viewModel.setSpeed()
            }
            btnSetWheelRatio.setOnClickListener {
                hideSoftKeyboard()
                viewModel.setWheelRatio()
            }
            btnResetWheel.setOnClickListener {
                viewModel.resetWheelRatio()
            }
            btnResetPosition.setOnClickListener {
                viewModel.resetPosition()
            }
            btnDefaultPosition.setOnClickListener {
                hideSoftKeyboard()
                viewModel.savePosition()
            }
            btnSetDriveDistance.setOnClickListener {
                hideSoftKeyboard()
                viewModel.saveDriveDistance()
            }
            // Every edit is forwarded as raw text with no parsing here. A null Editable would
            // arrive as the string "null" through Kotlin's nullable toString. Validation results
            // come back as the error fields in uiState.
            etSpeed.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.changeSpeed(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            etWheelRatio.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.changeWheelRatio(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            })
            etPosition.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.changePosition(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            etDriveDistance.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.changeDriveDistance(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            // Setting isChecked from handleUiState also fires this listener. The isPressed check
            // forwards only real user taps, so a state update is not echoed back to the view
            // model.
            switchUTurn.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView?.isPressed == true) {
                    viewModel.setUTurnState(isChecked)
                }
            }
        }
    }

    private fun setObservables() {
        // onEach renders each state. flowWithLifecycle collects only while the view lifecycle is
        // at least STARTED, and the view-lifecycle scope cancels collection when the view is
        // destroyed.
        viewModel.uiState
            .onEach { uiState ->
                handleUiState(uiState)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Redraws the whole screen from one state snapshot; no view keeps state of its own between
     * emissions.
     */
    private fun handleUiState(uiState: SimulationUiStates) {
        with(binding) {
            tvSpeedValue.text = uiState.currentSpeed.resolve(requireContext())
            tvWheelsRatioValue.text = uiState.currentWheelsRatio.resolve(requireContext())
            tvDriveDistanceValue.text = uiState.currentDriveDistance.resolve(requireContext())
            tvDefaultPositionValue.text = uiState.currentDefaultPosition
            tvUTurnValue.text = if (uiState.isUTurnEnable) "ON" else "OFF"
            btnSimToggle.text = uiState.btnSimToggleText
            // setText only when the text differs. setText would fire the TextWatcher again and
            // reset the cursor while the user types. Example: the user types "12",
            // changeSpeed("12") runs, the state returns speed "12", the values match, and the
            // field is left alone.
            if (etSpeed.text.toString() != uiState.speed) {
                etSpeed.setText(uiState.speed)
            }
            if (etPosition.text.toString() != uiState.position) {
                etPosition.setText(uiState.position)
            }
            if (etWheelRatio.text.toString() != uiState.wheelRatio) {
                etWheelRatio.setText(uiState.wheelRatio)
            }
            if (etDriveDistance.text.toString() != uiState.driveDistance) {
                etDriveDistance.setText(uiState.driveDistance)
            }
            tilSpeed.error = uiState.speedError.resolve(requireContext())
            tilPosition.error = uiState.positionError.resolve(requireContext())
            tilWheelRatio.error = uiState.wheelRatioError.resolve(requireContext())
            tilDriveDistance.error = uiState.driveDistanceError.resolve(requireContext())
            // While isLoading is true every control is disabled. The default-position button is
            // also disabled whenever the simulation is running.
            switchUTurn.isEnabled = !uiState.isLoading
            btnSetSpeed.isEnabled = !uiState.isLoading
            btnSimToggle.isEnabled = !uiState.isLoading
            btnResetWheel.isEnabled = !uiState.isLoading
            btnResetPosition.isEnabled = !uiState.isLoading
            btnSetWheelRatio.isEnabled = !uiState.isLoading
            btnDefaultPosition.isEnabled = !uiState.isLoading && !uiState.isSimulationRunning
            btnSetDriveDistance.isEnabled = !uiState.isLoading
            switchUTurn.isChecked = uiState.isUTurnEnable
            // Only the first pending event is handled per emission. DeviceNotResponse is
            // acknowledged with no UI, and Message shows a long toast.
            val notHandredEvent = uiState.events.firstOrNull()
            if (notHandredEvent != null) {
                when (notHandredEvent) {
                    is SimulationEvent.DeviceNotResponse -> {}
                    is SimulationEvent.Message -> {
                        Toast.makeText(requireContext(), notHandredEvent.message.resolve(requireContext()), Toast.LENGTH_LONG).show()
                    }
                }
                // Acknowledged by uniqueId so the view model can tell exactly which event instance
                // was consumed.
                viewModel.eventHandled(notHandredEvent.uniqueId)
            }
        }
    }
}
