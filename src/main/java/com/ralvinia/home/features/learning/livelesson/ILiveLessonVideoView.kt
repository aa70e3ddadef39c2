/*
 * Video view contract for connection state, toasts by resource ID and session loading.
 */
package com.ralvinia.home.features.learning.livelesson

interface ILiveLessonVideoView {
    fun setConnectionStatus(status: LiveStreamState)
    fun showMessageAsToast(messageResID: Int)
    fun setSessionLoading(isLoading: Boolean)
}
