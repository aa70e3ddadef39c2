/*
 * Turns a raw reply string into client models. Each public method parses the whole string again
 * and takes the element under JsonKeys.responseElementKey. It decodes that element into a
 * model.gravity type, then maps it into the matching model.pushNotification type through the
 * private extension functions below. The parser keeps no state beyond the string and a lenient
 * Json instance, so its methods can be called in any order and any number of times.
 */
package gravity.pushnotifications

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import model.gravity.NotificationMetaData
import model.gravity.ParentNotificationSetting
import model.gravity.RecipientDeviceTokens
import model.pushNotification.DeviceToken
import model.pushNotification.EnumCategory
import model.pushNotification.EnumDeviceTokenStatus
import model.pushNotification.EnumNotificationSettingItem
import model.pushNotification.EnumNotificationStatus
import model.pushNotification.EnumSubCategory
import model.pushNotification.NotificationSetting
import model.pushNotification.PushNotification
import networking.JsonKeys

/**
 * Reads the gravity API replies, whose payload stands under "data".
 */
class PushNotificationResponseParser(private val response: String) {

    /**
     * Fields in the reply that the gravity models don't declare are skipped instead of failing the
     * decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The reply must be a JSON object that holds the response key; otherwise jsonObject throws
     * IllegalArgumentException or getValue throws NoSuchElementException, and no empty result is
     * returned.
     */
    private fun <T> decode(serializer: KSerializer<T>): T = json.decodeFromJsonElement(
        serializer,
        json.parseToJsonElement(response).jsonObject.getValue(JsonKeys.responseElementKey)
    )

    fun asDeviceTokenList(): List<DeviceToken> = decode(RecipientDeviceTokens.serializer()).toDeviceTokenList()

    fun asNotificationList(): List<PushNotification> =
        decode(ListSerializer(model.gravity.PushNotification.serializer())).map { it.toClientModel() }

    fun asNotification(): PushNotification = decode(model.gravity.PushNotification.serializer()).toClientModel()

    /**
     * The top-level flag comes first as ALL_NOTIFICATIONS, then each channel whose name is a known
     * setting.
     */
    fun asSettingsList(): List<NotificationSetting> = decode(ParentNotificationSetting.serializer()).setting.let { setting ->
        listOf(NotificationSetting(EnumNotificationSettingItem.ALL_NOTIFICATIONS, setting.enabled)) +
            setting.channels.mapNotNull { channel ->
                channel.name?.let { EnumNotificationSettingItem.fromKey(it) }?.let { NotificationSetting(it, channel.enabled) }
            }
    }
}

/**
 * Tokens whose status name matches no EnumDeviceTokenStatus are dropped, so the list can be
 * shorter than deviceTokens.
 */
fun RecipientDeviceTokens.toDeviceTokenList(): List<DeviceToken> {
    return deviceTokens.mapNotNull { it.toDeviceTokenModel() }
}

private fun model.gravity.DeviceToken.toDeviceTokenModel(): DeviceToken? {
    val tokenStatusEnum = EnumDeviceTokenStatus.fromStatusName(status)
    return if (tokenStatusEnum == null) {
        null
    } else {
        DeviceToken(tokenStatusEnum, token)
    }
}

/**
 * Status, category and subcategory go through their enum lookups and are passed on unchanged; a
 * null metadata stays null.
 */
private fun model.gravity.PushNotification.toClientModel(): PushNotification =
    PushNotification(
        id,
        title,
        body,
        insertedAt,
        EnumNotificationStatus.fromStatusName(status),
        metadata?.toClientModel(),
        EnumCategory.fromCategoryName(category),
        EnumSubCategory.fromSubCategoryName(subcategory))

/**
 * The arguments are positional, so their order must match the constructor of
 * model.pushNotification.NotificationMetaData; swapping two fields of the same type would still
 * compile and silently mix up the values.
 */
private fun NotificationMetaData.toClientModel(): model.pushNotification.NotificationMetaData =
    model.pushNotification.NotificationMetaData(
        centerId,
        centerFkey,
        newsfeedId,
        adminpostId,
        eventId,
        bookingId,
        bookingFkey,
        bookingRequestId,
        attendanceId,
        momentId,
        observationId,
        childId,
        childFkey,
        parentId,
        parentFkey,
        educatorId,
        xplorerId,
        invitingParentId,
        dateFinish,
        checkinDateTime,
        checkoutDateTime,
        dateStart,
        dateTime,
        date,
        time,
        lesson_id,
        article_content_id,
        article_id,
        article_type,
        message_post_id,
        message_post_fkey,
        parent_ref,
        messageId,
        commentId)
