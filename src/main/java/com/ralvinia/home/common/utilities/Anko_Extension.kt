package com.ralvinia.home.common.utilities

import android.content.Context
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.Future

/**
 * The default handler only prints the stack trace; the task still ends normally.
 */
private val crashLogger: (Throwable) -> Unit = {
    it.printStackTrace()
}

/**
 * Executes a [task] on a background thread and runs [exceptionHandler] if there is an exception.
 */
@Deprecated(message = "Will be remove in the future. Please consider using Kotlin Coroutine instead")
fun <T> T.doAsync(exceptionHandler: ((Throwable) -> Unit)? = crashLogger, task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return BackgroundExecutor.submit {
        try {
            context.task()
        } catch (e: Throwable) {
            // With a null handler, any Throwable is swallowed and the Future completes normally.
            exceptionHandler?.invoke(e)
        }
    }
}

@Deprecated(message = "Will be remove in the future. Please consider using Kotlin Coroutine instead")
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit) : Boolean {
    // Returns false without calling f once the receiver has been collected.
    val ref = weakRef.get() ?: return false
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f(ref)
    } else {
        // Off the main thread f is only queued, so true means posted, not yet run.
        ContextHelper.handler.post { f(ref) }
    }
    return true
}

/**
 * Run [this] code in main thread. If you need [Context] it will be passed as parameter to you function.
 * If current thread is main, function will be executed immediately.
 */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) {
        f()
    } else {
        ContextHelper.handler.post { f() }
    }
}
