/*
 * View helpers: lazy view lookups for RecyclerView holders, the shared snackbar functions that the
 * activity and fragment wrappers call with a weakly held view, showing the keyboard, and short
 * visibility setters.
 */
package com.selrivel.core.extensions

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

fun <T : View> RecyclerView.ViewHolder.bind(idRes: Int): Lazy<T> {
    // The lookup runs on first access to the delegated property and is then cached; NONE skips
    // locking, so use it from one thread.
    return lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<T>(idRes) }
}

fun showSnackBar(view: WeakReference<View?>, message: String, duration: Int = Snackbar.LENGTH_LONG) {
    // If the view was collected or was null, nothing is shown; otherwise the text is capped at two
    // lines at 18sp before showing.
    val v = view.get()
    v?.also {
        Snackbar.make(it, message, duration)
            .apply {
                // TODO check where textView is null
                val textView = this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                textView.maxLines = 2
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                show()
            }
    }
}

// Currently a no-op
@Suppress("UNUSED_PARAMETER")
fun showErrorSnackBar(view: WeakReference<View?>, message: String, duration: Int=Snackbar.LENGTH_LONG) {
}

// Currently a no-op
@Suppress("UNUSED_PARAMETER")
fun showSuccessSnackBar(view: WeakReference<View?>, message: String, duration: Int=Snackbar.LENGTH_LONG) {
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Focus is requested first so the input method has a focused view to attach to.
    requestFocus()
    imm.showSoftInput(this,0)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * False means GONE, so the view gives up its layout space; invisibleIf keeps that space by using
 * INVISIBLE.
 */
fun View.visibleIf(condition: Boolean) = if (condition) visible() else gone()

fun View.goneIf(condition: Boolean) = if (condition) gone() else visible()

@Suppress("unused")
fun View.invisibleIf(condition: Boolean) = if (condition) invisible() else visible()
