package caching

/**
 * A response body kept for its request, with the time it was stored.
 */
data class CachedResponse(
    val url: String,
    val requestBody: String,
    val date: String,
    val responseBody: String
)
