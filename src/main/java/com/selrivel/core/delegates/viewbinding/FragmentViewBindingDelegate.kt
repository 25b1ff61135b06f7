/*
 * Binds a fragment's current view to a generated ViewBinding on first read, using the binding
 * class's static bind(View). The constructor registers a lifecycle observer that watches the
 * fragment's view lifecycle owner. Each new view lifecycle gets an observer whose onDestroy posts
 * binding = null to the main looper. The next read after that binds again against the new view.
 */
package com.selrivel.core.delegates.viewbinding

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {

    internal var binding: T? = null
    private val clearBindingHandlerDelegate = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

    internal val clearBindingHandler: Handler by clearBindingHandlerDelegate

    /**
     * Looked up once at construction, so a class without a static bind(View) fails here with
     * NoSuchMethodException.
     */
    private val bindMethod = bindingClass.getMethod("bind", View::class.java)

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment as LifecycleOwner) {
                    it.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            owner.lifecycle.removeObserver(this)
                            // The clear is posted rather than done at once, so code still running
                            // in the same destroy pass can read the old binding.
                            clearBindingHandler.post { binding = null }
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (binding == null) {
            // The receiver is null because bind is static; requireView throws if the property is
            // read before onCreateView or after the view is gone.
            binding = bindMethod.invoke(null, thisRef.requireView()) as T
        }

        return binding!!
    }
}
