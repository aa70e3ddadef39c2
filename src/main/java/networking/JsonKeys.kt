/*
 * Holds the string field names, operation names and a few fixed values that the networking code
 * uses to read and build JSON payloads and HTTP headers. They are grouped into nested objects by
 * payload area, such as auth, finance, bookings, incidents, media and learning content. Every
 * member is a const val, so Kotlin copies each string into the calling code at compile time, and
 * changing a value means recompiling every module that uses it. Many groups repeat the same string
 * under different names, and each copy is independent. Spelling follows the payload each group
 * matches, mixing camelCase and snake_case, and nothing here holds state or needs a call order.
 */
package networking

/**
 * Nested objects only group names, so JsonKeys.Auth.tokenKey and JsonKeys.LiveStream.token are
 * separate constants even though both hold token, and the loose constants at the bottom are
 * reached directly, as in JsonKeys.fkey.
 */
object JsonKeys {

    /**
     * Mixes JSON field names such as token and identifier with the HTTP header names Cookie and
     * set-cookie, so not every member here is looked up inside a JSON body.
     */
    object Auth {
        const val tokenKey = "token"
        const val cookieHeaderKey = "Cookie"
        /**
         * HTTP header names are case-insensitive, so this lowercase spelling matters only to code
         * that matches header names by exact string equality.
         */
        const val setCookieHeaderKey = "set-cookie"
        /**
         * Refers to cookieHeaderKey instead of a literal, so it always holds the same string as
         * that constant and follows it if that value is edited.
         */
        const val bearerToken = cookieHeaderKey
        const val tokenType = "token_type"
        const val identifier = "identifier"
        const val identifier_type = "identifier_type"
        const val contexts = "contexts"
        const val linked = "linked"
    }

    /**
     * The first four members name the fields of an error entry; the last three hold the same
     * strings as the like-named members of Object but are separate constants, so editing one side
     * leaves the other unchanged.
     */
    object Errors {
        const val codeKey = "code"
        const val shortMessageKey = "short_message"
        const val messageKey = "message"
        const val pathKey = "path"

        const val attendableBookingsKey = "attendableBookings"
        const val attendableBookingSuggestionsKey = "attendableBookingSuggestions"
        const val createBookingKey = "createBooking"
    }

    /**
     * Mostly names of result fields and operations; a few members, such as parentGuardianContext
     * and incidentEventTypeKey, hold values to compare against rather than field names.
     */
    object Object {
        const val userKey = "user"
        const val centerReview = "centerReview"
        const val administerTimes = "administerTimes"
        const val createBookingKey = "createBooking"
        const val servicesKey = "services"
        const val bookingsKey = "bookings"
        const val financeSummary = "financeSummary"
        const val financeStatement = "financeStatement"
        const val financeTransactions = "financeTransactions"
        const val documentsKey = "documents"
        const val childrenKey = "children"
        const val childKey = "child"
        const val serviceKey = "service"
        const val attendableBookingsKey = "attendableBookings"
        const val attendableBookingSuggestionsKey = "attendableBookingSuggestions"
        const val childEventsKey = "childEvents"
        const val childEventKey = "childEvent"
        const val bookingKey = "booking"
        const val bookingRequestsKey = "bookingRequests"
        const val bookingSuggestionsKey = "bookingSuggestions"
        /**
         * Finance, FinanceStatement, Booking, IncidentRecord and CommsCenterPost each declare
         * their own serviceFkey holding this same string.
         */
        const val serviceFkey = "serviceFkey"
        const val incidentEventTypeKey = "incident"
        const val referenceKey = "referenceData"
        const val feelingKey = "feelings"
        const val momentsKey = "moments"
        const val momentKey = "moment"
        const val observationsKey = "observations"
        const val observationKey = "observation"
        const val parentGuardianKey = "parentGuardian"
        const val guardianKey = "guardian"
        const val dateKey = "date"
        const val monthKey = "month"
        const val idKey = "id"
        const val healthEventsKey = "healthEvents"
        const val healthEventKey = "healthEvent"
        const val incidentRecordsKey = "incidentRecords"
        const val incidentRecordKey = "incidentRecord"
        const val contextKey = "context"
        const val createBookingRequestKey = "createBookingRequest"
        const val attendanceVerificationKey = "attendanceVerification"
        const val signInToBooking = "signInToBooking"
        const val signOutFromBooking = "signOutFromBooking"
        /**
         * Document.childrenKey holds this same taggedChildren string under a different member
         * name.
         */
        const val taggedChildrenKey = "taggedChildren"

