/*
 * Shows the latest position from the view model alongside a list of saved static positions, and
 * lets the user save, edit, copy or delete them. onViewCreated binds the view, then wires the
 * adapter's menu callback and the save button, then collects uiState while the view lifecycle is
 * at least started. Each state rewrites the three coordinate labels and hands the saved list to
 * the adapter. Saving and editing open child dialogs, and deletion goes back to the view model
 * only after the user confirms it.
 */
package com.selrivel.device.selrivel.ui.settings.location

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.selrivel.core.extensions.visibleIf
import com.selrivel.core.ui.utils.SpaceItemDecoration
import com.selrivel.core.ui.utils.UiUtils
import com.selrivel.data.model.StaticPosition
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsLocationBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.settings.static_position.EditStaticPositionDialog
import com.selrivel.device.selrivel.ui.settings.static_position.SaveStaticPositionDialog
import com.selrivel.nmea_parser.nmea.model.Position
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsLocationFragment : BaseSettingsFragment(R.layout.fragment_selrivel_settings_location) {

    private val viewModel: SettingsLocationViewModel by viewModels()

    private var _binding: FragmentSelrivelSettingsLocationBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so read it only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Created with the fragment rather than the view, so it outlives each view and the observer
     * registered per view must be removed in onDestroyView.
     */
    private val adapter = SettingsLocationAdapter()

    // Keep newly inserted positions in view.
    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        // Always scrolls to index 0, whatever positionStart is, so an insert at index 3 still
        // jumps to the top.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before the binding is cleared: the observer reads binding, and the next
        // onViewCreated registers the same observer again, which the adapter rejects if it is
        // still registered.
        adapter.unregisterAdapterDataObserver(scrollToTopObserver)
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsLocationBinding.bind(view)
        initRecyclerView()
    }

    /**
     * Fixed size is set because item changes never resize the list itself; change animations are
     * turned off so an item updated by a new list redraws in place instead of fading.
     */
    private fun initRecyclerView() = with(binding) {
        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        recyclerView.addItemDecoration(SpaceItemDecoration(UiUtils.dpToPixel(16).toInt()))
        (recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
    }


    private fun setListeners() {
        // The callback passes the tapped view so the popup menu can anchor to it.
        adapter.setOnItemMenuClickListener { view, staticPosition ->
            showPopupMenu(view, staticPosition)
        }
        adapter.registerAdapterDataObserver(scrollToTopObserver)
        binding.btnSavePosition.setOnClickListener {
            saveCurrentPosition()
        }
    }

    private fun setObservables() {
        viewModel.uiState.onEach {
            handleUiState(it)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A null position shows an ellipsis in all three fields; the saved-positions heading is shown
     * only when the list has entries.
     */
    private fun handleUiState(state: SettingsLocationUiStates) = with(binding) {
        if (state.position != null) {
            tvCurrentLatitudeValue.text =
                getString(com.selrivel.core.resources.R.string.latitude_value, state.position.latitude)
            tvCurrentLongitudeValue.text =
                getString(com.selrivel.core.resources.R.string.longitude_value, state.position.longitude)
            tvCurrentAltitudeValue.text =
                getString(com.selrivel.core.resources.R.string.altitude_value, state.position.altitude)
        } else {
            tvCurrentLatitudeValue.setText(com.selrivel.core.resources.R.string.ellipsis)
            tvCurrentLongitudeValue.setText(com.selrivel.core.resources.R.string.ellipsis)
            tvCurrentAltitudeValue.setText(com.selrivel.core.resources.R.string.ellipsis)
        }
        tvSavedReferencePosition.visibleIf(state.staticPositionList.isNotEmpty())
        adapter.submitList(state.staticPositionList)
    }

    private fun showPopupMenu(view: View, staticPosition: StaticPosition) {
        val popupMenu = PopupMenu(requireContext(), view)
        popupMenu.menuInflater.inflate(R.menu.menu_statis_position_item, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_edit -> {
                    // Passes only the id, so the edit dialog looks the entry up itself.
                    EditStaticPositionDialog.getArguments(staticPosition.id)
                        .show(childFragmentManager, "CreateStaticPositionDialog")
                    true
                }
                R.id.menu_copy_to_clipboard -> {
                    copyPositionToClipboard(staticPosition)
                    true
                }
                R.id.menu_remove -> {
                    showDeleteDialog(staticPosition)
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    private fun copyPositionToClipboard(staticPosition: StaticPosition) {
        // If the clipboard service is unavailable, nothing is copied and no toast appears.
        ContextCompat.getSystemService(
            requireContext(),
            ClipboardManager::class.java
        )?.apply {
            val clip = ClipData.newPlainText(
                CLIPBOARD_LABEL,
                "${staticPosition.latitude}, ${staticPosition.longitude}, ${staticPosition.altitude}"
            )
            setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                R.string.device_selrivel_device_settings_static_copied_to_clipboard,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun showDeleteDialog(staticPosition: StaticPosition) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(
                getString(
                    R.string.device_selrivel_device_settings_static_dialog_text_delete,
                    staticPosition.name
                )
            )
            .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
            .setPositiveButton(com.selrivel.core.resources.R.string.ok) { _, _ ->
                viewModel.deleteStaticPosition(staticPosition)
            }
            .show()
    }

    private fun saveCurrentPosition() {
        // Reads the current snapshot instead of waiting for a new emission; null means no position
        // has been received yet, so the user gets an explanation instead of the save dialog.
        val position = viewModel.uiState.value.position
        if (position != null) {
            SaveStaticPositionDialog.getArguments(
                position.latitude,
                position.longitude,
                position.altitude
            ).show(childFragmentManager, "SaveStaticPositionDialog")
        } else {
            showUnknownCurrentPosition()
        }
    }

    private fun showUnknownCurrentPosition() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.device_selrivel_device_settings_reference_dialog_unknown_title)
            .setMessage(R.string.device_selrivel_device_settings_reference_dialog_unknown_message)
            .setPositiveButton(com.selrivel.core.resources.R.string.ok, null)
            .show()
    }

    companion object {
        private const val CLIPBOARD_LABEL = "COORDINATES"
    }
}
