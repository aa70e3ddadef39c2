/*
 * Returns a new NotificationsViewModel with no constructor arguments on each invoke; Koin passes a
 * scope and parameters, and neither is used.
 */
package com.ralvinia.home.di

import com.ralvinia.home.viewmodels.notifications.NotificationsViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationsViewModelDefinition:
    Lambda<NotificationsViewModel>(2), Function2<Scope, ParametersHolder, NotificationsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationsViewModel {
        return NotificationsViewModel()
    }
}
