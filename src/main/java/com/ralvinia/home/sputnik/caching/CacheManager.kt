/*
 * Keeps a process-wide, in-memory cache of responses keyed by request body. An enable flag is
 * exposed through the interface property.
 */
package com.ralvinia.home.sputnik.caching

import caching.CachedResponse
import com.velralin.ICacheManager

object CacheManager : ICacheManager {

    // declare overall cache settings upon start
    var isEnabled = true

    var cachedResponses = mutableMapOf<String, CachedResponse>()

    override var isCacheEnabled: Boolean
        get() = isEnabled
        set(isEnabled) {
            this.isEnabled = isEnabled
        }

    override fun clearCache() {
        // Replaces the map rather than emptying it, so any holder of the old map still sees its
        // entries.
        cachedResponses = mutableMapOf()
    }

    override fun getCachedResponseByRequestBody(requestBody: String): CachedResponse? {
        return cachedResponses[requestBody]
    }

    override fun getCachedResponseByUrl(url: String): CachedResponse? {
        // Linear scan. If several entries share a url, the earliest inserted one is returned.
        return cachedResponses.values.firstOrNull { it.url == url }
    }

    override fun addCachedResponse(cachedResponse: CachedResponse) {
        // A later response with the same request body replaces the earlier one.
        cachedResponses[cachedResponse.requestBody] = cachedResponse
    }

}
