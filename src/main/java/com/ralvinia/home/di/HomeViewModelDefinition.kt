/*
 * A Koin definition that ignores its scope and parameters and returns a new HomeViewModel, built
 * with no arguments, on each invoke.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.home.HomeViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition:
    Lambda<HomeViewModel>(2), Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel {
        return HomeViewModel()
    }
}
