/*
 * Request body that books a date range for a child. When comments is absent from the input, it
 * decodes to null.
 */
package com.velralin.model.requests

import kotlinx.serialization.Serializable
import model.requests.ObjectIdBody

@Serializable
data class RangeBookingRequestBody(
    var child: ObjectIdBody,
    var range: ObjectDatesRangeBody,
    var comments: String? = null
)
