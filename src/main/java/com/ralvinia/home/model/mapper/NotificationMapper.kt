/*
 * Builds NotificationSummary values from two sources: a PushNotification received from the API,
 * and the string Bundle of an incoming push. Both paths fill a fresh NotificationMetaData field by
 * field and set only the ids present in the source. The API path copies typed metadata and turns a
 * missing title, body, category, subcategory or status into an empty string. The Bundle path
 * parses numeric ids from strings and leaves title, body, insertion time and status empty.
 * NotificationKeys holds the Bundle key names that the second path reads.
 */
package com.ralvinia.home.model.mapper

import android.os.Bundle
import com.ralvinia.home.model.classes.account.notifications.NotificationMetaData
import com.ralvinia.home.model.classes.account.notifications.NotificationSummary
import model.pushNotification.PushNotification

object NotificationMapper {

    /**
     * This function maps/converts api model to notification summary for notification view.
     */
    fun convertApiModelToNotificationSummary(
        apiModel: PushNotification
    ): NotificationSummary {

        val data = NotificationMetaData()

        // A null metadata object skips every assignment below, which leaves the metadata at its
        // defaults.
        apiModel.metadata?.observationId?.let {
            data.observationID = it
        }

        apiModel.metadata?.momentId?.let {
            data.momentID = it
        }

        apiModel.metadata?.eventId?.let {
            data.healthEventID = it
        }

        apiModel.metadata?.childId?.let {
            data.childID = it
        }

        apiModel.metadata?.centerId?.let {
            data.centerID = it
        }

        apiModel.metadata?.newsfeedId?.let {
            data.newsFeedID = it
        }

        apiModel.metadata?.bookingId?.let {
            data.bookingID = it
        }

        apiModel.metadata?.lesson_id?.let {
            data.lessonID = it
        }

        apiModel.metadata?.parentId?.let {
            data.parentID = it
        }

        apiModel.metadata?.article_content_id?.let {
            data.articleContentID = it
        }

        apiModel.metadata?.article_id?.let {
            data.articleID = it
        }

        apiModel.metadata?.article_type?.let {
            data.articleType = it
        }

        apiModel.metadata?.message_post_id?.let {
            data.messagePostID = it
        }

        apiModel.metadata?.parentFkey?.let {
            data.parentFkey = it
        }

        apiModel.metadata?.childFkey?.let {
            data.childFkey = it
        }

        apiModel.metadata?.bookingFkey?.let {
            data.bookingFkey = it
        }

        // The API's service foreign key is stored as the center foreign key.
        apiModel.metadata?.serviceFkey?.let {
            data.centerFkey = it
        }

        apiModel.metadata?.message_post_fkey?.let {
            data.messagePostFkey = it
        }

        // parent_ref is written after parentFkey into the same field, so when both are present
        // parent_ref wins.
        apiModel.metadata?.parent_ref?.let {
            data.parentFkey = it
        }

        apiModel.metadata?.messageId?.let {
            data.messageId = it
        }

        apiModel.metadata?.commentId?.let {
            data.commentId = it
        }

        // Category, subcategory and status are nested objects, and a null object or a null name
        // gives an empty string.
        return NotificationSummary(
            id = apiModel.id,
            title = apiModel.title ?: "",
            body = apiModel.body ?: "",
            category = apiModel.category?.categoryName ?: "",
            subCategory = apiModel.subcategory?.subCategoryName ?: "",
            insertedAt = apiModel.insertedAt,
            status = apiModel.status?.status ?: "",
            metadata = data
        )
    }

