/*
 * Creates a ToiletingEventViewModel for Koin, giving it the create and update toileting event use
 * cases from the scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.features.health.events.toileting.ToiletingEventViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ToiletingEventViewModelDefinition:
    Lambda<ToiletingEventViewModel>(2), Function2<Scope, ParametersHolder, ToiletingEventViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ToiletingEventViewModel {
        // Both get() calls resolve by the named parameter's type; call-site parameters are not
        // read.
        return ToiletingEventViewModel(
            createToiletingEventUseCase = scope.get(),
            updateToiletingEventUseCase = scope.get()
        )
    }
}
