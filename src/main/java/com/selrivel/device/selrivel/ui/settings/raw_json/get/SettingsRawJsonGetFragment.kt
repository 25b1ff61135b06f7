/*
 * Edits a request, picks a page and shows a response, all through a view model. The listeners pass
 * each edit and the send tap to the view model. The state it emits comes back through
 * handleUiState, which toggles the sync dialog and redraws the fields. onViewCreated must call
 * initView first, because the listeners and the observer both read the binding.
 */
package com.selrivel.device.selrivel.ui.settings.raw_json.get

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter

import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.selrivel.core.extensions.visibleIf
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsRawJsonGetBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.utils.ViewModelFactory
import com.selrivel.selrivel_sdk.model.PathPage

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsRawJsonGetFragment : BaseSettingsFragment(R.layout.fragment_selrivel_settings_raw_json_get) {

    private var binding: FragmentSelrivelSettingsRawJsonGetBinding? = null
    private val bind get() = checkNotNull(binding)

    private val viewModel: SettingsRawJsonGetViewModel by viewModels { ViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    private fun initView(view: View) {
        binding = FragmentSelrivelSettingsRawJsonGetBinding.bind(view)

        with(bind) {
            // The dropdown lists every PathPage value, and ArrayAdapter shows each one through
            // toString.
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, PathPage.values())
            // Set before setListeners adds the page watcher, so this preset does not reach
            // changePage.
            tvPage.setText("ECU")
            tvPage.setAdapter(adapter)
        }
    }

    private fun setListeners() {
        with(bind) {
            btnSend.setOnClickListener { viewModel.sendRequest() }

            etRequest.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // Each edit sends the whole text, and the state that echoes it back is skipped
                    // by the equality check in handleUiState.
                    viewModel.changeRequestText(s.toString())
                }
            })

            tvPage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    viewModel.changePage(s.toString())
                }
            })
        }
    }

    private fun setObservables() {
        // Collected only while the view lifecycle is at least STARTED, and cancelled along with
        // the view's scope.
        viewModel.uiState.onEach(::handleUiState)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsRawJsonGetUiStates) {
        // Every emitted state decides the dialog, so a state with isLoading false always hides it.
        if (state.isLoading) showSyncDialog() else hideSyncDialog()
        with(bind) {
            // Only overwrite the request when it differs, to keep the cursor while typing
            if (etRequest.text.toString() != state.requestText) {
                etRequest.setText(state.requestText)
            }

            tilResponse.error = state.responseError
            // Unlike the request field, the response is rewritten on every state, even when it is
            // unchanged.
            etResponse.setText(state.responseText)

            // The page field is shown or hidden by isPageVisible.
            tilPage.visibleIf(state.isPageVisible)
        }
    }
}
