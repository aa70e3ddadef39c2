/*
 * Wraps a successful result of any type together with optional paging details of a PageInfo
 * subtype and a tag naming what the result contains.
 */
package model

/**
 * Callers rely on type to tell what response holds; pageInfo may be null.
 */
data class SuccessResponse<T, P : PageInfo>(
    val response: T,
    val pageInfo: P? = null,
    val type: SuccessResponseType
) {
    /**
     * Several tags come in singular and plural pairs, such as EVENT and EVENTS or BOOKING and
     * BOOKINGS, so one item and a list of the same content carry distinct tags.
     */
    enum class SuccessResponseType {
        EVENTS,
        INCIDENTS,
        OBSERVATIONS,
        MEDICAL,
        OBSERVATION,
        DOCUMENTS,
        CHILD_DOCUMENTS,
        FEELINGS,
        MOMENTS,
        REFERENCE,
        EVENT,
        COMMS_CENTER_PREVIEWS,
        COMMS_CENTER_POST,
        COMMS_CENTER_HUB_MESSAGES,
        LEARNING_CONTENT_ASSET,
        LEARNING_CONTENT_ASSETS,
        LEARNING_CONTENT_CATEGORIES,
        BOOKING,
        BOOKING_REQUEST,
        BOOKINGS,
        BOOKING_REQUESTS,
        BOOKING_SUGGESTIONS,
        ATTENDABLE_BOOKINGS,
        ATTENDABLE_SUGGESTIONS,
        FINANCE_TRANSACTIONS,
        FINANCE_SUMMARY,
        FINANCE_STATEMENT,
        /**
         * These tags mark results that are URLs rather than data records.
         */
        PAY_NOW_URL,
        PAY_NOW_SETUP_URL,
        CENTRE_REVIEW,
        ATTENDANCE_VERIFICATION_PENDING_COUNT,
        ATTENDANCE_VERIFICATION_BULK_URL,
        ATTENDANCE_VERIFICATION_UNVERIFIED_URL
    }
}
