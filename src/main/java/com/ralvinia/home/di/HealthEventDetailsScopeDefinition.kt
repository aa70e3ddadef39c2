/*
 * Koin scope setup that registers HealthEventDetailsViewModel under the given scope DSL.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.health.HealthEventDetailsViewModel

import org.koin.dsl.ScopeDSL

internal object HealthEventDetailsScopeDefinition : Function1<ScopeDSL, Unit> {
  override fun invoke(scope: ScopeDSL) {
    scope.apply {
      // Scoped means one instance per scope, created by the provider on first request.
      scoped<HealthEventDetailsViewModel>(definition = HealthEventDetailsViewModelProvider)
    }
  }
}
