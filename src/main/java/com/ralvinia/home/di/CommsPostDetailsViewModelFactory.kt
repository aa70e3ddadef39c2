/*
 * Creates a CommsPostDetailsViewModel for Koin by resolving its three use cases from the given
 * scope; the parameters holder is not read.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.commscenter.CommsPostDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommsPostDetailsViewModelFactory : Function2<Scope, ParametersHolder, CommsPostDetailsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CommsPostDetailsViewModel =
        CommsPostDetailsViewModel(
            getCommsCenterPostByIdUseCase = scope.get(),
            getParentGuardianValueUseCase = scope.get(),
            createCommentForCommsPostUseCase = scope.get(),
        )
}
