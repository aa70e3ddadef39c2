/*
 * Serializable pairing of an ObjectIdBody under booking with a nullable geolocation string.
 */
package model.requests

import kotlinx.serialization.Serializable

@Serializable
data class BookingIdBody(
    var booking:ObjectIdBody,
    var geolocation:String?)
