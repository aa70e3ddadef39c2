/*
 * Koin definition that builds HealthEventDetailsViewModel from dependencies resolved out of the
 * calling scope; parameters go unused.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.health.HealthEventDetailsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HealthEventDetailsViewModelProvider :
  Function2<Scope, ParametersHolder, HealthEventDetailsViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
    HealthEventDetailsViewModel(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
