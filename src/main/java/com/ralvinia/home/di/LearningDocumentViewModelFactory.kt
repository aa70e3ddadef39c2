/*
 * Supplies a LearningDocumentViewModel to Koin by fetching four dependencies from the scope, each
 * by the type its constructor position expects; the parameters holder is never consulted.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.learning.LearningDocumentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LearningDocumentViewModelFactory :
    Function2<Scope, ParametersHolder, LearningDocumentViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): LearningDocumentViewModel = LearningDocumentViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
