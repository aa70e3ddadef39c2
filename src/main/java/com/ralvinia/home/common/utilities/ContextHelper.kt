package com.ralvinia.home.common.utilities

import android.os.Handler
import android.os.Looper

/**
 * Internal class to support anko async calls
 */
internal object ContextHelper {
    /**
     * Bound to the main looper, so posted work runs on the main thread.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
}
