/*
 * Holds a media id, its new liked state and the call status; isConsumed is the one mutable field.
 */
package com.ralvinia.home.common.media

import com.ralvinia.home.common.SimpleApiCallStatus

data class LikeMediaResponse(
    val mediaId: Int,
    val isLiked: Boolean,
    val response: SimpleApiCallStatus,
    var isConsumed: Boolean = false
)
