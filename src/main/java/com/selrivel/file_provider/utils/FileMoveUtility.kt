/*
 * Copies a file or a directory tree: copyDirectoryCompatibilityMode branches on the source type,
 * copyDirectory creates the target folder and recurses into each child, and copyFile overwrites
 * the target file.
 */
package com.selrivel.file_provider.utils

import android.util.Log
import java.io.File
import java.io.IOException

object FileMoveUtility {
    private const val TAG = "ExportFiles"

    suspend fun copyDirectoryCompatibilityMode(source: File, target: File) {
        if (source.isDirectory) {
            copyDirectory(source, target)
        } else {
            copyFile(source, target)
        }
    }

    private suspend fun copyDirectory(sourceDirectory: File, destinationDirectory: File) {
        if (!destinationDirectory.exists()) {
            destinationDirectory.mkdir()
        }
        // A null listing, from an unreadable source or an I/O error, ends this branch without an
        // error.
        for (f in sourceDirectory.list() ?: return) {
            copyDirectoryCompatibilityMode(File(sourceDirectory, f), File(destinationDirectory, f))
        }
    }

    private fun copyFile(sourceFile: File, destinationFile: File) {
        Log.e(TAG, "copy $sourceFile to $destinationFile")

        // Equal lengths count as already copied and are skipped; a missing target has length 0, so
        // an empty source file is never copied.
        if(sourceFile.length() == destinationFile.length()){
            return
        }

        try {
            sourceFile.copyTo(destinationFile, true)
        } catch (e: IOException) {
            // Logged, then passed on, so the save reports the failure instead of success.
            Log.e(TAG, e.message.toString())
            throw e
        }
    }
}
