/*
 * Shows a dialog that names and stores a fixed coordinate triple passed in through fragment
 * arguments, or copies that triple to the clipboard. The companion builder puts latitude,
 * longitude and altitude into the arguments bundle, and lazy properties read them back, falling
 * back to 0.0 for a missing key. onCreateDialog inflates the view binding. The labels are filled
 * and the name watcher attached only once the dialog is shown, because the positive button that
 * checkName toggles can be reached only then. Saving inserts a new record through the repository
 * on the app-wide scope.
 */
package com.selrivel.device.selrivel.ui.settings.static_position

import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.selrivel.core.ToolboxApp
import com.selrivel.data.model.StaticPosition
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.data.repository.StaticPositionRepository
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.DialogSelrivelSaveStaticPositionBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SaveStaticPositionDialog : DialogFragment() {

    private var _binding: DialogSelrivelSaveStaticPositionBinding? = null
    /**
     * Non-null accessor that is valid only between inflateView and onDestroy; reading it outside
     * that window throws.
     */
    private val binding get() = _binding!!

    private val repository: StaticPositionRepository = SelrivelDataFactory.create(
        StaticPositionRepository::class.java,
        Dispatchers.IO
    )

    /**
     * lazy defers the bundle read until first use, since requireArguments throws before arguments
     * are attached; an absent key yields 0.0.
     */
    private val latitude by lazy { requireArguments().getDouble(ARG_LATITUDE, 0.0) }
    private val longitude by lazy { requireArguments().getDouble(ARG_LONGITUDE, 0.0) }
    private val altitude by lazy { requireArguments().getDouble(ARG_ALTITUDE, 0.0) }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        val alertDialog = MaterialAlertDialogBuilder(
            requireContext()
        )
            .setTitle(R.string.device_selrivel_device_settings_static_save_position)
            .setView(inflateView())
            .setPositiveButton(com.selrivel.core.resources.R.string.save) { _, _ ->
                savePosition()
            }
            .setNeutralButton(R.string.device_selrivel_device_settings_static_copy_coordinates) { _, _ ->
                copyPosition()
            }
            .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
            .create()

        alertDialog.setOnShowListener {
            initView()
            setListeners()
        }

        return alertDialog
    }

    override fun onDestroy() {
        super.onDestroy()

        // After this, any access through binding throws instead of touching a stale view.
        _binding = null
    }

    private fun inflateView(): View {
        // The view is inflated with no parent because the dialog builder attaches it itself.
        _binding = DialogSelrivelSaveStaticPositionBinding.inflate(requireActivity().layoutInflater)

        return binding.root
    }

    private fun initView() {
        // Checking before any typing means a dialog that opens with an empty field starts with
        // Save disabled.
        checkName(binding.etPositionName.text)

        // Each value goes through a format string resource that takes a Double, so the displayed
        // precision is set by that resource.
        binding.tvLatitudeValue.text =
            getString(R.string.device_selrivel_device_settings_static_latitude_value, latitude)
        binding.tvLongitudeValue.text =
            getString(R.string.device_selrivel_device_settings_static_longitude_value, longitude)
        binding.tvAltitudeValue.text =
            getString(R.string.device_selrivel_device_settings_static_altitude_value, altitude)
    }

    private fun setListeners() {
        // Only afterTextChanged does work; it re-runs the length check on every edit.
        binding.etPositionName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                checkName(p0)
            }
        })
    }

    // The save button is only enabled while the trimmed name is long enough
    private fun checkName(name: CharSequence?) {
        // The cast holds because onCreateDialog returns an AlertDialog, and getButton yields the
        // button only after the dialog has been shown.
        val dialog = (dialog as AlertDialog)
        // With NAME_MIN_LENGTH 2, " a " trims to "a" (length 1) and disables Save, "ab" enables
        // it, and null text counts as length 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled =
            (name?.toString()?.trim()?.length ?: 0) >= NAME_MIN_LENGTH
    }

    private fun savePosition() {
        // The name is read before launching, while the binding is still set. It is trimmed the
        // same way as in checkName. The insert runs in the app's scope, since the dialog closes
        // on this click and its own scope is cancelled then.
        val name = binding.etPositionName.text.toString().trim()

        ToolboxApp.externalScope.launch {
            // This path always inserts a new record and never updates; the date is taken when the
            // coroutine runs.
            val position = StaticPosition(
                name = name,
                date = Date(System.currentTimeMillis()),
                latitude = latitude,
                longitude = longitude,
                altitude = altitude
            )

            repository.saveStaticPosition(position)
        }
    }

    private fun copyPosition() {
        // If the clipboard service is unavailable, nothing is copied and no toast is shown.
        val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        clipboard?.let {
            // Uses Double's default text form, so 48.1, 11.5 and 520.0 become "48.1, 11.5, 520.0".
            val position = StringBuilder().apply {
                append(latitude)
                append(", ")
                append(longitude)
                append(", ")
                append(altitude)
            }
            val clip = ClipData.newPlainText(CLIPBOARD_LABEL, position.toString())
            it.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                R.string.device_selrivel_device_settings_static_copied_to_clipboard,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        const val TAG = "SaveStaticPositionDialog"
        private const val NAME_MIN_LENGTH = 2

        /**
         * These bundle keys are shared by getArguments and the lazy readers; renaming one side
         * alone makes the reader silently fall back to 0.0.
         */
        private const val ARG_LATITUDE = "LATITUDE_KEY"
        private const val ARG_LONGITUDE = "LONGITUDE_KEY"
        private const val ARG_ALTITUDE = "ALTITUDE_KEY"
        private const val CLIPBOARD_LABEL = "COORDINATES"

        /**
         * Builds a new dialog and stores the three coordinates in its arguments; the caller still
         * has to show it.
         */
        fun getArguments(
            latitude: Double,
            longitude: Double,
            altitude: Double
        ): SaveStaticPositionDialog {
            val dialog = SaveStaticPositionDialog()
            dialog.arguments = bundleOf(
                ARG_LATITUDE to latitude,
                ARG_LONGITUDE to longitude,
                ARG_ALTITUDE to altitude
            )

            return dialog
        }
    }
}
