package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.educomms.EduCommsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All three use cases are resolved by type from the scope, and p2 is unused.
 */
internal object EduCommsViewModelDefinition:
    Lambda<EduCommsViewModel>(2), Function2<Scope, ParametersHolder, EduCommsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): EduCommsViewModel {
        return EduCommsViewModel(
            refreshAuthTokenWithCookie = p1.get(),
            getParentGuardianObjectUseCase = p1.get(),
            getServiceListWithEduCommsUseCase = p1.get()
        )
    }
}
