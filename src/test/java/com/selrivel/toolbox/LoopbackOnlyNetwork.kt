package com.selrivel.toolbox

import java.security.Permission
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Tests and the start command stay on this machine: with the placeholder Firebase options, Firebase (Installations,
 * Crashlytics settings) would reach Google's servers. This Robolectric plugin (META-INF/services) refuses, before each
 * Application.onCreate, every connection or name lookup off loopback, and a broadcast too (SecurityException).
 */
class LoopbackOnlyNetwork : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        if (System.getSecurityManager() !is Guard) System.setSecurityManager(Guard())
    }

    @Suppress("DEPRECATION")
    class Guard : SecurityManager() {
        override fun checkPermission(perm: Permission) = Unit
        override fun checkPermission(perm: Permission, context: Any?) = Unit
        override fun checkConnect(host: String, port: Int) {
            if (!isLoopback(host)) throw SecurityException("tests stay on loopback: $host:$port refused")
        }
        override fun checkConnect(host: String, port: Int, context: Any?) = checkConnect(host, port)

        private fun isLoopback(host: String) =
            host == "localhost" || host.startsWith("127.") || host.trim('[', ']') in setOf("::1", "0:0:0:0:0:0:0:1")
    }
}
