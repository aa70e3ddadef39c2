/*
 * Creates a SaveMediaViewModel for Koin with an export-media email use case and the parent
 * guardian use case, both resolved from the scope by type.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.gallery.SaveMediaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveMediaViewModelFactory : Function2<Scope, ParametersHolder, SaveMediaViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveMediaViewModel =
        SaveMediaViewModel(
            sendExportMediaEmailUseCase = scope.get(),
            parentGuardianUseCase = scope.get(),
        )
}
