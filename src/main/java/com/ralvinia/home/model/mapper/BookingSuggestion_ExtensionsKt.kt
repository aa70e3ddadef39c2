/*
 * Maps a server booking suggestion into a SuggestionSummary, replacing missing room, fee and time
 * fields with 0, 0L or empty strings, and rebuilds each conflict from its room and fee ids.
 */
package com.ralvinia.home.model.mapper

import com.velralin.model.bookings.BookingSuggestion
import com.velralin.model.bookings.BookingSuggestionConflict
import com.ralvinia.home.model.classes.bookings.Conflict
import com.ralvinia.home.model.classes.bookings.SuggestionSummary

fun BookingSuggestion.toSuggestionSummary(): SuggestionSummary {
    return SuggestionSummary(
        date = this.date,
        roomId = this.roomId ?: 0,
        roomName = this.roomName ?: "",
        feeId = this.fee?.feeId ?: 0L,
        feeAmount = this.fee?.displayAmount ?: "",
        startTime = this.startTime ?: "",
        endTime = this.endTime ?: "",
        description = this.description ?: "",
        availabilityCount = this.availabilityCount,
        conflicts = getConflicts(this.conflicts)
    )
}

private fun getConflicts(suggestionConflicts: List<BookingSuggestionConflict>): List<Conflict> {
    // Produces one Conflict per input entry in the same order; an empty input gives an empty list.
    return suggestionConflicts.map {
        Conflict(
            roomId = it.roomId,
            feeId = it.feeId
        )
    }
}
