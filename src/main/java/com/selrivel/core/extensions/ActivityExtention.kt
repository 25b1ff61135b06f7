/*
 * Activity helpers that find the shown child fragment, pass the root content view to the shared
 * snackbar functions through a WeakReference, and check or hide the soft keyboard. The snackbar
 * wrappers only choose the view; the top-level showSnackBar family does the styling and display.
 * Each keyboard call gets InputMethodManager from the activity, and they differ in which window
 * token they pass.
 */
package com.selrivel.core.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

/**
 * Looks one level below the fragment held in container and returns the first fragment of its child
 * manager. It returns null when the activity is null, the container holds no fragment, or that
 * child list is empty.
 */
fun AppCompatActivity?.getCurrentFragment(container: Int): Fragment? =
    this?.supportFragmentManager?.findFragmentById(container)?.childFragmentManager?.fragments?.firstOrNull()

fun Activity.getAppContextWR() = WeakReference(applicationContext)

fun Activity.getRootViewWR() = WeakReference(findViewById<View>(android.R.id.content))

fun Activity.showSnackBar(message: String, duration: Int = Snackbar.LENGTH_LONG) =
    showSnackBar(getRootViewWR(), message, duration)

fun Activity.showErrorSnackBar(message: String, duration: Int = Snackbar.LENGTH_LONG) =
    showErrorSnackBar(getRootViewWR(), message, duration)

fun Activity.showSuccessSnackBar(message: String, duration: Int = Snackbar.LENGTH_LONG) =
    showSuccessSnackBar(getRootViewWR(), message, duration)

fun Activity.isKeyboardOpen(): Boolean {
    val visibleBounds = Rect()
    this.window.decorView.getWindowVisibleDisplayFrame(visibleBounds)
    // Example: a display height of 2000 and a visible bottom of 1200 give 800, so the result is
    // true. Any non-zero difference counts as open.
    val heightDiff = getDisplaySize().y - visibleBounds.bottom
    return heightDiff != 0
}

fun Activity.hideKeyboard() {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.window.decorView.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
}

fun Activity.toggleKeyboard() {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Activity.hideSoftKeyboard() {
    // Does nothing when no view has focus; unlike hideKeyboard, it uses the focused view's token.
    this.currentFocus?.let {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
    }
}

fun Activity.hideKeyboardFromDialog(view: View) {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
}
