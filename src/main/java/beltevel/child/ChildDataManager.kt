/*
 * Builds GraphQL queries and mutations for child events (sleep, toilet or nappy, health, eating
 * and medication authorisation) and hands them to GraphClient. Reads go through GraphClient.send
 * and writes through GraphClient.create, and each passes the caller's returnType and callback
 * along. The public create methods pick a category, turn their typed detail into a JsonObject and
 * then funnel into the private createChildEvent, which serializes that object to a JSON string and
 * lowercases the category and action text. Updates build the same details string through
 * toJsonString or createNutritionDetail. No state is kept between calls apart from the fixed page
 * size.
 */
package beltevel.child

import com.apollographql.apollo.api.Input
import com.velralin.networking.ResponseAndErrorHandler
import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.CreateChildEventMutation
import com.ralvinia.sputnik.CreateMedicationAuthorizationMutation
import com.ralvinia.sputnik.DeleteChildEventMutation
import com.ralvinia.sputnik.GetChildEventByIDQuery
import com.ralvinia.sputnik.GetChildEventsQuery
import com.ralvinia.sputnik.HealthEventsCountForDateQuery
import com.ralvinia.sputnik.UpdateChildEventMutation
import com.ralvinia.sputnik.type.ChildEventAction
import com.ralvinia.sputnik.type.ChildEventCategory
import com.ralvinia.sputnik.type.SortBy
import data.graphql.apollo.GraphClient
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import model.Event
import model.PageInfo
import model.childevents.MedicalDetail
import model.childevents.MedicationAuthorisation
import model.childevents.NutritionDetails
import model.childevents.SleepDetail

class ChildDataManager(): IChildDataRequests {

    /**
     * Used as the page size in getHealthEventsCountForDate when the caller passes a null
     * resultSize.
     */
    private val DEFAULT_PAGE_SIZE = 200

    /**
     * Sent whenever a caller gives no categories; getHealthEventsCountForDate always uses this
     * list, so its count covers all six categories, not HEALTH alone.
     */
    private fun defaultChildEventCategories(): List<ChildEventCategory> {
        return listOf(ChildEventCategory.SLEEP, ChildEventCategory.HEALTH, ChildEventCategory.NAPPY_CHANGE, ChildEventCategory.TOILET, ChildEventCategory.EATING, ChildEventCategory.SUNSCREEN)
    }

    /**
     * Each map entry becomes one SortBy, in the map's iteration order, with the key as field and
     * the value as order. For example, mapOf("date" to "desc") gives one SortBy with field "date"
     * and order "desc". A null map returns null, while an empty map returns an empty list.
     */
    private fun getSortByList(sortBy: Map<String, String>?) : List<SortBy>? {
        sortBy ?: return null

        val list = arrayListOf<SortBy>()

        for (item in sortBy) {
            list.add(SortBy(field_ = Input.optional(item.key), order = Input.optional(item.value)))
        }
        return list
    }

    override fun getChildEventById(
        eventId: Int,
        returnType: ResponseType,
        callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // The lookup needs only the id; the result, error and page info reach the caller through
        // the callback as GraphClient delivers them.
        val query = GetChildEventByIDQuery(eventId = eventId)
        GraphClient.send(query, returnType, callback)
    }

    override fun getChildEvents(
        childFkeys: List<String>,
        category: List<ChildEventCategory>?,
        startDate: String,
        endDate: String,
        first: Int,
        after: String?,
        sortBy: Map<String, String>?,
        returnType: ResponseType,
        callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // Only null falls back to the defaults; an empty list is sent as an empty list.
        val categories = category ?: defaultChildEventCategories()

        // The sort map is turned into SortBy objects here, so the caller never builds Apollo input
        // types itself.
        val query = GetChildEventsQuery(
            childFkeys = Input.optional(childFkeys),
            categories = Input.optional(categories),
            startDate = startDate,
            endDate = endDate,
            first = first,
            after = Input.optional(after),
            sortBy = Input.optional(getSortByList(sortBy))
        )

        GraphClient.send(query, returnType, callback)
    }

    /**
     * Every public create method except the medication one ends here. mediaIds defaults to an
     * empty list, so the toilet, sleep and medical events send an empty list instead of omitting
     * the field.
     */
    private fun createChildEvent(
        childFkey: String,
        serviceFkey: String,
        category: ChildEventCategory,
        action: ChildEventAction,
        roomId: String?,
        note: String,
        details: JsonObject,
        date: String,
        time: String,
        displayTime: String,
        mediaIds: List<Int> = listOf(),
        callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?,
        returnType: ResponseType
    ) {
        // Details travel as a JSON string, not as a nested object, so an empty JsonObject is sent
        // as "{}".
        val jsonDetail = Json.encodeToString(details)

        val mediaIdsList = mediaIds

        // Category and action are sent as the lowercased text of their toString(). For example, if
        // NAPPY_CHANGE prints as "NAPPY_CHANGE", the server receives "nappy_change". roomId may be
        // null.
        val mutation = CreateChildEventMutation(
            childFkey = childFkey,
            serviceFkey = serviceFkey,
            roomFkey = Input.optional(roomId),
            category = category.toString().lowercase(),
            action = action.toString().lowercase(),
            note = Input.optional(note),
            details = Input.optional(jsonDetail),
            date = date,
            time = time,
            displayTime = displayTime,
            mediaIds = Input.optional(mediaIdsList)
        )

        // Mutations go through create, while queries in this class go through send.
        GraphClient.create(mutation, returnType, callback)
    }

