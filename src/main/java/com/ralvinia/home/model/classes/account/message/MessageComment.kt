/*
 * Holds one comment on a message: its id, creation time as text, author and comment body.
 */
package com.ralvinia.home.model.classes.account.message

data class MessageComment (
    val id: Long,
    val createdAt: String,
    val author: Author,
    val comment: String
)
