/*
 * Supplies the device ID and device type name to the firmware info dialog from the bound service's
 * deviceController. When serviceBonded runs, the view model builds the firmware repository and
 * then publishes the device values. If deviceController is null, the repository stays null and no
 * LiveData is set.
 */
package com.selrivel.device.selrivel.ui.settings.firmware_info

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selrivel.device.selrivel.ui.settings.BaseServiceBinderViewModel
import com.selrivel.selrivel_sdk.data.repository.FirmwareEcuRepository
import com.selrivel.selrivel_sdk.data.repository.factory.RepositoryFactory
import com.selrivel.model.VersionRest
import kotlinx.coroutines.Dispatchers

class SettingsUpdateInfoViewModel(application: Application) : BaseServiceBinderViewModel(application) {

    /**
     * Remains null until serviceBonded runs with a non-null deviceController.
     */
    private var firmwareRepository: FirmwareEcuRepository? = null

    private val _device = MutableLiveData<String>()
    val device: LiveData<String> = _device

    private val _deviceId = MutableLiveData<String>()
    val deviceId: LiveData<String> = _deviceId

    private val _deviceTypeName = MutableLiveData<String>()
    val deviceTypeName: LiveData<String> = _deviceTypeName

    override fun serviceBonded() {
        initRepository()
        getDeviceInfo()
    }

    private fun initRepository() {
        firmwareRepository = deviceController?.let {
            // Creates the repository for the V1_0 REST version on the IO dispatcher, using the
            // controller's IP and device type.
            RepositoryFactory.create(
                it.deviceIp,
                it.deviceType,
                VersionRest.V1_0,
                FirmwareEcuRepository::class.java,
                Dispatchers.IO)
        }
    }

    private fun getDeviceInfo() {
        deviceController?.let {
            // Assigning value directly requires the main thread.
            _deviceId.value = it.deviceId
            _deviceTypeName.value = it.deviceType.typeName
        }
    }

}
