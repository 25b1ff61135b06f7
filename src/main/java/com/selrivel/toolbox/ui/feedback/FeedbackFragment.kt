/*
 * Shows the feedback view model's text in the fragment_feedback layout, binding the view in
 * onViewCreated and dropping the binding in onDestroyView.
 */
package com.selrivel.toolbox.ui.feedback

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selrivel.toolbox.R
import com.selrivel.toolbox.databinding.FragmentFeedbackBinding

class FeedbackFragment : Fragment(R.layout.fragment_feedback) {
    private var _binding: FragmentFeedbackBinding? = null
    private val viewModel by viewModels<FeedbackViewModel>()
    // Only valid between onViewCreated and onDestroyView.
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds the view inflated from the constructor's layout, so no onCreateView override is
        // needed.
        _binding = FragmentFeedbackBinding.bind(view)

        // Tied to viewLifecycleOwner so updates stop before the binding is cleared.
        viewModel.text.observe(viewLifecycleOwner) {
            binding.textGallery.text = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
