/*
 * Carries a message id and whether the view should scroll to its comments.
 */
package com.ralvinia.home.model.classes.educomms

data class EduCommsViewMessageModel(
    val messageId: Int,
    val scrollToComment: Boolean
)
