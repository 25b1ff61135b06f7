/*
 * Holds a fixed profile caption; only a read-only LiveData view of it is public.
 */
package com.selrivel.toolbox.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ProfileViewModel : ViewModel() {

    private val _text = MutableLiveData("Profile")
    val text: LiveData<String> = _text
}
