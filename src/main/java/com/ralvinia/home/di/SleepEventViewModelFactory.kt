/*
 * Produces a SleepEventViewModel for Koin by injecting the CreateSleepEventUseCase resolved from
 * the scope. The parameters holder goes unused, so values passed at injection have no effect.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.health.sleep.CreateSleepEventUseCase
import com.ralvinia.home.viewmodels.health.SleepEventViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SleepEventViewModelFactory :
    Function2<Scope, ParametersHolder, SleepEventViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): SleepEventViewModel = SleepEventViewModel(scope.get<CreateSleepEventUseCase>())
}
