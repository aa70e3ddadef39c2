package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.flutter.FlutterContactViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All four dependencies are resolved by type from the scope. Call-site parameters are never
 * read.
 */
internal object FlutterContactViewModelDefinition:
    Lambda<FlutterContactViewModel>(2), Function2<Scope, ParametersHolder, FlutterContactViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FlutterContactViewModel {
        return FlutterContactViewModel(
            refreshAuthTokenWithCookie = scope.get(),
            getParentGuardianObjectUseCase = scope.get(),
            getCountriesUseCase = scope.get(),
            userRepository = scope.get()
        )
    }
}
