/*
 * Lets the user edit a static position's name, latitude, longitude and altitude, and saves it
 * through a view model. The view model is built from the position id in the arguments, a
 * repository that runs on the IO dispatcher, and an app-wide scope. The view is inflated while the
 * dialog is built, but the dialog's buttons exist only once it is shown, so the listeners, the
 * button state and the state collection are all set up in the show listener. The loaded position
 * fills the fields once. Save is enabled only while all four fields are non-blank, and a click
 * checks the latitude and longitude patterns before saving and closing.
 */
package com.selrivel.device.selrivel.ui.settings.static_position

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrivel.SelrivelRegEx
import com.selrivel.core.ToolboxApp
import com.selrivel.data.model.StaticPosition
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.StaticPositionRepository
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.DialogSelrivelCreateStaticPositionBinding
import com.selrivel.device.selrivel.ui.utils.viewModelCreator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.Locale

class EditStaticPositionDialog : DialogFragment() {
    companion object {
        private const val ARG_POSITION_ID = "POSITION_ID_KEY"
        const val TAG = "CreateStaticPositionDialog"
        /**
         * Builds a new dialog whose arguments hold the id under ARG_POSITION_ID, where the view
         * model factory reads it back.
         */
        fun getArguments(id: Int): EditStaticPositionDialog =
            EditStaticPositionDialog().apply {
                this.arguments = Bundle().apply {
                    this.putInt(ARG_POSITION_ID, id)
                }
            }
    }

    private var _binding: DialogSelrivelCreateStaticPositionBinding? = null

    /**
     * Set on the first non-null position so the fields are filled from the view model only once.
     */
    private var positionShown = false
    /**
     * Valid only between inflateView and onDestroy; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding: DialogSelrivelCreateStaticPositionBinding
        get() = _binding!!

    /**
     * Gets a null id when the fragment has no arguments, so the view model sees no position id.
     */
    private val viewModel: EditStaticPositionViewModel by viewModelCreator {
        EditStaticPositionViewModel(
            arguments?.getInt(ARG_POSITION_ID),
            SelrivelDataFactory.create(
                StaticPositionRepository::class.java,
                Dispatchers.IO
            ),
            ToolboxApp.externalScope
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val dialog =
            MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.device_selrivel_device_settings_static_create_position_manually)
                .setView(inflateView())
                .setPositiveButton(com.selrivel.core.resources.R.string.save) { _, _ ->
                    if (isValidCoordinates()) {
                        saveStaticPosition()
                    }
                }
                .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
                .create()
        // AlertDialog creates its buttons only when shown, so getButton would return null before
        // this listener runs.
        with(dialog) {
            setOnShowListener {
                initView()
                setListeners()
                setObservables()
            }
        }
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun inflateView(): View {
        // Stored before the binding getter is used, which happens immediately on the next line.
        _binding = DialogSelrivelCreateStaticPositionBinding.inflate(requireActivity().layoutInflater)
        return binding.root
    }

    private fun initView() {
        with(dialog as AlertDialog) {
            getButton(AlertDialog.BUTTON_POSITIVE).apply {
                this.setText(com.selrivel.core.resources.R.string.save)
                this.visibility = View.VISIBLE
            }
        }
        // Sets the first enabled state, because the text watchers fire only when text changes.
        checkButtonEnabled()
    }

    private fun setListeners() {
        binding.etPositionName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkButtonEnabled()
            }
        })
        binding.etLatitude.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkButtonEnabled()
                // Clears the message set by isValidCoordinates as soon as the user edits the
                // field.
                binding.tilLatitude.error = ""
            }
        })
        binding.etLongitude.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkButtonEnabled()
                binding.tilLongitude.error = ""
            }
        })
        binding.etAltitude.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                checkButtonEnabled()
            }
        })
        // Replaces the default handler so the dialog stays open while the coordinates are invalid
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (isValidCoordinates()) {
                saveStaticPosition()
                // Closes the dialog only after a successful check; on failure it stays open and
                // shows the field errors.
                dismiss()
            }
        }
    }

    private fun setObservables() {
        lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume; filterNotNull skips
            // the state until a position has been loaded. The fields are filled only once, so later
            // resumes keep the user's edits.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.staticPosition.filterNotNull()
                    .collect { position ->
                        if (!positionShown) {
                            positionShown = true
                            // Calling setText here fires the text watchers, so the Save button's
                            // state updates to match the loaded values.
                            handleUiState(position)
                        }
                    }
            }
        }
    }

    private fun handleUiState(position: StaticPosition) {
        with(binding) {
            etPositionName.setText(position.name)
            etLatitude.setText("%.7f".format(Locale.ROOT, position.latitude))
            etLongitude.setText("%.7f".format(Locale.ROOT, position.longitude))
            etAltitude.setText("%.2f".format(Locale.ROOT, position.altitude))
        }
    }

    private fun checkButtonEnabled() {
        with(dialog as AlertDialog) {
            // Enabled only when every field has non-whitespace text; an empty or all-space
            // altitude, for example, disables Save.
            getButton(AlertDialog.BUTTON_POSITIVE).isEnabled = with(binding) {
                !etPositionName.text.isNullOrBlank() &&
                        !etLatitude.text.isNullOrBlank() &&
                        !etLongitude.text.isNullOrBlank() &&
                        !etAltitude.text.isNullOrBlank()
            }
        }
    }

    private fun saveStaticPosition() {
        viewModel.saveStaticPosition(
            binding.etPositionName.text.toString(),
            binding.etLatitude.text.toString().toDouble(),
            binding.etLongitude.text.toString().toDouble(),
            binding.etAltitude.text.toString().toDouble()
        )
    }

    private fun isValidCoordinates(): Boolean {
        // Both checks always run with no early return, so a bad latitude and a bad longitude show
        // their errors together. The result is false if either check fails.
        var isValid = true
        if (!SelrivelRegEx.LATITUDE_PATTERN.matches(binding.etLatitude.text.toString())) {
            isValid = false
            binding.tilLatitude.error =
                getString(R.string.device_selrivel_device_settings_static_incorrect_latitude)
        }
        if (!SelrivelRegEx.LONGITUDE_PATTERN.matches(binding.etLongitude.text.toString())) {
            isValid = false
            binding.tilLongitude.error =
                getString(R.string.device_selrivel_device_settings_static_incorrect_longitude)
        }
        return isValid
    }
}
