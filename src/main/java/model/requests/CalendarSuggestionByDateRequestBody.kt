/*
 * Serializable request body that pairs a child, given as an ObjectIdBody, with a date string.
 */
package model.requests

import kotlinx.serialization.Serializable

@Serializable
data class CalendarSuggestionByDateRequestBody(
    var child: ObjectIdBody,
    var date: String
)
