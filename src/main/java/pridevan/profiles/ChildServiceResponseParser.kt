package pridevan.profiles

import com.velralin.common.logMessage
import com.velralin.model.ServiceChildren
import kotlinx.serialization.builtins.list
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.json.JsonDecodingException
import kotlinx.serialization.json.JsonException
import model.PageInfo
import model.pridevan.contexts.Service
import pridevan.bookings.financial.toService

/**
 * Expects a JSON object whose "centers" array holds the services.
 */
class ChildServiceResponseParser(private val response: String) {
    fun toInternal(callback: ((Any?, Error?, PageInfo?) -> Unit)? = null) {
        try {
            // A missing "centers" array is reported as an error, not as an empty list.
            getCenterListAsJsonArray(response)?.run {
                callback?.invoke(
                    toServiceChildrenList(
                        Json(JsonConfiguration.Stable.copy(ignoreUnknownKeys = true, isLenient = true))
                            .parse(Service.serializer().list, toString())
                    ),
                    null,
                    null
                )
            } ?: callback?.invoke(
                null,
                Error("No centers found for parent"),
                null
            )
        } catch (ex: JsonDecodingException) {
            logMessage(ex.message)
            callback?.invoke(null, Error(ex.message), null)
        } catch (ex: JsonException) {
            logMessage(ex.message)
            callback?.invoke(null, Error(ex.message), null)
        }
    }

    // Lenient parsing that tolerates unknown keys in the response
    private fun getCenterListAsJsonArray(json: String): JsonArray? =
        Json(JsonConfiguration.Stable.copy(ignoreUnknownKeys = true, isLenient = true))
            .parseJson(json).jsonObject.getArrayOrNull("centers")

    /**
     * Keeps service order; a service with null children gets an empty child list.
     */
    private fun toServiceChildrenList(services: List<Service>) = services.map {
        ServiceChildren(
            it.toService(), it.children?.map {
                com.velralin.model.Child(
                    it.childId.toInt(), it.firstName, it.fullName
                )
            } ?: listOf()
        )
    }
}
