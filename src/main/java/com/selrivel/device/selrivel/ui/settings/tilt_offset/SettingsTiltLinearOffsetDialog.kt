/*
 * Edits three vehicle dimensions (left-to-right, back-to-front, height) in an alert dialog backed
 * by SettingsTiltLinearOffsetViewModel. Each text edit is pushed to the view model, and its
 * uiState flow is mirrored back into the fields, error labels and one-shot events. The view is
 * inflated while the dialog is built, but listeners and observation start only in the show
 * listener, once the alert buttons exist. Set validates with checkFields before
 * setVehicleDimensions, and the dialog closes itself only on a DismissDialog event.
 */
package com.selrivel.device.selrivel.ui.settings.tilt_offset

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.DialogSelrivelSettingsTiltLinearOffsetBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsTiltLinearOffsetDialog : DialogFragment() {

    // Binding
    private val binding get() = _binding!!
    /**
     * Assigned by inflateView during onCreateDialog and cleared in onDestroy; reading binding
     * outside that window throws.
     */
    private var _binding: DialogSelrivelSettingsTiltLinearOffsetBinding? = null

    // View Model
    private val viewModel: SettingsTiltLinearOffsetViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.device_selrivel_device_settings_linear_offset_title)
            .setView(inflateView())
            .setCancelable(false)
            .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
            .create()

        // With setCancelable(false), neither an outside touch nor back closes the dialog; only
        // Cancel or a DismissDialog event does.
        dialog.setCanceledOnTouchOutside(false)

        // Deferred to show because the AlertDialog creates its button views then, and initView and
        // setListeners both fetch the positive button.
        dialog.setOnShowListener {
            initView()
            setListeners()
            setObservables()
        }

        // Returning true on the back key's release consumes it; every other key returns false and
        // gets default handling.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                return@setOnKeyListener true
            }
            false
        }

        return dialog
    }

    private fun initView() {
        // The builder sets no positive button, so this gives it a label and makes it visible.
        val positiveButton = (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setText(com.selrivel.core.resources.R.string.set)
        positiveButton.visibility = View.VISIBLE
    }

    private fun setListeners() {
        binding.etLeftToRight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Each edit forwards the whole current text, not the changed part.
                viewModel.changeLeftToRight(s.toString())
            }
        })

        binding.etBackToFront.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.changeBackToFront(s.toString())
            }
        })

        binding.etHeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.changeHeight(s.toString())
            }
        })

        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // The listener sits directly on the button rather than coming from the builder, so a
            // click does not auto-dismiss; when checkFields returns false nothing is sent.
            if (viewModel.checkFields()) {
                viewModel.setVehicleDimensions()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun inflateView(): View {
        _binding = DialogSelrivelSettingsTiltLinearOffsetBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    private fun setObservables() {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts on
        // return, with the job scoped to lifecycleScope.
        viewModel.uiState
            .onEach(::handleUiState)
            .flowWithLifecycle(lifecycle)
            .launchIn(lifecycleScope)
    }

    private fun handleUiState(uiState: SettingsTiltLinearOffsetUiState) {
        // Sync input fields with the state
        with(binding) {
            // The check breaks a loop: setText fires afterTextChanged, which calls the view model
            // again. Typing "12" yields state "12", which is equal, so no setText.
            if (etLeftToRight.text.toString() != uiState.leftToRightValue) {
                etLeftToRight.setText(uiState.leftToRightValue)
            }

            if (etBackToFront.text.toString() != uiState.backToFrontValue) {
                etBackToFront.setText(uiState.backToFrontValue)
            }

            if (etHeight.text.toString() != uiState.heightValue) {
                etHeight.setText(uiState.heightValue)
            }
        }

        // Error messages
        binding.tilLeftToRight.error = uiState.leftToRightError.resolve(requireContext())
        binding.tilBackToFront.error = uiState.backToFrontError.resolve(requireContext())
        binding.tilHeight.error = uiState.heightError.resolve(requireContext())

        // Event consumer
        uiState.events.firstOrNull()?.let { event ->
            when (event) {
                is SettingsTiltLinearOffsetEvent.Message -> {
                    Toast.makeText(
                        requireContext(),
                        event.message.resolve(requireContext()),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is SettingsTiltLinearOffsetEvent.DismissDialog -> dismiss()
            }
            // Only the list's first event is handled per emission, and its id is reported after
            // the toast or dismiss.
            viewModel.eventHandled(event.uniqueId)
        }
    }

    companion object {

        const val TAG = "SettingsTiltLinearOffsetDialog"

        fun newInstance() = SettingsTiltLinearOffsetDialog()
    }
}
