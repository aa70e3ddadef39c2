/*
 * Passes a story comment straight to StoryRepository and returns its success flag unchanged.
 */
package com.ralvinia.home.usecases.learning.story

import com.ralvinia.home.repositories.StoryRepository

class CreateStoryCommentUseCase(private val storyRepository: StoryRepository) {
    suspend fun execute(storyId: Int, comment: String): Boolean {
        return storyRepository.createStoryComment(storyId, comment)
    }
}
