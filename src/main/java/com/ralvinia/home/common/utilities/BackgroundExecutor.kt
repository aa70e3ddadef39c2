package com.ralvinia.home.common.utilities

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Executor for runs task in background without weak references
 */
@Deprecated(message = "Will be remove in the future. Please consider using Kotlin Coroutine instead")
object BackgroundExecutor {
    /**
     * The pool holds twice the core count, e.g. 16 threads on 8 cores. Because this is a var it
     * can be replaced, but tasks already submitted stay on the old pool.
     */
    var executor: ExecutorService = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors())

    /**
     * Submits a value-returning task for execution and returns a Future
     * representing the pending results of the task. The Future's get method will return the task's result upon successful completion.
     *
     * @return a Future representing pending completion of the task
     */
    fun <T> submit(task: () -> T): Future<T> = executor.submit(task)
}
