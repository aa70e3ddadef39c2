package com.ralvinia.home.di

import com.ralvinia.home.usecases.UploadPhotoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no dependencies and ignores parameters, so each resolve just builds a fresh instance with
 * nothing injected.
 */
internal object UploadPhotoUseCaseFactory : (Scope, ParametersHolder) -> UploadPhotoUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of UploadPhotoUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UploadPhotoUseCase = UploadPhotoUseCase()
}
