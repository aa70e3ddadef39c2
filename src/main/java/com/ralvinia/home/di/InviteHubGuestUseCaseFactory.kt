package com.ralvinia.home.di

import com.ralvinia.home.repositories.HubGuestRepository
import com.ralvinia.home.usecases.hubguest.InviteHubGuestUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Uses the same HubGuestRepository type as the address update factory. Parameters are ignored, and
 * a missing definition makes resolution throw.
 */
internal object InviteHubGuestUseCaseFactory : (Scope, ParametersHolder) -> InviteHubGuestUseCase {
    /**
     * @param scope Koin scope to retrieve dependencies from
     * @param parameters Parameters for the use case instance
     * @return New instance of InviteHubGuestUseCase configured with necessary dependencies
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): InviteHubGuestUseCase = InviteHubGuestUseCase(
        hubGuestRepository = scope.get<HubGuestRepository>()
    )
}
