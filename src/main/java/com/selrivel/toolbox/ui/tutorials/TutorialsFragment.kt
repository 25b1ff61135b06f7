/*
 * Shows the tutorials screen's text. It binds the layout, then observes the view model's text and
 * writes each value into textHome until the view is destroyed.
 */
package com.selrivel.toolbox.ui.tutorials

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selrivel.toolbox.R
import com.selrivel.toolbox.databinding.FragmentTutorialsBinding

class TutorialsFragment : Fragment(R.layout.fragment_tutorials) {

    private var _binding: FragmentTutorialsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private val viewModel: TutorialsViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentTutorialsBinding.bind(view)

        // Observing with viewLifecycleOwner stops updates at onDestroyView, so the non-null
        // binding getter is not reached after the binding is cleared.
        viewModel.text.observe(viewLifecycleOwner) {
            binding.textHome.text = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
