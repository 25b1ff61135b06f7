/*
 * Edits NTRIP connection settings by forwarding each field edit to SettingsNtripEditViewModel and
 * rendering its uiState flow back onto the fields, error labels, loading indicators and buttons.
 * The buttons and the mountpoint end icon call view-model actions. One-shot events, such as
 * messages, navigation and the mountpoint list, arrive inside the state and are acknowledged after
 * handling. The view binding exists only between onViewCreated and onDestroyView.
 */
package com.selrivel.device.selrivel.ui.settings.ntrip_edit

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.BaseAdapter
import android.widget.Toast
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selrivel.core.extensions.hideKeyboard
import com.selrivel.data.model.Sourcetable
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsNtripEditBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsNtripEditFragment: BaseSettingsFragment(R.layout.fragment_selrivel_settings_ntrip_edit) {

    /**
     * Non-null accessor over _binding; it throws if used before initView binds the view or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentSelrivelSettingsNtripEditBinding? = null

    private val viewModel: SettingsNtripEditViewModel by viewModels()

    /**
     * Binding must come first because both listener setup and state rendering read binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released even while the
        // fragment instance itself remains.
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsNtripEditBinding.bind(view)
    }

    private fun setListeners() {
        // Requests the mountpoint list from the view model; the result comes back later as a
        // ShowMountpointList event in uiState.
        binding.tilMountpoint.setEndIconOnClickListener {
            requireActivity().hideKeyboard()
            viewModel.getNtripMountpointList()
        }

        // Every change is forwarded as a String to the view model, including text set in code by
        // handleUiState or the popup click.
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) { viewModel.changeAddress(text.toString()) }
        })
        binding.etPort.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) { viewModel.changePort(text.toString()) }
        })
        binding.etMountpoint.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) { viewModel.changeMountpoint(text.toString()) }
        })
        binding.etLogin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) { viewModel.changeLogin(text.toString()) }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) { viewModel.changePassword(text.toString()) }
        })

        binding.btnSet.setOnClickListener { requireActivity().hideKeyboard(); viewModel.setNtripParams() }
        binding.btnSetDefault.setOnClickListener { requireActivity().hideKeyboard(); viewModel.setBaseDefaultNtripParams() }
    }

    private fun setObservables() {
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
        // launchIn ties the job to the view's scope, so collection ends with the view.
        viewModel.uiState
            .onEach { handleUiState(state = it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsNtripEditUiStates) {
        if (state.isLoading) showSyncDialog() else hideSyncDialog()
        binding.btnSetDefault.visibility = state.restoreButtonVisibility

        // Text is written only when it differs from the state, because setText fires the watcher
        // above, which pushes the same value back to the view model; writing it unconditionally
        // would also move the cursor while the user types.
        if (binding.etAddress.text.toString() != state.address) binding.etAddress.setText(state.address)
        if (binding.etPort.text.toString() != state.port) binding.etPort.setText(state.port)
        if (binding.etMountpoint.text.toString() != state.mountpoint) binding.etMountpoint.setText(state.mountpoint)
        if (binding.etLogin.text.toString() != state.login) binding.etLogin.setText(state.login)
        if (binding.etPassword.text.toString() != state.password) binding.etPassword.setText(state.password)

        binding.tilAddress.error = state.addressError.resolve(requireContext())
        binding.tilPort.error = state.portError.resolve(requireContext())
        binding.tilMountpoint.error = state.mountpointError.resolve(requireContext())

        // Shows a spinner while the mountpoint list is loading and the drop-down arrow otherwise;
        // a new spinner drawable is built for each loading state rendered.
        binding.tilMountpoint.endIconDrawable = if(state.isMountpointLoading) createIndeterminateDrawable() else ResourcesCompat.getDrawable(resources, com.selrivel.core.resources.R.drawable.ic_24_arrow_drop_down, null)

        // Only the first event in the list is handled in this call.
        state.events.firstOrNull()?.let { event ->
            when(event) {

                is SettingsNtripEditEvent.Message -> Toast.makeText(requireContext(), event.message.resolve(requireContext()), Toast.LENGTH_LONG).show()
                is SettingsNtripEditEvent.DeviceNotResponse -> navigateUp()
                is SettingsNtripEditEvent.RebootDevice -> { findNavController().navigate(R.id.action_global_rebootDialog) }
                is SettingsNtripEditEvent.ShowMountpointList -> {
                    val adapter = SettingsNtripEditPopupAdapter(requireContext(), event.mountpointList)
                    initializeListPopupMenu(binding.etMountpoint, adapter).show()
                }
            }
            // The event's uniqueId is passed back after handling, so the view model can tell which
            // event was consumed.
            viewModel.eventHandled(event.uniqueId)
        }
    }

    /**
     * Builds the popup anchored to the given view but does not show it; the caller calls show().
     */
    private fun initializeListPopupMenu(view: View, adapter: BaseAdapter): ListPopupWindow {
        val popup = ListPopupWindow(requireContext(), null, androidx.appcompat.R.attr.listPopupWindowStyle)
        popup.setAdapter(adapter)
        popup.anchorView = view
        // The cast requires the adapter's items to be Sourcetable. The chosen mountpoint is
        // written into the field, whose watcher then forwards it to the view model.
        popup.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as Sourcetable
            binding.etMountpoint.setText(item.mountpoint)
            popup.dismiss()
        }
        return popup
    }

    private fun createIndeterminateDrawable(): Drawable {
        // The spec is read from the Material extra-small circular indicator style, with no
        // attribute set and a default style attribute of 0.
        val indeterminateSpec = CircularProgressIndicatorSpec(requireContext(), null,0, com.google.android.material.R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall)
        return IndeterminateDrawable.createCircularDrawable(requireContext(), indeterminateSpec)
    }
}
