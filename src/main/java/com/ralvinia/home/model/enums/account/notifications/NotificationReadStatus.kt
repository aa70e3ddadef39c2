/*
 * Two-state read flag for notifications, and it has no @Keep annotation.
 */
package com.ralvinia.home.model.enums.account.notifications

enum class NotificationReadStatus {
    READ,
    UNREAD
}
