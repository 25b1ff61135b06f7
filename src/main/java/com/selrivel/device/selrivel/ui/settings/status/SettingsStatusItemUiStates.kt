/*
 * One list row: a display name and a pass or fail flag.
 */
package com.selrivel.device.selrivel.ui.settings.status

import com.selrivel.core.utils.Text

data class SettingsStatusItemUiStates(
    val name: Text,
    val status: Boolean
)
