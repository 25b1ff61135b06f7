/*
 * Builds the settings screens' view models for Android's ViewModelProvider, picking a constructor
 * by the exact requested class and passing each one ToolboxApp.instance, plus an extra
 * collaborator for some. Any class not listed goes to the creator lambda held by the factory, and
 * its result is cast to T without a check.
 */
package com.selrivel.device.selrivel.ui.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selrivel.core.ToolboxApp
import com.selrivel.core.wifi.SelriVelWifiManagerImpl
import com.selrivel.device.selrivel.ui.settings.algorithm.SettingsAlgorithmViewModel
import com.selrivel.device.selrivel.ui.settings.correction.SettingsCorrectionViewModel
import com.selrivel.device.selrivel.ui.settings.ntrip_edit.SettingsNtripEditViewModel
import com.selrivel.device.selrivel.ui.settings.operator.SettingsOperatorViewModel
import com.selrivel.device.selrivel.ui.settings.pair_base.SettingsPairBaseViewModel
import com.selrivel.device.selrivel.ui.settings.raw_json.get.SettingsRawJsonGetPreferences
import com.selrivel.device.selrivel.ui.settings.raw_json.get.SettingsRawJsonGetViewModel
import com.selrivel.device.selrivel.ui.settings.raw_json.put.SettingsRawJsonPutPreferences
import com.selrivel.device.selrivel.ui.settings.raw_json.put.SettingsRawJsonPutViewModel
import com.selrivel.device.selrivel.ui.settings.rs232.SettingsRs232ViewModel
import com.selrivel.device.selrivel.ui.settings.wifi.SettingsWifiViewModel

/**
 * The default creator returns null, so a factory built with no argument throws for every class not
 * matched below.
 */
class ViewModelFactory(private val viewModelCreator: () -> ViewModel? = { null }) :
    ViewModelProvider.Factory {

    // The when compares Class objects for equality, so a subclass of a listed view model is not
    // matched and reaches the fallback creator.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            // Each Wi-Fi view model gets its own new SelriVelWifiManagerImpl.
            SettingsWifiViewModel::class.java -> SettingsWifiViewModel(
                ToolboxApp.instance,
                SelriVelWifiManagerImpl(ToolboxApp.instance)
            )

            SettingsPairBaseViewModel::class.java -> SettingsPairBaseViewModel(
                ToolboxApp.instance,
            )

            SettingsOperatorViewModel::class.java -> SettingsOperatorViewModel(
                ToolboxApp.instance,
            )

            SettingsCorrectionViewModel::class.java -> SettingsCorrectionViewModel(
                ToolboxApp.instance,
            )

            SettingsRs232ViewModel::class.java -> SettingsRs232ViewModel(
                ToolboxApp.instance,
            )

            SettingsAlgorithmViewModel::class.java -> SettingsAlgorithmViewModel(
                ToolboxApp.instance,
            )

            SettingsNtripEditViewModel::class.java -> SettingsNtripEditViewModel(
                ToolboxApp.instance,
            )

            // Both raw JSON view models get a preferences object built from the same application
            // instance.
            SettingsRawJsonPutViewModel::class.java -> SettingsRawJsonPutViewModel(
                ToolboxApp.instance,
                SettingsRawJsonPutPreferences(ToolboxApp.instance)
            )

            SettingsRawJsonGetViewModel::class.java -> SettingsRawJsonGetViewModel(
                ToolboxApp.instance,
                SettingsRawJsonGetPreferences(ToolboxApp.instance)
            )

            else -> {
                // Whatever the creator returns is used as is. A null result ends in
                // IllegalStateException, as happens with the default creator.
                viewModelCreator() ?: throw IllegalStateException("Unknown view model class")
            }
        } as T
    }
}
