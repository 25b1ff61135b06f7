/*
 * Stores the last GET request text in a private preferences file. When nothing is stored, it falls
 * back to two newline-separated keys.
 */
package com.selrivel.device.selrivel.ui.settings.raw_json.get

import android.content.Context

import androidx.core.content.edit

class SettingsRawJsonGetPreferences(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(PREF_PACKAGE_NAME, Context.MODE_PRIVATE)

    var request: String
        get() = sharedPreferences.getString(PREF_KEY_REQUEST, PREF_KEY_REQUEST_DEFAULT) ?: PREF_KEY_REQUEST_DEFAULT
        set(value) = sharedPreferences.edit {
            putString(PREF_KEY_REQUEST, value)
        }

    companion object {
        private const val PREF_PACKAGE_NAME = "com.selrivel.device.selrivel.ui.settings.raw_json.get"

        private const val PREF_KEY_REQUEST = "get.request"
        private const val PREF_KEY_REQUEST_DEFAULT = "wifi_ssid\nwifi_password"
    }
}
