/*
 * Builds a DeleteHealthEventUseCase by resolving a HealthEventRepository from the Koin scope it is
 * invoked with.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.usecases.health.DeleteHealthEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteHealthEventUseCaseFactory : Function2<Scope, ParametersHolder, DeleteHealthEventUseCase> {
  /**
   * Injection-time parameters are ignored; only the scope supplies dependencies.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder):
      DeleteHealthEventUseCase = DeleteHealthEventUseCase(scope.get<HealthEventRepository>())
}
