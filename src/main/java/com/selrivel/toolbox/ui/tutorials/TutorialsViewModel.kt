/*
 * Holds the tutorials screen's text, starting as "Tutorials", and exposes it only as read-only
 * LiveData.
 */
package com.selrivel.toolbox.ui.tutorials

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TutorialsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>("Tutorials")
    val text: LiveData<String> = _text
}
