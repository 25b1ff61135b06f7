/*
 * Models one update from a long operation: a progress value, a failure, or completion.
 */
package com.selrivel.io

sealed class ProgressResult {
    data class Progress(val progress: Int) : ProgressResult()
    data class Exception(val e: Throwable) : ProgressResult()
    object Finish : ProgressResult()
}
