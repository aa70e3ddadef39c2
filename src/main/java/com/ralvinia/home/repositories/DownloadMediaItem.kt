package com.ralvinia.home.repositories

import model.Media

/**
 * A null status matches none of the status filters. forSharing is the choice of the batch the
 * item was queued in: it decides the item's cache folder and whether it is shared or saved.
 */
data class DownloadMediaItem(
    val item: Media,
    var status: DownloadMediaStatus?,
    var sessionId: Int,
    var downloadID: Long? = null,
    val forSharing: Boolean = false
)
