/*
 * Koin scope setup registering HealthEventsViewModel through HealthEventsViewModelProvider.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.health.HealthEventsViewModel

import org.koin.dsl.ScopeDSL

internal object HealthEventsScopeDefinition : Function1<ScopeDSL, Unit> {
  override fun invoke(scope: ScopeDSL) {
    scope.apply {
      // One instance is kept per scope and reused until that scope closes.
      scoped<HealthEventsViewModel>(definition = HealthEventsViewModelProvider)
    }
  }
}
