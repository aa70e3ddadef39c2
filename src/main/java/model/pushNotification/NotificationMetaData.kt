/*
 * A serializable record of optional ids, foreign-key strings and date/time strings, all defaulting
 * to null, so each payload fills in only the fields it needs.
 */
package model.pushNotification

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses property names as written, mixing camelCase and snake_case, so
 * renaming a property changes its key. Keys absent from the input decode to null. Default Json
 * settings leave out null defaults when encoding.
 */
@Serializable
data class NotificationMetaData(
    val centerId: Long? = null,
    val serviceFkey: String? = null,
    val newsfeedId: Long?=null,
    val adminpostId: Long?=null,
    val eventId: Long?=null,
    val bookingId: Long?=null,
    val bookingFkey: String? = null,
    val bookingRequestId: Long?=null,
    val attendanceId: Long?=null,
    val momentId: Long?=null,
    val observationId: Long?=null,
    val childId: Long?=null,
    val childFkey: String? = null,
    val parentId: Long? = null,
    val parentFkey: String? = null,
    val educatorId: Long?=null,
    val xplorerId:Long?=null,
    val invitingParentId:Long?=null,
    val dateFinish:String?=null,
    val checkinDateTime:String?=null,
    val checkoutDateTime:String?=null,
    val dateStart:String?=null,
    val dateTime:String?=null,
    val date:String?=null,
    val time:String?=null,

    val lesson_id: String?=null,
    val article_content_id: Long? =null,
    val article_id: Long? = null,
    val article_type: String? = null,

    val message_post_id: Long? = null,
    val message_post_fkey: String? = null,
    val parent_ref: String? = null,
    val messageId: Long? = null,
    val commentId: Long? = null,
)
