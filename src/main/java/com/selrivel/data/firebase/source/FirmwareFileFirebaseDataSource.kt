/*
 * Downloads a file from Firebase Storage, addressed by its URL, into a caller-supplied local file
 * on the I/O dispatcher. downloadFile suspends until the transfer ends and wraps the outcome in a
 * Result. downloadFileWithProgress streams loading, success and failure states as a Flow that
 * closes when the task completes.
 */
package com.selrivel.data.firebase.source

import com.selrivel.io.LoadingState
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.tasks.await

class FirmwareFileFirebaseDataSource(
    private val firebaseStorage: FirebaseStorage,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun downloadFile(
        fileUrl: String,
        localFile: File,
    ): Result<File> = withContext(ioDispatcher) {
        try {
            firebaseStorage.getReferenceFromUrl(fileUrl).getFile(localFile).await()
            Result.success(localFile)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other error, such as an unparsable URL or a storage failure, is returned as
            // Result.failure.
            Result.failure(e)
        }
    }

    fun downloadFileWithProgress(fileUrl: String, localFile: File): Flow<LoadingState<File>> =
        callbackFlow<LoadingState<File>> {
            val task = firebaseStorage.getReferenceFromUrl(fileUrl).getFile(localFile).apply {
                addOnSuccessListener { trySend(LoadingState.success(localFile)) }
                // Each progress callback becomes a loading state carrying the percentage from
                // asProgress.
                addOnProgressListener { trySend(LoadingState.loading(it.asProgress())) }
                addOnFailureListener { trySend(LoadingState.failed(it)) }
                // Fires on success or failure alike, ending collection of the flow.
                addOnCompleteListener { close() }
            }
            // Keeps the flow open until close(); the download is cancelled when collection stops.
            awaitClose { task.cancel() }
        }.flowOn(ioDispatcher)
}
