/*
 * Test application that installs an in-memory key store provider and a default exception handler,
 * initialises Firebase and ML Kit, then runs the app's own onCreate. KeystoreProvider maps the key
 * store and AES generator names to Store and Generator. Generator saves each key made for an alias
 * into the companion map, and every Store instance reads that same map.
 */
package com.selrivel.core

import android.security.keystore.KeyGenParameterSpec
import com.google.firebase.FirebaseApp
import com.google.mlkit.common.sdkinternal.MlKitContext
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The app under Robolectric, which doesn't start the manifest's content providers before Application.onCreate as
 * Android does: FirebaseInitProvider's and MlKitInitProvider's calls come first here, then the app's own onCreate. Robolectric has no
 * Android keystore either (ToolboxType builds a MasterKey), so an in-memory "AndroidKeyStore" stands in for it.
 */
class TestToolboxApp : ToolboxApp() {
    override fun onCreate() {
        // Checked so repeated app creation in one process registers the provider only once.
        if (Security.getProvider(KEYSTORE) == null) Security.addProvider(KeystoreProvider())
        // Android always has a default handler (the one that ends the app), which Crashlytics hands exceptions on to
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        FirebaseApp.initializeApp(this)
        MlKitContext.initializeIfNeeded(this)
        super.onCreate()
    }

    class KeystoreProvider : Provider(KEYSTORE, 1.0, "in-memory Android keystore for tests") {
        init {
            // The values are class names; the JCA creates Store or Generator by reflection when
            // KeyStore.getInstance or KeyGenerator.getInstance reaches this provider.
            put("KeyStore.$KEYSTORE", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    /**
     * Keeps secret keys only: certificates are never stored, passwords are ignored, and load and
     * store do nothing, so nothing outlives the process.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date is taken at query time, not when the key was stored.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = Unit
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = Unit
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases() = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256
        override fun engineInit(random: SecureRandom?) = Unit
        /**
         * Only a KeyGenParameterSpec changes state. Its alias is kept, and a key size of zero or
         * less falls back to 256.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            (params as? KeyGenParameterSpec)?.let { alias = it.keystoreAlias; size = it.keySize.takeIf { s -> s > 0 } ?: 256 }
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        /**
         * This provider also registers KeyGenerator.AES, but addProvider appends it after the
         * existing providers, so this lookup finds an earlier provider's AES generator rather than
         * this one.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES").apply { init(size) }.generateKey().also { key -> alias?.let { keys[it] = key } }
    }

    companion object {
        private const val KEYSTORE = "AndroidKeyStore"
        /**
         * Static and never cleared, so keys stay visible to later tests in the same process.
         */
        private val keys = mutableMapOf<String, Key>()
    }
}
