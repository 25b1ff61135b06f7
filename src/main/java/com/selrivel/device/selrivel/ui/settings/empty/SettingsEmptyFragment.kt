package com.selrivel.device.selrivel.ui.settings.empty

import androidx.fragment.app.Fragment
import com.selrivel.device.selrivel.R

/**
 * A fragment that shows an empty layout.
 */
class SettingsEmptyFragment : Fragment(R.layout.fragment_selrivel_settings_empty)
