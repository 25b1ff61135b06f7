package com.selrivel.core.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData class that only triggers its observer once per value change.
 */
class SingleEventLiveData<T> : MutableLiveData<T>() {
  private val pending = AtomicBoolean(false)

  @MainThread
  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
    // Only one observer: the first to consume the shared flag leaves nothing for any other.
    check(!hasActiveObservers()) {
        "Multiple observers registered but only one will be notified of changes."
    }

    // Observe the internal MutableLiveData
    super.observe(
        owner,
        Observer { t ->
          if (pending.compareAndSet(true, false)) {
            // Consuming the flag stops the last value being delivered again when an observer
            // re-subscribes.
            observer.onChanged(t)
          }
        },
    )
  }

  @MainThread
  override fun setValue(t: T?) {
    // Set before super, which notifies observers synchronously.
    pending.set(true)
    super.setValue(t)
  }

  override fun postValue(value: T?) {
    pending.set(true)
    super.postValue(value)
  }

  /** Used for cases where T is Void, to make calls cleaner. */
  @MainThread
  fun call() {
    value = null
  }
}
