/*
 * Builds a DeleteSleepEventUseCase from two repositories resolved in the Koin scope, ignoring
 * caller-supplied parameters.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.HealthEventRepository
import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.usecases.health.sleep.DeleteSleepEventUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteSleepEventUseCaseFactory : Function2<Scope, ParametersHolder, DeleteSleepEventUseCase> {
  /**
   * Constructor order matters: the parent/guardian repository comes first, the health event
   * repository second.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteSleepEventUseCase =
      DeleteSleepEventUseCase(scope.get<ParentGuardianRepository>(), scope.get<HealthEventRepository>())
}
