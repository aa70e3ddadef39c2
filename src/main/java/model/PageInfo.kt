package model

import kotlinx.serialization.Serializable

/**
 * Pagination metadata for cursor-based pagination.
 */
@Serializable
data class PageInfo(
    val hasNextPage: Boolean = false,
    val endCursor: String? = ""
)
