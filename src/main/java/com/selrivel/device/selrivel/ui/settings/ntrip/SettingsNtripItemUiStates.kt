/*
 * Holds display data and click callbacks for one NTRIP grid item.
 */
package com.selrivel.device.selrivel.ui.settings.ntrip

import com.selrivel.core.resources.R

data class SettingsNtripItemUiStates(
    val isCurrent: Boolean = false,
    val name: String = "",
    val address: String = "",
    val port: String = "",
    val mountpoint: String = "",
    val login: String = "",
    val itemAction: () -> Unit = {},
    val menuAction: () -> Unit = {},
) {
    // The current item shows an edit icon, and every other item shows a more menu icon.
    val menuIcon = if (isCurrent) R.drawable.ic_24_edit else R.drawable.ic_24_more_vert
}
