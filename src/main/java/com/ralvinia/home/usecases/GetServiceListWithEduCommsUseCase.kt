/*
 * Lists the current user's services that have the EDU_COMMS feature toggle enabled, or returns
 * null when no user value is loaded yet.
 */
package com.ralvinia.home.usecases

import com.ralvinia.home.repositories.UserRepository
import model.SimpleService
import model.enums.EnumFeatureToggles

class GetServiceListWithEduCommsUseCase(private val userRepository: UserRepository) {

    fun execute(): List<SimpleService>? {
        return userRepository.user.value?.first?.getServicesWithFeatureEnabled(
            EnumFeatureToggles.EDU_COMMS
        )
    }
}
