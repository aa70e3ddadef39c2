package com.ralvinia.home.model.classes.bookings

import java.util.Objects

/**
 * Equality and hashing depend only on roomID and feeID.
 */
class Conflict {

    val roomID: Long
    val feeID: Long
    val conflictID: Int

    /** Identifies the room and fee of a possible conflict */
    constructor(roomID: Long, feeID: Long) {
        this.roomID = roomID
        this.feeID = feeID
        // Stored at construction; equals compares the fields, not this value.
        conflictID = hashCode()
    }

    override fun hashCode(): Int = Objects.hash(
        roomID.hashCode(),
        feeID.hashCode()
    )

    override fun equals(other: Any?): Boolean{
        (other as? Conflict)?.let {
            return it.roomID == this.roomID && it.feeID == this.feeID
        }
        return false
    }
}