        //common object keys
        const val contributorsKey = "contributors"

        const val learningStoryKey = "learningStory"

        //User app object keys
        const val commsCenterHubMessagesKey = "commsCenterHubMessages"

        /**
         * Starts with a capital letter, unlike the field names around it; JSON string comparison
         * is case-sensitive, so a match needs exactly ParentGuardian.
         */
        const val parentGuardianContext = "ParentGuardian"

        const val learningTableKey = "learningTable"
        const val learningContentAssetKey = "learningContentAsset"
        const val learningContentCategoryKey = "learningContentCategory"
        const val learningContentCategoriesKey = "learningContentCategories"

        // comms centre
        const val commsCenterPreviewsKey = "commsCenterPreviews"
        const val commsCenterPostKey = "commsCenterPost"

        //PayNow
        const val payNowUrl = "generatePayNowPaymentUrl"
        const val setupPaymentUrl  = "generatePayNowSetupUrl"
    }

    /**
     * Some fields come in pairs of a plain name and a Raw-suffixed name (amount and amountRaw,
     * currentBalance and currentBalanceRaw, closingBalance and closingBalanceRaw), so a parser can
     * read either field; openingBalance has no Raw partner in this group.
     */
    object Finance {
        const val amount = "amount"
        const val amountRaw = "amountRaw"
        const val timestamp = "timestamp"
        const val balance = "balance"
        const val serviceFkey = "serviceFkey"
        const val children = "children"
        const val currentBalanceRaw = "currentBalanceRaw"
        const val status = "status"
        const val currentBalance = "currentBalance"
        const val closingBalanceRaw = "closingBalanceRaw"
        const val closingBalance = "closingBalance"
        const val openingBalance = "openingBalance"
        const val statementPeriod = "statementPeriod"
        const val description = "description"
        const val type = "type"
        const val transactionCount = "transactionCount"
        const val transactions = "transactions"
        const val currencySymbol = "currencySymbol"
        const val features = "features"
    }

    object FinanceChildren {
        const val cwaUrl = "cwaUrl"
        const val cwaStatus = "cwaStatus"
        const val items = "items"
        const val childFkey = "childFkey"
        const val childName = "childName"
    }

    /**
     * FinanceStatementItem below holds the same three strings; the two groups are separate
     * constants, so editing one does not affect the other.
     */
    object ChildFinanceItem {
        const val name = "name"
        const val value = "value"
        const val description = "description"
    }

    /**
     * from and to repeat the strings of FinanceStatement.from and FinanceStatement.to.
     */
    object FinanceStatementPeriod {
        const val interval = "interval"
        const val units = "units"
        const val from = "from"
        const val to = "to"
    }

    object FinanceStatement {
        const val from = "from"
        const val to = "to"
        const val closingBalance = "closingBalance"
        const val openingBalance = "openingBalance"
        const val serviceFkey = "serviceFkey"
        const val items = "items"
        const val downloadUrl = "downloadUrl"
    }

    object FinanceStatementItem {
        const val name = "name"
        const val value = "value"
        const val description = "description"
    }

    /**
     * Members here are operation names, not field keys.
     */
    object UserDetails {
        const val getUserDetails = "getUserDetails"
        const val getParentGuardianDetails = "getParentGuardianDetails"
    }

    /**
     * Operation names, read the same way as those in UserDetails.
     */
    object Health {
        const val getHealthEvents = "getHealthEvents"
        const val getHealthEventsById = "getHealthEventsById"
        const val getDatesWithHealthEventsForCategory = "getDatesWithHealthEventsForCategory"
    }

    /**
     * Nearly every value is camelCase, but arrivalTimeKey is snake_case, so that field must be
     * spelt arrival_time exactly.
     */
    object Booking {
        const val fkey = "fkey"
        const val type = "type"
        const val action = "action"

        const val serviceFkey = "serviceFkey"

        const val startTime = "startTime"
        const val endTime = "endTime"

        const val createdAt = "createdAt"
        const val actionedAt = "actionedAt"

