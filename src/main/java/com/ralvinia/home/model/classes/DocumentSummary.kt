/*
 * Holds one document's summary, with its timestamps kept as strings and counts of responses and
 * reactions.
 */
package com.ralvinia.home.model.classes

import com.ralvinia.home.common.datetime.IUTCDateTimeConvertable
import model.Media
import model.enums.EnumDocumentType

/**
 * media defaults to null rather than an empty list, and childNames can be reassigned.
 */
data class DocumentSummary(
    val id: Int,
    val type: EnumDocumentType,
    var childNames: List<String>,
    val title: String?,
    val description: String?,
    val insertedAt: String,
    val date: String,
    val media: List<Media>? = null,
    val responseCount: Int,
    val reactionCount: Int
) : IUTCDateTimeConvertable
