/*
 * Sets up the medication Koin scope, with the medication view model factory as its one scoped
 * definition.
 */
package com.ralvinia.home.di

import org.koin.dsl.ScopeDSL

internal object MedicationScopeDefinition : Function1<ScopeDSL, Unit>{
    override fun invoke(scope: ScopeDSL) {
        scope.scoped(definition = MedicationViewModelFactory)
    }
    
}