        const val rangeKey = "range"
        const val comment = "comment"

        const val attendancesKey = "attendances"

        const val roomKey = "room"
        const val roomName = "roomName"

        const val roomFkey = "roomFkey"
        const val childFkey = "childFkey"

        /**
         * The only snake_case value in this group; every other key here is camelCase.
         */
        const val arrivalTimeKey = "arrival_time"

        const val signedInByKey = "signedInBy"
        const val signedInAtKey = "signedInAt"

        const val signedOutAtKey = "signedOutAt"
        const val signedOutByKey = "signedOutBy"

        const val commentsKey = "comments"

        const val childName = "childName"
        const val feeKey = "fee"
        const val hoursKey = "hours"

        const val availabilityCount = "availabilityCount"

        const val feeFkey = "feeFkey"

        const val interval = "interval"

        const val geolocationKey = "geolocation"
    }

    /**
     * Uses snake_case and says finish where Booking says end, so these keys cannot be swapped with
     * Booking.startTime and Booking.endTime.
     */
    object Range {

        const val startDateKey = "start_date"
        const val finishDateKey = "finish_date"

        const val startTimeKey = "start_time"
        const val finishTimeKey = "finish_time"
    }

    object Profile {
        /**
         * Holds the same fkey string as Booking.fkey, Service.fKey, CommsCenterPost.fkey and the
         * top-level fkey.
         */
        const val fKey = "fkey"
        const val idKey = "id"
        const val firstNameKey = "firstName"
        const val lastNameKey = "lastName"
        const val genderKey = "gender"
        const val fullNameKey = "fullName"

        const val addressKey = "address"
        const val emailKey = "email"
        const val phoneNoKey = "phoneNo"
        const val imageKey = "image"
        const val typeKey = "type"
        const val dobKey = "dob"

        const val userTypeKey = "userType"
        const val rolesKey = "roles"
        const val userRefKey = "userRef"

        const val homeFeaturesKey = "homeFeatures"
        const val status = "status"
        const val origin = "origin"
        const val reference = "reference"

        const val nameKey = "name"
    }

    object ParentGuardian {
        const val crnKey = "crn"
        const val providerId = "providerId"
    }

    object FullAddress {
        const val fullAddressKey = "fullAddress"
        const val line1Key = "line1"
        const val line2Key = "line2"
        const val suburbKey = "suburb"
        const val stateKey = "state"
        const val postcodeKey = "postcode"
        const val countryKey = "country"

    }

    object Service {
        const val fKey = "fkey"
        const val nameKey = "name"
        const val imageKey = "image"
        const val timezoneKey = "timezone"
        const val phoneKey = "phone"
    }

    object Permissions {
        const val permissionsKey = "permissions"
        const val featurePermissionsKey = "featurePermissions"
        const val grantedPermissions = "grantedPermissions"
    }

    /**
     * Type holds uppercase values to compare with an event's type, while the members after it are
     * field names.
     */
    object Event {
        object Type {
            const val eating = "EATING"
            const val nappy = "NAPPY_CHANGE"
            const val sleep = "SLEEP"
            const val sunscreen = "SUNSCREEN"
            const val toilet = "TOILET"
        }

        const val categoriesKey = "categories"
        const val categoryKey = "category"

        const val detailsKey = "details"
        const val noteKey = "note"

        const val eventDateKey = "eventDate"
        const val eventTimeKey = "eventTime"
        const val actionKey = "action"

        const val displayTime = "displayTime"

    }

    /**
     * MediaContributor below describes the same kind of entry with snake_case spellings (user_id,
     * user_type), so a parser must use the group whose spelling matches its payload.
     */
    object Contributor {
        const val userIDKey = "userId"
        const val userRefKey = "userRef"
        const val atKey = "at"
        const val userFkeyKey = "userFkey"
        const val userTypeKey = "userType"
        const val insertedAtKey = "insertedAt"
        const val actionKey = "action"
    }

    object MediaContributor {
        const val userIDKey = "user_id"
        const val userTypeKey = "user_type"
        const val atKey = "at"
        const val actionKey = "action"

        const val firstNameKey = "first_name"
        const val lastNameKey = "last_name"
        const val fullNameKey = "full_name"
    }

