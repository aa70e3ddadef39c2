/*
 * Creates a CommsHubMessageViewModel for Koin, taking its two use cases from the calling scope and
 * ignoring the parameters holder.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.commscenter.CommsHubMessageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommsHubMessageViewModelFactory : Function2<Scope, ParametersHolder, CommsHubMessageViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CommsHubMessageViewModel =
        CommsHubMessageViewModel(
            getCommsCenterHubMessagesUseCase = scope.get(),
            markHubMessageAsReadUseCase = scope.get(),
        )
}
