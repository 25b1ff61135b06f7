/*
 * Drives a screen for sending a raw JSON request. Taps and edits go to the view model, and each
 * state the view model emits redraws the loading dialog, the request field and the response field.
 * The binding is set in initView and cleared in onDestroyView, so listeners and observers may only
 * touch it between those two calls.
 */
package com.selrivel.device.selrivel.ui.settings.raw_json.put

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.databinding.FragmentSelrivelSettingsRawJsonPutBinding
import com.selrivel.device.selrivel.ui.settings.BaseSettingsFragment
import com.selrivel.device.selrivel.ui.utils.ViewModelFactory

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SettingsRawJsonPutFragment : BaseSettingsFragment(R.layout.fragment_selrivel_settings_raw_json_put) {

    private var _binding: FragmentSelrivelSettingsRawJsonPutBinding? = null
    /**
     * Throws if read before initView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: SettingsRawJsonPutViewModel by viewModels { ViewModelFactory() }

    /**
     * initView must run first, because setListeners and setObservables both read the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        setListeners()
        setObservables()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Release the binding together with the view
        _binding = null
    }

    private fun initView(view: View) {
        _binding = FragmentSelrivelSettingsRawJsonPutBinding.bind(view)
    }

    private fun setListeners() {
        binding.btnSend.setOnClickListener {
            viewModel.sendRequest()
        }

        binding.btnTemplate.setOnClickListener {
            viewModel.writeTemplate()
        }

        binding.etRequest.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // Each edit pushes the whole text, so the view model's requestText follows the
                // field.
                viewModel.changeRequestText(s.toString())
            }
        })
    }

    private fun setObservables() {
        // Collection starts when the view lifecycle reaches STARTED and stops below it, so the
        // views are not updated while the fragment is in the background.
        viewModel.uiState
            .onEach {
                handleUiState(it)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleUiState(state: SettingsRawJsonPutUiStates) {
        // Handle loading state
        if (state.isLoading) {
            showSyncDialog()
        } else {
            hideSyncDialog()
        }

        // Handle request section logic
        if (binding.etRequest.text.toString() != state.requestText) {
            binding.etRequest.setText(state.requestText)
        }

        // Handle response section logic

        binding.tilResponse.error = state.responseError
        // The response is rewritten on every emission, even when only the loading flag changed.
        binding.etResponse.setText(state.responseText)
    }
}
