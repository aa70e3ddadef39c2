/*
 * Koin factory that returns a new ParentGuardianViewModel with no dependencies. It uses neither
 * the scope nor the supplied parameters.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.general.ParentGuardianViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParentGuardianViewModelFactory :
    Function2<Scope, ParametersHolder, ParentGuardianViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ParentGuardianViewModel = ParentGuardianViewModel()
}
