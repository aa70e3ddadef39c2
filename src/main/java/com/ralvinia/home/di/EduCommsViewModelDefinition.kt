package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.educomms.EduCommsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All three use cases are resolved by type from the scope, and the parameters are unused.
 */
internal object EduCommsViewModelDefinition:
    Lambda<EduCommsViewModel>(2), Function2<Scope, ParametersHolder, EduCommsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EduCommsViewModel {
        return EduCommsViewModel(
            refreshAuthTokenWithCookie = scope.get(),
            getParentGuardianObjectUseCase = scope.get(),
            getServiceListWithEduCommsUseCase = scope.get()
        )
    }
}
