/*
 * Fetches a story through StoryRepository, returning null whenever the repository yields none.
 */
package com.ralvinia.home.usecases.learning.story

import com.ralvinia.home.repositories.StoryRepository
import model.learning.Story

class GetStoryByIdUseCase(private val storyRepository: StoryRepository) {
    suspend fun execute(storyId: Int): Story? {
        return storyRepository.getStoryById(storyId)
    }
}
