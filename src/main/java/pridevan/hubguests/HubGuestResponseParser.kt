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
        try {
            val guests = json.decodeFromString(APIHubGuestList.serializer(), jsonStr).guests
            callback?.invoke(guests.map { it.toHubGuest() }, null)
        } catch (e: Exception) {
            callback?.invoke(null, Error(e))
        }
    }

    fun asInvitedGuest(callback: ResultCallback?) {
        try {
            val guest = json.decodeFromString(APIInvitedHubGuest.serializer(), jsonStr).hubGuest
            callback?.invoke(guest.toHubGuest(), null)
        } catch (e: Exception) {
            callback?.invoke(null, Error(e))
        }
    }

    private fun APIHubGuest.toHubGuest() = HubGuest().also {
        it.id = id
        it.firstName = firstName
        it.lastName = lastName
        it.email = email
        it.image = image
        it.status = status?.let { code -> EnumInvitationStatus.forCode(code) }
        it.createdAt = timestamps?.created
        it.address = address
    }
}
