/*
 * Carries a message's id, title, creation time, body and service; kotlinx serialization encodes
 * and decodes it, keeping the creation time as an unparsed string.
 */
package com.ralvinia.home.model.classes.account.message

import com.velralin.model.Service
import kotlinx.serialization.Serializable

@Serializable
data class MessageSummary (
    val id: Long,
    val title: String,
    val createdDateTime: String,
    val body: String,
    val service: Service
)
