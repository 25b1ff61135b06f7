/*
 * Runs a callback when the user confirms an EditText, either with a hardware Enter key or with the
 * IME Done action.
 */
package com.selrivel.core.utils

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText

object ImeHelper {
    fun setImeOnDoneListener(doneEditText: EditText?, listener: () -> Unit) {
        // An Enter key event is consumed on both down and up, but the callback fires only on up,
        // so it runs once per press.
        doneEditText?.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (event.action == KeyEvent.ACTION_UP) {
                    listener.invoke()
                }
                true
            } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener.invoke()
                true
            } else {
                false
            }
        }
    }
}
