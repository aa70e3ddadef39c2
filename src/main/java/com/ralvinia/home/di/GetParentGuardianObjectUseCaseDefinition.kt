/*
 * Koin definition that builds GetParentGuardianObjectUseCase with the ParentGuardianRepository
 * resolved from the scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.ParentGuardianRepository
import com.ralvinia.home.usecases.GetParentGuardianObjectUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetParentGuardianObjectUseCaseDefinition :
    Function2<Scope, ParametersHolder, GetParentGuardianObjectUseCase> {
    /**
     * Looks up the repository on each call and wraps it in a new use case; if the scope has no
     * ParentGuardianRepository, the lookup throws.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): GetParentGuardianObjectUseCase =
        GetParentGuardianObjectUseCase(parentGuardianRepository = scope.get<ParentGuardianRepository>())
}
