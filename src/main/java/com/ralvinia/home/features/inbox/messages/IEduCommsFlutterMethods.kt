/*
 * Declares a single no-argument, no-result operation named openComposeMessage.
 */
package com.ralvinia.home.features.inbox.messages

interface IEduCommsFlutterMethods {

    fun openComposeMessage()
}
