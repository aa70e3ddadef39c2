/*
 * Error type carrying a required message passed to its constructor.
 */
package com.ralvinia.home.common.utilities

class LinkingPushNotificationError(override val message: String) : Error(message)
