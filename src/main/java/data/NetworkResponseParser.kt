/*
 * Turns JSON response bodies into model objects, deciding what a body holds by which keys appear
 * in it. The public parse reads the body into a JsonObject and looks under parentGuardian first.
 * Otherwise it checks a fixed run of top-level keys and hands the matching sub-tree to a private
 * parser. Most parsers re-encode that sub-tree as text and decode it through mapToObject with a
 * generated serializer. Learning-content assets and attendance verification are instead read field
 * by field. Results are mostly wrapped in SuccessResponse with a type tag and, for paginated
 * connections, a PageInfo, and parse yields null when no key is recognised.
 */
package data

import com.velralin.model.ParentGuardian
import com.velralin.model.Service
import com.velralin.model.User
import com.velralin.model.bookings.BookingGraph
import com.velralin.model.bookings.BookingRequestGraph
import com.velralin.model.financial.FinancialSummary
import com.ralvinia.sputnik.type.ChildEventAction
import com.ralvinia.sputnik.type.ChildEventCategory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import model.Event
import model.Media
import model.PageInfo
import model.SuccessResponse
import model.bookings.SerializedBooking
import model.bookings.SerializedBookingRequest
import model.bookings.SerializedBookingSuggestion
import model.bookings.mapToBooking
import model.bookings.mapToBookingRequest
import model.bookings.mapToBookingSuggestion
import model.centrereview.CentreReview
import model.childevents.ReferenceResponse
import model.commscenter.CommsCenterHubMessage
import model.commscenter.CommsCenterPost
import model.commscenter.CommsCenterPostPreview
import model.financial.FinanceStatement
import model.financial.FinanceSummaryGraph
import model.financial.FinanceTransactions
import model.financial.mapToFinancialSummary
import model.incident.IncidentDetails
import model.incident.IncidentRecord
import model.learning.ChildMediaDocument
import model.learning.Document
import model.learning.Feeling
import model.learning.LearningDocument
import model.learning.Moment
import model.learning.Observation
import model.learning.SerializedObservation
import model.learning.mapToObservation
import model.learning.toChildMediaDocument
import model.learningcontent.LearningContentAsset
import model.learningcontent.LearningContentAssetType
import model.learningcontent.LearningContentCategory

/**
 * Holds no fields, so calls to parse do not depend on one another; each decode builds its own Json
 * configuration.
 */
object NetworkResponseParser {

    /**
     * Decodes one JSON text into T with unknown keys ignored, so extra fields in the body are
     * skipped rather than rejected. A missing non-default field or a wrong value type still makes
     * kotlinx.serialization throw a SerializationException, and no caller here catches it, so it
     * propagates out of parse.
     */
    private fun <T> mapToObject(jsonString: String, serializer: KSerializer<T>): T {
        return Json { ignoreUnknownKeys = true }.decodeFromString(serializer, jsonString)
    }

