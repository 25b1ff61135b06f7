/*
 * Inflates a generated ViewBinding into a custom ViewGroup as soon as the delegate is built. Every
 * read then returns that same binding instance.
 */
package com.selrivel.core.delegates.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val view: ViewGroup
) : ReadOnlyProperty<ViewGroup, T> {

    /**
     * First tries inflate(LayoutInflater, ViewGroup, Boolean) with attach set to true, so the
     * layout is added as a child of view.
     */
    private val binding = try {
        bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            java.lang.Boolean.TYPE
        ).invoke(null, LayoutInflater.from(view.context), view, true).cast<T>()
    } catch (err: NoSuchMethodException) {
        // Bindings whose layout root is a merge tag have only this two-argument inflate, which
        // attaches to the parent by itself.
        bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
            .invoke(null, LayoutInflater.from(view.context), view).cast<T>()
    }

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T = binding
}
