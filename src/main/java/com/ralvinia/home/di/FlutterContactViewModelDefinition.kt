package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.flutter.FlutterContactViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All four dependencies are resolved by type from the scope. Call-site parameters in p2 are never
 * read.
 */
internal object FlutterContactViewModelDefinition:
    Lambda<FlutterContactViewModel>(2), Function2<Scope, ParametersHolder, FlutterContactViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FlutterContactViewModel {
        return FlutterContactViewModel(
            refreshAuthTokenWithCookie = p1.get(),
            getParentGuardianObjectUseCase = p1.get(),
            getCountriesUseCase = p1.get(),
            userRepository = p1.get()
        )
    }
}
