package com.ralvinia.home.repositories

fun List<DownloadMediaItem>.countStatus(status: DownloadMediaStatus): Int {
    return count { it.status == status }
}

fun List<DownloadMediaItem>.getFailedItems(): List<DownloadMediaItem> {
    return filter { it.status == DownloadMediaStatus.FAILED }
}

/**
 * A null sessionId matches no item, because item session ids are non-null.
 */
fun List<DownloadMediaItem>.getSessionItems(sessionId: Int?): List<DownloadMediaItem> {
    return filter { it.sessionId == sessionId }
}

fun List<DownloadMediaItem>.getNextPendingItem(): DownloadMediaItem? {
    return firstOrNull { it.status == DownloadMediaStatus.PENDING }
}

/**
 * A null sessionId retries failed items from every session. Statuses are changed in place.
 */
private fun List<DownloadMediaItem>.convertFailedToPending(sessionId: Int?) {
    var failedItems = getFailedItems()
    if (sessionId != null) {
        failedItems = failedItems.getSessionItems(sessionId)
    }
    failedItems.forEach {
        it.status = DownloadMediaStatus.PENDING
    }
}
