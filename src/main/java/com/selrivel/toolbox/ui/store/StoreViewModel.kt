/*
 * Exposes the store label as read-only LiveData, backed by a private mutable value that starts as
 * "SelriVel store".
 */
package com.selrivel.toolbox.ui.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StoreViewModel : ViewModel() {

    private val _text = MutableLiveData("SelriVel store")
    val text: LiveData<String> = _text
}
