/*
 * Models an IO operation's result as a finished value, a progress value or the error that ended
 * it.
 */
package com.selrivel.io

/**
 * IO operations result tracking
 */
sealed class LoadingState<out T> {

    data class Success<T>(val data: T) : LoadingState<T>()
    data class Loading<T>(val progress: Float) : LoadingState<T>()
    data class Failed<T>(val error: Throwable) : LoadingState<T>()

    companion object {

        fun <T> success(data: T) = Success(data)
        /**
         * Loading and Failed carry no T value, so T must be given explicitly here.
         */
        fun <T> loading(progress: Float) = Loading<T>(progress)
        fun <T> failed(error: Throwable) = Failed<T>(error)
    }
}
