/*
 * Turns a JSON response string into a list of services paired with their children and reports it
 * through a callback. The centers array is taken from the top-level object, decoded as a list of
 * Service, and each entry is mapped with its children. Parse and argument errors are logged and
 * reported as an Error with a null result.
 */
package pridevan.profiles

import com.velralin.common.logMessage
import com.velralin.model.ServiceChildren
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.SerializationException
import model.PageInfo
import model.pridevan.contexts.Service
import pridevan.adminposts.toAdminPostService

class ChildServiceResponseParser(private val response: String) {
    fun toInternal(callback: ((Any?, Error?, PageInfo?) -> Unit)? = null) {
        try {
            // The elvis branch runs only when there is no centers array, either because the key is
            // missing or because it holds another JSON type. An invoked non-null callback yields
            // Unit, so it does not trigger the fallback, and with a null callback both sides do
            // nothing.
            getCenterListAsJsonArray(response)?.run {
                callback?.invoke(
                    toServiceChildrenList(
                        Json { ignoreUnknownKeys = true; isLenient = true }
                            .decodeFromString(ListSerializer(Service.serializer()), toString())
                    ),
                    null,
                    null
                )
            } ?: callback?.invoke(
                null,
                Error("No centers found for parent"),
                null
            )
        } catch (ex: SerializationException) {
            logMessage(ex.message)
            callback?.invoke(null, Error(ex.message), null)
        } catch (ex: IllegalArgumentException) {
            logMessage(ex.message)
            callback?.invoke(null, Error(ex.message), null)
        }
    }

    // Lenient parsing that tolerates unknown keys in the response
    private fun getCenterListAsJsonArray(json: String): JsonArray? =
        Json { ignoreUnknownKeys = true; isLenient = true }
            .parseToJsonElement(json).jsonObject["centers"] as? JsonArray

    /**
     * Null children become an empty list.
     */
    private fun toServiceChildrenList(services: List<Service>) = services.map {
        ServiceChildren(
            it.toAdminPostService(), it.children?.map {
                com.velralin.model.Child(
                    it.childId.toInt(), it.firstName, it.fullName
                )
            } ?: listOf()
        )
    }
}
