/*
 * Turns booking-suggestion JSON text into internal booking models and hands the outcome to an
 * optional callback. Each public entry point decodes the text with a lenient Json instance that
 * skips unknown keys. It then passes the decoded API object to one of the two
 * parseApiToInternalModel overloads and reports success as (result, null, null). An exception
 * raised while decoding or mapping is logged and reported as (null, Error(message), null), and the
 * PageInfo slot is always null. The object keeps no state between calls, so the entry points can
 * be called in any order.
 */
package pridevan.bookings

import com.velralin.common.logMessage
import com.velralin.model.bookings.BookingSuggestion
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerializationException
import model.PageInfo
import model.bookings.AttendableSuggestions
import model.bookings.BookingFee
import model.bookings.Room
import model.pridevan.contexts.APIAttendableBookingSuggestions
import model.pridevan.contexts.BookingSuggestionsDate

object BookingSuggestionsResponseParser {

    /**
     * The callback receives a List<BookingSuggestion> in which every entry carries the date read
     * from the payload. When no callback is given, the parsed result is dropped.
     */
    fun bookingSuggestions(
        response: String,
        callback: ((Any?, Error?, PageInfo?) -> Unit)? = null
    ) {
        try {
            // A new Json instance is built on each call. ignoreUnknownKeys lets extra server
            // fields pass without failing, and isLenient accepts relaxed JSON such as unquoted
            // strings.
            val networkingJson = Json { ignoreUnknownKeys = true; isLenient = true }
            val learnResponse = networkingJson.decodeFromString(BookingSuggestionsDate.serializer(), response)

            val result = parseApiToInternalModel(learnResponse)
            callback?.invoke(result, null, null)
        } catch (e: SerializationException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: IllegalArgumentException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: Throwable) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }
    }

    /**
     * Unlike bookingSuggestions, the date comes from the caller rather than the payload. The
     * result is an AttendableSuggestions that holds both the recent rooms and the suggestions.
     */
    fun attendableBookingSuggestions(
        response: String,
        date: String?,
        callback: ((Any?, Error?, PageInfo?) -> Unit)? = null
    ) {
        try {
            val networkingJson = Json { ignoreUnknownKeys = true; isLenient = true }
            val bookingSuggestionsResponse = networkingJson.decodeFromString(APIAttendableBookingSuggestions.serializer(), response)

            val result = parseApiToInternalModel(bookingSuggestionsResponse, date)
            callback?.invoke(result, null, null)
        } catch (e: SerializationException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: IllegalArgumentException) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        } catch (e: Throwable) {
            logMessage(e.message)
            callback?.invoke(null, Error(e.message), null)
        }
    }

    /**
     * Every suggestion gets the caller's date, or an empty string when date is null, and an empty
     * conflict list. Recent rooms are copied over as id and name only.
     */
    private fun parseApiToInternalModel(apiSuggestions: APIAttendableBookingSuggestions, date: String? = null): AttendableSuggestions {
        val recentRooms = apiSuggestions.recentRooms
        val bookingSuggestionsList = apiSuggestions.suggestions.map { apiBookingSuggestion ->
            val fee = apiBookingSuggestion.fee?.let {
                BookingFee(
                    it.feeId,
                    it.amount,
                    it.displayAmount,
                    it.feeName
                )
            }

            // A missing summary leaves the times and description null and sets availabilityCount
            // to 0. A missing room leaves both room fields null.
            BookingSuggestion(
                date = date ?: "",
                startTime = apiBookingSuggestion.summary?.startTime,
                endTime = apiBookingSuggestion.summary?.endTime,
                description = apiBookingSuggestion.summary?.description,
                availabilityCount = apiBookingSuggestion.summary?.availabilityCount ?: 0,
                roomId = apiBookingSuggestion.room?.roomId,
                roomName = apiBookingSuggestion.room?.roomName,
                fee = fee,
                conflicts = emptyList()
            )
        }

        return AttendableSuggestions(
            recentRooms = recentRooms.map { apiRoom -> Room(apiRoom.roomId, apiRoom.roomName) },
            suggestions = bookingSuggestionsList
        )
    }

    /**
     * The date comes from the payload itself, and conflicts are mapped from each suggestion's
     * summary, unlike the private overload, which always leaves conflicts empty.
     */
    internal fun parseApiToInternalModel(bookingData: BookingSuggestionsDate): List<BookingSuggestion> {
        val apiBookingSuggestions = bookingData.suggestions
        val date = bookingData.date
        return apiBookingSuggestions.map { apiBookingSuggestion ->
            val fee = apiBookingSuggestion.fee?.let {
                BookingFee(
                    it.feeId,
                    it.amount,
                    it.displayAmount,
                    it.feeName
                )
            }

            // Conflicts fall back to an empty list when either the summary or its conflicts list
            // is null. Each conflict keeps only its room id and fee id, so a summary with two
            // conflicts yields two id pairs.
            val conflicts = apiBookingSuggestion.summary?.run {
                this.conflicts?.map { apiConflict ->
                    com.velralin.model.bookings.BookingSuggestionConflict(
                        apiConflict.room.roomId,
                        apiConflict.fee.feeId
                    )
                }
            } ?: emptyList()

            BookingSuggestion(
                date = date,
                startTime = apiBookingSuggestion.summary?.startTime,
                endTime = apiBookingSuggestion.summary?.endTime,
                description = apiBookingSuggestion.summary?.description,
                availabilityCount = apiBookingSuggestion.summary?.availabilityCount ?: 0,
                roomId = apiBookingSuggestion.room?.roomId,
                roomName = apiBookingSuggestion.room?.roomName,
                fee = fee,
                conflicts = conflicts
            )
        }
    }
}
