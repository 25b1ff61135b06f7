/*
 * Base for the folder objects: subclasses pass a relative path, and the two protected methods
 * resolve it under app-private files storage or external Documents storage, create it with any
 * parent directories, and throw IOException when creation fails. The companion holds one Context
 * shared by every subclass, so initialize must run before any folder lookup, or the context getter
 * fails its non-null assertion.
 */
package com.selrivel.file_provider

import android.content.Context
import android.os.Environment
import android.util.Log
import java.io.File
import java.io.IOException

open class FolderProvider {
    protected fun getInternalFolder(childPath: String): File {
        val dir = File(context.filesDir, childPath)

        // exists is checked first because mkdirs returns false for a directory that is already
        // there.
        if (!dir.exists() && !dir.mkdirs()) {
            val message = "Couldn't create $dir directory"
            Log.e(TAG, message)
            throw IOException(message)
        }

        return dir
    }

    protected fun getExternalFolder(childPath: String): File {
        // When shared storage is mounted, folders go under the public Documents folder inside
        // SelriVel. Otherwise they go under this app's own Documents folder, with no SelriVel
        // level.
        val dir = when (Environment.getExternalStorageState()) {
            Environment.MEDIA_MOUNTED -> {
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                    "${SELRIVEL_EXTERNAL_DIR}${SEPARATOR}$childPath"
                )
            }

            else -> {
                File(
                    context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                    childPath
                )
            }
        }

        if (!dir.exists() && !dir.mkdirs()) {
            val message = "Couldn't create $dir directory"
            Log.e(TAG, message)
            throw IOException(message)
        }
        return dir
    }

    companion object {
        const val SELRIVEL_EXTERNAL_DIR = "SelriVel"
        private const val TAG = "SelrivelFolder"

        private var _context: Context? = null

        private val context: Context
            get() = _context!!

        fun initialize(context: Context) {
            // Keeps the application context, not the caller's own, so this static field does not
            // hold an Activity.
            _context = context.applicationContext
        }

        internal val SEPARATOR = File.separatorChar
    }
}
