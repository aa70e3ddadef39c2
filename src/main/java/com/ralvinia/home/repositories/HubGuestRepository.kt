/*
 * Turns the client's callback-based hub guest calls into suspend functions that return the
 * HubGuest, or null when the callback delivers null. Each method suspends the caller until its
 * callback fires once.
 */
package com.ralvinia.home.repositories

import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.HubGuestAddress
import model.hubguest.HubGuest

class HubGuestRepository {

    suspend fun inviteHubGuest(
        providerID: Long,
        email: String,
        firstName: String,
        lastName: String,
        hubGuestAddress: HubGuestAddress
    ): HubGuest? {
        // The callback's second argument is ignored, so the caller only ever sees the HubGuest
        // value. A second callback for the same call would make resume throw.
        return suspendCoroutine { continuation ->
            SputnikClient.sendHubGuestInvite(providerID, email, firstName, lastName, hubGuestAddress)
            { response, _ ->
                continuation.resume(response)
            }
        }
    }

    suspend fun updateHubGuestAddress(providerID: Long, hubGuestID: Long, hubGuestAddress: HubGuestAddress): HubGuest?
    {
        return suspendCoroutine { continuation ->
            SputnikClient.updateHubGuestAddress(providerID, hubGuestID, hubGuestAddress)
            { response, _ ->
                continuation.resume(response)
            }
        }
    }
}
