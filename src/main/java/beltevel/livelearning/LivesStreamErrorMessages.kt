/*
 * Raw error bodies as JSON text, named to match the LiveStreamErrors codes.
 */
package beltevel.livelearning

object LivesStreamErrorMessages {
    const val ALREADY_STARTED = """{"errors":"Already started"}"""
    const val ALREADY_COMPLETED = """{"errors":"Already completed"}"""
    const val MISSING_CHILD_IDS = """{"errors":"Missing required param: child_ids"}"""
    const val MISSING_NAME = """{"errors":"Missing required param: name"}"""
    const val ROOM_EXPIRED = """{"errors":"Can only join in-progress lesson"}"""
    const val LESSON_NOT_STARTED = """{"errors":"Lesson has not started"}"""
    /**
     * Unlike the others, this value is plain text rather than JSON.
     */
    const val UKNOWN = """bad_request"""
}
