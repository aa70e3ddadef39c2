/*
 * Live lesson screen contract for session state, disconnections, exiting and toggling
 * participants.
 */
package com.ralvinia.home.features.learning.livelesson

interface ILiveLessonView {
    fun setSessionEnded()
    fun setSessionActive(isActive: Boolean)
    fun setParticipantDisconnected()
    fun setSessionDisconnected()
    fun exit()
    fun toggleParticipants()
}
