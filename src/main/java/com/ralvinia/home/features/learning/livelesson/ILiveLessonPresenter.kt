/*
 * Declares a live-lesson presenter contract: set a token, connect with a Context, and disconnect.
 */
package com.ralvinia.home.features.learning.livelesson

import android.content.Context

interface ILiveLessonPresenter {
    fun setToken(token: String)
    fun connect(context: Context)
    fun disconnect()
}
