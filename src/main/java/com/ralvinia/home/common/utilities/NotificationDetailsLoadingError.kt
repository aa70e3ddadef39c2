/*
 * Error subclass requiring a non-null message when constructed.
 */
package com.ralvinia.home.common.utilities

class NotificationDetailsLoadingError(override val message: String) : Error(message)
