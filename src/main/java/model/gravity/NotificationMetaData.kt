/*
 * Holds the optional metadata carried by a notification, decoded from and encoded to a JSON object
 * whose snake_case keys are mapped onto Kotlin properties through kotlinx.serialization. The class
 * has no logic of its own, and nothing in it requires any particular order of use. Date and time
 * values stay as raw strings and are never parsed here.
 */
package model.gravity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a payload that omits any key still decodes
 * and leaves that property null. Property names do not always match their keys: the "external_ref"
 * key fills parent_ref. Unlike the other ids, lesson_id is read as a String rather than a Long.
 */
@Serializable
data class NotificationMetaData(
    @SerialName("center_id") val centerId: Long? = null,
    @SerialName("center_fkey") val centerFkey: String? = null,
    @SerialName("newsfeed_id") val newsfeedId: Long? = null,
    @SerialName("adminpost_id") val adminpostId: Long? = null,
    @SerialName("event_id") val eventId: Long? = null,
    @SerialName("booking_id") val bookingId: Long? = null,
    @SerialName("booking_fkey") val bookingFkey: String? = null,
    @SerialName("booking_request_id") val bookingRequestId: Long? = null,
    @SerialName("attendance_id") val attendanceId: Long? = null,
    @SerialName("moment_id") val momentId: Long? = null,
    @SerialName("observation_id") val observationId: Long? = null,
    @SerialName("child_id") val childId: Long? = null,
    @SerialName("child_fkey") val childFkey: String? = null,
    @SerialName("parent_id") val parentId: Long? = null,
    @SerialName("parent_fkey") val parentFkey: String? = null,
    @SerialName("educator_id") val educatorId: Long? = null,
    @SerialName("xplorer_id") val xplorerId: Long? = null,
    @SerialName("inviting_parent_id") val invitingParentId: Long? = null,
    @SerialName("date_finish") val dateFinish: String? = null,
    @SerialName("checkin_datetime") val checkinDateTime: String? = null,
    @SerialName("checkout_datetime") val checkoutDateTime: String? = null,
    @SerialName("date_start") val dateStart: String? = null,
    @SerialName("datetime") val dateTime: String? = null,
    @SerialName("date") val date: String? = null,
    @SerialName("time") val time: String? = null,
    @SerialName("lesson_id") val lesson_id: String? = null,
    @SerialName("article_content_id") val article_content_id: Long? = null,
    @SerialName("article_id") val article_id: Long? = null,
    @SerialName("message_post_id") val message_post_id: Long? = null,
    @SerialName("message_post_fkey") val message_post_fkey: String? = null,
    @SerialName("article_type") val article_type: String? = null,
    @SerialName("external_ref") val parent_ref: String? = null,
    @SerialName("message_id") val messageId: Long? = null,
    @SerialName("comment_id") val commentId: Long? = null
)
