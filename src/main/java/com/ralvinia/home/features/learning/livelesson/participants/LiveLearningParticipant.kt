/*
 * Holds one lesson participant's name, initials and host flag for display.
 */
package com.ralvinia.home.features.learning.livelesson.participants

data class LiveLearningParticipant(
    val displayName: String,
    val initials: String,
    val isHost: Boolean
)