    /**
     * Mixes camelCase field names with the two operation names getIncidentRecords and
     * getIncidentRecordsById.
     */
    object IncidentRecord {
        const val detailsKey = "details"
        const val mediaKey = "media"
        const val noteKey = "note"
        const val serviceFkey = "serviceFkey"
        const val eventDateKey = "eventDate"
        const val eventTimeKey = "eventTime"
        const val getIncidentRecords = "getIncidentRecords"
        const val getIncidentRecordsById = "getIncidentRecordsById"
    }

    /**
     * Every value here is snake_case, unlike the camelCase fields of IncidentRecord, so a details
     * object is read with these spellings and not with that group's.
     */
    object IncidentRecordDetails {
        const val injuryLocationKey = "injury_location"
        const val illnessTraumasKey = "illness_traumas"
        const val injuryCauseKey = "injury_cause"
        const val activityDescriptionKey = "activity_description"
        const val incidentDateKey = "incident_date"
        const val incidentTimeKey = "incident_time"
        const val emergencyServicesAttendedKey = "emergency_services_attended"

        const val locationKey = "location"

        const val emergencyServicesAttendedDetailsKey = "emergency_services_attended_details"
        const val medicalAttentionSoughtDetailsKey = "medical_attention_sought_details"
        const val symptomsKey = "symptoms"
        const val actionTakenKey = "action_taken"
        const val preventionStepsKey = "prevention_steps"
        const val isEditableKey = "is_editable"

        const val notificationsKey = "notifications"

        const val medicalAttentionSoughtKey = "medical_attention_sought"

        const val childMissingDetailsKey = "child_missing_details"

        /**
         * The member name and value differ: lookups through this constant read and write
         * child_taken_details.
         */
        const val childUnaccountedDetailsKey = "child_taken_details"

    }

    object IncidentNotification {
        const val nameKey = "name"
        const val roleKey = "role"
        const val notifiedSuccessfully = "notified_successfully"
        const val dateKey = "notification_date"
        const val timeKey = "notification_time"
    }

    /**
     * coordinatesKey and versionKey are field names inside the value read with
     * IncidentRecordDetails.locationKey.
     */
    object IncidentLocation {
        const val coordinatesKey = "coordinates"
        const val versionKey = "version"
    }

    object IncidentArea {
        const val positionKey = "position"
        const val xPercentKey = "x_percent"
        const val yPercentKey = "y_percent"
    }

    /**
     * camelCase throughout, unlike MediaMetaData below, which spells the update time updated_at.
     */
    object Media {
        const val insertedAtKey = "insertedAt"
        const val updatedAtKey = "updatedAt"
        const val pathKey = "path"
        const val urlKey = "url"
        const val thumbPathKey = "thumbPath"
        const val thumbUrlKey = "thumbUrl"
        const val coverPathKey = "coverPath"
        const val coverUrlKey = "coverUrl"
        const val mimeTypeKey = "mimeType"
        const val metadataKey = "metadata"
        const val mediaKey = "media"
        /**
         * Holds liked, without the is prefix that the member name carries.
         */
        const val isLiked = "liked"

    }

    /**
     * Every value is snake_case; updatedAtKey here is updated_at, while Media.updatedAtKey is
     * updatedAt.
     */
    object MediaMetaData {
        const val contributorKey = "contributor"
        const val signatureTypeKey = "signature_type"
        const val updatedAtKey = "updated_at"
        const val typeKey = "type"
    }

    /**
     * In the cursor-connection layout these names follow, hasNextPage tells whether another page
     * exists, and endCursor is sent back under cursorAfterKey (after) to fetch the next one.
     */
    object PageInfo {
        const val endCursorKey = "endCursor"
        const val hasNextPageKey = "hasNextPage"
    }

    object Outcome {
        const val idKey = "id"
        const val nameKey = "name"
    }

    object Comment {
        const val idKey = "id"
        const val contentKey = "content"

        const val authorKey = "author"
        const val commentKey = "comment"

        const val insertedAtKey = "insertedAt"
    }

