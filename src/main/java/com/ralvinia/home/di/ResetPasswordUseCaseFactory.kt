package com.ralvinia.home.di

import com.ralvinia.home.repositories.UserRepository
import com.ralvinia.home.usecases.ResetPasswordUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The argument is named repository and receives UserRepository. Parameters are ignored, and a
 * missing UserRepository definition makes Koin throw.
 */
internal object ResetPasswordUseCaseFactory : (Scope, ParametersHolder) -> ResetPasswordUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of ResetPasswordUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ResetPasswordUseCase = ResetPasswordUseCase(
        userRepository = scope.get<UserRepository>()
    )
}
