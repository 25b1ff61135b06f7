/*
 * Shows the profile view model's text in fragment_profile, with the binding alive only while the
 * fragment's view exists.
 */
package com.selrivel.toolbox.ui.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selrivel.toolbox.R
import com.selrivel.toolbox.databinding.FragmentProfileBinding

class ProfileFragment : Fragment(R.layout.fragment_profile) {
    private var _binding: FragmentProfileBinding? = null
    private val viewModel by viewModels<ProfileViewModel>()
    // Only valid between onViewCreated and onDestroyView.
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout is inflated by the Fragment constructor, so binding to the given view is
        // enough.
        _binding = FragmentProfileBinding.bind(view)

        // Observed with viewLifecycleOwner, so no update reaches the binding after onDestroyView.
        viewModel.text.observe(viewLifecycleOwner) {
            binding.textProfile.text = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
