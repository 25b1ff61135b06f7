/*
 * Shows the store screen: onViewCreated binds the layout and writes each text value from
 * StoreViewModel into a text view, and onDestroyView releases the binding.
 */
package com.selrivel.toolbox.ui.store

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selrivel.toolbox.R
import com.selrivel.toolbox.databinding.FragmentStoreBinding

class StoreFragment : Fragment(R.layout.fragment_store) {
    private var _binding: FragmentStoreBinding? = null
    private val viewModel by viewModels<StoreViewModel>()
    // Only valid between onViewCreated and onDestroyView.
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding = FragmentStoreBinding.bind(view)


        viewModel.text.observe(viewLifecycleOwner) {
            binding.textSlideshow.text = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Nulling the binding drops the fragment's reference to the destroyed view while the
        // fragment instance lives on.
        _binding = null
    }
}
