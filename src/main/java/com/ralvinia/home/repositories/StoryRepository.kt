package com.ralvinia.home.repositories

import com.ralvinia.home.sputnik.SputnikClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import model.learning.Story

class StoryRepository {
    /**
     * Fetches a specific story by its unique identifier.
     *
     * @param storyId The unique identifier of the story.
     */
    suspend fun getStoryById(storyId: Int): Story? {
        // Suspends until the callback fires once; a second callback throws, and no callback leaves
        // the caller suspended.
        return suspendCoroutine { continuation ->
            SputnikClient.getStoryById(storyId) { story ->
                continuation.resume(story)
            }
        }
    }

    /**
     * Creates a new comment for a specified story.
     *
     * @param storyId The unique identifier of the story.
     * @param comment The content of the comment.
     */
    suspend fun createStoryComment(storyId: Int, comment: String): Boolean {
        // Same callback bridge; returns the callback's success flag unchanged.
        return suspendCoroutine { continuation ->
            SputnikClient.createStoryComment(storyId, comment) { success ->
                continuation.resume(success)
            }
        }
    }

}
