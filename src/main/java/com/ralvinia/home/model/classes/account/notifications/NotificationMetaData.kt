/*
 * Holds the optional identifiers and keys a notification can carry. Every field starts as null, so
 * any subset can be set and the rest left absent.
 */
package com.ralvinia.home.model.classes.account.notifications

/**
 * As a data class, equals, hashCode, toString and copy cover every field. Each field is a var, so
 * changing one alters the hash of any set or map entry already holding it. Most IDs are Long, but
 * lessonID, dateTime and the Fkey fields are String.
 */
data class NotificationMetaData(
    var childID: Long? = null,
    var centerID: Long? = null,
    var parentID: Long? = null,
    var educatorID: Long? = null,
    var dateTime: String? = null,
    var bookingID: Long? = null,
    var attendanceID: Long? = null,
    var bookingRequestID: Long? = null,
    var xplorerID: Long? = null,
    var invitingParentID: Long? = null,
    var observationID: Long? = null,
    var momentID: Long? = null,
    var healthEventID: Long? = null,
    var newsFeedID: Long? = null,
    var lessonID: String? = null,
    var articleContentID: Long? = null,
    var articleID: Long? = null,
    var articleType: String? = null,

    var messagePostID: Long? = null,
    var centerFkey: String? = null,
    var bookingFkey: String? = null,
    var childFkey: String? = null,
    var parentFkey: String? = null,
    var messagePostFkey: String? = null,
    var parent_ref: String? = null,
    var messageId: Long? = null,
    var commentId: Long? = null

) {

}
