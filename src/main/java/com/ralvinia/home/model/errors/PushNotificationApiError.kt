/*
 * Error subclass for push notification API failures, holding a message.
 */
package com.ralvinia.home.model.errors

import androidx.annotation.Keep

@Keep
class PushNotificationApiError(
    override val message: String?
) : Error(message)
