/*
 * Builds a GetParentContentById instance from the Koin scope with the learning content repository.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.LearningContentRepository
import com.ralvinia.home.usecases.learning.parentcontent.GetParentContentById
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Any ParametersHolder values passed at resolution time go unused here.
 */
internal val getParentContentByIdFactory: Scope.(ParametersHolder) -> GetParentContentById = {
    GetParentContentById(
        get<LearningContentRepository>()
    )
}
