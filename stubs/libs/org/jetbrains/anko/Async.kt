// Stand-in for Anko commons' doAsync/uiThread: hands on to the app's own copies in com.ralvinia.home.common.utilities.
package org.jetbrains.anko

import com.ralvinia.home.common.utilities.AnkoAsyncContext
import java.util.concurrent.Future
import com.ralvinia.home.common.utilities.doAsync as appDoAsync
import com.ralvinia.home.common.utilities.uiThread as appUiThread

@Suppress("DEPRECATION")
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> = appDoAsync(task = task)

@Suppress("DEPRECATION")
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean = appUiThread(f)
