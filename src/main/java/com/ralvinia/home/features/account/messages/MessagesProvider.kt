/*
 * Runs the SputnikClient message lookup inside doAsync and hands the message or the error to the
 * caller through uiThread.
 */
package com.ralvinia.home.features.account.messages

import com.ralvinia.home.common.utilities.doAsync
import com.ralvinia.home.common.utilities.uiThread
import com.ralvinia.home.sputnik.SputnikClient
import model.messages.AdminPost

class MessagesProvider {

    fun getMessage(
        messageId: Long,
        serviceFkey: String,
        completion: (AdminPost?, Error?) -> Unit
    ) {
        doAsync {
             SputnikClient.getMessage(messageId, serviceFkey) { message, error ->
                  uiThread {
                      completion(message, error)
                  }
             }
        }
    }
}
