/*
 * Serializable request body wrapping one ObjectIdBody in a mutable booking property.
 */
package model.requests

import kotlinx.serialization.Serializable

@Serializable
data class GetBookingIdBody(
  var booking: ObjectIdBody
)
