/*
 * Creates a MessagesViewModel for Koin with no constructor arguments, so neither the scope nor the
 * parameters holder is consulted.
 */
package com.ralvinia.home.di

import com.ralvinia.home.features.account.messages.view.MessagesViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessagesViewModelFactory : Function2<Scope, ParametersHolder, MessagesViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MessagesViewModel =
        MessagesViewModel()
}
