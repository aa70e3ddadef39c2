package com.ralvinia.home.common.utilities.versionupdater

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Sets an observer for a live data.
 * The observer will be removed after the first call to it.
 *
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(t: T) {
            // Removed before the callback runs, so only the first value reaches it.
            removeObserver(this)
            observer(t)
        }
    })
}
