/*
 * Creates an InboxViewModel for Koin; its only dependency, the parent guardian object use case,
 * comes from the scope and the parameters are unused.
 */
package com.ralvinia.home.di

import com.ralvinia.home.features.inbox.InboxViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InboxViewModelDefinition:
    Lambda<InboxViewModel>(2), Function2<Scope, ParametersHolder, InboxViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InboxViewModel {
        return InboxViewModel(
            getParentGuardianObjectUseCase = scope.get()
        )
    }
}
