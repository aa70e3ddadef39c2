/*
 * Koin definition that builds HealthEventsViewModel from a single dependency pulled from the
 * scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.health.HealthEventsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HealthEventsViewModelProvider : Function2<Scope, ParametersHolder, HealthEventsViewModel> {
  override fun invoke(scope: Scope, parameters: ParametersHolder) =
    HealthEventsViewModel(
        scope.get(),
    )
}
