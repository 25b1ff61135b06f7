/*
 * Creates a fresh delegate for use with by, so each fragment property gets its own dialog holder.
 */
@file:JvmName("ProgressDialogDelegateKt")

package com.selrivel.device.selrivel.delegate

import androidx.fragment.app.Fragment

fun Fragment.progressDialog(): ProgressDialogDelegate {
    return ProgressDialogDelegate()
}
