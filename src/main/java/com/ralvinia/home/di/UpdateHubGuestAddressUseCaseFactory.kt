package com.ralvinia.home.di

import com.ralvinia.home.repositories.HubGuestRepository
import com.ralvinia.home.usecases.hubguest.UpdateHubGuestAddressUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters passed when resolving are discarded. Only HubGuestRepository is injected, fetched
 * from the scope each time a new use case is built.
 */
internal object UpdateHubGuestAddressUseCaseFactory : (Scope, ParametersHolder) -> UpdateHubGuestAddressUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of UpdateHubGuestAddressUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): UpdateHubGuestAddressUseCase = UpdateHubGuestAddressUseCase(
        hubGuestRepository = scope.get<HubGuestRepository>()
    )
}
