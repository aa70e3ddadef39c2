/*
 * Serializable cover photo holding only a file path, null when absent.
 */
package model.commscenter

import kotlinx.serialization.Serializable

@Serializable
data class CoverPhoto(
    val filePath: String? = null
)