    override fun deleteChildEvent(
        eventId: Int,
        returnType: ResponseType,
        callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        val mutation = DeleteChildEventMutation(eventId = eventId)
        // Delete is a mutation as well, so it also goes through create.
        GraphClient.create(mutation, returnType, callback)
    }

    override fun updateChildEvent(
        eventId: Int,
        details: Any,
        note: String,
        mediaIds: List<Int>,
        displayTime: String,
        eventDate: String,
        eventTime: String,
        returnType: ResponseType,
        callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // Only MedicalDetail and NutritionDetails are kept. Any other type becomes an empty object
        // and its data is not sent. Nutrition arrays are keyed by the name given here, whereas
        // updateNutritionEvent keys them by the action.
        val detail = toJsonString("", details)
        // The JsonObject is encoded to the same string form that createChildEvent uses.
        val jsonDetail = Json.encodeToString(detail)
        val mutation = UpdateChildEventMutation(
            eventId = eventId,
            note = Input.optional(note),
            details = Input.optional(jsonDetail),
            displayTime = Input.optional(displayTime),
            mediaIDs = Input.optional(mediaIds),
            date = eventDate,
            time = eventTime
        )

        // The outcome reaches the caller only through the callback.
        GraphClient.create(mutation, returnType, callback)

    }

    override fun updateNutritionEvent(
        eventId: Int,
        action: ChildEventAction,
        details: NutritionDetails,
        note: String,
        mediaIds: List<Int>,
        displayTime: String,
        eventDate: String,
        eventTime: String,
        returnType: ResponseType,
        callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // The action text is lowercased inside createNutritionDetail, the same way
        // createNutritionEvent stores it, so an update writes the same details shape as a create.
        val detail = createNutritionDetail(action.toString(), details)
        val jsonDetail = Json.encodeToString(detail)
        val mutation = UpdateChildEventMutation(
            eventId = eventId,
            note = Input.optional(note),
            details = Input.optional(jsonDetail),
            displayTime = Input.optional(displayTime),
            mediaIDs = Input.optional(mediaIds),
            date = eventDate,
            time = eventTime
        )
        GraphClient.create(mutation, returnType, callback)
    }

    override fun createMedicationAuthEvent(childFkey: String,
                                           serviceFkey: String,
                                           medicationAuthorisation: MedicationAuthorisation,
                                           returnType: ResponseType,
                                           callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?) {
        // Fields passed directly are required by the mutation; the ones wrapped in Input.optional
        // may be absent. Medicine fields are flattened out of the nested medicine object.
        val mutation = CreateMedicationAuthorizationMutation(
            childFkey = childFkey,
            serviceFkey = serviceFkey,
            mediaIds = medicationAuthorisation.mediaIds,
            administerExpiryDate = medicationAuthorisation.administerExpiryDate,
            administerFrequency = medicationAuthorisation.administerFrequency,
            isMedicationProvided = medicationAuthorisation.isMedicationProvided,
            medicationDosage = medicationAuthorisation.medicine.dosage,
            medicationExpiryDate = medicationAuthorisation.medicine.expiry,
            medicationMeasurement = medicationAuthorisation.medicine.unit,
            medicationMethod = medicationAuthorisation.medicine.method,
            medicationName = medicationAuthorisation.medicine.name,
            medicationId = Input.optional(medicationAuthorisation.medicine.id),
            lastAdministeredAt = Input.optional(medicationAuthorisation.lastAdministeredAt),
            childCanAdminister = Input.optional(medicationAuthorisation.childCanAdminister),
            amountProvided = Input.optional(medicationAuthorisation.amountProvided),
            administerTimes = Input.optional(medicationAuthorisation.administerTimes),
            administerDetails = Input.optional(medicationAuthorisation.administerDetails)
        )
        GraphClient.create(mutation, returnType, callback)
    }

    override fun getHealthEventsCountForDate(
        childFkey: String,
        date: String, resultSize: Int?,
        returnType: ResponseType,
        callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // Any exception thrown while this method runs, such as while building the query, is turned
        // into an Error carrying the exception message and delivered like a network error.
        try {
            // startDate and endDate are both the given date, so the window is that single day.
            val query = HealthEventsCountForDateQuery(
                childFkeys = Input.optional(listOf(childFkey)),
                categories = Input.optional(defaultChildEventCategories()),
                startDate = date,
                endDate = date,
                first = resultSize ?: DEFAULT_PAGE_SIZE
            )
            GraphClient.send(query, returnType, { result, error, _ ->
                if(error == null) {
                    // Reports only the number of events returned for the day
                    val count = (result as? List<*>)?.count { it is Event}
                    // Page info is dropped because only a number is returned.
                    callback?.invoke(count, error, null)
                } else {
                    // Errors are passed to ResponseAndErrorHandler rather than to the callback
                    // directly, so they are handled in the same way as the catch branch below.
                    ResponseAndErrorHandler(returnType, null, error).handle(callback)
                }
            })
        } catch (e: Exception) {
            ResponseAndErrorHandler(returnType, null, Error(e.message)).handle(callback)
        }

    }

