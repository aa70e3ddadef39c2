/*
 * Decodes office API hub guest replies into HubGuest objects and passes them to an optional
 * ResultCallback. Each reader decodes the whole body and maps every APIHubGuest through
 * toHubGuest. It then calls back exactly once, with either the result and a null error, or a null
 * result and an Error wrapping whatever decoding threw.
 */
package pridevan.hubguests

import kotlinx.serialization.json.Json
import model.hubguest.EnumInvitationStatus
import model.hubguest.HubGuest
import model.pridevan.APIHubGuest
import model.pridevan.APIHubGuestList
import model.pridevan.APIInvitedHubGuest

/**
 * Reads the office API hub guest replies and reports the guests, or the failure, to the callback.
 */
data class HubGuestResponseParser(val jsonStr: String) {

    private val json = Json { ignoreUnknownKeys = true }

    fun asListOfGuests(callback: ResultCallback?) {
        val guests = try {
            json.decodeFromString(APIHubGuestList.serializer(), jsonStr).guests.map { it.toHubGuest() }
        } catch (e: Exception) {
            // The early return stops a failed decode from also reporting a result.
            callback?.invoke(null, Error(e))
            return
        }
        callback?.invoke(guests, null)
    }

    fun asInvitedGuest(callback: ResultCallback?) {
        val guest = try {
            json.decodeFromString(APIInvitedHubGuest.serializer(), jsonStr).hubGuest.toHubGuest()
        } catch (e: Exception) {
            callback?.invoke(null, Error(e))
            return
        }
        callback?.invoke(guest, null)
    }

    private fun APIHubGuest.toHubGuest() = HubGuest().also {
        it.id = id
        it.firstName = firstName
        it.lastName = lastName
        it.email = email
        it.image = image
        // A null status code stays null; any other code is resolved by
        // EnumInvitationStatus.forCode.
        it.status = status?.let { code -> EnumInvitationStatus.forCode(code) }
        it.createdAt = timestamps?.created
        it.address = address
    }
}
