/*
 * Application subclass that runs once at process start, before any activity. It publishes itself
 * as a static instance, then sets up folder access, the data factory, the version name, the build
 * type and crash reporting.
 */
package com.selrivel.core

import android.app.Application

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selrivel.core.utils.ToolboxType
import com.selrivel.data.repository.SelrivelDataFactory
import com.selrivel.file_provider.FolderProvider
import mobi.lanvilin.device.toolkit.BuildConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class ToolboxApp : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned before the setup calls below, so anything they reach that reads instance finds
        // it set; because it is lateinit, reading it before this line throws.
        instance = this
        FolderProvider.initialize(this)
        SelrivelDataFactory.initContext(this)
        versionName = BuildConfig.VERSION_NAME
        ToolboxType(this).setBuildType(BuildConfig.BUILD_TYPE)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    companion object {
        lateinit var instance: ToolboxApp
            private set

        /**
         * SupervisorJob stops one failed coroutine from cancelling its siblings in this
         * process-wide scope.
         */
        val externalScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /**
         * Stays empty until onCreate copies the build's version name.
         */
        var versionName: String = ""
    }
}
