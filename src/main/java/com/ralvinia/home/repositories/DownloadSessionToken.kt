/*
 * Holds a DownloadMediaService session id: startSession takes and returns a fresh id, clearSession
 * sets 0.
 */
package com.ralvinia.home.repositories

class DownloadSessionToken(var sessionId: Int = DownloadMediaService.createSessionId()) {
    val clearSession: () -> Unit = {
        sessionId = 0
    }

    val startSession: () -> Int = {
        val newSessionId = DownloadMediaService.createSessionId()
        sessionId = newSessionId
        newSessionId
    }
}
