/*
 * These fragment extensions supply ViewModelFactory instances: factory() has no fallback, and
 * viewModelCreator lazily creates a view model in the fragment's own store, falling back to the
 * given creator.
 */
package com.selrivel.device.selrivel.ui.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel

fun Fragment.factory(): ViewModelFactory {
    return ViewModelFactory()
}

inline fun <reified VM : ViewModel> Fragment.viewModelCreator(noinline creator: () -> ViewModel?): Lazy<VM> {
    return createViewModelLazy(
        VM::class,
        { viewModelStore },
        factoryProducer = {
            ViewModelFactory(creator)
        },
        extrasProducer = {
            defaultViewModelCreationExtras
        })
}