    /**
     * This function is used for a push notification bundle to
     * convert string bundle into notification summary model.
     */
    fun convertBundleToNotificationSummary(bundle: Bundle): NotificationSummary {

        // A missing id leaves the summary id null. A non-numeric string makes toLong() throw
        // NumberFormatException, and the same holds for every numeric key below.
        val notificationId = bundle.getString(NotificationKeys.key_notification_id)?.toLong()
        val category = bundle.getString(NotificationKeys.key_category) ?: ""
        val subcategory = bundle.getString(NotificationKeys.key_subcategory) ?: ""

        val data = NotificationMetaData()

        bundle.getString(NotificationKeys.key_observationID)?.let {
            data.observationID = it.toLong()
        }

        bundle.getString(NotificationKeys.key_momentID)?.let {
            data.momentID = it.toLong()
        }

        bundle.getString(NotificationKeys.key_healthEventID)?.let {
            data.healthEventID = it.toLong()
        }

        bundle.getString(NotificationKeys.key_childID)?.let {
            data.childID = it.toLong()
        }

        bundle.getString(NotificationKeys.key_centerID)?.let {
            data.centerID = it.toLong()
        }

        bundle.getString(NotificationKeys.key_newsFeedID)?.let {
            data.newsFeedID = it.toLong()
        }

        bundle.getString(NotificationKeys.key_bookingID)?.let {
            data.bookingID = it.toLong()
        }

        // The lesson id stays a string here, while the other ids are parsed to Long.
        bundle.getString(NotificationKeys.key_lessonId)?.let {
            data.lessonID = it
        }

        bundle.getString(NotificationKeys.key_parentID)?.let {
            data.parentID = it.toLong()
        }

        bundle.getString(NotificationKeys.key_articleContentID)?.let {
            data.articleContentID = it.toLong()
        }

        bundle.getString(NotificationKeys.key_articleID)?.let {
            data.articleID = it.toLong()
        }

        bundle.getString(NotificationKeys.key_articleType)?.let {
            data.articleType = it
        }

        // external_ref is kept in parent_ref. The API path instead folds its parent_ref into
        // parentFkey.
        bundle.getString(NotificationKeys.key_externalRef)?.let {
            data.parent_ref = it
        }

        bundle.getString(NotificationKeys.key_messageId)?.let {
            data.messageId = it.toLong()
        }

        bundle.getString(NotificationKeys.key_commentId)?.let {
            data.commentId = it.toLong()
        }

        bundle.getString(NotificationKeys.key_centerFkey)?.let {
            data.centerFkey = it
        }

        bundle.getString(NotificationKeys.key_bookingFkey)?.let {
            data.bookingFkey = it
        }

        bundle.getString(NotificationKeys.key_childFkey)?.let {
            data.childFkey = it
        }

        // service_fkey is read after center_fkey into the same field, so it replaces center_fkey
        // when both are sent.
        bundle.getString(NotificationKeys.key_serviceFkey)?.let {
            data.centerFkey = it
        }

        bundle.getString(NotificationKeys.key_messagePostFkey)?.let {
            data.messagePostFkey = it
        }

        return NotificationSummary(
            id = notificationId, title = "", body = "",
            category = category, subCategory = subcategory, insertedAt = "",
            status = "",
            metadata = data
        )
    }

    /**
     * Key names as they appear in the push data Bundle. convertBundleToNotificationSummary looks
     * up each field by these constants.
     */
    object NotificationKeys {
        /**
         * Category and subcategory of a notification,
         * as received in the push notification payload.
         */
        const val key_category = "category"
        const val key_subcategory = "subcategory"

        /**
         * Holds the notification's id as a decimal string, which is parsed to Long when mapped.
         */
        const val key_notification_id = "notification_id"

        //specific ids of data
        const val key_observationID = "observation_id"
        const val key_momentID = "moment_id"
        const val key_healthEventID = "event_id"
        const val key_childID = "child_id"
        const val key_centerID = "center_id"
        const val key_parentID = "parent_id"
        const val key_educatorID = "educator_id"
        const val key_invitingParentID = "inviting_parent_id"
        const val key_xplorerID = "xplorer_id"
        const val key_newsFeedID = "newsfeed_id"
        const val key_bookingID = "booking_id"
        const val key_bookingRequestID = "booking_request_id"
        const val key_attendanceID = "attendance_id"
        const val key_lessonId = "lesson_id"
        const val key_articleID = "article_id"
        const val key_articleContentID = "article_content_id"
        const val key_articleType = "article_type"
        const val key_externalRef = "external_ref"
        const val key_messageId = "message_id"
        const val key_commentId = "comment_id"
        const val key_bookingFkey = "booking_fkey"
        const val key_centerFkey = "center_fkey"
        const val key_serviceFkey = "service_fkey"
        const val key_childFkey = "child_fkey"
        const val key_messagePostFkey = "message_post_fkey"
    }

}
