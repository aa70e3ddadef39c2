/*
 * Serializable attachment record: a required fkey with optional file metadata.
 */
package model.commscenter

import kotlinx.serialization.Serializable

/**
 * Null defaults make the metadata keys optional when decoding.
 */
@Serializable
data class Attachment(
    val fkey: String,
    val fileName: String? = null,
    val filePath: String? = null,
    val fileSize: Int? = null,
    val fileType: String? = null
)