    /**
     * momentKey repeats the string of Object.momentKey, and comments below matches
     * Observation.commentsKey and Booking.commentsKey.
     */
    object Moment {
        const val momentKey = "moment"
        const val serviceIdKey = "serviceId"
        const val captionKey = "caption"
        const val locationKey = "location"
        const val momentIdKey = "momentId"
        const val insertedAtKey = "insertedAt"
        const val feelingIdsKey = "feelingIds"
        const val childIdsKey = "childIds"
        const val mediaIdsKey = "mediaIds"

        //Queries
        const val getMomentById = "getMomentById"

        //Common
        const val comments = "comments"
    }

    object Feeling {
        const val nameKey = "name"
        const val urlKey = "url"
        const val idKey = "id"
        const val feelingIdKey = "feelingId"

        const val getFeelings = "getFeelings"
    }

    /**
     * Mixes the operation names getObservationById and getObservations with the field names of an
     * observation.
     */
    object Observation {
        const val observationIdKey = "observationId"
        const val observationDateKey = "observationDate"
        const val observationTimeKey = "observationTime"
        const val getObservationById = "getObservationById"
        const val getObservations = "getObservations"
        const val learningOutcomesKey = "learningOutcomes"

        const val statusKey = "status"

        const val titleKey = "title"

        const val idKey = "id"

        const val descriptionKey = "description"

        const val feelingsKey = "feelings"

        const val learningContentAssets = "learningContentAssets"

        const val mediaKey = "media"

        const val commentsKey = "comments"

        const val futurePlanningKey = "futurePlanning"

        const val childrenKey = "children"

        const val contributorsKey = "contributors"
    }

    /**
     * Several values differ from their member names: childrenKey holds taggedChildren, previewKey
     * holds previewText and commentsCountKey holds commentCount.
     */
    object Document {
        const val getDocuments = "getDocuments"

        const val titleKey = "title"

        const val insertedAtKey = "insertedAt"

        const val childrenKey = "taggedChildren"

        const val typeKey = "type"

        const val typeIdKey = "typeId"

        const val previewKey = "previewText"

        const val commentsCountKey = "commentCount"

        const val statusKey = "status"

        const val documentDateKey = "documentDate"

        const val coverImageKey = "coverImage"
    }

    /**
     * Operation names for write requests; createMomentKey and the two comment keys each name a
     * single operation.
     */
    object Mutations {
        const val createMomentKey = "createMoment"
        const val createMomentCommentKey = "createMomentComment"
        const val uploadMediaKey = "uploadMedia"
        const val createObservationCommentKey = "createObservationComment"
    }

    /**
     * The first three are single-word names; the rest are snake_case fields of a stream entry.
     */
    object LiveStream {
        const val data = "data"
        const val success = "success"
        const val token = "token"

        const val idKey = "id"
        const val nameKey = "name"
        const val descriptionKey = "description"
        /**
         * Holds twilio_room_sid, so the field ends in sid and not the id that the member name
         * suggests.
         */
        const val twilioRoomIdKey = "twilio_room_sid"
        const val educatorIdKey = "educator_id"
        const val educatorNameKey = "educator_name"
        const val roomIdKey = "room_id"
        const val childIdsKey = "child_ids"
        const val completedKey = "completed"
        const val scheduledAtKey = "scheduled_at"
        const val insertedAtKey = "inserted_at"
        const val completedAtKey = "completed_at"
        const val serviceIdKey = "service_id"
    }

    /**
     * Uses snake_case; identifier and contexts hold the same strings as Auth.identifier and
     * Auth.contexts.
     */
    object Stargate {
        const val userRef = "user_ref"
        const val firstName = "first_name"
        const val lastName = "last_name"
        const val strategyType = "strategy_type"
        const val contexts = "contexts"
        const val services = "services"
        const val identifier = "identifier"
    }

    object Gravity {
        const val channelsKey = "channels"
        const val settingsKey = "settings"
    }

    object Notifications {
        const val statusKey = "status"
    }

    /**
     * All values are snake_case, and the member names are shorter than the fields they hold, for
     * example method for administration_method.
     */
    object ChildEvent {
        const val method = "administration_method"
        const val options = "administration_options"
        const val imagePath = "image_path"
        const val offeredButNotEaten = "offered_but_not_eaten"

        const val expiry = "expiry_date"
    }

    /**
     * Mixes post fields, such as title, pinned and isRead, with attachment fields, such as
     * fileName and filePath, all in camelCase.
     */
    object CommsCenterPost {
        const val timestamp = "timestamp"
        const val fkey = "fkey"
        const val serviceFkey = "serviceFkey"

