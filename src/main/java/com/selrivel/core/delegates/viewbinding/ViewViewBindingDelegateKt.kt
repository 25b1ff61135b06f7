@file:JvmName("ViewViewBindingDelegateKt")

package com.selrivel.core.delegates.viewbinding

import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

/**
 * Declaring the property inflates the layout into this group right away.
 */
inline fun <reified T : ViewBinding> ViewGroup.viewBinding() = ViewBindingDelegate(T::class.java, this)

/**
 * Ignore verbose warning from casting an `Any` from receiver.
 */
@Suppress("warnings", "UNCHECKED_CAST", "NOTHING_TO_INLINE")
internal inline fun <T> Any?.cast(): T = this as T
