/*
 * Turns a download snapshot into the progress value used by the download flow's loading states.
 */
@file:JvmName("FirmwareFileFirebaseDataSourceKt")

package com.selrivel.data.firebase.source

import com.google.firebase.storage.FileDownloadTask

// Download progress in percent.
fun FileDownloadTask.TaskSnapshot.asProgress(): Float {
    // Multiplying by 100.0 forces Double division, so 512 of 2048 bytes gives 25.0.
    return (bytesTransferred * 100.0 / totalByteCount).toFloat()
}
