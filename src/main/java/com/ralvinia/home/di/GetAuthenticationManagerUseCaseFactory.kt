package com.ralvinia.home.di

import com.ralvinia.home.usecases.GetAuthenticationManagerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no constructor arguments and ignores parameters, so every resolve yields a separate instance
 * with no injected state.
 */
internal object GetAuthenticationManagerUseCaseFactory : (Scope, ParametersHolder) -> GetAuthenticationManagerUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of GetAuthenticationManagerUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetAuthenticationManagerUseCase = GetAuthenticationManagerUseCase()
}
