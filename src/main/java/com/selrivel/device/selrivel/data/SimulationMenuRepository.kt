/*
 * Stores one boolean flag for the simulation menu in a private SharedPreferences file and exposes
 * it as a Flow. Collectors first get the stored value (false when never set) and then a new value
 * after each write through setVisible.
 */
package com.selrivel.device.selrivel.data

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SimulationMenuRepository(context: Context) {

    private val sharedPreferences = context.getSharedPreferences(
        PREF_PACKAGE_NAME, Context.MODE_PRIVATE
    )

    val menuVisibility: Flow<Boolean> = callbackFlow {
        // Sends the current value first, so a new collector gets a value before any change
        // happens.
        send(isVisible())
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            key?.let {
                // Writes to other keys in this file are ignored, and so is a null key.
                when (key) {
                    PREF_KEY_REQUEST -> trySend(isVisible())
                }
            }
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        // Keeps the flow open until the collector cancels, then unregisters the listener so it
        // does not outlive collection.
        awaitClose {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    fun isVisible(): Boolean {
        return sharedPreferences.getBoolean(PREF_KEY_REQUEST, PREF_KEY_REQUEST_DEFAULT)
    }

    fun setVisible(value: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(PREF_KEY_REQUEST, value)
            // apply updates the in-memory value at once and writes to disk asynchronously.
            apply()
        }
    }

    companion object {
        private const val PREF_PACKAGE_NAME = "com.selrivel.device.selrivel.data"
        private const val PREF_KEY_REQUEST = "simulation_menu.visibility"
        private const val PREF_KEY_REQUEST_DEFAULT = false
    }
}