        const val centerNameKey = "centerName"
        const val titleKey = "title"
        const val authorKey = "author"
        const val lastUpdatedByKey = "lastUpdatedBy"
        const val coverPhotoKey = "coverPhoto"
        const val pinnedKey = "pinned"
        const val isReadKey = "isRead"
        const val isCommentAllowedKey = "isCommentAllowed"
        const val numberOfCommentsKey = "numberOfComments"

        const val createdByKey = "createdBy"

        const val attachmentsKey = "attachments"
        const val fileNameKey = "fileName"
        const val fileSizeKey = "fileSize"
        const val filePathKey = "filePath"
        const val fileTypeKey = "fileType"

        const val commentsKey = "comments"

        const val bodyKey = "body"
        const val bodyTruncatedKey = "bodyTruncated"
        const val serviceIdKey = "serviceId"
    }

    object LearningContentAsset {
        const val idKey = "id"
        const val titleKey = "title"
        const val documentUrlKey = "documentUrl"
        const val thumbnailUrlKey = "thumbnailUrl"
        const val categoriesKey = "categories"
        const val documentHtmlKey = "documentHtml"
        const val ageGroupsKey = "ageGroups"
        const val typeKey = "type"
        const val relatedAssetsKey = "relatedAssets"

        const val documentLengthKey = "documentLength"
    }

    object LearningContentCategory {
        const val assetsKey = "assets"
        const val nameKey = "name"
        const val idKey = "id"
    }

    /**
     * Holds the same strings as Object.servicesKey and Finance.features, as separate constants.
     */
    object ServiceToggle {
        const val services = "services"
        const val features = "features"
    }

    object Links {
        const val linksKey = "links"
        const val financeSupportUrlKey = "financeSupportUrl"
    }

    //Pagination
    const val paginationKey = "pagination"
    const val pageInfoKey = "pageInfo"
    const val cursorAfterKey = "after"
    /**
     * firstResultSizeKey and dateRangeFirstKey both hold first, and the two last keys both hold
     * last, so the string alone does not tell a page size from a date-range bound; the enclosing
     * object does.
     */
    const val firstResultSizeKey = "first"
    const val lastResultSizeKey = "last"
    const val dateRangeKey = "dateRange"

    //Filter / sort keys
    const val typesKey = "types"
    /**
     * Finance.status, Profile.status, Observation.statusKey, Document.statusKey and
     * Notifications.statusKey hold this same string.
     */
    const val statusKey = "status"

    const val sortByKey = "sortBy"
    const val sortByFieldKey = "field"
    const val sortByOrderKey = "order"
    const val dateRangeFirstKey = "first"
    const val dateRangeLastKey = "last"

    //List default key values
    const val edgesKey = "edges"
    /**
     * In the connection layout, edges holds a list and each entry's node holds one record, so a
     * list is read as edges, then node for each item.
     */
    const val nodeKey = "node"

    /**
     * With the GraphQL response shape these names follow, data carries the result and errors lists
     * failures whose entries use the Errors keys above; LiveStream.data holds the same data
     * string.
     */
    const val responseElementKey = "data"
    const val errorsKey = "errors"

    const val detailKey = "detail"

    /**
     * The same string as Booking.fkey, Profile.fKey and Service.fKey, declared at top level for
     * use outside any group.
     */
    const val fkey = "fkey"
    const val childIdKey = "childId"

    /**
     * Holds a category value to compare against, not a field name.
     */
    const val healthEventCategory = "health"

    const val onlyActiveKey = "onlyActive"

    /**
     * Holds field names only; none of its strings match Object.centerReview, which names the
     * result field.
     */
    object CentreReview{
        const val sessionId = "sessionId"
        const val url = "url"
        const val successUrlFragment = "successUrlFragment"
        const val reviewsEnabled = "reviewsEnabled"
    }

    /**
     * Each value is a field name, and the two url keys are separate fields from
     * pendingVerificationCount.
     */
    object AttendanceVerification{
        const val urlListUnverified = "urlListUnverified"
        const val urlBulkVerification = "urlBulkVerification"
        const val pendingVerificationCount = "pendingVerificationCount"
    }

}
