/*
 * Fragment versions of the activity helpers, each resolving through the host activity or the
 * fragment's own view. Most calls go through activity?.let or a nullable view, so while detached
 * they do nothing or, for isKeyboardOpen, return false.
 */
package com.selrivel.core.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

fun Fragment.getAppContextWR() = WeakReference(activity?.applicationContext)

/**
 * The fragment's view is null before its view is created and after it is destroyed; the snackbar
 * helpers then show nothing.
 */
fun Fragment.getRootViewWR() = WeakReference(view)

fun Fragment.showSnackBar(message: String, duration: Int = Snackbar.LENGTH_LONG) =
    showSnackBar(getRootViewWR(), message, duration)

fun Fragment.showErrorSnackBar(message: String, duration: Int = Snackbar.LENGTH_LONG) =
    showErrorSnackBar(getRootViewWR(), message, duration)

fun Fragment.showSuccessSnackBar(message: String, duration: Int = Snackbar.LENGTH_LONG) =
    showSuccessSnackBar(getRootViewWR(), message, duration)

fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this.context, message, duration).show()
}

fun Fragment.copyToClipboard(str: String) {
    // The safe cast and null-safe calls make this silently do nothing when the fragment has no
    // activity; the label only describes the clip.
    val clipboard =
        activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText("Copied text", str)
    clipboard?.setPrimaryClip(clip)
}

fun Fragment.hideSoftKeyboard() {
    activity?.let { it.hideSoftKeyboard() }
}

fun Fragment.toggleKeyboard() {
    activity?.let { it.toggleKeyboard() }
}

fun Fragment.hideKeyboard() {
    activity?.let { it.hideKeyboard() }
}

fun Fragment.isKeyboardOpen() = activity?.let { it.isKeyboardOpen() } ?: false
