/*
 * Fills a Koin scope with scoped definitions for the shared nutrition view model and the
 * save-nutrition view model.
 */
package com.ralvinia.home.di

import org.koin.dsl.ScopeDSL

internal object NutritionScopeDefinition : Function1<ScopeDSL, Unit>{
    override fun invoke(scope: ScopeDSL) {
        scope.scoped(definition = NewNutritionSharedViewModelFactory)
        scope.scoped(definition = SaveNutritionViewModelFactory)
    }
    
}
