/*
 * Declares a switchable response cache with lookups by URL or request body, insertion and full
 * clearing.
 */
package com.velralin

import caching.CachedResponse

interface ICacheManager {
    var isCacheEnabled: Boolean

    fun getCachedResponseByUrl(url: String): CachedResponse?
    fun getCachedResponseByRequestBody(requestBody: String): CachedResponse?
    fun addCachedResponse(cachedResponse: CachedResponse)
    fun clearCache()
}
