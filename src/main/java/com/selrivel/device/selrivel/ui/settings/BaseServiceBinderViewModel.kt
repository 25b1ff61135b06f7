/*
 * Binds the application context to SelrivelControllerService as soon as a subclass is constructed,
 * and unbinds when the ViewModel is cleared. When the connection arrives, it stores the service
 * and its deviceController, sets the bound flag and then calls serviceBonded. A disconnect resets
 * all three fields. Until serviceBonded runs, service and deviceController are null, so subclasses
 * should read them only from that hook or later.
 */
package com.selrivel.device.selrivel.ui.settings

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.AndroidViewModel
import com.selrivel.device.controller.SelrivelControllerService
import com.selrivel.selrivel_sdk.SelrivelController

abstract class BaseServiceBinderViewModel(application: Application) :
    AndroidViewModel(application) {

    protected var isServiceBind = false
        protected set

    var deviceController: SelrivelController? = null
        protected set

    protected var service: SelrivelControllerService? = null
        protected set

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            val binder = (iBinder as SelrivelControllerService.ControllerBinder)
            service = binder.service
            isServiceBind = true
            deviceController = binder.service.deviceController
            // Runs last so the subclass hook sees service, deviceController and the flag already
            // set.
            serviceBonded()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            isServiceBind = false
            service = null
            deviceController = null
        }
    }

    // If binding fails, the service is started explicitly and bound again.
    private fun bindToService() {
        // bindService returns false when the system could not bind; the flag ties the service's
        // priority to the visible activity.
        if (!getApplication<Application>().bindService(
                Intent(
                    getApplication<Application>(),
                    SelrivelControllerService::class.java
                ), serviceConnection, Context.BIND_ADJUST_WITH_ACTIVITY
            )
        ) {
            getApplication<Application>().startService(
                Intent(
                    getApplication<Application>(),
                    SelrivelControllerService::class.java
                )
            )
            getApplication<Application>().bindService(
                Intent(
                    getApplication<Application>(),
                    SelrivelControllerService::class.java
                ), serviceConnection, Context.BIND_ADJUST_WITH_ACTIVITY
            )
        }
    }

    private fun unbindService() {
        getApplication<Application>().unbindService(serviceConnection)
    }

    protected abstract fun serviceBonded()

    /**
     * Binding starts during base construction, but the connection callback comes back
     * asynchronously, so subclass fields are initialized before serviceBonded runs.
     */
    init {
        bindToService()
    }

    override fun onCleared() {
        // Uses the same connection object that was passed to bindService.
        unbindService()
    }
}
