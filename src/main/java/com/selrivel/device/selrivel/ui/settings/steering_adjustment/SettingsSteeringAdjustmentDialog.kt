/*
 * Lets the user edit the steering parameters of one Algorithm, passed as an int argument, and
 * apply them through SettingsSteeringAdjustmentViewModel. Every text field forwards its edits to
 * the view model, which answers with a single uiState. That state holds field texts, error
 * messages, speed group visibility, the default-button label and pending events. Listeners and
 * collection are wired only once the dialog is shown. Each handled event is then reported back by
 * its uniqueId.
 */
package com.selrivel.device.selrivel.ui.settings.steering_adjustment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.core.ToolboxApp
import com.selrivel.core.extensions.visibleIf
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.DialogSelrivelSettingsSteeringAdjustmentBinding
import com.selrivel.device.selrivel.ui.utils.viewModelCreator
import com.selrivel.selrivel_sdk.model.Algorithm
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Edits the fuzzy (and, for the speed variants, speed) parameters of the algorithm it was opened
 * for. Modelled on SettingsTiltLinearOffsetDialog: not cancelable, the positive button is wired
 * once the dialog is shown and only a DismissDialog event closes it.
 */
class SettingsSteeringAdjustmentDialog : DialogFragment() {

    /**
     * binding is valid from inflateView in onCreateDialog until onDestroy. Reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!
    private var _binding: DialogSelrivelSettingsSteeringAdjustmentBinding? = null

    /**
     * The Algorithm is rebuilt from the int stored by newInstance, so the dialog must be created
     * through newInstance or requireArguments throws.
     */
    private val viewModel: SettingsSteeringAdjustmentViewModel by viewModelCreator {
        SettingsSteeringAdjustmentViewModel(
            Algorithm.valueOf(requireArguments().getInt(ARG_ALGORITHM)),
            ToolboxApp.instance
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.device_selrivel_device_settings_algorithm_steering_adjustment)
            .setView(inflateView())
            .setCancelable(false)
            .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
            .create()

        // Together with setCancelable(false), this leaves the Cancel button and dismiss() as the
        // only ways to close the dialog.
        dialog.setCanceledOnTouchOutside(false)

        // Buttons exist only once the dialog is shown.
        dialog.setOnShowListener {
            initView()
            setListeners()
            setObservables()
        }

        // Consuming the back key release keeps back from closing the dialog.
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }

        return dialog
    }

    private fun initView() {
        // The builder declares no positive button, but AlertDialog still keeps one in its layout.
        // It is labelled Set and made visible here.
        val positiveButton = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setText(com.selrivel.core.resources.R.string.set)
        positiveButton.visibility = View.VISIBLE
    }

    private fun setListeners() = with(binding) {
        etOLow.doAfterTextChanged { viewModel.changeOLow(it.toString()) }
        etOHigh.doAfterTextChanged { viewModel.changeOHigh(it.toString()) }
        etDZero.doAfterTextChanged { viewModel.changeDZero(it.toString()) }
        etDNear.doAfterTextChanged { viewModel.changeDNear(it.toString()) }
        etDFar.doAfterTextChanged { viewModel.changeDFar(it.toString()) }
        etTZero.doAfterTextChanged { viewModel.changeTZero(it.toString()) }
        etTNear.doAfterTextChanged { viewModel.changeTNear(it.toString()) }
        etTFar.doAfterTextChanged { viewModel.changeTFar(it.toString()) }
        etSMin.doAfterTextChanged { viewModel.changeSMin(it.toString()) }
        etSMax.doAfterTextChanged { viewModel.changeSMax(it.toString()) }
        etSRatio.doAfterTextChanged { viewModel.changeSRatio(it.toString()) }

        btnDefaultValue.setOnClickListener { viewModel.setDefault() }

        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // Set only calls the view model. Errors, messages and the dismiss come back through
            // uiState.
            viewModel.setSteeringAdjustment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the binding drops the view references the fragment would otherwise hold after
        // destruction.
        _binding = null
    }

    private fun inflateView(): View {
        // Inflated without a parent because the AlertDialog places the view itself.
        _binding = DialogSelrivelSettingsSteeringAdjustmentBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    private fun setObservables() {
        // flowWithLifecycle cancels collection below STARTED and restarts it when the lifecycle
        // returns to STARTED.
        viewModel.uiState
            .onEach(::handleUiState)
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun handleUiState(uiState: SettingsSteeringAdjustmentUiState) = with(binding) {
        // Writing only a differing text keeps the TextWatcher from looping and the cursor in place.
        syncText(etOLow, uiState.oLowValue)
        syncText(etOHigh, uiState.oHighValue)
        syncText(etDZero, uiState.dZeroValue)
        syncText(etDNear, uiState.dNearValue)
        syncText(etDFar, uiState.dFarValue)
        syncText(etTZero, uiState.tZeroValue)
        syncText(etTNear, uiState.tNearValue)
        syncText(etTFar, uiState.tFarValue)
        syncText(etSMin, uiState.sMinValue)
        syncText(etSMax, uiState.sMaxValue)
        syncText(etSRatio, uiState.sRatioValue)

        // Errors are resolved against the context on every state, so all eleven error messages are
        // replaced each time.
        val context = requireContext()
        tilOLow.error = uiState.oLowError.resolve(context)
        tilOHigh.error = uiState.oHighError.resolve(context)
        tilDZero.error = uiState.dZeroError.resolve(context)
        tilDNear.error = uiState.dNearError.resolve(context)
        tilDFar.error = uiState.dFarError.resolve(context)
        tilTZero.error = uiState.tZeroError.resolve(context)
        tilTNear.error = uiState.tNearError.resolve(context)
        tilTFar.error = uiState.tFarError.resolve(context)
        tilSMin.error = uiState.sMinError.resolve(context)
        tilSMax.error = uiState.sMaxError.resolve(context)
        tilSRatio.error = uiState.sRatioError.resolve(context)

        groupSpeed.visibleIf(uiState.isSpeedParamShowing)
        btnDefaultValue.text = uiState.btnDefaultValuesText

        // Only the first pending event of a state is handled. eventHandled receives its uniqueId
        // after the toast or dismiss.
        uiState.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsSteeringAdjustmentEvent.Message -> Toast.makeText(
                    context,
                    event.message.resolve(context),
                    Toast.LENGTH_SHORT
                ).show()

                is SettingsSteeringAdjustmentEvent.DismissDialog -> dismiss()
            }
            viewModel.eventHandled(event.uniqueId)
        }
    }

    private fun syncText(editText: EditText, value: String) {
        if (editText.text.toString() != value) editText.setText(value)
    }

    companion object {

        const val TAG = "SettingsSteeringAdjustmentDialog"

        private const val ARG_ALGORITHM = "arg_algorithm"

        /**
         * Stores the algorithm's int value under ARG_ALGORITHM, where the lazily created view
         * model reads it back. TAG is the name to show the dialog under.
         */
        fun newInstance(algorithm: Algorithm) = SettingsSteeringAdjustmentDialog().apply {
            arguments = bundleOf(ARG_ALGORITHM to algorithm.value)
        }
    }
}
