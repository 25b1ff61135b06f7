/*
 * Holds the three linear offset fields (left-to-right, back-to-front, height) as editable strings
 * in a state flow, together with their error texts and a list of pending one-off events. When the
 * service binds, it builds a tilt repository for the device's IP and loads the current offsets
 * into the fields. setVehicleDimensions validates the fields first and only then sends the values.
 * Results reach the UI as events in the state, and the UI removes each one through eventHandled.
 */
package com.selrivel.device.selrivel.ui.settings.tilt_offset

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selrivel.core.utils.Text
import com.selrivel.device.selrivel.R
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.TiltRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.selrivel_sdk.model.DeviceLinearOffset
import com.selrivel.model.DeviceType
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SettingsTiltLinearOffsetViewModel(
    application: Application,
): BaseServiceBinderViewModel(application) {

    private val _uiState: MutableStateFlow<SettingsTiltLinearOffsetUiState> = MutableStateFlow(SettingsTiltLinearOffsetUiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Stays null until serviceBonded runs with a non-null deviceController. While it is null, both
     * the load and the save coroutines return without doing anything.
     */
    private var repository: TiltRepository? = null

    override fun serviceBonded() {
        deviceController?.let {
            repository = RepositoryFactory.create(
                deviceIp = it.deviceIp,
                deviceType = DeviceType.POWERSTEER,
                versionRest = VersionRest.V1_0,
                modelClass = TiltRepository::class.java,
                ioDispatcher = Dispatchers.IO,
            )
        }
        // This runs even when deviceController is null. In that case the launched coroutine finds
        // no repository and exits quietly.
        getLineaOffset()
    }

    private fun getLineaOffset() {
        viewModelScope.launch {
            val repo = repository ?: return@launch
            val result = repo.getDeviceLinearOffset()
            // On success the numbers are copied in as strings, so a leftToRight of 1.5 becomes
            // "1.5". On failure a message event is appended, and the fields and error texts are
            // left as they were.
            if (result.isSuccess) {
                val linearOffset = result.getOrThrow()
                _uiState.update {
                    it.copy(
                        leftToRightValue = linearOffset.leftToRight.toString(),
                        backToFrontValue = linearOffset.backToFront.toString(),
                        heightValue = linearOffset.height.toString(),
                    )
                }
            }
            if (result.isFailure) {
                _uiState.update {
                    it.copy(
                        events = it.events + SettingsTiltLinearOffsetEvent.Message(
                            Text.ResText(R.string.device_selrivel_device_settings_linear_offset_failure_get_request)
                        ),
                    )

                }
            }
        }
    }

    fun setVehicleDimensions() {
        // Validation runs synchronously before the coroutine starts, so field errors appear at
        // once and no request is sent unless all three fields pass.
        if (checkFields()) {
            viewModelScope.launch {
                val repo = repository ?: return@launch
                // Each string has already passed toFloatOrNull in checkFields, so it is a parsable
                // number at this point.
                val linearOffset = DeviceLinearOffset(
                    _uiState.value.leftToRightValue.toDouble(),
                    _uiState.value.backToFrontValue.toDouble(),
                    _uiState.value.heightValue.toDouble(),
                )

                val result = repo.setDeviceLinearOffset(linearOffset)
                // Success appends DismissDialog, while failure appends a message event and keeps
                // the entered values so the user can retry.
                if (result.isSuccess) {
                    _uiState.update {
                        it.copy(
                            events = it.events + SettingsTiltLinearOffsetEvent.DismissDialog
                        )
                    }
                }
                if (result.isFailure) {
                    _uiState.update {
                        it.copy(
                            events = it.events + SettingsTiltLinearOffsetEvent.Message(
                                Text.ResText(R.string.device_selrivel_device_settings_linear_offset_failure_post_request)
                            ),
                        )

                    }
                }
            }
        }
    }

    fun changeLeftToRight(wheelbase: String) {
        // Editing a field clears its error with an empty PlainText, so the error disappears as
        // soon as the user types.
        _uiState.update { it.copy(leftToRightValue = wheelbase.trim(), leftToRightError = Text.PlainText("")) }
    }

    fun changeBackToFront(trackWidth: String) {
        _uiState.update { it.copy(backToFrontValue = trackWidth.trim(), backToFrontError = Text.PlainText("")) }
    }

    fun changeHeight(trackWidth: String) {
        _uiState.update { it.copy(heightValue = trackWidth.trim(), heightError = Text.PlainText("")) }
    }

    /**
     * All three fields are checked without stopping at the first failure, so every bad field gets
     * its error in one pass. This method only sets errors; the change functions are what clear
     * them.
     */
    fun checkFields(): Boolean {
        var valid = true
        val leftToRightValue = _uiState.value.leftToRightValue.trim()
        if (leftToRightValue.isEmpty()) {
            _uiState.update {
                it.copy(leftToRightError = Text.ResText(R.string.device_selrivel_device_settings_linear_offset_empty_field))
            }
            valid = false
        } else {
            // Text that is not a number gets the same error as a value out of range.
            val leftToRight: Float? = leftToRightValue.toFloatOrNull()
            // The bounds are inclusive. For example, "30" and "-30" pass, while "30.5" fails.
            if (leftToRight == null || leftToRight < -30.0f || leftToRight > 30.0f) {
                _uiState.update {
                    it.copy(leftToRightError = Text.ResText(R.string.device_selrivel_device_settings_linear_offset_invalid_value))
                }
                valid = false
            }
        }
        val backToFrontValue = _uiState.value.backToFrontValue.trim()
        if (backToFrontValue.isEmpty()) {
            _uiState.update {
                it.copy(backToFrontError = Text.ResText(R.string.device_selrivel_device_settings_linear_offset_empty_field))
            }
            valid = false
        } else {
            val backToFront: Float? = backToFrontValue.toFloatOrNull()
            if (backToFront == null || backToFront < -30.0f || backToFront > 30.0f) {
                _uiState.update {
                    it.copy(backToFrontError = Text.ResText(R.string.device_selrivel_device_settings_linear_offset_invalid_value))
                }
                valid = false
            }
        }
        val heightValue = _uiState.value.heightValue.trim()
        if (heightValue.isEmpty()) {
            _uiState.update {
                it.copy(heightError = Text.ResText(R.string.device_selrivel_device_settings_linear_offset_empty_field))
            }
            valid = false
        } else {
            val height: Float? = heightValue.toFloatOrNull()
            // Height has a lower bound of 0 instead of -30 and its own error text. So "-0.1" is
            // rejected here but would pass for the other two fields.
            if (height == null || height < 0.0f || height > 30.0f) {
                _uiState.update {
                    it.copy(heightError = Text.ResText(R.string.device_selrivel_device_settings_linear_offset_invalid_value_height))
                }
                valid = false
            }
        }
        return valid
    }

    fun eventHandled(messageId: Long) {
        // Removes every event with the given uniqueId. An id that matches nothing leaves the list
        // unchanged.
        _uiState.update { currentState ->
            currentState.copy(
                events = currentState.events.filter { it.uniqueId != messageId }
            )
        }
    }
}