    /**
     * Returns the parsed model for the first recognised key, or null. Malformed JSON, or a body
     * whose root is not an object, makes the decode or the jsonObject cast throw rather than
     * return null.
     */
    fun parse(json: String): Any? {
        val topLevelJson = Json { ignoreUnknownKeys = true }
        val jsonElement = topLevelJson
            .decodeFromString<JsonElement>(json)
            .jsonObject
        // Once parentGuardian is present this branch always returns, so none of the top-level keys
        // below are checked for such a body. Keys are tested in the order written and the first
        // one present wins: an object holding both bookings and booking goes to parseBookings, and
        // healthEvent is matched before healthEvents. When no listed key is present, the whole
        // parentGuardian object is decoded as a ParentGuardian.
        if (jsonElement["parentGuardian"] != null) {
            val jsonInnerObject = jsonElement["parentGuardian"]?.jsonObject ?: return null
            return if (jsonInnerObject.containsKey("childEvent")) {
                parseSingleEvent(jsonInnerObject, "childEvent")
            } else if (jsonInnerObject.containsKey("child")) {
                parseChildObject(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("commsCenterPreviews")) {
                parseCommsCenterPreviews(jsonInnerObject, "commsCenterPreviews")
            } else if (jsonInnerObject.containsKey("commsCenterPost")) {
                parseCommsCenterPostDetails(jsonInnerObject, "commsCenterPost")
            } else if (jsonInnerObject.containsKey("commsCenterHubMessages")) {
                parseCommsCenterHubMessages(jsonInnerObject, "commsCenterHubMessages")
            } else if (jsonInnerObject.containsKey("childEvents")) {
                parseEventDetails(jsonInnerObject, "childEvents")
            } else if (jsonInnerObject.containsKey("bookings")) {
                parseBookings(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("bookingRequests")) {
                parseBookingRequests(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("bookingSuggestions")) {
                parseBookingSuggestions(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("attendableBookings")) {
                parseAttendableBookings(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("attendableBookingSuggestions")) {
                parseAttendableSuggestions(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("booking")) {
                parseBooking(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("healthEvent")) {
                parseSingleEventDetails(jsonInnerObject, "healthEvent")
            } else if (jsonInnerObject.containsKey("healthEvents")) {
                parseEventDetails(jsonInnerObject, "healthEvents")
            } else if (jsonInnerObject.containsKey("incidentRecord")) {
                parseSingleIncidentRecords(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("incidentRecords")) {
                parseIncidentRecords(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("observations")) {
                parseObservations(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("observation")) {
                parseObservation(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("learningStory")) {
                parseStory(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("learningTable")) {
                parseTable(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("documents")) {
                parseDocuments(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("moment")) {
                parseMoment(jsonInnerObject)
            } else if (jsonInnerObject.containsKey("learningContentCategories")) {
                parseLearningContentCategories(jsonInnerObject, "learningContentCategories")
            } else if (jsonInnerObject.containsKey("learningContentAsset")) {
                parseLearningContentAsset(jsonInnerObject, "learningContentAsset")
            } else if (jsonInnerObject.containsKey("learningContentCategory")) {
                parseLearningContentPagedAssets(jsonInnerObject, "learningContentCategory")
            } else if (jsonInnerObject.containsKey("financeTransactions")) {
                parseFinanceTransactions(jsonInnerObject, "financeTransactions")
            } else if (jsonInnerObject.containsKey("financeSummary")) {
                parseFinanceSummary(jsonInnerObject, "financeSummary")
            } else if (jsonInnerObject.containsKey("financeStatement")) {
                parseFinanceStatement(jsonInnerObject, "financeStatement")
            } else if (jsonInnerObject.containsKey("centerReview")) {
                parseCentreReview(jsonInnerObject, "centerReview")
            } else if (jsonInnerObject.containsKey("children")) {
                // Hands over the root object as well, because when the children array is not about
                // attendance verification the root is decoded as a ParentGuardian, and
                // parseParentGuardian reads the parentGuardian entry from it.
                parseChildrenObject(jsonElement, jsonInnerObject)
            } else {
                parseParentGuardian(jsonElement)
            }
        }
        // Top-level results are checked one at a time in this order; the first key present
        // decides, and any later keys in the same body are ignored.
        if (jsonElement["service"] != null) {
            return parseService(jsonElement)
        }
        if (jsonElement["user"] != null) {
            return parseUserDetails(jsonElement)
        }
        if (jsonElement["feelings"] != null) {
            return parseFeelings(jsonElement)
        }
        if (jsonElement["referenceData"] != null) {
            return parseReferenceResponse(jsonElement)
        }
        if (jsonElement["createBooking"] != null) {
            return parseCreateBooking(jsonElement)
        }
        if (jsonElement["createBookingRequest"] != null) {
            return parseCreateBookingRequest(jsonElement)
        }
        if (jsonElement["signInToBooking"] != null) {
            return parseSignInToBooking(jsonElement)
        }
        if (jsonElement["signOutFromBooking"] != null) {
            return parseSignOutFromBooking(jsonElement)
        }
        if (jsonElement["generatePayNowPaymentUrl"] != null) {
            return parsePayNowUrl(jsonElement)
        }
        if (jsonElement["generatePayNowSetupUrl"] != null) {
            return parsePayNowSetupUrl(jsonElement)
        }
        // Only a context object holding a child is handled, and that child's documents connection
        // is parsed; a context without child falls through to the final null.
        if (jsonElement["context"] != null) {
            val jMresponse = jsonElement["context"]?.jsonObject ?: return null
            if (jMresponse.containsKey("child")) {
                return parseDocumentsForChild(jMresponse)
            }
        }
        return null
    }

    /**
     * Takes the root object, not the inner one, and decodes its parentGuardian entry; getValue
     * throws NoSuchElementException if that entry is absent.
     */
    private fun parseParentGuardian(jParentGuardian: JsonObject): ParentGuardian {
        val parentGuardian = mapToObject(
            jParentGuardian.getValue("parentGuardian").jsonObject.toString(),
            ParentGuardian.serializer()
        )
        return parentGuardian
    }

    /**
     * Like the user and parentGuardian parsers, returns the bare model without a SuccessResponse
     * wrapper, so the caller of parse receives a Service itself.
     */
    private fun parseService(jService: JsonObject): Service {
        val service = mapToObject(
            jService.getValue("service").jsonObject.toString(),
            Service.serializer()
        )
        return service
    }

    private fun parseUserDetails(jUserDetails: JsonObject): User {
        val user = mapToObject(
            jUserDetails.getValue("user").jsonObject.toString(),
            User.serializer()
        )
        return user
    }

    /**
     * Decodes each element of the feelings array in order; an empty array gives an empty list
     * tagged FEELINGS, and an element that does not decode as Feeling throws.
     */
    private fun parseFeelings(jFeelings: JsonObject): SuccessResponse<List<Feeling>, Nothing> {
        val feeling: MutableList<Feeling> = mutableListOf()
        val jFeelingsList = jFeelings.getValue("feelings").jsonArray
        jFeelingsList.forEach { jFeeling ->
            mapToObject(
                jFeeling.toString(),
                Feeling.serializer()
            ).let {
                feeling.add(it)
            }
        }
        return SuccessResponse(response = feeling, type = SuccessResponse.SuccessResponseType.FEELINGS)
    }

    /**
     * Same steps as parseSingleEvent but tagged EVENTS instead of EVENT; the dispatcher always
     * passes healthEvent explicitly.
     */
    private fun parseSingleEventDetails(jObject: JsonObject, forType: String = "healthEvents"): SuccessResponse<Event, Nothing> {
        val jNodeEvent = jObject.getValue(forType).jsonObject
        val event = mapToObject(jNodeEvent.toString(), Event.serializer())
        // An empty action leaves details as decoded, since the lowercased action is the key
        // deserializeEventDetails looks for; an action with no details object also leaves them
        // untouched.
        if (event.action.isNotEmpty()) {
            jNodeEvent.getDetailsJson()?.also {
                event.details = deserializeEventDetails(it, event.action.lowercase()).toMap()
            }
        }
        return SuccessResponse(response = event, type = SuccessResponse.SuccessResponseType.EVENTS)
    }

    /**
     * Decodes every referenceData element in array order into ReferenceResponse and tags the list
     * REFERENCE; the entry must be a JSON array, otherwise jsonArray throws.
     */
    private fun parseReferenceResponse(jObject: JsonObject): SuccessResponse<MutableList<ReferenceResponse>, Nothing> {
        val refResponse: MutableList<ReferenceResponse> = mutableListOf()
        val jReferenceArray = jObject.getValue("referenceData").jsonArray
        jReferenceArray.forEach {
            val referenceSerializer = mapToObject(it.toString(), ReferenceResponse.serializer())
            refResponse.add(referenceSerializer)
        }
        return SuccessResponse(response = refResponse, type = SuccessResponse.SuccessResponseType.REFERENCE)
    }

    /**
     * Decodes one childEvent object and fills event.details from its details object, keyed by the
     * lowercased action; for example an action of Meal makes meal the lookup key inside details.
     */
    private fun parseSingleEvent(jObject: JsonObject, forType: String): SuccessResponse<Event, Nothing> {
        val jNodeEvent = jObject.getValue(forType).jsonObject
        val event = mapToObject(jNodeEvent.toString(), Event.serializer())
        if (event.action.isNotEmpty()) {
            jNodeEvent.getDetailsJson()?.also {
                event.details = deserializeEventDetails(it, event.action.lowercase()).toMap()
            }
        }
        return SuccessResponse(response = event, type = SuccessResponse.SuccessResponseType.EVENT)
    }

    /**
     * Reads a connection object shaped as pageInfo plus edges, where each edge wraps its item
     * under node. Edges without node are dropped, incident and attendance items are skipped, and
     * the remaining events keep server order. A connection with no edges key still returns its
     * PageInfo with an empty list.
     */
    private fun parseEventDetails(jObject: JsonObject, forType: String): SuccessResponse<List<Event>, PageInfo> {
        val timeline = jObject.getValue(forType).jsonObject
        val pageInfo = timeline.getPageInfo()
        val events: MutableList<Event> = mutableListOf()
        if (timeline.containsKey("edges")) {
            timeline.getValue("edges").jsonArray.forEach {
                if (it.jsonObject.containsKey("node")) {
                    val jEvent = it.jsonObject["node"]?.jsonObject
                    // The node is decoded as a full Event before the filter below, so a skipped
                    // incident or attendance node still has to decode cleanly.
                    val event = mapToObject(jEvent.toString(), Event.serializer())
                    // skip incident and attendance events
                    if (event.action == ChildEventAction.INCIDENT.rawValue ||
                        event.category == ChildEventCategory.ATTENDANCE.rawValue) {
                        return@forEach
                    }
                    // Details are rebuilt per event the same way as in the single-event parsers,
                    // so list and single views carry the same map shape.
                    if (event.action.isNotEmpty()) {
                        jEvent?.getDetailsJson()?.also {
                            event.details = deserializeEventDetails(it, event.action.lowercase()).toMap()
                            println("event details: ${event.details}")
                        }
                    }
                    events.add(event)
                }
            }
        }
        return SuccessResponse(response = events, pageInfo = pageInfo, type = SuccessResponse.SuccessResponseType.EVENTS)
    }

    /**
     * Requires a pageInfo entry that decodes as PageInfo; the entry is serialized back to text and
     * decoded through mapToObject like any other model.
     */
    private fun JsonObject.getPageInfo(): PageInfo {
        val pageInfo = mapToObject(this["pageInfo"].toString(), PageInfo.serializer())
        return pageInfo
    }

    /**
     * Decodes the incident record, then sets its details from the nested details.incident object
     * decoded as IncidentDetails, and its signatures from the signature media. A record without
     * details, or whose details lack incident, keeps whatever details it decoded with.
     */
    private fun parseSingleIncidentRecords(jObject: JsonObject): SuccessResponse<IncidentRecord, Nothing> {
        val jNodeIncidentRecord = jObject.getValue("incidentRecord").jsonObject
        val incidentRecord = mapToObject(jNodeIncidentRecord.toString(), IncidentRecord.serializer())
        incidentRecord.also { record ->
            jNodeIncidentRecord.getDetailsJson()?.also {
                if (it.containsKey("incident")) {
                    record.details = mapToObject((it["incident"] as? JsonObject).toString(), IncidentDetails.serializer())
                }
            }
            // Signatures are taken from the record's own media list, so they are always a subset
            // of media, in the same order.
            record.signatures = extractSignatures(record.media)
        }

        return SuccessResponse(response = incidentRecord, type = SuccessResponse.SuccessResponseType.EVENTS)
    }

    /**
     * Paginated form of parseSingleIncidentRecords: each node goes through the same details and
     * signature steps, and the list is tagged INCIDENTS while the single record is tagged EVENTS.
     */
    private fun parseIncidentRecords(jObject: JsonObject): SuccessResponse<MutableList<IncidentRecord>, PageInfo> {
        val timeline = jObject.getValue("incidentRecords").jsonObject
        val pageInfo = timeline.getPageInfo()
        val incidentRecords: MutableList<IncidentRecord> = mutableListOf()
        if (timeline.containsKey("edges")) {
            timeline.getValue("edges").jsonArray.forEach {
                if (it.jsonObject.containsKey("node")) {
                    val jChildEvent = it.jsonObject["node"]?.jsonObject
                    val incidentRecord = mapToObject(jChildEvent.toString(), IncidentRecord.serializer())
                    if (jChildEvent != null) {
                        jChildEvent.getDetailsJson()?.also { jDetails ->
                            if (jDetails.containsKey("incident")) {
                                incidentRecord.details = mapToObject((jDetails["incident"] as? JsonObject).toString(), IncidentDetails.serializer())
                            }
                        }
                    }
                    incidentRecord.signatures = extractSignatures(incidentRecord.media)
                    incidentRecords.add(incidentRecord)
                }
            }
        }
        return SuccessResponse(
            response = incidentRecords,
            pageInfo = pageInfo,
            type = SuccessResponse.SuccessResponseType.INCIDENTS
        )
    }

    /**
     * Each observation node is decoded as SerializedObservation and converted with
     * mapToObservation, so the wire shape and the model handed back differ; edges without node are
     * skipped.
     */
    private fun parseObservations(jObject: JsonObject): SuccessResponse<MutableList<Observation>, PageInfo> {
        val timeline = jObject.getValue("observations").jsonObject
        val pageInfo = timeline.getPageInfo()
        val observations: MutableList<Observation> = mutableListOf()
        if (timeline.containsKey("edges")) {
            timeline.getValue("edges").jsonArray.forEach {
                if (it.jsonObject.containsKey("node")) {
                    val jNode = it.jsonObject["node"]?.jsonObject
                    val observationNode = mapToObject(jNode.toString(), SerializedObservation.serializer())
                    observations.add(observationNode.mapToObservation())
                }
            }
        }
        return SuccessResponse(response = observations, pageInfo = pageInfo, type = SuccessResponse.SuccessResponseType.OBSERVATIONS)
    }

    /**
     * Handles the createBooking result, a single booking object converted through mapToBooking and
     * tagged BOOKING, the same tag used for sign-in, sign-out and a fetched booking.
     */
    private fun parseCreateBooking(jObject: JsonObject): SuccessResponse<BookingGraph, Nothing> {
        val jBooking = jObject.getValue("createBooking").jsonObject
        val booking = mapToObject(jBooking.toString(), SerializedBooking.serializer()).mapToBooking()
        return SuccessResponse(response = booking, type = SuccessResponse.SuccessResponseType.BOOKING)
    }

    private fun parseCreateBookingRequest(jObject: JsonObject): SuccessResponse<BookingRequestGraph, Nothing> {
        val jBookingRequest = jObject.getValue("createBookingRequest").jsonObject
        val bookingRequest = mapToObject(jBookingRequest.toString(), SerializedBookingRequest.serializer())
        return SuccessResponse(response = bookingRequest.mapToBookingRequest(), type = SuccessResponse.SuccessResponseType.BOOKING_REQUEST)
    }

    /**
     * Unlike the paginated parsers, bookings is a plain array with no pageInfo, mapped element by
     * element in order.
     */
    private fun parseBookings(jObject: JsonObject): SuccessResponse<List<BookingGraph>, Nothing> {
        val jBookings = jObject.getValue("bookings").jsonArray
        val bookings = jBookings.map { mapToObject(it.toString(), SerializedBooking.serializer()).mapToBooking() }
        return SuccessResponse(response = bookings, type = SuccessResponse.SuccessResponseType.BOOKINGS)
    }

    private fun parseBookingRequests(jObject: JsonObject): SuccessResponse<List<BookingRequestGraph>, Nothing> {
        val jBookingRequests = jObject.getValue("bookingRequests").jsonArray
        val bookingRequests = jBookingRequests.map { mapToObject(it.toString(), SerializedBookingRequest.serializer()).mapToBookingRequest() }
        return SuccessResponse(response = bookingRequests, type = SuccessResponse.SuccessResponseType.BOOKING_REQUESTS)
    }

    /**
     * Result is typed List<Any> because the element type comes from mapToBookingSuggestion. This
     * and parseAttendableSuggestions both decode elements as SerializedBookingSuggestion and
     * differ only in source key and type tag.
     */
    private fun parseBookingSuggestions(jObject: JsonObject): SuccessResponse<List<Any>, Nothing> {
        val jSuggestions = jObject.getValue("bookingSuggestions").jsonArray
        val suggestions = jSuggestions.map { mapToObject(it.toString(), SerializedBookingSuggestion.serializer()).mapToBookingSuggestion() }
        return SuccessResponse(response = suggestions, type = SuccessResponse.SuccessResponseType.BOOKING_SUGGESTIONS)
    }

    /**
     * Sign-in and sign-out results are the updated booking, decoded and converted exactly like a
     * created booking.
     */
    private fun parseSignInToBooking(jObject: JsonObject): SuccessResponse<BookingGraph, Nothing> {
        val bookingResponse = mapToObject(jObject.getValue("signInToBooking").jsonObject.toString(), SerializedBooking.serializer()).mapToBooking()
        return SuccessResponse(response = bookingResponse, type = SuccessResponse.SuccessResponseType.BOOKING)
    }

    private fun parseSignOutFromBooking(jObject: JsonObject): SuccessResponse<BookingGraph, Nothing> {
        val response = mapToObject(jObject.getValue("signOutFromBooking").jsonObject.toString(), SerializedBooking.serializer()).mapToBooking()
        return SuccessResponse(response = response, type = SuccessResponse.SuccessResponseType.BOOKING)
    }

    private fun parseBooking(jObject: JsonObject): SuccessResponse<BookingGraph, Nothing> {
        val response = mapToObject(jObject.getValue("booking").jsonObject.toString(), SerializedBooking.serializer()).mapToBooking()
        return SuccessResponse(response = response, type = SuccessResponse.SuccessResponseType.BOOKING)
    }

    /**
     * Same conversion as parseBookings, read from attendableBookings and tagged
     * ATTENDABLE_BOOKINGS so the two lists can be told apart by type.
     */
    private fun parseAttendableBookings(jObject: JsonObject): SuccessResponse<List<BookingGraph>, Nothing> {
        val jBookings = jObject.getValue("attendableBookings").jsonArray
        val bookings = jBookings.map { mapToObject(it.toString(), SerializedBooking.serializer()).mapToBooking() }
        return SuccessResponse(response = bookings, type = SuccessResponse.SuccessResponseType.ATTENDABLE_BOOKINGS)
    }

    private fun parseAttendableSuggestions(jObject: JsonObject): SuccessResponse<List<Any>, Nothing> {
        val jSuggestions = jObject.getValue("attendableBookingSuggestions").jsonArray
        val suggestions = jSuggestions.map { mapToObject(it.toString(), SerializedBookingSuggestion.serializer()).mapToBookingSuggestion() }
        return SuccessResponse(response = suggestions, type = SuccessResponse.SuccessResponseType.ATTENDABLE_SUGGESTIONS)
    }

    /**
     * Keeps one Document per node, media and all, whereas parseChildMediaDocuments reads the same
     * documents connection but splits it per media item. Reached both under parentGuardian and,
     * through parseDocumentsForChild, under context.child.
     */
    private fun parseDocuments(jObject: JsonObject): SuccessResponse<MutableList<Document>, PageInfo> {
        val timeline = jObject.getValue("documents").jsonObject
        val pageInfo = timeline.getPageInfo()
        val docs: MutableList<Document> = mutableListOf()
        if (timeline.containsKey("edges")) {
            timeline.getValue("edges").jsonArray.forEach {
                if (it.jsonObject.containsKey("node")) {
                    val jChildEvent = it.jsonObject["node"]?.jsonObject
                    mapToObject(jChildEvent.toString(), Document.serializer()).also { document ->
                        docs.add(document)
                    }
                }
            }
        }
        return SuccessResponse(response = docs, pageInfo = pageInfo, type = SuccessResponse.SuccessResponseType.DOCUMENTS)
    }

    /**
     * Used for documents nested under parentGuardian.child and tagged CHILD_DOCUMENTS, as opposed
     * to DOCUMENTS from parseDocuments.
     */
    private fun parseChildMediaDocuments(jChild: JsonObject): SuccessResponse<List<ChildMediaDocument>, PageInfo> {
        val timeline = jChild.getValue("documents").jsonObject
        val pageInfo = timeline.getPageInfo()
        val docs = mutableListOf<ChildMediaDocument>()
        if (timeline.containsKey("edges")) {
            timeline.getValue("edges").jsonArray.forEach {
                if (it.jsonObject.containsKey("node")) {
                    val jChildEvent = it.jsonObject["node"]?.jsonObject
                    // Each media item of a document becomes its own ChildMediaDocument, so two
                    // documents with three and zero media items yield three entries, and a
                    // document whose media is null adds none.
                    mapToObject(jChildEvent.toString(), Document.serializer()).also { document ->
                        document.media?.forEach { media ->
                            docs.add(document.toChildMediaDocument(media))
                        }
                    }
                }
            }
        }
        return SuccessResponse(response = docs, pageInfo = pageInfo, type = SuccessResponse.SuccessResponseType.CHILD_DOCUMENTS)
    }

    /**
     * Takes the context object and passes on its child object, so the connection must sit at
     * context.child.documents.
     */
    private fun parseDocumentsForChild(jObject: JsonObject): SuccessResponse<MutableList<Document>, PageInfo> {
        val jChild = jObject.getValue("child").jsonObject
        return parseDocuments(jChild)
    }

    /**
     * Chooses by the first of five keys found on the child object, checked in the order listed; a
     * child with none of them gives null, which parse returns as is.
     */
    private fun parseChildObject(jObject: JsonObject): SuccessResponse<*, *>? {
        val jChild = jObject.getValue("child").jsonObject
        return when {
            jChild.containsKey("documents") -> parseChildMediaDocuments(jChild)
            jChild.containsKey("learningContentCategories") -> parseLearningContentCategories(jChild, "learningContentCategories")
            jChild.containsKey("learningContentAsset") -> parseLearningContentAsset(jChild, "learningContentAsset")
            jChild.containsKey("learningContentCategory") -> parseLearningContentPagedAssets(jChild, "learningContentCategory")
            jChild.containsKey("attendanceVerification") -> parseAttendanceVerificationForChild(jChild, "attendanceVerification")
            else -> null
        }
    }

    private fun parseObservation(jObject: JsonObject): SuccessResponse<Observation, Nothing> {
        val observationNode = mapToObject(jObject.getValue("observation").jsonObject.toString(), SerializedObservation.serializer())
        return SuccessResponse(response = observationNode.mapToObservation(), type = SuccessResponse.SuccessResponseType.OBSERVATION)
    }

    /**
     * Learning stories and tables both decode as LearningDocument and share the OBSERVATION tag
     * with single observations, so the tag alone does not separate them.
     */
    private fun parseStory(jObject: JsonObject): SuccessResponse<LearningDocument, Nothing> {
        val storyNode = mapToObject(jObject.getValue("learningStory").jsonObject.toString(), LearningDocument.serializer())
        return SuccessResponse(response = storyNode, type = SuccessResponse.SuccessResponseType.OBSERVATION)
    }

    private fun parseTable(jObject: JsonObject): SuccessResponse<LearningDocument, Nothing> {
        val tableNode = mapToObject(jObject.getValue("learningTable").jsonObject.toString(), LearningDocument.serializer())
        return SuccessResponse(response = tableNode, type = SuccessResponse.SuccessResponseType.OBSERVATION)
    }

    private fun parseMoment(jObject: JsonObject): SuccessResponse<Moment, Nothing> {
        val moment = mapToObject(jObject.getValue("moment").jsonObject.toString(), Moment.serializer())
        return SuccessResponse(response = moment, type = SuccessResponse.SuccessResponseType.MOMENTS)
    }

    /**
     * Reads commsCenterPreviews as a paginated connection, keeping nodes in server order and
     * skipping edges without node.
     */
    private fun parseCommsCenterPreviews(jObject: JsonObject, forType: String): SuccessResponse<MutableList<CommsCenterPostPreview>, PageInfo> {
        val timeline = jObject.getValue(forType).jsonObject
        val pageInfo = timeline.getPageInfo()
        val commsCenterPostPreviews = mutableListOf<CommsCenterPostPreview>()
        if (timeline.containsKey("edges")) {
            timeline.getValue("edges").jsonArray.forEach {
                if (it.jsonObject.containsKey("node")) {
                    val jNode = it.jsonObject["node"]?.jsonObject
                    mapToObject(jNode.toString(), CommsCenterPostPreview.serializer()).also { preview ->
                        commsCenterPostPreviews.add(preview)
                    }
                }
            }
        }
        return SuccessResponse(response = commsCenterPostPreviews, pageInfo = pageInfo, type = SuccessResponse.SuccessResponseType.COMMS_CENTER_PREVIEWS)
    }

    private fun parseCommsCenterPostDetails(jObject: JsonObject, forType: String): SuccessResponse<CommsCenterPost, Nothing> {
        val postNode = mapToObject(jObject.getValue(forType).jsonObject.toString(), CommsCenterPost.serializer())
        return SuccessResponse(
            response = postNode,
            type = SuccessResponse.SuccessResponseType.COMMS_CENTER_POST
        )
    }

    /**
     * Hub messages arrive as a plain array, not a connection, so the result carries no PageInfo.
     */
    private fun parseCommsCenterHubMessages(jObject: JsonObject, forType: String): SuccessResponse<MutableList<CommsCenterHubMessage>, Nothing> {
        val timeline = jObject.getValue(forType).jsonArray
        val commsCenterHubMessages = mutableListOf<CommsCenterHubMessage>()
        timeline.forEach { jNode ->
            mapToObject(jNode.toString(), CommsCenterHubMessage.serializer()).also {
                commsCenterHubMessages.add(it)
            }
        }
        return SuccessResponse(response = commsCenterHubMessages, type = SuccessResponse.SuccessResponseType.COMMS_CENTER_HUB_MESSAGES)
    }

    /**
     * Overload taking the parent object and key; the one-argument overload further down does the
     * field-by-field reading.
     */
    private fun parseLearningContentAsset(jObject: JsonObject, forType: String): SuccessResponse<LearningContentAsset, Nothing> {
        val asset = parseLearningContentAsset(jObject.getValue(forType).jsonObject)
        return SuccessResponse(response = asset, type = SuccessResponse.SuccessResponseType.LEARNING_CONTENT_ASSET)
    }

    /**
     * Expects the category object to hold an assets connection; the PageInfo comes from that inner
     * connection, not from the category.
     */
    private fun parseLearningContentPagedAssets(jObject: JsonObject, forType: String): SuccessResponse<List<LearningContentAsset>, PageInfo> {
        val jAssets = jObject.getValue(forType).jsonObject.getValue("assets").jsonObject
        val pageInfo = jAssets.getPageInfo()
        val assets = parsePaginatedAssets(jAssets)
        return SuccessResponse(response = assets, pageInfo = pageInfo, type = SuccessResponse.SuccessResponseType.LEARNING_CONTENT_ASSETS)
    }

    private fun parseLearningContentCategories(jObject: JsonObject, forType: String): SuccessResponse<List<LearningContentCategory>, Nothing> {
        val jCategories = jObject.getValue(forType).jsonArray
        val categories = parseLearningContentCategories(jCategories)
        return SuccessResponse(response = categories, type = SuccessResponse.SuccessResponseType.LEARNING_CONTENT_CATEGORIES)
    }

    /**
     * Builds each category by hand instead of through a serializer, in array order; every field is
     * optional.
     */
    private fun parseLearningContentCategories(jCategories: JsonArray): List<LearningContentCategory> {
        val categories = mutableListOf<LearningContentCategory>()
        jCategories.forEach {
            // The id is read from the primitive's text, so a missing id or one that is not a whole
            // number becomes null.
            val id = it.jsonObject["id"]?.jsonPrimitive?.content?.toIntOrNull()
            val name = it.jsonObject["name"]?.jsonPrimitive?.content
            // Assets are null when the key is absent but an empty list when the connection's edges
            // array is empty.
            val assets = it.jsonObject["assets"]?.jsonObject?.let { jAssets ->
                parsePaginatedAssets(jAssets)
            }
            categories.add(LearningContentCategory(id, name, assets))
        }
        return categories
    }

    /**
     * Requires an edges array, unlike the other connection readers that check for it first, so a
     * connection without edges throws NoSuchElementException. Nodes are converted in order by the
     * one-argument parseLearningContentAsset.
     */
    private fun parsePaginatedAssets(jLearningContentAsset: JsonObject): List<LearningContentAsset> {
        val assets = mutableListOf<LearningContentAsset>()
        jLearningContentAsset.getValue("edges").jsonArray.forEach {
            if (it.jsonObject.containsKey("node")) {
                val jAsset = it.jsonObject["node"]?.jsonObject ?: return@forEach
                val asset = parseLearningContentAsset(jAsset)
                assets.add(asset)
            }
        }
        return assets
    }

    /**
     * Reads each field from its JSON primitive's text instead of a serializer, so every field is
     * optional and an absent key gives null.
     */
    private fun parseLearningContentAsset(jLearningContentAsset: JsonObject): LearningContentAsset {
        // Blank and non-numeric ids both become null; for example "42" gives 42, "" gives null and
        // "4a" gives null. documentLength follows the same rule.
        val id = jLearningContentAsset["id"]?.jsonPrimitive?.content?.let {
            if (it.isBlank()) null else it.toIntOrNull()
        }
        val thumbnailUrl = jLearningContentAsset["thumbnailUrl"]?.jsonPrimitive?.content
        val title = jLearningContentAsset["title"]?.jsonPrimitive?.content
        // The type text must equal a LearningContentAssetType constant name exactly, case
        // included, or valueOf throws IllegalArgumentException and the whole parse fails.
        val type = jLearningContentAsset["type"]?.jsonPrimitive?.content?.let {
            LearningContentAssetType.valueOf(it)
        }
        val ageGroups = jLearningContentAsset["ageGroups"]?.jsonPrimitive?.content
        val documentLength = jLearningContentAsset["documentLength"]?.jsonPrimitive?.content?.let {
            if (it.isBlank()) null else it.toIntOrNull()
        }
        val documentUrl = jLearningContentAsset["documentUrl"]?.jsonPrimitive?.content
        val documentHtml = jLearningContentAsset["documentHtml"]?.jsonPrimitive?.content
        // Categories and related assets recurse back into the category and paginated-asset
        // readers, so an asset can hold categories that hold further assets, as deep as the JSON
        // nests.
        val categories = jLearningContentAsset["categories"]?.jsonArray?.let {
            parseLearningContentCategories(it)
        }
        val relatedAssets = jLearningContentAsset["relatedAssets"]?.jsonObject?.let {
            parsePaginatedAssets(it)
        }
        return LearningContentAsset(
            id = id,
            thumbnailUrl = thumbnailUrl,
            title = title,
            type = type,
            ageGroups = ageGroups,
            documentLength = documentLength,
            documentUrl = documentUrl,
            documentHtml = documentHtml,
            categories = categories,
            relatedAssets = relatedAssets
        )
    }

    /**
     * The payment URL is a JSON string, so its quoted text is decoded with String.serializer,
     * which strips the quotes and unescapes it; a non-string value throws.
     */
    private fun parsePayNowUrl(jObject: JsonObject): SuccessResponse<String, Nothing> {
        val url = mapToObject(jObject["generatePayNowPaymentUrl"].toString(), String.serializer())
        return SuccessResponse(response = url, type = SuccessResponse.SuccessResponseType.PAY_NOW_URL)
    }

    private fun parsePayNowSetupUrl(jObject: JsonObject): SuccessResponse<String, Nothing> {
        val response = mapToObject(jObject["generatePayNowSetupUrl"].toString(), String.serializer())
        return SuccessResponse(response = response, type = SuccessResponse.SuccessResponseType.PAY_NOW_SETUP_URL)
    }

    private fun parseFinanceTransactions(jObject: JsonObject, forType: String): SuccessResponse<FinanceTransactions?, Nothing> {
        val transactions = mapToObject(jObject.getValue(forType).jsonObject.toString(), FinanceTransactions.serializer())
        return SuccessResponse(response = transactions, type = SuccessResponse.SuccessResponseType.FINANCE_TRANSACTIONS)
    }

    /**
     * The summary is decoded as FinanceSummaryGraph and converted with mapToFinancialSummary,
     * while transactions, statements and centre reviews are returned as decoded.
     */
    private fun parseFinanceSummary(jObject: JsonObject, forType: String): SuccessResponse<FinancialSummary, Nothing> {
        val transactions = mapToObject(jObject.getValue(forType).jsonObject.toString(), FinanceSummaryGraph.serializer()).mapToFinancialSummary()
        return SuccessResponse(response = transactions, type = SuccessResponse.SuccessResponseType.FINANCE_SUMMARY)
    }

    private fun parseFinanceStatement(jObject: JsonObject, forType: String): SuccessResponse<FinanceStatement, Nothing> {
        val statement = mapToObject(jObject.getValue(forType).jsonObject.toString(), FinanceStatement.serializer())
        return SuccessResponse(response = statement, type = SuccessResponse.SuccessResponseType.FINANCE_STATEMENT)
    }

    private fun parseCentreReview(jObject: JsonObject, forType: String): SuccessResponse<CentreReview, Nothing> {
        val centerReview = mapToObject(jObject.getValue(forType).jsonObject.toString(), CentreReview.serializer())
        return SuccessResponse(response = centerReview, type = SuccessResponse.SuccessResponseType.CENTRE_REVIEW)
    }

    /**
     * Looks only at the first child to decide the kind of response: if it has
     * attendanceVerification every child is parsed for it, otherwise the root is decoded as a
     * ParentGuardian. An empty children array gives null.
     */
    private fun parseChildrenObject(jParentGuardian: JsonObject, jObject: JsonObject): Any? {
        val jChildren = jObject.getValue("children").jsonArray
        return jChildren.firstOrNull()?.let { jElement ->
            val jChild = jElement.jsonObject
            return@let when {
                jChild.containsKey("attendanceVerification") -> parseAttendanceVerificationForChildren(jChildren, "attendanceVerification")
                else -> parseParentGuardian(jParentGuardian)
            }
        }
    }

    /**
     * Builds a map from each child's fkey to its attendance value. Children with a missing or
     * empty fkey, or whose verification yields null, are left out, and a repeated fkey keeps the
     * later child's value. For example children with fkeys a, b and none, where b has a blank URL,
     * give a map holding only a. Every child with a non-empty fkey needs an attendanceVerification
     * object, or getValue throws.
     */
    private fun parseAttendanceVerificationForChildren(jChildren: JsonArray, forType: String): SuccessResponse<Map<String, Any>, Nothing>? {
        var type: SuccessResponse.SuccessResponseType? = null
        val attendances = mutableMapOf<String, Any>()
        jChildren.forEach { jElement ->
            val jChild = jElement.jsonObject
            jChild["fkey"]?.jsonPrimitive?.content?.takeIf {
                it.isNotEmpty()
            }?.also { fKey ->
                val response = parseAttendanceVerificationForChild(jChild, forType) ?: return@also
                val attendance = response.response ?: return@also
                attendances[fKey] = attendance
                // The tag is overwritten by each successful child, so the response carries the
                // last processed child's type even if children returned different kinds.
                type = response.type
            }
        }
        return type?.let { // return only if results of at least one child's attendance is processed successfully
            SuccessResponse(response = attendances, type = it)
        }
    }

    /**
     * Returns the value for the first of three keys present, checked as pending count, then bulk
     * URL, then unverified-list URL, tagged to match. The count must parse as an Int and the URLs
     * must be non-blank; otherwise the result is null without falling through to the next key. So
     * an object holding a count of "x" and a valid bulk URL gives null.
     */
    private fun parseAttendanceVerificationForChild(jChild: JsonObject, forType: String): SuccessResponse<out Any, Nothing>? {
        val jAttendanceVerification = jChild.getValue(forType).jsonObject
        // The type is chosen first, so an object with none of the three keys returns null before
        // any value is read.
        val type = when {
            jAttendanceVerification.containsKey("pendingVerificationCount") -> SuccessResponse.SuccessResponseType.ATTENDANCE_VERIFICATION_PENDING_COUNT
            jAttendanceVerification.containsKey("urlBulkVerification") -> SuccessResponse.SuccessResponseType.ATTENDANCE_VERIFICATION_BULK_URL
            jAttendanceVerification.containsKey("urlListUnverified") -> SuccessResponse.SuccessResponseType.ATTENDANCE_VERIFICATION_UNVERIFIED_URL
            else -> null
        } ?: return null
        // Reads the same object again and tests its keys in the same order as the type choice
        // above, so the returned tag always matches the value returned.
        val jAV = jChild.getValue(forType).jsonObject
        when {
            jAV.contains("pendingVerificationCount") -> {
                jAV["pendingVerificationCount"]?.jsonPrimitive?.content?.toIntOrNull()?.let {
                    return SuccessResponse(response = it, type = type)
                }
            }
            jAV.contains("urlBulkVerification") -> {
                jAV["urlBulkVerification"]?.jsonPrimitive?.content?.takeIf {
                    it.isNotBlank()
                }?.also {
                    return SuccessResponse(response = it, type = type)
                }
            }
            jAV.contains("urlListUnverified") -> {
                jAV["urlListUnverified"]?.jsonPrimitive?.content?.takeIf {
                    it.isNotBlank()
                }?.also {
                    return SuccessResponse(response = it, type = type)
                }
            }
        }
        return null
    }

    /**
     * Flattens the details of one event into maps of string values, keyed by the lowercased
     * action. An array under that key becomes a list of maps, one per element, and an object under
     * it becomes a one-element list. Each value is the primitive's text, so numbers arrive as
     * strings, and a nested object or array value makes jsonPrimitive throw. For example
     * {meal:[{qty:2}]} with action meal gives {meal:[{qty:"2"}]}.
     */
    private fun deserializeEventDetails(jDetails: JsonObject, actionType: String): Map<String, Any> {
        val detailsMap = mutableMapOf<String, Any>()
        val detailsArray = mutableListOf<Any>()
        detailsMap[actionType] = detailsArray
        // Both casts are tried so either shape of the action's entry is accepted; at most one of
        // them can succeed.
        val jsonDetails = jDetails[actionType] as? JsonArray
        val jsonDetailsObject = jDetails[actionType] as? JsonObject
        return if (jsonDetails != null) {
            jsonDetails.forEach {
                val mutableMapOf = mutableMapOf<String, String>()
                val jsonObject = it.jsonObject
                jsonObject.forEach {
                    mutableMapOf[it.key] = it.value.jsonPrimitive.content
                }
                detailsArray.add(mutableMapOf)
            }
            detailsMap[actionType] = detailsArray
            detailsMap
        } else if (jsonDetailsObject != null) {
            val mutableMapOf = mutableMapOf<String, String>()
            jsonDetailsObject.forEach {
                mutableMapOf[it.key] = it.value.jsonPrimitive.content
            }
            detailsArray.add(mutableMapOf)
            detailsMap[actionType] = detailsArray
            detailsMap
        } else {
            // no entry for the action: the flat details are returned as they are
            val mutableMapOf = mutableMapOf<String, String>()
            jDetails.forEach {
                mutableMapOf[it.key] = it.value.jsonPrimitive.content
            }
            detailsArray.add(mutableMapOf)
            mutableMapOf
        }
    }

    /**
     * Keeps, in original order, only media whose metadata type is exactly signature; media with
     * null metadata are dropped, and an empty input gives an empty list.
     */
    private fun extractSignatures(allMedia: List<Media>): List<Media> {
        val mediaList = mutableListOf<Media>()
        for (media in allMedia) {
            if (media.metadata?.type == "signature") {
                mediaList.add(media)
            }
        }
        return mediaList
    }

    /**
     * Returns null when there is no details entry, which lets callers skip the detail step through
     * ?.; a details value that is not an object makes jsonObject throw.
     */
    private fun JsonObject.getDetailsJson(): JsonObject? {
        return this["details"]?.jsonObject
    }

}
