package com.ralvinia.home.extensions.models

import com.ralvinia.home.helpers.FeatureAccessController

import model.pushNotification.EnumNotificationSettingItem
import model.pushNotification.NotificationSetting

/**
 * Filters out disabled features when fetching preferences
 *
 * @return Filtered list of preferences
 */
fun List<NotificationSetting>.filterDisabledFeatures(): List<NotificationSetting> {
  return filter {
    // Admin posts and comms centre settings are exclusive on the same flag; unlisted types are
    // always kept.
    when (it.type) {
      EnumNotificationSettingItem.ADMIN_POST -> {
        // only show if comms centre is disabled
        !FeatureAccessController.isCommsCentreEnabled()
      }
      EnumNotificationSettingItem.COMMSCENTRE_POST,
      EnumNotificationSettingItem.COMMSCENTRE_COMMENT -> FeatureAccessController.isCommsCentreEnabled()
      // Edu comms settings are kept only while that feature is enabled.
      EnumNotificationSettingItem.EDU_COMMS_CREATE,
      EnumNotificationSettingItem.EDU_COMMS_COMMENT -> FeatureAccessController.isEduCommsEnabled()
      else -> true
    }
  }
}
