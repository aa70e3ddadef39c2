/*
 * Callback contract through which live lesson errors are passed on as a Throwable.
 */
package com.ralvinia.home.features.learning.livelesson

interface ILiveLessonErrorHandler {
    fun onLiveLessonErrorRaised(throwable: Throwable)
}
