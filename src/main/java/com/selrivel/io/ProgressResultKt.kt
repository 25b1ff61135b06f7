/*
 * Each handler runs its callback only for the matching case and returns the receiver unchanged, so
 * onProgress, onException and onFinish chain on one result.
 */
@file:JvmName("ProgressResultKt")

package com.selrivel.io

fun ProgressResult.onProgress(executable: (Int) -> Unit): ProgressResult {
    return this.also {
        if (this is ProgressResult.Progress) {
            executable(this.progress)
        }
    }
}

fun ProgressResult.onException(executable: (Throwable) -> Unit): ProgressResult {
    return this.also {
        if (this is ProgressResult.Exception) {
            executable(this.e)
        }
    }
}

fun ProgressResult.onFinish(executable: () -> Unit): ProgressResult {
    return this.also {
        // Finish is an object, so this check matches its single instance.
        if (this is ProgressResult.Finish) {
            executable()
        }
    }
}
