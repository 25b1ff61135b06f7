/*
 * Stores the request text in a private SharedPreferences file. Reads fall back to a built-in JSON
 * template until a value is saved.
 */
package com.selrivel.device.selrivel.ui.settings.raw_json.put

import android.content.Context
import androidx.core.content.edit

class SettingsRawJsonPutPreferences(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(PREF_PACKAGE_NAME, Context.MODE_PRIVATE)

    /**
     * The setter uses edit with its default of apply, so the value is written in the background.
     */
    var request: String
        get() = sharedPreferences.getString(PREF_KEY_REQUEST, PREF_KEY_REQUEST_DEFAULT) ?: PREF_KEY_REQUEST_DEFAULT
        set(value) = sharedPreferences.edit {
            putString(PREF_KEY_REQUEST, value)
        }

    /**
     * Returns the built-in template whatever is currently saved.
     */
    fun getDefaultValue(): String {
        return PREF_KEY_REQUEST_DEFAULT
    }

    companion object {
        private const val PREF_PACKAGE_NAME = "com.selrivel.device.selrivel.ui.settings.raw_json.put"

        private const val PREF_KEY_REQUEST = "put.request"

        private const val PREF_KEY_REQUEST_DEFAULT =
            "{ \n" +
            "    \"ECU\":\n" +
            "    {\n" +
            "        \"wifi_ssid\": \"rtkwifi\",\n" +
            "        \"wifi_password\": \"12345678\"\n" +
            "    }\n" +
            "}"
    }
}
