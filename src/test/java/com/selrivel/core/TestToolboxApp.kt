package com.selrivel.core

import com.google.firebase.FirebaseApp

/**
 * The app under Robolectric, which doesn't start the manifest's content providers before Application.onCreate as
 * Android does: FirebaseInitProvider's one call comes first here, then the app's own onCreate.
 */
class TestToolboxApp : ToolboxApp() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
