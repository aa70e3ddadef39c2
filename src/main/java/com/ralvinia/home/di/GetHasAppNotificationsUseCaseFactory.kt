/*
 * Builds a GetHasAppNotificationsUseCase from the Koin scope, supplying the notification settings
 * repository it reads from.
 */
package com.ralvinia.home.di

import com.ralvinia.home.repositories.NotificationSettingsRepository
import com.ralvinia.home.usecases.notifications.GetHasAppNotificationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Ignores the ParametersHolder argument; the repository alone comes from the scope.
 */
internal val getHasAppNotificationsUseCaseFactory: Scope.(ParametersHolder) -> GetHasAppNotificationsUseCase =
    {
        GetHasAppNotificationsUseCase(
            get<NotificationSettingsRepository>()
        )
    }
