/*
 * A Koin definition for ChildrenListViewModel that reads neither its scope nor its parameters, so
 * each invoke returns a fresh instance with no dependencies.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.general.ChildrenListViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChildrenListViewModelDefinition:
    Lambda<ChildrenListViewModel>(2), Function2<Scope, ParametersHolder, ChildrenListViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChildrenListViewModel {
        return ChildrenListViewModel()
    }
}
