/*
 * Builds a GetCentreReviewByServiceUseCase from the Koin scope, injecting the centre review
 * repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.CentreReviewRepository
import com.ralvinia.home.usecases.centrereview.GetCentreReviewByServiceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any ParametersHolder values passed at resolution time go unused here.
 */
internal val getCentreReviewByServiceUseCaseFactory: Scope.(ParametersHolder) -> GetCentreReviewByServiceUseCase = {
    GetCentreReviewByServiceUseCase(
        get<CentreReviewRepository>()
    )
}