    override fun createToiletEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        note: String,
        date: String,
        time: String,
        displayTime: String,
        returnType: ResponseType,
        callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // POO, WEE and ATTEMPT count as toilet use; any other action, for example one describing a
        // nappy, is filed as NAPPY_CHANGE.
        val category = when(action) {
            ChildEventAction.POO,
            ChildEventAction.WEE,
            ChildEventAction.ATTEMPT -> ChildEventCategory.TOILET
            else -> ChildEventCategory.NAPPY_CHANGE
        }
        // Toilet and nappy events carry no room, an empty details object and no media.
        createChildEvent(
            childFkey,
            serviceFkey,
            category,
            action, null,
            note,
            JsonObject(mapOf()),
            date,
            time,
            displayTime,
            callback = callback,
            returnType = returnType)
    }

    override fun createSleepEvent(
        childFkey: String,
        serviceFkey: String,
        action: ChildEventAction,
        note: String,
        date: String,
        time: String,
        displayTime: String,
        detail: SleepDetail?,
        returnType: ResponseType,
        callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // A null detail is sent as an empty object; otherwise the SleepDetail must serialize to a
        // JSON object for the cast to succeed.
        val jsonDetails = if(detail != null) {
            Json.encodeToJsonElement(detail) as JsonObject
        } else {
            JsonObject(mapOf())
        }
        createChildEvent(
            childFkey,
            serviceFkey,
            ChildEventCategory.SLEEP,
            action,
            null,
            note,
            jsonDetails,
            date,
            time,
            displayTime,
            callback = callback,
            returnType = returnType
        )
    }

    override fun createMedicalEvent(
        childFkey: String,
        serviceFkey: String,
        detail: MedicalDetail,
        date: String,
        time: String,
        displayTime: String,
        returnType: ResponseType,
        callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // The MedicalDetail must serialize to a JSON object for this cast to succeed; its fields
        // form the whole details payload.
        val jsonDetails = Json.encodeToJsonElement(detail) as JsonObject
        // Medical events are always filed as HEALTH with action MEDICINE and an empty note.
        createChildEvent(
            childFkey,
            serviceFkey,
            ChildEventCategory.HEALTH,
            ChildEventAction.MEDICINE,
            null,
            "",
            jsonDetails,
            date,
            time,
            displayTime,
            callback = callback,
            returnType = returnType
        )
    }

    override fun createNutritionEvent(
        childFkey: String,
                      serviceFkey: String,
                      action: ChildEventAction,
                      details: NutritionDetails,
                      date: String,
                      time: String,
                      displayTime: String,
                      mediaIds: List<Int>,
                      returnType: ResponseType,
                      callback: ((result: Any?, error: Error?, pageInfo: PageInfo?) -> Unit)?
    ) {
        // The details are keyed by the action so that the same NutritionDetails shape can describe
        // different meals or feeds.
        val jsonDetails = createNutritionDetail(action.toString(), details)
        // Nutrition events send an empty note and, unlike the other create methods, pass the
        // caller's media ids through.
        createChildEvent(
            childFkey,
            serviceFkey,
            ChildEventCategory.EATING,
            action,
            null,
            "",
            jsonDetails,
            date,
            time,
            displayTime,
            mediaIds = mediaIds,
            callback = callback,
            returnType = returnType
        )
    }

    // Wraps the "details" array of the serialized nutrition details under the lowercased action name
    private fun createNutritionDetail(name: String, detail: NutritionDetails): JsonObject {
        // The serialized NutritionDetails must have a "details" field holding an array; otherwise
        // getValue or jsonArray throws, and the caller gets an exception rather than a callback.
        val jsonDetail = Json.encodeToJsonElement(detail).jsonObject.getValue("details").jsonArray
        // For example, the name "Lunch" with details [a, b] gives {"lunch": [a, b]}.
        val map = mapOf<String,JsonElement>(name.lowercase() to jsonDetail)
        return JsonObject(map)
    }

    /**
     * Returns a JsonObject that the caller still has to encode. name is used only in the
     * NutritionDetails branch.
     */
    private fun toJsonString(name: String, detail: Any): JsonObject {
        return when(detail) {
            is MedicalDetail -> {
                // A medical detail is sent as its full serialized object, with no wrapping key.
                Json.encodeToJsonElement(detail) as JsonObject
            }

            is NutritionDetails -> {
                createNutritionDetail(name, detail)
            }

            else -> {
                // Unknown detail types become an empty object, which encodes to "{}".
                JsonObject(mapOf())
            }

        }
    }
}
