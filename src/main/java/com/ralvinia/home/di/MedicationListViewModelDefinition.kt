/*
 * A Koin definition that builds a MedicationListViewModel from the medication list use case found
 * in the scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.health.MedicationListViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MedicationListViewModelDefinition: Lambda<MedicationListViewModel>(2), Function2<Scope, ParametersHolder, MedicationListViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): MedicationListViewModel {
        // Any parameters passed at the call site are ignored, because this view model takes none.
        return MedicationListViewModel(
            getMedicationListUseCase = scope.get(),
        )
    }
}
