/*
 * Holds one notification's text, category, insertion time and metadata; only status can change
 * after construction.
 */
package com.ralvinia.home.model.classes.account.notifications

data class NotificationSummary(
    val id: Long? = null,
    val title: String,
    val body: String,
    val category: String,
    val subCategory: String,
    val insertedAt: String,
    var status: String,
    val metadata: NotificationMetaData
) {
}
