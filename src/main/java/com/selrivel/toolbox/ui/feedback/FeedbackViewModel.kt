/*
 * Holds a fixed feedback caption, exposed as read-only LiveData while the mutable holder stays
 * private.
 */
package com.selrivel.toolbox.ui.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FeedbackViewModel : ViewModel() {

    private val _text = MutableLiveData("Feedback")
    val text: LiveData<String> = _text
}
