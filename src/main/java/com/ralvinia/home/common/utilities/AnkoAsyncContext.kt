/*
 * Wraps a weak reference to the object that started a background task.
 */
package com.ralvinia.home.common.utilities

import java.lang.ref.WeakReference

@Deprecated(message = "Will be remove in the future")
class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)
