/*
 * Forwards an address change for one hub guest of a provider to the repository and returns the
 * HubGuest it gives back, which may be null.
 */
package com.ralvinia.home.usecases.hubguest

import com.ralvinia.home.repositories.HubGuestRepository
import model.HubGuestAddress
import model.hubguest.HubGuest

class UpdateHubGuestAddressUseCase(private val hubGuestRepository: HubGuestRepository) {

    suspend fun execute(providerID: Long, hubGuestID: Long, hubGuestAddress: HubGuestAddress): HubGuest? {

        return hubGuestRepository.updateHubGuestAddress(providerID, hubGuestID, hubGuestAddress)
    }
}
