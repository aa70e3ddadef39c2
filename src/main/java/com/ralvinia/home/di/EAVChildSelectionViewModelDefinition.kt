/*
 * Creates an EAVChildSelectionViewModel for Koin, passing it the attendance verification and
 * parent guardian repositories resolved from the scope.
 */
package com.ralvinia.home.di

import com.ralvinia.home.features.shared.selection.children.EAVChildSelectionViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EAVChildSelectionViewModelDefinition :
    Lambda<EAVChildSelectionViewModel>(2), Function2<Scope, ParametersHolder, EAVChildSelectionViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EAVChildSelectionViewModel {
        // Named arguments bind by name, so reordering the constructor does not change which
        // repository goes where; parameters are ignored.
        return EAVChildSelectionViewModel(
            attendanceVerificationRepository = scope.get(),
            parentGuardianRepository = scope.get(),
        )
    }
}
