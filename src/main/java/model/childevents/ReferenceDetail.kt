/*
 * Describes one reference entry decoded with kotlinx.serialization: image fields plus option, type
 * and unit lists.
 */
package model.childevents

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails without image and image_path, since neither has a default; missing lists become
 * empty.
 */
@Serializable
data class ReferenceDetail(
    @SerialName("administration_options")
    var options: List<String> = emptyList(),
    val image: String,
    @SerialName("image_path")
    val imagePath: String,
    val types: List<String> = emptyList(),
    val units: List<String> = emptyList()
)
