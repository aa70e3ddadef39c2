package com.ralvinia.home.common.utilities

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs a block of work after x delay.
 */
fun <T> LifecycleCoroutineScope.postDelayed(action: () -> T, delayMillis: Long) {
    // Runs only while resumed, so action may fire later than delayMillis, or never.
    launchWhenResumed {
        delay(delayMillis)
        action.invoke()
    }
}
