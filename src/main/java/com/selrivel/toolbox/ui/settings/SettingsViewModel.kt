/*
 * Exposes the settings label as read-only LiveData, backed by a private mutable value that starts
 * as "Settings".
 */
package com.selrivel.toolbox.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {

    private val _text = MutableLiveData("Settings")
    val text: LiveData<String> = _text
}
