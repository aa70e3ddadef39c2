/*
 * A Koin definition that ignores both its scope and parameters and returns a new UserViewModel
 * with no constructor arguments each time it is invoked.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.general.UserViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserViewModelDefinition:
    Lambda<UserViewModel>(2), Function2<Scope, ParametersHolder, UserViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserViewModel {
        return UserViewModel()
    }
}
