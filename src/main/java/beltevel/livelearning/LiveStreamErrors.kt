/*
 * Negative codes for live stream failures, so they cannot collide with positive HTTP statuses.
 */
package beltevel.livelearning

object LiveStreamErrors {
    const val ROOM_EXPIRED = -1001
    const val MISSING_NAME = -1002
    const val MISSING_CHILD_IDS = -1003
    const val ALREADY_STARTED = -1004
    const val ALREADY_COMPLETED = -1005
    const val LESSON_NOT_STARTED = -1006

    /**
     * UNKNOWN is the catch-all when no other code matches.
     */
    const val UNKNOWN = -1007
}
