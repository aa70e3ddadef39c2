/*
 * Wraps a contexts JSON array of ContextBody entries, decoding to an empty list when the key is
 * absent.
 */
package model.stargate

import kotlinx.serialization.Serializable

@Serializable
data class ContextsList(
    var contexts: List<ContextBody> = emptyList()
)
