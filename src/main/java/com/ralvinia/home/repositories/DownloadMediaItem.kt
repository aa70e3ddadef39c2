package com.ralvinia.home.repositories

import model.Media

/**
 * A null status matches none of the status filters.
 */
data class DownloadMediaItem(
    val item: Media,
    var status: DownloadMediaStatus?,
    var sessionId: Int,
    var downloadID: Long? = null
)
