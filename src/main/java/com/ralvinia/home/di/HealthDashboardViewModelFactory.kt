/*
 * Creates a HealthDashboardViewModel for Koin from the GetParentGuardianObjectUseCase resolved in
 * the scope. Any parameters handed to the definition are ignored.
 */
package com.ralvinia.home.di

import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase
import com.ralvinia.home.viewmodels.health.HealthDashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HealthDashboardViewModelFactory :
    Function2<Scope, ParametersHolder, HealthDashboardViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): HealthDashboardViewModel = HealthDashboardViewModel(scope.get<GetParentGuardianObjectUseCase>())
}
