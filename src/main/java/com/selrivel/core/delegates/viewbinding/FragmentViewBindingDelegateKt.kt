/*
 * Lets a fragment declare a binding property with "by viewBinding()", taking the binding class
 * from the type parameter.
 */
@file:JvmName("FragmentViewBindingDelegateKt")

package com.selrivel.core.delegates.viewbinding

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

inline fun <reified T : ViewBinding> Fragment.viewBinding() =
    FragmentViewBindingDelegate(T::class.java, this)
