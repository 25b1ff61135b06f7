/*
 * Immutable state for a settings edit form: raw field strings, an error Text for each of address,
 * port and mountpoint, loading flags, restore button visibility and queued events.
 */
package com.selrivel.device.selrivel.ui.settings.ntrip_edit

import android.view.View
import com.selrivel.core.utils.Text
import com.selrivel.core.utils.Text.PlainText

/**
 * Defaults give an empty form with empty error texts, nothing loading and the restore button
 * hidden (View.GONE); port stays a String.
 */
data class SettingsNtripEditUiStates(
    val isLoading: Boolean = false,
    //Buttons
    val restoreButtonVisibility: Int = View.GONE,
    //Address
    val address: String = "",
    val addressError: Text = PlainText(""),
    //Port
    val port: String = "",
    val portError: Text = PlainText(""),
    //Mountpoint
    val mountpoint: String = "",
    val mountpointError: Text = PlainText(""),
    //Login/password
    val login: String = "",
    val password: String = "",
    val events: List<SettingsNtripEditEvent> = emptyList(),
    val isMountpointLoading: Boolean = false
)
