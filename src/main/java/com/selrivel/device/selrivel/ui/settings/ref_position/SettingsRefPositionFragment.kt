/*
 * Shows the device's reference-position screen. It draws it from the view model's state and turns
 * taps into view-model calls or dialogs. Data flows one way: setObservables collects uiState while
 * the view is at least started, and handleUiState redraws the whole screen from each emission. It
 * also reacts to one pending event and acknowledges it with eventHandled. The binding exists only
 * between initView and onDestroyView, so onViewCreated must create it before listeners or
 * observers touch it. A floating button morphs into a small panel offering to save the current
 * position, create one, or close.
 */
package com.selrivel.device.selrivel.ui.settings.ref_position

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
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
import androidx.transition.TransitionManager
import com.selrivel.core.extensions.invisible
import com.selrivel.core.extensions.visible
import com.selrivel.core.extensions.visibleIf
import com.selrivel.core.ui.utils.SpaceItemDecoration
import com.selrivel.core.ui.utils.UiUtils
import com.selrivel.data.model.StaticPosition
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsRefPositionBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.settings.static_position.EditStaticPositionDialog
import com.selrivel.device.selrivel.ui.settings.static_position.SaveStaticPositionDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsRefPositionFragment : BaseSettingsFragment(R.layout.fragment_selrivel_settings_ref_position) {

    /**
     * Backing field for the view binding, non-null only from initView until onDestroyView, because
     * the fragment can outlive its view.
     */
    private var _binding: FragmentSelrivelSettingsRefPositionBinding? = null
    /**
     * Throws if read outside that window; callbacks that may fire after the view is gone use
     * _binding with safe calls instead.
     */
    private val binding: FragmentSelrivelSettingsRefPositionBinding get() = _binding!!

    private val viewModel: SettingsRefPositionViewModel by viewModels()

    /**
     * Created once per fragment instance, so it survives view recreation; this is why
     * onDestroyView detaches it and unregisters the observer.
     */
    private val adapter = SettingsRefPositionAdapter()

    /**
     * On any insertion, wherever the items land, the list jumps back to its first item; if the
     * view is already gone the safe call does nothing.
     */
    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            _binding?.recyclerView?.scrollToPosition(0)
        }
    }

    /**
     * Order matters: initView creates the binding that setListeners and setObservables
     * dereference.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    /**
     * The adapter outlives the view, so its observer is unregistered and it is detached from the
     * RecyclerView to stop either holding on to the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        adapter.unregisterAdapterDataObserver(scrollToTopObserver)
        _binding?.recyclerView?.adapter = null
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsRefPositionBinding.bind(view)

        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.recyclerView.apply {
            adapter = this@SettingsRefPositionFragment.adapter
            // Tells the RecyclerView its own size does not depend on the adapter's contents.
            setHasFixedSize(true)
            // 16 dp converted to pixels and truncated to an Int for the spacing between items.
            addItemDecoration(SpaceItemDecoration(UiUtils.dpToPixel(16).toInt()))
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false

            // Shrink the FAB while scrolling down, extend it when scrolling up or at the top
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The 10-pixel thresholds ignore small jitter; for example dy = 5 changes
                    // nothing, while dy = 12 shrinks an extended button.
                    if (dy > 10 && binding.fab.isExtended) binding.fab.shrink()
                    if (dy < -10 && !binding.fab.isExtended) binding.fab.extend()
                    // canScrollVertically(-1) is false only at the top of the list, so the button
                    // is always extended there regardless of dy.
                    if (!recyclerView.canScrollVertically(-1)) binding.fab.extend()
                }
            })
        }
    }

    private fun setListeners() {
        // Tapping a row only opens a confirmation; the view model is called only if the user
        // accepts.
        adapter.setOnItemClickListener {
            showSetAsReferencePosition(it)
        }
        // The second lambda argument is the StaticPosition that the row's menu acts on.
        adapter.setOnItemMenuClickListener { view, position ->
            showPopupMenu(view, position)
        }

        // Registered once per view creation and balanced by the unregister in onDestroyView, so
        // registrations never pile up across recreations.
        adapter.registerAdapterDataObserver(scrollToTopObserver)

        // Both buttons open the same confirmation; the restart flag decides whether restartSurvey
        // or startSurvey runs on OK.
        binding.btnSearchPosition.setOnClickListener { showSearchPositionDialog(restart = false) }
        binding.include.btnRestartSurvey.setOnClickListener { showSearchPositionDialog(restart = true) }
        // The button expands into the fabDeployed panel; each panel action below collapses it
        // again first.
        binding.fab.setOnClickListener { startTransition(true) }
        binding.fabDeployed.tvSaveCurrent.setOnClickListener {
            startTransition(false)
            // Reads the reference position from the state at click time, not from when the panel
            // opened.
            saveCurrentPosition()
        }
        binding.fabDeployed.tvCreate.setOnClickListener {
            startTransition(false)
            // Opened without a position id, unlike the edit path in showPopupMenu, which passes
            // the id of the chosen item.
            EditStaticPositionDialog().show(childFragmentManager, "SaveStaticPositionDialog")
        }
        binding.fabDeployed.tvClose.setOnClickListener {
            startTransition(false)
        }
    }

    /**
     * Collection pauses whenever the view lifecycle drops below STARTED and is cancelled when the
     * view lifecycle is destroyed.
     */
    private fun setObservables() {
        viewModel.uiState
            .onEach { handleUiState(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Every branch below sets both of its outcomes, such as visible or hidden and value or
     * ellipsis, so no stale value survives from a previous state.
     */
    private fun handleUiState(state: SettingsRefPositionUiStates) {
        if (state.isLoading) showSyncDialog() else hideSyncDialog()

        // The state's list replaces the adapter's content on every emission, even when only
        // another field changed.
        adapter.submitList(state.staticPositionList)

        with (binding) {
            // Exactly one of the search button and the survey panel is shown, depending on fixed
            // mode.
            btnSearchPosition.visibleIf(state.isFixedMode)

            include.root.visibleIf(!state.isFixedMode)

            // The saved-positions heading appears only when at least one position exists.
            tvSavedReferencePosition.visibleIf(state.staticPositionList.isNotEmpty())


            with(include) {
                // The progress indicator and the status icon share a slot; exactly one of them is
                // visible.
                progressIndicator.visibleIf(state.isSearchProgressShow)

                ivStatus.setImageResource(state.statusIcon)
                ivStatus.visibleIf(!state.isSearchProgressShow)

                tvSurveyStatusValue.text = state.surveyStatus.resolve(requireContext())
                tvSurveyTimeValue.text = state.surveyTime.resolve(requireContext())
                tvAccuracyValue.text = state.surveyAccuracy.resolve(requireContext())
            }

            // With no reference position, all three coordinate fields show an ellipsis instead.
            state.referencePosition?.let {
                tvCurrentLatitudeValue.text = getString(com.selrivel.core.resources.R.string.latitude_value, it.latitude)
                tvCurrentLongitudeValue.text = getString(com.selrivel.core.resources.R.string.longitude_value, it.longitude)
                tvCurrentAltitudeValue.text = getString(com.selrivel.core.resources.R.string.altitude_value, it.altitude)
            } ?: kotlin.run {
                tvCurrentLatitudeValue.setText(com.selrivel.core.resources.R.string.ellipsis)
                tvCurrentLongitudeValue.setText(com.selrivel.core.resources.R.string.ellipsis)
                tvCurrentAltitudeValue.setText(com.selrivel.core.resources.R.string.ellipsis)
            }
        }

        // Only the first queued event is handled per call; its uniqueId is reported through
        // eventHandled, and any other events wait for a later emission.
        state.events.firstOrNull()?.let {
            // DeviceNotResponse leaves the screen, and Message shows a long toast with the
            // resolved text.
            when(it) {
                is SettingsRefPositionEvent.DeviceNotResponse -> navigateUp()
                is SettingsRefPositionEvent.Message -> Toast.makeText(
                    requireContext(),
                    it.message.resolve(requireContext()),
                    Toast.LENGTH_LONG
                ).show()
            }
            viewModel.eventHandled(it.uniqueId)
        }
    }

    private fun showPopupMenu(view: View, staticPosition: StaticPosition) {
        PopupMenu(requireContext(), view).apply {
            menuInflater.inflate(R.menu.menu_statis_position_item, menu)

            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.menu_edit -> {
                        EditStaticPositionDialog.getArguments(
                            staticPosition.id
                        )
                            .show(
                                childFragmentManager,
                                "CreateStaticPositionDialog"
                            )
                    }
                    R.id.menu_copy_to_clipboard -> {
                        copyPositionToClipboard(staticPosition)
                    }
                    R.id.menu_remove -> {
                        showDeleteDialog(staticPosition)
                    }
                    else -> return@setOnMenuItemClickListener false
                }
                // Reached only for the three handled item ids; unknown ids already returned false.
                return@setOnMenuItemClickListener true
            }
            show()
        }
    }

    private fun saveCurrentPosition() {
        // Uses the latest state value; null means no position is known yet, so an explanatory
        // dialog is shown instead of the save dialog.
        viewModel.uiState.value.referencePosition?.let {
            SaveStaticPositionDialog.getArguments(
                latitude = it.latitude,
                longitude = it.longitude,
                altitude = it.altitude
            ).show(
                childFragmentManager,
                "SaveStaticPositionDialog"
            )
        } ?: run {
            showUnknownCurrentPosition()
        }
    }

    private fun copyPositionToClipboard(staticPosition: StaticPosition) {
        // If the clipboard service is unavailable, nothing is copied and no toast appears.
        ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            ?.let { clipboard ->
                clipboard.setPrimaryClip(
                    ClipData.newPlainText(
                        CLIPBOARD_LABEL,
                        "${staticPosition.latitude}, ${staticPosition.longitude}, ${staticPosition.altitude}"
                    )
                )

                Toast.makeText(
                    requireContext(),
                    R.string.device_selrivel_device_settings_static_copied_to_clipboard,
                    Toast.LENGTH_LONG
                ).show()
            }
    }

    private fun showUnknownCurrentPosition() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.device_selrivel_device_settings_reference_dialog_unknown_title)
            .setMessage(R.string.device_selrivel_device_settings_reference_dialog_unknown_message)
            .setPositiveButton(com.selrivel.core.resources.R.string.ok, null)
            .show()
    }

    /**
     * Only confirms; the view model does the actual work when OK is pressed.
     */
    private fun showSetAsReferencePosition(position: StaticPosition) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.device_selrivel_device_settings_reference_dialog_set_reference_title)
            .setMessage(R.string.device_selrivel_device_settings_reference_dialog_set_reference_message)
            .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
            .setPositiveButton(com.selrivel.core.resources.R.string.ok) { _, _ ->
                viewModel.setFixedReferencePosition(position)
            }
            .show()
    }

    private fun showSearchPositionDialog(restart: Boolean) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.device_selrivel_device_settings_reference_dialog_search_title)
            .setMessage(R.string.device_selrivel_device_settings_reference_dialog_search_message)
            .setNegativeButton(com.selrivel.core.resources.R.string.cancel, null)
            .setPositiveButton(com.selrivel.core.resources.R.string.ok) { _, _ ->
                if (restart) viewModel.restartSurvey() else viewModel.startSurvey()
            }
            .show()
    }

    /**
     * The position's name is inserted into the confirmation text so the user sees which entry will
     * be removed.
     */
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

    /**
     * When entering is true the button morphs into the panel; when false the panel morphs back
     * into the button.
     */
    private fun startTransition(entering: Boolean) {
        val (startView, endView) = if (entering)
            binding.fab to binding.fabDeployed.root
        else
            binding.fabDeployed.root to binding.fab

        val transform = MaterialContainerTransform(requireContext(), entering).apply {
            // A transparent scrim keeps the content behind the morph from being dimmed.
            scrimColor = Color.TRANSPARENT
            // The animation is drawn within rootLayout, so it is not clipped by the button's or
            // the panel's own bounds.
            drawingViewId = binding.rootLayout.id
            setStartView(startView)
            setEndView(endView)
            setPathMotion(MaterialArcMotion())
            // Only the view that is becoming visible is targeted, so other layout changes in
            // rootLayout are not animated by this transform.
            addTarget(endView)
        }

        // Must run before the visibility changes below, because the transition animates the
        // changes made after this call.
        TransitionManager.beginDelayedTransition(binding.rootLayout, transform)
        startView.invisible()
        endView.visible()
    }

    companion object {
        /**
         * Label given to the system for the copied coordinates clip.
         */
        private const val CLIPBOARD_LABEL = "COORDINATES"
    }
}
