/*
 * Obtains a data source factory for the comms post previews of one service from the repository.
 */
package com.ralvinia.home.usecases.commscenter

import com.ralvinia.home.datasources.commsmessages.CommsCenterPreviewsDataSourceFactory
import com.ralvinia.home.repositories.CommsCenterRepository

class GetCommsCenterPreviewsDataSourceFactoryUseCase(private val commsCenterRepository: CommsCenterRepository) {

    /**
     * Not a suspend function, so it can be called outside a coroutine, and the factory is returned
     * directly rather than wrapped in an ApiResponse.
     */
    fun execute(serviceFkey: String): CommsCenterPreviewsDataSourceFactory {
        return commsCenterRepository.getCommsCenterPostsPreviews(serviceFkey)
    }

}
